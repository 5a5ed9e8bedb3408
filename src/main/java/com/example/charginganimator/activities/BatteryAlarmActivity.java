/*
 * Shows and edits the stored full-battery alarm setting, kept under "alarmSwitch" in "_Pref_".
 */
package com.example.charginganimator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.charginganimation.charginganimator.databinding.ActivityBatteryAlarmBinding;
import app.listeners.ActivityBackOrSplashClickListener;
import app.listeners.BatteryAlarmSwitchListener;

/**
 * The full-battery alarm switch; BatteryStatusReceiver sounds the alarm while "alarmSwitch" is on.
 */
public final class BatteryAlarmActivity extends AppCompatActivity {
    public ActivityBatteryAlarmBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the binding, so the views come from its fields and not
        // from findViewById.
        binding = ActivityBatteryAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The stored state is shown before the listener is set, so opening the screen neither
        // stores nor toasts.
        binding.alarmSwitch.setChecked(getSharedPreferences("_Pref_", MODE_PRIVATE).getBoolean("alarmSwitch", false));
        binding.alarmSwitch.setOnCheckedChangeListener(new BatteryAlarmSwitchListener(this));
        // The back arrow gets ActivityBackOrSplashClickListener with argument 0.
        binding.backbtn.setOnClickListener(new ActivityBackOrSplashClickListener(this, 0));
    }
}
