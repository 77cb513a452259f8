/*
 * Abstract data-binding holder for the more_fragment layout, pairing a root ConstraintLayout and a
 * RecyclerView with a MoreViewModel that a concrete class fills through setViewModel. The static
 * inflate is the entry point that builds the view tree and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.more.MoreViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class AbstractMoreBinding extends ViewDataBinding {

    public static final int NONE;

    public MoreViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView list;

    static {
        NONE = 0;
    }

    public AbstractMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout rootLayout, RecyclerView list, MaruTextView moreTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.list = list;
    }

    public abstract void setViewModel(@Nullable MoreViewModel viewModel);

    /** Inflates more_fragment and binds it. */
    public static AbstractMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal has a generic result that takes this class by inference, so the binding
        // the library creates for more_fragment has to extend it. With attachToRoot false, the
        // parent only lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.more_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
