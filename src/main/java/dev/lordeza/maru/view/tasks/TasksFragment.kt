/*
 * Shows the tasks in a linear list with a TaskAdapter over TasksViewModel, and turns three
 * one-shot events of the view model into navigation. The header event goes to the status screen,
 * the add event to the edit dialog in task mode, and a task's event to the input screen with its
 * id. The observers use the view's lifecycle, so they stop with the view and are added again each
 * time it is recreated.
 */
package dev.lordeza.maru.view.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.EventObserver
import app.ui.tasks.TasksViewModel
import app.ui.tasks.TaskAdapter
import app.ui.binding.RotateSelectionBase
import dev.lordeza.maru.R
import dev.lordeza.maru.data.TaskDetail
import dev.lordeza.maru.view.base.BaseFragment
import dev.lordeza.maru.view.register.RegisterFilterType
import javax.inject.Inject

/**
 * The tasks list with its filters. The header opens the status screen, the add button the
 * edit dialog for a new task and a task without amounts the input screen.
 */
class TasksFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getTasksScreenViewModel")
    private val viewModel: TasksViewModel by viewModels { viewModelFactory }

    lateinit var binding: RotateSelectionBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<RotateSelectionBase>(
            inflater, R.layout.tasks_fragment, container, false
        ).apply {
            setViewModel(this@TasksFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = TaskAdapter(viewModel)
        }

        viewModel.rootClickEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigate(R.id.statusFragment)
        })
        viewModel.addClickEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // The enum is stored as a Serializable under "register_type"; REGISTER_TASKS is the
            // dialog's task entry rather than a registration step.
            findNavController().navigate(
                R.id.editDialogFragment,
                bundleOf("register_type" to RegisterFilterType.REGISTER_TASKS)
            )
        })
        viewModel.taskClickEvent.observe(viewLifecycleOwner, EventObserver<TaskDetail> {
            // Only the task's id travels, under "task_id", not the TaskDetail itself.
            findNavController().navigate(R.id.inputFragment, bundleOf("task_id" to it.task.id))
        })
    }

    override fun onDestroyView() {
        // The guard covers a view that was never made; clearing the adapter lets the list release
        // it with the view.
        if (this::binding.isInitialized) {
            binding.recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = TasksFragment::class.java
}
