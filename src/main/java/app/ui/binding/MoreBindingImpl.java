/*
 * Concrete binding for more_fragment that pushes the view model's sortOptions list into the
 * RecyclerView's MoreAdapter. Nothing is observed: bit 0x1 comes from setViewModel and bit 0x2
 * from invalidateAll, and executeBindings re-reads the list on either.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dev.lordeza.maru.view.more.MoreAdapter;
import app.more.MoreViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.util.List;

public class MoreBindingImpl extends AbstractMoreBinding  {
    /**
     * Only the title has no binding expression; it lands in slot 2 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_title, 2);
    }

    public MoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because sortOptions is read as a plain field and nothing is
        // registered for change callbacks.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (MaruTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock so a setViewModel during the pass is not lost.
            mDirtyFlags = 0;
        }
        MoreViewModel viewModel = this.viewModel;
        MoreAdapter moreAdapter = null;
        List<MoreAdapter.MoreItem> viewModelSortOptions = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sortOptions
                    viewModelSortOptions = viewModel.sortOptions;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null list, as when no view model is set, leaves the adapter's current items as
            // they are.
            if (viewModelSortOptions != null) {
                RecyclerView.Adapter adapter = this.list.getAdapter();
                // The adapter must already be attached and be a MoreAdapter; otherwise nothing is
                // updated.
                if (adapter instanceof MoreAdapter) {
                    moreAdapter = (MoreAdapter) adapter;
                }
                if (moreAdapter != null) {
                    // Replaces the list reference and redraws every row, without diffing.
                    moreAdapter.items = viewModelSortOptions;
                    moreAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
