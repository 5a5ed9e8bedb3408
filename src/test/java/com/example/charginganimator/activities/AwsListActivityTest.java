/*
 * Fills a temporary storage folder, opens AwsListActivity for "Anime", and checks both the stored
 * listing and the grid. It then taps the only cell and follows the download into
 * AnimationPreviewActivity. The download runs off the main thread, so the test waits for the
 * started activity before checking the file and the progress dialog.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amplifyframework.storage.result.StorageTransferProgress;
import com.charginganimation.charginganimator.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.listeners.AwsProgressConsumer;

@RunWith(RobolectricTestRunner.class)
public class AwsListActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        CatalogueTesting.closeDatabase();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsDownloadsAndOpensThePreview() throws Exception {
        // Real GIF bytes, so the downloaded copy can be compared byte for byte and the thumbnail
        // decodes.
        byte[] gif = Files.readAllBytes(Paths.get("stubs/storage/Anime/anime_bar.gif"));
        storage.newFolder("Anime");
        Files.write(storage.newFile("Anime/bolt.gif").toPath(), gif);
        storage.newFolder("Emojis");
        // A file in another category, which must not appear in the Anime grid.
        storage.newFile("Emojis/smile.gif");
        System.setProperty("storage.root", storage.getRoot().getPath());
        System.setProperty("storage.url", storage.getRoot().toURI().toString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AwsListActivity.class).putExtra("www", "Anime");
        AwsListActivity activity = Robolectric.buildActivity(AwsListActivity.class, intent).setup().get();
        CatalogueTesting.await(() -> activity.recyclerView.getAdapter() != null);
        // the whole listing of the prefix is stored, the grid shows the category's animations
        assertEquals(Arrays.asList("Anime/", "Anime/bolt.gif"), activity.dataBase.animationDao().getAnimations("Anime"));
        // One cell, because the folder key "Anime/" in the listing is not shown.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        // the thumbnail comes from storage.url + Anime/bolt.gif
        CatalogueTesting.assertShows(storage.getRoot().toPath().resolve("Anime/bolt.gif"),
                activity.recyclerView.getChildAt(0).findViewById(R.id.thumbnail));

        activity.recyclerView.getChildAt(0).performClick();
        // The dialog is up as soon as the tap starts the download.
        assertTrue(activity.progressDialog.isShowing());
        CatalogueTesting.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnimationPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Saved in the app's external Downloads folder under its file name only, and that absolute
        // path is passed as "anim".
        File file = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "bolt.gif");
        assertEquals(file.getAbsolutePath(), preview.getStringExtra("anim"));
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
        // On completion the dialog reads 100% and is dismissed.
        assertEquals("100%", activity.progressText.getText().toString());
        assertFalse(activity.progressDialog.isShowing());

        // storage reports progress on its own thread, after the dialog is laid out
        activity.progressDialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The consumer is called from another thread, and get() waits for it; its text update
        // lands only after the main looper idles. StorageTransferProgress(1, 4) is 1 of 4, so 25%.
        Executors.newSingleThreadExecutor().submit(() -> new AwsProgressConsumer(activity).accept(new StorageTransferProgress(1, 4))).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25%", activity.progressText.getText().toString());
    }
}
