/*
 * A LifecycleFrameLayout that inflates timeline_view into itself when built and keeps the binding
 * as a public field for callers to fill.
 */
package app.ui.main.screen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.TimelineTaskBindingBase;
import app.ui.widget.LifecycleFrameLayout;
import dev.lordeza.maru.R;

/**
 * One task of a timeline card (the timeline_view layout).
 * The last constructor argument is the defaults mask its callers pass (6: no style), unused.
 */
public class TimelineTaskView extends LifecycleFrameLayout {

    public final TimelineTaskBindingBase binding;

    public TimelineTaskView(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated layout as this view's child at once, so no addView
        // follows.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.timeline_view, this, true);
    }
}
