/*
 * Handles the result of an app update query. When an update is available and a flexible update is
 * allowed, it registers the activity's install-state listener on the activity's update manager and
 * then starts the flexible update flow with the activity's request code. If starting the flow
 * throws SendIntentException, the stack trace is printed and the activity unregisters its
 * listener.
 */
package splash;

import android.content.IntentSender;

import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public AppUpdateSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Proceeds only when an update is available and the flexible type is allowed for it.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            AppUpdateManager updateManager = activity.appUpdateManager;
            // checkNotNull throws if the activity's update manager or listener field is still
            // null.
            Intrinsics.checkNotNull(updateManager);
            InstallStateListener updateListener = activity.updateListener;
            Intrinsics.checkNotNull(updateListener);
            // The listener is registered before the flow starts, so it is already in place for any
            // state changes the flow causes.
            updateManager.registerListener(updateListener);
            try {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                Intrinsics.checkNotNull(appUpdateManager);
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                // Reverses the registration above, because the update flow never started.
                activity.unregisterUpdateListener();
            }
        }
    }
}
