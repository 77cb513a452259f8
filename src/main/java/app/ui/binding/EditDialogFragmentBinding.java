/*
 * Binds an edit dialog's views to an EditDialogViewModel held in state: a title, a hint, a price
 * field, a message and a save button. Six LiveData values are observed through slots 0 to 5, and
 * each slot sets one bit of mDirtyFlags (1, 2, 4, 8, 16, 32); bit 64 marks a new view model and
 * bit 128 a full rebind. executeBindings reads and clears those bits, recomputes only the values
 * whose masks match, and writes them to the views. Text typed into the field flows back through
 * amountWatcher into mutablePriceInput, and the save button launches SaveCoroutine with that
 * value.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.BindingAdapters;
import app.edit.EditDialogViewModel;
import app.edit.SaveCoroutine;
import app.ui.generated.callback.ClickListener;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.text.NumberFormat;
import java.util.Locale;

public class EditDialogFragmentBinding extends EditTextBindingBase implements ClickListener.ClickHandler {

    // Pushes the edited text, with the thousands separators removed, back into the view model
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field text on every change; checkNotNullParameter throws if editText is
            // null.
            EditText input = EditDialogFragmentBinding.this.editText;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "v");
            String inputText = input.getText().toString();
            EditDialogViewModel viewModel = EditDialogFragmentBinding.this.state;
            // Nothing is written while no view model is bound or its mutablePriceInput is null, so
            // edits made then are not stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> priceInput = viewModel.mutablePriceInput;
                if (priceInput != null) {
                    if (inputText != null) {
                        inputText.replace(",", "");
                    }
                    // Example: typing "1,234" stores "1234", which executeBindings then reformats
                    // for display.
                    priceInput.setValue(inputText != null ? inputText.replace(",", "") : inputText);
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 128 before
     * any pass runs. Every read and write of it happens under this object's lock.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final MaruTextView messageView;
    public final MaruTextView saveButton;
    /**
     * Sends save-button clicks to onClick with callback id 1.
     */
    public final View.OnClickListener mCallback3;

    public EditDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five views of the layout into an array indexed 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private EditDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the price field and index 1 the title, both handed to the base class; the 6
        // is the number of LiveData slots that updateLiveDataRegistration uses.
        super(bindingComponent, root, 6, (EditText) bindings[2], (MaruTextView) bindings[1]);
        this.editText.setTag(null);
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.messageView = (MaruTextView) bindings[3];
        this.messageView.setTag(null);
        this.saveButton = (MaruTextView) bindings[4];
        this.saveButton.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the root view lead back to
        // this binding.
        root.setTag(R.id.dataBinding, this);
        this.mCallback3 = new ClickListener(this, 1);
        // Schedules the first full binding pass.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int v, View view) {
        EditDialogViewModel viewModel = this.state;
        if (viewModel != null) {
            // The price is read at click time. With no view model or a null price the click does
            // nothing.
            String price = viewModel.mutablePriceInput.getValue();
            if (price != null) {
                // The save runs in the view model's coroutine scope, so it follows the view
                // model's lifetime and not this binding's.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveCoroutine(viewModel, price, null));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EditDialogViewModel state = this.state;
        String hintValue;
        String formattedPriceValue;
        int inputTypeValue;
        String titleValue;
        String priceInputValue;
        boolean isEnabledValue;
        int visibilityValue;
        // Each mask below is one LiveData bit plus 0x40 and 0x80, so a new view model or a full
        // rebind rereads every value. For example, 0xc1 covers hintRes only and 0xc2 covers
        // formattedPrice only.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData<Integer> hintRes = state != null ? state.hintRes : null;
                // Registering slot 0 lets later hintRes changes reach onFieldChange, which sets
                // bit 1; a null LiveData leaves the slot without an observer.
                updateLiveDataRegistration(0, hintRes);
                // safeUnbox turns a missing value into 0 before the string lookup.
                int hintResId = safeUnbox(hintRes != null ? hintRes.getValue() : null);
                hintValue = getRoot().getContext().getString(hintResId);
            } else {
                hintValue = null;
            }

            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<String> formattedPrice = state != null ? state.formattedPrice : null;
                updateLiveDataRegistration(1, formattedPrice);
                formattedPriceValue = formattedPrice != null ? formattedPrice.getValue() : null;
            } else {
                formattedPriceValue = null;
            }

            long budgetFlags = dirtyFlags & 0xc4L;
            if (budgetFlags != 0L) {
                LiveData<Boolean> isBudget = state != null ? state.isBudget : null;
                updateLiveDataRegistration(2, isBudget);
                boolean isBudgetValue = safeUnbox(isBudget != null ? isBudget.getValue() : null);
                if (budgetFlags != 0L) {
                    if (isBudgetValue) {
                        dirtyFlags |= 0x800L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                }
                // In budget mode messageView is shown; otherwise it is GONE and takes no space.
                visibilityValue = isBudgetValue ? MaruTextView.VISIBLE : MaruTextView.GONE;
                // 2 = number input, 1 = plain text input
                inputTypeValue = isBudgetValue ? 2 : 1;
            } else {
                inputTypeValue = 0;
                visibilityValue = 0;
            }

            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Integer> titleRes = state != null ? state.titleRes : null;
                updateLiveDataRegistration(3, titleRes);
                int titleResId = safeUnbox(titleRes != null ? titleRes.getValue() : null);
                titleValue = getRoot().getContext().getString(titleResId);
            } else {
                titleValue = null;
            }

            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<String> priceInput = state != null ? state.mutablePriceInput : null;
                updateLiveDataRegistration(4, priceInput);
                priceInputValue = priceInput != null ? priceInput.getValue() : null;
                // Example: "1234567" and "1,234,567" both parse to 1234567 once commas are
                // removed, and are shown as "1,234,567" with Korean grouping. Text that does not
                // parse, such as "12a" or anything above 2147483647, throws inside the try and the
                // raw text is kept. A null value leaves the result null.
                try {
                    Integer price = priceInputValue != null
                            ? Integer.valueOf(Integer.parseInt(priceInputValue.replace(",", "")))
                            : null;
                    priceInputValue = NumberFormat.getInstance(Locale.KOREA).format(price);
                } catch (Exception e) {
                    // input that cannot be formatted is shown as typed
                }
            } else {
                priceInputValue = null;
            }

            long enabledFlags = dirtyFlags & 0xe0L;
            if (enabledFlags != 0L) {
                LiveData<Boolean> isButtonEnabled = state != null ? state.isButtonEnabled : null;
                updateLiveDataRegistration(5, isButtonEnabled);
                isEnabledValue = safeUnbox(isButtonEnabled != null ? isButtonEnabled.getValue() : null);
                if (enabledFlags != 0L) {
                    // An enabled button sets bit 0x200 and a disabled one sets 0x100, so only the
                    // drawable that will be shown is loaded below.
                    if (isEnabledValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                isEnabledValue = false;
            }
        } else {
            hintValue = null;
            formattedPriceValue = null;
            titleValue = null;
            priceInputValue = null;
            inputTypeValue = 0;
            isEnabledValue = false;
            visibilityValue = 0;
        }

        Drawable disabledDrawable;
        if ((dirtyFlags & 0x100L) != 0L) {
            // With no view model the resource id falls back to 0.
            int disabledDrawableRes = state != null ? state.disabledDrawableRes : 0;
            Context context = getRoot().getContext();
            disabledDrawable = androidx.core.content.ContextCompat.getDrawable(context, disabledDrawableRes);
        } else {
            disabledDrawable = null;
        }

        Drawable buttonDrawable;
        if ((dirtyFlags & 0x200L) != 0L) {
            int enabledDrawableRes = state != null ? state.enabledDrawableRes : 0;
            Context context = getRoot().getContext();
            buttonDrawable = androidx.core.content.ContextCompat.getDrawable(context, enabledDrawableRes);
        } else {
            buttonDrawable = null;
        }

        // The enabled drawable is the default and the disabled one replaces it when the button is
        // off. With no enabled-state change the drawable is cleared and not applied.
        long enabledFlags = dirtyFlags & 0xe0L;
        if (enabledFlags != 0L) {
            if (!isEnabledValue) {
                buttonDrawable = disabledDrawable;
            }
        } else {
            buttonDrawable = null;
        }

        if ((dirtyFlags & 0xc1L) != 0L) {
            this.editText.setHint(hintValue);
        }

        if ((dirtyFlags & 0xc4L) != 0L) {
            // setInputType is applied only when the build SDK is at least 3; the visibility is set
            // either way.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.editText.setInputType(inputTypeValue);
            }
            this.messageView.setVisibility(visibilityValue);
        }

        if ((dirtyFlags & 0xd0L) != 0L) {
            // setInputText gets the formatted text whenever the price text or the view model
            // changes.
            BindingAdapters.setInputText(this.editText, priceInputValue);
        }

        // Bit 0x80 comes only from invalidateAll, so the text listener and click listener are
        // attached once per full rebind, not on every value change.
        if ((dirtyFlags & 0x80L) != 0L) {
            BindingAdapters.setInputTextListener(this.editText, this.amountWatcher);
            this.saveButton.setOnClickListener(this.mCallback3);
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }

        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, formattedPriceValue);
        }

        if (enabledFlags != 0L) {
            // Background and enabled state are set together so the button's look matches whether
            // it accepts clicks.
            this.saveButton.setBackground(buttonDrawable);
            this.saveButton.setEnabled(isEnabledValue);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 128 is set, and every mask in executeBindings includes it, so the next pass
            // recomputes all values and re-attaches the listeners.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not reached the views yet.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branchId) {
        // Maps each slot passed to updateLiveDataRegistration to its handler; an unknown slot
        // reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeStateHintRes(object, branchId);
            case 1:
                return this.onChangeStateFormattedPrice(object, branchId);
            case 2:
                return this.onChangeStateIsBudget(object, branchId);
            case 3:
                return this.onChangeStateTitleRes(object, branchId);
            case 4:
                return this.onChangeStateMutablePriceInput(object, branchId);
            case 5:
                return this.onChangeStateIsButtonEnabled(object, branchId);
            default:
                return false;
        }
    }

    private boolean onChangeStateHintRes(Object object, int handlerId) {
        // Only field id 0, a change of the LiveData value itself, marks a bit; other ids return
        // false.
        if (handlerId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 1 selects the hint mask 0xc1.
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeStateFormattedPrice(Object object, int handlerId) {
        if (handlerId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 2 selects the message text mask 0xc2.
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeStateIsBudget(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 4 drives input type and message visibility through mask 0xc4.
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeStateTitleRes(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 8 drives the title through mask 0xc8.
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    private boolean onChangeStateMutablePriceInput(Object object, int valueType) {
        if (valueType != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 16 reformats the price text through mask 0xd0.
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    private boolean onChangeStateIsButtonEnabled(Object object, int id) {
        if (id != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 32 updates the button through mask 0xe0.
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    @Override
    public void setState(EditDialogViewModel state) {
        this.state = state;
        synchronized(this) {
            // Bit 64 is in every per-value mask, so all of the new view model's values are read
            // and each slot is re-registered against its LiveData.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(16);
        // requestRebind schedules executeBindings rather than running it here.
        this.requestRebind();
    }
}
