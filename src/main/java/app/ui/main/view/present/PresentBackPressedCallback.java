/*
 * A Kotlin function object of arity one, run as the body of an OnBackPressedCallback. It steps the
 * fragment's ViewPager back one page and leaves through the navigation controller only when the
 * pager is already on page 0.
 */
package app.ui.main.view.present;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import dev.lordeza.maru.view.present.PresentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Back on the presents gallery: from the description page back to the list, and from the list
 * out of the gallery.
 */
public final class PresentBackPressedCallback extends Lambda implements Function1 {
    public final PresentFragment fragment;

    public PresentBackPressedCallback(PresentFragment presentFragment) {
        super(1);
        this.fragment = presentFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws if invoked without the OnBackPressedCallback receiver; the cast also fails for
        // any other argument type.
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
        ViewPager pager = this.fragment.binding.viewPager;
        int page = pager.getCurrentItem();
        // From page 1, back shows page 0; only on page 0 does navigateUp leave the destination.
        if (page > 0) {
            pager.setCurrentItem(page - 1);
        } else {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
