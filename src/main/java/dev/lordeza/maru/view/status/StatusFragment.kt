/*
 * Inflates the status layout and binds StatusViewModel, made by the injected factory, to it. The
 * layout itself shows the values; the fragment only gives the binding the view's lifecycle so its
 * LiveData updates stop with the view.
 */
package dev.lordeza.maru.view.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.status.StatusViewModel
import app.ui.binding.HomeBaseBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * The status of the wedding budget: the spent rate, the balance and the task counts.
 */
class StatusFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getStatusScreenViewModel")
    private val viewModel: StatusViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView; it is lateinit, so it may only be read after that.
     */
    lateinit var binding: HomeBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<HomeBaseBinding>(
            inflater, R.layout.status_fragment, container, false
        ).apply {
            setHomeViewModel(this@StatusFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner the layout's LiveData expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = StatusFragment::class.java
}
