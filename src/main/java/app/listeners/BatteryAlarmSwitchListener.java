package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.BatteryAlarmActivity;

import app.databinding.ActivityBatteryAlarmBinding;
import o5.t2_2;

/**
 * Alarm switch; it can be turned on only while the foreground service flag "switchButton" is saved
 * as true.
 */
public final class BatteryAlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BatteryAlarmActivity batteryActivity;

    public BatteryAlarmSwitchListener(BatteryAlarmActivity batteryAlarmActivity) {
        this.batteryActivity = batteryAlarmActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BatteryAlarmActivity batteryAlarmActivity = this.batteryActivity;
        int i = BatteryAlarmActivity.DEFAULT_CODE;
        t2_2.j(batteryAlarmActivity, "this$0");
        if (z) {
            SharedPreferences sharedPreferences = batteryAlarmActivity.getSharedPreferences("_Pref_", 0);
            t2_2.i(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
            // This flag is written by the animations list overlay switch.
            if (sharedPreferences.getBoolean("switchButton", false)) {
                SharedPreferences sharedPreferences2 = batteryAlarmActivity.getSharedPreferences("_Pref_", 0);
                t2_2.i(sharedPreferences2, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putBoolean("alarmSwitch", true);
                edit.commit();
                Toast.makeText(batteryAlarmActivity, batteryAlarmActivity.getString(R.string.alaram_on_message), 0).show();
                return;
            }
            ActivityBatteryAlarmBinding binding = batteryAlarmActivity.binding;
            if (binding == null) {
                t2_2.m("binding");
                throw null;
            }
            // Unchecking here calls this listener again with false, which also stores alarmSwitch
            // as false and shows the alarm-off toast.
            binding.alarmSwitch.setChecked(false);
            Toast.makeText(batteryAlarmActivity, batteryAlarmActivity.getString(R.string.enable_service_message), 0).show();
            return;
        }
        // Turning the alarm off always succeeds and stores false, whatever the service flag.
        SharedPreferences sharedPreferences3 = batteryAlarmActivity.getSharedPreferences("_Pref_", 0);
        t2_2.i(sharedPreferences3, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit2 = sharedPreferences3.edit();
        edit2.putBoolean("alarmSwitch", false);
        edit2.commit();
        Toast.makeText(batteryAlarmActivity, batteryAlarmActivity.getString(R.string.alaram_off_message), 0).show();
    }
}
