package app.billing

import app.billing2.QueryProductBuilder
import app.cache.CacheStore
import app.database.DatabaseConfig
import app.database.SqliteHelper
import app.density.Density
import app.density.Dp
import app.math.Interpolation
import app.node.FocusHelper
import app.payload.FocusPayload
import app.request.FocusRequest
import app.savedstate.SavedStateObserver
import app.savedstate.SavedStateOwner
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
import java.util.UUID

/**
 * The library kinds of DeferredTask, split off from it: R8 merged into that one no-argument lambda
 * class the lambdas of Room's connection pool and open helper (kinds 0, 1, 14), Compose focus,
 * density and drawer internals (2 to 5, 15), a foundation gesture helper (6), a latch wait (7),
 * savedstate's restore observer (8), kotlinx.serialization's descriptor hash (12), a store
 * snapshot (13) and foundation's ToggleableNode click (any other index). They copy internals that
 * no served library exposes, over classes no file holds, so this file stays out of the build. The
 * app's kinds (9, 10, 11, 16) stand in DeferredTask.kt.
 */
class DeferredTaskInternals(private val payload: Any?, private val caseIndex: Int) : () -> Any? {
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
        else -> {
            val toggle = payload as ToggleHolder
            // Reports the inverted state through the callback; checked is not assigned here.
            toggle.onCheckedChange(!toggle.checked)
            Unit
        }
    }
}
