package app.ui

import androidx.compose.runtime.mutableStateOf
import app.model.AppLocale
import app.ui5.CardScreens

/**
 * Runs one action chosen by kind. The library kinds 0 to 2 (a flow's update signal, the back
 * callback's enabled flag, Room's connection-pool timeout) and the two-argument constructor, which
 * selected kind 0, stand in ActionRunnerInternals.kt, out of the build.
 */
class ActionRunner(val kind: Int, val target: Any?, val flag: Boolean) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            else -> {
                target as AppLocale
                val cat = if (flag) "defaultDocumentCategory" else "defaultNoteCategory"
                mutableStateOf(CardScreens.readPreference(cat, target))
            }
        }
}
