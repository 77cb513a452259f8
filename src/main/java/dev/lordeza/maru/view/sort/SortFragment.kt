/*
 * Builds the task-ordering screen: a linear list with a SortAdapter over the SortViewModel, a
 * delete confirmation that gets the message's count, a navigation handler for the edit event, and
 * a back handler that takes over system back. The view model is made by the injected
 * InputViewModelFactory from this fragment and its arguments. Everything is tied to the view's
 * lifecycle and rebuilt with it.
 */
package dev.lordeza.maru.view.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.InputViewModelFactory
import app.sort.viewmodel.SortAdapter
import app.sort.viewmodel.SortBackPressHandler
import app.sort.viewmodel.SortDeleteConfirmation
import app.sort.viewmodel.SortToEditNavigation
import app.sort.viewmodel.SortViewModel
import app.ui.EventObserver
import app.ui.binding.ImageGridBindingBase
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * Reorders tasks by dragging, selects tasks to delete and adds one through the edit dialog. Back
 * saves the order.
 */
class SortFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: InputViewModelFactory

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getSortScreenViewModel")
    private val viewModel: SortViewModel by viewModels {
        // The lambda runs on first use of viewModel, in onCreateView, so the factory must be
        // injected by then.
        viewModelFactory.create(this, arguments)
    }

    lateinit var binding: ImageGridBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<ImageGridBindingBase>(
            inflater, R.layout.sort_fragment, container, false
        ).apply {
            setGridState(this@SortFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SortAdapter(viewModel)
        }

        val deleteConfirmation = SortDeleteConfirmation(this)
        viewModel.message.observe(viewLifecycleOwner, EventObserver<Int> { count ->
            deleteConfirmation.invoke(count)
        })
        viewModel.navigate.observe(viewLifecycleOwner, EventObserver(SortToEditNavigation(this)))

        val backPressHandler = SortBackPressHandler(this)
        // Added with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed and does not pile up on recreation. While it is enabled, back goes to the
        // handler instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            backPressHandler.invoke(this)
        }
    }

    override fun onDestroyView() {
        // The guard covers a view that was never made; dropping the adapter lets the list release
        // it when the view goes.
        if (this::binding.isInitialized) {
            binding.recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = SortFragment::class.java
}
