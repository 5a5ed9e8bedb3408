/*
 * Searches only below the given view, returning the first match among its children in index order.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a required view below a view binding's root.
 */
public final class ViewFinder {

    // Returns the descendant of view with this id, or null when view holds none; view itself is
    // not matched.
    public static View findRequiredView(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            // findViewById on a child also matches that child itself, so direct children count;
            // with duplicate ids the earliest child's subtree wins.
            View found = viewGroup.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
