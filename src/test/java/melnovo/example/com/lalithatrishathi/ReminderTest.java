/*
 * Robolectric tests of both halves of the daily reminder. ReminderActivity's button must create
 * the channel and schedule a repeating broadcast alarm. AlertReceiver, called directly, must post
 * the notification that the alarm leads to. The shadows expose what was scheduled and posted, and
 * no alarm ever fires.
 */
package melnovo.example.com.lalithatrishathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void reminderCreatesChannelAndSchedulesDailyAlarmAtPickedTime() {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // A minute already past today, so the first alarm is tomorrow's.
        Calendar past = Calendar.getInstance();
        // For example, picking 07:11 at 07:12:45 puts today's 07:11:00 in the past, so the alarm
        // falls tomorrow, 24 hours minus 105 seconds ahead. In the first minute after midnight,
        // the picked 23:59 still lies ahead today, which the range check below also accepts.
        past.setTimeInMillis(System.currentTimeMillis() - 60000);
        activity.timePicker.setCurrentHour(past.get(Calendar.HOUR_OF_DAY));
        activity.timePicker.setCurrentMinute(past.get(Calendar.MINUTE));
        activity.findViewById(R.id.setReminderButton).performClick();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("channelID"));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The shadow keeps scheduled alarms, so the interval, trigger time and PendingIntent can
        // be read without waiting for the alarm to fire.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(past.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(past.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
        long ahead = alarm.triggerAtTime - System.currentTimeMillis();
        // Requiring a gap above zero and at most a day means the trigger is the next occurrence of
        // the picked time.
        assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(AlertReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(
                String.format("%02d:%02d", past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE))));
    }

    @Test
    public void alertPostsTheChantReminder() {
        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called directly with an empty intent, so posting the notification needs no
        // extras from the alarm.
        new AlertReceiver().onReceive(context, new Intent());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1, and its channel id must match the one
        // ReminderActivity creates.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("channelID", notification.getChannelId());
        assertEquals("Divine Intervention", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("It's time to chant Syvidor", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel removes the notification when it is tapped, and its content intent opens
        // MainActivity.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
