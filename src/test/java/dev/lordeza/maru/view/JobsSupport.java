/*
 * Test helpers that reach into the running app. data unwraps a repository result as a success, and
 * shown returns the last child fragment of the nav host. layout forces a fixed-size measure and
 * layout so that list rows get created, and texts walks a view tree collecting every TextView's
 * text. The helpers share no state and can be called in any order.
 */
package dev.lordeza.maru.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.data.Result;

import java.util.List;



/** Set-up shared by the job tests: repository results, the shown fragment, rows and texts. */
final class JobsSupport {
    private JobsSupport() {
    }

    /**
     * The cast is unchecked: a result that is not a Result.Success throws ClassCastException right
     * here, which fails the calling test.
     */
    @SuppressWarnings("unchecked")
    static <T> T data(Object result) {
        return ((Result.Success<T>) result).getData();
    }

    /** The fragment the nav host shows last (a dialog destination over its screen included). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MaruActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments();
        // The last entry of the child manager's list is taken, so an empty list throws
        // IndexOutOfBoundsException.
        return (T) fragments.get(fragments.size() - 1);
    }

    /** Lays the list out so that its rows exist. */
    static void layout(View list) {
        // Both specs are EXACTLY, so the view gets 1080 by 20000 pixels whatever its layout params
        // ask; the tall height lets many rows be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The first view in the tree that takes clicks. */
    static View clickable(View view) {
        return TestApp.find(view, View::hasOnClickListeners);
    }

    /** All texts in the tree, one a line. */
    static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    /**
     * Pre-order, depth-first: a view's own text is appended before its children's, each text
     * followed by a newline.
     */
    private static void collect(View view, StringBuilder builder) {
        if (view instanceof TextView) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }
}
