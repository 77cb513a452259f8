/*
 * Binds a tappable banner: the root ConstraintLayout gets a click listener on a full rebind, and
 * each click posts a one-shot ConsumableEvent on the BaseViewModel's doneEvent. Setting the view
 * model only sets bit 0x1, which executeBindings never checks, because the model is read when the
 * click arrives. The other banner views are found in the layout by id and go to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.ui.base.BaseViewModel;

public class WoozooraBannerBinding extends WoozooraBannerBaseBinding
    implements ClickListener.ClickHandler {

    /**
     * Five child views found by resource id fill slots 1 to 5 of the six-entry array; slot 0, the
     * root, is found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout bannerRoot;

    @NonNull
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;

    public WoozooraBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, null, WoozooraBannerBinding.sViewsWithIds));
    }

    /**
     * Slots 1 to 5 go to the base class, and slot 0 is kept here as bannerRoot.
     */
    private WoozooraBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent, root, 0,
            (MaruTextView) bindings[3],
            (TextView) bindings[5],
            (LottieAnimationView) bindings[2],
            (View) bindings[1],
            (TextView) bindings[4]
        );
        // Every bit is set until invalidateAll narrows the field to 0x2.
        this.mDirtyFlags = -1L;
        this.bannerRoot = (ConstraintLayout) bindings[0];
        this.bannerRoot.setTag(null);
        // Registers this binding on the root view so the data binding library can find it again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Callback id 1; the root is the only target, so onClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, the only one executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the click listener is bound, and no view shows model data, so a model change alone
        // changes nothing here.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.bannerRoot.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setViewModel(@Nullable final BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        final BaseViewModel mViewModel = this.mViewModel;
        final boolean b = mViewModel != null;
        if (b) {
            mViewModel.doneEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
        }
    }

    @Override
    public boolean onFieldChange(final int i, final Object o, final int j) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.woozoora_background, 1);
        WoozooraBannerBinding.sViewsWithIds.put(R.id.woozoora_animation, 2);
        WoozooraBannerBinding.sViewsWithIds.put(R.id.desc_text, 3);
        WoozooraBannerBinding.sViewsWithIds.put(R.id.woozoora_text, 4);
        WoozooraBannerBinding.sViewsWithIds.put(R.id.more_text, 5);
    }
}
