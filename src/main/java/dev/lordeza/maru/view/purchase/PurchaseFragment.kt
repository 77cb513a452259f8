/*
 * Shows the purchase screen with PurchaseViewModel bound, and once the view exists routes three
 * one-shot events of that view model to handlers built on the fragment. The purchase event goes to
 * StartBilling, and the toast and error string ids go to ShowPurchaseToast and
 * ShowPurchaseRetryCode. The view model comes from the injected factory, so injection has to be
 * done before onCreateView first reads it.
 */
package dev.lordeza.maru.view.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingManager
import app.purchase.PurchaseViewModel
import app.purchase.ShowPurchaseRetryCode
import app.purchase.ShowPurchaseToast
import app.purchase.StartBilling
import app.ui.EventObserver
import app.ui.binding.PurchaseBaseBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import javax.inject.Inject

/**
 * The premium purchase: the confirm button starts the billing flow, whose outcome comes back as a
 * toast (then the screen closes) or as a retry message.
 */
class PurchaseFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var billingManager: BillingManager
    /**
     * The JVM name keeps this getter apart from getViewModel(), which returns the same instance at
     * the end of the class.
     */
    @get:JvmName("getPurchaseScreenViewModel")
    private val viewModel: PurchaseViewModel by viewModels { viewModelFactory }
    private lateinit var binding: PurchaseBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<PurchaseBaseBinding>(
            inflater, R.layout.purchase_fragment, container, false
        ).apply {
            setViewModel(this@PurchaseFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, to the view's lifecycle, so the layout's LiveData bindings stop when the view
        // is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        @Suppress("UNCHECKED_CAST")
        viewModel.purchaseEvent.observe(viewLifecycleOwner, EventObserver(StartBilling(this) as (Unit) -> Unit))
        @Suppress("UNCHECKED_CAST")
        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver(ShowPurchaseToast(this) as (Int) -> Unit))
        @Suppress("UNCHECKED_CAST")
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver(ShowPurchaseRetryCode(this) as (Int) -> Unit))
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = PurchaseFragment::class.java
}
