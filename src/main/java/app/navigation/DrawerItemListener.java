package app.navigation;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import b.a.o.i.h;
import b.j.a.k;

import com.google.android.material.navigation.NavigationView;

import app.syvidor.SyvidorFragment;

import melnovo.example.com.lalithatrishathi.AboutAuthor;
import melnovo.example.com.lalithatrishathi.AboutThisSyvidor;
import melnovo.example.com.lalithatrishathi.AboutUs;
import melnovo.example.com.lalithatrishathi.BlogActivity;
import melnovo.example.com.lalithatrishathi.CreditsActivity;
import melnovo.example.com.lalithatrishathi.MainActivity;
import melnovo.example.com.lalithatrishathi.R;
import melnovo.example.com.lalithatrishathi.RateUsActivity;
import melnovo.example.com.lalithatrishathi.ReminderActivity;

/**
 * Handles drawer menu selections. It either shows the syvidor text in the content frame or starts
 * the chosen screen, then closes the drawer.
 */
public class DrawerItemListener implements h.a_2 {
    public final NavigationView navigationView;

    public DrawerItemListener(final NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void a(final h menu) {
    }

    @Override
    public boolean b(final h menu, final MenuItem menuItem) {
        final MainActivity mainActivity;
        // The item selection listener of the navigation view is the main activity.
        final NavigationView.a_2 listener = navigationView.g;
        if (listener != null) {
            mainActivity = (MainActivity) listener;
        } else {
            // With no item selection listener there is no main activity to act on, so the
            // selection is reported as not handled.
            return false;
        }
        if (mainActivity == null) {
            throw null;
        }
        Intent intent = null;
        SyvidorFragment syvidorFragment = null;
        // Each drawer item needs its own case here. Only nav_stotram yields a fragment; every
        // other listed item yields an intent.
        switch (menuItem.getItemId()) {
            case R.id.nav_stotram:
                // A new fragment is made on every selection, so it rereads the language and font
                // size preferences and changed settings show at once.
                syvidorFragment = new SyvidorFragment();
                break;
            case R.id.nav_aboutUs:
                intent = new Intent(mainActivity, AboutUs.class);
                break;
            case R.id.nav_about_author:
                intent = new Intent(mainActivity, AboutAuthor.class);
                break;
            case R.id.nav_about_this:
                intent = new Intent(mainActivity, AboutThisSyvidor.class);
                break;
            case R.id.nav_reminder:
                intent = new Intent(mainActivity, ReminderActivity.class);
                break;
            case R.id.nav_rateUs:
                intent = new Intent(mainActivity, RateUsActivity.class);
                break;
            case R.id.nav_blog:
                intent = new Intent(mainActivity, BlogActivity.class);
                break;
            case R.id.nav_credits:
                intent = new Intent(mainActivity, CreditsActivity.class);
                break;
        }
        if (syvidorFragment != null) {
            k fragmentManager = (k) mainActivity.j();
            if (fragmentManager == null) {
                throw null;
            }
            b.j.a.a_2 fragmentTransaction = new b.j.a.a_2(fragmentManager);
            fragmentTransaction.f(R.id.content_frame, syvidorFragment, null, 2);
            fragmentTransaction.b();
        } else {
            // Start the selected activity.
            mainActivity.startActivity(intent);
        }
        // The drawer is closed after both the fragment branch and the activity branch.
        // drawer_layout must exist in the main activity's layout.
        DrawerLayout drawer = mainActivity.findViewById(R.id.drawer_layout);
        drawer.b(8388611);
        return true;
    }
}
