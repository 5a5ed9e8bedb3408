/*
 * Runnable that holds a splash activity reference; its run does nothing.
 */
package splash;

import com.example.charginganimator.splashActivity.SplashActivity;

public final class NoOpRunnable implements Runnable {
    public final SplashActivity activity;

    public NoOpRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // no-op
    }
}
