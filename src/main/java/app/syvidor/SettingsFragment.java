package app.syvidor;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import melnovo.example.com.lalithatrishathi.R;

/**
 * Shows the language and font size preferences that SyvidorFragment and MeaningFragment read, and
 * the feedback item that opens a mail to the developers.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        findPreference("feedback").setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
    }
}
