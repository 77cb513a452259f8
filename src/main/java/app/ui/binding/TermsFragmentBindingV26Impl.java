/*
 * Drives an icon, a name and a count view from a TermsViewModel. Every trigger (construction, a
 * new view model, or a change reported through onFieldChange) only ORs a bit into dirtyFlags under
 * this object's lock and requests a rebind. executeBindings then swaps the bits for zero and
 * updates only the views their masks select. termsType and termsTitle are observed in slots 0 and
 * 1 and registered again on each pass that touches them. Taps on the icon return through one
 * ClickListener with source id 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.ui.base.BaseViewModel;
import app.ui.terms.TermsViewModel;

/**
 * Binds a TermsViewModel to an icon, a name and a count. Dirty bits are 0x1 for termsType, 0x2 for
 * termsTitle, 0x4 for a new view model and 0x8 for a full rebind.
 */
public class TermsFragmentBindingV26Impl extends TermsFragmentBinding
        implements ClickListener.ClickHandler {

    /**
     * Guarded by this object's lock wherever it is touched. The constructor's invalidateAll
     * replaces the -1 start with 0x8.
     */
    public long dirtyFlags = -1L;

    public TermsFragmentBindingV26Impl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views. Index 0 is the root layout and index 3 the count text,
        // which this class holds itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TermsFragmentBindingV26Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots are requested, matching the 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2,
                (ImageView) bindings[1],
                (MaruTextView) bindings[2]);
        // The views were located by their tags during mapBindings; clearing the tags leaves only
        // the fields pointing at them.
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        countText = (MaruTextView) bindings[3];
        countText.setTag(null);
        nameText.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this binding.
        root.setTag(R.id.dataBinding, this);
        // Created once before invalidateAll. executeBindings sets it on the icon, and its id 1 is
        // the sourceId that onClick gets.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public final ConstraintLayout rootLayout;
    public final MaruTextView countText;
    public final View.OnClickListener clickListener;

    @Override
    public final void onClick(
            int sourceId,
            View callbackArg_0
    ) {
        // The only listener belongs to iconView, so sourceId is ignored. Without a view model the
        // click has no effect.
        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel != null)
            baseViewModel.notifyClosed();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under one lock, so a bit set while the views update
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A single read keeps both values of this pass on one view model.
        TermsViewModel termsViewModel = this.viewModel;

        int termsTitleDInt0 = 0;
        int termsTypeDInt0;
        // Each inner mask adds one LiveData bit to 0xc, so termsType and termsTitle refresh
        // independently.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Integer> termsType;
                if (termsViewModel != null) {
                    termsType = termsViewModel.termsType;
                } else {
                    termsType = null;
                }
                // Each registration swaps out whatever slot 0 observed before, so a replaced view
                // model's LiveData stops reaching onFieldChange; null empties the slot.
                updateLiveDataRegistration(0, termsType);
                // termsType is the raw resource of the terms text shown in countText. A missing
                // value unboxes to 0.
                termsTypeDInt0 = ViewDataBinding.safeUnbox(termsType != null ? termsType.getValue() : null);
            } else {
                termsTypeDInt0 = 0;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Integer> termsTitle;
                if (termsViewModel != null) {
                    termsTitle = termsViewModel.termsTitle;
                } else {
                    termsTitle = null;
                }
                updateLiveDataRegistration(1, termsTitle);
                // A null model or an unset title unboxes to 0 as well.
                termsTitleDInt0 = ViewDataBinding.safeUnbox(termsTitle != null ? termsTitle.getValue() : null);
            }
        } else {
            termsTypeDInt0 = 0;
        }
        // The icon listener is set only on a full rebind.
        if ((8L & dirtyFlags) != 0L) {
            iconView.setOnClickListener(clickListener);
        }
        // Worked case: a termsType change alone leaves the flags at 0x1, and 0x1 & 0xe is 0, so
        // nameText keeps its text while countText updates.
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.setCountText(this.countText, termsTypeDInt0);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The int overload of setText takes a string resource id.
            this.nameText.setText(termsTitleDInt0);
        }

    }


    /**
     * Invoked for changes in observed slots. Returning true tells the library to schedule a
     * rebind; an unknown slot returns false and leaves the views as they are.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets 0x2. Other field ids are ignored.
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(TermsFragmentBindingV26Impl.this) {
                    TermsFragmentBindingV26Impl.this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(TermsFragmentBindingV26Impl.this) {
                    TermsFragmentBindingV26Impl.this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(TermsFragmentBindingV26Impl.this) {
            // The view-model and full-rebind bits count as pending too.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(TermsFragmentBindingV26Impl.this) {
            // Sets 8 alone; every mask in executeBindings contains it.
            dirtyFlags = 8;
        }
        // Only schedules executeBindings; nothing is redrawn here.
        requestRebind();
    }

    @Override
    public void setViewModel(final TermsViewModel viewModel) {
        // Stored before the bit is set, so the pass that sees 0x4 reads this model.
        this.viewModel = viewModel;
        // Bit 0x4 forces both values to be re-read and re-observed.
        synchronized(TermsFragmentBindingV26Impl.this) {
            dirtyFlags |= 4;
        }
        // Property id 16 is also reported to change listeners on this binding.
        notifyPropertyChanged(16);
        requestRebind();
    }

}
