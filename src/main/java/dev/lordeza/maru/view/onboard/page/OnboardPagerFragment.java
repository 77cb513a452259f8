/*
 * Shows one onboarding page whose animation and two strings are chosen by an integer argument.
 * Dagger injects viewModelFactory, and the lazy viewModel reads it on first use to build an
 * OnboardPagerViewModel in this fragment's own store through OwnerStoreProvider and
 * OwnerFragmentProvider. onCreateView must run first: it inflates the layout, binds the view model
 * and stores the binding. onViewCreated then maps the argument to an OnboardStage, publishes it
 * through requestType and calls updateState with the matching asset and string resources.
 */
package dev.lordeza.maru.view.onboard.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.OnboardPagerFragmentBinding;
import app.onboard.page.OnboardPagerViewModel;
import app.onboard.page.OnboardStage;

import dagger.android.support.DaggerFragment;

import dev.lordeza.maru.R;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 依 {@link OnboardStage} 的類型，透過 {@link OnboardPagerViewModel} 顯示對應的介紹字串與動畫。
 */
public final class OnboardPagerFragment extends DaggerFragment {

    /** View 的快取。 */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * DaggerFragment injects this when the fragment attaches, which is before onCreateView first
     * reads viewModel and so before the factory function below is called.
     */
    @Inject public ViewModelProvider.Factory viewModelFactory;

    /** 目前頁面的介紹類型。 */
    public OnboardStage filterType;

    /** 值的類別為 {@link OnboardPagerViewModel}。 */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(OnboardPagerViewModel.class), new OwnerStoreProvider(new OwnerFragmentProvider(this)),
            new Function0<ViewModelProvider.Factory>() {
                @Override
                @NotNull
                public ViewModelProvider.Factory invoke() {
                    // Reads the field when the lazy first resolves, not when the fragment is
                    // constructed, so the still-null field at construction is never captured.
                    return viewModelFactory;
                }

            });

    /**
     * Null until onCreateView assigns it; onViewCreated throws if it is still unset.
     */
    public OnboardPagerFragmentBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the container only supplies layout parameters and the
        // fragment framework adds the returned root; the null argument selects the default binding
        // component.
        OnboardPagerFragmentBinding localOnboardPagerFragmentBinding = (OnboardPagerFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.onboard_pager_fragment, container, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localOnboardPagerFragmentBinding, "inflate(\n            inf…          false\n        )");
        // The first getValue creates the view model or returns the one already held in this
        // fragment's store, so the layout and onViewCreated share one instance.
        localOnboardPagerFragmentBinding.setViewModel((OnboardPagerViewModel) viewModel.getValue());
        binding = localOnboardPagerFragmentBinding;
        return localOnboardPagerFragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear(); // 連結的 View 解除引用後，清空緩存。
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ViewDataBinding localViewDataBinding = binding;
        if (localViewDataBinding == null) {
            // This call throws when no binding was stored, so the throw after it is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Ties LiveData observation in the layout to the view's lifecycle rather than the
        // fragment's, so updates stop once the view is destroyed.
        localViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        Bundle localBundle = getArguments();
        filterType = OnboardStage.ONBOARD_WELCOME;
        // Bundle.getInt returns 0 for a missing key, so a bundle without onboard_type selects
        // ONBOARD_TASKS; only absent arguments or a value such as 2 keep ONBOARD_WELCOME.
        Integer key = localBundle != null ? localBundle.getInt("onboard_type") : null;
        if (key != null && key == 0)
            filterType = OnboardStage.ONBOARD_TASKS;
        else if (key != null && key == 1)
            filterType = OnboardStage.ONBOARD_ACCOUNT;
        ((OnboardPagerViewModel) viewModel.getValue()).requestType.setValue(filterType);
        // These cases assume OnboardStage declares ONBOARD_TASKS, ONBOARD_ACCOUNT and
        // ONBOARD_WELCOME as ordinals 0, 1 and 2. Reordering the enum swaps the animation and
        // strings. Any further constant hits default and leaves the state unset.
        switch (filterType.ordinal()) {
            // Each case passes an animation asset name, then a content and a subject string
            // resource; onboard_type 1 reaches the account files here.
            case 0:
                ((OnboardPagerViewModel) viewModel.getValue()).updateState("animation_onboard_tasks.json",
                        R.string.onboard_tasks_content, R.string.onboard_tasks_subject);
                return;
            case 1:
                ((OnboardPagerViewModel) viewModel.getValue()).updateState("animation_onboard_account.json",
                        R.string.onboard_account_content, R.string.onboard_account_subject);
                return;
            case 2:
                ((OnboardPagerViewModel) viewModel.getValue()).updateState("animation_onboard_welcome.json",
                        R.string.onboard_welcome_content, R.string.onboard_welcome_subject);
                return;
            default:
                return;
        }
    }

}
