/*
 * Holds the view handles for a task-detail layout. The constructor keeps the first image view as
 * iconView and the two text views as titleText and valueText. The bound TaskDetail sits in the
 * mutable mTaskDetail field, and setTaskDetail is left abstract for a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class TaskDetailBinding extends ViewDataBinding {
    public final ImageView iconView;
    public TaskDetail mTaskDetail;
    public final MaruTextView titleText;
    public final MaruTextView valueText;

    public TaskDetailBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, MaruTextView maruTextView, MaruTextView maruTextView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.titleText = maruTextView;
        this.valueText = maruTextView2;
    }

    public abstract void setTaskDetail(TaskDetail taskDetail2);
}
