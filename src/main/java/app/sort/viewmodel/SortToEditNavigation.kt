/*
 * Navigates from the sort fragment to the edit dialog through the fragment's NavController, as a
 * function value that ignores its Unit argument.
 */
package app.sort.viewmodel

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import dev.lordeza.maru.R
import dev.lordeza.maru.view.register.RegisterFilterType
import dev.lordeza.maru.view.sort.SortFragment

internal class SortToEditNavigation(private val fragment: SortFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        // The run block only yields the action id and does not use the fragment.
        val actionId = fragment.run {
            R.id.action_sort_fragment_to_edit_dialog_fragment
        }

        // Opens the edit dialog with REGISTER_TASKS under the "register_type" argument key.
        NavHostFragment.findNavController(fragment).navigate(actionId,
            bundleOf("register_type" to RegisterFilterType.REGISTER_TASKS))
    }

}
