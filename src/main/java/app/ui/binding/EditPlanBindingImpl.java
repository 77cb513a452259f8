/*
 * Binds an EditViewModel to the edit-plan layout. Text views follow three LiveData string fields,
 * four click targets forward to the model, and an included banner binding receives the same model
 * and lifecycle owner. Setters and LiveData change callbacks record work as bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits in
 * one step, then updates only the views whose masks intersect them. Bit 32 means a full refresh
 * and bit 16 a new view model. Bits 1, 2 and 8 stand for the joinDate, userAmount and userName
 * LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.register.RegisterFilterType;

import app.edit.EditViewModel;
import app.ui.base.BaseViewModel;
import app.ui.generated.callback.ClickListener;

public class EditPlanBindingImpl extends EditPlanBinding implements ClickListener.ClickHandler {

    /**
     * Records that the root in slot 0 contains the included banner layout, whose binding goes into
     * slot 8 of the 13-slot bindings array.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find four views by view id and put them in slots 9 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bits of pending work, read and written only inside synchronized(this). Zero means nothing is
     * left to rebind.
     */
    public long mDirtyFlags;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final ConstraintLayout wrapperLayout;

    public EditPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 13-slot array using sIncludes and
        // sViewsWithIds. The private constructor then picks views out of that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EditPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, which are the ids onFieldChange switches on. By
        // position, slot 1 becomes iconView, 7 titleText, 6 contentLayout, 3 nameDescText, 2
        // budgetLayout, 5 budgetDescText and 8 bannerBinding.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (MaruTextView) bindings[7], (MaruTextView) bindings[12], (ConstraintLayout) bindings[6], (MaruTextView) bindings[3], (MaruTextView) bindings[10], (ConstraintLayout) bindings[2], (MaruTextView) bindings[9], (MaruTextView) bindings[5], (MaruTextView) bindings[11], (WoozooraBannerBinding) bindings[8]);
        this.mDirtyFlags = -1;
        this.iconView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.nameDescText.setTag((Object) null);
        this.budgetLayout.setTag((Object) null);
        this.budgetDescText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.wrapperLayout = (ConstraintLayout) bindings[4];
        this.wrapperLayout.setTag((Object) null);
        setContainedBinding(this.bannerBinding);
        // Storing this binding on the root view under R.id.dataBinding lets code that holds only
        // the view get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries an id from 1 to 4 that onClick switches on. executeBindings
        // decides which view gets which listener.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Overwrites the -1 set above with 32, so the first pass runs every branch of
        // executeBindings.
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"woozoora_banner"}, new int[]{8}, new int[]{R.layout.woozoora_banner});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.edit_title, 9);
        sparseIntArray.put(R.id.edit_name_desc, 10);
        sparseIntArray.put(R.id.edit_wedding_desc, 11);
        sparseIntArray.put(R.id.edit_budget_desc, 12);
        sViewsWithIds = sparseIntArray;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work pending in the included banner, so the banner's state
        // counts too.
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 32 is part of every mask executeBindings tests (for
            // example, 49 & 32 is nonzero), so this one bit forces every view to refresh.
            this.mDirtyFlags = 32;
        }
        this.bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An accepted change sets
        // that slot's bit: slot 0 sets 1, slot 1 sets 2, slot 2 sets 4 and slot 3 sets 8. A
        // nonzero fieldId or an unknown slot returns false and records nothing.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(EditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in the 49, 50, 56 and 48 masks. A new model therefore re-reads all three
            // LiveData values and is passed to the banner, but the click listeners are not
            // attached again.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditViewModel editViewModel = this.viewModel;
        String joinDate;
        String userName;
        String budget;
        // 59 is 32+16+8+2+1, the union of the three LiveData masks. A dirty set with none of these
        // bits skips every read and leaves the strings null.
        if ((59 & j) != 0) {
            // Mask 49 is 32+16+1. Registering slot 0 again switches the observed LiveData when the
            // model has changed; a null model leaves a null text. For example, if only joinDate
            // changed, j is 1, so 50 & 1 and 56 & 1 are both zero. Only this block runs, and only
            // budgetDescText is reset.
            if ((j & 49) != 0) {
                LiveData<String> joinDateData = editViewModel != null ? editViewModel.joinDate : null;
                updateLiveDataRegistration(0, joinDateData);
                if (joinDateData != null) {
                    joinDate = joinDateData.getValue();
                } else {
                    joinDate = null;
                }
            } else {
                joinDate = null;
            }
            // Mask 50 is 32+16+2, for the userAmount LiveData observed in slot 1.
            if ((j & 50) != 0) {
                LiveData<String> userAmountData = editViewModel != null ? editViewModel.userAmount : null;
                updateLiveDataRegistration(1, userAmountData);
                if (userAmountData != null) {
                    budget = userAmountData.getValue();
                } else {
                    budget = null;
                }
            } else {
                budget = null;
            }
            // Mask 56 is 32+16+8, for the userName LiveData observed in slot 3.
            if ((j & 56) != 0) {
                LiveData<String> userNameData = editViewModel != null ? editViewModel.userName : null;
                updateLiveDataRegistration(3, userNameData);
                if (userNameData != null) {
                    userName = userNameData.getValue();
                } else {
                    userName = null;
                }
            } else {
                userName = null;
            }
        } else {
            userName = null;
            joinDate = null;
            budget = null;
        }
        // The listeners read this.viewModel at click time, so they are attached only on a full
        // refresh, not when the model changes.
        if ((j & 32) != 0) {
            this.iconView.setOnClickListener(this.mCallback1);
            this.contentLayout.setOnClickListener(this.mCallback4);
            this.budgetLayout.setOnClickListener(this.mCallback2);
            this.wrapperLayout.setOnClickListener(this.mCallback3);
        }
        // As bound, titleText shows userAmount, nameDescText shows userName and budgetDescText
        // shows joinDate.
        if ((50 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, budget);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.nameDescText, userName);
        }
        if ((j & 49) != 0) {
            TextViewBindingAdapter.setText(this.budgetDescText, joinDate);
        }
        // Mask 48 is 32+16, so the banner receives the model only on a full refresh or when the
        // model was replaced.
        if ((j & 48) != 0) {
            this.bannerBinding.setViewModel(editViewModel);
        }
        // Runs the banner's pending work on every pass, whatever this binding's own bits are.
        executeBindingsOn(this.bannerBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the banner's bindings observe with the same lifecycle owner as this
        // binding.
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean z;
        // Each case reads viewModel at click time and does nothing when it is null. Id 1 is
        // attached to iconView, 2 to budgetLayout, 3 to wrapperLayout and 4 to contentLayout.
        switch (sourceId) {
            case 1:
                // EditViewModel is assignable to BaseViewModel, and notifyClosed is called through
                // that base type.
                BaseViewModel baseViewModel = this.viewModel;
                if (baseViewModel != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    baseViewModel.notifyClosed();
                    return;
                }
                return;
            case 2:
                EditViewModel editViewModel = this.viewModel;
                if (editViewModel != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    editViewModel.selectFilterType(RegisterFilterType.REGISTER_NAME);
                    return;
                }
                return;
            case 3:
                EditViewModel editViewModel2 = this.viewModel;
                if (editViewModel2 != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    editViewModel2.selectFilterType(RegisterFilterType.REGISTER_WEDDING);
                    return;
                }
                return;
            case 4:
                EditViewModel editViewModel3 = this.viewModel;
                if (editViewModel3 != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    editViewModel3.selectFilterType(RegisterFilterType.REGISTER_BUDGET);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
