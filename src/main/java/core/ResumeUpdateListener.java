package core;

import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Checks the update state on each resume: an update already downloaded (install status 11) shows
 * the restart snackbar again.
 */
public final class ResumeUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public ResumeUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        SplashActivity activity = this.activity;
        if (appUpdateInfo.installStatus() == 11) {
            activity.showUpdateSnackbar();
        }
    }
}
