/*
 * Opens the settings screen from the main screen's settings icon.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.charginganimator.activities.MainActivity;
import com.example.charginganimator.activities.SettingsActivity;

/**
 * The settings icon on the main screen opens the settings screen.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public SettingsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        // Opens the screen directly, with no interstitial or ad check, and passes no extras.
        mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
    }
}
