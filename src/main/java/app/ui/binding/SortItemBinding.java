/*
 * Declares the row binding for the sort screen. It holds four view references that are fixed at
 * construction, plus task and viewModel fields that subclasses fill through the abstract setters
 * before a rebind reads them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Holds the views of one sortable task row, plus the Task and the SortViewModel that holds the
 * selection.
 */
public abstract class SortItemBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;
    public final ImageView iconView;
    public final ConstraintLayout itemLayout;
    /**
     * This field is not final, so it stays null until setTask assigns it. The subclass reads it
     * both when binding and at click time.
     */
    public Task task;
    public final ImageView sortIcon;
    public final MaruTextView taskText;
    public SortViewModel viewModel;

    /**
     * The order must match the casts in SortItemBindingImpl, where bindings[3] becomes iconView
     * and bindings[1] becomes sortIcon.
     */
    public SortItemBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, MaruTextView maruTextView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.itemLayout = constraintLayout;
        this.sortIcon = imageView2;
        this.taskText = maruTextView;
    }

    public abstract void setTask(Task task2);

    public abstract void setViewModel(SortViewModel sortViewModel);
}
