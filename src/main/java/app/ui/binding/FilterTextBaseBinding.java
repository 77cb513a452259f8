/*
 * Abstract data-binding base for a single filter row. It holds the DrawableTextView that a
 * subclass passes in, plus the MoreItem and MoreViewModel variables whose setters a concrete
 * binding implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.view.custom.DrawableTextView;

import app.more.MoreViewModel;
import app.ui.contents.MoreItem;

public abstract class FilterTextBaseBinding extends ViewDataBinding {

    public static final int sLayoutId;

    /**
     * A concrete binding reads this both when it draws the icon and title and when it dispatches a
     * click.
     */
    public MoreItem filterType;

    public MoreViewModel viewModel;
    @NonNull
    public final DrawableTextView filterTextView;

    static {
        sLayoutId = 0;
    }

    public FilterTextBaseBinding(
        Object component,
        View view,
        int n2,
        DrawableTextView filterTextView
    ) {
        super(component, view, n2);
        this.filterTextView = filterTextView;
    }

    public abstract void setViewModel(@Nullable final MoreViewModel viewModel);

    public abstract void setFilterType(@Nullable final MoreItem filterType);
}
