package app.ui

import android.database.SQLException
import app.account2.Composables
import app.data.ArrowIcons
import app.model.AppLocale
import app.ui5.CardScreens

/**
 * Runs one action chosen by kind. The two-argument constructor always selects kind 0.
 */
class ActionRunner(val kind: Int, val target: Any?, val flag: Boolean) : NoArgCallback {

    constructor(flag: Boolean, target: ObservedFlow) : this(0, target, flag)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                target as ObservedFlow
                // Signals only when flag is set, and only if updates() is non-null.
                if (flag) (target.updates() as Subscriber?)?.signal(Unit)
                Unit
            }
            1 -> {
                target as SessionHolder
                // enabled is set before the listener runs, so the listener sees the new value.
                target.enabled = flag
                target.onEnabledChanged?.invoke()
                Unit
            }
            2 -> {
                target as ConnectionPools
                val type = if (flag) "reader" else "writer"
                val message = buildString {
                    appendLine("Timed out attempting to acquire a $type connection.")
                    appendLine()
                    appendLine("Writer pool:")
                    target.writers.dump(this)
                    appendLine("Reader pool:")
                    target.readers.dump(this)
                }
                try {
                    ArrowIcons.raiseError(0x5, message).let { throw NullPointerException() }
                } catch (e: SQLException) {
                    // Mode 1 rethrows and mode 2 prints the trace. Any other mode swallows the
                    // exception and returns Unit.
                    if (target.timeoutMode == 1) {
                        throw e
                    } else if (target.timeoutMode == 2) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            else -> {
                target as AppLocale
                val cat = if (flag) "defaultDocumentCategory" else "defaultNoteCategory"
                Composables.stateOf(CardScreens.readPreference(cat, target))
            }
        }
}
