/*
 * Binds the profile layout to an EditViewModel from the injected factory. Each event on filterType
 * is passed to NavigateToEditDialog, which receives this fragment.
 */
package dev.lordeza.maru.view.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.edit.EditViewModel
import app.edit.NavigateToEditDialog
import app.ui.EventObserver
import app.ui.binding.EditPlanBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * The profile: name, wedding date and budget. Choosing one opens the edit dialog for it.
 */
class EditFragment : BaseFragment() {

    /**
     * The viewModels delegate reads this lazily, after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getEditScreenViewModel")
    private val viewModel: EditViewModel by viewModels { viewModelFactory }

    lateinit var binding: EditPlanBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<EditPlanBinding>(
            inflater, R.layout.edit_fragment, container, false
        ).apply {
            setViewModel(this@EditFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding follows LiveData only with an owner. Using the view's lifecycle stops the
        // updates once the view is gone.
        binding.lifecycleOwner = viewLifecycleOwner

        // Because it is tied to the view's lifecycle, the handler gets no events after the view is
        // destroyed.
        viewModel.filterType.observe(viewLifecycleOwner, EventObserver(NavigateToEditDialog(this)))
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = EditFragment::class.java
}
