/*
 * Wraps a LandmarkFragment in a one-argument Kotlin function object, so a source that emits Unit
 * can trigger the fragment's static navigateBack. A non-Unit argument fails the cast.
 */
package app.landmark;

import dev.lordeza.maru.view.landmark.LandmarkFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseEventHandler extends Lambda implements Function1 {
    public final LandmarkFragment fragment;

    public CloseEventHandler(LandmarkFragment landmarkFragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = landmarkFragment;
    }

    /**
     * Takes the same exit as a back press: any Unit event leads to navigateBack, and the value is
     * not used.
     */
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        LandmarkFragment.navigateBack(this.fragment);
        return Unit.INSTANCE;
    }
}
