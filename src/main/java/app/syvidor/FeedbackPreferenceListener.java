/*
 * Opens an email draft to the address in R.string.emailId, with a subject built from the app name,
 * when the attached preference is clicked. It first searches the activities that accept a
 * text/html ACTION_SEND for one in the com.google.android.gm package. If it finds one, it targets
 * that activity directly; otherwise the intent stays implicit.
 */
package app.syvidor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.preference.Preference;

import java.util.List;

import melnovo.example.com.lalithatrishathi.R;

public class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public FeedbackPreferenceListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }


    @Override
    public boolean onPreferenceClick(final Preference preference) {
        final String emailPackageName = "com.google.android.gm";
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        // The query runs before the mailto data is set, so it matches on the text/html type alone.
        final List<ResolveInfo> matches = settingsFragment.getActivity().getPackageManager().queryIntentActivities(intent, 0);
        String emailClassName = null;
        for (final ResolveInfo info : matches) {
            if (!info.activityInfo.packageName.equals(emailPackageName)) {
                continue;
            }
            emailClassName = info.activityInfo.name;
            // The search ends at the first activity in that package whose class name is non-empty.
            if (emailClassName != null && !emailClassName.isEmpty()) {
                break;
            }
        }
        final String uriText = "mailto:" + settingsFragment.getResources().getString(R.string.emailId);
        final Uri uri = Uri.parse(uriText);
        intent.setData(uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Hello " + settingsFragment.getResources().getString(R.string.app_name) + " developers!");
        // Without a mail activity the intent stays implicit and a missing handler is ignored below.
        if (emailClassName != null) {
            intent.setClassName(emailPackageName, emailClassName);
        }
        try {
            settingsFragment.startActivity(intent);
        } catch (final ActivityNotFoundException ignored) {
        }
        // Returning false leaves the click unconsumed, so the preference's default click handling
        // still runs.
        return false;
    }

}
