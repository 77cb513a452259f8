/*
 * Navigates from the more screen to the present screen, passing the chosen filter type under the
 * "present_type" key. The NavController is looked up from the fragment on each call, so the
 * fragment must sit in a navigation host.
 */
package app.more

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dev.lordeza.maru.R
import dev.lordeza.maru.view.more.MoreFragment
import dev.lordeza.maru.view.present.PresentFilterType
import java.io.Serializable

internal class MoreFilterAction(
    private val fragment: MoreFragment
) : (PresentFilterType) -> Unit {

    override fun invoke(filterType: PresentFilterType) {
        val controller: NavController = NavHostFragment.findNavController(fragment)
        val bundle = Bundle()
        // When PresentFilterType is neither Parcelable nor Serializable, navigation proceeds with
        // an empty bundle.
        if (Parcelable::class.java.isAssignableFrom(PresentFilterType::class.java)) {
            bundle.putParcelable("present_type", filterType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PresentFilterType::class.java)) {
            bundle.putSerializable("present_type", filterType as Serializable)
        }
        controller.navigate(R.id.action_more_fragment_to_presentFragment, bundle, null)
    }
}
