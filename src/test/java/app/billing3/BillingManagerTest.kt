package app.billing3

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val received = mutableListOf<Purchase>()
    private val billing = BillingManager(context) { received += it }

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun monthlyProductShowsTrialAndPriceAndABuyComesBackUnpaid() {
        billing.queryMonthlyProduct()
        settle()
        val state = billing.uiState.value
        assertTrue(state.connected)
        assertEquals("P7D", state.trialLabel)
        assertEquals("$9.00", state.displayPrice)
        assertNull(state.error)
        assertTrue(received.isEmpty())

        val trial = BillingManager.findFreeOffer(state.product)!!
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(state.product!!).setOfferToken(trial.offerToken).build()))
            .build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(BillingClient.BillingResponseCode.OK, billing.billingClient.launchBillingFlow(activity, params).responseCode)
        settle()
        assertTrue(received.isEmpty())
        assertNull(billing.uiState.value.error)
    }

    @Test
    fun ownedPurchasesAreRestoredAndPendingOnesHeldBack() {
        PlayStore.setPurchase(context, "jachin_member_monthly", "paid-token")
        PlayStore.setPurchase(context, "jachin_member_monthly", "pending-token", Purchase.PurchaseState.PENDING)
        billing.queryMonthlyProduct()
        settle()
        assertEquals(listOf("paid-token"), received.map { JSONObject(it.originalJson).getString("purchaseToken") })
    }
}
