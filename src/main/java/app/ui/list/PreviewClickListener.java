package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.example.charginganimator.activities.AnimationPreviewActivity;

/**
 * Opens the preview for one animation file only when the saved switch is on.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final ThumbnailAdapter.ThumbnailViewHolder holder;
    public final String file;

    public PreviewClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, String file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.itemView.getContext();
        // The key defaults to false, so the preview stays closed until the switch is saved.
        SharedPreferences sharedPreferences = context.getSharedPreferences("_Pref_", Context.MODE_PRIVATE);
        // The preview opens only while the animation service switch is on
        if (sharedPreferences.getBoolean("switchButton", false)) {
            Intent intent = new Intent(holder.itemView.getContext(), AnimationPreviewActivity.class);
            // Whatever receives this must read the file under the same "anim" key.
            intent.putExtra("anim", this.file);
            holder.itemView.getContext().startActivity(intent);
            return;
        }
        Toast.makeText(holder.itemView.getContext(), "Enable Animation service ", Toast.LENGTH_SHORT).show();
    }
}
