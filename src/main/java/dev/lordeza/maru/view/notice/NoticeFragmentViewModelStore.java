/*
 * Turns an owner producer into a store producer: invoke() calls the producer, casts its result to
 * ViewModelStoreOwner and returns that owner's ViewModelStore.
 */
package dev.lordeza.maru.view.notice;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View model store lambda
 */
public final class NoticeFragmentViewModelStore extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public NoticeFragmentViewModelStore(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // A producer result that is not a ViewModelStoreOwner fails here with ClassCastException;
        // a null store throws on the next line.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
        return store;
    }
}
