package dev.lordeza.maru.view.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.NoticeFragmentBaseBinding;
import app.notice.animation.NoticeAdapter;
import app.notice.animation.NoticeViewModel;

import dev.lordeza.maru.view.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NoticeFragment extends BaseFragment {


    public final Lazy viewModel;

    /**
     * Left null by the constructor and read only inside ViewModelFactoryLambda.invoke(), so it must be
     * assigned before that lambda is invoked.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public NoticeFragmentBaseBinding binding;

    public Map<Integer, View> viewCache;

    public NoticeFragment() {
        this.viewCache = new LinkedHashMap<>();
        Function0 factoryProducer = new ViewModelFactoryLambda();
        NoticeFragmentOwner owner = new NoticeFragmentOwner(this);
        // The view model is held as a Lazy and read through getValue() in both onCreateView and
        // getViewModel().
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(NoticeViewModel.class),
                new NoticeFragmentViewModelStore(owner),
                factoryProducer
        );
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int defaultValue = NoticeFragmentBaseBinding.DEFAULT_VALUE;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        NoticeFragmentBaseBinding inflated = (NoticeFragmentBaseBinding) ViewDataBinding.inflateInternal(inflater, dev.lordeza.maru.R.layout.notice_fragment,
                container,
                false,
                null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026          false\n        )");
        // The binding's list state is the same NoticeViewModel instance that getViewModel()
        // returns.
        inflated.setListState((NoticeViewModel) this.viewModel.getValue());
        // Kept so that onDestroyView and onViewCreated can reach the RecyclerView. Both throw instead of going on if it
        // is still null.
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        NoticeFragmentBaseBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Detaching the adapter before the base call lets it drop its link to this RecyclerView.
        // onViewCreated installs a new NoticeAdapter each time.
        viewBinding.recyclerView.setAdapter(null);
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        NoticeFragmentBaseBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // binding is re-read from the field and re-checked before every use.
        viewBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.recyclerView.setAdapter(new NoticeAdapter());
    }

    @Override
    public ViewModel getViewModel() {
        // Returns the same lazily created instance that onCreateView bound to the layout.
        return (NoticeViewModel) this.viewModel.getValue();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public Class<?> getScreenClass() {
        return NoticeFragment.class;
    }

    /**
     * Supplies the injected view model factory, failing if it was never set.
     */
    final class ViewModelFactoryLambda extends Lambda implements Function0 {
        public ViewModelFactoryLambda() {
            super(0);
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = NoticeFragment.this.viewModelFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            }

            return factory;
        }
    }
}
