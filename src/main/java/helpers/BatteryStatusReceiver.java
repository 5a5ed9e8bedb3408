/*
 * Turns battery-change broadcasts into the full-charge alarm, reading the alarm setting on every
 * broadcast so a change takes effect without registering again.
 */
package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Registered by ForegroundService for battery changes: sounds the alarm through SessionHolder when
 * the battery is full while plugged in and "alarmSwitch" is on in "_Pref_".
 */
public final class BatteryStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!context.getSharedPreferences("_Pref_", Context.MODE_PRIVATE).getBoolean("alarmSwitch", false)) {
            return;
        }
        // Any nonzero plug type counts as plugged; a missing extra defaults to 0, which reads as
        // unplugged.
        boolean plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Full by status or by level reaching scale: level 100 with scale 100 counts even if the
        // status still reads charging, while a missing scale (-1) leaves only the status test.
        boolean full = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL
                || (scale > 0 && level >= scale);
        if (plugged && full) {
            SessionHolder.Companion.getInstance(context).play();
        }
    }
}
