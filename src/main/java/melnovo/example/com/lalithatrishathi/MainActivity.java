/*
 * Hosts the main screen: a navigation drawer, tabs over a pager, a SyvidorFragment in
 * content_frame, and playback of the chant audio with a seek bar. onCreate also records today's
 * date in the chart database once per day, using the same check-then-insert as ChartActivity.
 * mediaPlayer, handler and updateRunnable are shared by the play, pause, completion and exit
 * paths. Play creates the player lazily and posts a ProgressUpdater, while completion or a
 * confirmed exit releases the player and removes that callback. The back key first closes an open
 * drawer and asks to exit only when the drawer is closed.
 */
package melnovo.example.com.lalithatrishathi;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.navigation.DrawerItemListener;
import app.syvidor.ChartDatabaseHelper;
import app.syvidor.MeaningFragment;
import app.syvidor.ProgressUpdater;
import app.syvidor.SyvidorFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * updateRunnable is posted on this handler, so every path that releases the player also
     * removes it from here.
     */
    public Handler handler;
    public SeekBar seekBar;
    public Runnable updateRunnable;
    /**
     * Null when no audio is loaded; it is created on the first play and set back to null on
     * completion or exit, so every use checks for null.
     */
    public MediaPlayer mediaPlayer;
    public ChartDatabaseHelper dbHelper;
    public Calendar calendar;
    public SimpleDateFormat dayFormat, monthFormat;
    public String todayDate, monthName;


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            // The toast is only a hint: the next press finds the drawer closed and shows the exit
            // dialog.
            Toast.makeText(this, "Press back once more to exit", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.ic_action_notification_important);
            builder.setTitle("Exit " + getResources().getString(R.string.app_name));
            builder.setMessage("Are you sure you want to exit?");
            DialogInterface.OnClickListener ListenerYes = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // finish() only schedules the close, so the player and the pending progress
                    // callback are released here too; this stops the audio and keeps the runnable
                    // from touching a released player.
                    MainActivity.this.finish();
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (handler != null) {
                        handler.removeCallbacks(updateRunnable);
                    }
                }
            };
            // A null listener still shows the No button, and pressing it just dismisses the
            // dialog.
            DialogInterface.OnClickListener ListenerNo = null;
            builder.setPositiveButton("Yes", ListenerYes);
            builder.setNegativeButton("No", ListenerNo);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // The one page is the meaning; the syvidor text itself stands in content_frame.
        @Override
        public Fragment getItem(int position) {
            return new MeaningFragment();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(R.string.tab_meaning);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        return new DrawerItemListener(navigationView).onMenuItemSelected(null, item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent i = new Intent(this,
                    SettingsActivity.class);
            startActivity(i);
            return true;
        } else if (id == R.id.action_share) {
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/*");
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The store link is built from this app's package name at run time.
                i.putExtra(Intent.EXTRA_TEXT, "This app is great. I recommend this! " + getResources().getString(R.string.app_name) + " App: " +
                        "https://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(i, "Share Using"));
            } catch (Exception e) {
                // Any failure while building or launching the chooser is swallowed, and the item
                // still counts as handled.
                e.toString();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With orientation fixed to portrait, rotating the device does not recreate the activity,
        // so the player held in mediaPlayer keeps running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        calendar = Calendar.getInstance();
        dbHelper = new ChartDatabaseHelper(this);

        dayFormat = new SimpleDateFormat("dd-MM-yyyy");
        todayDate = dayFormat.format(calendar.getTime());

        monthFormat = new SimpleDateFormat("MMM");
        monthName = monthFormat.format(calendar.getTime());


        Calendar calendarGrogrian = Calendar.getInstance();
        // The actual length of the current month, for example 30 for April.
        int daysInMonth = calendarGrogrian.getActualMaximum(Calendar.DAY_OF_MONTH);

        int weekOfYear, year;
        // WEEK_OF_YEAR runs from 1 to 53.
        weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

        year = calendar.get(Calendar.YEAR);

        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so 0–2 give quarter 1, 3–5 give 2, 6–8 give 3 and 9–11
        // give 4; October (9) falls to the else branch and gets 4.
        int quarter = 3;
        if (month <= Calendar.MARCH) {
            quarter = 1;
        } else if (month > Calendar.MARCH && month <= Calendar.JUNE) {
            quarter = 2;
        } else if (month > Calendar.JUNE && month <= Calendar.SEPTEMBER) {
            quarter = 3;
        } else {
            quarter = 4;
        }

        // Entries are keyed by the dd-MM-yyyy string, so the first launch each day inserts one row
        // and later launches that day insert nothing.
        boolean already_date = dbHelper.hasChartDate(todayDate);
        if (!already_date) {
            dbHelper.insertChartEntry(todayDate,String.valueOf(weekOfYear), String.valueOf(year),monthName, String.valueOf(quarter), String.valueOf(daysInMonth));
        }
        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        ViewPager mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.nav_open_drawer, R.string.nav_close_drawer);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A recreated activity gets its fragment back from the saved state, so only a fresh start
        // adds one.
        if (savedInstanceState == null) {
            Fragment fragment = new SyvidorFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }

        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        handler = new Handler();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only user drags (b true) seek; setProgress calls made in code arrive with b
                // false and are ignored, so they cannot feed back into seeking. The bar counts in
                // seconds, so progress 90 seeks to 90,000 ms.
                if (mediaPlayer != null && b) {
                    mediaPlayer.seekTo(progress * 1000);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    //This method is used to play the chanting audio
    public void onClickPlayButton(View view) {
        FloatingActionButton floatingPauseButton = (FloatingActionButton) findViewById(R.id.pauseButtonid);
        floatingPauseButton.show();
        SeekBar skb = (SeekBar) findViewById(R.id.seek_bar);
        skb.setVisibility(View.VISIBLE);
        // The player is created only when none exists, so after a pause the same instance resumes
        // from its position instead of restarting.
        if (mediaPlayer == null) {
            // this creates a MediaPlayer instance and sets its source to res/raw/lalithatrisathi
            mediaPlayer = MediaPlayer.create(this, R.raw.lalithatrisathi);


            // On completion the player is released and nulled, so the next play starts fresh from
            // the beginning; the progress callback is removed so it stops polling.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (handler != null) {
                        handler.removeCallbacks(updateRunnable);
                    }
                }
            });
        }

        // If audio is already playing, the tap only shows a toast and no second runnable is
        // posted.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();

            // The seek bar maximum is the duration in whole seconds; for example, a 612,400 ms
            // track gives 612.
            seekBar.setMax(mediaPlayer.getDuration()/1000);
            // updateRunnable is replaced on every start, so removeCallbacks in the release paths
            // targets the latest posted runnable.
            updateRunnable = new ProgressUpdater(this);
            handler.postDelayed(updateRunnable,1000);

        }else{
            Toast.makeText(this,"Audio already playing!", Toast.LENGTH_SHORT).show();
        }

    }

    //This method is used to pause the audio being played
    public void onClickPauseButton(View view) {
        // Pausing keeps the player and its position for the next play; with no player, the tap
        // does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            Toast.makeText(this,"Audio paused!", Toast.LENGTH_SHORT).show();
        }
    }


}
