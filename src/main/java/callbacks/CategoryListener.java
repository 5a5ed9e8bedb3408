/*
 * The callback through which the category grid reports a chosen category and its position.
 */
package callbacks;

/**
 * Receives the category chosen in the category grid.
 */
public interface CategoryListener {
    void onCategorySelected(String category);

    void onPositionChanged(int position);
}
