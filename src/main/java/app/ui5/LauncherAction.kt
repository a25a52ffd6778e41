package app.ui5

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import java.time.LocalDate

/**
 * A choice of the backup / book-share dialog (MainScreenContent): closes the dialog ([shown]) and
 * starts [launcher]. Kinds 0 (backup) and 2 (book share) export: the launcher creates a document
 * under a dated file name; kinds 1 and 3 import: the launcher opens a JSON (or any) document.
 */
@Suppress("UNCHECKED_CAST")
class LauncherAction(
    val launcher: ManagedActivityResultLauncher<*, *>,
    val shown: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (shown as MutableState<Boolean>).value = false
        when (kind) {
            0 -> (launcher as ManagedActivityResultLauncher<String, *>).launch("jachin-backup-${LocalDate.now()}.json")
            2 -> (launcher as ManagedActivityResultLauncher<String, *>).launch("jachin-book-share-${LocalDate.now()}.json")
            else -> (launcher as ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("application/json", "*/*"))
        }
    }
}
