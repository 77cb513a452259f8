/*
 * Subclasses use this view as the lifecycle owner of their bindings. The registry here only moves
 * between CREATED and STARTED and never reaches RESUMED or DESTROYED. A detached view therefore
 * keeps its observers, but they get no updates until the view is attached again.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A frame that is the lifecycle owner of the binding it holds: started while attached to a
 * window, so the binding observes its LiveData only while the view is shown.
 */
public abstract class LifecycleFrameLayout extends FrameLayout implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public LifecycleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor, so observers added before the first attach stay inactive.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Lowered before super, so observers stop while the view is still attached.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onDetachedFromWindow();
    }
}
