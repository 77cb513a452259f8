/*
 * Fills a card from a TimelineItem with a title formatted from the section's day count and a
 * container holding one TimelineTaskView per task. setSection stores the section and sets dirty
 * bit 1, invalidateAll sets bit 4, and executeBindings acts when either bit is set, rebuilding the
 * whole task list each time it runs. Each row receives its task through the row's own binding.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.timeline.TimelineItem;
import app.ui.timeline.TimelineTask;
import app.ui.timeline.TimelineViewModel;
import app.ui.main.screen.widget.TimelineTaskView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.util.List;

public class TimelineWelcomeBinding extends AbstractCardBinding {

    /**
     * Passed to mapBindings so that the view with id timeline_task_parent lands at index 3, which
     * is the CardView handed to the base class.
     */
    public static final SparseIntArray timelineIndexes = new SparseIntArray();
    static {
        timelineIndexes.put(R.id.timeline_task_parent, 3);
    }
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public TimelineWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, timelineIndexes));
    }

    // Receives the views mapped once from the layout.
    private TimelineWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaruTextView) bindings[1],
                (LinearLayout) bindings[2],
                (CardView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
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

        TimelineItem section = this.section;

        List<TimelineTask> tasks = null;
        int days = 0;
        String remain = null;

        // Mask 5 covers bit 1 from setSection and bit 4 from invalidateAll.
        long dirtyFlagsOrder = dirtyFlags & 5;
        if (dirtyFlagsOrder != 0) {
            // With a null section, tasks stays null and days stays 0, so the title is still
            // formatted, with 0, and the container is only emptied. For days = 3 the format
            // argument is Integer 3.
            if (section != null) {
                tasks = section.tasks;
                days = section.days;
            }
            remain = title.getResources().getString(R.string.home_welcome_card_remain, Integer.valueOf(days));
        }

        if (dirtyFlagsOrder != 0) {
            // Set text.
            TextViewBindingAdapter.setText(this.title, remain);

            // Add timeline task list.
            LinearLayout view = this.container;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // Clearing first keeps repeated passes from stacking duplicate rows, so the container
            // holds only the rows for the current section's tasks.
            view.removeAllViews();
            if (tasks != null) {
                for (TimelineTask timelineTask : tasks) {
                    Context context = view.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    TimelineTaskView timelineTaskView = new TimelineTaskView(context, null, 0, 6);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineTask, "timelineTask");
                    TimelineTaskBindingBase timelineTaskBindingBase = timelineTaskView.binding;
                    // A row whose binding is null is still added, just without its task.
                    if (timelineTaskBindingBase != null) {
                        timelineTaskBindingBase.setTask(timelineTask);
                    }
                    view.addView(timelineTaskView);
                }
            }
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 7 is the property id reported to observers after the section is stored.
     */
    @Override
    public void setSection(TimelineItem section) {
        this.section = section;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setItem(TimelineViewModel item) {

    }

}
