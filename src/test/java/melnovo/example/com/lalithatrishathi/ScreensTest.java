/*
 * Robolectric tests of the secondary screens: settings with its feedback item, about, author,
 * credits, rate-us and blog. openSettings follows the app's own path. It clicks the settings menu
 * item in a started MainActivity and builds SettingsActivity from the intent that click produced.
 * It then idles so the fragment transaction has committed before the fragment is looked up.
 */
package melnovo.example.com.lalithatrishathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.syvidor.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static SettingsFragment openSettings() {
        MainActivity main = MainActivityTest.start();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @Test
    public void settingsChoicesAreWhatTheTextsShow() {
        SettingsFragment fragment = openSettings();
        ((ListPreference) fragment.findPreference("preferred_language")).setValue("Odiya");
        ((ListPreference) fragment.findPreference("preferred_fontsize_syvidor")).setValue("Very Large");
        ((ListPreference) fragment.findPreference("preferred_fontsize_meaning")).setValue("Small");
        // ListPreference.setValue also saved each value to the default shared preferences, so this
        // MainActivity reads those choices. That gives the Odiya heading, Very Large as 26 sp and
        // Small as 16 sp, the same mapping MainActivityTest checks with direct writes.
        MainActivity main = MainActivityTest.start();
        TextView syvidor = main.findViewById(R.id.syvidorText);
        assertTrue(syvidor.getText().toString().startsWith("ଓଡ଼ିଆ"));
        assertEquals(MainActivityTest.sp(26), syvidor.getTextSize(), 0.01f);
        assertEquals(MainActivityTest.sp(16), ((TextView) main.findViewById(R.id.meaningText)).getTextSize(), 0.01f);
    }

    @Test
    public void feedbackMailsTheDevelopersThroughGmailWhenListed() {
        SettingsFragment fragment = openSettings();
        fragment.findPreference("feedback").performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mailto:team@lotusworks.example", mail.getDataString());
        assertEquals("Hello Syvidor developers!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With no mail app listed, the intent names no component and leaves the choice of app to
        // the system.
        assertNull(mail.getComponent());

        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        // Listing Gmail for a text/html send intent makes the second click target Gmail's compose
        // activity directly, with the same mailto data.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/html"), gmail);
        fragment.findPreference("feedback").performClick();
        mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
        assertEquals("mailto:team@lotusworks.example", mail.getDataString());
    }

    @Test
    public void aboutUsShowsItsTextAndOpensWebsiteAndMail() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        // aboutUsText is read through the activity's public field and must hold the about_us_text
        // resource unchanged.
        assertEquals(about.getString(R.string.about_us_text), about.aboutUsText.getText().toString());
        // The two menu items open the website with ACTION_VIEW and the mail address as mailto
        // data.
        shadowOf(about).clickMenuItem(R.id.action_gotoWebsite);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://lotusworks.example/", web.getDataString());
        shadowOf(about).clickMenuItem(R.id.action_email_us);
        assertEquals("mailto:team@lotusworks.example", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void textScreensShowTheirTexts() {
        AboutAuthor author = Robolectric.buildActivity(AboutAuthor.class).setup().get();
        assertEquals(author.getString(R.string.about_author_text), author.authorText.getText().toString());
        AboutThisSyvidor about = Robolectric.buildActivity(AboutThisSyvidor.class).setup().get();
        assertEquals(about.getString(R.string.about_this_text), about.syvidorText.getText().toString());
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class).setup().get();
        // The credits text is cast to Spanned and searched for link spans, so it must be set as
        // styled text with at least one link. Plain text would fail the cast.
        URLSpan[] links = ((Spanned) credits.creditsText.getText()).getSpans(0, credits.creditsText.length(), URLSpan.class);
        assertEquals("http://lotusworks.example/credits", links[0].getURL());
    }

    @Test
    public void rateUsOpensStorePageAndFinishes() {
        // Only create is run, because the activity starts the store page and finishes inside
        // onCreate.
        ActivityController<RateUsActivity> controller = Robolectric.buildActivity(RateUsActivity.class).create();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is the package name added to the details link, so it equals the
        // application id here.
        assertEquals("https://play.google.com/store/apps/details?id=melnovo.example.com.lalithatrishathi", store.getDataString());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void blogLoadsItsAddress() {
        BlogActivity blog = Robolectric.buildActivity(BlogActivity.class).setup().get();
        // The shadow WebView records the last URL passed to loadUrl, and no page is fetched.
        assertEquals("http://lotusworks.example/blog", shadowOf((WebView) blog.findViewById(R.id.blogView)).getLastLoadedUrl());
    }
}
