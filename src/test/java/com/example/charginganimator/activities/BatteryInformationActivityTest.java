/*
 * Feeds sticky ACTION_BATTERY_CHANGED broadcasts and reaches the battery information screen from
 * MainActivity's card3. It checks each field's text, that a later broadcast updates those fields,
 * and that back finishes the screen.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.charginganimation.charginganimator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ads.InterstitialAdHolder;

@RunWith(RobolectricTestRunner.class)
public class BatteryInformationActivityTest {

    /**
     * Builds a battery-changed intent with the given readings and a fixed "Li-ion" technology;
     * temperature is in tenths of a degree and voltage in millivolts.
     */
    private static Intent battery(int level, int temperature, int voltage, int health, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    private static String text(BatteryInformationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBatteryStateFollowsChangesAndGoesBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Sticky, so the screen's receiver gets it as soon as it registers.
        app.sendStickyBroadcast(battery(57, 315, 3812, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_PLUGGED_AC));
        // Reached from card3 of the main screen, which loads the interstitial this screen shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets MainActivity's interstitial finish loading before the tap.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.card3).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        BatteryInformationActivity activity = Robolectric.buildActivity(BatteryInformationActivity.class, open).setup().get();
        // Runs the posted main-thread work, after which the interstitial is no longer loaded and
        // the fields are filled.
        ShadowLooper.idleMainLooper();

        assertFalse(InterstitialAdHolder.adInter.isAdLoaded()); // the loaded interstitial was shown
        assertEquals(57, ((ProgressBar) activity.findViewById(R.id.line_progress)).getProgress());
        assertEquals("57%", text(activity, R.id.text_view_progress));
        // 315 tenths gives 31.5°C; 3812 mV gives 3.9 V and later 3987 mV gives 4 V, so voltage is
        // rounded up to one decimal and a trailing .0 is dropped.
        assertEquals("31.5°C", text(activity, R.id.tv_temperature));
        assertEquals("3.9 V", text(activity, R.id.tv_voltge));
        assertEquals(" GOOD", text(activity, R.id.tv_health));
        assertEquals("Ac Charging", text(activity, R.id.tv_chargeType));
        assertEquals("Li-ion", text(activity, R.id.tv_technology1));
        // The native ad layout ends up with exactly one child view.
        assertEquals(1, activity.getNativeAdLayout().getChildCount());

        // A second sticky broadcast replaces the first; a plug value of 0 reads "Un Plugged" and
        // overheat health reads " OVER HEAT".
        app.sendStickyBroadcast(battery(12, 452, 3987, BatteryManager.BATTERY_HEALTH_OVERHEAT, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(12, ((ProgressBar) activity.findViewById(R.id.line_progress)).getProgress());
        assertEquals("12%", text(activity, R.id.text_view_progress));
        assertEquals("45.2°C", text(activity, R.id.tv_temperature));
        assertEquals("4 V", text(activity, R.id.tv_voltge));
        assertEquals(" OVER HEAT", text(activity, R.id.tv_health));
        assertEquals("Un Plugged", text(activity, R.id.tv_chargeType));

        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
