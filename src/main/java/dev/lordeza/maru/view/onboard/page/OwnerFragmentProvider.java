/*
 * A no-argument Kotlin function object that returns the fragment it was built with, serving as the
 * owner source for OwnerStoreProvider.
 */
package dev.lordeza.maru.view.onboard.page;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 回傳持有 ViewModelStore 的 {@link Fragment}。
 */
public final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        // Zero is the arity reported to the Lambda base.
        super(0);
        this.fragment = fragment;
    }

    /**
     * 回傳 {@link #fragment}。
     *
     * @return 呼叫端。
     */
    @Override
    @NotNull
    public Fragment invoke() {
        return fragment;
    }

}
