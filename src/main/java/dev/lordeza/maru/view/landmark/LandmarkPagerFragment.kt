/*
 * Shows one page of the landmark pager. It binds the parent fragment's LandmarkViewModel and the
 * page's filter mode and amounts, all read from the fragment arguments, to an inflated layout.
 */
package dev.lordeza.maru.view.landmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.landmark.FilterMode
import app.landmark.LandmarkViewModel
import app.ui.binding.AmountRangeBinding

class LandmarkPagerFragment : Fragment() {

    // Shared with the parent fragment
    private val viewModel by lazy {
        // Resolved lazily on first use, so it is scoped to the parent fragment and throws if this
        // fragment has no parent.
        parentFragment?.let {
            ViewModelProvider(it)[LandmarkViewModel::class.java]
        } ?: throw Exception("Invalid Fragment.")
    }
    private lateinit var binding: AmountRangeBinding
    private var viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AmountRangeBinding.inflate(inflater, container, false).apply {
            selectedItem = viewModel
            // Casting to the non-null FilterMode throws if the argument or the whole bundle is
            // missing.
            filterMode = arguments?.get("landmark_filter_type") as FilterMode
            // A missing key yields 0.0 from getDouble, while missing arguments yield null.
            maxAmount = arguments?.getDouble("landmark_longitude")
            minAmount = arguments?.getDouble("landmark_latitude")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, so no cached view outlives it.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds LiveData in the layout to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
