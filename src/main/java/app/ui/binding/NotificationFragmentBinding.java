/*
 * Keeps three toggle buttons in step, both ways, with three Boolean LiveData in
 * NotificationViewModel, and sends icon clicks to notifyClosed. Model-side changes arrive through
 * onFieldChange or setSettingsViewModel, which only set dirty bits. executeBindings then takes and
 * clears those bits, reads and re-registers just the affected LiveData, and sets just the matching
 * toggles. User taps go the other way: the InverseBindingListeners write the toggle state into the
 * LiveData, and that change comes back as a dirty bit. Listeners and the click handler are
 * attached once, on the first pass after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.zcw.togglebutton.ToggleButton;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.core.ui.screen.notification.NotificationViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Two-way binds the notice, notification and divider toggles to NotificationViewModel, and routes
 * the icon click to notifyClosed.
 */
public class NotificationFragmentBinding extends NotificationFragmentBaseBinding implements ClickListener.ClickHandler {

    /**
     * mapBindings uses this id-to-slot map. Slots 0 to 4, the views with expressions, are found by
     * layout tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_title, 5);
        sViewsWithIds.put(R.id.notice_title, 6);
        sViewsWithIds.put(R.id.notice_divider_1, 7);
        sViewsWithIds.put(R.id.notice_divider_2, 8);
        // Titles and dividers carry no expressions. They are reached only through slots 5 to 9 of
        // the ten-slot bindings array.
        sViewsWithIds.put(R.id.notice_divider_3, 9);
    }

    /**
     * Built once in the constructor with source id 1 and attached to the icon only on the initial
     * pass.
     */
    public final View.OnClickListener clickListener;
    public final ScrollView scrollView;
    public final ToggleButton notificationToggle;
    public final ToggleButton noticeToggle;
    public final ToggleButton dividerToggle;
    // Dirty bits: 0x1 noticeEnabled, 0x2 notificationEnabled, 0x4 dividerEnabled,
    // 0x8 view model, 0x10 initial binding
    public long mDirtyFlags = -1L;
    // Writes the toggle state back into the view model
    public InverseBindingListener notificationListener = new InverseBindingListener() {
        // Runs whenever notificationToggle reports a checked change through the listener attached
        // on the initial pass.
        @Override
        public void onChange() {
            boolean viewModelGetNotificationEnabled = BindingAdapters.isChecked(notificationToggle);

            // The model is read once into a local, so the null check and the write use the same
            // object.
            NotificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notificationEnabled != null
            boolean viewModelGetNotificationEnabledJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If there is no view model, or notificationEnabled is null, the toggle state is not
            // stored anywhere.
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelNotificationEnabled = viewModel.notificationEnabled;

                viewModelGetNotificationEnabledJavaLangObjectNull = (viewModelNotificationEnabled) != (null);
                if (viewModelGetNotificationEnabledJavaLangObjectNull) {
                    // Setting the value notifies the observer registered under id 1. That sets bit
                    // 0x2 and schedules a pass that sets the toggle from the stored value.
                    viewModelNotificationEnabled.setValue(viewModelGetNotificationEnabled);
                }
            }
        }
    };
    /**
     * Same as notificationListener, but for noticeToggle and noticeEnabled.
     */
    public InverseBindingListener noticeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelGetNoticeEnabled = BindingAdapters.isChecked(noticeToggle);

            NotificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.noticeEnabled != null
            boolean viewModelGetNoticeEnabledJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelNoticeEnabled = viewModel.noticeEnabled;

                viewModelGetNoticeEnabledJavaLangObjectNull = (viewModelNoticeEnabled) != (null);
                if (viewModelGetNoticeEnabledJavaLangObjectNull) {
                    // The observer registered under id 0 picks this up and sets bit 0x1.
                    viewModelNoticeEnabled.setValue(viewModelGetNoticeEnabled);
                }
            }
        }
    };
    /**
     * Same as notificationListener, but for dividerToggle and dividerEnabled.
     */
    public InverseBindingListener dividerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelGetDividerEnabled = BindingAdapters.isChecked(dividerToggle);

            NotificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dividerEnabled != null
            boolean viewModelGetDividerEnabledJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelDividerEnabled = viewModel.dividerEnabled;

                viewModelGetDividerEnabledJavaLangObjectNull = (viewModelDividerEnabled) != (null);
                if (viewModelGetDividerEnabledJavaLangObjectNull) {
                    // The observer registered under id 2 picks this up and sets bit 0x4.
                    viewModelDividerEnabled.setValue(viewModelGetDividerEnabled);
                }
            }
        }
    };

    public NotificationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots. 0 is the ScrollView, 1 the icon, 2 to 4 the toggles and 5 to 9 the titles and
        // dividers by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NotificationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData slots: id 0 notice, id 1 notification, id 2 divider, matching
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (MaruTextView) bindings[6]
                , (MaruTextView) bindings[5]
        );
        // The layout tags used by mapBindings to find these views are cleared once the views are
        // mapped.
        this.icon.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.notificationToggle = (ToggleButton) bindings[2];
        this.notificationToggle.setTag(null);
        this.noticeToggle = (ToggleButton) bindings[3];
        this.noticeToggle.setTag(null);
        this.dividerToggle = (ToggleButton) bindings[4];
        this.dividerToggle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the only click source, so onClick ignores sourceId.
        clickListener = new ClickListener(this, 1);
        // This replaces the initial -1 with 0x10 alone. 0x10 is part of the 0x19, 0x1a and 0x1c
        // masks, so the first pass reads, registers and sets all three toggles and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetNoticeEnabled = false;
        LiveData<Boolean> viewModelNoticeEnabled = null;
        boolean viewModelGetNotificationEnabled = false;
        LiveData<Boolean> viewModelNotificationEnabled = null;
        boolean viewModelGetDividerEnabled = false;
        LiveData<Boolean> viewModelDividerEnabled = null;
        // The model is read once, so all three reads in this pass come from the same model.
        NotificationViewModel viewModel = mViewModel;

        // 0x1f is all five bits. Each toggle is read under its own bit plus 0x8 (view model) and
        // 0x10 (initial): 0x19 notice, 0x1a notification, 0x1c divider.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: after a notice change the flags are 0x1. Only this block runs, because 0x1
            // & 0x1a and 0x1 & 0x1c are both 0.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noticeEnabled
                    viewModelNoticeEnabled = viewModel.noticeEnabled;
                }
                // Registering null under id 0 drops any earlier observer. A new LiveData replaces
                // the old one, so a model swap stops updates from the previous model.
                updateLiveDataRegistration(0, viewModelNoticeEnabled);

                Boolean viewModelNoticeEnabledGetValue = null;
                if (viewModelNoticeEnabled != null) {
                    // read viewModel.noticeEnabled.getValue()
                    viewModelNoticeEnabledGetValue = viewModelNoticeEnabled.getValue();
                }
                // A missing model, field or value unboxes to false, so the toggle shows off.
                viewModelGetNoticeEnabled = safeUnbox(viewModelNoticeEnabledGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.notificationEnabled
                    viewModelNotificationEnabled = viewModel.notificationEnabled;
                }
                // Same as id 0, for notificationEnabled under id 1.
                updateLiveDataRegistration(1, viewModelNotificationEnabled);

                Boolean viewModelNotificationEnabledGetValue = null;
                if (viewModelNotificationEnabled != null) {
                    // read viewModel.notificationEnabled.getValue()
                    viewModelNotificationEnabledGetValue = viewModelNotificationEnabled.getValue();
                }
                // A missing value unboxes to false, as for notice.
                viewModelGetNotificationEnabled = safeUnbox(viewModelNotificationEnabledGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dividerEnabled
                    viewModelDividerEnabled = viewModel.dividerEnabled;
                }
                // Same as id 0, for dividerEnabled under id 2.
                updateLiveDataRegistration(2, viewModelDividerEnabled);

                Boolean viewModelDividerEnabledGetValue = null;
                if (viewModelDividerEnabled != null) {
                    // read viewModel.dividerEnabled.getValue()
                    viewModelDividerEnabledGetValue = viewModelDividerEnabled.getValue();
                }
                // A missing value unboxes to false, as for notice.
                viewModelGetDividerEnabled = safeUnbox(viewModelDividerEnabledGetValue);
            }
        }
        // Listeners are attached once, on the initial pass. Later passes only change checked
        // states.
        if ((dirtyFlags & 0x10L) != 0) {
            // On later passes without 0x10, the listeners attached here stay in place.
            this.icon.setOnClickListener(clickListener);
            BindingAdapters.setCheckedListener(this.notificationToggle, notificationListener);
            BindingAdapters.setCheckedListener(this.noticeToggle, noticeListener);
            BindingAdapters.setCheckedListener(this.dividerToggle, dividerListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each toggle is set only under its own mask, so a change in one LiveData leaves the
            // other two toggles untouched.
            BindingAdapters.setChecked(this.notificationToggle, viewModelGetNotificationEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setChecked(this.noticeToggle, viewModelGetNoticeEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setChecked(this.dividerToggle, viewModelGetDividerEnabled);
        }
    }

    /**
     * This replaces the flags rather than OR-ing into them. Nothing is lost, because 0x10 alone
     * passes every toggle mask and the listener block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case ids must match the registration ids: 0 notice sets 0x1, 1 notification sets 0x2, 2
        // divider sets 0x4.
        switch (localFieldId) {
            case 0: {
                // Registration id 0 only ever holds noticeEnabled, so the cast matches what was
                // registered there.
                return onChangeViewModelNoticeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelNotificationEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelDividerEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelNoticeEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNoticeEnabled, int fieldId) {
        // Only fieldId 0 marks the value dirty. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotificationEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNotificationEnabled, int fieldId) {
        // Only fieldId 0 marks notificationEnabled dirty, as for notice.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDividerEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelDividerEnabled, int fieldId) {
        // Only fieldId 0 marks dividerEnabled dirty, as for notice.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsViewModel(NotificationViewModel NotificationViewModel) {
        // The model is stored before bit 0x8 is set, so the next pass reads all three LiveData
        // from the new model and re-registers them.
        this.mViewModel = NotificationViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 16 is the property id this binding reports for its view model.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        NotificationViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Icon clicks before a view model is set are ignored.
        if (viewModelJavaLangObjectNull) {
            // The model is read once, so the null check and this call use the same object.
            viewModel.notifyClosed();
        }
    }
}
