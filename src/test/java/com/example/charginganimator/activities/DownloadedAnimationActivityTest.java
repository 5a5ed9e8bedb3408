/*
 * Checks that the downloads screen lists a file placed in the app's external Downloads folder.
 * Tapping that entry must open the preview only while the "switchButton" flag in the "_Pref_"
 * preferences is on.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadedAnimationActivityTest {
    @Test
    public void listsDownloadsAndOpensThePreviewWhileTheServiceIsOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "bolt.gif");
        // An empty file is enough here, because the test only needs the list to find it.
        file.createNewFile();
        SharedPreferences prefs = app.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the activity is built.
        prefs.edit().putBoolean("switchButton", true).commit();

        DownloadedAnimationActivity activity = Robolectric.buildActivity(DownloadedAnimationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The looper is idled first so the list has been filled and laid out before its count and
        // first child are read.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        View cell = activity.recyclerView.getChildAt(0);
        cell.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnimationPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), preview.getStringExtra("anim"));

        // The same cell is clicked again after the flag is turned off, which shows the flag is
        // read on every click and not once at setup.
        prefs.edit().putBoolean("switchButton", false).commit();
        cell.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The trailing space is part of the expected message.
        assertEquals("Enable Animation service ", ShadowToast.getTextOfLatestToast());
    }
}
