/*
 * Binds the empty-state layout, which has no binding expressions. executeBindings only clears the
 * dirty flags, and onFieldChange always reports no change. The constructor locates the root layout
 * and passes the image and text views to the base class. invalidateAll then sets one pending bit,
 * so hasPendingBindings returns true until the first pass clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class EmptyStateBinding extends EmptyStateBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // empty_image and empty_text are found by id and placed in slots 1 and 2; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_image, 1);
        sViewsWithIds.put(R.id.empty_text, 2);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
                , (MaruTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would keep hasPendingBindings true until the next pass; 0x2 is the
            // only bit used.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
