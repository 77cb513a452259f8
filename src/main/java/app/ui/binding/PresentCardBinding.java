/*
 * Binds one present to a card: the present's title resource becomes the name text, and tapping the
 * inner layout publishes that present as the view model's selection. The two setters and
 * invalidateAll raise bits in a pending-change mask. executeBindings takes and clears that mask
 * under the object lock, then updates only the views whose inputs changed. Bit 1 tracks the
 * present, 2 the view model and 4 the first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Present;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.generated.callback.ClickListener;
import app.present.PageDescriptionViewModel;

public class PresentCardBinding extends PresentBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The category image has no binding tag, so mapBindings finds it by id and puts it in slot
        // 3 of the array; slots 0 to 2 hold the card, layout and name text, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.category_image, 3);
    }

    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final MaruTextView nameText;
    public final View.OnClickListener clickListener;

    public PresentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PresentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameText = (MaruTextView) bindings[2];
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once and attached only on the first bind; onClick ignores the source id it
        // carries.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so a later setViewModel takes effect without a
        // rebind. With no view model the click does nothing, and a null present is still passed on
        // as it stands.
        Present present = mPresent;
        PageDescriptionViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel._selectedPresent.setValue(present);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Present present3 = mPresent;
        int defaultTitleRes = 0;
        String presentTitle = null;
        // Mask 5 is the present bit plus the first-bind bit. The title is recomputed when the
        // present changes or on the first bind, but not when only the view model is set.
        long presentDirtyFlags = 5L & dirtyFlags;

        if (presentDirtyFlags != 0L) {
            int presentTitleRes = present3 != null ? present3.getTitleRes() : defaultTitleRes;
            presentTitle = getRoot().getContext().getString(presentTitleRes);
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (presentDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameText, presentTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, including the all-set starting value of -1, with just the
            // first-bind bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresent(Present present) {
        mPresent = present;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setViewModel(PageDescriptionViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
