/*
 * Turns the battery alarm on or off from the alarm screen's switch and stores the state as
 * "alarmSwitch" in the "_Pref_" preferences. Turning it on only works while "switchButton" is
 * true; that flag is the foreground-service flag set by the animations list switch. Otherwise the
 * switch is set back to off and a toast asks the user to enable the service. Turning it off always
 * stores false.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.BatteryAlarmActivity;

import com.charginganimation.charginganimator.databinding.ActivityBatteryAlarmBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryAlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BatteryAlarmActivity batteryActivity;

    public BatteryAlarmSwitchListener(BatteryAlarmActivity batteryAlarmActivity) {
        this.batteryActivity = batteryAlarmActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            SharedPreferences sharedPreferences = batteryActivity.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
            // A missing flag reads as false, so until the service switch has been turned on, the
            // alarm cannot be turned on.
            if (sharedPreferences.getBoolean("switchButton", false)) {
                SharedPreferences sharedPreferences2 = batteryActivity.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putBoolean("alarmSwitch", true);
                // commit() writes synchronously, so the flag is stored before the confirmation
                // toast appears.
                edit.commit();
                Toast.makeText(batteryActivity, batteryActivity.getString(R.string.alaram_on_message), Toast.LENGTH_SHORT).show();
                return;
            }
            ActivityBatteryAlarmBinding binding = batteryActivity.binding;
            // A null binding throws UninitializedPropertyAccessException, matching Kotlin's check
            // on an unset lateinit property; the throw null after it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Unchecking here does not call this listener again (CompoundButton skips a nested
            // call), so nothing is stored and only the toast below shows.
            binding.alarmSwitch.setChecked(false);
            Toast.makeText(batteryActivity, batteryActivity.getString(R.string.enable_service_message), Toast.LENGTH_SHORT).show();
            return;
        }
        // The off path stores false whatever the service flag holds, so the alarm can always be
        // turned off.
        SharedPreferences sharedPreferences = batteryActivity.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("alarmSwitch", false);
        edit.commit();
        Toast.makeText(batteryActivity, batteryActivity.getString(R.string.alaram_off_message), Toast.LENGTH_SHORT).show();
    }
}
