/*
 * Displays the credits screen, with the layout's toolbar installed as the action bar.
 */
package melnovo.example.com.lalithatrishathi;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class CreditsActivity extends AppCompatActivity {
    public TextView creditsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credits);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        creditsText = (TextView) findViewById(R.id.creditsText);
        // LinkMovementMethod makes links in the credits text respond to taps, and it also lets the
        // text scroll.
        creditsText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
