/*
 * Supplies the onboarding's three pages as fresh OnboardPagerFragments, each told its position
 * through the onboard_type argument.
 */
package app.shared.core.ui.onboard.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dev.lordeza.maru.view.onboard.page.OnboardPagerFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three onboarding pages; each page reads its position as "onboard_type" (0 tasks, 1 account,
 * 2 welcome).
 */
public final class OnboardPagerAdapter extends FragmentStatePagerAdapter {
    public static final int PAGE_COUNT = 3;

    public OnboardPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the other pages stay at most started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only for a page that has no existing fragment. A
        // restored page keeps the arguments it was created with.
        Fragment fragment = new OnboardPagerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("onboard_type", position);
        fragment.setArguments(arguments);
        return fragment;
    }
}
