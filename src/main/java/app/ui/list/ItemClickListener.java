package app.ui.list;

import android.view.View;

import java.util.Objects;

import callbacks.CategoryListener;

public final class ItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public ItemClickListener(CategoryAdapter categoryAdapter, int i) {
        this.adapter = categoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CategoryListener categoryListener = this.adapter.callback;
        // The index is fixed at bind time but the list is read at click time, so a list changed
        // since binding gives that index's current item.
        String str = this.adapter.items.get(this.position).name;
        // A null name throws NullPointerException here and never reaches the listener.
        Objects.requireNonNull(str);
        categoryListener.onCategorySelected(str);
    }
}
