/*
 * Builds the first gallery page. It inflates category_fragment, gives its list a vertical
 * LinearLayoutManager and a PresentListAdapter, and binds both the adapter and the layout to one
 * PageDescriptionViewModel scoped to the parent fragment.
 */
package app.ui.main.view.present

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.present.PageDescriptionViewModel
import app.present.adapter.PresentListAdapter
import app.ui.binding.ItemListBinding
import dev.lordeza.maru.R

/**
 * The gallery's first page: the presents of the type the gallery was opened with. It shares the
 * gallery's view model, so a picked present opens the description page.
 */
class PresentCategoryPage : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Scoping to requireParentFragment rather than to this page gives both pages the same
        // instance, so a pick made here is visible on the description page. It throws if the page
        // is not hosted inside a fragment.
        val viewModel = ViewModelProvider(requireParentFragment()).get(PageDescriptionViewModel::class.java)
        val binding = DataBindingUtil.inflate<ItemListBinding>(
            inflater, R.layout.category_fragment, container, false
        )
        // viewLifecycleOwner ties the layout's LiveData observation to this page's view rather
        // than to the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = PresentListAdapter(viewModel)
        binding.setViewModel(viewModel)
        return binding.root
    }
}
