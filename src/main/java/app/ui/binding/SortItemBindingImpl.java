/*
 * Turns task and selection state into one row's text, icon and background. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then recomputes only the parts whose bits are set. The
 * selection check decides which of two color LiveData is read and observed, so each pass watches
 * only the color for the current state. Clicks go through mCallback1 to onClick, which writes a
 * new selection into the saved state instead of touching the views.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Binds one task row. The name and icon come from the Task, the background depends on whether the
 * SortViewModel selection holds the task, and a click toggles that membership.
 */
public class SortItemBindingImpl extends SortItemBinding implements ClickListener.ClickHandler {

    /**
     * Passed to mapBindings so that the view with id sort_icon lands in bindings slot 3, which the
     * constructor casts to an ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 selectedTaskSet, 2 deletableBackground, 4 backgroundColor, 8 task, 16 viewModel, 32
     * full. Bits 64 (unselected) and 128 (selected) are set only inside executeBindings.
     */
    public long mDirtyFlags;
    /**
     * One listener instance is created in the constructor and reused for every click. onClick
     * ignores the source id it carries.
     */
    public final View.OnClickListener mCallback1;

    public SortItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the inflated row, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (MaruTextView) bindings[2]);
        // -1 sets every bit, so the binding counts as pending from the start. invalidateAll below
        // narrows the flags to 32.
        this.mDirtyFlags = -1;
        // Tags are cleared on the bound views, while the root gets this binding under
        // R.id.dataBinding so the binding can be found from the view.
        this.itemLayout.setTag((Object) null);
        this.sortIcon.setTag((Object) null);
        this.taskText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        // Requests the first full bind. That bind also attaches the click listener, because only
        // bit 32 does that.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.sort_icon, 3);
        sViewsWithIds = sparseIntArray;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them. 32 alone is enough because both masks
            // in executeBindings, 63 and 40, include it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registration id 0 (selectedTasks) maps to bit 1, id 1 (deletableBackground) to bit 2,
        // and id 2 (backgroundColor) to bit 4. Returning true tells ViewDataBinding that a rebind
        // is needed, and any other field id is ignored.
        switch (localFieldId) {
            case 0:
                LiveData<Set<Task>> selectedTasks = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData<Integer> deletableBackground = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                LiveData<Integer> backgroundColor = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setTask(Task task) {
        // The field is set before the dirty bit, so executeBindings, which reads this.task after
        // clearing the flags, sees the new value.
        this.task = task;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setViewModel(SortViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Bits are read and cleared in one locked step. A setter that runs during this pass
            // marks the flags again and schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Task task2 = this.task;
        SortViewModel sortViewModel = this.viewModel;
        int background = 0;
        // 63 covers every externally set bit, so any change re-evaluates selection.
        long selectionDirty = 63 & j;
        String iconName;
        String title;
        boolean isSelected;
        if (selectionDirty != 0) {
            // 40 = task (8) | full (32).
            if ((j & 40) != 0 && task2 != null) {
                iconName = task2.getIconId();
                title = task2.getName();
            } else {
                iconName = null;
                title = null;
            }
            LiveData<Set<Task>> selectedData = sortViewModel != null ? sortViewModel.selectedTasks : null;
            // The selection is registered on every evaluation, so later changes to the set mark
            // bit 1.
            updateLiveDataRegistration(0, selectedData);
            Set<Task> selected = selectedData != null ? selectedData.getValue() : null;
            // A null set, or a task missing from it, counts as unselected.
            isSelected = selected != null ? selected.contains(task2) : false;
            if (selectionDirty != 0) {
                // Only the color LiveData for the current state is read and registered below.
                j |= isSelected ? 128 : 64;
            }
        } else {
            isSelected = false;
            iconName = null;
            title = null;
        }
        // Example: for a selected task after setTask, bits 8 and 128 are set, so only the
        // deletableBackground branch runs and unselectedColor stays 0.
        int selectedColor;
        if ((j & 128) != 0) {
            LiveData<Integer> deletableBackground = sortViewModel != null ? sortViewModel.deletableBackground : null;
            updateLiveDataRegistration(1, deletableBackground);
            // safeUnbox turns a null value into 0. The value is used as a color resource id.
            int colorRes = ViewDataBinding.safeUnbox(deletableBackground != null ? deletableBackground.getValue() : null);
            // Turns the resource id into an ARGB color int using the row's context.
            selectedColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            selectedColor = 0;
        }
        int unselectedColor;
        if ((j & 64) != 0) {
            LiveData<Integer> backgroundColor = sortViewModel != null ? sortViewModel.backgroundColor : null;
            updateLiveDataRegistration(2, backgroundColor);
            int colorRes = ViewDataBinding.safeUnbox(backgroundColor != null ? backgroundColor.getValue() : null);
            unselectedColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            unselectedColor = 0;
        }
        // Uses the same 63 mask as the selection step, so the background is written on every pass
        // that had any external change.
        long backgroundDirty = 63 & j;
        if (backgroundDirty != 0) {
            // A selected task uses the deletableBackground color, and any other task uses
            // backgroundColor.
            background = isSelected ? selectedColor : unselectedColor;
        }
        if (backgroundDirty != 0) {
            // A new ColorDrawable is built on every write rather than recoloring the existing
            // background.
            this.itemLayout.setBackground(new ColorDrawable(background));
        }
        if ((j & 32) != 0) {
            // The click listener is attached only on a full invalidation.
            this.itemLayout.setOnClickListener(this.mCallback1);
        }
        // Icon and text change only with a new task or a full bind. Selection or color changes
        // leave them untouched.
        if ((j & 40) != 0) {
            BindingAdapters.setIconName(this.sortIcon, iconName);
            TextViewBindingAdapter.setText(this.taskText, title);
        }
    }

    @Override
    public final void onClick(int listenerSource, View callbackArg_0) {
        Task task2 = this.task;
        SortViewModel sortViewModel = this.viewModel;
        // Without a view model a click does nothing. Otherwise the task is toggled in the set, and
        // the whole set is passed as Gson JSON under the saved-state key.
        if (sortViewModel != null) {
            // The current set is copied, so the LiveData's value is never changed in place. The
            // row is not redrawn here; the toggled set only reaches the saved state handle.
            Set<Task> selectedTasks = new HashSet<>(sortViewModel.selectedTasks.getValue());
            if (selectedTasks.contains(task2)) {
                selectedTasks.remove(task2);
            } else {
                selectedTasks.add(task2);
            }
            sortViewModel.savedStateHandle.set("EDIT_DELETABLE_SET_SAVED_STATE_KEY", new Gson().toJson(selectedTasks));
        }
    }
}
