/*
 * A (Unit) -> Unit function object that navigates the fragment's NavController to daysFragment
 * whenever it is invoked.
 */
package app.home

import androidx.navigation.fragment.findNavController
import dev.lordeza.maru.R
import dev.lordeza.maru.view.home.HomeFragment

/**
 * The D-days card was chosen on home: opens the D-days list.
 */
class OpenDaysHandler(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.findNavController().navigate(R.id.daysFragment)
    }
}
