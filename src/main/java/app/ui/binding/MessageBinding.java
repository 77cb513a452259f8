/*
 * Abstract data-binding base for a message layout. It keeps the content view passed to its
 * constructor, plus a BaseViewModel slot that a concrete subclass fills through setViewModel
 * before binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.base.BaseViewModel;

public abstract class MessageBinding extends ViewDataBinding {
    public BaseViewModel mViewModel;
    public final View contentView;

    public MessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaruTextView descText
        , TextView titleText
        , LottieAnimationView animationView
        , View contentView
        , TextView dayText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(BaseViewModel viewModel);
}
