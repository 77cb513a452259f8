/*
 * Back-press handler for the landmark screen, shaped as the receiver lambda that addCallback takes
 * on an OnBackPressedCallback. Each call hands control to the fragment's static navigateBack,
 * passing the fragment it holds.
 */
package app.landmark;

import androidx.activity.OnBackPressedCallback;

import dev.lordeza.maru.view.landmark.LandmarkFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressHandler extends Lambda implements Function1 {
    public final LandmarkFragment fragment;

    public BackPressHandler(LandmarkFragment landmarkFragment) {
        super(1);
        this.fragment = landmarkFragment;
    }

    /**
     * The OnBackPressedCallback receiver is only type-checked. Back always leads to navigateBack,
     * the same exit CloseEventHandler takes.
     */
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
        LandmarkFragment.navigateBack(this.fragment);
        return Unit.INSTANCE;
    }
}
