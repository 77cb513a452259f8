package dev.lordeza.maru.view.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.app.AppOpsManagerCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import f.l.a.a;

import app.ui.binding.PagerBinding;
import app.shared.core.ui.onboard.OnboardBackPressedCallback;
import app.shared.core.ui.onboard.OnboardPageHandler;
import app.shared.core.ui.onboard.OnboardPageObserver;
import app.shared.core.ui.onboard.OnboardViewModel;
import app.shared.core.ui.onboard.page.OnboardPagerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Extends Fragment directly rather than BaseFragment, so getViewModel() here is a plain method,
 * not an override.
 */
public final class OnboardFragment extends Fragment {

    public final Lazy viewModel;

    public PagerBinding binding;
    public Map<Integer, View> viewCache;
    public static final int TYPE = 0;

    public OnboardFragment() {
        // The layout id also goes to Fragment's constructor, yet R inflates onboard_fragment
        // itself through data binding and returns that root.
        super(dev.lordeza.maru.R.layout.onboard_fragment);
        this.viewCache = new LinkedHashMap<>();
        this.viewModel = AppOpsManagerCompat.p(
                this,
                Reflection.a(OnboardViewModel.class),
                new OnboardFragmentViewModelStore(new OnboardFragmentOwner(this)),
                null);
    }

    public final OnboardViewModel getViewModel() {
        return (OnboardViewModel) this.viewModel.getValue();
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        int dataBindingVersion = PagerBinding.DATA_BINDING_VERSION;
        DataBindingComponent defaultComponent = DataBindingUtil.a;
        PagerBinding inflated = (PagerBinding) ViewDataBinding.h(inflater, dev.lordeza.maru.R.layout.onboard_fragment,
                container,
                false,
                null);
        Intrinsics.e(inflated, "inflate(\n            inf\u2026          false\n        )");
        inflated.setViewModel(getViewModel());

        this.binding = inflated;

        if (this.binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        return inflated.k_3;
    }

    @Override
    public void i0(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");

        // binding is re-read and null-checked before each of the three uses below.
        PagerBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        viewBinding.s(C());
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.k("binding");
            throw null;
        }

        // The pager adapter is created with the FragmentManager from n() and set before the dots
        // indicator is attached. That way the indicator is given a pager that already has its
        // adapter.
        ViewPager pager = viewBinding.onboardPager;
        FragmentManager fragmentManager = this.n();
        Intrinsics.e(fragmentManager, "childFragmentManager");
        pager.setAdapter(new OnboardPagerAdapter(fragmentManager));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.k("binding");
            throw null;
        }

        a indicator = viewBinding.dotsIndicator;
        ViewPager onboardPager = viewBinding.onboardPager;
        Intrinsics.e(onboardPager, "binding.onboardPager");
        indicator.setViewPager(onboardPager);

        OnBackPressedDispatcher dispatcher = l0().v;
        Intrinsics.e(dispatcher, "requireActivity().onBackPressedDispatcher");
        // The callback receives this fragment and is handed over together with the dispatcher and
        // the LifecycleOwner from C().
        c.a.b.a.a.a(dispatcher, C(), false, new OnboardBackPressedCallback(this), 2);
        LiveData currentPage = this.getViewModel().currentPage;
        LifecycleOwner owner = C();
        // The page handler holds this fragment. A new handler and observer are made on every i0
        // call.
        OnboardPageHandler pageHandler = new OnboardPageHandler(this);
        currentPage.f(owner, new OnboardPageObserver(pageHandler));

    }

    @Override
    public void T() {
        // the base implementation only records that the callback was called
        S = true;
        this.viewCache.clear();
    }

}
