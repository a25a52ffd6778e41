package app.billing3

import com.android.billingclient.api.ProductDetails

/**
 * Orders subscription offers by their recurring price (the price of the last pricing phase),
 * cheapest first; an offer with no phases sorts last. It is kind 14 of an R8-merged comparator
 * class that no file holds, the one kind the app builds (ScreenActions' plan purchase, where
 * "monthly_9" buys the first offer and "monthly_19" the last); [kind] is kept for that caller.
 */
class OfferPriceComparator(val kind: Int) : Comparator<ProductDetails.SubscriptionOfferDetails> {
    override fun compare(a: ProductDetails.SubscriptionOfferDetails, b: ProductDetails.SubscriptionOfferDetails): Int =
        compareValues(recurringPrice(a), recurringPrice(b))

    private fun recurringPrice(offer: ProductDetails.SubscriptionOfferDetails): Long =
        offer.pricingPhases.pricingPhaseList.lastOrNull()?.priceAmountMicros ?: Long.MAX_VALUE
}
