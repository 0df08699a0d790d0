/*
 * Sets the daily reminder. The button creates the notification channel "channelID" that
 * AlertReceiver posts to, then repeats an alarm every day at the picked time whose PendingIntent
 * broadcasts to AlertReceiver. A time already past today starts tomorrow.
 */
package melnovo.example.com.lalithatrishathi;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;

public class ReminderActivity extends AppCompatActivity {

    /**
     * ReminderTest sets the hour and minute through this field before clicking, and
     * onClickSetReminder reads it only at click time.
     */
    public TimePicker timePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reminder);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        timePicker = (TimePicker) findViewById(R.id.timePicker);
    }

    public void onClickSetReminder(View view) {
        // Notification channels exist from API 26 on. Creating one whose id already exists does
        // not fail, so repeated clicks work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channelID",
                    getString(R.string.title_reminder), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Keeps today's date and replaces only the time of day, with seconds and milliseconds set
        // to zero: 07:30 picked at 07:12:45 gives today at 07:30:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time equal to or before now moves a day ahead, so 07:00 picked at 07:12 gives tomorrow
        // at 07:00, and the first alarm falls at most a day ahead.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Request code 1 with the same intent gives the same PendingIntent on every click.
        // Scheduling with a matching PendingIntent replaces the earlier alarm, so one daily
        // reminder remains.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1,
                new Intent(this, AlertReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. From API 19 on, the platform
        // treats repeating alarms as inexact, so delivery may drift.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
        // Reads the time back from the calendar, padded to two digits: hour 7 and minute 5 show as
        // 07:05.
        Toast.makeText(this, "Daily reminder set for " + String.format("%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)), Toast.LENGTH_SHORT).show();
    }
}
