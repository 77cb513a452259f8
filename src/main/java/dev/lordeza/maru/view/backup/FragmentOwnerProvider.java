/*
 * Supplies a fixed Fragment as a zero-argument function, so a caller that needs an owner producer
 * gets back the fragment this was built with.
 */
package dev.lordeza.maru.view.backup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
