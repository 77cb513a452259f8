/*
 * Inflates transaction_view into itself in the constructor and exposes the binding. As a
 * LifecycleFrameLayout, it can serve as that binding's lifecycle owner, active only while attached
 * to a window.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.TaskDetailBinding;

import dev.lordeza.maru.R;

/**
 * One paid task of the home summary card: its name and amount (the transaction_view layout).
 * The last constructor argument is the defaults mask its callers pass (6: no style), unused.
 */
public class TaskDetailView extends LifecycleFrameLayout {

    public final TaskDetailBinding binding;

    public TaskDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout as this frame's child and returns its binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.transaction_view, this, true);
    }
}
