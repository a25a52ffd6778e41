package app.ui5

import app.model.WorkCard
import app.model.WorkCardGroup
import app.ui.callbacks.TwoArgFunction

/**
 * Builds the row for items[index], wiring cached callbacks into CardScreens.WorkCardRow.
 */
class SelectableItemContent(
    @JvmField val items: List<WorkCard>,
    @JvmField val group: WorkCardGroup,
    @JvmField val selected: WorkCard?,
    @JvmField val selectedKeyState: s0.v0_2,
    @JvmField val previous: WorkCard?,
    @JvmField val expandedState: s0.v0_2,
    @JvmField val onSelect: wc.a_2,
    @JvmField val labelFor: wc.c_2,
    @JvmField val subtitleFor: wc.c_2,
    @JvmField val rowContent: wc.g_2,
    @JvmField val enabled: Boolean,
    @JvmField val options: List<String>,
    @JvmField val pendingState: s0.v0_2
) : wc.g_2 {
    override fun h(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemScope = receiver as v.b_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as s0.f0_2
        val changed = (changedArg as Number).toInt()
        // Fold change flags of the item scope and the index into the dirty mask
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // The row runs only when T returns true. Its second argument compares the bits under 0x93
        // with 146.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // index must lie within items; otherwise IndexOutOfBoundsException is thrown.
            val card = items[index]
            // b0 here is paired with p(false) after the row. Both must stay on the same path.
            composer.b0(1954103529)
            val cardGroup = group
            val locale = cardGroup.locale
            val selectedKey = selectedKeyState
            // A null state value never equals a non-null card.id. If selected is null, isCurrent
            // compares null with card.id.
            val isSelected = (selectedKey.value as String?) == card.id
            val selectedCard = selected
            val isCurrent = (selectedCard?.id) == card.id
            val empty = s0.j_2.a

            // Each callback is cached in a composer slot. It is rebuilt only when a captured input
            // changes or the slot is empty. Q() reads slots in call order, so these blocks must
            // not be reordered or skipped conditionally.
            val selectChanged = composer.f(selectedKey) or composer.h(card)
            var selectSlot = composer.Q()
            if (selectChanged || selectSlot === empty) {
                selectSlot = StateAssigner(card, selectedKey, 0)
                composer.l0(selectSlot)
            }
            val onClick = selectSlot as wc.a_2

            // This slot is keyed only on card, so a new pendingState object alone does not rebuild
            // the callback.
            val pendingChanged = composer.h(card)
            var pendingSlot = composer.Q()
            if (pendingChanged || pendingSlot === empty) {
                pendingSlot = StateAssigner(card, pendingState, 1)
                composer.l0(pendingSlot)
            }
            val onPending = pendingSlot as wc.a_2

            val previousCard = previous
            val resetChanged = composer.f(selectedKey) or composer.h(previousCard) or composer.h(card) or
                composer.f(expandedState) or composer.f(onSelect)
            var resetSlot = composer.Q()
            if (resetChanged || resetSlot === empty) {
                resetSlot = ResetCallback(previousCard, card, onSelect, selectedKey, expandedState)
                composer.l0(resetSlot)
            }
            val onReset = resetSlot as wc.a_2

            val changeChanged = composer.f(labelFor) or composer.f(selectedKey) or composer.f(expandedState)
            var changeSlot = composer.Q()
            if (changeChanged || changeSlot === empty) {
                changeSlot = ChangeHandler(labelFor, selectedKey, expandedState)
                composer.l0(changeSlot)
            }
            val onChange = changeSlot as wc.c_2

            // cardsChanged is folded into callbacksChanged. A change to either card,
            // expandedState, onSelect, subtitleFor or selectedKey rebuilds the action.
            val cardsChanged = composer.h(previousCard) or composer.h(card)
            val callbacksChanged = composer.f(expandedState) or cardsChanged or composer.f(onSelect) or
                composer.f(subtitleFor)
            val resetIfChanged = composer.f(selectedKey) or callbacksChanged
            var resetIfChangedSlot = composer.Q()
            if (resetIfChanged || resetIfChangedSlot === empty) {
                resetIfChangedSlot = ResetIfChangedAction(previousCard, card, onSelect, subtitleFor, expandedState,
                    selectedKey)
                composer.l0(resetIfChangedSlot)
            }
            val onResetIfChanged = resetIfChangedSlot as wc.a_2

            val exportChanged = composer.f(rowContent) or composer.h(card) or composer.h(cardGroup)
            var exportSlot = composer.Q()
            if (exportChanged || exportSlot === empty) {
                exportSlot = ExportTask(rowContent, card, cardGroup, 0)
                composer.l0(exportSlot)
            }
            val onExport = exportSlot as wc.a_2

            val labelChanged = composer.f(labelFor) or composer.h(card)
            var labelSlot = composer.Q()
            if (labelChanged || labelSlot === empty) {
                // The label function is keyed on labelFor and card, and is passed on as wc.e_2.
                labelSlot = TwoArgFunction(9, labelFor, card)
                composer.l0(labelSlot)
            }

            CardScreens.WorkCardRow(null, locale, card, isSelected, isCurrent, onClick, onPending, onReset, onChange,
                onResetIfChanged, onExport, labelSlot as wc.e_2, enabled, options, composer, 512, 1)
            composer.p(false)
        } else {
            composer.W()
        }
        return Unit
    }
}
