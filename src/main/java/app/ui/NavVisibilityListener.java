package app.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;

public final class NavVisibilityListener implements NavController.b {
    public final MaruActivity activity;

    public NavVisibilityListener(MaruActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(NavController controller, d.v.j_2 destination, Bundle bundle) {
        boolean visible;
        k.r.b.j_2.f(controller, "<anonymous parameter 0>");
        k.r.b.j_2.f(destination, "destination");
        CharSequence label = destination.s_2;
        // Labels are compared with the activity's string resources, so a screen added to this list
        // needs its resource here, or the navigator stays shown on it.
        if (!k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_splash))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_intro))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_register))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_onboard))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_input))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_status))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_sort))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_order))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_purchase))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_present))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_timeline))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_landmark))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_days))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_days_add))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_notice))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_setting))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_notification))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_edit))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_edit_dialog))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_terms))
                && !k.r.b.j_2.a(label, this.activity.getString(R.string.nav_label_backup))) {
            // Visible only when the label matches none of the listed screens.
            visible = true;
        } else {
            visible = false;
        }
        FrameLayout navigator_layout = (FrameLayout) this.activity.findCachedViewById(R.id.navigator_layout);
        k.r.b.j_2.e(navigator_layout, "navigator_layout");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden navigator also gives up its layout
        // space.
        navigator_layout.setVisibility(visible ? 0 : 8);
        // The activity is told on every destination change, even when visibility did not change.
        this.activity.onNavigatorVisibilityChanged(visible);
    }
}
