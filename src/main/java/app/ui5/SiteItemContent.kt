/*
 * Renders one lazy-list item under Compose's changed-flag scheme. It first folds whether scope and
 * index changed into a dirty mask, and skips the body when `shouldExecute` says so. Otherwise it
 * casts `items[index]` to the type the kind expects and opens a replace group. Each callback is
 * kept in a composer slot and rebuilt only when the state or entry changed, and every callback is
 * built around the shared state.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.FormationQuestion
import app.model.FormationSurvey
import app.ui.CallbackDispatcher
import app.model.NativeUiState

// Item content of a lazy list: a listing card (kind 0) or a selectable tag chip (kinds 1 and 2).
class SiteItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val uiState: NativeUiState,
    private val state: MutableState<*>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Fixes kind to 0, the question-editor card.
     */
    constructor(items: List<*>, uiState: NativeUiState, state: MutableState<*>) : this(0, items, uiState, state)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // Bits 0x6 carry the scope's status; when they are 0, `composer.changed` decides, adding 4
        // for changed or 2 for unchanged.
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 0x30 do the same for index, adding 32 for changed or 16 for unchanged.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The masked test is false only when bits 2, 16 and 128 are set and the force bit 1 is
        // clear: dirty 0x92 gives false, while 0x94 (scope changed) gives true.
        if (!ComposeRuntime.shouldExecute(composer, dirty and 1, dirty and 0x93 != 146)) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                // Kind 0 expects FormationQuestion items and a FormationSurvey state. Any other type throws
                // ClassCastException.
                val entry = items[index] as FormationQuestion
                composer.startReplaceGroup(-1256550166)
                val locale = uiState.locale
                val entries = (state.value as FormationSurvey).questions
                val stateChanged = composer.changed(state)
                // `rememberedValue` reads the next slot; `Composer.Empty` means nothing is stored
                // yet, so the action is created and saved, and later passes reuse it unless state
                // changed.
                var onSelect = composer.rememberedValue()
                if (stateChanged || onSelect === Composer.Empty) {
                    onSelect = QuestionChangeAction(state, 4)
                    composer.updateRememberedValue(onSelect)
                }
                // The open and update actions also capture entry, so a different question instance
                // rebuilds them too.
                val openChanged = composer.changed(state) or composer.changedInstance(entry)
                var onOpen = composer.rememberedValue()
                if (openChanged || onOpen === Composer.Empty) {
                    onOpen = DispatchAction(2, state, entry)
                    composer.updateRememberedValue(onOpen)
                }
                val updateChanged = composer.changed(state) or composer.changedInstance(entry)
                var onUpdate = composer.rememberedValue()
                if (updateChanged || onUpdate === Composer.Empty) {
                    onUpdate = CallbackDispatcher(9, state, entry)
                    composer.updateRememberedValue(onUpdate)
                }
                AppComposables.QuestionEditor(locale, entry, entries, onSelect as Function1<*, *>, onOpen as Function0<*>, onUpdate as Function1<*, *>, composer, 64)
                composer.endReplaceGroup()
            }
            1 -> {
                val tag = items[index] as String
                composer.startReplaceGroup(79606026)
                // The chip is selected only when the state holds this exact tag: state "youth"
                // selects tag "youth", and a null state selects none.
                val isSelected = (state.value as String?) == tag
                // `changed(tag)` compares by equality, so the same tag text on recomposition keeps
                // the stored click action.
                val clickChanged = composer.changed(state) or composer.changed(tag)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = OptionSelectAction(tag, state, 4)
                    composer.updateRememberedValue(onClick)
                }
                Material3.filterChip(isSelected, onClick as Function0<*>, ComposeRuntime.rememberLambda(1853876677, SurveyTagLabel(uiState, tag, 0), composer), null, false, null,
                        null, null, null, null, composer, 384, 4088)
                composer.endReplaceGroup()
            }
            else -> {
                // Mirrors kind 1, but uses its own group keys and passes variant 5 to the action
                // and 1 to the label.
                val tag = items[index] as String
                composer.startReplaceGroup(183446814)
                val isSelected = (state.value as String?) == tag
                val clickChanged = composer.changed(state) or composer.changed(tag)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = OptionSelectAction(tag, state, 5)
                    composer.updateRememberedValue(onClick)
                }
                Material3.filterChip(isSelected, onClick as Function0<*>, ComposeRuntime.rememberLambda(-844063259, SurveyTagLabel(uiState, tag, 1), composer), null, false, null,
                        null, null, null, null, composer, 384, 4088)
                composer.endReplaceGroup()
            }
        }
    }
}
