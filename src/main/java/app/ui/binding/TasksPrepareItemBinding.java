/*
 * Declares a task item binding with four views fixed at construction. task, completed and
 * viewModel are public and mutable; a subclass's setters assign them, and its rebinds and clicks
 * read them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.tasks.TasksViewModel;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Base for a task item binding. task, completed and viewModel stay null until their setters
 * assign them.
 */
public abstract class TasksPrepareItemBinding extends ViewDataBinding {

    /**
     * Assigned once in the static block and never changed.
     */
    public static final int DEFAULT_ID;

    public TaskDetail task;
    /**
     * Boxed, so null is possible until setCompleted runs.
     */
    public Boolean completed;
    public TasksViewModel viewModel;

    public final View statusView;

    public final ImageView iconView;

    public final MaruTextView dateText;

    public final CardView cardView;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * statusView is typed as a plain View, so any view type may fill that slot.
     */
    public TasksPrepareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View statusView, ImageView iconView, MaruTextView dateText, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.statusView = statusView;

        this.iconView = iconView;

        this.dateText = dateText;

        this.cardView = cardView;
    }

    public abstract void setCompleted(Boolean Completed);


    public abstract void setTask(TaskDetail Task);
    public abstract void setViewModel(TasksViewModel ViewModel);

}
