/*
 * Shows the notification screen by inflating notification_fragment through data binding and
 * binding it to a NotificationViewModel. The view model comes from a Lazy that reaches this
 * fragment's own ViewModelStore through NotificationFragmentOwner and
 * NotificationFragmentViewModelStore. onCreateView must run first: it stores the binding that
 * onViewCreated then needs. onViewCreated sets the view's lifecycle owner on the binding and
 * subscribes handler-backed observers to the model's loading, error and done LiveData. viewCache
 * is cleared both in onDestroyView and through clearViewCache.
 */
package dev.lordeza.maru.view.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.ui.screen.notification.NotificationViewModel;
import app.ui.binding.NotificationFragmentBaseBinding;
import app.shared.core.ui.notification.NotificationDoneHandler;
import app.shared.core.ui.notification.NotificationDoneObserver;
import app.shared.core.ui.notification.NotificationErrorHandler;
import app.shared.core.ui.notification.NotificationErrorObserver;
import app.shared.core.ui.notification.NotificationLoadingHandler;
import app.shared.core.ui.notification.NotificationLoadingObserver;

import dev.lordeza.maru.view.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NotificationFragment extends BaseFragment {

    public static final int TYPE = 0;

    /**
     * The first getValue() fetches or creates the NotificationViewModel in this fragment's store,
     * and later calls return that same object.
     */
    public final Lazy viewModel;

    /**
     * Assigned in onCreateView and stays set after onDestroyView until the next onCreateView
     * replaces it.
     */
    public NotificationFragmentBaseBinding binding;

    public Map<Integer, View> viewCache;

    public NotificationFragment() {
        this.viewCache = new LinkedHashMap<>();
        NotificationFragmentOwner owner = new NotificationFragmentOwner(this);
        // A null factory producer makes createViewModelLazy use the fragment's default
        // ViewModelProvider factory, so nothing has to be injected before the first access.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new NotificationFragmentViewModelStore(owner), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutIndex = NotificationFragmentBaseBinding.NONE;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; the last argument passes no DataBindingComponent.
        NotificationFragmentBaseBinding inflated = (NotificationFragmentBaseBinding) ViewDataBinding.inflateInternal(inflater, dev.lordeza.maru.R.layout.notification_fragment,
                        container,
                        false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026          false\n        )");
        // Binds the same NotificationViewModel instance that onViewCreated later reads loadingState,
        // errorState and doneState from.
        inflated.setSettingsViewModel(getViewModel());
        this.binding = inflated;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated relies on onCreateView having assigned binding first. A null binding ends in a throw rather than
        // a silent skip.
        NotificationFragmentBaseBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // With a lifecycle owner set, LiveData expressions in the layout update while the view is
        // active and stop when it is destroyed.
        viewBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Each of the three LiveData fields gets its own observer wrapping a shared handler
        // INSTANCE, all tied to the view's LifecycleOwner.
        LiveData loadingState = this.getViewModel().loadingState;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        NotificationLoadingHandler loadingHandler = NotificationLoadingHandler.INSTANCE;
        // Because each observer is tied to getViewLifecycleOwner(), LiveData removes it when the
        // view is destroyed, so a recreated view does not stack extra observers.
        loadingState.observe(loadingOwner, new NotificationLoadingObserver(loadingHandler));
        LiveData errorState = this.getViewModel().errorState;
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        NotificationErrorHandler errorHandler = NotificationErrorHandler.INSTANCE;
        errorState.observe(errorOwner, new NotificationErrorObserver(errorHandler));
        LiveData doneState = this.getViewModel().doneState;
        LifecycleOwner doneOwner = getViewLifecycleOwner();
        NotificationDoneHandler doneHandler = NotificationDoneHandler.INSTANCE;
        doneState.observe(doneOwner, new NotificationDoneObserver(doneHandler));
    }

    /**
     * Narrows the return type to NotificationViewModel so onViewCreated can read its LiveData
     * fields directly; every call goes through the same Lazy.
     */
    @Override
    public NotificationViewModel getViewModel() {
        return (NotificationViewModel) this.viewModel.getValue();
    }

    /**
     * Empties the same map that onDestroyView clears.
     */
    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public Class<?> getScreenClass() {
        return NotificationFragment.class;
    }

}
