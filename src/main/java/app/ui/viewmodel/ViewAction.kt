/*
 * Runnable that reports a credential failure: run() gets the owner's callback, casts it to
 * EventSink and passes the stored exception to onError.
 */
package app.ui.viewmodel

import app.ui.EventSink
import credential.exceptions.CredentialException

class ViewAction(public val owner: ViewHost, public val event: CredentialException, public val kind: Int) : Runnable {

    public override fun run(): Unit {

        // Both branches do the same thing, so kind does not change the result.
        when (this.kind) {
            0 -> {
                val v = this.owner.callback()
                (v as EventSink).onError(this.event)
            }

            else -> {
                val v = this.owner.callback()
                (v as EventSink).onError(this.event)
            }
        }
    }
}
