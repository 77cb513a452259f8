/*
 * Builds the second gallery page from description_fragment and binds it to the same parent-scoped
 * PageDescriptionViewModel the first page uses. It shows whatever that page picked without any
 * arguments being passed.
 */
package app.ui.main.view.present

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.present.PageDescriptionViewModel
import app.ui.binding.OnboardingBindingBase
import dev.lordeza.maru.R

/**
 * The gallery's second page: the title and description of the picked present, from the gallery's
 * view model.
 */
class PresentDescriptionPage : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val viewModel = ViewModelProvider(requireParentFragment()).get(PageDescriptionViewModel::class.java)
        val binding = DataBindingUtil.inflate<OnboardingBindingBase>(
            inflater, R.layout.description_fragment, container, false
        )
        // Without a lifecycle owner, the layout's LiveData expressions would not observe, and the
        // page would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }
}
