package app.ui5

import android.net.Uri
import app.billing.BillingCoroutine
import app.account.AssistantViewModel
import app.account.ProfileImageUpload
import app.model.NativeUiState

class EditorActionHandler(private val viewModel: AssistantViewModel, private val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val mode = kind
    val model = viewModel
    val unit = Unit
    when (mode) {
      0 -> {
        val purchase = p1 as v7.j_2
        val payload = purchase.c
        // Uses "token" and falls back to "purchaseToken". If neither is present, the token is an
        // empty string.
        val purchaseToken = payload.optString("token", payload.optString("purchaseToken"))
        val productIds = ArrayList<String>()
        // A "productIds" key wins over "productId". If that key holds something other than an
        // array, the list stays empty, and the task still starts.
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
        model.launchTask(BillingCoroutine(model, purchaseToken, productIds, null, 6))
        return unit
      }
      1 -> {
        val uri = p1 as Uri?
        val q = model.uiState
        // Nothing happens when no file was picked or an import is already running. A second pick
        // during an import is ignored.
        if (uri != null && !(q.value as NativeUiState).isImporting) {
          // Retries until q.h accepts the copy built from the value just read. The retry keeps
          // changes made by others between the read and the write.
          while (true) {
            val value = q.value
            if (q.h(value, (value as NativeUiState).copy(importError = null, isImporting = true))) {
              break
            }
          }
          val scope = androidx.lifecycle.u0_2.g(model)
          val dispatchers = hd.q0_2.a
          hd.f0_2.z(scope, od.d_2.c, null, ProfileImageUpload(model, uri, null, 1), 2)
        }
        return unit
      }
      2 -> {
        // The cast requires a non-null Uri. Null throws here, unlike kind 1.
        model.handlePickedUri(p1 as Uri)
        return unit
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val list = p1 as List<Uri>
        // An empty selection sends nothing. Otherwise the send goes out with two empty strings
        // plus the picked Uris.
        if (!list.isEmpty()) {
          model.send("", "", list)
        }
        return unit
      }
    }
  }
}
