package app.billing

import app.account.AssistantViewModel
import app.account2.Composables
import app.billing2.QueryProductBuilder
import app.cache.CacheStore
import app.data.ArrowIcons
import app.database.DatabaseConfig
import app.database.SqliteHelper
import app.density.Density
import app.density.Dp
import app.math.Interpolation
import app.model.AiUsageStatus
import app.model.DevotionPlan
import app.node.FocusHelper
import app.payload.FocusPayload
import app.request.FocusRequest
import app.savedstate.SavedStateObserver
import app.savedstate.SavedStateOwner
import app.storage.SecureStore
import app.telrador.TelradorAssignmentContinuation
import app.serial.GeneratedSerialDescriptor
import app.serialization.SerialUtils
import app.store.Store
import app.sync.LatchHolder
import app.toggle.ToggleHolder
import app.ui.screen.DrawerState
import app.ui.screen.VerifyScreen
import app.ui4.FloatProvider
import app.ui4.SizeLimits
import java.io.File
import java.security.KeyStore
import java.util.UUID
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * caseIndex picks the action, and payload must be the type that branch casts to. Any index outside
 * 0..16 runs the toggle branch.
 */
class DeferredTask(private val payload: Any?, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val cache = payload as CacheStore
            cache.open(":memory:")
        }
        1 -> {
            val scope = payload as ClientScope
            scope.preferences.forUser(scope.userId)
        }
        2 -> {
            val request = payload as FocusRequest
            FocusHelper.release(request)
            Unit
        }
        3 -> {
            val density = payload as Density
            density.toPx(125)
        }
        4 -> {
            val drawerState = payload as DrawerState
            // A null density throws instead of producing a value.
            drawerState.density.value?.toPx(VerifyScreen.drawerThreshold)
                ?: throw IllegalArgumentException(
                    "The density on DrawerState ($drawerState) was not set. Did you use DrawerState " + "with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                )
        }
        5 -> {
            val provider = payload as FloatProvider
            Interpolation.lerp(SizeLimits.min, SizeLimits.max, provider.invoke()).let { Dp(it) }
        }
        6 -> {
            // The cast only checks the payload's type. The result is a fresh random UUID string
            // that does not depend on the payload.
            payload as TelradorAssignmentContinuation
            UUID.randomUUID().let { it.toString() }
        }
        7 -> {
            val latchHolder = payload as LatchHolder
            // Blocks the calling thread until the latch is released.
            latchHolder.latch.await()
            Unit
        }
        8 -> {
            val owner = payload as SavedStateOwner
            owner.lifecycle.addObserver(
                SavedStateObserver(
                    owner,
                    0
                )
            )
            Unit
        }
        9 -> {
            val viewModel = payload as AssistantViewModel
            viewModel.setBusy(true)
            Unit
        }
        10 -> {
            val status = payload as AiUsageStatus
            // The percent is scaled to a fraction, so 40 gives 0.4.
            ArrowIcons.clamp(status.percent, 0, 100).let { it / 100f }
        }
        11 -> {
            val plan = payload as DevotionPlan
            // An empty or whitespace-only materialId selects "scripture".
            Composables.source(
                if (!plan.materialId.isBlank()) "material" else "scripture"
            )
        }
        12 -> {
            val descriptor = payload as GeneratedSerialDescriptor
            SerialUtils.hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
        }
        13 -> {
            val store = payload as Store
            store.current().snapshot
        }
        14 -> {
            val config = payload as DatabaseConfig
            val name = config.name
            // noBackup has an effect only when a name is present. A null name is passed on as a
            // null path.
            val path = if (name != null && config.noBackup) {
                val dir = config.context.noBackupFilesDir
                File(dir, name).absolutePath
            } else name
            SqliteHelper(config.context, path, QueryProductBuilder(21), config.editorStep, config.strictMode)
                .also { it.setWriteAheadLoggingEnabled(config.walEnabled) }
        }
        15 -> {
            val focusPayload = payload as FocusPayload
            focusPayload
        }
        16 -> {
            payload as SecureStore
            // The keystore must be loaded before lookup. An existing key under the alias is
            // reused; otherwise an AES-GCM key is generated under that alias, so later calls find
            // it. Randomized encryption stops callers from supplying their own IV when encrypting.
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey(
                    "jachin_sensitive_local_v1",
                    null
                ) as? SecretKey
                ?: KeyGenerator.getInstance(
                    android.security.keystore.KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                ).apply {
                    init(
                        android.security.keystore.KeyGenParameterSpec.Builder(
                            "jachin_sensitive_local_v1",
                            android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT
                        ).setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE).setRandomizedEncryptionRequired(true).build()
                    )
                }.generateKey()
        }
        else -> {
            val toggle = payload as ToggleHolder
            // Reports the inverted state through the callback; checked is not assigned here.
            toggle.onCheckedChange(!toggle.checked)
            Unit
        }
    }
}
