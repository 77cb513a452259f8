/*
 * Wraps a Fragment as a no-argument Kotlin function whose invoke() returns that same fragment,
 * serving as an owner producer.
 */
package dev.lordeza.maru.view.notice;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment owner lambda
 */
public final class NoticeFragmentOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public NoticeFragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
