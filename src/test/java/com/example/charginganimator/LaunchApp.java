/*
 * Resolves the launcher activity from the package manager and drives it through setup. It then
 * lets the main looper run three seconds of posted work, draws the decor view into a bitmap and
 * saves it as a PNG. System properties choose the storage location and the output path.
 */
package com.example.charginganimator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the phone would: the manifest's launcher activity, with the storage settings on the
 * sample data in stubs/storage, then writes a PNG of the screen reached once the splash delay has passed.
 * Not matched by surefire's default includes; run on demand: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Properties given on the command line win; only unset ones get defaults.
        if (System.getProperty("storage.root") == null) {
            System.setProperty("storage.root", "stubs/storage");
        }
        if (System.getProperty("storage.url") == null) {
            // The URL is derived from the root, as the file: URI of that folder.
            System.setProperty("storage.url", new File(System.getProperty("storage.root")).toURI().toString());
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs delayed main-thread tasks up to three seconds ahead, so a splash screen's timed
        // hand-off happens before the capture.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        // Sized to the decor view's laid-out width and height; the native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String out = System.getProperty("launch.out", "target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("LAUNCH " + cls.getSimpleName() + " -> " + out);
    }
}
