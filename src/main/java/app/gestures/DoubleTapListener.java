/*
 * A two-outcome tap callback: for each tap sequence exactly one of the two methods fires.
 */
package app.gestures;

/**
 * Told apart by clicks.ThrottledClickListener: one tap, or two taps in quick succession.
 */
public interface DoubleTapListener {
    void onSingleTap();

    void onDoubleTap();
}
