/*
 * Binds a list of CategoryItem entries into rows that show each item's name and a thumbnail that
 * Glide loads from storageUrl() followed by a categorythumb/<name>.png key. Each bind attaches an
 * ItemClickListener holding this adapter and the row's position. A tap then reads the name from
 * items at click time and passes it to callback.onCategorySelected.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.charginganimation.charginganimator.R;

import java.util.ArrayList;

import app.data.CategoryItem;
import callbacks.CategoryListener;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final CategoryListener callback;
    /**
     * Shared with ItemClickListener, which indexes it by the position captured at bind time; if
     * the list changes without a new bind, a tap reads whatever now sits at that index.
     */
    public ArrayList<CategoryItem> items;

    public CategoryAdapter(ArrayList<CategoryItem> items, CategoryListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout's params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
        CategoryItem categoryItem = this.items.get(position);
        StringBuilder sb = new StringBuilder();
        sb.append("list size is ");
        sb.append(this.items.size());
        Log.d("wwwww", sb.toString());
        Log.d("item", categoryItem + "");
        categoryViewHolder.name.setText(categoryItem.name);
        RequestManager requestManager = Glide.with(categoryViewHolder.itemView.getContext());
        // Thumbnail is fetched by category name
        requestManager.as(Drawable.class).load(storageUrl() + "categorythumb/" + this.items.get(position).name + ".png").into(categoryViewHolder.thumbnail);
        Log.d("pathh", categoryViewHolder.name.getText().toString());
        // Replaces any listener left by an earlier bind of this recycled view, so the stored
        // position always matches the row now shown.
        categoryViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** The storage's public address that keys are appended to: the system property storage.url, if given. */
    static String storageUrl() {
        return System.getProperty("storage.url", "https://assets.example/public/");
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView thumbnail;

        public CategoryViewHolder(View view) {
            super(view);
            View thumbnailView = view.findViewById(R.id.category_thumbnail);
            this.thumbnail = (ImageView) thumbnailView;
            View nameView = view.findViewById(R.id.name);
            this.name = (TextView) nameView;
        }
    }
}
