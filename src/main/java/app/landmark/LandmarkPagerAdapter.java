/*
 * Pager adapter that builds one LandmarkPagerFragment per FilterMode constant, in declaration
 * order. Each page gets its filter mode and the shared location's longitude and latitude as
 * arguments.
 */
package app.landmark;

import android.location.Location;

import androidx.core.os.BundleKt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dev.lordeza.maru.view.landmark.LandmarkPagerFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LandmarkPagerAdapter extends FragmentStatePagerAdapter {
    public final Location location;

    public LandmarkPagerAdapter(FragmentManager fm, Location location) {
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the page on screen reaches the resumed state.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.location = location;
    }

    public int getCount() {
        return FilterMode.values().length;
    }

    public Fragment getItem(int position) {
        FilterMode filterMode = FilterMode.values()[position];
        Fragment fragment = new LandmarkPagerFragment();
        // With a null location, both coordinate keys are still written, each holding null.
        fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("landmark_filter_type", filterMode), new Pair("landmark_longitude", this.location != null ? Double.valueOf(this.location.getLongitude()) : null), new Pair("landmark_latitude", this.location != null ? Double.valueOf(this.location.getLatitude()) : null)}));
        return fragment;
    }
}
