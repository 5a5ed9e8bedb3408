/*
 * Previews one animation and lets the user apply it as the charging animation. The chosen source
 * is kept in the anim field so the static click handlers can store it.
 */
package com.example.charginganimator.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.charginganimation.charginganimator.R;

import app.listeners.AnimationPreviewClickListener;
import app.listeners.AnimationPreviewSecondClickListener;

/**
 * Shows the animation of extra "anim"; the primary button applies it, the secondary goes back.
 */
public final class AnimationPreviewActivity extends AppCompatActivity {
    public String anim;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_preview);
        // Kept in a field because onPrimaryButtonClick reads it later.
        anim = getIntent().getStringExtra("anim");
        ImageView preview = findViewById(R.id.preview_image);
        // The extra is passed to Glide unchanged, so it can be either a URL or a file path.
        Glide.with(this).asGif().load(anim).into(preview);
        Button primaryButton = findViewById(R.id.primary_button);
        primaryButton.setOnClickListener(new AnimationPreviewClickListener(this));
        Button secondaryButton = findViewById(R.id.secondary_button);
        secondaryButton.setOnClickListener(new AnimationPreviewSecondClickListener(this));
    }

    /**
     * Applies the animation: SelectedAnimationActivity shows the "url" stored in "MyPrefs".
     */
    public static void onPrimaryButtonClick(AnimationPreviewActivity activity) {
        // apply() writes in the background and returns at once. The toast appears whether or not
        // the write has finished.
        activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("url", activity.anim).apply();
        Toast.makeText(activity, "Animation applied", Toast.LENGTH_SHORT).show();
    }

    public static void onSecondaryButtonClick(AnimationPreviewActivity activity) {
        // Returns to the screen that opened the preview.
        activity.onBackPressed();
    }
}
