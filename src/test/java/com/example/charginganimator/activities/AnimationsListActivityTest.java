/*
 * Each test builds a temporary storage folder, points the app at it through the storage.root and
 * storage.url properties, and drives AnimationsListActivity. The tests cover category taps, the
 * service switch, the interstitial gate, the same-day database path and the offline path. tearDown
 * closes the database and clears the AdManager and AdConfig statics, since these outlive each
 * activity and would carry one test's ad state into the next.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.charginganimation.charginganimator.R;
import com.charginganimator.charginganimation.db.MyDataBase;
import com.example.charginganimator.service.ForegroundService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import admob.AdRequestSpec;
import ads.AdManager;
import ads.InterstitialLoadCallback;
import app.data.CategoryItem;
import config.AdConfig;
import interstitial.InterstitialLoader;

@RunWith(RobolectricTestRunner.class)
public class AnimationsListActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // One real thumbnail copied from the stub storage and one empty file give two categories;
        // only Anime has an image to compare.
        storage.newFolder("categorythumb");
        Files.copy(Paths.get("stubs/storage/categorythumb/Anime.png"), storage.getRoot().toPath().resolve("categorythumb/Anime.png"));
        storage.newFile("categorythumb/Neon.png");
        System.setProperty("storage.root", storage.getRoot().getPath());
        System.setProperty("storage.url", storage.getRoot().toURI().toString());
        ShadowSettings.setCanDrawOverlays(true);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        CatalogueTesting.closeDatabase();
        AdManager.interstitialLoaded = false;
        AdManager.adEnabled = false;
        AdManager.interstitialAd = null;
        AdConfig.adCallback = null;
    }

    private AnimationsListActivity launch() throws Exception {
        // The network is reported up so the list is fetched from storage; the adapter is set only
        // when that load finishes, hence the wait.
        CatalogueTesting.network(true);
        AnimationsListActivity activity = Robolectric.buildActivity(AnimationsListActivity.class).setup().get();
        CatalogueTesting.await(() -> activity.recyclerView.getAdapter() != null);
        return activity;
    }

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.name)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchAndCategoryTaps() throws Exception {
        AnimationsListActivity activity = launch();
        // the listing's folder key "categorythumb/" is dropped
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Anime", name(activity.recyclerView.getChildAt(0)));
        View neon = activity.recyclerView.getChildAt(1);
        assertEquals("Neon", name(neon));
        // The spinner is hidden once the list is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // the thumbnail comes from storage.url + categorythumb/Anime.png
        CatalogueTesting.assertShows(storage.getRoot().toPath().resolve("categorythumb/Anime.png"),
                activity.recyclerView.getChildAt(0).findViewById(R.id.category_thumbnail));

        // With switchButton still false the tap is refused: a toast appears and no activity
        // starts.
        neon.performClick();
        assertEquals("Enable Animation service above", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Turning the switch on both stores switchButton and starts ForegroundService; after that
        // the same tap opens AwsListActivity with the category name in "www".
        activity.getServiceSwitch().setChecked(true);
        assertTrue(prefs.getBoolean("switchButton", false));
        assertEquals(ForegroundService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        neon.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AwsListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Neon", open.getStringExtra("www"));

        // Turning it off clears the flag and stops the service.
        activity.getServiceSwitch().setChecked(false);
        assertFalse(prefs.getBoolean("switchButton", true));
        assertEquals(ForegroundService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void animeOpensAfterTheInterstitialCloses() throws Exception {
        // The service flag is preset so the tap is not refused.
        prefs.edit().putBoolean("switchButton", true).commit();
        // Loads an interstitial before the activity exists; idling lets the load callback run and
        // set AdManager.interstitialLoaded.
        InterstitialLoader.load(RuntimeEnvironment.getApplication(), "id",
                new AdRequestSpec(new AdRequestSpec.Builder()), new InterstitialLoadCallback());
        ShadowLooper.idleMainLooper();
        AnimationsListActivity activity = launch();
        assertTrue(AdManager.interstitialLoaded);

        // With an ad loaded, the tap shows the ad instead of opening the list. Nothing starts
        // until the looper runs the ad's close, which calls the callback the tap left in AdConfig.
        activity.recyclerView.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AwsListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Anime", open.getStringExtra("www"));
    }

    @Test
    public void sameDayReadsTheDatabaseNotStorage() {
        // Same pattern and locale as the stored date, so the prefs say the catalogue was refreshed
        // today and the database is read instead of storage.
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        prefs.edit().putString("date", today).commit();
        MyDataBase db = MyDataBase.Companion.getInstance(RuntimeEnvironment.getApplication());
        // The empty-named category is dropped, so two rows give one item.
        db.animationDao().insertCategory(new CategoryItem(null, ""));
        db.animationDao().insertCategory(new CategoryItem(null, "Flowers"));

        CatalogueTesting.network(true);
        AnimationsListActivity activity = Robolectric.buildActivity(AnimationsListActivity.class).setup().get();
        // Counted right after setup without waiting, because no storage call is made; the cells
        // are bound only after the looper idles.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        assertEquals("Flowers", name(activity.recyclerView.getChildAt(0)));
    }

    @Test
    public void offlineShowsDisconnected() {
        // With no network: a "Disconnected" toast appears, the no-connectivity view is shown and
        // the list is hidden.
        CatalogueTesting.network(false);
        AnimationsListActivity activity = Robolectric.buildActivity(AnimationsListActivity.class).setup().get();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noConnectivity).getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }
}
