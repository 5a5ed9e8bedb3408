package splash;

import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements c7.a_2 {
    public final SplashActivity activity;

    public InstallStateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        SplashActivity activity = this.activity;
        InstallState state = (InstallState) obj;
        // Only install status 11 shows the update snackbar. Every other state is ignored.
        if (state.c() == 11) {
            activity.showUpdateSnackbar();
        }
    }
}
