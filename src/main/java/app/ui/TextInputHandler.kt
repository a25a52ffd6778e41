/*
 * TextInputHandler is a one-argument text callback whose kind picks how an update flows through
 * two shared MutableState holders and onChange. Kind 0 stores the new TextFieldValue and raw text
 * and forwards the text only when it changed. Kind 1 forwards a picked WorkCard and then clears
 * both holders. Any other kind expands a freshly typed "@" into a fixed tag, caps the text, clamps
 * selection and composition, and pushes an updated WritingDocument. Each kind casts the holders
 * differently, so they must hold the matching types.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.model.WorkCard
import app.model.WritingDocument

/**
 * Text field callbacks: plain text sync, change forwarding, and "@" mention expansion.
 */
class TextInputHandler(
    val onChange: (Any?) -> Unit,
    val valueHolder: MutableState<Any?>,
    val textHolder: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val next = p1 as TextFieldValue
                valueHolder.value = next
                // This comparison runs before the overwrite, so a change to the selection alone
                // does not call onChange.
                val changed = textHolder.value != next.text
                textHolder.value = next.text
                if (changed) {
                    onChange(next.text)
                }
            }

            1 -> {
                val item = p1 as WorkCard
                onChange(item)
                valueHolder.value = null
                textHolder.value = null
            }

            else -> {
                val next = p1 as TextFieldValue
                val old = valueHolder.value as TextFieldValue
                val newText = next.text
                // a single typed '@' at the start or after whitespace expands to the mention tag
                val adjusted = if (newText.length == old.text.length + 1) {
                    val cursor = next.selection.start.coerceIn(0, newText.length)
                    val markerIndex = cursor - 1
                    val marker = markerIndex >= 0 && newText.getOrNull(markerIndex) == '@'
                    val previous = newText.getOrNull(markerIndex - 1)
                    val boundary = previous == null || previous.isWhitespace()
                    val unchangedBeforeMarker = marker && newText.removeRange(markerIndex, cursor) == old.text
                    if (marker && boundary && unchangedBeforeMarker) {
                        val inserted = newText.substring(0, markerIndex) + "@Jachin " + newText.substring(cursor)
                        TextFieldValue(
                            text = inserted,
                            selection = TextRange(markerIndex + "@Jachin ".length),
                        )
                    } else {
                        next
                    }
                } else {
                    next
                }
                // Text is cut to 200,000 characters. The selection is clamped to the cut length,
                // and a composition reaching past it is dropped.
                val text = adjusted.text.take(200_000)
                valueHolder.value = TextFieldValue(
                    text = text,
                    selection = TextRange(
                        adjusted.selection.start.coerceAtMost(text.length),
                        adjusted.selection.end.coerceAtMost(text.length),
                    ),
                    composition = adjusted.composition?.takeIf { it.max <= text.length },
                )
                // For this kind, textHolder must hold a WritingDocument; only its content is
                // replaced.
                val current = textHolder.value as WritingDocument
                val updated = current.copy(content = text)
                textHolder.value = updated
                onChange(updated)
            }
        }
    }
}
