/*
 * Turns raw clicks into single or double taps using a main-looper timer. The waiting flag and the
 * posted singleTap runnable together mark an open tap window.
 */
package clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;

import app.gestures.DoubleTapListener;

/**
 * Tells one tap from two: a second click within the double-tap window is a double tap, otherwise
 * the single tap is reported once the window has passed.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final DoubleTapListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable singleTap;
    /**
     * True from a first click until its window closes or a second click arrives.
     */
    public boolean waiting;

    public ThrottledClickListener(DoubleTapListener listener) {
        this.listener = listener;
        this.singleTap = () -> {
            // The flag is cleared before the listener is called, so a click made inside
            // onSingleTap starts a new sequence.
            waiting = false;
            listener.onSingleTap();
        };
    }

    @Override
    public void onClick(View view) {
        if (waiting) {
            // The pending single tap is cancelled, so a double tap never also reports a single
            // tap.
            handler.removeCallbacks(singleTap);
            waiting = false;
            listener.onDoubleTap();
            return;
        }
        waiting = true;
        // Example with a 300 ms window: clicks at 0 and 200 ms give one double tap. Clicks at 0
        // and 400 ms give a single tap at 300 ms, and the click at 400 ms then starts a new
        // window.
        handler.postDelayed(singleTap, ViewConfiguration.getDoubleTapTimeout());
    }
}
