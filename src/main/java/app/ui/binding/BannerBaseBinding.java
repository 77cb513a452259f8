/*
 * Abstract data-binding base for a layout driven by a BaseViewModel. It exposes the model as a
 * public field and leaves setViewModel for a concrete binding to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseViewModel;

public abstract class BannerBaseBinding extends ViewDataBinding {

    public static final int sLayoutId;

    public BaseViewModel viewModel;

    static {
        sLayoutId = 0;
    }

    public BannerBaseBinding(Object component, View view, int n) {
        super(component, view, n);
    }

    public abstract void setViewModel(@Nullable final BaseViewModel baseViewModel);
}
