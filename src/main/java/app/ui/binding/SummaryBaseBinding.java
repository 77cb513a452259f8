/*
 * Abstract holder for a summary view. It keeps the root LinearLayout and two bindable variables, a
 * Summary and a HomeViewModel presenter, which a concrete binding sets through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class SummaryBaseBinding extends ViewDataBinding {
    public final static int layoutId;

    static {
        layoutId = 0;
    }

    public final LinearLayout rootLayout;
    /**
     * Both variables are plain mutable fields that subclasses assign in their setters.
     */
    public Summary summary;
    public HomeViewModel presenter;

    protected SummaryBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout, MaruTextView totalAmount) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setSummary(Summary summary);

    public abstract void setPresenter(HomeViewModel presenter);
}
