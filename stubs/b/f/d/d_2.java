/*
 * Stand-in for the compat library's action-to-Bundle call, which androidx.core keeps
 * package-private. AlertReceiver imports it under this name for its invisible car actions.
 */
package b.f.d;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public final class d_2 {

    /** Puts the action's icon, title and intent in a new bundle. */
    public static Bundle a(final NotificationCompat.Action action) {
        final Bundle bundle = new Bundle();
        bundle.putInt("icon", action.icon);
        bundle.putCharSequence("title", action.title);
        bundle.putParcelable("actionIntent", action.actionIntent);
        return bundle;
    }
}
