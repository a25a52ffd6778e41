/*
 * Handles the asynchronous replies that follow BillingManager.queryMonthlyProduct. A successful
 * product reply is turned into price and trial fields in the manager's shared state, and then a
 * subscription purchase query is issued with a new listener instance. The purchase reply forwards
 * non-pending purchases to the manager's callback. A failed product query stops the chain before
 * purchases are queried.
 */
package app.billing3

import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Receives the subscription product details, then queries and forwards the user's purchases.
 */
class ProductDetailsListener(
    val billingManager: BillingManager,
) : ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(
        result: BillingResult,
        productDetailsResult: QueryProductDetailsResult,
    ) {
        val outer = billingManager
        val state = outer._uiState
        // On failure, loading is cleared and earlier fields are kept by copy, and the early return
        // skips the purchase query.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            state.value = state.value.copy(
                loading = false,
                error = result.debugMessage.ifBlank { "billing_product_unavailable" },
            )
            return
        }

        // Only the first returned product is used.
        val product = productDetailsResult.productDetailsList.firstOrNull()
        // Prefers an offer with a free phase and falls back to the first offer; with no offer,
        // phases are empty and both the price and trial stay null.
        val offer = BillingManager.findFreeOffer(product)
            ?: product?.subscriptionOfferDetails?.firstOrNull()
        // For phases [0 micros, P1W] then [4990000 micros, P1M], displayPrice is the second
        // phase's formatted price and trialLabel is "P1W".
        val pricingPhases = offer?.pricingPhases?.pricingPhaseList ?: emptyList()
        // The last phase is the recurring price charged after any trial.
        val displayPhase = pricingPhases.lastOrNull()
        // The first zero-priced phase is the free trial.
        val trialPhase = pricingPhases.firstOrNull { it.priceAmountMicros == 0L }

        // Replaces the whole state, so an earlier error is cleared; a missing product still sets
        // connected but adds an error key.
        state.value = BillingUiState(
            connected = true,
            loading = false,
            product = product,
            displayPrice = displayPhase?.formattedPrice,
            trialLabel = trialPhase?.billingPeriod,
            error = if (product == null) "billing_product_not_configured" else null,
        )

        // The purchase query runs even when no product was returned.
        outer.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            ProductDetailsListener(outer),
        )
    }

    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>,
    ) {
        // Non-OK replies are dropped without touching the state; pending purchases are filtered as
        // in onPurchasesUpdated.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.filter { purchase ->
                purchase.purchaseState != Purchase.PurchaseState.PENDING
            }.forEach { billingManager.purchaseCallback(it) }
        }
    }
}
