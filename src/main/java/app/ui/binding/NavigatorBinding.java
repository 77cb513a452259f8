/*
 * Binds the navigator layout, which has no variables. It only locates the content container, the
 * bottom bar and the root, then tracks a single pending-bind bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.R;

import me.ibrahimsn.lib.SmoothBottomBar;

public class NavigatorBinding extends NavigatorBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root takes index 0, and these two ids fill slots 1 and 2 of the three-slot array.
        // The constructor casts them to the content FrameLayout and the SmoothBottomBar.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.navigator_layout, 1);
        sparseIntArray.put(R.id.bottom_navigator, 2);

    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public NavigatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NavigatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever observed and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (SmoothBottomBar) bindings[2],
                (FrameLayout) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views are updated here. Clearing the flag is what makes hasPendingBindings() report nothing pending.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for the initial bind only. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        // Always false, because with no observed fields no change can require a rebind.
        return false;
    }
}
