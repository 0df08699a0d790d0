/*
 * Posts a reminder notification to chant, under the fixed id 1. It builds a Notification.Builder
 * one field at a time, in the way a compatibility builder would, using a blank Notification only
 * as the source of default values. Tapping the notification opens MainActivity through a
 * PendingIntent, and the notification cancels itself on that tap. Because the id never changes,
 * each broadcast replaces the previous reminder instead of adding another one.
 */
package melnovo.example.com.lalithatrishathi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationActionBundles;
import androidx.core.app.NotificationCompat;

import app.syvidor.NotificationContext;

import java.util.ArrayList;

public class AlertReceiver extends BroadcastReceiver {

    public AlertReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The notificationManager field of this object is filled lazily further down and then
        // reused.
        NotificationContext notificationContext = new NotificationContext(context);

        Intent mainActivityIntent = new Intent(notificationContext, MainActivity.class);
        // Request code 1 with FLAG_UPDATE_CURRENT makes repeated alarms reuse one PendingIntent
        // and refresh it, instead of creating new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(notificationContext, 1, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Context appContext = notificationContext.getApplicationContext();

        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();

        // Actions that are only added as invisible car extension actions
        ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();

        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        // A fresh Notification already has this value.
        notification.audioStreamType = Notification.STREAM_DEFAULT;

        ArrayList<String> people = new ArrayList<>();

        String bodyText = "It's time to chant " + notificationContext.getResources().getString(R.string.app_name);
        CharSequence charSequence = bodyText;

        // Body text longer than 5 * 1024 = 5120 characters is cut to its first 5120.
        int maxLengthOfCharSequence = 5 * 1024;

        if (charSequence != null && bodyText.length() > maxLengthOfCharSequence) {

            charSequence = bodyText.subSequence(0, maxLengthOfCharSequence);

        }
        notification.icon = R.drawable.ic_touch_app_black_24dp;
        // This flag is read back below as setAutoCancel(true), so a tap removes the notification.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (notificationContext.notificationManager == null) {
            notificationContext.notificationManager = (NotificationManager) notificationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationManager nManager = notificationContext.notificationManager;

        Bundle extrasToSendToBuilder = new Bundle();

        Notification.Builder builder;
        // From API 26 a notification must name a channel, and the platform drops notifications
        // whose channel "channelID" has not been created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(appContext, "channelID");
        } else {
            builder = new Notification.Builder(appContext);
        }

        // Each setter copies the matching field of the blank Notification, so most receive
        // defaults such as null views, no vibration pattern and zero lights. The flag tests turn
        // the bitmask into booleans, and only auto-cancel comes out true.
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle("Divine Intervention")
                .setContentText(charSequence)
                .setContentInfo(null)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null)
                .setNumber(0)
                .setProgress(0, 0, false);

        builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_DEFAULT);

        // Each action becomes a platform action whose extras repeat the compatibility keys for
        // generated replies, semantic action and UI flag. The matching builder calls are made only
        // on API levels that have them (24 and 28).
        for (NotificationCompat.Action notificationAction : actions) {
            Notification.Action.Builder actionBuilder =  new Notification.Action.Builder(0, null, null);
            Bundle actionExtrasToSendToActionBuilder = new Bundle();
            boolean allowGeneratedReplies = false;
            actionExtrasToSendToActionBuilder.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies);
            }

            actionExtrasToSendToActionBuilder.putInt("android.support.action.semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                actionBuilder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
            }


            actionExtrasToSendToActionBuilder.putBoolean("android.support.action.showsUserInterface", false);


            actionBuilder.addExtras(actionExtrasToSendToActionBuilder);

            builder.addAction(actionBuilder.build());
        }


        builder.setShowWhen(true);

        builder.setLocalOnly(false)
                .setGroup(null)
                .setGroupSummary(false)
                .setSortKey(null);

        builder.setCategory(null)
                .setColor(Notification.COLOR_DEFAULT)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setPublicVersion(null)
                .setSound(notification.sound, notification.audioAttributes);

        for (String notificationPerson : people) {
            builder.addPerson(notificationPerson);
        }

        Bundle notificationExtras;

        // Invisible actions go under the android.car.EXTENSIONS key, with each action bundle keyed
        // by its index as a string: "0", "1" and so on.
        if (invisibleActions.size() > 0) {
            notificationExtras = new Bundle();
            // notificationExtras has just been created, so this lookup always returns null and
            // a fresh bundle is made.
            Bundle actionExtrasBundle = notificationExtras.getBundle("android.car.EXTENSIONS");
            if (actionExtrasBundle == null) {
                actionExtrasBundle = new Bundle();
            }

            Bundle invisibleActionExtras = new Bundle();
            for (int i = 0; i < invisibleActions.size(); i++) {
                invisibleActionExtras.putBundle(Integer.toString(i), NotificationActionBundles.getBundleForAction(invisibleActions.get(i)));
            }

            actionExtrasBundle.putBundle("invisible_actions", invisibleActionExtras);

            notificationExtras.putBundle("android.car.EXTENSIONS", actionExtrasBundle);

            // The same car bundle is also put in extrasToSendToBuilder, which is applied only on
            // the older API levels handled below.
            extrasToSendToBuilder.putBundle("android.car.EXTENSIONS", actionExtrasBundle);

        } else {
            notificationExtras = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 these extras replace the builder's extras; they are null when there are
            // no invisible actions.
            builder.setExtras(notificationExtras)
                    .setRemoteInputHistory((CharSequence[]) null);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
                    .setShortcutId(null)
                    .setTimeoutAfter(0L)
                    .setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);


            // Sound, lights and vibration are taken from the channel
            if (!TextUtils.isEmpty("channelID")) {
                // The "channelID" literal is never empty, so on API 26+ the sound, lights and
                // vibration set on the notification itself are always cleared.
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        // Both tests reduce to "below N (24)", which are exactly the levels that skipped setExtras
        // above, so those devices still get the car bundle.
        if ((sdkVersion < Build.VERSION_CODES.O)
                && (sdkVersion < Build.VERSION_CODES.N)
        ) {
            builder.setExtras(extrasToSendToBuilder);
        }

// Place the Notification in the android status bar
        nManager.notify(1, builder.build());

    }
}
