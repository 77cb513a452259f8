/*
 * Binds a task row's icon and name from the TaskDetail's inner Task and routes card clicks to the
 * view model's onTaskClick. Setters store a value, OR in a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, then rebinds only for a new task or
 * the initial bind. The task name is written into dateText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.ui.tasks.TasksViewModel;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Task row binding. Dirty bits are 1 task, 2 completed, 4 viewModel and 8 the initial bind.
 */
public class TasksPrepareItemBindingImpl extends TasksPrepareItemBinding implements ClickListener.ClickHandler {
    /**
     * Maps tasks_divider to slot 3, which the constructor passes up as statusView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tasks_divider, 3);
    }

    public final View.OnClickListener clickListener;
    /**
     * -1 marks every bit as pending at construction until invalidateAll resets the flags to 8.
     */
    public long dirtyFlags = -1L;

    public TasksPrepareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bindings slots: 0 card, 1 check icon, 2 title, 3 the divider mapped from
        // tasks_divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TasksPrepareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (ImageView) bindings[1],
                (MaruTextView) bindings[2],
                (CardView) bindings[0]);
        // Tags are cleared only on the three bound views, and the divider in statusView keeps its
        // tag.
        iconView.setTag(null);
        dateText.setTag(null);
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener instance serves the binding's whole lifetime and is attached to the card on
        // the initial bind.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // Task and completed are read at click time and may be null. They are passed through
        // unchanged.
        TaskDetail item = this.task;
        TasksViewModel selectWholeTypeViewModel = this.viewModel;
        Boolean completed = this.completed;
        // Without a view model, a click does nothing.
        boolean hasViewModel = selectWholeTypeViewModel != null;
        if (hasViewModel) {
            selectWholeTypeViewModel.onTaskClick(item, completed);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once after the flags are cleared, so this pass uses one task even if setTask runs
        // meanwhile.
        TaskDetail item = this.task;
        String itemIcon = null;
        String itemTitle = null;
        // Mask 9 is task (1) plus the initial bind (8). Completed and viewModel changes do not
        // redraw the row.
        if ((dirtyFlags & 9L) != 0L) {
            // read task != null
            boolean taskJavaLangObjectNull = item != null;
            // read task.task != null ? task.task : null
            Task taskTask = null;
            if (taskJavaLangObjectNull) {
                // read task.task
                taskTask = item.getTask();
            }

            // A null task or a null inner task leaves icon and title as null, and those nulls are
            // still bound below.
            if (taskTask != null) {
                // read task.task.name
                itemTitle = taskTask.getName();
                // read task.task.iconId
                itemIcon = taskTask.getIconId();
            }
        }
        // Uses the same mask as above, so icon and title are written only in a pass that computed
        // them.
        if ((dirtyFlags & 9L) != 0L) {
            BindingAdapters.bindIcon(this.iconView, itemIcon);
            TextViewBindingAdapter.setText(this.dateText, itemTitle);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 8 is enough because mask 9 covers it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        return false;
    }

    @Override
    public void setTask(TaskDetail task) {
        // The value is assigned before the bit is set, so the next executeBindings reads this
        // task.
        this.task = task;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);

        requestRebind();
    }

    @Override
    public void setCompleted(Boolean completed) {
        this.completed = completed;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setViewModel(TasksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);

        requestRebind();
    }
}
