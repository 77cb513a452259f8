/*
 * Shows the D-days in a vertical RecyclerView whose adapter is given the view model itself. An
 * event on the view model's message LiveData opens the add screen. The adapter is detached when
 * the view goes, so the list does not keep holding it.
 */
package dev.lordeza.maru.view.days

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.days.DaysAdapter
import app.days.DaysViewModel
import app.ui.EventObserver
import app.ui.binding.DaysBaseBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * The D-days list. The header's add icon opens the add screen.
 */
class DaysFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getDaysScreenViewModel")
    private val viewModel: DaysViewModel by viewModels { viewModelFactory }

    lateinit var binding: DaysBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<DaysBaseBinding>(
            inflater, R.layout.days_fragment, container, false
        ).apply {
            setViewModel(this@DaysFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // A new adapter is made each time the view is created.
            adapter = DaysAdapter(viewModel)
        }

        viewModel.message.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Each message event opens daysAddFragment, whatever the event carries.
            findNavController().navigate(R.id.daysAddFragment)
        })
    }

    override fun onDestroyView() {
        // binding is lateinit and set only in onCreateView, so this check keeps teardown from
        // throwing if it was never set.
        if (this::binding.isInitialized) {
            // The RecyclerView drops its adapter here, so the adapter no longer hangs off a
            // destroyed view.
            binding.recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = DaysFragment::class.java
}
