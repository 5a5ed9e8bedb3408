/*
 * Starts or stops the foreground service when the list screen's switch is toggled, and stores the
 * switch state as "switchButton" in the "_Pref_" preferences. Turning it on asks for
 * draw-over-apps permission if it is missing, saves true, and starts the service with a running
 * message as the "inputExtra" extra. Turning it off saves false and stops the service. The battery
 * alarm switch reads this same flag and only accepts being turned on while it is true.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.AnimationsListActivity;
import com.example.charginganimator.service.ForegroundService;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationsListOverlaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AnimationsListActivity listActivity;

    public AnimationsListOverlaySwitchListener(AnimationsListActivity animationsListActivity) {
        this.listActivity = animationsListActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The permission screen is only launched here, with request code 0; the steps below
            // run at once without waiting for its result.
            if (!Settings.canDrawOverlays(listActivity)) {
                listActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + listActivity.getPackageName())), 0);
            }
            SharedPreferences sharedPreferences = listActivity.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("switchButton", true);
            // commit() writes synchronously, so the flag is stored before the service is started.
            edit.commit();
            String message = listActivity.getString(R.string.foregroundService_running);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.foregroundService_running)");
            Intent intent = new Intent(listActivity, ForegroundService.class);
            intent.putExtra("inputExtra", message);
            // From Android O (API 26) a service that must run in the foreground is started with
            // startForegroundService; older versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(listActivity, intent);
            } else {
                listActivity.startService(intent);
            }
            Toast.makeText(listActivity, listActivity.getString(R.string.foregroundService_started), Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences sharedPreferences = listActivity.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("switchButton", false);
        edit.commit();
        listActivity.stopService(new Intent(listActivity, ForegroundService.class));
        // Turning off stores false and stops the service whether or not the overlay permission was
        // ever granted.
        Toast.makeText(listActivity, listActivity.getString(R.string.foregroundService_stop), Toast.LENGTH_SHORT).show();
    }
}
