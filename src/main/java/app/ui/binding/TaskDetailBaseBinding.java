/*
 * Abstract data-binding base for a task detail card with a pie chart. It takes eleven views from a
 * concrete binding and holds the text views and chart that binding writes to as final fields. It
 * also declares setters for the task detail, the view model and the selection flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.tasks.TasksViewModel;

/**
 * Base binding for a task detail view with a pie chart. Subclasses bind taskDetail, taskViewModel
 * and taskSelected.
 */
public abstract class TaskDetailBaseBinding extends ViewDataBinding {

    public static final int sLayoutId;

    /**
     * The task shown by the card, which the setter signature allows to be null.
     */
    public TaskDetail taskDetail;

    public TasksViewModel taskViewModel;

    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean taskSelected;

    @NonNull
    public final MaruTextView accountsText;

    @NonNull
    public final MaruTextView moneyText;

    @NonNull
    public final PieChart progressChart;

    @NonNull
    public final MaruTextView remainText;

    @NonNull
    public final MaruTextView titleText;

    static {
        sLayoutId = 0;
    }

    /**
     * Receives the views a concrete binding looked up, in this parameter order, and stores the
     * chart and four of the text views in the fields above.
     */
    public TaskDetailBaseBinding(
        Object component,
        View root,
        int n,
        MaruTextView titleText,
        ImageView iconIncomeImage,
        MaruTextView descText,
        PieChart progressChart,
        ImageView iconRemainImage,
        MaruTextView moneyText,
        ImageView iconAccountImage,
        MaruTextView remainText,
        MaruTextView accountsText,
        ImageView iconSpendImage,
        MaruTextView amountText
    ) {
        super(component, root, n);
        this.titleText = descText;
        this.progressChart = progressChart;
        this.moneyText = moneyText;
        this.remainText = remainText;
        this.accountsText = amountText;
    }

    public abstract void setTaskDetail(@Nullable final TaskDetail task);

    public abstract void setTaskViewModel(@Nullable final TasksViewModel rotateSelectionViewModel);

    public abstract void setSelected(@Nullable final Boolean b);
}
