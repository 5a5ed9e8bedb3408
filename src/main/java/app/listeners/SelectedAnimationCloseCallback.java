/*
 * Closes the selected-animation screen only on a double tap. A single tap just shows the
 * doubleTap_close_message toast, so one stray touch does not leave the screen.
 */
package app.listeners;

import android.widget.Toast;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.SelectedAnimationActivity;

import app.gestures.DoubleTapListener;

public final class SelectedAnimationCloseCallback implements DoubleTapListener {
    public final SelectedAnimationActivity selectedActivity;

    public SelectedAnimationCloseCallback(SelectedAnimationActivity selectedAnimationActivity) {
        this.selectedActivity = selectedAnimationActivity;
    }

    @Override
    public void onSingleTap() {
        Toast.makeText(selectedActivity, selectedActivity.getString(R.string.doubleTap_close_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDoubleTap() {
        selectedActivity.finish();
    }
}
