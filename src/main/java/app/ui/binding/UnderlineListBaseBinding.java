/*
 * Abstract data-binding base for a list screen with an icon, three UnderlineTextViews and a
 * RecyclerView. It exposes these views as final fields for a concrete binding and holds the
 * OfficiateViewModel whose setter that binding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.custom.UnderlineTextView;

import app.main.core.ui.officiate.OfficiateViewModel;

public abstract class UnderlineListBaseBinding extends ViewDataBinding {

    public static final int sLayoutId;

    /**
     * Starts null, and the abstract setListModel is the declared way to assign it.
     */
    public OfficiateViewModel listModel;

    @NonNull
    public final UnderlineTextView bottomUnderlineText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final UnderlineTextView leftUnderlineText;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final UnderlineTextView rightUnderlineText;

    static {
        sLayoutId = 0;
    }

    /**
     * Stores the icon, the three underline text views and the recycler list in the final fields
     * above.
     */
    public UnderlineListBaseBinding(
        Object component,
        View view,
        int n,
        ImageView iconView,
        UnderlineTextView leftUnderlineText,
        UnderlineTextView rightUnderlineText,
        RecyclerView recyclerList,
        UnderlineTextView bottomUnderlineText,
        MaruTextView titleText
    ) {
        super(component, view, n);
        this.iconView = iconView;
        this.leftUnderlineText = leftUnderlineText;
        this.rightUnderlineText = rightUnderlineText;
        this.recyclerList = recyclerList;
        this.bottomUnderlineText = bottomUnderlineText;
    }

    public abstract void setListModel(@Nullable final OfficiateViewModel listModel);
}
