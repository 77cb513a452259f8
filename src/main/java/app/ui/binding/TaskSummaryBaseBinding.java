/*
 * Declares a task summary row binding. Seven view references are fixed at construction, while
 * task, completed and mViewModel are open fields that the subclass sets through the three abstract
 * setters and reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.tasks.TasksViewModel;

/**
 * Holds one task row, bound to a TaskDetail, a completion flag and a view model.
 */
public abstract class TaskSummaryBaseBinding extends ViewDataBinding {
    /**
     * ZERO is assigned in the static block instead of at its declaration, and it stays 0.
     */
    public static final int ZERO;
    public TasksViewModel mViewModel;
    /**
     * This is a boxed Boolean, so null is a possible state before setCompleted runs, and code that
     * reads it must not unbox it blindly.
     */
    public Boolean completed;
    public TaskDetail task;
    public final MaruTextView amountText;
    public final MaruTextView dateText;
    public final MaruTextView descText;
    public final MaruTextView statusText;
    public final MaruTextView titleText;
    public final ImageView iconImage;
    public final RoundCornerProgressBar progressBar;

    static {
        ZERO = 0;
    }

    /**
     * Only titleText, descText, iconImage, amountText, progressBar, dateText and statusText are
     * kept as fields. Many arguments share a type, so a wrong order compiles but fills the fields
     * from the wrong views.
     */
    public TaskSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaruTextView strDate
        , ImageView headerImage
        , MaruTextView titleText
        , MaruTextView descText
        , ImageView iconImage
        , ImageView cardContainer
        , MaruTextView amountText
        , RoundCornerProgressBar progressBar
        , MaruTextView titleTextRight
        , ImageView iconRightImage
        , MaruTextView dateText
        , MaruTextView captionText
        , ImageView fabImage
        , MaruTextView statusText
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observed-field slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.progressBar = progressBar;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public abstract void setCompleted(Boolean completed);

    public abstract void setTask(TaskDetail task);

    public abstract void setViewModel(TasksViewModel viewModel);
}
