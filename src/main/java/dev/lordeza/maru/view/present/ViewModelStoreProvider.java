/*
 * A no-argument function object that, on every invoke, asks its owner function for a
 * ViewModelStoreOwner and returns that owner's store; createViewModelLazy calls it when the view
 * model is first needed.
 */
package dev.lordeza.maru.view.present;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 從 {@link ViewModelStoreOwner} 取得 {@link ViewModelStore}。 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0<? extends ViewModelStoreOwner> ownerProvider;

    public ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore localViewModelStore = ownerProvider.invoke().getViewModelStore();
        // Throws if the owner returns a null store, rather than passing null on to the view model
        // provider.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localViewModelStore, "ownerProducer().viewModelStore");
        return localViewModelStore;
    }

}
