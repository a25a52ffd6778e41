/*
 * Wraps a Play Billing client that uses this instance as its purchase listener, and publishes
 * subscription UI state through a read-only StateFlow backed by a mutable flow that
 * ProductDetailsListener also writes. queryMonthlyProduct starts an asynchronous product-details
 * query, and ProductDetailsListener handles the reply and then queries existing subscription
 * purchases. Non-pending purchases from either the purchase-update callback or that later query
 * reach purchaseCallback. findFreeOffer picks which subscription offer is treated as carrying the
 * free trial.
 */
package app.billing3

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails

/**
 * Google Play Billing wrapper. Builds a BillingClient and queries the monthly subscription
 * product. Exposes a single [StateFlow] for rendering.
 */
class BillingManager(
    context: Context,
    val purchaseCallback: (Purchase) -> Unit,
) : PurchasesUpdatedListener {
    /**
     * Kept public so ProductDetailsListener can write it; updates here use copy so the other
     * fields survive.
     */
    val _uiState = MutableStateFlow(BillingUiState())
    val uiState: StateFlow<BillingUiState> = _uiState.asStateFlow()

    /**
     * The application context keeps the client from holding the caller's context, and pending
     * purchases are enabled for one-time products.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .enableAutoServiceReconnection()
        .build()

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: List<Purchase>?,
    ) {
        // A null purchase list counts as empty; for purchases [PURCHASED, PENDING], only the first
        // reaches purchaseCallback.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                (purchases ?: emptyList()).filter { purchase ->
                    purchase.purchaseState != Purchase.PurchaseState.PENDING
                }.forEach { purchaseCallback(it) }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // User cancelled — silently ignore
            }

            else -> {
                // Keeps loading, product and prices as they were and only sets the error, using
                // the key string when the debug message is blank.
                _uiState.value = _uiState.value.copy(
                    error = result.debugMessage.ifBlank { "billing_purchase_failed" },
                )
            }
        }
    }

    fun queryMonthlyProduct() {
        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("jachin_member_monthly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
        )
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        // The reply arrives asynchronously on a new listener that holds this manager.
        billingClient.queryProductDetailsAsync(queryParams, ProductDetailsListener(this))
    }

    companion object {
        @JvmStatic
        fun findFreeOffer(
            productDetails: ProductDetails?,
        ): SubscriptionOfferDetails? {
            // An offer with a pricing phase whose price amount is 0 carries the free trial.
            val offers = productDetails?.subscriptionOfferDetails ?: return null
            // Returns the first offer in list order with any zero-priced phase, so offers [paid
            // only, trial then paid] yield the second; null when details, offers or such an offer
            // are absent.
            return offers.firstOrNull { offer ->
                offer.pricingPhases.pricingPhaseList.any { phase ->
                    phase.priceAmountMicros == 0L
                }
            }
        }
    }
}
