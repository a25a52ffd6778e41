/*
 * Renders an assessment block as a composable slot, with caseIndex choosing one of two bodies.
 * Case 0 casts its three untyped arguments to a LazyItemScope, a Composer and change flags. It
 * draws a translated header and a flow row. The row's content is another AssessmentSection with
 * caseIndex 1, sharing the same state, onClick and callbacks. That body takes the first entry of
 * selfAssessmentHistory and builds three ShareAction callbacks with indices 0, 1 and 2. Each
 * callback is kept in the composer's remembered-value slots and rebuilt only when the click
 * handler, the callbacks object or that entry changes. The callbacks go to two outlined buttons
 * and one text button.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.material3.Typography
import app.model.NativeUiState
import app.model.FormationSurvey
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import app.adapters.Material3

// caseIndex 0: assessment header and a flow row; caseIndex 1: the three action buttons inside that row.
class AssessmentSection(
    val state: NativeUiState,
    val onClick: Function3<Any?, Any?, Any?, Any?>,
    val callbacks: FormationSurvey,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts arg1..arg3 to the types it expects, so a caller passing other types gets a
     * ClassCastException. Both branches return Unit.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                val itemScope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // shouldExecute decides from the composer and the change flags whether to emit
                // anything. When it says no, skipToGroupEnd keeps the previously emitted group as
                // it was.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val uiState: NativeUiState = state
                    // The header string comes from SurveyUi.translate with the key "assessment"
                    // and the state's locale. Its style is the titleMedium of the Typography read
                    // from LocalTypography during this composition.
                    Material3.text(
                        SurveyUi.translate("assessment", uiState.locale),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // One value feeds both spacedBy arrangements passed to flowRow, so changing it
                    // changes both gaps at once.
                    val spacing = 8f
                    // The row's content lambda is remembered under a fixed key. It wraps an
                    // AssessmentSection with caseIndex 1, so the row's children are drawn by the
                    // else branch below.
                    Layouts.flowRow(
                        null,
                        Layouts.spacedBy(spacing),
                        Layouts.spacedBy(spacing),
                        null,
                        0,
                        0,
                        ComposeRuntime.rememberLambda(-321298034, AssessmentSection(uiState, onClick, this.callbacks, 1), composer),
                        composer,
                        1573296,
                        57,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The else branch handles every caseIndex other than 0, not only 1.
                val flowRowScope = arg1 as FlowRowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
                    val uiState = state
                    // The history is newest first (as saving and loading it keep it). first()
                    // throws NoSuchElementException on an empty history, so this row needs at
                    // least one assessment entry.
                    val latest = uiState.selfAssessmentHistory.first()
                    val click = onClick
                    val clickChanged = composer.changed(click)
                    val valueCallback = this.callbacks
                    // Kotlin's infix or does not short-circuit, so all three
                    // changed/changedInstance calls run on every composition. The composer expects
                    // the same sequence of slot reads each time.
                    val firstChanged = clickChanged or composer.changedInstance(valueCallback) or composer.changedInstance(latest)
                    // rememberedValue reads the next slot. Composer.Empty there means nothing is
                    // stored yet, for example on the first composition, so a new ShareAction is
                    // built and saved.
                    var firstAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstAction === empty) {
                        firstAction = ShareAction(click, valueCallback, latest, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    Material3.outlinedButton(
                        firstAction as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComposeRuntime.rememberLambda(1724472704, AssessmentShareLabel(uiState, 28), composer),
                        composer,
                        805306368,
                        510,
                    )
                    // The change checks are repeated rather than reusing firstChanged. Each
                    // changed call consumes its own slot, so skipping them would shift the
                    // remembered action slots that follow.
                    val secondChanged = composer.changed(click) or composer.changedInstance(valueCallback) or composer.changedInstance(latest)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ShareAction(click, valueCallback, latest, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    Material3.outlinedButton(
                        secondAction as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComposeRuntime.rememberLambda(385704823, AssessmentShareLabel(uiState, 29), composer),
                        composer,
                        805306368,
                        510,
                    )
                    // The third action uses index 2 and goes to a text button instead of an
                    // outlined one. Its label is AssessmentShareLabel with 0.
                    val thirdChanged = composer.changed(click) or composer.changedInstance(valueCallback) or composer.changedInstance(latest)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = ShareAction(click, valueCallback, latest, 2)
                        composer.updateRememberedValue(thirdAction)
                    }
                    Material3.textButton(
                        thirdAction as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposeRuntime.rememberLambda(-846017653, AssessmentShareLabel(uiState, 0), composer),
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
