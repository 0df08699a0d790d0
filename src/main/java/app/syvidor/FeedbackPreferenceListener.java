package app.syvidor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import java.util.List;

import melnovo.example.com.lalithatrishathi.R;

/**
 * Opens a mail composer addressed to emailId, with a subject built from app_name.
 */
public class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment settingsFragment;

    public FeedbackPreferenceListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }


    @Override
    public boolean onPreferenceClick(final Preference preference) {
        final Fragment feedbackFragment = settingsFragment;
        if (feedbackFragment == null) {
            throw null;
        }
        final String emailPackageName = "com.google.android.gm";
        final Intent intent1 = new Intent("android.intent.action.SEND");
        intent1.setType("text/html");
        final List<ResolveInfo> matches = feedbackFragment.getActivity().getPackageManager().queryIntentActivities(intent1, 0);
        String emailClassName = null;
        // Takes the first ACTION_SEND handler from emailPackageName that has a non-empty activity
        // name. The text/html type is there only for this query.
        for (final ResolveInfo info : matches) {
            if (!info.activityInfo.packageName.equals(emailPackageName)) {
                continue;
            }
            emailClassName = info.activityInfo.name;
            if (emailClassName != null && !emailClassName.isEmpty()) {
                break;
            }
        }
        final String uriText = "mailto:" + feedbackFragment.getResources().getString(R.string.emailId);
        final Uri uri = Uri.parse(uriText);
        // setData clears the type set earlier, so the launched intent carries only the mailto URI.
        intent1.setData(uri);
        intent1.putExtra("android.intent.extra.SUBJECT", "Hello " + feedbackFragment.getResources().getString(R.string.app_name) + " developers!");
        // Without a mail activity the intent stays implicit and a missing handler is ignored below.
        if (emailClassName != null) {
            intent1.setClassName(emailPackageName, emailClassName);
        }
        try {
            feedbackFragment.startActivity(intent1);
        } catch (final ActivityNotFoundException ignored) {
        }
        return false;
    }

}
