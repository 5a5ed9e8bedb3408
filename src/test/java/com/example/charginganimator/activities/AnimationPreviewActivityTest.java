/*
 * Opens AnimationPreviewActivity with an "anim" path and checks two things: the primary button
 * saves that path as "url" in MyPrefs with a confirmation toast, and the secondary button finishes
 * the screen.
 */
package com.example.charginganimator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.charginganimation.charginganimator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnimationPreviewActivityTest {
    @Test
    public void applyStoresUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimationPreviewActivity.class)
                .putExtra("anim", "/downloads/bolt.gif");
        AnimationPreviewActivity activity = Robolectric.buildActivity(AnimationPreviewActivity.class, intent).setup().get();

        activity.findViewById(R.id.primary_button).performClick();
        // The stored value is the extra exactly as passed.
        assertEquals("/downloads/bolt.gif",
                activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("url", null));
        assertEquals("Animation applied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.secondary_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
