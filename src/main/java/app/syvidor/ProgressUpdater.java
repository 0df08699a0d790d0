/*
 * Moves the main activity's seek bar to the media player's position in whole seconds, so the bar's
 * scale must be seconds. It then posts activity.updateRunnable to the activity's handler with a
 * one-second delay, which repeats the update when that runnable is this updater.
 */
package app.syvidor;

import android.media.MediaPlayer;

import melnovo.example.com.lalithatrishathi.MainActivity;

public class ProgressUpdater implements Runnable {
    public final MainActivity activity;

    public ProgressUpdater(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final MediaPlayer mPlayer = activity.mediaPlayer;
        // A null player skips the seek bar update, but the next run is still posted.
        if (mPlayer != null) {
            // Integer division drops the fraction, so 65400 ms becomes 65.
            final int mCurrentPosition = mPlayer.getCurrentPosition() / 1000; // Milliseconds to seconds
            activity.seekBar.setProgress(mCurrentPosition);
        }
        activity.handler.postDelayed(activity.updateRunnable, 1000L);
    }
}
