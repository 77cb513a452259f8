/*
 * Binds a MoreViewModel's item list into a RecyclerView laid out as a four-column grid. The list
 * is a plain field rather than LiveData, so nothing is observed. Only setViewModel (bit 1) and
 * invalidateAll (bit 2) make executeBindings push items, and onFieldChange always reports no
 * change. Items reach the view only through a ContentsAdapter already attached to the
 * RecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.lordeza.maru.R;

import app.more.MoreViewModel;
import app.ui.contents.ContentsAdapter;
import app.ui.contents.MoreItem;

import java.util.List;

public class GridListBinding extends RecyclerBindingBase {

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public GridListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MoreViewModel moreViewModel = this.viewModel;
        ContentsAdapter contentsAdapter = null;
        long viewModelDirty = dirtyFlags & 3L;
        List<MoreItem> items;
        // With no view model, items stays null and the grid's layout manager and data are left
        // unchanged.
        if (viewModelDirty != 0L && moreViewModel != null) {
            items = moreViewModel.items;
        } else {
            items = null;
        }

        if (viewModelDirty != 0L) {
            RecyclerView view = this.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            if (items != null) {
                // Every pass that has items installs a new four-column GridLayoutManager. If the
                // adapter is another type or absent, the items are not delivered.
                view.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
                RecyclerView.Adapter adapter = view.getAdapter();
                if (adapter instanceof ContentsAdapter) {
                    contentsAdapter = (ContentsAdapter) adapter;
                }
                if (contentsAdapter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
                    // The adapter takes the view model's list reference itself and redraws in full
                    // with notifyDataSetChanged.
                    contentsAdapter.items = items;
                    contentsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * No LiveData is registered (field count 0), so there is never a field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(final MoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

}
