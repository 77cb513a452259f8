/*
 * Bottom-sheet callback for the landmark screen. On every slide it sets the map's bottom content
 * padding from the sheet's current top edge, so map content stays above the sheet. State changes
 * only null-check the view.
 */
package app.landmark;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.naver.maps.map.NaverMap;

import app.rx.observer.AlertDialogs;

import app.ui.binding.LandmarkFragmentBase;

import dev.lordeza.maru.view.landmark.LandmarkFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LandmarkSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final LandmarkFragment fragment;

    public LandmarkSheetCallback(LandmarkFragment landmarkFragment) {
        this.fragment = landmarkFragment;
    }

    public void onSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "view");
        // For example, a display height of 2000 px with the sheet's top at 1400 px gives 600 px of
        // bottom padding.
        int displayHeight = AlertDialogs.getDisplayHeight(this.fragment);
        LandmarkFragmentBase landmarkFragmentBase = this.fragment.binding;
        NaverMap naverMap = null;
        if (landmarkFragmentBase != null) {
            // Keep the map's bottom padding in line with the visible part of the sheet
            int top = displayHeight - landmarkFragmentBase.landmarkSheet.rootLayout.getTop();
            NaverMap naverMap2 = this.fragment.map;
            if (naverMap2 != null) {
                naverMap = naverMap2;
            } else {
                // If map is unset, this throws Kotlin's UninitializedPropertyAccessException
                // rather than skipping the padding update. An unset binding is handled the same
                // way below.
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            naverMap.setContentPadding(0, 0, 0, top);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void onStateChanged(View view, int newState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
