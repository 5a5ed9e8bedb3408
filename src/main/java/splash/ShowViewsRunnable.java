/*
 * Replaces the splash progress bar with the start button and slides the start layout back to its
 * rest position. Each view is read from the activity and skipped if it is null.
 */
package splash;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.example.charginganimator.splashActivity.SplashActivity;

public final class ShowViewsRunnable implements Runnable {
    public final SplashActivity activity;

    public ShowViewsRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        View progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        View startButton = activity.startButton;
        if (startButton != null) {
            startButton.setVisibility(View.VISIBLE);
        }
        View layoutStart = activity.layoutStart;
        ViewPropertyAnimator viewPropertyAnimator = null;
        // Each step of the animation chain runs only if the step before it gave a result. The
        // layout animates to translationY 0 from any offset over 700 ms, and a start delay of 0
        // makes it begin at once.
        ViewPropertyAnimator animator = layoutStart != null ? layoutStart.animate() : null;
        if (animator != null) {
            animator = animator.translationY(-0.0f);
        }
        if (animator != null) {
            viewPropertyAnimator = animator.setDuration(700);
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setStartDelay(0);
        }
    }
}
