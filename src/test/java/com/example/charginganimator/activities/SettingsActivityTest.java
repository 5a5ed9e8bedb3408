/*
 * Exercises the settings screen's rows: the version label, the share chooser, the store rating
 * link, the back button and the overlay permission row. The overlay test changes ShadowSettings,
 * which is static, so @After turns overlays back off for the tests that follow.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.charginganimation.charginganimator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void resetOverlay() {
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void versionShareRateAndBack() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        // The label is built from the installed package's versionName, so the test reads that same
        // value back instead of fixing it.
        assertEquals("Version " + versionName, ((TextView) activity.findViewById(R.id.ver)).getText().toString());

        activity.findViewById(R.id.share_app).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent in EXTRA_INTENT, and its text is the store link
        // for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.rateus).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Unlike the share text, the rating link names a fixed package and not getPackageName(),
        // so each is checked on its own.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.charginganimation.charginganimator"), rate.getData());

        // With no app able to open the store page, the failure is swallowed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateus).performClick();
        // The screen is still running, so the exception was caught inside the click handler.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overlayRowAsksForThisAppOnlyWhileThePermissionIsMissing() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Missing: only this app's page opens, so no other page covers the one whose result is asked.
        activity.findViewById(R.id.drawover_apps).performClick();
        // Started for result with request code 4545 and this app's package URI, so the settings
        // page opens on this app.
        ShadowActivity.IntentForResult forApp = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, forApp.intent.getAction());
        assertEquals(4545, forApp.requestCode);
        assertEquals(Uri.parse("package:" + activity.getPackageName()), forApp.intent.getData());
        // Only one intent was started: the general overlay page is not opened as well.
        assertNull(shadow.getNextStartedActivityForResult());

        // Once the permission is granted, the row still opens the overlay settings, now the
        // general page with no package URI.
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.drawover_apps).performClick();
        ShadowActivity.IntentForResult general = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, general.intent.getAction());
        assertNull(general.intent.getData());
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
