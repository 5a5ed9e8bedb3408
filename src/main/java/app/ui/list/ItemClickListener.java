/*
 * On a tap, reads the name of the item at the stored position from the adapter's current list and
 * passes it to the adapter's callback; a null name throws NullPointerException before the callback
 * runs.
 */
package app.ui.list;

import android.view.View;

import java.util.Objects;

import callbacks.CategoryListener;

public final class ItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public ItemClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryListener categoryListener = this.adapter.callback;
        String name = this.adapter.items.get(this.position).name;
        Objects.requireNonNull(name);
        categoryListener.onCategorySelected(name);
    }
}
