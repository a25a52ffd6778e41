package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.FormationQuestion

/**
 * Composable bodies share this class, and kind selects which one runs; the library kind 0 (the
 * text field's inner layout and handles) stands in ComposeLambdaInternals.kt, out of the build.
 * invoke casts the generic slots back to the types its constructor stored there. Reordering
 * constructor arguments without updating invoke fails with ClassCastException during composition.
 */
class ComposeLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val otherFlag: Boolean,
    val callback: (Any?) -> Unit,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val number: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is dropped, and the kind-2 body recomputes its flags with
     * updateChangedFlags(1). Kind 2 runs in invoke's else branch, as does any kind other than 1.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        entry: FormationQuestion,
        number: Int,
        flag: Boolean,
        label: String,
        otherFlag: Boolean,
        detail: String,
        onClick: () -> Unit,
        onDismiss: () -> Unit,
        callback: (Any?) -> Unit,
        changed: Int,
    ) : this(2, entry, label, flag, otherFlag, callback, detail, onClick, onDismiss, number)

    constructor(
        flag: Boolean,
        firstAction: () -> Unit,
        otherFlag: Boolean,
        secondAction: () -> Unit,
        label: String,
        callback: (Any?) -> Unit,
        detail: String,
        otherCallback: (Any?) -> Unit,
        number: Int,
    ) : this(1, firstAction, secondAction, flag, otherFlag, callback, label, detail, otherCallback, number)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                val firstAction = first as () -> Unit
                val secondAction = second as () -> Unit
                val label = third as String
                val detail = fourth as String
                val otherCallback = fifth as (Any?) -> Unit
                if (ComposeRuntime.shouldExecute(composer, changed and 1, changed and 3 != 2)) {
                    // Both corner arguments use the same 7f rounded shape, set inside 10f padding.
                    val modifier = Modifier.padding(10f.dp)
                    val radius = 7f
                    Material3.clippedCard(
                        modifier,
                        RoundedCornerShape(radius.dp),
                        RoundedCornerShape(radius.dp),
                        null,
                        0,
                        0,
                        ComposeRuntime.rememberLambda(
                            -2125981289,
                            CardContent(flag, firstAction, otherFlag, secondAction, label, callback, detail, otherCallback, number),
                            composer,
                        ),
                        composer,
                        1573302,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val entry = first as FormationQuestion
                val label = second as String
                val detail = third as String
                val onClick = fourth as () -> Unit
                val onDismiss = fifth as () -> Unit
                val bufferedPianoKeysDown = ComposeRuntime.updateChangedFlags(1)
                AppComposables.entryCard(entry, number, flag, label, otherFlag, detail, onClick, onDismiss, callback, composer, bufferedPianoKeysDown)
            }
        }
    }
}
