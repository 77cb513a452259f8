package app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for items which can be selected
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Takes an adapter position, and false marks that item as not selectable.
     */
    public abstract boolean isSelectable(int position);
}
