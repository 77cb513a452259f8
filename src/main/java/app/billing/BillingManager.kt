/*
 * Wraps one BillingClient that reports both its connection state and its purchase updates back to
 * this object. purchase stores a one-shot callback, looks up the premium in-app product and opens
 * the purchase sheet. If the lookup fails it goes straight to onPurchasesUpdated instead. That
 * method takes and clears the callback before calling it, so each purchase answers once.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.ui.CoroutineScopeHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope

/**
 * Connects to Google Play's billing service on creation. isReady turns true only once the service
 * answers; where it is missing the connection fails and the purchase screen shows its retry message.
 * Purchases reported by the service go to the flow that asked for them.
 */
class BillingManager(context: Context, scope: CoroutineScopeHolder) :
    CoroutineScope by scope, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Exposed as a plain Java field and written only from the setup and disconnect callbacks.
     */
    @JvmField
    var isReady = false

    /**
     * Holds the callback of the purchase in progress; a second purchase call before the first
     * finishes replaces it, so only the latest caller hears back.
     */
    private var onPurchases: ((List<Purchase>) -> Unit)? = null

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        // Placed after billingClient's declaration so the client is built before init runs; the
        // answer arrives later through onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Any other code, such as BILLING_UNAVAILABLE, leaves isReady false.
        isReady = result.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onBillingServiceDisconnected() {
        isReady = false
    }

    /** Looks up the premium product and opens Play's purchase sheet for it. */
    fun purchase(activity: Activity, onSuccess: (List<Purchase>) -> Unit) {
        // Set before the lookup so the failure branch, which goes through onPurchasesUpdated,
        // still finds it.
        onPurchases = onSuccess
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(PREMIUM_SKU))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(params) { result, details ->
            val sku = details?.firstOrNull()
            // An OK answer with a null or empty list still fails, as there is no product to offer.
            if (result.responseCode == BillingClient.BillingResponseCode.OK && sku != null) {
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build())
            } else {
                // A failed lookup reaches the caller as a failed purchase would, with an empty
                // list.
                onPurchasesUpdated(result, null)
            }
        }
    }

    // A cancelled or failed purchase hands on an empty list, which the screen reports as a failure.
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val callback = onPurchases ?: return
        // Cleared first, so a repeated or unsolicited update finds no callback and is dropped.
        onPurchases = null
        // An OK result with null purchases gives an empty list; any other code gives an empty list
        // whatever purchases holds.
        callback(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases.orEmpty() else emptyList())
    }

    companion object {
        const val PREMIUM_SKU = "premium"
    }
}
