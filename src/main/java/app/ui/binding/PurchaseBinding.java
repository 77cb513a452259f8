/*
 * Binds the purchase screen: it locates its views and wires a back arrow and a confirm text to the
 * view model, and updates no other view. Clicks come back through ClickListener into onClick,
 * which reads the current view model. setViewModel therefore only records the model and a dirty
 * bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.purchase.PurchaseViewModel;
import app.ui.ConsumableEvent;
import app.ui.base.BaseViewModel;
import app.ui.generated.callback.ClickListener;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class PurchaseBinding extends PurchaseBaseBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight views are found by id into slots 3 to 10 of the eleven-slot array. Slots 0 to 2
        // are filled by tag: 0 is the scroll view root, 1 the first image passed to the base, and
        // 2 the secondary text.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.purchase_title, 3);
        sparseIntArray.put(R.id.purchase_image, 4);
        sparseIntArray.put(R.id.purchase_icon, 5);
        sparseIntArray.put(R.id.purchase_money, 6);
        sparseIntArray.put(R.id.purchase_check_icon_1, 7);
        sparseIntArray.put(R.id.purchase_desc_1, 8);
        sparseIntArray.put(R.id.purchase_check_icon_2, 9);
        sparseIntArray.put(R.id.purchase_desc_2, 10);
    }

    public final View.OnClickListener backClickListener;
    public final View.OnClickListener confirmClickListener;
    public final ScrollView scrollView;
    public final MaruTextView secondaryText;
    /**
     * Bits: 1 means the view model was replaced, 2 means a full rebind. The constructor's
     * invalidateAll overwrites the initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    public PurchaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[9],
                (MaruTextView) bindings[8],
                (MaruTextView) bindings[10],
                (ImageView) bindings[5],
                (LottieAnimationView) bindings[4],
                (MaruTextView) bindings[6],
                (MaruTextView) bindings[3]);
        arrowIcon.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        secondaryText = (MaruTextView) bindings[2];
        secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids are the cases in onClick: 2 is the confirm action and 1 is the back action.
        confirmClickListener = new ClickListener(this, 2);
        backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int v, View view) {
        // Case 1 closes through notifyClosed, and case 2 posts a one-shot Unit event on
        // actionEvent. With no view model set, a click does nothing.
        switch (v) {
            case 1:
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                // viewModel
                BaseViewModel viewModel = this.viewModel;

                if (viewModelJavaLangObjectNull) {


                    viewModel.notifyClosed();
                }
                break;
            case 2:
                PurchaseViewModel viewModel1 = this.viewModel;
                boolean viewModel1JavaLangObjectNull = viewModel1 != null;
                if (viewModel1JavaLangObjectNull) {

                    viewModel1.actionEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set while the pass runs survive to the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only a full rebind attaches listeners. Example: after setViewModel alone the flags are
        // 1, and 1&2 is 0, so nothing is redone. That is enough, because clicks read the model
        // when they happen.
        if ((dirtyFlags & 2L) != 0L) {
            arrowIcon.setOnClickListener(this.backClickListener);
            secondaryText.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than adding to them, since bit 1 needs no work of its
            // own.
            dirtyFlags = 2;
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
        // Zero local fields are registered, so no change is ever observed.
        return false;
    }

    @Override
    public void setViewModel(PurchaseViewModel viewModel) {
        // Assigned before flagging, so the next click acts on this model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
