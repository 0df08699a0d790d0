/*
 * Shows the blog page in a WebView under the layout's toolbar.
 */
package melnovo.example.com.lalithatrishathi;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BlogActivity extends AppCompatActivity {

    public WebView blogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blog);

        // The toolbar is looked up only after setContentView has inflated activity_blog; before
        // that, findViewById would find nothing.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        blogView = (WebView) findViewById(R.id.blogView);
        // The address comes from the blog_url string resource, which ScreensTest compares with the
        // WebView's last loaded URL.
        blogView.loadUrl(getString(R.string.blog_url));
    }
}
