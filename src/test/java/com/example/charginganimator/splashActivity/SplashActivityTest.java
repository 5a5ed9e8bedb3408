/*
 * Covers the splash screen from launch to leaving it. The start button appears after two seconds.
 * Start either asks for the overlay permission through a bottom sheet or opens the main screen,
 * and the sheet's privacy link opens a viewer or explains that none exists. In-app updates are
 * driven through Play Core's FakeAppUpdateManager, update results are logged per request code, and
 * a store install shows an interstitial before the main screen. Ad state is static, so @After
 * clears it. startSplash and sheetAfterStart give each test a splash past its delay and, where
 * needed, its open sheet.
 */
package com.example.charginganimator.splashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.AdManager;
import config.AdConfig;
import splash.AppUpdateSuccessListener;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The privacy address the sheet must open; a viewer is registered for exactly this address.
     */
    private static final String POLICY = "https://privacy-policy.example/app";

    @After
    public void resetAds() {
        // AdManager keeps the activity context and interstitial state in static fields, which
        // would otherwise carry a loaded ad into the next test.
        AdManager.activityContext = null;
        AdManager.interstitialLoaded = false;
        AdManager.adEnabled = false;
        AdManager.interstitialAd = null;
        AdConfig.adCallback = null;
    }

    private SplashActivity startSplash() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of virtual time is the delay after which the start button becomes usable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    private BottomSheetDialog sheetAfterStart(SplashActivity a) {
        a.startButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Without the overlay permission, Start must open a BottomSheetDialog and leave it
        // showing; any other dialog fails here.
        assertTrue(d instanceof BottomSheetDialog && d.isShowing());
        return (BottomSheetDialog) d;
    }

    @Test
    public void launcherShowsStartAfterTwoSeconds() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.charginganimation.charginganimator");
        // Resolving the launcher intent for the app's package confirms that SplashActivity is the
        // entry point.
        ResolveInfo ri = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), ri.activityInfo.name);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertFalse(a.startButton.isShown());
        // Before the delay, the start layout sits 150 pixels down; after the two seconds it has
        // moved to 0.
        assertEquals(150f, a.layoutStart.getTranslationY(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertTrue(a.startButton.isShown());
        assertEquals("Start", a.startButton.getText().toString());
        assertEquals(0f, a.layoutStart.getTranslationY(), 0f);
    }

    @Test
    public void startWithoutOverlayPermissionShowsSheetWhoseAgreeOpensOverlaySettings() {
        SplashActivity a = startSplash();
        BottomSheetDialog sheet = sheetAfterStart(a);
        // Nothing is started until the user agrees in the sheet.
        assertNull(shadowOf(a).getNextStartedActivity());
        sheet.findViewById(R.id.agreebtn).performClick();
        assertFalse(sheet.isShowing());
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings page is opened for this package, so the user lands on this app's own
        // overlay switch.
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void startWithOverlayPermissionOpensMainAndFinishes() {
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity a = startSplash();
        a.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // With the permission already granted, the sheet is skipped and the splash finishes behind
        // the main screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyLinkOpensViewerOrToastsWhenNoneCan() {
        SplashActivity a = startSplash();
        TextView link = sheetAfterStart(a).findViewById(R.id.tv_privacy_policy);
        link.performClick();
        // By default no activity resolves the VIEW intent, so the link shows the toast and starts
        // nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("No app found to open the link.", ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // Registering a resolver for this exact VIEW intent makes the same click start it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(POLICY)), browser);
        link.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(POLICY, view.getDataString());
    }

    @Test
    public void flexibleUpdateDownloadedShowsRestartSnackbarThatCompletesIt() {
        SplashActivity a = startSplash();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(a);
        // The fake replaces the activity's update manager, and the success listener is attached by
        // hand to run the update check directly.
        a.appUpdateManager = fake;
        fake.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(a));
        ShadowLooper.idleMainLooper();
        assertFalse("no update, no flow", fake.isConfirmationDialogVisible());

        // Once an update is available, the next check starts a flexible flow, which the fake
        // reports as its confirmation dialog.
        fake.setUpdateAvailable(2);
        fake.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(a));
        ShadowLooper.idleMainLooper();
        assertTrue(fake.isConfirmationDialogVisible());
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), fake.getTypeForUpdateInProgress());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        ShadowLooper.idleMainLooper();
        // A download that has only started must not raise the snackbar.
        assertNull("only status 11 shows it", a.findViewById(R.id.snackbar_text));
        fake.downloadCompletes();
        ShadowLooper.idleMainLooper();
        assertRestartSnackbar(a).performClick();
        // Clicking Restart completes the update, which the fake reports as its install splash
        // being visible.
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void resumeWithDownloadedUpdateShowsSnackbar() {
        // Only created: the fake has to be in place before onResume, which checks for an update
        // that is already downloaded.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(c.get());
        fake.setUpdateAvailable(2);
        AppUpdateInfo info = fake.getAppUpdateInfo().getResult();
        fake.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, c.get(), 1);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        // The whole flexible flow runs on the fake before the activity resumes, so resuming finds
        // an update already downloaded.
        fake.downloadCompletes();
        c.get().appUpdateManager = fake;
        c.start().resume().visible();
        ShadowLooper.idleMainLooper();
        assertRestartSnackbar(c.get());
    }

    private static View assertRestartSnackbar(SplashActivity a) {
        TextView text = a.findViewById(R.id.snackbar_text);
        assertEquals(a.getString(R.string.update_downloaded), text.getText().toString());
        TextView action = a.findViewById(R.id.snackbar_action);
        assertEquals(a.getString(R.string.restart), action.getText().toString());
        // The action text must use the resolved purple_200 colour.
        assertEquals(a.getColor(R.color.purple_200), action.getCurrentTextColor());
        return action;
    }

    @Test
    public void updateResultIsLoggedOnlyForItsRequestCode() {
        SplashActivity a = startSplash();
        ShadowLog.clear();
        // As the expected log shows, result codes -1, 1 and 0 for this request code log one line
        // each, while result 5 and request code 7 log nothing.
        a.onActivityResult(111220, -1, null);
        a.onActivityResult(111220, 1, null);
        a.onActivityResult(111220, 0, null);
        a.onActivityResult(111220, 5, null);
        a.onActivityResult(7, -1, null);
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            logged.append(item.msg).append(';');
        }
        assertEquals("Result Ok;Update Failure;Result Cancelled;", logged.toString());
    }

    @Test
    public void storeInstallLoadsInterstitialShownBeforeMain() {
        org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .setInstallerPackageName("com.charginganimation.charginganimator", "com.android.vending");
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity a = startSplash();
        assertTrue(AdManager.interstitialLoaded);
        assertTrue(AdManager.adEnabled);
        a.startButton.performClick();
        // Right after the click nothing has started; the main screen waits for the ad callback
        // that the next idle runs.
        assertNull("waits for the ad", shadowOf(a).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Showing the interstitial clears interstitialLoaded, so the same ad isn't shown twice.
        assertFalse("a shown ad is spent", AdManager.interstitialLoaded);
    }
}
