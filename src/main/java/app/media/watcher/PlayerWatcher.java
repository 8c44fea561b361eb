package app.media.watcher;

import android.os.Handler;
import android.os.Looper;

import app.media.control.PlaybackControl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Watches the player for the controls registered with it: once started, it reports each control's
 * state when it changes and, while playing, the position and duration, once a second until
 * playback is no longer playing or buffering.
 */
public final class PlayerWatcher implements Runnable {
    private static final long INTERVAL = 1000L;
    public final ArrayList<PlaybackControl> controls = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<PlaybackControl, Integer> states = new HashMap<>();

    public void start() {
        // Removing first keeps a single loop, so starting twice does not double the rounds. Rounds
        // run on the main thread.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void run() {
        // Rescheduling stops once nothing plays or buffers, and start is needed to resume.
        if (report()) handler.postDelayed(this, INTERVAL);
    }

    // One round of reports; true while a control is playing (0) or buffering (2).
    boolean report() {
        boolean active = false;
        for (final PlaybackControl control : controls) {
            final int state = control.queue.getState();
            // put returns the previous state, so a control's first round reports old state -1.
            final Integer old = states.put(control, state);
            final PlaybackControl.PlaybackListener listener = control.listener;
            if (listener != null) {
                if (old == null || old != state) {
                    listener.onStateChanged(state, old == null ? -1 : old, control.queue.currentIndex);
                }
                // Progress is reported only while playing, although buffering also keeps the loop
                // going.
                if (state == 0) {
                    listener.onProgress(control.queue.playback.getPosition(), control.queue.playback.getDuration());
                }
            }
            // A control without a listener still keeps the loop alive.
            if (state == 0 || state == 2) active = true;
        }
        return active;
    }
}
