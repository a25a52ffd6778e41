/*
 * Handles one callback whose argument type depends on kind, and passes each argument on to
 * AssistantViewModel. Kind 0 takes a billing Purchase, kind 1 an optional picked Uri, kind 2 a
 * Uri, and any other kind a list of Uris. The casts throw if the argument does not match the kind.
 */
package app.ui5

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.account.AssistantViewModel
import app.account.ProfileImageUpload
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class EditorActionHandler(private val viewModel: AssistantViewModel, private val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val mode = kind
    val model = viewModel
    val unit = Unit
    when (mode) {
      0 -> {
        val purchase = p1 as Purchase
        val payload = JSONObject(purchase.originalJson)
        // Uses "token" when it is present and otherwise falls back to "purchaseToken"; with
        // neither key it gets optString's default.
        val purchaseToken = payload.optString("token", payload.optString("purchaseToken"))
        val productIds = ArrayList<String>()
        // A "productIds" array wins over a single "productId". When neither key is present, the
        // list stays empty and is still passed to verifyPurchase.
        if (payload.has("productIds")) {
          val array = payload.optJSONArray("productIds")
          if (array != null) {
            for (i in 0 until array.length()) {
              productIds.add(array.optString(i))
            }
          }
        } else if (payload.has("productId")) {
          productIds.add(payload.optString("productId"))
        }
        model.verifyPurchase(purchaseToken, productIds)
        return unit
      }
      1 -> {
        val uri = p1 as Uri?
        if (uri != null && !model.uiState.value.importLoading) {
          // The flag is set before the upload is launched on the IO dispatcher, so a second pick
          // that arrives while it is still set is ignored by the check above.
          model.updateState { it.copy(message = null, importLoading = true) }
          model.viewModelScope.launch(Dispatchers.IO) { ProfileImageUpload(0, model, uri).run() }
        }
        return unit
      }
      2 -> {
        model.handlePickedUri(p1 as Uri)
        return unit
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<Uri>
        // An empty selection sends nothing. Otherwise the send goes out with two empty strings
        // plus the picked Uris, the typed message as its text (AssistantActionFunction kind 1).
        if (!list.isEmpty()) {
          AssistantActionFunction(model, 1)(model.uiState.value.chatDraft, "", "", list)
        }
        return unit
      }
    }
  }
}
