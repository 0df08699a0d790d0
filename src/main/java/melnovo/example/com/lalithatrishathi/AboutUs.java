/*
 * Shows the about-us text and adds an options menu whose two items either open the team website or
 * compose an email to the address in R.string.emailId. The email path prefers an activity from
 * package com.google.android.gm when one is installed, and otherwise lets the system pick a
 * handler.
 */
package melnovo.example.com.lalithatrishathi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

public class AboutUs extends AppCompatActivity {

    public TextView aboutUsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        aboutUsText = (TextView) findViewById(R.id.aboutUsText);
        aboutUsText.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Hands the web address to whichever app handles ACTION_VIEW for it.
            case R.id.action_gotoWebsite: {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("http://lotusworks.example/"));
                startActivity(browserIntent);
                return true;
            }

            case R.id.action_email_us:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");

                // Matching happens before any data is set, so only the text/html type decides
                // which activities are listed.
                List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);
                String className = null;

                // Look for the Gmail activity that can handle the send intent
                for (final ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                        className = info.activityInfo.name;
                        if (className != null && !className.isEmpty()) {
                            break;
                        }
                    }
                }

                // The recipient comes from the emailId string resource.
                intent.setData(Uri.parse("mailto:"
                        + getResources().getString(R.string.emailId)));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Hello Lotus Works team!");
                // With a class name the intent is explicit and goes straight to that activity;
                // otherwise it is resolved normally.
                if (className != null) {
                    intent.setClassName("com.google.android.gm", className);
                }

                // If nothing can take the intent, the exception is caught and the item still
                // counts as handled.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
