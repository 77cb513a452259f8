package dev.lordeza.maru.view.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AbstractTimelineBinding
import app.ui.timeline.TimelineAdapter
import app.ui.timeline.TimelineViewModel
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment

/**
 * The wedding timeline: its sections by days before the wedding, each with its tasks.
 */
class TimelineFragment : BaseFragment() {

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getTimelineScreenViewModel")
    private val viewModel: TimelineViewModel by viewModels()

    lateinit var binding: AbstractTimelineBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<AbstractTimelineBinding>(
            inflater, R.layout.timeline_fragment, container, false
        ).apply {
            setItem(this@TimelineFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = TimelineAdapter(viewModel)
        }
    }

    override fun onDestroyView() {
        if (this::binding.isInitialized) {
            // The rows leave first: the adapter destroys the lifecycles of rows still shown when
            // it is dropped, and a row detached after that cannot move back to created.
            binding.list.layoutManager = null
            binding.list.adapter = null
        }
        super.onDestroyView()
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = TimelineFragment::class.java
}
