/*
 * Stores view references fixed at construction, plus a view model slot filled later. The
 * subclass's bindings read these fields whenever they run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tasks.TasksViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.custom.RotateSelectionView;

/**
 * Holds the three rotate pickers, the icon, the list and the container for a
 * TasksViewModel. The subclass sets mViewModel through setViewModel.
 */
public abstract class RotateSelectionBase extends ViewDataBinding {
    public final RotateSelectionView hourRotateView;
    public final FrameLayout rotateContainer;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final RotateSelectionView minuteRotateView;
    public final RotateSelectionView secondRotateView;

    /**
     * The only field not fixed at construction. It stays null until setViewModel is called, so
     * binding code reading it must allow for null.
     */
    public TasksViewModel mViewModel;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, and keeps the
     * view arguments in final fields.
     */
    public RotateSelectionBase(Object _bindingComponent, View _root, int _localFieldCount, RotateSelectionView hourRotateView, FrameLayout rotateContainer, ImageView iconView, RecyclerView recyclerView, RotateSelectionView minuteRotateView, MaruTextView titleView, RotateSelectionView secondRotateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourRotateView = hourRotateView;
        this.rotateContainer = rotateContainer;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.minuteRotateView = minuteRotateView;
        this.secondRotateView = secondRotateView;
    }

    /**
     * Implementations take the model, which may be null. In the other bindings shown, setViewModel
     * also marks a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(TasksViewModel ViewModel);

    public static final int NO_VALUE = 0;

}
