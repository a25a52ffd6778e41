package app.compose.lifecycle

import androidx.lifecycle.u_2
import app.account2.CompositionKey
import app.account2.StaticCompositionKey

/**
 * A composition local that provides the lifecycle owner to Composables.
 *
 * It is taken by reflection from the Compose UI module. When that getter cannot be
 * loaded, is marked deprecated or does not return a composition local, a static local
 * is created instead.
 */
val lifecycleOwnerLocal: CompositionKey = runCatching {
    // The getter is invoked with a null receiver, as for a static method. Any loading or
    // reflection failure falls back to the static local.
    u_2::class.java.classLoader!!
        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalLifecycleOwner")
        .takeIf { method -> method.annotations.none { it is Deprecated } }
        ?.invoke(null) as? CompositionKey
}.getOrNull() ?: StaticCompositionKey { error("No lifecycle owner provided") }
