// Stand-in for Play Billing's ProductDetails (with its subscription offers and pricing phases),
// QueryProductDetailsResult and Purchase, as PlayStore makes them.
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails internal constructor(
    internal val productId: String,
    internal val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val priceAmountMicros: Long, val formattedPrice: String, val billingPeriod: String)
}

class QueryProductDetailsResult internal constructor(val productDetailsList: List<ProductDetails>)

/** A purchase as the store records it; its original JSON carries productIds and purchaseToken. */
class Purchase internal constructor(val originalJson: String) {
    private val json = JSONObject(originalJson)

    val purchaseState: Int get() = json.optInt("purchaseState", PurchaseState.PURCHASED)

    internal val products: List<String>
        get() = json.optJSONArray("productIds").let { ids -> List(ids?.length() ?: 0) { ids!!.optString(it) } }

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
