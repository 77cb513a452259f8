package app.landmark;

import android.location.Location;

import androidx.core.app.AppOpsManagerCompat;

import d.p.b.Fragment;
import d.p.b.FragmentManager;
import d.p.b.n0;

import dev.lordeza.maru.view.landmark.LandmarkPagerFragment;

import k.Pair;
import k.r.b.Intrinsics;

public final class LandmarkPagerAdapter extends n0 {
    public final Location location;

    public LandmarkPagerAdapter(FragmentManager fm, Location location) {
        super(fm, 1);
        Intrinsics.f(fm, "fm");
        this.location = location;
    }

    /**
     * There is one page per FilterMode constant, so adding or reordering constants changes the
     * pages.
     */
    public int c() {
        return FilterMode.values().length;
    }

    /**
     * position indexes FilterMode.values() and throws outside 0 to count minus 1. Each call makes
     * a new fragment. With no location, both coordinates are passed as null.
     */
    public Fragment k(int position) {
        FilterMode filterMode = FilterMode.values()[position];
        Fragment fragment = new LandmarkPagerFragment();
        fragment.p0(AppOpsManagerCompat.d(new Pair[]{new Pair("landmark_filter_type", filterMode), new Pair("landmark_longitude", this.location != null ? Double.valueOf(this.location.getLongitude()) : null), new Pair("landmark_latitude", this.location != null ? Double.valueOf(this.location.getLatitude()) : null)}));
        return fragment;
    }
}
