/*
 * Binds a container layout whose root holds one included banner layout, and passes the view model
 * it is given down to that inner binding. setViewModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings then clears the bits, hands the view model to the inner
 * binding when either bit is set, and always flushes the inner binding afterward. The lifecycle
 * owner and invalidation are forwarded to the inner binding as well, and pending work in either
 * binding counts as pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.base.BaseViewModel;
import dev.lordeza.maru.R;

public class BannerContainerBinding extends BannerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Describes the include: the view in slot 0 (the root) contains the included banner
        // layout, and that layout's binding goes into slot 1. The size of 2 matches the slot count
        // passed to mapBindings below.
        ViewDataBinding.IncludedLayouts includedLayouts =
                new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
                new String[]{"woozoora_banner"},
                new int[]{1},
                new int[]{R.layout.woozoora_banner});
        includes = includedLayouts;
    }

    public final WoozooraBannerBinding bannerBinding;
    public final ConstraintLayout mRoot;
    /**
     * Bit 0x1 means a new view model was set, and bit 0x2 means a full invalidation. Both are read
     * and cleared under this object's lock in executeBindings.
     */
    public long mDirtyFlags;

    public BannerContainerBinding(
            DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, null));
    }

    private BannerContainerBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        super(bindingComponent, view, 0);
        this.bannerBinding = (WoozooraBannerBinding) bindings[1];
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.bannerBinding);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with only the invalidate bit, and also invalidates the
        // included binding.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel baseViewModel = this.viewModel;

        // 0x3 covers both bits, so after either setViewModel or invalidateAll the current view
        // model is handed to the included binding, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            bannerBinding.setViewModel(baseViewModel);
        }
        // Runs whatever the flags are, so changes pending inside the included binding are applied
        // in the same pass.
        executeBindingsOn(bannerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
