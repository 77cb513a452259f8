/*
 * Binds the terms layout to TermsViewModel and, once the view exists, routes its close event to
 * NavigateUpAction.
 */
package dev.lordeza.maru.view.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.EventObserver
import app.ui.binding.TermsFragmentBinding
import app.ui.terms.NavigateUpAction
import app.ui.terms.TermsViewModel
import dev.lordeza.maru.R

/**
 * Shows a terms text from a raw resource under its title; both ids come in the arguments
 * "terms_type" and "terms_title".
 */
class TermsFragment : Fragment() {

    /**
     * With no factory given, the fragment's default factory builds it.
     */
    private val viewModel: TermsViewModel by viewModels()
    private lateinit var binding: TermsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<TermsFragmentBinding>(
            inflater, R.layout.terms_fragment, container, false
        ).apply {
            setViewModel(this@TermsFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onViewCreated to the view's lifecycle, so the layout's LiveData bindings stop
        // with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        // The handler is cast to (Unit) -> Unit, the form EventObserver takes here.
        @Suppress("UNCHECKED_CAST")
        viewModel.closeEventLive.observe(viewLifecycleOwner, EventObserver(NavigateUpAction(this) as (Unit) -> Unit))
    }
}
