/*
 * Listens for navigation destination changes and shows the navigator_layout frame only when the
 * new destination's label matches none of twenty-one label strings from resources. For any listed
 * label it hides the frame instead. It then reports the result to the activity through
 * onNavigatorVisibilityChanged.
 */
package app.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavVisibilityListener implements NavController.OnDestinationChangedListener {
    public final MaruActivity activity;

    public NavVisibilityListener(MaruActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        boolean visible;
        // Only the destination is used: the controller is null-checked and otherwise ignored, and
        // the bundle is never read.
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // A destination without a label gives null, which equals none of the strings, so the frame
        // is shown.
        CharSequence label = destination.getLabel();
        // Each check calls label.equals on the resource text, so a label hides the frame only if
        // it equals that String exactly, case included. The strings are fetched again on every
        // change.
        if (!Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_splash))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_intro))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_register))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_onboard))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_input))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_status))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_sort))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_order))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_purchase))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_present))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_timeline))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_landmark))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_days))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_days_add))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_notice))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_setting))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_notification))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_edit))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_edit_dialog))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_terms))
                && !Intrinsics.areEqual(label, this.activity.getString(R.string.nav_label_backup))) {
            // Example: a destination labelled with the nav_label_setting text fails this test, so
            // visible is false and the frame is hidden.
            visible = true;
        } else {
            visible = false;
        }
        FrameLayout navigator_layout = (FrameLayout) this.activity.findCachedViewById(R.id.navigator_layout);
        // Throws if the cached view lookup returns null, so the layout must already hold
        // navigator_layout.
        Intrinsics.checkNotNullExpressionValue(navigator_layout, "navigator_layout");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden frame also takes no layout space.
        navigator_layout.setVisibility(visible ? 0 : 8);
        // Runs after setVisibility on every destination change, even when visibility did not
        // change, so the activity sees the state already applied.
        this.activity.onNavigatorVisibilityChanged(visible);
    }
}
