/*
 * Play app-update listener for SplashActivity: when the fetched AppUpdateInfo reports the install
 * status DOWNLOADED, it asks the activity to show its restart snackbar again. Any other status is
 * ignored and nothing is shown, so the snackbar only returns while a finished download still waits
 * to be installed.
 */
package core;

import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Checks the update state on each resume: an update already downloaded shows
 * the restart snackbar again.
 */
public final class ResumeUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public ResumeUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
