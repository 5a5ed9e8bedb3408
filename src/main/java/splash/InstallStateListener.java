/*
 * Reacts to install-state updates by asking the owning splash activity to show its update
 * snackbar.
 */
package splash;

import com.example.charginganimator.splashActivity.SplashActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final SplashActivity activity;

    public InstallStateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Only a downloaded update shows the update snackbar. Every other state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
