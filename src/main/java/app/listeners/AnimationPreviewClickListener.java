/*
 * Forwards a click to the preview screen's static primary-button handler. It passes the held
 * activity because that handler is static and takes the screen as its argument.
 */
package app.listeners;

import android.view.View;

import com.example.charginganimator.activities.AnimationPreviewActivity;

public final class AnimationPreviewClickListener implements View.OnClickListener {
    public final AnimationPreviewActivity previewActivity;

    public AnimationPreviewClickListener(AnimationPreviewActivity animationPreviewActivity) {
        this.previewActivity = animationPreviewActivity;
    }

    @Override
    public final void onClick(View it) {
        AnimationPreviewActivity.onPrimaryButtonClick(this.previewActivity);
    }
}
