// Stand-in for Play Billing's BillingClient and BillingResult (the Play Store's billing service is
// not here). It answers from PlayStore: the product catalogue, and the purchases a test has set.
// No purchase ever completes on its own: a purchase flow comes back USER_CANCELED. Answers reach
// the listeners on the main thread, as the real client's do.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val context: Context, private val listener: PurchasesUpdatedListener?) {

    private val main = Handler(Looper.getMainLooper())

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.products.mapNotNull { PlayStore.product(it.productId, it.productType) }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), QueryProductDetailsResult(found)) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = PlayStore.purchases(context).filter { purchase ->
            purchase.products.any { PlayStore.product(it, params.productType) != null }
        }
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), owned) }
    }

    /** Checks the offer asked for, then shows no purchase sheet: the flow ends unpaid. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val known = params.productDetailsParamsList.isNotEmpty() && params.productDetailsParamsList.all { item ->
            item.productDetails.subscriptionOfferDetails.orEmpty().any { it.offerToken == item.offerToken }
        }
        if (!known) return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "unknown product or offer")
        PlayStore.flowStarted(context, params.productDetailsParamsList.single().offerToken, params.obfuscatedAccountId)
        main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "no payment is made here"), null) }
        return BillingResult(BillingResponseCode.OK, "")
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams) = this

        fun enableAutoServiceReconnection() = this

        fun build() = BillingClient(context.applicationContext, listener)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
    }

    object ProductType {
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String)
