/*
 * Base for the empty-state binding. It forwards the component, root and field count to
 * ViewDataBinding and keeps neither view it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class EmptyStateBindingBase extends ViewDataBinding {

    public EmptyStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView emptyImage, MaruTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
