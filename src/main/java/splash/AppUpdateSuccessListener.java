package splash;

import android.content.IntentSender;

import com.example.charginganimator.splashActivity.SplashActivity;

import o5.t2_2;

public final class AppUpdateSuccessListener implements v5.f_2 {
    public final SplashActivity activity;

    public AppUpdateSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void d(Object obj) {
        SplashActivity activity = this.activity;
        y6.a_2 appUpdateInfo = (y6.a_2) obj;
        // Proceeds only when field a is 2 and the check against y6.c_2.c() returns non-null.
        if (appUpdateInfo.a == 2 && appUpdateInfo.a(y6.c_2.c()) != null) {
            y6.b_2 updateManager = activity.appUpdateManager;
            t2_2.f(updateManager);
            InstallStateListener updateListener = activity.updateListener;
            t2_2.f(updateListener);
            // The listener is registered before the flow starts so that install state changes are
            // received.
            updateManager.a(updateListener);
            try {
                y6.b_2 appUpdateManager = activity.appUpdateManager;
                t2_2.f(appUpdateManager);
                appUpdateManager.b(appUpdateInfo, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                // No flow is running after this failure, so the listener is removed.
                activity.unregisterUpdateListener();
            }
        }
    }
}
