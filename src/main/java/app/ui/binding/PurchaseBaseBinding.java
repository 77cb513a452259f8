/*
 * Base data binding for a purchase screen; it passes the binding component, root and local field
 * count up to ViewDataBinding. DEFAULT_ID is fixed at 0 in the static block. setViewModel is
 * abstract, so each concrete binding decides how a PurchaseViewModel is stored and rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.purchase.PurchaseViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Base for a purchase screen binding. Of the views passed in, it exposes arrowIcon. The view model
 * arrives through setViewModel.
 */
public abstract class PurchaseBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * Public and not final; this class never writes it.
     */
    public PurchaseViewModel viewModel;

    public final ImageView arrowIcon;

    static {
        DEFAULT_ID = 0;
    }

    public PurchaseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowIcon, ImageView startView, ImageView endView, MaruTextView titleText,
            MaruTextView messageText, ImageView iconView, LottieAnimationView congraus, MaruTextView text1, MaruTextView email) {
        super(_bindingComponent, _root, _localFieldCount);

        this.arrowIcon = arrowIcon;
    }

    public abstract void setViewModel(PurchaseViewModel ViewModel);

}
