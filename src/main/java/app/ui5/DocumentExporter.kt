package app.ui5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.WritingDocument

// Kind 0 shares a document through the system chooser; kind 1 writes the pending document to the picked uri.
class DocumentExporter private constructor(
    private val kind: Int,
    private val activity: Activity,
    private val state: MutableState<*>,
    private val onWritten: (Throwable?) -> Unit = {},
) : (Any?) -> Unit {

    /**
     * For kind 0, the state holds a NativeUiState, whose locale picks the chooser title. For kind
     * 1, it holds the pending WritingDocument.
     */
    constructor(activity: Activity, uiState: MutableState<*>) : this(0, activity, uiState)

    /** Kind 1 hands the write's failure, or null, to [onWritten]. */
    constructor(document: MutableState<*>, activity: Activity, onWritten: (Throwable?) -> Unit) : this(1, activity, document, onWritten)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val document = arg as WritingDocument
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                val title = document.title
                intent.putExtra("android.intent.extra.SUBJECT", title)
                // Example: title "Notes" and body "Hi" give "Notes\n\nHi".
                intent.putExtra("android.intent.extra.TEXT", title + "\n\n" + document.content)
                activity.startActivity(Intent.createChooser(intent, LocalizedStrings.translate("shareOrEmail", (state.value as NativeUiState).locale)))
            }
            else -> {
                val uri = arg as Uri?
                val document = state.value as WritingDocument?
                if (uri != null && document != null) {
                    // The outcome is reported: a failure, or null once written.
                    onWritten(runCatching {
                        // A null stream counts as a failed write.
                        val stream = activity.contentResolver.openOutputStream(uri) ?: error("No output stream")
                        stream.bufferedWriter().use { writer ->
                            writer.write("# " + document.title + "\n\n" + document.content)
                        }
                    }.exceptionOrNull())
                }
                (state as MutableState<WritingDocument?>).value = null
            }
        }
    }
}
