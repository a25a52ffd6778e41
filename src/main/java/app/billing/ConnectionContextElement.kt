/*
 * Holds a ConnectionWrapper in a coroutine context under a key the caller supplies, and fold
 * passes only this element to the operation.
 */
package app.billing

class ConnectionContextElement(
    override val key: kotlin.coroutines.CoroutineContext.Key<*>,
    val connectionWrapper: ConnectionWrapper
) : kotlin.coroutines.CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: (R, kotlin.coroutines.CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }
}
