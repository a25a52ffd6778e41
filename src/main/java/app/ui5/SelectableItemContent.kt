/*
 * Renders one row of a lazy list of WorkCard items. It is invoked for each index with the item
 * scope, the index, the Composer and the change flags, looks up items[index], and works out
 * whether the card matches the selected key and the current selection. It then hands the card to
 * AppComposables.WorkCardRow with six remembered callbacks and a remembered two-argument label
 * function. Each of these is cached in the composer's slots and rebuilt only when a value it
 * captures changes. The shared MutableState objects for the selected key, the expanded card and
 * the pending card are read here and passed into those callbacks.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.model.NativeUiState
import app.model.WorkCard
import app.ui.callbacks.TwoArgFunction

@Suppress("UNCHECKED_CAST")
class SelectableItemContent(
    @JvmField val items: List<WorkCard>,
    @JvmField val group: NativeUiState,
    @JvmField val selected: WorkCard?,
    @JvmField val selectedKeyState: MutableState<Any?>,
    @JvmField val previous: WorkCard?,
    @JvmField val expandedState: MutableState<Any?>,
    @JvmField val onSelect: () -> Unit,
    @JvmField val labelFor: (Any?) -> Any?,
    @JvmField val subtitleFor: (Any?) -> Any?,
    @JvmField val rowContent: (Any?, Any?, Any?, Any?) -> Any?,
    @JvmField val enabled: Boolean,
    @JvmField val options: List<String>,
    @JvmField val pendingState: MutableState<Any?>
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Called once per visible list position. The index must lie within items, or items[index]
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemScope = receiver as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Fold change flags of the item scope and the index into the dirty mask
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // A zero under 0x30 means the caller did not report whether the index changed.
        // composer.changed(index) then decides: 32 when the index differs from the last
        // composition, 16 when it is the same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The second argument is false only when dirty has bits 2, 16 and 128 set and bit 1 clear.
        // With changed = 146, both fields are already nonzero, so dirty stays 146; 146 and 0x93 is
        // 146, so the row may be skipped. With changed = 0 and nothing changed, dirty is 18, and
        // 18 and 0x93 is 18, so the row is composed.
        if (ComposeRuntime.shouldExecute(composer, dirty and 1, (dirty and 0x93) != 146)) {
            val card = items[index]
            // Opened here and closed by endReplaceGroup. Every rememberedValue read between them
            // is positional, so the seven slots must be read in this same order on every
            // composition.
            composer.startReplaceGroup(1954103529)
            val cardGroup = group
            val locale = cardGroup.locale
            val selectedKey = selectedKeyState
            // A null selected key makes isSelected true only if card.id is also null. The same
            // holds for isCurrent when selected is null.
            val isSelected = (selectedKey.value as String?) == card.id
            val selectedCard = selected
            val isCurrent = (selectedCard?.id) == card.id
            val empty = Composer.Empty

            // The non-short-circuit or makes every changed call run on each pass. Each call
            // records its argument in the composer, so skipping one would shift the slots read
            // after it.
            val selectChanged = composer.changed(selectedKey) or composer.changedInstance(card)
            var selectSlot = composer.rememberedValue()
            // The Composer.Empty check covers the first composition, when this slot holds nothing
            // yet.
            if (selectChanged || selectSlot === empty) {
                selectSlot = StateAssigner(card, selectedKey, 0)
                composer.updateRememberedValue(selectSlot)
            }
            val onClick = selectSlot as () -> Any?

            // This slot is keyed on card and pendingState, so a new pendingState object rebuilds
            // the callback.
            val pendingChanged = composer.changed(pendingState) or composer.changedInstance(card)
            var pendingSlot = composer.rememberedValue()
            if (pendingChanged || pendingSlot === empty) {
                pendingSlot = StateAssigner(card, pendingState, 1)
                composer.updateRememberedValue(pendingSlot)
            }
            val onPending = pendingSlot as () -> Any?

            val previousCard = previous
            // This callback is rebuilt when the selected key, either card, the expanded state or
            // onSelect changes.
            val resetChanged = composer.changed(selectedKey) or composer.changedInstance(previousCard) or composer.changedInstance(card) or
                composer.changed(expandedState) or composer.changed(onSelect)
            var resetSlot = composer.rememberedValue()
            if (resetChanged || resetSlot === empty) {
                resetSlot = ResetCallback(previousCard, card, onSelect, selectedKey as MutableState<WorkCard?>, expandedState as MutableState<WorkCard?>)
                composer.updateRememberedValue(resetSlot)
            }
            val onReset = resetSlot as () -> Any?

            val changeChanged = composer.changed(labelFor) or composer.changed(selectedKey) or composer.changed(expandedState)
            var changeSlot = composer.rememberedValue()
            if (changeChanged || changeSlot === empty) {
                changeSlot = ChangeHandler(labelFor, selectedKey, expandedState)
                composer.updateRememberedValue(changeSlot)
            }
            val onChange = changeSlot as (Any?) -> Any?

            val cardsChanged = composer.changedInstance(previousCard) or composer.changedInstance(card)
            val callbacksChanged = composer.changed(expandedState) or cardsChanged or composer.changed(onSelect) or
                composer.changed(subtitleFor)
            val resetIfChanged = composer.changed(selectedKey) or callbacksChanged
            var resetIfChangedSlot = composer.rememberedValue()
            // Keyed on six inputs: the selected key, the expanded state, both cards, onSelect and
            // subtitleFor.
            if (resetIfChanged || resetIfChangedSlot === empty) {
                resetIfChangedSlot = ResetIfChangedAction(previousCard, card, onSelect, subtitleFor, expandedState,
                    selectedKey)
                composer.updateRememberedValue(resetIfChangedSlot)
            }
            val onResetIfChanged = resetIfChangedSlot as () -> Any?

            val exportChanged = composer.changed(rowContent) or composer.changedInstance(card) or composer.changedInstance(cardGroup)
            var exportSlot = composer.rememberedValue()
            if (exportChanged || exportSlot === empty) {
                exportSlot = ExportTask(rowContent, card, cardGroup, 0)
                composer.updateRememberedValue(exportSlot)
            }
            val onExport = exportSlot as () -> Any?

            val labelChanged = composer.changed(labelFor) or composer.changedInstance(card)
            var labelSlot = composer.rememberedValue()
            if (labelChanged || labelSlot === empty) {
                // The label function is keyed on labelFor and card, and is passed on as a Function2.
                labelSlot = TwoArgFunction(9, labelFor, card)
                composer.updateRememberedValue(labelSlot)
            }

            // isSelected and isCurrent are recomputed on every pass rather than remembered, so
            // they follow selectedKeyState and selected directly.
            AppComposables.WorkCardRow(null, locale, card, isSelected, isCurrent, onClick, onPending, onReset, onChange,
                onResetIfChanged, onExport, labelSlot as (Any?, Any?) -> Any?, enabled, options, composer, 512, 1)
            composer.endReplaceGroup()
        } else {
            // Jumps past the whole replace group without reading any slot, so the remembered
            // callbacks stay as they were.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
