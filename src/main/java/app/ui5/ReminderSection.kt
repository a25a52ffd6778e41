/*
 * Draws the parts of a reminder card as a composable slot, with caseIndex choosing among seven
 * numbered bodies and a fallback. Every body reads stateHolder, but each casts its value
 * differently. Cases 1 to 5 expect a WorkCard, case 6 a nullable String and the fallback a
 * Boolean. A caller must pair each caseIndex with a holder of the matching type, or the cast
 * throws. Case 0 draws a text button whose reset action is remembered per holder. Cases 1 to 5
 * pass the card and locale to CardScreens helpers, and case 6 picks a student or staff label. The
 * fallback emits a Row node containing a toggle and a weighted Column with a title and description
 * chosen by locale.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.WorkCard
import app.theme.ThemeColors

// Reminder card slots (reset button, card texts, id label, calendar toggle row), chosen by caseIndex.
class ReminderSection(
    val locale: AppLocale,
    val stateHolder: MutableState<*>,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * Takes the same values with stateHolder first. Both constructors produce identical objects.
     */
    constructor(stateHolder: MutableState<*>, locale: AppLocale, caseIndex: Int) : this(locale, stateHolder, caseIndex)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Evaluated once, before the when, for every branch. When it is false, each branch calls
        // skipToGroupEnd and emits nothing new.
        val shouldRun = ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)
        when (caseIndex) {
            0 -> {
                if (shouldRun) {
                    val holder = stateHolder
                    // changed compares the holder object, not its value. The reset action is
                    // rebuilt only when a different MutableState is passed in, and a new value in
                    // the same holder reuses the stored action.
                    val holderChanged = composer.changed(holder)
                    var resetAction = composer.rememberedValue()
                    if (holderChanged || resetAction === Composer.Empty) {
                        resetAction = ResetStateAction2(8, holder)
                        composer.updateRememberedValue(resetAction)
                    }
                    // The button's label content is remembered under a fixed key. It wraps
                    // OnboardingActionLambda with the locale and 8.
                    val block = ComposeRuntime.rememberLambda(158141271, OnboardingActionLambda(locale, 8), composer)
                    Material3.textButton(resetAction as () -> Unit, null, false, null, null, null, block, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            1 -> {
                if (shouldRun) {
                    // Reading value during composition registers a snapshot read, so a change to
                    // the holder's value recomposes this slot.
                    val card = stateHolder.value as WorkCard
                    Material3.text(CardScreens.alarmCardTitle(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            2 -> {
                if (shouldRun) {
                    val card = stateHolder.value as WorkCard
                    Material3.text(CardScreens.dateText(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            3 -> {
                if (shouldRun) {
                    // Unlike cases 1, 2, 4 and 5, this text has symmetric padding of 10 and 5,
                    // ThemeColors.labelColor and labelMedium typography. Its content comes only
                    // from the card's reviewDate.
                    Material3.text(
                        CardScreens.timeText((stateHolder.value as WorkCard).reviewDate, locale),
                        Modifiers.paddingSymmetric(Modifier, 10, 5),
                        ThemeColors.labelColor,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(composer, Material3.LocalTypography) as Typography).labelMedium,
                        composer, 48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            4 -> {
                if (shouldRun) {
                    val card = stateHolder.value as WorkCard
                    Material3.text(CardScreens.calendarTitle(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            5 -> {
                if (shouldRun) {
                    val card = stateHolder.value as WorkCard
                    Material3.text(CardScreens.descriptionText(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            6 -> {
                if (shouldRun) {
                    // Only the exact value "student" selects the student label. A null value or
                    // any other string, such as "teacher", gets the staff label.
                    val isStudent = (stateHolder.value as String?) == "student"
                    val currentLocale = locale
                    val text = if (isStudent) {
                        CardScreens.translate(currentLocale, "\u5b78\u865f", "\u5b66\u53f7", "Student number", "Nomor mahasiswa", "\u5b66\u7c4d\u756a\u53f7")
                    } else {
                        CardScreens.translate(currentLocale, "\u6559\u5e2b\uff0f\u4eba\u54e1\u865f\u78bc", "\u6559\u5e08\uff0f\u4eba\u5458\u53f7\u7801", "Staff number", "Nomor staf", "\u6559\u8077\u54e1\u756a\u53f7")
                    }
                    Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                val applier = composer.applier
                if (shouldRun) {
                    // Row: toggle on the left, weighted column with title and explanation on the right.
                    val rowModifier = Modifiers.paddingSymmetric(Modifier, 12, 9)
                    val verticalAlignment = Alignment.CenterVertically
                    // The Row policy combines Arrangement.Start with CenterVertically, so the
                    // toggle and the text column are centered against each other vertically.
                    val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKey = ComposeRuntime.compositeKeyHashCode(composer)
                    // Folds the 64-bit key hash into an Int by xoring its high half into its low
                    // half. For example, 0x0000000100000002 xor 0x1 is 0x0000000100000003, and
                    // toInt keeps the low 32 bits, giving 3.
                    val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = Nodes.materializeModifier(rowModifier, composer)
                    val nodeFactory = Nodes.Constructor
                    // startReusableNode opens the Row node. On the first composition the node is
                    // created, and afterwards the existing one is reused. This open node must be
                    // closed by the second endNode at the end of the branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Nodes.SetMeasurePolicy
                    // The measure policy, composition locals and key hash are written into the
                    // node on every composition. The key-hash check then runs, and the modifier is
                    // set last.
                    Nodes.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = Nodes.SetResolvedCompositionLocals
                    Nodes.set(rowLocals, composer, setLocals)
                    val setKeyHash = Nodes.SetCompositeKeyHash
                    Nodes.set(rowHash, composer, setKeyHash)
                    val keyHashCheck = Nodes.ApplyOnDeactivatedNodeAssertion
                    Nodes.reconcile(composer, keyHashCheck)
                    val setModifier = Nodes.SetModifier
                    Nodes.set(rowMaterialized, composer, setModifier)

                    val toggleState = stateHolder
                    // The holder's value must be a non-null Boolean here. A null or any other type
                    // makes the cast throw.
                    val checked = toggleState.value as Boolean
                    // The toggle callback, a StateUpdater built with 7 and the holder, is
                    // remembered per holder object, in the same way as the reset action in case 0.
                    val toggleChanged = composer.changed(toggleState)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle === Composer.Empty) {
                        onToggle = StateUpdater(7, toggleState)
                        composer.updateRememberedValue(onToggle)
                    }

                    AppComposables.toggle(checked, onToggle as (Boolean) -> Unit, null, false, null, composer, 0)

                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }

                    // Weight 1.0 gives the column whatever width the Row has left after the
                    // toggle.
                    val weightModifier = Layouts.layoutWeight(1.0f, true)
                    val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKey = ComposeRuntime.compositeKeyHashCode(composer)
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = Nodes.materializeModifier(weightModifier, composer)

                    // The Column node is opened while the Row is still open, which makes it the
                    // Row's child. It reuses the same node factory and setters as the Row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    Nodes.set(columnPolicy, composer, setMeasurePolicy)
                    Nodes.set(columnLocals, composer, setLocals)
                    // Same key-hash setter and check as the row, applied via setAndReconcile.
                    Nodes.setAndReconcile(columnHash, composer, setKeyHash, composer, keyHashCheck)
                    Nodes.set(columnMaterialized, composer, setModifier)

                    val currentLocale = locale
                    val ordinal = currentLocale.ordinal
                    val title: String
                    // Ordinals 0 to 4 each map to a fixed title, with ordinal 2 giving "Add to
                    // phone calendar". Any other ordinal throws NoWhenBranchMatchedException, so
                    // each new AppLocale constant needs a branch here and in the description
                    // below.
                    if (ordinal == 0) {
                        title = "\u52a0\u5165\u624b\u6a5f\u65e5\u66c6"
                    } else if (ordinal == 1) {
                        title = "\u52a0\u5165\u624b\u673a\u65e5\u5386"
                    } else if (ordinal == 2) {
                        title = "Add to phone calendar"
                    } else if (ordinal == 3) {
                        title = "\u7aef\u672b\u30ab\u30ec\u30f3\u30c0\u30fc\u306b\u8ffd\u52a0"
                    } else if (ordinal == 4) {
                        title = "Tambahkan ke kalender ponsel"
                    } else {
                        throw NoWhenBranchMatchedException()
                    }

                    val typographyLocal = Material3.LocalTypography
                    // The title uses labelLarge from the Typography read from LocalTypography.
                    Material3.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (ComposeRuntime.consume(composer, typographyLocal) as Typography).labelLarge, composer, 0, 0, 131070)

                    val ordinal1 = currentLocale.ordinal
                    val description: String
                    // The description uses the same ordinal-to-language mapping as the title and
                    // throws in the same way on an unknown ordinal.
                    if (ordinal1 == 0) {
                        description = "\u5132\u5b58\u5f8c\u958b\u555f\u7cfb\u7d71\u65e5\u66c6\u78ba\u8a8d\uff0c\u907f\u514d\u91cd\u8907\u6216\u5beb\u5165\u932f\u8aa4\u5e33\u6236\u3002"
                    } else if (ordinal1 == 1) {
                        description = "\u4fdd\u5b58\u540e\u6253\u5f00\u7cfb\u7edf\u65e5\u5386\u786e\u8ba4\uff0c\u907f\u514d\u91cd\u590d\u6216\u5199\u5165\u9519\u8bef\u8d26\u6237\u3002"
                    } else if (ordinal1 == 2) {
                        description = "The system calendar opens for confirmation to prevent duplicates or the wrong account."
                    } else if (ordinal1 == 3) {
                        description = "\u4fdd\u5b58\u5f8c\u306b\u30b7\u30b9\u30c6\u30e0\u30ab\u30ec\u30f3\u30c0\u30fc\u3092\u958b\u304d\u3001\u91cd\u8907\u3084\u8aa4\u767b\u9332\u3092\u9632\u304e\u307e\u3059\u3002"
                    } else if (ordinal1 == 4) {
                        description = "Kalender sistem akan terbuka untuk konfirmasi agar tidak terjadi duplikasi."
                    } else {
                        throw NoWhenBranchMatchedException()
                    }

                    val bodySmall = (ComposeRuntime.consume(composer, typographyLocal) as Typography).bodySmall
                    // The description is drawn in bodySmall, colored with onSurfaceVariant from
                    // the current LocalColorScheme.
                    Material3.text(description, null, Material3.onSurfaceVariant(ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066)

                    // The first endNode closes the Column and the second closes the Row. Removing
                    // or reordering either would leave the node tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
