package app.landmark;

import d.a.OnBackPressedCallback;

import dev.lordeza.maru.view.landmark.LandmarkFragment;

import k.Unit;
import k.r.a.Function1;
import k.r.b.Intrinsics;
import k.r.b.Lambda;

public final class BackPressHandler extends Lambda implements Function1 {
    public final LandmarkFragment fragment;

    public BackPressHandler(LandmarkFragment landmarkFragment) {
        super(1);
        this.fragment = landmarkFragment;
    }

    /**
     * The OnBackPressedCallback receiver is only type-checked. Back always leads to navigateBack,
     * the same exit RefreshLandmarksHandler takes.
     */
    public Object invoke(Object obj) {
        Intrinsics.f((OnBackPressedCallback) obj, "$this$addCallback");
        LandmarkFragment.navigateBack(this.fragment);
        return Unit.a;
    }
}
