/*
 * Turns a tap on a navigation drawer item into an action on the main activity. The item id is
 * matched against the menu resource ids: the text item puts a new SyvidorFragment into the content
 * frame, and the other ids build an explicit intent for one of the app's screens. The activity is
 * reached through the context of the held NavigationView, so that context must be a MainActivity.
 * Both paths end by closing the start-edge drawer and returning true.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import app.syvidor.SyvidorFragment;

import melnovo.example.com.lalithatrishathi.AboutAuthor;
import melnovo.example.com.lalithatrishathi.AboutThisSyvidor;
import melnovo.example.com.lalithatrishathi.AboutUs;
import melnovo.example.com.lalithatrishathi.BlogActivity;
import melnovo.example.com.lalithatrishathi.ChartActivity;
import melnovo.example.com.lalithatrishathi.CreditsActivity;
import melnovo.example.com.lalithatrishathi.MainActivity;
import melnovo.example.com.lalithatrishathi.R;
import melnovo.example.com.lalithatrishathi.RateUsActivity;
import melnovo.example.com.lalithatrishathi.ReminderActivity;

/**
 * Handles drawer menu selections. It either shows the syvidor text in the content frame or starts
 * the chosen screen, then closes the drawer.
 */
public class DrawerItemListener implements MenuBuilder.Callback {
    /**
     * The view whose menu this callback serves; its context is the source of the activity used by
     * every branch.
     */
    public final NavigationView navigationView;

    public DrawerItemListener(final NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    /**
     * Changes of menu mode need no response here; only item selections do.
     */
    @Override
    public void onMenuModeChange(final MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {
        final MainActivity mainActivity;
        // nav_view sets no theme of its own, so the navigation view's context is the main activity.
        final Context context = navigationView.getContext();
        if (context != null) {
            // This cast is a precondition: a context of any other type would throw
            // ClassCastException here.
            mainActivity = (MainActivity) context;
        } else {
            // With no context there is no main activity to act on, so the selection is reported
            // as not handled.
            return false;
        }
        // A matched id sets exactly one of these two: the fragment for the text item, or the
        // intent for each of the eight screen items.
        Intent intent = null;
        SyvidorFragment syvidorFragment = null;
        switch (menuItem.getItemId()) {
            case R.id.nav_stotram:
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
            case R.id.nav_chart:
                intent = new Intent(mainActivity, ChartActivity.class);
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
        // replace removes any fragment already in content_frame. The transaction is not added to
        // the back stack, so Back does not bring the earlier fragment back.
        if (syvidorFragment != null) {
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, syvidorFragment);
            fragmentTransaction.commit();
        } else {
            // Start the selected activity.
            mainActivity.startActivity(intent);
        }
        // The drawer is closed on both paths so that the new content is visible. Returning true
        // tells the menu that the item was handled.
        DrawerLayout drawer = mainActivity.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
