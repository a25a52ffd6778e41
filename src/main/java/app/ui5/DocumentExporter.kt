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
    private val state: MutableState<*>
) : (Any?) -> Unit {

    /**
     * For kind 0, the state holds a NativeUiState, whose locale picks the chooser title. For kind
     * 1, it holds the pending WritingDocument.
     */
    constructor(activity: Activity, uiState: MutableState<*>) : this(0, activity, uiState)

    constructor(document: MutableState<*>, activity: Activity) : this(1, activity, document)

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
                    // Write failures are ignored.
                    runCatching {
                        // A null stream writes nothing, but the pending document is still cleared
                        // below.
                        val stream = activity.contentResolver.openOutputStream(uri) ?: return@runCatching
                        stream.bufferedWriter().use { writer ->
                            writer.write("# " + document.title + "\n\n" + document.content)
                        }
                    }
                }
                (state as MutableState<WritingDocument?>).value = null
            }
        }
    }
}
