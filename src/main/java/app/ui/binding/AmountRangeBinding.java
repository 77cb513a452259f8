/*
 * Abstract data-binding base that holds four layout variables (the selected landmark item, the
 * filter mode and a maximum and minimum amount), each with an abstract setter for a subclass to
 * implement. inflate builds the binding by handing inflation to ViewDataBinding.inflateInternal
 * with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.landmark.FilterMode;
import app.landmark.LandmarkViewModel;

import dev.lordeza.maru.R;

public abstract class AmountRangeBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public LandmarkViewModel selectedItem;
    public FilterMode filterMode;
    public Double maxAmount;
    public Double minAmount;

    static {
        DEFAULT_ID = 0;
    }

    public AmountRangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFilterMode(FilterMode FilterMode);

    public abstract void setMaxAmount(Double MaxAmount);
    public abstract void setMinAmount(Double MinAmount);
    public abstract void setSelectedItem(LandmarkViewModel SelectedItem);

    /** Inflates landmark_pager_fragment and binds it. */
    public static AmountRangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result comes back as AmountRangeBinding through the generic return type of
        // inflateInternal, and attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.landmark_pager_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
