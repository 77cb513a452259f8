/*
 * Binds a screen with a close button, a text input, a title, a subtitle and an action text to a
 * RegisterViewModel: ten LiveData values flow into the views, and clicks and typed text flow back.
 * Each observed LiveData owns one bit of dirtyFlags. onFieldChange sets that bit, setViewModel
 * sets 0x400 and invalidateAll sets 0x800. executeBindings then takes and clears the flags and
 * refreshes only the views whose mask overlaps them. Typed text goes through searchWatcher into
 * mutableInput with its commas removed, and returns through the mutableInput bit with grouping
 * added. Clicks are routed by ClickListener id to onClick, which signals navigate or done on the
 * view model.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.register.viewmodel.RegisterViewModel;

import java.text.NumberFormat;
import java.util.Locale;

public class EditTaskBinding extends SearchBaseBinding
        implements ClickListener.ClickHandler {

    /**
     * Bits 0–9 mark a change in the LiveData with the same local id, 0x400 marks a new view model
     * and 0x800 a full rebind. Higher bits are added only inside executeBindings, where 0x1000 and
     * 0x2000 choose which action icon to load. Starting at -1 sets every bit, but the
     * constructor's invalidateAll replaces it with 0x800 before any pass. Reads and writes happen
     * under this instance's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Carries text from the input field to the view model. It is attached to searchInput during a
     * full rebind and does nothing while there is no view model or its mutableInput is null.
     */
    public InverseBindingListener searchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            EditText v = searchInput;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
            // Example: the field shows "12,500", mutableInput receives "12500", onFieldChange case
            // 7 marks bit 128, and the next pass formats the value back for display.
            String str = v.getText().toString();
            RegisterViewModel registerViewModel = viewModel;
            if (registerViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = registerViewModel.mutableInput;
                if (liveData != null) {
                    if (str != null) {
                        str.replace(",", "");
                    }
                    // the input is stored without thousands separators
                    liveData.setValue((str != null) ? str.replace(",", "") : str);
                }
            }
        }

    };

    /**
     * Collects the six tagged views under root in index order and hands the array to the private
     * constructor, which casts each slot to its view type.
     */
    public EditTaskBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private EditTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 matches the LiveData ids 0–9 used by
        // updateLiveDataRegistration and onFieldChange. Array slots 0–5 must follow the layout's
        // views in this cast order.
        super(bindingComponent, root, 10,
                (ImageView) bindings[2],
                (EditText) bindings[3],
                (MaruTextView) bindings[1],
                (MaruTextView) bindings[4],
                (MaruTextView) bindings[5],
                (MotionLayout) bindings[0]);
        // Clears the tags that mapBindings used to find these views.
        closeButton.setTag(null);
        searchInput.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        motionLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 come back as sourceId in onClick. Both listeners exist before invalidateAll,
        // so the first full pass can attach them.
        clickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    public final View.OnClickListener clickListener;
    public final View.OnClickListener secondClickListener;

    /**
     * Reads viewModel at click time, so listeners attached once stay correct after setViewModel. A
     * click while there is no view model is ignored. Setting Unit dispatches to observers on every
     * click, even though the value never changes.
     */
    @Override
    public final void onClick(
            int sourceId,
            View callbackArg_0
    ) {
        switch (sourceId) {
            case 1: {
                RegisterViewModel registerViewModel = viewModel;
                if (registerViewModel != null) {
                    registerViewModel.mutableNavigate.setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                RegisterViewModel registerViewModel = viewModel;
                if (registerViewModel != null) {
                    registerViewModel.mutableDone.setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegisterViewModel registerViewModel = this.viewModel;
        String hintText;
        String buttonText;
        boolean inputEnabled;
        boolean inputEmpty;
        boolean actionEnabled;
        String inputText;
        boolean isBudget;
        int inputType;
        String titleValue;
        String subtitleValue;
        // 0xfff covers bits 0–11. When none of them is set, the defaults below leave every view
        // untouched.
        if ((0xfffL & dirtyFlags) != 0L) {
            // Mask 0xd41 combines inputEmpty (0x1), nextEnabledIcon (0x40), nextDisabledIcon
            // (0x100), a new view model and a full rebind. A change to either icon therefore
            // re-reads inputEmpty to learn which icon is current.
            long inputEmptyDirty = dirtyFlags & 0xd41L;
            if (inputEmptyDirty != 0L) {
                LiveData<Boolean> inputEmptyData;
                if (registerViewModel != null) {
                    inputEmptyData = registerViewModel.inputEmpty;
                } else {
                    inputEmptyData = null;
                }
                // Registers this LiveData under local id 0 so its later changes arrive at
                // onFieldChange case 0.
                updateLiveDataRegistration(0, inputEmptyData);
                // A missing value unboxes to false, which counts as non-empty and enables the
                // action.
                inputEmpty = ViewDataBinding.safeUnbox(inputEmptyData != null ? inputEmptyData.getValue() : null);
                if (inputEmptyDirty != 0L) {
                    // Example: empty input sets 0x2000, so only the disabled icon is loaded below;
                    // non-empty input sets 0x1000, so only the enabled icon is loaded.
                    if (inputEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Mask 0xc01 leaves out the icon bits, so actionEnabled is recomputed only when
                // inputEmpty, the view model or a full rebind is dirty.
                if ((dirtyFlags & 0xc01L) != 0L) {
                    actionEnabled = ViewDataBinding.safeUnbox(!inputEmpty);
                } else {
                    actionEnabled = false;
                }
            } else {
                inputEmpty = false;
                actionEnabled = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData<String> formattedInput;
                if (registerViewModel != null) {
                    formattedInput = registerViewModel.formattedInput;
                } else {
                    formattedInput = null;
                }
                updateLiveDataRegistration(1, formattedInput);
                if (formattedInput != null) {
                    subtitleValue = formattedInput.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            long isBudgetDirty = dirtyFlags & 0xc04L;
            if (isBudgetDirty != 0L) {
                LiveData<Boolean> isBudgetData;
                if (registerViewModel != null) {
                    isBudgetData = registerViewModel.isBudget;
                } else {
                    isBudgetData = null;
                }
                // 2 and 1 are InputType.TYPE_CLASS_NUMBER and TYPE_CLASS_TEXT. A budget gets a
                // numeric keyboard and anything else plain text, and a null isBudget unboxes to
                // false, which gives text.
                inputType = 2;
                updateLiveDataRegistration(2, isBudgetData);
                isBudget = ViewDataBinding.safeUnbox(isBudgetData != null ? isBudgetData.getValue() : null);
                if (isBudgetDirty != 0L) {
                    dirtyFlags |= isBudget ? 32768L : 16384L;
                }
                if (!isBudget) {
                    inputType = 1;
                }
            } else {
                isBudget = false;
                inputType = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData<Integer> title;
                if (registerViewModel != null) {
                    title = registerViewModel.title;
                } else {
                    title = null;
                }
                updateLiveDataRegistration(3, title);
                // A null title unboxes to resource id 0 before the string lookup.
                int titleRes = ViewDataBinding.safeUnbox(title != null ? title.getValue() : null);
                titleValue = getRoot().getContext().getString(titleRes);
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                String today;
                LiveData<Integer> hint;
                if (registerViewModel != null) {
                    hint = registerViewModel.hint;
                    // today is read once and is not registered, so a change to it alone does not
                    // refresh the hint. It becomes the format argument of the hint string.
                    today = (String) registerViewModel.today.getValue();
                } else {
                    today = null;
                    hint = null;
                }
                updateLiveDataRegistration(4, hint);
                int hintRes = ViewDataBinding.safeUnbox(hint != null ? hint.getValue() : null);
                hintText = getRoot().getContext().getString(hintRes, today);
            } else {
                hintText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData<Boolean> isWedding;
                if (registerViewModel != null) {
                    isWedding = registerViewModel.isWedding;
                } else {
                    isWedding = null;
                }
                updateLiveDataRegistration(5, isWedding);
                // The field accepts input unless isWedding is true; a null value counts as false
                // and leaves input enabled.
                inputEnabled = ViewDataBinding.safeUnbox(
                        !ViewDataBinding.safeUnbox(isWedding != null ? isWedding.getValue() : null));
            } else {
                inputEnabled = false;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData<String> mutableInput;
                if (registerViewModel != null) {
                    mutableInput = registerViewModel.mutableInput;
                } else {
                    mutableInput = null;
                }
                updateLiveDataRegistration(7, mutableInput);
                if (mutableInput != null) {
                    inputText = mutableInput.getValue();
                } else {
                    inputText = null;
                }
                // numbers are shown with thousands separators, anything else as typed
                try {
                    // Example: "1234567" parses to 1234567 and displays as "1,234,567". Text such
                    // as "abc", a number beyond the int range such as "3000000000", or a null
                    // input makes parsing or formatting throw, and the catch keeps inputText as it
                    // was read.
                    Integer integerObj = inputText != null
                            ? Integer.parseInt(inputText.replace(",", "")) : null;
                    inputText = NumberFormat.getInstance(Locale.KOREA).format(integerObj);
                } catch (Exception e) {
                }
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData<Integer> buttonTextData;
                if (registerViewModel != null) {
                    buttonTextData = registerViewModel.buttonText;
                } else {
                    buttonTextData = null;
                }
                updateLiveDataRegistration(9, buttonTextData);
                int buttonTextRes = ViewDataBinding.safeUnbox(buttonTextData != null ? buttonTextData.getValue() : null);
                buttonText = getRoot().getContext().getString(buttonTextRes);
            } else {
                buttonText = null;
            }
        } else {
            hintText = null;
            buttonText = null;
            inputEnabled = false;
            inputEmpty = false;
            actionEnabled = false;
            inputText = null;
            isBudget = false;
            inputType = 0;
            titleValue = null;
            subtitleValue = null;
        }
        // Each pass loads only one of the two icon drawables, chosen by the 0x1000 or 0x2000 bit
        // set above, and registers that icon's LiveData under id 6 or 8.
        Drawable nextEnabledDrawable;
        if ((dirtyFlags & 0x1000L) != 0L) {
            LiveData<Integer> nextEnabledIcon;
            if (registerViewModel != null) {
                nextEnabledIcon = registerViewModel.nextEnabledIcon;
            } else {
                nextEnabledIcon = null;
            }
            updateLiveDataRegistration(6, nextEnabledIcon);
            int iconRes = ViewDataBinding.safeUnbox(nextEnabledIcon != null ? nextEnabledIcon.getValue() : null);
            Context context = getRoot().getContext();
            nextEnabledDrawable = androidx.core.content.ContextCompat.getDrawable(context, iconRes);
        } else {
            nextEnabledDrawable = null;
        }
        Drawable nextDisabledDrawable;
        if ((dirtyFlags & 0x2000L) != 0L) {
            LiveData<Integer> nextDisabledIcon;
            if (registerViewModel != null) {
                nextDisabledIcon = registerViewModel.nextDisabledIcon;
            } else {
                nextDisabledIcon = null;
            }
            updateLiveDataRegistration(8, nextDisabledIcon);
            int iconRes = ViewDataBinding.safeUnbox(nextDisabledIcon != null ? nextDisabledIcon.getValue() : null);
            Context context = getRoot().getContext();
            nextDisabledDrawable = androidx.core.content.ContextCompat.getDrawable(context, iconRes);
        } else {
            nextDisabledDrawable = null;
        }
        // The background is the disabled icon when the input is empty and the enabled icon
        // otherwise, and nextEnabledDrawable carries the chosen one.
        long backgroundDirty = dirtyFlags & 0xd41L;
        if (backgroundDirty != 0L) {
            if (inputEmpty) {
                nextEnabledDrawable = nextDisabledDrawable;
            }
        } else {
            nextEnabledDrawable = null;
        }
        // Listeners are attached only on a full rebind (0x800), not on a view model change,
        // because onClick and searchWatcher look up viewModel when they run.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.closeButton.setOnClickListener(clickListener);
            BindingAdapters.setInputChangedListener(this.searchInput, searchWatcher);
            this.actionText.setOnClickListener(secondClickListener);
        }
        // Clickable, focusable and focusable-in-touch-mode change together, so a disabled field
        // can neither be tapped nor take focus.
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.searchInput.setClickable(inputEnabled);
            this.searchInput.setFocusable(inputEnabled);
            this.searchInput.setFocusableInTouchMode(inputEnabled);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            this.searchInput.setHint(hintText);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.searchInput.setInputType(inputType);
            }
            // MotionLayout reapplies each constraint set's visibility on transitions, so the
            // subtitle's visibility is written into every set of its parent rather than onto the
            // view. 0 is View.VISIBLE and 8 is View.GONE. If the parent is not a MotionLayout,
            // nothing changes.
            View subtitleView = this.subtitleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitleView, "v");
            ViewParent parent = subtitleView.getParent();
            MotionLayout layout;
            if (parent instanceof MotionLayout) {
                layout = (MotionLayout) parent;
            } else {
                layout = null;
            }
            if (layout != null) {
                // show the subtitle in every constraint set only for a budget
                int visibility = isBudget ? 0 : 8;
                int[] constraintSetIds = layout.getConstraintSetIds();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintSetIds, "parent.constraintSetIds");
                for (int constraintSetId : constraintSetIds) {
                    ConstraintSet constraintSet = layout.getConstraintSet(constraintSetId);
                    if (constraintSet != null) {
                        constraintSet.setVisibility(subtitleView.getId(), visibility);
                    }
                }
            }
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            // This direction adds the grouping commas for display, and searchWatcher strips them
            // again on the way back.
            BindingAdapters.setInputText(this.searchInput, inputText);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        // Reuses the 0xd41 result computed above, so the background changes whenever the empty
        // state or either icon changes.
        if (backgroundDirty != 0L) {
            this.actionText.setBackground(nextEnabledDrawable);
        }
        if ((0xc01L & dirtyFlags) != 0L) {
            this.actionText.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, buttonText);
        }
    }

    /**
     * Each local id 0–9 maps to dirty bit 1 << id; id 7 is mutableInput, the only MutableLiveData.
     * Only fieldId 0 sets the bit, and returning true tells the framework a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 64;
                }
                return true;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 128;
                }
                return true;
            }
            case 8: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 256;
                }
                return true;
            }
            case 9: {
                LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(EditTaskBinding.this) {
                    EditTaskBinding.this.dirtyFlags |= 512;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true while any bit waits for executeBindings, including bits set before the first
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(EditTaskBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x800, which every mask in executeBindings includes. The next pass therefore
     * re-evaluates everything and also attaches the listeners, and any bits already pending are
     * replaced rather than merged.
     */
    @Override
    public void invalidateAll() {
        synchronized(EditTaskBinding.this) {
            dirtyFlags = 0x800;
        }
        requestRebind();
    }

    /**
     * Bit 0x400 makes the next pass re-read every view-model value without reattaching the
     * listeners, and requestRebind schedules that pass.
     */
    @Override
    public void setViewModel(final RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(EditTaskBinding.this) {
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

}
