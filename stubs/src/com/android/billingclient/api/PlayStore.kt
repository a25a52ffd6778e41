// Part of the Play Billing stand-in: what the Play Store would know. Its catalogue is the app's one
// subscription, jachin_member_monthly, with a 7-day free trial offer (then 9 a month) and the
// monthly plans at 9 and 19. Purchases are held per device (application), and only a test's own
// call to setPurchase makes one; so are the purchase flows started (which offer, for which account).
package com.android.billingclient.api

import android.content.Context
import java.util.Locale
import java.util.WeakHashMap
import org.json.JSONArray
import org.json.JSONObject

object PlayStore {
    private const val MONTHLY = "jachin_member_monthly"
    private val purchases = WeakHashMap<Context, MutableList<Purchase>>()
    private val flows = WeakHashMap<Context, MutableList<Pair<String?, String?>>>()

    private fun phase(micros: Long, period: String) =
        ProductDetails.PricingPhase(micros, if (micros == 0L) "Free" else String.format(Locale.US, "$%.2f", micros / 1_000_000.0), period)

    private fun offer(id: String, vararg phases: ProductDetails.PricingPhase) =
        ProductDetails.SubscriptionOfferDetails("$MONTHLY:$id", ProductDetails.PricingPhases(phases.toList()))

    private val catalogue = listOf(
        ProductDetails(
            MONTHLY,
            BillingClient.ProductType.SUBS,
            listOf(
                offer("trial", phase(0L, "P7D"), phase(9_000_000L, "P1M")),
                offer("monthly_9", phase(9_000_000L, "P1M")),
                offer("monthly_19", phase(19_000_000L, "P1M")),
            ),
        ),
    )

    internal fun product(productId: String, productType: String): ProductDetails? =
        catalogue.firstOrNull { it.productId == productId && it.productType == productType }

    internal fun purchases(context: Context): List<Purchase> =
        synchronized(purchases) { purchases[context.applicationContext].orEmpty().toList() }

    internal fun flowStarted(context: Context, offerToken: String?, accountId: String?) =
        synchronized(flows) { flows.getOrPut(context.applicationContext) { mutableListOf() }.add(offerToken to accountId) }

    /** The purchase flows started on the device, in order: (offer token, obfuscated account id). */
    fun flows(context: Context): List<Pair<String?, String?>> = synchronized(flows) { flows[context.applicationContext].orEmpty().toList() }

    /** For tests: the device's Play account now owns productId, in the given purchase state. */
    fun setPurchase(context: Context, productId: String, purchaseToken: String, purchaseState: Int = Purchase.PurchaseState.PURCHASED): Purchase {
        val json = JSONObject()
            .put("productIds", JSONArray().put(productId))
            .put("purchaseToken", purchaseToken)
            .put("purchaseState", purchaseState)
            .put("purchaseTime", System.currentTimeMillis())
        val purchase = Purchase(json.toString())
        synchronized(purchases) { purchases.getOrPut(context.applicationContext) { mutableListOf() }.add(purchase) }
        return purchase
    }
}
