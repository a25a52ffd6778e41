/*
 * Renders one chat message as a single Material3 text. The message content is first turned into
 * plain text for its role, and each longTokenPattern match is then replaced through
 * ValueMapper(12). Variant 0 adds padding and the bodySmall style, and any other variant uses no
 * modifier and bodyLarge.
 */
package app.ui5

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import app.codec.ValueMapper
import app.model.ChatMessage

class MessageTextContent(
    val message: ChatMessage,
    val variant: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // p2 is the changed-bits mask. shouldExecute gets its low bit and whether bits 0-1 differ
        // from 2. For example, changedBits 2 gives false, so the body may be skipped.
        val changedBits = (p2 as Number).toInt()
        val unit = Unit
        when (variant) {
            0 -> {
                if (ComposeRuntime.shouldExecute(composer, changedBits and 1, (changedBits and 3) != 2)) {
                val content = message.content
                val role = message.role
                val pattern = ReaderComposables.horizontalRulePattern
                val text = ReaderComposables.toPlainText(content, role)
                Material3.text(
                    ReaderComposables.longTokenPattern.replace(text, ValueMapper(12) as (MatchResult) -> CharSequence),
                    Modifiers.padding(Modifier, 0.0f, 0.0f, 4f, 0.0f, 11),
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    1,
                    true,
                    0,
                    0,
                    (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodySmall,
                    composer,
                    48,
                    3456,
                    118780
                )

            } else {

                // A skipped pass must still move the composer past this group, so that the slot
                // table stays in step with the earlier composition.
                composer.skipToGroupEnd()

            }


                return unit
            }
            else ->{
                if (ComposeRuntime.shouldExecute(composer, changedBits and 1, (changedBits and 3) != 2)) {

                    val content = message.content
                    val role = message.role
                    val pattern = ReaderComposables.horizontalRulePattern
                    val text = ReaderComposables.toPlainText(content, role)
                    // Uses the same text pipeline as variant 0. Only the modifier, the typography
                    // style and the trailing masks differ.
                    Material3.text(
                        ReaderComposables.longTokenPattern.replace(text, ValueMapper(12) as (MatchResult) -> CharSequence),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        1,
                        true,
                        0,
                        0,
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).bodyLarge,
                        composer,
                        0,
                        3456,
                        118782
                    )

                } else {

                    composer.skipToGroupEnd()
                }
                 return unit
            }
        }
    }
}
