/*
 * Supplies a writing page drawn as a rounded surface with an accent border. Composition enters
 * through invoke, which hands this object and the caller's composer to AppComposables.writingPage.
 * The page method renders the surface with ServiceHost inside and passes along every constructor
 * value unchanged. The instance keeps only references; the editor value, document and pending edit
 * live in the MutableState objects it is given.
 */
package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.model.NativeUiState
import app.theme.ThemeColors

class ItemContent3(
    private val showBanner: Boolean,
    private val command: WritingInlineCommand?,
    private val state: NativeUiState,
    private val editorValue: MutableState<Any?>,
    private val document: MutableState<Any?>,
    private val onDocumentChange: (Any?) -> Any?,
    private val pendingEdit: MutableState<Any?>,
    private val onGenerate: (Any?, Any?, Any?) -> Any?,
    private val strings: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The scope argument is ignored. The changed argument must be an Int and composer must be
        // a Composer, or the casts throw ClassCastException.
        AppComposables.writingPage(this, composer as Composer, changed as Int)
        return Unit
    }

    /** The page (drawn in composition by [invoke]). */
    @Composable
    fun page() {
        Surface(
            modifier = Modifier.fillMaxWidth().widthIn(min = 360.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.5.dp, ThemeColors.Accent.copy(alpha = .78f)),
        ) { ServiceHost(showBanner, command, state, editorValue, document, onDocumentChange, pendingEdit, onGenerate, strings).invoke(currentComposer, 0) }
    }
}
