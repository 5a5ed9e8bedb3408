/*
 * Binds a category's storage keys to grid cells. Each cell loads its key as an animated image and,
 * when tapped, hands the key to the activity for download. It reuses ThumbnailAdapter's view
 * holder and its thumbnail view rather than defining its own.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.charginganimation.charginganimator.R;
import com.example.charginganimator.activities.AwsListActivity;

import java.util.ArrayList;

/**
 * One thumbnail per storage key of a category; a tap downloads that key.
 */
public final class AnimationAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    public final ArrayList<String> keys;
    public final AwsListActivity activity;

    public AnimationAdapter(ArrayList<String> keys, AwsListActivity activity) {
        this.keys = keys;
        this.activity = activity;
    }

    @Override
    public ThumbnailAdapter.ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The cell is inflated with attachToRoot false, so the RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_item1, viewGroup, false);
        return new ThumbnailAdapter.ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder, int position) {
        String key = this.keys.get(position);
        // The URL is CategoryAdapter.storageUrl() with the full key appended: key "Anime/one.gif"
        // becomes that base followed by "Anime/one.gif". asGif makes Glide decode it as an
        // animation.
        Glide.with(thumbnailViewHolder.itemView.getContext()).asGif().load(CategoryAdapter.storageUrl() + key).into(thumbnailViewHolder.thumbnail);
        // A new listener is made on every bind, so a recycled holder downloads the key of its
        // current position, not one it showed earlier.
        thumbnailViewHolder.itemView.setOnClickListener(new DownloadClickListener(this.activity, key));
    }

    @Override
    public int getItemCount() {
        // An empty key list gives an empty grid.
        return this.keys.size();
    }
}
