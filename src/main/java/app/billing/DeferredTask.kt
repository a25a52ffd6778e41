/*
 * Runs one action, chosen by caseIndex, when the object is invoked as a function, and returns that
 * action's result. Index 9 marks a view model busy, 10 turns a usage percentage into a fraction,
 * 11 wraps a plan's source kind in Compose state, and 16 returns an AES key from the Android
 * keystore. Casts are unchecked, so a payload of the wrong type throws ClassCastException.
 */
package app.billing

import androidx.compose.runtime.mutableStateOf
import app.account.AssistantViewModel
import app.model.AiUsageStatus
import app.model.DevotionPlan
import app.storage.SecureStore
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * caseIndex picks the action, and payload must be the type that branch casts to. The library
 * kinds (0 to 8, 12 to 15 and the toggle branch that ran for any other index) stand in
 * DeferredTaskInternals.kt, out of the build.
 */
class DeferredTask(private val payload: Any?, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        9 -> {
            val viewModel = payload as AssistantViewModel
            viewModel.setBusy(true)
            Unit
        }
        10 -> {
            val status = payload as AiUsageStatus
            // Clamps before dividing, so 150 gives 1.0f, -5 gives 0.0f and 42 gives 0.42f.
            status.percent.coerceIn(0, 100).let { it / 100f }
        }
        11 -> {
            val plan = payload as DevotionPlan
            // An empty or whitespace-only materialId selects "scripture", and any other value
            // selects "material".
            mutableStateOf(
                if (!plan.materialId.isBlank()) "material" else "scripture"
            )
        }
        16 -> {
            payload as SecureStore
            // The keystore must be loaded before lookup. An existing SecretKey under the alias is
            // reused, so repeated calls return the same key; a key is generated only when none is
            // found.
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey(
                    "jachin_sensitive_local_v1",
                    null
                ) as? SecretKey
                ?: KeyGenerator.getInstance(
                    android.security.keystore.KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                ).apply {
                    // The key is limited to encrypt and decrypt with GCM and no padding.
                    // Randomized encryption is required, so the keystore picks the IV when
                    // encrypting and callers cannot supply their own.
                    init(
                        android.security.keystore.KeyGenParameterSpec.Builder(
                            "jachin_sensitive_local_v1",
                            android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT
                        ).setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE).setRandomizedEncryptionRequired(true).build()
                    )
                }.generateKey()
        }
        else -> throw IllegalArgumentException("library kind $caseIndex: see DeferredTaskInternals.kt")
    }
}
