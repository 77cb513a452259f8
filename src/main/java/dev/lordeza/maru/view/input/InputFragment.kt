/*
 * Binds the amount form to an InputViewModel that the input factory builds from this fragment and
 * its arguments, which carry task_id. Both the normal and the premium completion events close the
 * screen by navigating up. A saved entry therefore returns to the screen that opened this one.
 */
package dev.lordeza.maru.view.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.injection.InputViewModelFactory
import app.input.InputViewModel
import app.ui.EventObserver
import app.ui.binding.ProfileBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.util.AdHelper
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * Enters the husband's, the wife's and the remaining amounts of the task in the "task_id"
 * argument. A saved entry leaves the screen.
 */
class InputFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: InputViewModelFactory

    @Inject
    lateinit var adHelper: AdHelper

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getInputScreenViewModel")
    private val viewModel: InputViewModel by viewModels {
        // The arguments may be null. The factory sees them as given when viewModel is first read.
        viewModelFactory.create(this, arguments)
    }

    lateinit var binding: ProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<ProfileBinding>(
            inflater, R.layout.input_fragment, container, false
        ).apply {
            setViewModel(this@InputFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.completeEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // navigateUp pops this destination and returns to the previous one.
            findNavController().navigateUp()
        })
        // This is handled exactly like completeEvent.
        viewModel.premiumCompleteEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigateUp()
        })
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = InputFragment::class.java
}
