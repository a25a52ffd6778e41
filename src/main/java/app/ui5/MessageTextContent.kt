package app.ui5

import app.account2.Composer
import app.codec.ValueMapper
import app.model.ChatMessage
import app.text.MappingMode
import app.ui.compose.LayoutComposables
import app.ui.compose.ModifierCompanion
import app.ui.screen.LocalTypography
import app.ui.screen.Text
import app.ui.screen.Typography

/**
 * Renders a chat message as plain text: variant 0 uses bodySmall with padding from paddingEdges,
 * and any other value uses bodyLarge with no modifier.
 */
class MessageTextContent(
    val message: ChatMessage,
    val variant: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changedBits = (p2 as Number).toInt()
        val unit = Unit
        when (variant) {
            0 -> {
                // Skipped only when the low two bits are exactly 2; in that case skipToGroupEnd
                // keeps the earlier output.
                if (composer.shouldExecute(changedBits and 1, (changedBits and 3) != 2)) {
                val content = message.content
                val role = message.role
                val pattern = ContentText.pattern
                // Content is reduced to plain text according to the message role before it is
                // passed through ValueMapper.
                val text = ContentText.toPlainText(content, role)
                Text(
                    ValueMapper.apply(text, MappingMode(12)),
                    LayoutComposables.paddingEdges(ModifierCompanion, 0.0f, 0.0f, 4f, 0.0f, 11),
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
                    (composer.consume(LocalTypography) as Typography).bodySmall,
                    composer,
                    48,
                    3456,
                    118780
                )

            } else {

                composer.skipToGroupEnd()

            }


                return unit
            }
            else ->{
                if (composer.shouldExecute(changedBits and 1, (changedBits and 3) != 2)) {

                    val content = message.content
                    val role = message.role
                    val pattern = ContentText.pattern
                    // Same text pipeline as variant 0; only the modifier, the style and the flag
                    // arguments differ.
                    val text = ContentText.toPlainText(content, role)
                    Text(
                        ValueMapper.apply(text, MappingMode(12)),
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
                        (composer.consume(LocalTypography) as Typography).bodyLarge,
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
