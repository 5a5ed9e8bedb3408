/*
 * A plain holder for four views of the selected-animation layout.
 */
package com.charginganimation.charginganimator.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_selected_animation, looked up by SelectedAnimationActivity.
 */
public final class ActivitySelectedAnimationBinding {
    public final ConstraintLayout root;
    public final ImageView imageVew;
    public final TextView topBar;
    public final TextView tvPercentage;

    /**
     * There is no inflate method here, so the caller finds each view and passes it in. The field
     * names, imageVew included, stay as they are.
     */
    public ActivitySelectedAnimationBinding(ConstraintLayout root, ImageView imageVew, TextView topBar, TextView tvPercentage) {
        this.root = root;
        this.imageVew = imageVew;
        this.topBar = topBar;
        this.tvPercentage = tvPercentage;
    }
}
