/*
 * A fixed two-page FragmentStatePagerAdapter in which only the visible page is resumed. Position 0
 * creates a PresentCategoryPage and any other position a PresentDescriptionPage, each new on
 * request.
 */
package app.ui.main.view.present;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The presents gallery's two pages: 0 the presents of the chosen type, 1 the description of the
 * one picked there.
 */
public final class PresentPagerAdapter extends FragmentStatePagerAdapter {
    public static final int PAGE_COUNT = 2;

    public PresentPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives the description page; getCount limits positions to 0
        // and 1.
        return position == 0 ? new PresentCategoryPage() : new PresentDescriptionPage();
    }
}
