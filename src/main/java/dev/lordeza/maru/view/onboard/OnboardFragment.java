/*
 * Runs the onboarding pager screen. onCreateView inflates onboard_fragment through data binding,
 * binds an OnboardViewModel taken from this fragment's own ViewModelStore, and stores the binding.
 * onViewCreated depends on that stored binding. It sets a pager adapter built on the child
 * FragmentManager, links the dots indicator to the pager, registers a back-press callback and
 * observes the model's currentPage, all tied to the view's lifecycle.
 */
package dev.lordeza.maru.view.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.onboard.OnboardViewModel;
import app.ui.binding.PagerBinding;
import app.shared.core.ui.onboard.OnboardBackPressedCallback;
import app.shared.core.ui.onboard.OnboardPageHandler;
import app.shared.core.ui.onboard.OnboardPageObserver;
import app.shared.core.ui.onboard.page.OnboardPagerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OnboardFragment extends Fragment {

    /**
     * Created on first getValue() in the store reached through OnboardFragmentOwner and
     * OnboardFragmentViewModelStore; the null factory producer selects the fragment's default
     * factory.
     */
    public final Lazy viewModel;

    /**
     * Assigned in onCreateView; onViewCreated rereads it before each use and throws if it is still
     * null.
     */
    public PagerBinding binding;
    /**
     * Cleared in onDestroyView so nothing in it outlives the view it was taken from.
     */
    public Map<Integer, View> viewCache;
    public static final int TYPE = 0;

    public OnboardFragment() {
        // The layout id also goes to Fragment's constructor, yet onCreateView inflates onboard_fragment
        // itself through data binding and returns that root.
        super(dev.lordeza.maru.R.layout.onboard_fragment);
        this.viewCache = new LinkedHashMap<>();
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(OnboardViewModel.class),
                new OnboardFragmentViewModelStore(new OnboardFragmentOwner(this)),
                null);
    }

    /**
     * Every call reads the same Lazy, so the layout and the currentPage observer share one
     * OnboardViewModel instance.
     */
    public final OnboardViewModel getViewModel() {
        return (OnboardViewModel) this.viewModel.getValue();
    }

    /**
     * Inflating with attachToParent false leaves it to the fragment framework to add the returned
     * root to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int dataBindingVersion = PagerBinding.DATA_BINDING_VERSION;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        PagerBinding inflated = (PagerBinding) ViewDataBinding.inflateInternal(inflater, dev.lordeza.maru.R.layout.onboard_fragment,
                container,
                false,
                null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026          false\n        )");
        // Binding the view model here lets layout expressions read it once the lifecycle owner is
        // set in onViewCreated.
        inflated.setViewModel(getViewModel());

        this.binding = inflated;

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        PagerBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Uses the view's lifecycle rather than the fragment's, so layout LiveData bindings stop
        // when the view is destroyed even if the fragment stays.
        viewBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The pager adapter is created with the child FragmentManager and set before the dots
        // indicator is attached. That way the indicator is given a pager that already has its
        // adapter.
        ViewPager pager = viewBinding.viewPager;
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        // The adapter is given the child FragmentManager rather than the activity's, scoping the
        // pages it handles to this fragment.
        pager.setAdapter(new OnboardPagerAdapter(fragmentManager));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        DotsIndicator indicator = viewBinding.dotsIndicator;
        ViewPager onboardPager = viewBinding.viewPager;
        // The indicator needs a non-null pager; this check throws early if the binding lacks one.
        Intrinsics.checkNotNullExpressionValue(onboardPager, "binding.viewPager");
        indicator.setViewPager(onboardPager);

        // requireActivity() throws if the fragment is not attached, which cannot happen during
        // onViewCreated.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "requireActivity().onBackPressedDispatcher");
        // The callback receives this fragment and is handed over together with the dispatcher and
        // the view's LifecycleOwner; the callback starts enabled.
        OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, new OnboardBackPressedCallback(this));
        LiveData currentPage = this.getViewModel().currentPage;
        LifecycleOwner owner = getViewLifecycleOwner();
        // The page handler holds this fragment. A new handler and observer are made on every onViewCreated
        // call.
        OnboardPageHandler pageHandler = new OnboardPageHandler(this);
        // Tying the observer to the view lifecycle means LiveData removes it on view destruction,
        // so the new observer made on the next onViewCreated does not add to an old one.
        currentPage.observe(owner, new OnboardPageObserver(pageHandler));

    }

    /**
     * Only clears viewCache after the base call; the back-press callback and the page observer are
     * released with the view lifecycle they were registered under.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

}
