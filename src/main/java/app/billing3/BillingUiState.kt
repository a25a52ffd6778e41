package app.billing3

import com.android.billingclient.api.ProductDetails

/**
 * State for the subscription UI.
 *
 * @property connected           Product details were received from the billing service.
 * @property loading             A connection or query is in flight.
 * @property product             Detailed product info; null if the product was not returned.
 * @property displayPrice        Formatted price of the last pricing phase (the price after any trial).
 * @property trialLabel          Billing period of the free-trial phase (ISO 8601); null if no free phase.
 * @property error               Latest error message; null when fine.
 */
data class BillingUiState(
    val connected: Boolean = false,
    val loading: Boolean = true,
    val product: ProductDetails? = null,
    val displayPrice: String? = null,
    val trialLabel: String? = null,
    val error: String? = null,
)
