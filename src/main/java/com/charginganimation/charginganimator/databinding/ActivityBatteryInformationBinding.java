/*
 * Inflates the battery information layout and fails fast if any view that screen needs is missing.
 */
package com.charginganimation.charginganimator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.charginganimation.charginganimator.R;

import views.ViewFinder;

/**
 * View binding of activity_battery_information: inflating checks that every view the battery
 * information screen uses is present.
 */
public final class ActivityBatteryInformationBinding {
    public final LinearLayout root;

    private ActivityBatteryInformationBinding(LinearLayout root) {
        this.root = root;
    }

    public static ActivityBatteryInformationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches it through
        // setContentView.
        View view = inflater.inflate(R.layout.activity_battery_information, null, false);
        // These are all the ids that must be present. Adding a view the screen relies on means
        // adding its id here.
        int[] requiredIds = {R.id.backbtn, R.id.line_progress, R.id.native_container, R.id.text_view_progress,
                R.id.tv_capacity, R.id.tv_chargeType, R.id.tv_health, R.id.tv_technology1, R.id.tv_temperature,
                R.id.tv_voltge};
        for (int i : requiredIds) {
            // A null result from ViewFinder.findRequiredView is treated as a missing view.
            if (ViewFinder.findRequiredView(view, i) == null) {
                // Names the first required view that is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
        // Only the root is kept, and the checked views get no fields here.
        return new ActivityBatteryInformationBinding((LinearLayout) view);
    }
}
