/*
 * Gives actions a Client opened lazily, at most once per scope, for userId, wrapped in a
 * ClientHolder placed in the coroutine context so nested withClient calls reuse the outer holder
 * instead of building another.
 */
package app.billing

import driver.Client
import driver.ClientFactory
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class ClientScope(
    val preferences: ClientFactory,
    val userId: String,
    val block: suspend (Client) -> Unit,
) : ClientApi {
    val lazyClient = lazy { this.createLazyClient() }

    private fun createLazyClient(): Client {
        return this.preferences.open(this.userId)
    }

    override suspend fun withClient(
        readOnly: Boolean,
        action: suspend (ClientHolder) -> Any?,
    ): Any? {
        // Reuse the holder already bound to the calling coroutine, if any
        val parentClient = coroutineContext[ClientElement.Key]?.holder
        if (parentClient != null) {
            return action(parentClient)
        }
        val client = this.lazyClient.value
        val clientHolder = ClientHolder(this.block, client)
        return withContext(ClientElement(clientHolder)) { action(clientHolder) }
    }

    override fun close() {
        // Closing skips the client when no withClient call ever created it, so close never opens
        // one just to close it.
        if (!this.lazyClient.isInitialized()) {
            return
        }
        this.lazyClient.value.close()
    }
}
