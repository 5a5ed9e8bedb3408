/*
 * Drives the home screen under Robolectric. Each card and the settings icon must start its own
 * screen, card1 must wait while an interstitial is loaded, the native ad must sit in its
 * container, and back must raise an exit dialog. Ad state lives in static fields of AdManager and
 * AdConfig that outlive a test. So every test gets a freshly created activity, and the @After
 * method puts those fields back to their off values.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.LinearLayout;

import com.charginganimation.charginganimator.R;
import com.facebook.ads.AdOptionsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import admob.AdRequestSpec;
import ads.AdManager;
import ads.InterstitialLoadCallback;
import app.listeners.MainAnimationsListAdCallback;
import config.AdConfig;
import interstitial.InterstitialLoader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // The system always holds a sticky battery intent; MainActivity reads it on create.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80);
        // The sticky broadcast goes out before the activity is built, so it is already held when
        // onCreate asks for it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs callbacks that setup posted to the main thread before a test starts
        // clicking.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Without this reset, an interstitial loaded in one test would leave adEnabled true and change
     * what card1 does in the next.
     */
    @After
    public void resetAds() {
        AdManager.adEnabled = false;
        AdManager.interstitialLoaded = false;
        AdManager.interstitialAd = null;
        AdConfig.adCallback = null;
    }

    private Class<?> clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Returns null when the click started nothing, which the ad test uses to show that the
        // screen waits.
        return started == null ? null : classOf(started);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion, so callers need not declare a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void settingsIconAndCardsOpenTheirScreensWithAdsOff() {
        assertEquals(SettingsActivity.class, clickAndGetStarted(R.id.settingScreen));
        assertEquals(AnimationsListActivity.class, clickAndGetStarted(R.id.card1));
        assertEquals(BatteryAlarmActivity.class, clickAndGetStarted(R.id.card2));
        assertEquals(BatteryInformationActivity.class, clickAndGetStarted(R.id.card3));
        assertEquals(SelectedAnimationActivity.class, clickAndGetStarted(R.id.card4));
        assertEquals(DownloadedAnimationActivity.class, clickAndGetStarted(R.id.card5));
    }

    @Test
    public void card1WithAdsEnabledMovesOnOnlyAfterTheInterstitialCloses() {
        // Loading through the loader is what turns adEnabled on, once the main looper is idled to
        // deliver its result.
        InterstitialLoader.load(activity, "id", new AdRequestSpec(new AdRequestSpec.Builder()), new InterstitialLoadCallback());
        ShadowLooper.idleMainLooper();
        assertTrue(AdManager.adEnabled);

        // Nothing starts while the ad is up; the callback slot holds the main screen's callback.
        assertNull(clickAndGetStarted(R.id.card1));
        assertTrue(AdConfig.adCallback instanceof MainAnimationsListAdCallback);

        // Idling again runs the pending ad callback, after which the list screen has been started.
        ShadowLooper.idleMainLooper();
        assertEquals(AnimationsListActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void nativeAdIsBoundInItsContainer() {
        LinearLayout adView = (LinearLayout) activity.nativeAdLayout.getChildAt(0);
        // Exactly one child shows the ad view was added to the container once.
        assertEquals(1, activity.nativeAdLayout.getChildCount());
        LinearLayout adChoices = adView.findViewById(R.id.ad_choices_container);
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
        // The blank ad has no call to action: its button keeps its space but is hidden.
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsDismissOrFinish() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The "no" button only dismisses: the activity keeps running, and back can raise the
        // dialog again.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // getLatestDialog returns the dialog from the second back press, so "yes" is pressed on a
        // showing dialog.
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
