/*
 * Binds three views to OnboardPagerViewModel: an animation, a title text and a message text. Five
 * LiveData values are observed through slots 0 to 4. A change reported to onFieldChange sets one
 * bit in mDirtyFlags, and setViewModel and invalidateAll set bits 32 and 64. A later call to
 * executeBindings then clears the flags and refreshes only the views whose bits are set. The
 * message depends on the welcome flag: it picks either a fixed congratulation string or a text
 * built from count and remainingDays.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.onboard.page.OnboardPagerViewModel;
import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class AnimationBindingImpl extends OnboardPagerFragmentBinding {
    public final LinearLayout rootLayout;
    /**
     * Pending-change bitmask. Bits 1, 2, 4, 8 and 16 follow LiveData slots 0 to 4 (remainingDays,
     * welcomeVisible, name, age, count), 32 marks a new view model and 64 a full rebind. All reads
     * and writes happen under the instance lock.
     */
    public long mDirtyFlags = -1L;

    public AnimationBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects the layout's four views into bindings[0..3]; there are no included
        // layouts and no id-only views here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private AnimationBindingImpl(DataBindingComponent component,
                                 View root,
                                 Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching the cases handled
        // in onFieldChange.
        super(component,
                root,
                5,
                (MaruTextView) bindings[3],
                (LottieAnimationView) bindings[1],
                (MaruTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find each bound view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.animationView.setTag(null);
        this.messageText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 64 and schedules the first pass, so every view is filled once before any
        // LiveData has changed.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change reported while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int age = 0;
        String name = null;

        OnboardPagerViewModel model = mViewModel;

        boolean modelWelcomeVisible = false;
        String modelWelcomeVisibleApplyBindingGetRsrcModelWelcomeVisibleImproveExceptionRemainingDaysGetStringModelRemainingDaysRemainingDaysExceptionRemainingGetStringModelRemainingRemaining = null;
        // 127 covers bits 1 to 64, every source bit. The inner masks pick what each view needs:
        // 115 is remainingDays, welcomeVisible, count, view model and full rebind; 100 adds name
        // and 104 adds age to those last two.
        if ((dirtyFlags & 127L) != 0) {
            if ((dirtyFlags & 115L) != 0) {
                LiveData< Boolean > modelWelcomeVisibleData = null;
                if (model != null) {
                    modelWelcomeVisibleData = model.welcomeVisible;
                }
                // Registering slot 1 observes the current welcomeVisible LiveData, replacing an
                // earlier one if the model changed, so its updates come back through
                // onFieldChange.
                updateLiveDataRegistration(1, modelWelcomeVisibleData);
                // safeUnbox turns a null or unset value into false.
                modelWelcomeVisible = safeUnbox(modelWelcomeVisibleData != null ? modelWelcomeVisibleData.getValue() : null);
                if ((dirtyFlags & 115L) != 0) {
                    // Records the welcome flag as a derived bit, 256 when true and 128 when false.
                    // Only 128 opens the block below, so count and remainingDays are read and
                    // registered only in a pass where the flag is false.
                    dirtyFlags |= modelWelcomeVisible ? 256L : 128L;
                }
            }
            if ((dirtyFlags & 100L) != 0) {
                LiveData< String > nameModelData = null;
                if (model != null) {
                    nameModelData = model.name;
                }
                updateLiveDataRegistration(2, nameModelData);
                name = nameModelData != null ? nameModelData.getValue() : null;
            }
            if ((dirtyFlags & 104L) != 0) {
                LiveData< Integer > ageModelData = null;
                if (model != null) {
                    ageModelData = model.age;
                }
                updateLiveDataRegistration(3, ageModelData);
                age = safeUnbox(ageModelData != null ? ageModelData.getValue() : null);
            }
        }
        // Example: with welcomeVisible false and only count changed, dirtyFlags is 16. 16 & 115 is
        // nonzero, so the flag is read, bit 128 is added, and this block rebuilds the message.
        if ((dirtyFlags & 128L) != 0) {
            LiveData< Long > modelRemainingDaysModelData = null;
            LiveData< Integer > modelCountModelData = null;
            if (model != null) {
                modelRemainingDaysModelData = model.remainingDays;
                modelCountModelData = model.count;
            }
            updateLiveDataRegistration(0, modelRemainingDaysModelData);
            updateLiveDataRegistration(4, modelCountModelData);
            Long modelRemainingDays = modelRemainingDaysModelData != null ? modelRemainingDaysModelData.getValue() : null;
            int modelCount = safeUnbox(modelCountModelData != null ? modelCountModelData.getValue() : null);
            modelWelcomeVisibleApplyBindingGetRsrcModelWelcomeVisibleImproveExceptionRemainingDaysGetStringModelRemainingDaysRemainingDaysExceptionRemainingGetStringModelRemainingRemaining = getRoot().getContext().getString(modelCount, modelRemainingDays);
        }
        if ((dirtyFlags & 115L) != 0) {
            // When the flag is true the congratulation string replaces the value; when false the
            // value built above is kept.
            if (modelWelcomeVisible) {
                modelWelcomeVisibleApplyBindingGetRsrcModelWelcomeVisibleImproveExceptionRemainingDaysGetStringModelRemainingDaysRemainingDaysExceptionRemainingGetStringModelRemainingRemaining = messageText.getResources().getString(R.string.congratulations_on_your_wedding);
            }
        } else {
            // With no message input dirty the value is cleared, but the message view is left
            // untouched because the same 115 mask guards it below.
            modelWelcomeVisibleApplyBindingGetRsrcModelWelcomeVisibleImproveExceptionRemainingDaysGetStringModelRemainingDaysRemainingDaysExceptionRemainingGetStringModelRemainingRemaining = null;
        }
        if ((dirtyFlags & 104L) != 0) {
            this.titleText.setText(age);
        }
        if ((dirtyFlags & 100L) != 0) {
            this.animationView.setAnimation(name);
        }
        if ((dirtyFlags & 115L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, modelWelcomeVisibleApplyBindingGetRsrcModelWelcomeVisibleImproveExceptionRemainingDaysGetStringModelRemainingDaysRemainingDaysExceptionRemainingGetStringModelRemainingRemaining);
        }

    }

    /**
     * Maps a LiveData slot to its dirty bit, where slot n sets bit 2^n. Returning true makes the
     * base class schedule a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModelRemainingDays((LiveData< Long >) object, fieldId);
            }
            case 1: {
                return onChangeModelWelcomeVisible((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
            case 2: {
                return onChangeModelName((LiveData< String >) object, fieldId);
            }
            case 3: {
                return onChangeModelAge((LiveData< Integer >) object, fieldId);
            }
            case 4: {
                return onChangeModelCount((LiveData< Integer >) object, fieldId);
            }
        }
        return false;
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeModelRemainingDays(LiveData< Long > object, int fieldId) {
        // Only field id 0 marks the value dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelWelcomeVisible(androidx.lifecycle.MediatorLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelName(LiveData< String > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAge(LiveData< Integer > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCount(LiveData< Integer > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 alone is enough: every source mask in
            // executeBindings includes it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(OnboardPagerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every source mask, so the next pass reads all values from the new model
            // and registers its LiveData.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
