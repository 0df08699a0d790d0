/*
 * Displays the author description screen, with the layout's toolbar installed as the action bar.
 */
package melnovo.example.com.lalithatrishathi;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutAuthor extends AppCompatActivity {

    public TextView authorText;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_author);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        authorText = (TextView) findViewById(R.id.aboutAuthorText);
        // ScrollingMovementMethod lets the text view scroll by dragging, so text taller than the
        // view stays reachable.
        authorText.setMovementMethod(new ScrollingMovementMethod());

    }
}
