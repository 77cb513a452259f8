package dev.lordeza.maru.view.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.AppOpsManagerCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.SettingsBaseBinding;
import app.shared.core.ui.notification.NotificationDoneHandler;
import app.shared.core.ui.notification.NotificationDoneObserver;
import app.shared.core.ui.notification.NotificationErrorHandler;
import app.shared.core.ui.notification.NotificationErrorObserver;
import app.shared.core.ui.notification.NotificationLoadingHandler;
import app.shared.core.ui.notification.NotificationLoadingObserver;
import app.shared.core.ui.notification.NotificationViewModel;

import dev.lordeza.maru.view.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NotificationFragment extends BaseFragment {

    public static final int TYPE = 0;

    public final Lazy viewModel;

    public SettingsBaseBinding binding;

    public Map<Integer, View> viewCache;

    public NotificationFragment() {
        this.viewCache = new LinkedHashMap<>();
        NotificationFragmentOwner owner = new NotificationFragmentOwner(this);
        // Unlike NoticeFragment, no factory producer is passed here.
        viewModel = AppOpsManagerCompat.p(this, Reflection.a(NotificationViewModel.class), new NotificationFragmentViewModelStore(owner), null);
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        int layoutIndex = SettingsBaseBinding.layoutIndex;
        DataBindingComponent defaultComponent = DataBindingUtil.a;
        SettingsBaseBinding inflated = (SettingsBaseBinding) ViewDataBinding.h(inflater, dev.lordeza.maru.R.layout.notification_fragment,
                        container,
                        false, null);
        Intrinsics.e(inflated, "inflate(\n            inf\u2026          false\n        )");
        // Binds the same NotificationViewModel instance that i0 later reads loadingState,
        // errorState and doneState from.
        inflated.setSettingsViewModel(getViewModel());
        this.binding = inflated;
        if (this.binding == null) {
            Intrinsics.k("binding");
            throw null;
        }

        return inflated.k_3;
    }

    @Override
    public void T() {
        // Unlike NoticeFragment, nothing in the binding is detached before the base call.
        super.T();
        this.viewCache.clear();
    }

    @Override
    public void i0(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.i0(view, savedInstanceState);
        // i0 relies on R having assigned binding first. A null binding ends in a throw rather than
        // a silent skip.
        SettingsBaseBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.k("binding");
            throw null;
        }

        viewBinding.s(C());
        // Each of the three LiveData fields gets its own observer wrapping a shared handler
        // INSTANCE, all tied to the LifecycleOwner from C().
        LiveData loadingState = this.getViewModel().loadingState;
        LifecycleOwner loadingOwner = C();
        NotificationLoadingHandler loadingHandler = NotificationLoadingHandler.INSTANCE;
        loadingState.f(loadingOwner, new NotificationLoadingObserver(loadingHandler));
        LiveData errorState = this.getViewModel().errorState;
        LifecycleOwner errorOwner = C();
        NotificationErrorHandler errorHandler = NotificationErrorHandler.INSTANCE;
        errorState.f(errorOwner, new NotificationErrorObserver(errorHandler));
        LiveData doneState = this.getViewModel().doneState;
        LifecycleOwner doneOwner = C();
        NotificationDoneHandler doneHandler = NotificationDoneHandler.INSTANCE;
        doneState.f(doneOwner, new NotificationDoneObserver(doneHandler));
    }

    @Override
    public NotificationViewModel getViewModel() {
        return (NotificationViewModel) this.viewModel.getValue();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public Class<?> getScreenClass() {
        return NotificationFragment.class;
    }

}
