/*
 * Inflates empty_transaction_view into itself in the constructor and keeps the binding. The
 * lifecycle it inherits from LifecycleFrameLayout lets that binding observe data only while the
 * view is attached.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.EmptyStateBinding;

import dev.lordeza.maru.R;

/**
 * Stands in the home summary card's list when no task is left to pay (the
 * empty_transaction_view layout).
 * The last constructor argument is the defaults mask its callers pass (6: no style), unused.
 */
public class TaskEmptyView extends LifecycleFrameLayout {

    public final EmptyStateBinding binding;

    public TaskEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass constructor has put the lifecycle at CREATED.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.empty_transaction_view, this, true);
    }
}
