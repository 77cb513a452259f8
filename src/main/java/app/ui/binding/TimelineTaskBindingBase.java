/*
 * Abstract base for a binding with one MaruTextView, titleView, fixed at construction, and a
 * TimelineTask in task. Subclasses store the task through setTask, which TimelineWelcomeBinding
 * calls on each task row's binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.timeline.TimelineTask;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class TimelineTaskBindingBase extends ViewDataBinding {

    public TimelineTaskBindingBase(Object bindingComponent, View view, int fieldCount, MaruTextView maruTextView) {
        super(bindingComponent, view, fieldCount);
        this.titleView = maruTextView;
    }

    public final MaruTextView titleView;

    public TimelineTask task;

    public abstract void setTask(TimelineTask data);

}
