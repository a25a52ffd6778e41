package app.ui5

import app.account2.Composables
import app.account2.Composer
import app.account2.ComposerCompanion
import app.account2.MutableState
import app.model.AppLocale
import app.model.WorkCard
import app.onboarding.LocaleChangeCheck
import app.theme.ThemeColors
import app.ui.compose.AlignmentGroup
import app.ui.compose.Alignments
import app.ui.screen.Box
import app.ui.compose.ColumnMeasure
import app.ui.compose.ComposeNodes
import app.ui.compose.ComposedModifier
import app.ui.compose.ModifierCompanion
import app.ui.compose.Preconditions
import app.ui.compose.RowAlignment
import app.ui.compose.WeightModifier
import app.ui.screen.AppStrings
import app.ui.screen.AppStringsLocal
import app.ui.screen.ButtonStyle2
import app.ui.screen.ColorScheme
import app.ui.screen.Colors
import app.ui5.SurveyUi
import app.ui.screen.Text
import app.ui2.ComposableLambdas
import com.google.android.gms.internal.firebase_auth_api.d9_2

// Reminder card slots (reset button, card texts, id label, calendar toggle row), chosen by caseIndex.
class ReminderSection(
    val locale: AppLocale,
    val stateHolder: MutableState<*>,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Same values with stateHolder first; delegates to the primary constructor.
     */
    constructor(stateHolder: MutableState<*>, locale: AppLocale, caseIndex: Int) : this(locale, stateHolder, caseIndex)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Evaluated once, before the switch, and shared by every branch.
        val shouldRun = composer.shouldExecute(changed and 1, (changed and 3) != 2)
        when (caseIndex) {
            0 -> {
                if (shouldRun) {
                    val holder = stateHolder
                    val holderChanged = composer.changed(holder)
                    var resetAction = composer.rememberedValue()
                    // Rebuilt only when the holder changes or the slot is still the empty
                    // sentinel.
                    if (holderChanged || resetAction === ComposerCompanion.empty) {
                        resetAction = ResetStateAction2(8, holder)
                        composer.updateRememberedValue(resetAction)
                    }
                    val block = ComposableLambdas.composableLambda(158141271, OnboardingActionLambda(locale, 8), composer)
                    ButtonStyle2.compactButton(resetAction as () -> Unit, null, false, null, null, null, block, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            1 -> {
                if (shouldRun) {
                    // Cases 1–5 require stateHolder to hold a WorkCard; any other value throws
                    // ClassCastException.
                    val card = stateHolder.value as WorkCard
                    Text(CardScreens.alarmCardTitle(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            2 -> {
                if (shouldRun) {
                    val card = stateHolder.value as WorkCard
                    Text(CardScreens.dateText(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            3 -> {
                if (shouldRun) {
                    // Unlike the other texts, this one gets padding, labelColor and the
                    // labelMedium style.
                    Text(
                        CardScreens.timeText((stateHolder.value as WorkCard).time, locale),
                        Box.padding(ModifierCompanion.instance, 10, 5),
                        ThemeColors.labelColor,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(AppStringsLocal.local) as AppStrings).labelMedium,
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
                    Text(CardScreens.calendarTitle(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            5 -> {
                if (shouldRun) {
                    val card = stateHolder.value as WorkCard
                    Text(CardScreens.descriptionText(locale, card), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            6 -> {
                if (shouldRun) {
                    // Case 6 expects a String or null. Null or any value other than "student"
                    // selects the staff label, and a non-String throws.
                    val isStudent = (stateHolder.value as String?) == "student"
                    val currentLocale = locale
                    val text = if (isStudent) {
                        // translate takes the language variants positionally, with English third.
                        CardScreens.translate(currentLocale, "\u5b78\u865f", "\u5b66\u53f7", "Student number", "Nomor mahasiswa", "\u5b66\u7c4d\u756a\u53f7")
                    } else {
                        CardScreens.translate(currentLocale, "\u6559\u5e2b\uff0f\u4eba\u54e1\u865f\u78bc", "\u6559\u5e08\uff0f\u4eba\u5458\u53f7\u7801", "Staff number", "Nomor staf", "\u6559\u8077\u54e1\u756a\u53f7")
                    }
                    Text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                val applier = composer.applier
                if (shouldRun) {
                    // Row: toggle on the left, weighted column with title and explanation on the right.
                    val rowModifier = Box.padding(ModifierCompanion.instance, 12, 9)
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowAlignment.rowMeasurePolicy(AlignmentGroup.start, verticalAlignment, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    // Folds a Long key to Int by xoring its halves: 0x1_0000_0002 gives
                    // 0x1_0000_0003, and toInt keeps 3.
                    val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(rowModifier, composer)
                    val nodeFactory = ComposeNodes.nodeFactory
                    // Opens the row node, creating it while inserting and reusing the existing one
                    // otherwise; the setters that follow apply to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodes.setMeasurePolicy
                    // Setter order is measure policy, locals, key hash, key-hash check, then
                    // modifier; the column repeats it.
                    Composables.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeNodes.setResolvedCompositionLocals
                    Composables.set(rowLocals, composer, setLocals)
                    val setKeyHash = ComposeNodes.setCompositeKeyHash
                    Composables.set(rowHash, composer, setKeyHash)
                    val keyHashCheck = ComposeNodes.keyHashCheck
                    Composables.runSetter(composer, keyHashCheck)
                    val setModifier = ComposeNodes.setModifier
                    Composables.set(rowMaterialized, composer, setModifier)

                    val toggleState = stateHolder
                    // The last case requires stateHolder to hold a Boolean; anything else throws.
                    val checked = toggleState.value as Boolean
                    val toggleChanged = composer.changed(toggleState)
                    var onToggle = composer.rememberedValue()
                    if (toggleChanged || onToggle === ComposerCompanion.empty) {
                        // The toggle callback is rebuilt when the holder changes.
                        onToggle = StateUpdater(7, toggleState)
                        composer.updateRememberedValue(onToggle)
                    }

                    SurveyUi.toggle(checked, onToggle as (Boolean) -> Unit, null, false, null, composer, 0)

                    // Weight must be positive; with the constant 1.0f this never throws.
                    if (!(1.0f > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero")
                    }

                    val weightModifier = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(AlignmentGroup.top, Alignments.start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnMaterialized = ComposedModifier.materialize(weightModifier, composer)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    Composables.set(columnPolicy, composer, setMeasurePolicy)
                    Composables.set(columnLocals, composer, setLocals)
                    // Same key-hash setter and check as the row, applied via updateKeyHash.
                    LocaleChangeCheck.updateKeyHash(columnHash, composer, setKeyHash, composer, keyHashCheck)
                    Composables.set(columnMaterialized, composer, setModifier)

                    val currentLocale = locale
                    val ordinal = currentLocale.ordinal
                    val title: String
                    // Ordinals 0–4 each map to a title, and any other throws d9_2(6). A new
                    // AppLocale constant needs a branch here and in the description below.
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
                        throw d9_2(6)
                    }

                    val typographyLocal = AppStringsLocal.local
                    Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppStrings).labelLarge, composer, 0, 0, 131070)

                    val ordinal1 = currentLocale.ordinal
                    val description: String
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
                        throw d9_2(6)
                    }

                    val bodySmall = (composer.consume(typographyLocal) as AppStrings).bodySmall
                    // The description is drawn in the scheme's onSurfaceVariant colour at
                    // bodySmall size.
                    Text(description, null, (composer.consume(ColorScheme.local) as Colors).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066)

                    // These close the column, then the row, pairing with the two startReusableNode
                    // calls; their count must match.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
