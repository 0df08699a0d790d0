/*
 * Stand-in for the compat library's action-to-Bundle call, which androidx.core keeps
 * package-private, for AlertReceiver's invisible car actions.
 */
package androidx.core.app;

import android.os.Bundle;

public final class NotificationActionBundles {

    /** Puts the action's icon, title and intent in a new bundle. */
    public static Bundle getBundleForAction(final NotificationCompat.Action action) {
        final Bundle bundle = new Bundle();
        bundle.putInt("icon", action.icon);
        bundle.putCharSequence("title", action.title);
        bundle.putParcelable("actionIntent", action.actionIntent);
        return bundle;
    }
}
