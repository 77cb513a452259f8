/*
 * Finds the first TextView in a view tree by depth-first search: a group's children are tried in
 * index order, and each child's whole subtree is searched before its next sibling.
 */
package app.core.main.util.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The view itself if it is a TextView, else the first TextView inside it, else null.
     */
    public static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null input, a view that is neither kind, or a group with no TextView below it all end
        // here.
        return null;
    }
}
