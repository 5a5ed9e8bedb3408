/*
 * Helpers shared by the catalogue tests, none with state of its own. await pumps Robolectric's
 * paused main looper while real time passes, so storage and image work on background threads can
 * post their results. assertShows uses it to compare a loaded thumbnail with its source file.
 * network fakes the connectivity state before a screen reads it. closeDatabase drops the
 * process-wide database and should run after any test that opened it, so the next test starts from
 * a fresh one.
 */
package com.example.charginganimator.activities;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.charginganimator.charginganimation.db.MyDataBase;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Shared steps of the catalogue tests (storage calls back from its own thread). */
final class CatalogueTesting {
    /** Runs the main looper until the condition holds (storage work is on a background thread). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The 5000 ms limit is real wall-clock time, so a condition that never holds fails the
        // test after about five seconds instead of hanging it.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Each pass advances the main looper by 20 ms of virtual time to run posted callbacks,
            // then sleeps 5 ms of real time so the background thread can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // A last 50 ms idle runs whatever was posted right after the condition became true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits for the thumbnail to load and checks that it shows the image file (native graphics: same centre colour). */
    static void assertShows(Path image, ImageView thumbnail) throws Exception {
        await(() -> thumbnail.getDrawable() != null);
        Drawable drawable = thumbnail.getDrawable();
        // Animated files arrive as GifDrawable and others as BitmapDrawable; the thumbnail must
        // hold one of these two or the cast throws.
        Bitmap shown = drawable instanceof GifDrawable ? ((GifDrawable) drawable).getFirstFrame() : ((BitmapDrawable) drawable).getBitmap();
        Bitmap source;
        try (InputStream in = Files.newInputStream(image)) {
            source = BitmapFactory.decodeStream(in);
        }
        // Only the centre pixel is compared, so scaling or cropping of the thumbnail doesn't
        // matter as long as the centre keeps its colour.
        assertEquals(source.getPixel(source.getWidth() / 2, source.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /** The active network reports Wi-Fi, or no network is active. */
    static void network(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!wifi) {
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Wi-Fi is attached to the capabilities of whichever network is currently active.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The database is one per process: close it so the next test opens its own. */
    static void closeDatabase() throws Exception {
        Field field = MyDataBase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        MyDataBase db = (MyDataBase) field.get(null);
        if (db != null) {
            db.close();
        }
        // Nulling the static field means a later lookup can't find the closed instance.
        field.set(null, null);
    }
}
