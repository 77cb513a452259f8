/*
 * Binds a timeline row to a TimelineTask held in task by resolving its nameRes and contentRes
 * string resources into two text views. No LiveData is observed, so only setTask (bit 1) and
 * invalidateAll (bit 2) trigger a pass, and mask 3 covers both.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.timeline.TimelineTask;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class TimelineViewV26Binding extends TimelineTaskBindingBase {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;
    public final MaruTextView titleText;

    public TimelineViewV26Binding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root, 1 the base class's titleView and 2
        // titleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimelineViewV26Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (MaruTextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (MaruTextView) bindings[2];
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TimelineTask taskValue = this.task;
        String taskTempForContent = null;
        long taskFlags = dirtyFlags & 3L;
        String taskTemp;
        if (taskFlags != 0L) {
            // With no task both ids stay 0, and getString is still called with them.
            int contentRes = 0;
            int nameRes;
            if (taskValue != null) {
                contentRes = taskValue.contentRes;
                nameRes = taskValue.nameRes;
            } else {
                nameRes = 0;
            }

            // Example: a task's contentRes text goes to titleText and its nameRes text to
            // titleView, so titleText shows the content, not the name.
            taskTempForContent = getRoot().getContext().getString(contentRes);
            taskTemp = getRoot().getContext().getString(nameRes);
        } else {
            taskTemp = null;
        }

        if (taskFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, taskTempForContent);
            TextViewBindingAdapter.setText(this.titleView, taskTemp);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 falls in mask 3, so the next pass writes both texts.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branchId) {
        return false;
    }

    @Override
    public void setTask(TimelineTask task) {
        this.task = task;
        synchronized(this) {
            // Bit 1 marks the new task, and requestRebind then schedules the pass.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
