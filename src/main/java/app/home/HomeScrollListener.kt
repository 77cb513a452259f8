/*
 * Shows the activity's navigation when the list scrolls up and hides it when it scrolls down,
 * ignoring callbacks with no vertical movement.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import dev.lordeza.maru.MaruActivity
import dev.lordeza.maru.view.home.HomeFragment

class HomeScrollListener(val homeFragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy == 0) {
            // Nothing to change
            return
        }

        (homeFragment.requireActivity() as MaruActivity).setNavigationVisible(dy < 0)
    }
}
