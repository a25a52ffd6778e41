package app.ui

import android.database.SQLException
import app.data.ArrowIcons

/**
 * The library kinds of ActionRunner, split off from it: 0 signals a flow's subscriber (ObservedFlow,
 * Subscriber), 1 copies activity's OnBackPressedCallback enabled setter with its internal
 * enabled-changed callback (SessionHolder), and 2 is Room's connection-pool acquire timeout over
 * its internal pools (ConnectionPools). No file or served library exposes those classes, so this
 * file stays out of the build. The app's kind stands in ActionRunner.kt.
 */
class ActionRunnerInternals(val kind: Int, val target: Any?, val flag: Boolean) : NoArgCallback {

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
            else -> Unit
        }
}
