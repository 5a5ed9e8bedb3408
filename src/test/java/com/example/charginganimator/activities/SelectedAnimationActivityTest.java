/*
 * Checks the full-screen animation screen. It shows the battery percentage from the sticky battery
 * intent and loads the GIF whose path is stored under "url" in MyPrefs. A single tap shows a hint
 * toast, and only a double tap closes the screen.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.charginganimation.charginganimator.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectedAnimationActivityTest {

    @Test
    public void showsPercentageAndStoredGifAndClosesOnDoubleTapOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File gif = new File(app.getFilesDir(), "applied.gif");
        try (InputStream in = app.getResources().openRawResource(R.drawable.abc)) {
            // The raw resource is copied into the app's files folder so the stored path points at
            // a real file that can be decoded.
            Files.copy(in, gif.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        app.getSharedPreferences("MyPrefs", 0).edit().putString("url", gif.getPath()).commit();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 200));

        SelectedAnimationActivity activity = Robolectric.buildActivity(SelectedAnimationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("28%", activity.binding.tvPercentage.getText().toString());
        // The GIF is decoded on a background thread. This loop waits up to 500 rounds of 10 ms
        // real time, idling the main looper each round to deliver the result.
        for (int i = 0; i < 500 && !(activity.binding.imageVew.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.binding.imageVew.getDrawable() instanceof GifDrawable);

        activity.binding.imageVew.performClick();
        // Advancing one second of virtual time runs any delayed tap handling before the toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.doubleTap_close_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Clearing the toast record makes the count below cover only the double tap.
        ShadowToast.reset();
        activity.binding.imageVew.performClick();
        activity.binding.imageVew.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two clicks with no time between them close the screen without the hint toast.
        assertTrue(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
