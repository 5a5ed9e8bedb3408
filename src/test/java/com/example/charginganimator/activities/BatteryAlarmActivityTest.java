/*
 * Checks that the battery alarm switch depends on the service flag "switchButton" in "_Pref_": the
 * switch is refused while the flag is off and saved as "alarmSwitch" while it is on.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.charginganimation.charginganimator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryAlarmActivityTest {

    @Test
    public void switchIsRefusedWhileServiceIsOffAndStoredWhileOn() {
        BatteryAlarmActivity activity = Robolectric.buildActivity(BatteryAlarmActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("_Pref_", 0);

        // Refused: the switch springs back unchecked, nothing is stored and the enable-service
        // message is shown as a toast.
        activity.binding.alarmSwitch.performClick();
        assertFalse(activity.binding.alarmSwitch.isChecked());
        assertFalse(prefs.getBoolean("alarmSwitch", false));
        assertEquals(activity.getString(R.string.enable_service_message), ShadowToast.getTextOfLatestToast());

        // Only the service flag changes between the two clicks, so it alone decides the outcome.
        prefs.edit().putBoolean("switchButton", true).commit();
        activity.binding.alarmSwitch.performClick();
        assertTrue(activity.binding.alarmSwitch.isChecked());
        assertTrue(prefs.getBoolean("alarmSwitch", false));

        // A reopened screen starts from the stored state; back closes it.
        BatteryAlarmActivity reopened = Robolectric.buildActivity(BatteryAlarmActivity.class).setup().get();
        assertTrue(reopened.binding.alarmSwitch.isChecked());
        reopened.binding.backbtn.performClick();
        assertTrue(reopened.isFinishing());
    }
}
