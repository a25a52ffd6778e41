package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember

/**
 * Saver used when no other one is passed; it keeps the value as it is.
 */
val DefaultSaver = Saver<Any?, Any>(
    save = { it },
    restore = { it }
)

/**
 * Create a `String` error message, indicating that the passed [value] cannot
 * be saved using the current [SaveableRegistry].
 */
fun unsupportedSaveMessage(value: Any?): String {
    // Returned as text only; callers decide whether to throw it.
    return "$value cannot be saved using the current SaveableStateRegistry. The default " +
            "implementation only supports types which can be stored inside the Bundle. " +
            "Please consider implementing a custom Saver for this class and pass it to " +
            "rememberSaveable()."
}


/**
 * Same as rememberSaveable, taking the inputs as a vararg.
 */
@Composable
fun <T : Any> rememberSaveable2(
    vararg p: Any?,
    @BuilderInference saver: Saver<T, Any>,
    @BuilderInference init: () -> T
): T {
    // Explicitly capture a copy of p, as it's a vararg
    return rememberSaveable(
        arrayOf(*p),
        saver,
        init
    )
}

/**
 * The stored value is reused only while p has the same content as the inputs the holder last
 * stored. Otherwise init runs again.
 */
@Composable
fun <T : Any> rememberSaveable(
    p: Array<Any?>,
    @Suppress("UNCHECKED_CAST")
    saver: Saver<T, Any> = DefaultSaver as Saver<T, Any>,
    @BuilderInference init: () -> T
): T {
    // key is the group key of the composable
    val composableKey = currentCompositeKeyHashCode.toString(36)
    // registry will be null if there is no LocalSaveableStateRegistry provided
    val registry = LocalSaveableStateRegistry.current

    // the holder is created once; it starts from the restored value when the registry has one
    val holder = remember {
        // A restored value is used only when the holder is first created. A null from the registry
        // or from restore falls back to init().
        val restored = registry?.consumeRestored(composableKey)?.let { saver.restore(it) }
        RememberHolder(saver, registry, composableKey, restored ?: init(), p)
    }

    // passed parameters p decide whether the value kept in the holder is still valid
    @Suppress("UNCHECKED_CAST")
    val value =
        if (p.contentEquals(holder.values)) holder.value as T? ?: init() else init()

    // after composition the holder takes the current registry, key, value and parameters;
    // a changed registry or key registers the holder again.
    val effect = remember(holder, saver, registry, composableKey, value, p) {
        // remember compares arrays by identity, so a freshly copied p gives a new DeferredUpdate
        // on each composition.
        DeferredUpdate(holder, saver, registry, composableKey, value, p, 0)
    }
    // The holder takes the new value only after composition succeeds, not during it.
    SideEffect(effect)
    return value
}

/**
 * Same as [rememberSaveable2], saving the value with [DefaultSaver].
 *
 * @param init A factory function that returns the initial value of this state
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> rememberSaveableWithoutSaver(
    vararg p: Any?,
    @BuilderInference init: () -> T
): T {
    // p is copied so the holder's inputs array is separate from the vararg array.
    return rememberSaveable(
        arrayOf(*p),
        DefaultSaver as Saver<T, Any>,
        init
    )
}

/**
 * Remembers a [DensityHolder] across recreation and hands it the current
 * [LocalSaveableStateRegistry].
 */
@Composable
fun rememberDefaultSaveable(): DensityHolder =
    rememberSaveable2(saver = DensityHolder.CacheSaver, init = { DensityHolder() }).apply {
        // Assigned on every composition, so even a restored holder follows the current registry.
        density = LocalSaveableStateRegistry.current
    }
