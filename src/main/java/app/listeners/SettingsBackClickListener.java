/*
 * Turns a click on the settings screen's back control into that activity's own back press, like
 * the system back button.
 */
package app.listeners;

import android.view.View;

import com.example.charginganimator.activities.SettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsBackClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View it) {
        settingsActivity.onBackPressed();
    }
}
