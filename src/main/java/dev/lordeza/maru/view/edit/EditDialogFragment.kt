/*
 * A dialog whose layout is bound to an EditDialogViewModel. The input factory builds that view
 * model from this fragment and its arguments. The layout talks to the view model through the
 * binding's state variable. The fragment itself only reacts to the toast event, with a short
 * message.
 */
package dev.lordeza.maru.view.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.edit.EditDialogViewModel
import app.injection.InputViewModelFactory
import app.ui.EventObserver
import app.ui.binding.EditTextBindingBase
import dev.lordeza.maru.R
import dev.lordeza.maru.util.AdHelper
import dev.lordeza.maru.view.base.BaseDialogFragment
import javax.inject.Inject

/**
 * Edits one value, chosen by the "register_type" argument: the name, the budget or a new task.
 */
class EditDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: InputViewModelFactory

    @Inject
    lateinit var adHelper: AdHelper

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getEditDialogScreenViewModel")
    private val viewModel: EditDialogViewModel by viewModels {
        // The lambda runs on the first read of viewModel. The arguments reach the factory as they
        // are, and may be null when none were set.
        viewModelFactory.create(this, arguments)
    }

    lateinit var binding: EditTextBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<EditTextBindingBase>(
            inflater, R.layout.edit_dialog_fragment, container, false
        ).apply {
            // The binding's variable is named state, and it receives the view model.
            setState(this@EditDialogFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the layout's LiveData expressions update while the dialog's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // The value was saved but the account could not be marked as set up.
        viewModel.toast.observe(viewLifecycleOwner, EventObserver<Unit> {
            // The observer is tied to the view's lifecycle, so a context is attached whenever this
            // runs.
            Toast.makeText(requireContext(), R.string.try_again_later, Toast.LENGTH_SHORT).show()
        })
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = EditDialogFragment::class.java
}
