package dev.lordeza.maru.view.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingAdapters;
import app.ui.binding.UnderlineListBaseBinding;
import app.ui.main.decoration.SpaceItemDecoration;
import app.ui.main.view.order.OfficiateListAdapter;
import app.ui.main.view.order.OfficiateViewModel;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.base.BaseFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/** 訂單頁面，以清單顯示內容。 */
public final class OrderFragment extends BaseFragment {

    /** View 的快取。 */
    public Map<Integer, View> viewCache10 = new LinkedHashMap<>();

    /** 值的類別為 {@link OfficiateViewModel}。 */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(OfficiateViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    public UnderlineListBaseBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        UnderlineListBaseBinding localUnderlineListBaseBinding = (UnderlineListBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.order_fragment, container, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localUnderlineListBaseBinding, "inflate(\n            inf…          false\n        )");
        localUnderlineListBaseBinding.setListModel((OfficiateViewModel) viewModel.getValue());
        binding = localUnderlineListBaseBinding;
        return localUnderlineListBaseBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Throws if onCreateView never assigned binding.
        UnderlineListBaseBinding localUnderlineListBaseBinding = binding;
        if (localUnderlineListBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Dropping the adapter before super.onDestroyView detaches the old RecyclerView from it.
        // onViewCreated builds a fresh OfficiateListAdapter for every new view.
        localUnderlineListBaseBinding.recyclerList.setAdapter(null);
        super.onDestroyView();
        viewCache10.clear(); // 連結的 View 解除引用後，清空緩存。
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
        // Binding observers follow the view lifecycle, not the fragment's.
        localViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        UnderlineListBaseBinding localUnderlineListBaseBinding = binding;
        if (localUnderlineListBaseBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView localRecyclerView = localUnderlineListBaseBinding.recyclerList;
        // Index 0 puts this decoration ahead of any others. onViewCreated runs once per view, so
        // each new RecyclerView gets exactly one.
        localRecyclerView.addItemDecoration(new SpaceItemDecoration(BindingAdapters.dp(50)), 0);
        localRecyclerView.setAdapter(new OfficiateListAdapter());
    }

    /**
     * Returns the lazily created view model; the Lazy gives back the same instance on every call.
     */
    @NotNull
    @Override
    public ViewModel getViewModel() {
        return (OfficiateViewModel) viewModel.getValue();
    }

    /**
     * Clears the same map that onDestroyView clears.
     */
    @Override
    public void clearViewCache() {
        viewCache10.clear();
    }

    /**
     * Returns this class directly, so the value does not change in subclasses or proxies.
     */
    @Override
    public Class<?> getScreenClass() {
        return OrderFragment.class;
    }

}
