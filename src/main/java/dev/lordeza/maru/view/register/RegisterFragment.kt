/*
 * Runs the three registration steps on one screen. onViewCreated starts at the name step and
 * builds a date picker set to today. It then hands the motion layout's transitions, the input's
 * touches and three view model events to handlers that take this fragment. Those handlers read and
 * write the public fields below, so the fields are the state the steps share. Everything is
 * rebuilt whenever the view is, and the picker is dropped with the view.
 */
package dev.lordeza.maru.view.register

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.register.viewmodel.DatePickerListener
import app.register.viewmodel.FunctionObserver
import app.register.viewmodel.LambdaObserver
import app.register.viewmodel.NavigateRegisterBack
import app.register.viewmodel.NavigateRegisterHome
import app.register.viewmodel.RegisterTouchHandler
import app.register.viewmodel.RegisterTransitionListener
import app.register.viewmodel.RegisterViewModel
import app.register.viewmodel.SubmitRegistration
import app.register.viewmodel.ValueObserver
import app.ui.binding.SearchBaseBinding
import dagger.android.support.DaggerFragment
import dev.lordeza.maru.R
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registration in three steps on one screen: the couple's name, the wedding date and the budget.
 * Each step ends with a transition that brings in the next one.
 */
class RegisterFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: RegisterViewModel by viewModels { viewModelFactory }
    lateinit var binding: SearchBaseBinding
    /**
     * lateinit: reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var filterType: RegisterFilterType

    // The name kept from the first step
    @JvmField
    var currentText: String = ""
    @JvmField
    var selectedDateMillis: Long = 0L
    // Set when a step is submitted, so the transition that follows moves on to the next step
    @JvmField
    var dateSelected: Boolean = false
    @JvmField
    var datePickerDialog: DatePickerDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SearchBaseBinding>(
            inflater, R.layout.register_fragment, container, false
        ).apply {
            setViewModel(this@RegisterFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        // Set anew on each created view, so a recreated view always restarts at the name step.
        filterType = RegisterFilterType.REGISTER_NAME
        viewModel.setFilterType(filterType)

        val today = Calendar.getInstance()
        // Calendar.MONTH is zero-based, the same base DatePickerDialog takes, so the picker opens
        // on today's date.
        datePickerDialog = DatePickerDialog(
            requireContext(), DatePickerListener(this),
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
        binding.motionLayout.setTransitionListener(RegisterTransitionListener(this, binding.motionLayout))
        setupEditText()

        viewModel.next.observe(viewLifecycleOwner, LambdaObserver(SubmitRegistration(this)))
        viewModel.navigateHome.observe(viewLifecycleOwner, ValueObserver(NavigateRegisterHome(this)))
        viewModel.navigateUp.observe(viewLifecycleOwner, FunctionObserver(NavigateRegisterBack(this)))
    }

    // A touch on the input opens or closes the date picker on the wedding step.
    private fun setupEditText() {
        // A new handler is made for every touch event and runs in the view's lifecycle scope, so
        // it is cancelled when the view is destroyed. Returning false leaves the touch unconsumed,
        // so the field still gets its normal focus and cursor handling.
        binding.searchInput.setOnTouchListener { v, event ->
            @Suppress("UNCHECKED_CAST")
            val handler = RegisterTouchHandler(this, null) as suspend CoroutineScope.(View, MotionEvent) -> Unit
            viewLifecycleOwner.lifecycleScope.launch { handler(v, event) }
            false
        }
    }

    override fun onDestroyView() {
        // Dismissed and cleared here so a showing picker closes with the view and the next
        // onViewCreated builds a fresh one.
        datePickerDialog?.dismiss()
        datePickerDialog = null
        super.onDestroyView()
    }
}
