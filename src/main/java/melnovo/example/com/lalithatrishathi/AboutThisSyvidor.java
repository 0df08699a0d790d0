/*
 * Displays the about-this-syvidor text screen, with the layout's toolbar installed as the action
 * bar.
 */
package melnovo.example.com.lalithatrishathi;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutThisSyvidor extends AppCompatActivity {

    public TextView syvidorText;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_this_syvidor);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        syvidorText = (TextView)findViewById(R.id.aboutthisStothramText);
        // ScrollingMovementMethod lets the text view scroll by dragging, so text taller than the
        // view is not cut off.
        syvidorText.setMovementMethod(new ScrollingMovementMethod());


    }
}
