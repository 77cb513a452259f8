/*
 * Moves from the edit screen to the edit dialog, passing the chosen register type under
 * "register_type", the key EditDialogViewModel reads from its SavedStateHandle.
 */
package app.edit

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dev.lordeza.maru.R
import dev.lordeza.maru.view.edit.EditFragment
import dev.lordeza.maru.view.register.RegisterFilterType

class NavigateToEditDialog(private val fragment: EditFragment) :
    Function1<RegisterFilterType, Unit> {
    override fun invoke(element: RegisterFilterType) =
        fragment.findNavController().navigate(
            R.id.action_edit_fragment_to_edit_dialog_fragment,
            bundleOf("register_type" to element),
            null
        )
}
