package app.saveable

/**
 * The library kind of DeferredUpdate, split off from it: kind 0 is rememberSaveable's holder
 * update (the SideEffect that hands runtime-saveable's private SaveableHolder the latest saver,
 * registry, key, value and inputs). It copies runtime-saveable's internals (SaveableHolder and its
 * registration), which no served library exposes, so this file stays out of the build. The app's
 * kinds stand in DeferredUpdate.kt.
 */
class DeferredUpdateInternals(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // copies the latest saver, registry, key, value and inputs into the holder
                val holder = first as RememberHolder
                // The saver may be null; it is stored as given.
                val saver = second as Saver<Any, Any>?
                val registry = third as SaveableRegistry?
                val key = fourth as String?
                val inputs = sixth as Array<Any?>?
                var update = false
                // The registry is compared by identity and the key by equality. Only a change in
                // one of these two can trigger registering again.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    update = true
                }
                if (holder.key != key) {
                    holder.key = key
                    update = true
                }
                // Saver, value and inputs are overwritten on every run, whether or not anything
                // else changed.
                holder.saver = saver
                holder.value = fifth
                holder.values = inputs
                // Registering again happens only when a registration is already pending; a holder
                // that was never registered stays unregistered.
                if (holder.pending != null && update) {
                    holder.pending!!.unregister()
                    holder.pending = null
                    // register again under the new key or registry
                    holder.register()
                }
            }
        }
    }
}
