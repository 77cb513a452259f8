package app.ui.binding;

import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.BindingAdapters;
import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.ui.base.BaseViewModel;
import app.days.DaysAddViewModel;
import app.days.DaysRegisterCoroutine;
import app.util.DateFormats;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.days.DaysFilterType;

import java.util.Date;

/**
 * Binding for the days-add screen. It observes six view model fields, routes callbacks 1-5 to
 * onClick and writes name edits back to the model.
 */
public class DaysAddBinding extends DaysAddBaseBinding implements ClickListener.ClickHandler {
    /**
     * Slots 13-15 are found by view id. The array size of 16 in the public constructor covers
     * slots 0..15.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {

        VIEW_ID_MAP.put(R.id.days_add_title, 13);

        VIEW_ID_MAP.put(R.id.view_divider, 14);

        VIEW_ID_MAP.put(R.id.days_add_barrier, 15);
    }

    // Pushes edits of the name field back into the view model.
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is written to viewModel.name on each call. Nothing is written while the
            // view model or its name is null.
            String editTextText = editText.getText().toString();
            DaysAddViewModel viewModel = mViewModel;



            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.setValue(editTextText);
                }
            }
        }
    };

    public DaysAddBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
    }

    private DaysAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields, matching local ids 0-5 in onFieldChange(). Each id also sets dirty bit 1 << id.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (Barrier) bindings[15]
            , (EditText) bindings[3]
            , (MaruTextView) bindings[2]
            , (MaruTextView) bindings[12]
            , (MaruTextView) bindings[13]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (View) bindings[14]
            );


        this.imageView.setTag(null);
        this.editText.setTag(null);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countLayout.setTag(null);
        this.remainLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.filterLayout = (LinearLayout) bindings[10];
        this.filterLayout.setTag(null);

        this.dateText = (MaruTextView) bindings[11];
        this.dateText.setTag(null);

        this.countTypeText = (MaruTextView) bindings[5];
        this.countTypeText.setTag(null);

        this.remainTypeText = (MaruTextView) bindings[6];
        this.remainTypeText.setTag(null);

        this.leftLabelText = (MaruTextView) bindings[8];
        this.leftLabelText.setTag(null);

        this.rightLabelText = (MaruTextView) bindings[9];
        this.rightLabelText.setTag(null);

        // root here is the constructor parameter, which shadows the root field.
        root.setTag(R.id.dataBinding, this);

        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // Called after the callbacks exist, so the full rebind can attach them.
        invalidateAll();

    }
    public final ConstraintLayout root;
    public final LinearLayout filterLayout;
    public final MaruTextView dateText;
    public final MaruTextView countTypeText;
    public final MaruTextView remainTypeText;
    public final MaruTextView leftLabelText;
    public final MaruTextView rightLabelText;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    // Dirty bits 0x1-0x20 follow the observed fields, 0x40 the view model, 0x80 everything;
    // higher bits pick the color branches.
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80. It replaces pending bits, and 0x80 is in every field mask (0xc9,
                // 0xc2, 0xc4, 0xd0, 0xe0), so everything is re-read.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is amount, 1 countSelected, 2 date, 3 typeLabel, 4 name, 5 remainSelected. Each id
        // maps to bit 1 << id, e.g. name (4) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCountSelected((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDate((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelTypeLabel((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelRemainSelected((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes (field id 0) set a bit. Other field ids return false.
     */
    private boolean onChangeViewModelAmount(LiveData ViewModelAmount, int fieldId) {
        // Field id 0 means the whole observed value changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountSelected(androidx.lifecycle.MediatorLiveData ViewModelCountSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(LiveData ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeLabel(LiveData ViewModelTypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainSelected(androidx.lifecycle.MediatorLiveData ViewModelRemainSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock so a change arriving mid-rebind keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DaysAddViewModel viewModel = mViewModel;
        String titleString;
        boolean countSelected;
        String viewModelNameD;
        boolean remainSelected;
        String viewModelDateD;

        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc9 = all 0x80 | model 0x40 | typeLabel 0x8 | amount 0x1. The title needs both
                // the label resource and the amount.
                if ((dirtyFlags & 0xc9L) != 0) {
                        LiveData<Integer> viewModelAmount;
                        LiveData<Integer> viewModelTypeLabel;
                        if (viewModel != null) {
                            // read viewModel.amount
                            viewModelAmount = viewModel.amount;
                            // read viewModel.typeLabel
                            viewModelTypeLabel = viewModel.typeLabel;
                        } else {
                            viewModelAmount = null;
                            viewModelTypeLabel = null;
                        }
                        updateLiveDataRegistration(0, viewModelAmount);
                        updateLiveDataRegistration(3, viewModelTypeLabel);


                        Integer viewModelAmountGetValue = viewModelAmount != null ? viewModelAmount.getValue() : null;
                        int typeLabelRes = ViewDataBinding.safeUnbox(viewModelTypeLabel != null ? viewModelTypeLabel.getValue() : null);
                        // The amount is passed as the only format argument, even when null.
                        titleString = getRoot().getContext().getString(typeLabelRes, viewModelAmountGetValue);
                } else {
                        titleString = null;
                }
                // 0xc2 = all | model | countSelected 0x2.
                long countFlags = dirtyFlags & 0xc2L;
                if (countFlags != 0) {


                        LiveData viewModelCountSelected;
                        if (viewModel != null) {
                            // read viewModel.countSelected
                            viewModelCountSelected = viewModel.countSelected;
                        } else {
                            viewModelCountSelected = null;
                        }
                        updateLiveDataRegistration(1, viewModelCountSelected);


                        countSelected = ViewDataBinding.safeUnbox(viewModelCountSelected != null ? (Boolean) viewModelCountSelected.getValue() : null);
                    // The high bits record which colors the count pair needs. Selected sets 0x2000
                    // and 0x8000 (selected color). Not selected sets 0x1000 (unselected color) and
                    // 0x4000 (default color).
                    if (countFlags != 0) {
                        if (countSelected) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                } else {
                        countSelected = false;
                }
                // 0xc4 = all | model | date 0x4.
                if ((dirtyFlags & 0xc4L) != 0) {


                        LiveData<String> viewModelDate;
                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate = viewModel.date;
                        } else {
                            viewModelDate = null;
                        }
                        updateLiveDataRegistration(2, viewModelDate);


                        if (viewModelDate != null) {
                            viewModelDateD = viewModelDate.getValue();
                        } else {
                            viewModelDateD = null;
                        }
                } else {
                        viewModelDateD = null;
                }
                // 0xd0 = all | model | name 0x10.
                if ((dirtyFlags & 0xd0L) != 0) {


                        LiveData viewModelName;
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        } else {
                            viewModelName = null;
                        }
                        updateLiveDataRegistration(4, viewModelName);


                        if (viewModelName != null) {
                            viewModelNameD = (String) viewModelName.getValue();
                        } else {
                            viewModelNameD = null;
                        }
                } else {
                        viewModelNameD = null;
                }
                // 0xe0 = all | model | remainSelected 0x20.
                long remainFlags = dirtyFlags & 0xe0L;
                if (remainFlags != 0) {


                        LiveData viewModelRemainSelected;
                        if (viewModel != null) {
                            // read viewModel.remainSelected
                            viewModelRemainSelected = viewModel.remainSelected;
                        } else {
                            viewModelRemainSelected = null;
                        }
                        updateLiveDataRegistration(5, viewModelRemainSelected);


                        remainSelected = ViewDataBinding.safeUnbox(viewModelRemainSelected != null ? (Boolean) viewModelRemainSelected.getValue() : null);
                    if (remainFlags != 0) {
                        // Selected sets 0x200 and 0x800 (selected color). Not selected sets 0x100
                        // (unselected color) and 0x400 (default color).
                        if (remainSelected) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                } else {
                        remainSelected = false;
                }
        } else {
            titleString = null;
            viewModelDateD = null;
            countSelected = false;
            viewModelNameD = null;
            remainSelected = false;
        }
        // Each color is resolved only when a branch bit asks for it, otherwise it stays 0.
        // Example: count selected with remain unchanged sets 0x2000|0x8000, which is inside
        // 0xaa00, so only selectedColor is resolved.
        int defaultColor;
        // 0x4400 = the default-color bits 0x400 (remain) and 0x4000 (count).
        if ((dirtyFlags & 0x4400L) != 0) {
            int colorRes = viewModel != null ? viewModel.defaultColorRes : 0;
            defaultColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            defaultColor = 0;
        }
        int selectedColor;
        // 0xaa00 = 0x200 | 0x800 | 0x2000 | 0x8000, the selected-color bits of both pairs.
        if ((dirtyFlags & 0xaa00L) != 0) {
            int colorRes = viewModel != null ? viewModel.selectedColorRes : 0;
            selectedColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            selectedColor = 0;
        }
        int unselectedColor;
        // 0x1100 = the unselected-color bits 0x100 (remain) and 0x1000 (count).
        if ((dirtyFlags & 0x1100L) != 0) {
            int colorRes = viewModel != null ? viewModel.unselectedColorRes : 0;
            unselectedColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            unselectedColor = 0;
        }
        // The branch bits lie above 0xff, so this equals the mask taken earlier.
        long remainFlags = dirtyFlags & 0xe0L;
        int leftLabelColor;
        int rightLabelColor;
        if (remainFlags != 0) {
            // When not selected, the left label gets the unselected color and the right label the
            // default color. When selected, both get the selected color.
            leftLabelColor = remainSelected ? selectedColor : unselectedColor;
            rightLabelColor = remainSelected ? selectedColor : defaultColor;
        } else {
            leftLabelColor = 0;
            rightLabelColor = 0;
        }
        long countFlags = dirtyFlags & 0xc2L;
        int countTypeColor;
        int remainTypeColor;
        if (countFlags != 0) {
            // Same pattern as the remain labels: countTypeText takes the unselected color and
            // remainTypeText the default color until count is selected.
            countTypeColor = countSelected ? selectedColor : unselectedColor;
            remainTypeColor = countSelected ? selectedColor : defaultColor;
        } else {
            countTypeColor = 0;
            remainTypeColor = 0;
        }
        // Full rebind only. The listeners and the watcher never change afterwards.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageView.setOnClickListener(mCallback1);

            // Swap the previously attached text watcher for one that reports to textWatcher.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);

            this.subtitleText.setOnClickListener(mCallback5);
            this.countLayout.setOnClickListener(mCallback2);
            this.remainLayout.setOnClickListener(mCallback3);
            this.filterLayout.setOnClickListener(mCallback4);
        }
        // Pushes the model name into the edit text whenever name, model or everything is dirty.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelNameD);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if (countFlags != 0) {
            this.countLayout.setSelected(countSelected);
            this.countTypeText.setTextColor(countTypeColor);
            this.remainTypeText.setTextColor(remainTypeColor);
        }
        if (remainFlags != 0) {
            this.remainLayout.setSelected(remainSelected);
            this.leftLabelText.setTextColor(leftLabelColor);
            this.rightLabelText.setTextColor(rightLabelColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelDateD);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Clicks are ignored while no view model is set.
        DaysAddViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Any throwable from the cases below is rethrown as-is, checked or not, without wrapping.
        try {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                switch (sourceId) {
                    case 1: {

                        viewModel.close();
                        break;
                    }
                    case 2: {

                        viewModel.setFilterType(DaysFilterType.COUNT);
                        break;
                    }
                    case 3: {

                        viewModel.setFilterType(DaysFilterType.REMAIN);
                        break;
                    }
                    case 4: {

                        viewModel.datePickerEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                        break;
                    }
                    case 5: {

                        String name = viewModel.name.getValue();
                        // A null or empty name shows the hint message and registers nothing.
                        if (name == null || name.length() == 0) {
                            BaseViewModel.showMessage$default(viewModel, R.string.days_add_hint, null, 2, null);
                            break;
                        }
                        String dateValue = viewModel.date.getValue();
                        // Without a date the click does nothing and shows no message.
                        if (dateValue == null) {
                            break;
                        }
                        DateFormats formats = DateFormats.INSTANCE;
                        Date date = DateFormats.dateFormat.parse(dateValue);
                        // Registration starts only if parsing yields a date. time is its epoch
                        // milliseconds.
                        if (date != null) {
                            long time = date.getTime();
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                    kotlinx.coroutines.CoroutineStart.DEFAULT, new DaysRegisterCoroutine(viewModel, name, time, null));
                        }
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
    /**
     * The cast to T is erased at runtime, so t is thrown unchanged. The return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public void setViewModel(DaysAddViewModel ViewModel) {
        // 0x40 is in every field mask, so all six fields are re-read from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
