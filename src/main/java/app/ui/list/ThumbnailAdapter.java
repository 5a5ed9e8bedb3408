/*
 * Shows each string in list as an animated GIF thumbnail loaded by Glide and uses the same string
 * as the click payload. Each bind sets a PreviewClickListener. When the saved switchButton
 * preference is on, that listener starts AnimationPreviewActivity with the string as its anim
 * extra; otherwise it shows a toast.
 */
package app.ui.list;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.charginganimation.charginganimator.R;

import java.util.ArrayList;

public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    public ArrayList<String> list;

    public ThumbnailAdapter(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_item1, viewGroup, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder thumbnailViewHolder, int position) {
        String file = this.list.get(position);
        // asGif makes Glide decode the source as an animated GIF, so a string that points to
        // anything other than a GIF fails to load into the view.
        Glide.with(thumbnailViewHolder.itemView.getContext()).asGif().load(file).into(thumbnailViewHolder.thumbnail);
        Log.d("ContentValues", "onBindViewHolder: " + file);
        thumbnailViewHolder.itemView.setOnClickListener(new PreviewClickListener(thumbnailViewHolder, file));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailViewHolder(View view) {
            super(view);
            View thumbnailView = view.findViewById(R.id.thumbnail);
            this.thumbnail = (ImageView) thumbnailView;
        }
    }
}
