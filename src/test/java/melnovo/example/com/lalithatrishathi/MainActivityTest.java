/*
 * Robolectric tests of MainActivity: recording today on start, the language and font-size
 * preferences applied to the Syvidor and Meaning tabs, the drawer and back key, sharing, and the
 * chant player with its seek bar. start gives a resumed activity with the main looper drained,
 * choose writes a preference for the next start to read, and sp turns an expected size into
 * pixels. Every test begins with empty preferences and an empty chart database, because
 * Robolectric resets the application between tests.
 */
package melnovo.example.com.lalithatrishathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.syvidor.ChartDatabaseHelper;
import app.syvidor.SyvidorFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs work posted during setup, such as pending fragment
        // commits, so the content fragment can be found at once.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets a drawer's closing slide run to its end, as the frames after it would. */
    static boolean drawerOpenAfterSlide(DrawerLayout drawer) {
        // Two seconds of looper time outlasts the close animation. computeScroll then advances the
        // drawer's settling as a drawn frame would, and the last idle runs whatever that step
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    static void choose(String key, String value) {
        // commit writes at once rather than in the background, and putString with null removes the
        // key, so a null choice tests the default.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, value).commit();
    }

    static float sp(float size) {
        // getTextSize reports pixels, so an sp size is scaled by scaledDensity: at a scaledDensity
        // of 1.5, 18 sp compares as 27 px.
        return size * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void startShowsToolbarSyvidorAndRecordsTodayOnce() {
        MainActivity activity = start();
        assertEquals("Syvidor", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SyvidorFragment);
        // Recreating restores the text fragment, and no second copy goes on top of it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SyvidorFragment).count());
        // Formats the day with a two-digit day and month, the same text form that ChartTest stores
        // and looks up.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        ChartDatabaseHelper db = new ChartDatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(db.hasChartDate(today));
        // The first start, the second setup and its recreation together still leave one week with
        // one day, so a date is recorded at most once.
        assertEquals(1, db.getWeeklyChart().size());
        assertEquals("1", db.getWeeklyChart().get(0).day);
    }

    @Test
    public void syvidorShowsChosenLanguageAndSize() {
        // Each case is a language value, a size value, the expected heading and the expected size
        // in sp. An unknown size such as Huge falls back to 18, as no choice does, and an unknown
        // language such as Klingon falls back to the Sanskrit heading.
        String[][] cases = {
                {"English", null, "English", "18"},
                {"\u0938\u0902\u0938\u094d\u0915\u0943\u0924\u092e\u094d - Sanskrit", "Small", "संस्कृतम्", "18"},
                {"ಕನ್ನಡ - Kannada", "Medium", "ಕನ್ನಡ", "20"},
                {"தமிழ் - Tamil", "Large", "தமிழ்", "22"},
                {"తెలుగు - Telugu", "Very Large", "తెలుగు", "26"},
                {"മലയാളം - Malayalam", "Huge", "മലയാളം", "18"},
                {"বাংলা - Bengali", null, "বাংলা", "18"},
                {"Gujarati", null, "ગુજરાતી", "18"},
                {"Odiya", null, "ଓଡ଼ିଆ", "18"},
                {"Klingon", null, "संस्कृतम्", "18"},
        };
        for (String[] c : cases) {
            choose("preferred_language", c[0]);
            choose("preferred_fontsize_syvidor", c[1]);
            TextView text = start().findViewById(R.id.syvidorText);
            // The heading is the language name, then a newline and Syvidor, which is eight
            // characters, so the compared prefix is the name's length plus 8. Each assertion
            // passes the language as its message, so a failure names its case.
            assertEquals(c[0], c[2] + "\nSyvidor", text.getText().toString().substring(0, c[2].length() + 8));
            assertEquals(c[0], sp(Float.parseFloat(c[3])), text.getTextSize(), 0.01f);
            // Only Gujarati and Odiya are checked for a bundled asset font, which the shadow
            // typeface records as its family name.
            String font = c[0].equals("Gujarati") ? "fonts/Lohit-Gujarati.ttf" : c[0].equals("Odiya") ? "fonts/Ananta.ttf" : null;
            if (font != null) {
                Typeface typeface = text.getTypeface();
                assertEquals(font, ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName());
            }
        }
    }

    @Test
    public void meaningTabShowsChosenSize() {
        // Unlike the Syvidor tab, the Meaning tab's default with no choice is the largest of these
        // sizes, 22.
        String[][] cases = {{"Small", "16"}, {"Medium", "18"}, {"Large", "20"}, {null, "22"}};
        for (String[] c : cases) {
            choose("preferred_fontsize_meaning", c[0]);
            MainActivity activity = start();
            assertEquals("Meaning", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
            TextView text = activity.findViewById(R.id.meaningText);
            assertTrue(text.getText().toString().startsWith("Meaning\n"));
            assertEquals(c[0], sp(Float.parseFloat(c[1])), text.getTextSize(), 0.01f);
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        int[] items = {R.id.nav_aboutUs, R.id.nav_about_author, R.id.nav_about_this, R.id.nav_reminder,
                R.id.nav_chart, R.id.nav_rateUs, R.id.nav_blog, R.id.nav_credits};
        Class<?>[] screens = {AboutUs.class, AboutAuthor.class, AboutThisSyvidor.class, ReminderActivity.class,
                ChartActivity.class, RateUsActivity.class, BlogActivity.class, CreditsActivity.class};
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < items.length; i++) {
            // Opening without animation makes the drawer open at once, so each item starts from
            // the same state.
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(nav.getMenu().performIdentifierAction(items[i], 0));
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // activity that its own item started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawerOpenAfterSlide(drawer));
        }
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The stotram item starts no activity. Instead it replaces the content fragment with a new
        // SyvidorFragment, and the idle lets that commit.
        nav.getMenu().performIdentifierAction(R.id.nav_stotram, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment after = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(after instanceof SyvidorFragment);
        assertNotSame(before, after);
        // The queue must be empty here: the stotram item started nothing, and each earlier intent
        // was taken by its own check.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesDrawerThenAsksAndYesReleasesAndFinishes() {
        MainActivity activity = start();
        // The shadow player plays only sources it has media info for. This registers the resource
        // URI the activity opens, built from the package name and raw id, with a 5000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName()
                + "/" + R.raw.lalithatrisathi), new ShadowMediaPlayer.MediaInfo(5000, 0));
        activity.findViewById(R.id.playButton).performClick();
        MediaPlayer player = activity.mediaPlayer;
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer and shows no dialog, and the second
        // asks for confirmation.
        activity.onBackPressed();
        assertFalse(drawerOpenAfterSlide(drawer));
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes must finish the activity, clear its player field and release the player, which puts
        // the shadow in the END state.
        assertTrue(activity.isFinishing());
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void shareStartsChooserWithStoreLink() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=melnovo.example.com.lalithatrishathi"));
    }

    @Test
    public void chantPlaysPausesFollowsSeeksAndReleases() {
        MainActivity activity = start();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName()
                + "/" + R.raw.lalithatrisathi), new ShadowMediaPlayer.MediaInfo(10000, 0));
        View play = activity.findViewById(R.id.playButton);
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        play.performClick();
        MediaPlayer player = activity.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pauseButtonid).getVisibility());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        // The seek bar counts whole seconds: 10000 ms gives a maximum of 10, and after 3000 ms of
        // looper time the progress is 3.
        assertEquals(10, seekBar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(3, seekBar.getProgress());

        // A second tap while playing keeps the same player and only shows a toast.
        play.performClick();
        assertSame(player, activity.mediaPlayer);
        assertEquals("Audio already playing!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.pauseButtonid).performClick();
        assertFalse(player.isPlaying());
        // After a pause, play resumes the same player rather than creating a new one.
        play.performClick();
        assertSame(player, activity.mediaPlayer);
        assertTrue(player.isPlaying());

        // A change made in code reports fromUser as false and is not applied to the player, so the
        // position stays at least where it was.
        seekBar.setProgress(1);
        assertTrue(player.getCurrentPosition() >= 3000);
        // Calling the listener as a user drag to 8 seeks to 8 × 1000 = 8000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 8, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8000, player.getCurrentPosition());

        // Starting from 8000 ms, another 2500 ms passes the 10000 ms end, so completion releases
        // the player and clears the field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
