/*
 * Abstract data-binding holder that keeps a single VerticalTextView for its subclass; it declares
 * no bindable variables, so whatever it shows comes from the concrete binding's fixed expressions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.view.custom.VerticalTextView;

public abstract class AbstractVerticalTextBinding extends ViewDataBinding {

    @NonNull
    public final VerticalTextView verticalText;

    public AbstractVerticalTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       VerticalTextView verticalText, ImageView rotateSelectionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verticalText = verticalText;
    }

}
