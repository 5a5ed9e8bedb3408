/*
 * Wires the battery information screen's back arrow to the activity's own back handling.
 */
package app.listeners;

import android.view.View;

import com.example.charginganimator.activities.BatteryInformationActivity;

/**
 * Back button on the battery information screen; it behaves like the system back key by calling
 * onBackPressed.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BatteryInformationActivity batteryInformationActivity;

    public BackClickListener(BatteryInformationActivity batteryInformationActivity) {
        this.batteryInformationActivity = batteryInformationActivity;
    }

    @Override
    public final void onClick(View it) {
        // Delegates to the activity, so any back behaviour it overrides also applies to this
        // button.
        batteryInformationActivity.onBackPressed();
    }
}
