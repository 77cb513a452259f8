/*
 * Hosts the backup screen: it inflates a data-binding layout, gives it a lazily created
 * BackupViewModel, and reacts to that view model's backup-type events. The view model comes from a
 * Lazy whose store is the fragment's own ViewModelStore, reached through FragmentOwnerProvider and
 * ViewModelStoreProvider, and whose factory is the injected viewModelFactory. onCreateView must
 * run before onViewCreated, because onViewCreated reads the binding that onCreateView stores. The
 * base class then wires the shared close, done, toast and message observers.
 */
package dev.lordeza.maru.view.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.EventObserver;
import app.ui.binding.BackupBaseBinding;
import app.injection.InputViewModelFactory;
import app.backup.BackupTypeSelectedAction;
import app.backup.BackupViewModel;

import dev.lordeza.maru.view.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BackupFragment extends BaseFragment {
    public BackupBaseBinding binding;
    /**
     * Resolved on the first getViewModel call, which happens in onCreateView. The factory lambda
     * throws if viewModelFactory has not been injected by then; otherwise it passes this fragment
     * and its arguments to the factory.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BackupViewModel.class),
                    new ViewModelStoreProvider(new FragmentOwnerProvider(this)), new Function0() {
                        public Object invoke() {
                            InputViewModelFactory factory = BackupFragment.this.viewModelFactory;
                            if (factory == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                            }
                            return factory.create(BackupFragment.this, BackupFragment.this.getArguments());
                        }
                    });

    @Inject
    public InputViewModelFactory viewModelFactory;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BackupBaseBinding backupBaseBinding =
                BackupBaseBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(backupBaseBinding, "inflate(\n            inf\u2026          false\n        )");
        backupBaseBinding.setBackupViewModel(this.getViewModel());
        this.binding = backupBaseBinding;
        if (backupBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return backupBaseBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first, so the base observers and the analytics screen call are set up before
        // the backup-type observer.
        super.onViewCreated(view, savedInstanceState);
        BackupBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Binding expressions observe LiveData only when they have a lifecycle owner; using the
        // view lifecycle stops them when the view is destroyed.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.getViewModel().backupTypeData.observe(this.getViewLifecycleOwner(),
                new EventObserver<>(new BackupTypeSelectedAction(this)));
    }

    @Override
    public BackupViewModel getViewModel() {
        return (BackupViewModel) this.viewModel.getValue();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public Class<?> getScreenClass() {
        return BackupFragment.class;
    }

    public static final int INITIAL_INDEX = 0;

}
