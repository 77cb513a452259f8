/*
 * Base for the navigator screen binding: it keeps the frame layout that hosts screen content,
 * which the subclass passes in from the views it locates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.lib.SmoothBottomBar;

public abstract class NavigatorBaseBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;

    protected NavigatorBaseBinding(Object bindingComponent, View root, int localFieldCount,
            SmoothBottomBar bottomNavigator, FrameLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
    }
}
