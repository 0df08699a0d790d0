package app.syvidor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps the receiver's context for AlertReceiver, which fills notificationManager on first use.
 */
public class NotificationContext extends ContextWrapper {
    public NotificationManager notificationManager;

    public NotificationContext(final Context base) {
        super(base);
    }
}
