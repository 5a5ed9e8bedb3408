/*
 * Holds the three views the battery alarm screen uses, taken from its inflated layout.
 */
package com.charginganimation.charginganimator.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.charginganimation.charginganimator.R;

/**
 * Views of activity_battery_alarm.
 */
public final class ActivityBatteryAlarmBinding {
    public final ConstraintLayout root;
    public final ImageView backbtn;
    public final SwitchCompat alarmSwitch;

    public ActivityBatteryAlarmBinding(ConstraintLayout root, ImageView backbtn, SwitchCompat alarmSwitch) {
        this.root = root;
        this.backbtn = backbtn;
        this.alarmSwitch = alarmSwitch;
    }

    public static ActivityBatteryAlarmBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets its layout parameters when setContentView
        // attaches it.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_battery_alarm, null, false);
        // The findViewById results are not checked, so a missing view leaves its field null
        // instead of failing here.
        return new ActivityBatteryAlarmBinding(root, root.findViewById(R.id.backbtn), root.findViewById(R.id.alarmSwitch));
    }
}
