/*
 * Closes the app from the exit dialog by finishing the main activity.
 */
package app.listeners;

import android.view.View;

import com.example.charginganimator.activities.MainActivity;

/**
 * "Yes" in the exit dialog: finishes the main screen, whose onDestroy finishes the rest of the task.
 */
public final class ExitConfirmListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ExitConfirmListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        // The dialog itself is not dismissed here; it goes away with the activity being finished.
        mainActivity.finish();
    }
}
