/*
 * Shows one TimelineTask as two strings. setTask stores the task, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. When either bit is set, executeBindings clears the mask
 * under the lock, reads two string resource ids from the task, resolves them through the root
 * view's context and writes them to the two text views.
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

public class TimelineTaskBinding extends TimelineTaskBindingBase {

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 2, so the first pass
     * resolves and sets both strings.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;
    public final MaruTextView titleView2;

    public TimelineTaskBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private TimelineTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaruTextView) bindings[1]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView2 = ((MaruTextView) bindings[2]);
        this.titleView2.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TimelineTask timelineTask = this.task;

        int titleResource = 0;
        int contentResource = 0;
        String title = null;
        String content = null;

        // Mask 3 covers bit 1 from setTask and bit 2 from invalidateAll, so either one re-resolves
        // both strings.
        long dirtyFlagsTimelineTask = dirtyFlags & 3;

        if (dirtyFlagsTimelineTask != 0) {
            if (timelineTask != null) {
                // Get resource ids.
                titleResource = timelineTask.contentRes;
                // Despite the local names, titleView2 ends up with the string for contentRes and
                // titleView with the string for nameRes.
                contentResource = timelineTask.nameRes;
            }

            // Resolve the strings.
            content = getRoot().getContext().getString(titleResource);
            title = getRoot().getContext().getString(contentResource);
        }

        if (dirtyFlagsTimelineTask != 0) {
            // Set strings.
            TextViewBindingAdapter.setText(this.titleView2, content);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTask(TimelineTask data) {
        this.task = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 7 is the property id passed to observers; TimelineWelcomeBinding notifies the same id
        // for setSection.
        notifyPropertyChanged(7);
        requestRebind();
    }

}
