/*
 * Abstract binding base for a layout that shows a count in a text view; it holds that text view
 * and the current count, and leaves setCount to the concrete binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class CountBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MaruTextView countText;
    public Integer count;

    static {
        DEFAULT_VALUE = 0;
    }

    public CountBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LottieAnimationView notFoundAnimation,
            MaruTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
    }

    public abstract void setCount(Integer Count);
}
