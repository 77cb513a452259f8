/*
 * Hosts swipeable present pages. onCreateView inflates the present layout, binds the lazily
 * created PageDescriptionViewModel and keeps the binding. onViewCreated then gives the binding's
 * ViewPager a PresentPagerAdapter and registers PresentBackPressedCallback with the activity's
 * back dispatcher. No factory producer is passed, so the default factory builds the view model in
 * the store that ViewModelStoreProvider gets from this fragment through FragmentOwnerProvider.
 */
package dev.lordeza.maru.view.present;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ViewPagerBase;
import app.present.PageDescriptionViewModel;
import app.ui.main.view.present.PresentBackPressedCallback;
import app.ui.main.view.present.PresentPagerAdapter;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.base.BaseFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/** 禮物頁面，透過 {@link ViewPager} 以滑動的方式切換內容。 */
public final class PresentFragment extends BaseFragment {

    /** View 的快取。 */
    public Map<Integer, View> viewCache11 = new LinkedHashMap<>();

    /** 值的類別為 {@link PageDescriptionViewModel}。 */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(PageDescriptionViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    /**
     * Null until onCreateView assigns it; onViewCreated throws if it is still unset.
     */
    public ViewPagerBase binding;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewPagerBase localViewPagerBase = (ViewPagerBase) DataBindingUtil.inflate(inflater,
                R.layout.present_fragment, container, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localViewPagerBase, "inflate(\n            inf…          false\n        )");
        // Calling getViewModel resolves the lazy, so the view model exists before the layout binds
        // to it.
        localViewPagerBase.setViewModel(getViewModel());
        binding = localViewPagerBase;
        if (localViewPagerBase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return localViewPagerBase.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 連結的 View 解除引用後，清空緩存。
        viewCache11.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewDataBinding localViewDataBinding = binding;
        if (localViewDataBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Ties LiveData observation in the layout to the view's lifecycle, so updates stop once
        // the view is destroyed.
        localViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        ViewPagerBase localViewPagerBase = binding;
        if (localViewPagerBase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager localViewPager = localViewPagerBase.viewPager;
        // The child manager makes the page fragments children of this fragment, so they are saved,
        // restored and destroyed with it rather than with the activity.
        FragmentManager localFragmentManager = getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFragmentManager, "childFragmentManager");
        localViewPager.setAdapter(new PresentPagerAdapter(localFragmentManager));
        OnBackPressedDispatcher localOnBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localOnBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // Registered against the view lifecycle, so it is removed when the view is destroyed and a
        // recreated view does not stack a second copy. The true argument starts it enabled, and as
        // the latest registration it runs before callbacks added earlier.
        OnBackPressedDispatcherKt.addCallback(localOnBackPressedDispatcher, getViewLifecycleOwner(), true, new PresentBackPressedCallback(this));
    }

    @Override
    public void clearViewCache() {
        viewCache11.clear();
    }

    @Override
    public Class<?> getScreenClass() {
        return PresentFragment.class;
    }

    @NotNull
    @Override
    public PageDescriptionViewModel getViewModel() {
        // The narrowed return type lets callers use PageDescriptionViewModel without a cast; each
        // call returns the one lazily created instance.
        return (PageDescriptionViewModel) viewModel.getValue();
    }

}
