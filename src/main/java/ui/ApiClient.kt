/*
 * Renders one of several small Compose bodies, or runs one editor action, chosen by the integer
 * kind captured alongside payload and extra. invoke routes the three call arguments to a body by
 * kind. Each body casts payload and extra to the types it needs, so a caller must pair each kind
 * with matching values. Most composable bodies take a Composer and an Int of change bits, ask
 * ComposeRuntime.shouldExecute whether to emit, and otherwise call skipToGroupEnd. Bodies that
 * build columns or rows open a layout node, emit their children into it and close it with endNode.
 * Kind 9 instead updates WritingViewModel state and launches a coroutine.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Foundation
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.DeviceAccount
import app.model.AppLocale
import app.model.AuthMode
import app.model.ContentBook
import app.model.CountryDialingOption
import app.model.FormationPlan
import app.model.FormationQuestion
import app.model.FormationResults
import app.model.FormationSurvey
import app.model.TelradorNotice
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.RoundtableDetail
import app.model.RoundtableTopic
import app.model.TelradorContext
import app.model.WritingDocument
import screens.CardClickLambda
import app.ui5.CardScreens
import screens.ChatIconsLambda
import screens.RowItemsLambda
import screens.SeminaryNoticeLambda
import app.ui5.SurveyUi
import app.theme.ThemeColors
import app.writing.WritingViewModel

/**
 * Compose lambda holder. Fields: kind selects the rendered body,
 * payload and extra carry the captured values.
 */
class ApiClient(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind values 3 to 19 each pick one body, and any other value, including a negative one, falls
     * through to the kind 20 body. What the three arguments mean depends on the kind. Most kinds
     * get a receiver or nothing, then the composer, then the Int flags. The library kinds 0 to 2
     * stand in ApiClientInternals.kt, out of the build. Kind 9 gets a document and two strings.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        // Dispatch adds no checks of its own. Each body casts its arguments on entry, so a kind
        // paired with arguments of other types throws ClassCastException inside that body rather
        // than here.
        3 -> invokeComposable3(p1, p2, p3)
        4 -> invokeComposable4(p1, p2, p3)
        5 -> invokeComposable5(p1, p2, p3)
        6 -> invokeComposable6(p1, p2, p3)
        7 -> invokeComposable7(p1, p2, p3)
        8 -> invokeComposable8(p1, p2, p3)
        9 -> invokeComposable9(p1, p2, p3)
        10 -> invokeComposable10(p1, p2, p3)
        11 -> invokeComposable11(p1, p2, p3)
        12 -> invokeComposable12(p1, p2, p3)
        13 -> invokeComposable13(p1, p2, p3)
        14 -> invokeComposable14(p1, p2, p3)
        15 -> invokeComposable15(p1, p2, p3)
        16 -> invokeComposable16(p1, p2, p3)
        17 -> invokeComposable17(p1, p2, p3)
        18 -> invokeComposable18(p1, p2, p3)
        19 -> invokeComposable19(p1, p2, p3)
        else -> invokeComposable20(p1, p2, p3)
    }

    /**
     * Draws a row item: the selected book's title, or the text held in titleState when no book is
     * set, then a weighted spacer and a drop-down arrow. The row receiver is folded into the
     * change bits before the skip check because the spacer's weight modifier is built from it.
     * titleState.value is cast to String, so a null or non-String value throws when no book is
     * selected.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable3(these: Any?, composer: Any?, changedRaw: Any?): Any {
        // changed is a var because the row check below may add bits to it.
        var changed = changedRaw as Int
        val selectedBook = payload as ContentBook?
        val titleState: State<*> = extra as MutableState<*>
        val row = these as RowScope
        val composer2 = composer as Composer
        // When bits 1 and 2 are both clear, one of them is filled in from the check on row: 4 if
        // changed(row) holds, else 2. After this, the pair is never both zero. For example, changed 16
        // with changed(row) false becomes 18.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.changed(row)) 4 else 2)
        }

        // The mask 0x13 compared with 18 is false only when bits 1 and 4 are set and bit 0 is
        // clear. Changed 18 therefore takes the skipToGroupEnd branch, while 22 (bit 2 set instead of only bit
        // 1) renders.
        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x13) != 18)) {
            Material3.text(
                if (selectedBook != null) selectedBook.title else titleState.value as String,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, composer2, 0,
                24960, 241662,
            )
            // The weighted spacer takes the row's free width, which pushes the arrow to the row's
            // end after the title.
            Layouts.spacer(with(row) { Modifier.weight(1.0f) }, composer2)
            Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer2, 48, 12)
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows an edit icon, a spacer of width 5, and a line naming the question's type in the given
     * locale. The translated word for "type" and the type label are joined with a full-width colon
     * "：". This body takes no receiver, so there is no row check before the skip test.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable4(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val language = payload as AppLocale
        val question = extra as FormationQuestion
        val composer2 = composer as Composer

        // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
        // example, changed 16 gives 16 and takes the skip branch, while changed 17 or 0 gives 17
        // or 0 and passes true to shouldExecute. The same test appears in every body without a
        // receiver.
        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            Material3.icon(Icons.Filled.Edit, null, null, 0L, composer2, 48, 12)
            Layouts.spacer(Modifiers.width(Modifier, 5), composer2)
            Material3.text(
                SurveyUi.translate("type", language) + "：" + SurveyUi.questionTypeLabel(question.type, language),
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Delegates to resultsSection with the locale taken from the captured NativeUiState. payload
     * and extra are fixed at construction, so showing other results or another locale needs a new
     * ApiClient.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable5(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val surveyState = payload as NativeUiState
        val result = extra as FormationResults
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            AppComposables.resultsSection(surveyState.locale, result, composer2, 64)
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Picks the button label from the user's own response. It shows "revoke" when ownResponse
     * exists and shareAnswers is true, and "consent" when ownResponse is null or shareAnswers is
     * anything other than true.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable6(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val survey = payload as FormationSurvey
        val surveyState2 = extra as NativeUiState
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            Material3.text(
                if (survey.ownResponse?.shareAnswers == true) {
                    SurveyUi.translate("revoke", surveyState2.locale)
                } else {
                    SurveyUi.translate("consent", surveyState2.locale)
                },
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the formation plan card. A column padded by 14, with 7.dp between children, holds a
     * seed-colored title, a one-line summary of the group numbers, three range rows for days 0–30,
     * 31–60 and 61–90, and, when the narrative has text, a divider followed by the narrative. The
     * four plan fields are read before the skip check, so they are read even when the body skips.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable7(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val language2 = payload as AppLocale

        val plan2 = extra as FormationPlan
        val aiNotes = plan2.narrative
        val leaderGap = plan2.groupLeaderGap
        val groupSize = plan2.suggestedGroupSize
        val groups = plan2.suggestedGroupCount
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            val paddedModifier = Modifiers.padding(Modifiers.fillMaxWidth(Modifier, 1.0f), 14)
            // The measure policy is built before the node opens because a setter below stores it
            // on the node.
            val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.spacedBy(7.dp), Alignment.Start, composer2, 6)
            // emit the column layout node
            val keyHash = ComposeRuntime.compositeKeyHashCode(composer2)
            // For a 64-bit key, the xor with the value shifted right by 32 mixes the high half
            // into the low 32 bits that toInt keeps, so both halves affect the Int stored on the
            // node.
            val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
            // The local map is captured at this position in composition and stored on the node, so
            // the node resolves composition locals from here.
            val localMap = composer2.currentCompositionLocalMap
            val materialized = Nodes.materializeModifier(paddedModifier, composer2)
            val factory = Nodes.Constructor
            // startReusableNode opens the node group. When the composer is inserting, meaning
            // there is no node yet at this position, createNode builds one with the factory.
            // Otherwise useNode takes the node already in place, and the Nodes.set calls then
            // update it.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(factory)
            } else {
                composer2.useNode()
            }
            // The setters run in the order measure policy, locals, key hash, reconcile, modifier,
            // and every node emitted in this class repeats that sequence.
            Nodes.set(columnPolicy, composer2, Nodes.SetMeasurePolicy)
            Nodes.set(localMap, composer2, Nodes.SetResolvedCompositionLocals)
            Nodes.set(compoundHash, composer2, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(composer2, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(materialized, composer2, Nodes.SetModifier)

            // The title takes its color from ThemeColors.seedColor and its style from titleMedium
            // of the typography read from LocalTypography at this point.
            Material3.text(
                SurveyUi.translate("plan", language2),
                null,
                ThemeColors.seedColor,
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(composer2, Material3.LocalTypography) as Typography).titleMedium,
                composer2, 0,
                0, 131066,
            )
            // The summary is chosen by locale ordinal, so reordering AppLocale changes which text
            // shows. An ordinal above 4 throws NoWhenBranchMatchedException, and the same holds for the tables in
            // renderHeaderCard and kind 19. For example, ordinal 2 with 3 groups, 8 each and gap 1
            // gives "3 suggested groups · 8 each · leader gap 1".
            val summary = when (language2.ordinal) {
                0 -> "建議小組 $groups · 每組 $groupSize · 組長缺口 $leaderGap"
                1 -> "建议小组 $groups · 每组 $groupSize · 组长缺口 $leaderGap"
                2 -> "$groups suggested groups · $groupSize each · leader gap $leaderGap"
                3 -> "推奨 $groups グループ · 1組 $groupSize · リーダー不足 $leaderGap"
                4 -> "Saran $groups kelompok · $groupSize per kelompok · kekurangan pemimpin $leaderGap"
                else -> throw NoWhenBranchMatchedException()
            }
            Material3.text(
                summary,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
            // Each rangeRow gets a fixed label and the matching plan field. The labels are the
            // same in every locale.
            AppComposables.rangeRow("0–30", plan2.first30Days, composer2)
            AppComposables.rangeRow("31–60", plan2.days31To60, composer2)
            AppComposables.rangeRow("61–90", plan2.days61To90, composer2)
            // Each branch calls startReplaceGroup with its own key, and the single endReplaceGroup below follows either
            // one. Every path therefore makes exactly one startReplaceGroup call matched by one endReplaceGroup.
            if (!aiNotes.isBlank()) {
                composer2.startReplaceGroup(-473046678)
                Material3.horizontalDivider(null, 0.0f, 0L, composer2, 0, 7)
                Material3.text(
                    aiNotes,
                    null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer2, 0,
                    0, 262142,
                )
            } else {
                composer2.startReplaceGroup(-528195678)
            }
            composer2.endReplaceGroup()
            // This endNode pairs with the startReusableNode call made before the column's setters.
            composer2.endNode()
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the dialing option as its flag emoji followed by " +" and the calling code, then a
     * spacer of width 2 and a drop-down arrow. For a calling code of 44 the text is the flag, a
     * space and "+44". The arrow's content description comes from strings("selectCountry"), which
     * must return a String or the cast throws.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable8(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val option = payload as CountryDialingOption
        val strings = extra as (String) -> Any?
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            Material3.text(
                option.toFlagEmoji() + " +" + option.callingCode,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 1, 0, null, composer2, 0,
                24576, 245758,
            )
            Layouts.spacer(Modifiers.width(Modifier, 2), composer2)
            Material3.icon(Icons.Filled.ArrowDropDown, strings("selectCountry") as String, null, 0L, composer2, 0, 12)
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Handles an editor action rather than drawing anything. The three arguments are the document,
     * the instruction text and the target scope, not a composer and flags. The locale is read from
     * stateHolder at the moment of the call, so the request uses the locale current then. A blank
     * instruction, or a state already marked generating, makes the call return without effect.
     */
    private fun invokeComposable9(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val viewModel = payload as WritingViewModel
        val stateHolder: State<*> = extra as MutableState<*>
        val document = these as WritingDocument
        val instruction = composer as String
        val targetScope = changedRaw as String
        val language2 = (stateHolder.value as NativeUiState).locale
        val featureState = viewModel.mutableState

        // only one request at a time, and only for a non-blank instruction
        if (!instruction.isBlank() && !featureState.value.generating) {
            // generating is set to true before the coroutine starts, so a second call made before
            // the launched work runs sees generating and returns without launching. The same
            // update clears message.
            featureState.update { it.copy(message = null, generating = true) }
            // The work runs in viewModelScope, so it is cancelled if the view model is cleared.
            // The captured document, instruction, scope and locale go to
            // AutoExpandSuggestionLambda, and its execute runs inside the coroutine.
            viewModel.viewModelScope.launch {
                AutoExpandSuggestionLambda(viewModel, document, instruction, targetScope, language2).execute()
            }
        }
        return Unit
    }

    /**
     * Labels the auth button. Only AuthMode.LOGIN selects the "login" key, so a null mode or any
     * other mode selects "register". The key is looked up through strings and the result cast to
     * String.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable10(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val mode = payload as AuthMode?
        val strings = extra as (String) -> Any?
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            Material3.text(
                strings(
                    if (mode == AuthMode.LOGIN) {
                        "login"
                    } else {
                        "register"
                    },
                ) as String,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a selector field in a row: the current value, or the placeholder when the value is
     * blank, in bodyLarge with weight 1 so it fills the row, followed by a drop-down arrow. A
     * value of only spaces counts as blank and shows the placeholder.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable11(these: Any?, composer: Any?, changedRaw: Any?): Any {
        var changed = changedRaw as Int
        val value = payload as String
        val placeholder = extra as String
        val row = these as RowScope
        val composer2 = composer as Composer
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.changed(row)) 4 else 2)
        }

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x13) != 18)) {
            // A blank value shows the placeholder in color onSurfaceVariant. Any other value is shown as typed,
            // in color onSurface.
            val label = if (value.isBlank()) placeholder else value
            // The weight modifier is built from the RowScope receiver, which is why the row check
            // is folded into changed above.
            val labelModifier = with(row) { Modifier.weight(1.0f) }
            val color: Long
            if (value.isBlank()) {
                // Each color branch opens and closes its own replace group with a distinct key.
                // Switching between a blank and a non-blank value therefore replaces that group's
                // contents instead of reusing the other branch's slots.
                composer2.startReplaceGroup(1468400733)
                // Color.value is the packed ULong form. toLong keeps the same bits for the Long
                // color parameter of the text call.
                color = (ComposeRuntime.consume(composer2, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                composer2.endReplaceGroup()
            } else {
                composer2.startReplaceGroup(1468495748)
                color = (ComposeRuntime.consume(composer2, Material3.LocalColorScheme) as ColorScheme).onSurface.value.toLong()
                composer2.endReplaceGroup()
            }
            Material3.text(
                label,
                labelModifier,
                color,
                0L,
                null, null, 0L, null, null, 0L,
                2, false, 2, 0,
                (ComposeRuntime.consume(composer2, Material3.LocalTypography) as Typography).bodyLarge,
                composer2, 0,
                24960, 110584,
            )
            Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer2, 48, 12)
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Labels the submit button by whether a topic is present. A null topic shows the "publish"
     * string, and any non-null topic shows "save".
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable12(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val topic = payload as RoundtableTopic?
        val strings = extra as (String) -> Any?
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            Material3.text(
                strings(
                    if (topic == null) {
                        "publish"
                    } else {
                        "save"
                    },
                ) as String,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a divider and a reply-count heading in titleMedium. Every "%s" in the "replies" string
     * is replaced with the comment count, so a template "%s replies" with 3 comments reads "3
     * replies". A template with no "%s" shows no number.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable13(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val strings = payload as (String) -> Any?
        val detail = extra as RoundtableDetail
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            Material3.horizontalDivider(null, 0.0f, 0L, composer2, 0, 7)
            Material3.text(
                (strings("replies") as String).replace("%s", detail.comments.size.toString()),
                Modifiers.padding(Modifier, 0.0f, 12, 0.0f, 0.0f, 13),
                0L, 0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(composer2, Material3.LocalTypography) as Typography).titleMedium,
                composer2, 48,
                0, 131068,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Uses the same row layout as kinds 3 and 19: the book title when a book is set, otherwise a
     * prompt picked by CardScreens.byLocale from five candidate texts for the captured locale,
     * then a weighted spacer and a drop-down arrow.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable14(these: Any?, composer: Any?, changedRaw: Any?): Any {
        var changed = changedRaw as Int
        val book = payload as ContentBook?
        val language = extra as AppLocale
        val row = these as RowScope
        val composer2 = composer as Composer
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.changed(row)) 4 else 2)
        }

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x13) != 18)) {
            Material3.text(
                if (book != null) {
                    book.title
                } else {
                    CardScreens.byLocale(
                        language,
                        "選擇書卷",
                        "选择书卷",
                        "Choose book",
                        "Pilih kitab",
                        "書巻を選択",
                    )
                },
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, composer2, 0,
                24960, 241662,
            )
            Layouts.spacer(with(row) { Modifier.weight(1.0f) }, composer2)
            Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer2, 48, 12)
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws an identity header in three lines separated by spacers of height 5 and 6. First comes
     * a seed-colored section label in labelMedium. Next is the institution name when one is set,
     * or the translated "telrador" text otherwise, in headlineMedium. Last are the roles joined by
     * " · " in onSurfaceVariant color.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable15(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val language = payload as AppLocale
        val telradorState = extra as TelradorContext
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            val header = CardScreens.sectionLabel(language)
            val seedColor = ThemeColors.seedColor
            val typographyLocal = Material3.LocalTypography
            Material3.text(
                header,
                null,
                seedColor,
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(composer2, typographyLocal) as Typography).labelMedium,
                composer2, 0,
                0, 131066,
            )
            val baseModifier = Modifier
            Layouts.spacer(Modifiers.height(baseModifier, 5), composer2)
            val institution = telradorState.institution
            Material3.text(
                if (institution != null) {
                    CardScreens.institutionName(institution.name, language)
                } else {
                    LocalizedStrings.translate("telrador", language)
                },
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(composer2, typographyLocal) as Typography).headlineMedium,
                composer2, 0,
                0, 131070,
            )
            Layouts.spacer(Modifiers.height(baseModifier, 6), composer2)
            val items = telradorState.roles
            // The role transform is kept in a composer slot and rebuilt only when the locale
            // ordinal changes or the slot is empty, so recompositions with the same locale reuse
            // one SeminaryNoticeLambda. The slot is read and written at the same point in every
            // composition, as the positional slot table requires.
            val localeChanged = composer2.changed(language.ordinal)
            var transformSlot = composer2.rememberedValue()
            // rememberedValue returns the Composer.Empty marker for a slot that has never been
            // written, so the identity check catches the first composition.
            if (localeChanged || transformSlot === Composer.Empty) {
                transformSlot = SeminaryNoticeLambda(language, 13)
                composer2.updateRememberedValue(transformSlot)
            }
            Material3.text(
                items.joinToString(" · ", transform = transformSlot as SeminaryNoticeLambda),
                null,
                (ComposeRuntime.consume(composer2, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262138,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a horizontal lazy row with 8.dp between items. The item content is a RowItemsLambda
     * holding the list and the selection state, remembered so it is not rebuilt on every
     * recomposition.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable16(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val items = payload as List<*>
        val selectionState = extra as MutableState<*>
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            val spacing = Arrangement.spacedBy(8.dp)
            // changedInstance compares the list by identity, so a new list instance with equal
            // contents still rebuilds the content lambda, and a new selectionState does too. The
            // non-short-circuit or runs both checks every time, so both comparisons keep their
            // slots in order.
            val effectKey10 = composer2.changedInstance(items) or composer2.changed(selectionState)
            var contentSlot = composer2.rememberedValue()
            if (effectKey10 || contentSlot === Composer.Empty) {
                contentSlot = RowItemsLambda(2, items, selectionState)
                composer2.updateRememberedValue(contentSlot)
            }
            Foundation.lazyRow(
                null, null, null,
                spacing, null, null, false, null,
                contentSlot as RowItemsLambda,
                composer2,
                24576,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Delegates to renderItemsCard with the same three arguments. The receiver argument is not
     * used there.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable17(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val renderItemsCard = renderItemsCard(these, composer, changedRaw)
        return renderItemsCard
    }

    /**
     * Draws a card column, padded by 16 with 8.dp spacing, that holds the title and up to eight
     * notices. Each notice is its own column node, with its title on top and, when any detail is
     * non-blank, one summary line below.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun renderItemsCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val title = this.payload as String
        val entries = this.extra as List<*>
        val ctx = p2 as Composer
        val changed = p3 as Int
        val startAlignment = Alignment.Start
        if (ComposeRuntime.shouldExecute(ctx, changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = Modifier
            val paddedModifier = Modifiers.padding(baseModifier, 16)
            val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.spacedBy(8.dp), startAlignment, ctx, 6)
            // emit the card's column layout node
            val keyHash = ComposeRuntime.compositeKeyHashCode(ctx)
            val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = ctx.currentCompositionLocalMap
            val materialized = Nodes.materializeModifier(paddedModifier, ctx)
            val factory = Nodes.Constructor
            ctx.startReusableNode()
            if (ctx.inserting) {
                ctx.createNode(factory)
            } else {
                ctx.useNode()
            }
            Nodes.set(columnPolicy, ctx, Nodes.SetMeasurePolicy)
            Nodes.set(localMap, ctx, Nodes.SetResolvedCompositionLocals)
            Nodes.set(compoundHash, ctx, Nodes.SetCompositeKeyHash)
            Nodes.reconcile(ctx, Nodes.ApplyOnDeactivatedNodeAssertion)
            Nodes.set(materialized, ctx, Nodes.SetModifier)
            Material3.text(
                title,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(ctx, Material3.LocalTypography) as Typography).titleMedium,
                ctx, 0,
                0, 131070,
            )
            // An empty list still draws the title, followed by a single "—" in color onSurfaceVariant.
            if (entries.isEmpty()) {
                ctx.startReplaceGroup(-1103859522)
                Material3.text(
                    "—",
                    null,
                    (ComposeRuntime.consume(ctx, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                    0L,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    ctx, 6,
                    0, 262138,
                )
                ctx.endReplaceGroup()
            } else {
                ctx.startReplaceGroup(-1103681117)
                // take(8) caps the list, so with 12 entries the loop runs 8 times and the last 4
                // are not drawn. The entries are emitted in list order with no per-item key, so
                // their slots are matched by position.
                for (item in entries.take(8)) {
                    // Every element must be a TelradorNotice; any other type throws
                    // ClassCastException here.
                    val entry = item as TelradorNotice
                    val entryPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, startAlignment, ctx, 0)
                    // emit one entry's column layout node
                    val entryKeyHash = ComposeRuntime.compositeKeyHashCode(ctx)
                    val entryHash = (entryKeyHash xor (entryKeyHash ushr 32)).toInt()
                    val entryLocalMap = ctx.currentCompositionLocalMap
                    val entryModifier = Nodes.materializeModifier(baseModifier, ctx)
                    val entryFactory = Nodes.Constructor
                    ctx.startReusableNode()
                    if (ctx.inserting) {
                        ctx.createNode(entryFactory)
                    } else {
                        ctx.useNode()
                    }
                    Nodes.set(entryPolicy, ctx, Nodes.SetMeasurePolicy)
                    Nodes.set(entryLocalMap, ctx, Nodes.SetResolvedCompositionLocals)
                    Nodes.set(entryHash, ctx, Nodes.SetCompositeKeyHash)
                    Nodes.reconcile(ctx, Nodes.ApplyOnDeactivatedNodeAssertion)
                    Nodes.set(entryModifier, ctx, Nodes.SetModifier)
                    Material3.text(
                        entry.title,
                        null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        ctx, 0,
                        0, 262142,
                    )
                    val subtitle = entry.date
                    // Blank start or end times are dropped before joining. A start of "9:00" with
                    // a blank end gives "9:00" alone, with no dangling dash.
                    val range = listOf(entry.startTime, entry.endTime).filter { !it.isBlank() }
                    // The date, the joined range and the notes are each kept only when non-blank.
                    // For a blank date, range "9:00–10:00" and notes "Room B", the summary is
                    // "9:00–10:00 · Room B".
                    val parts = listOf(subtitle, range.joinToString("–"), entry.notes).filter { !it.isBlank() }
                    val summary = parts.joinToString(" · ")
                    // When every part is blank the summary is empty and no second line is drawn.
                    // The empty branch still opens a group with its own key so that
                    // endReplaceGroup below is matched on both paths.
                    if (!summary.isBlank()) {
                        ctx.startReplaceGroup(921250978)
                        Material3.text(
                            summary,
                            null,
                            (ComposeRuntime.consume(ctx, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                            0L,
                            null, null, 0L, null, null, 0L,
                            0, false, 0, 0,
                            (ComposeRuntime.consume(ctx, Material3.LocalTypography) as Typography).bodySmall,
                            ctx, 0,
                            0, 131066,
                        )
                    } else {
                        ctx.startReplaceGroup(880324034)
                    }
                    ctx.endReplaceGroup()
                    // This endNode closes the entry's column, so the next entry starts a sibling
                    // node rather than a child of this one.
                    ctx.endNode()
                }
                // Closes the replace group opened for the non-empty branch, after the whole loop.
                ctx.endReplaceGroup()
            }
            // Closes the card column opened before the title, so the title and all entries are its
            // children.
            ctx.endNode()
        } else {
            ctx.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Delegates to renderHeaderCard with the same three arguments.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable18(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val renderHeaderCard = renderHeaderCard(these, composer, changedRaw)
        return renderHeaderCard
    }

    /**
     * Draws an account row. The row holds an account icon, a spacer of width 10, and a weighted
     * column with the heading over the email. For the current account only, a localized label in
     * seed color follows the column. Two nodes are open at once, the row and then the column
     * inside it, and they close in reverse order.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun renderHeaderCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val account = this.payload as DeviceAccount
        val state = this.extra as NativeUiState
        val ctx = p2 as Composer
        val changed = p3 as Int
        if (ComposeRuntime.shouldExecute(ctx, changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = Modifier
            val paddedModifier = Modifiers.padding(baseModifier, 14)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, ctx, 48)
            // emit the header row layout node
            val keyHash = ComposeRuntime.compositeKeyHashCode(ctx)
            val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = ctx.currentCompositionLocalMap
            val materialized = Nodes.materializeModifier(paddedModifier, ctx)
            val factory = Nodes.Constructor
            ctx.startReusableNode()
            if (ctx.inserting) {
                ctx.createNode(factory)
            } else {
                ctx.useNode()
            }
            // The setter references are read into locals once and reused for both the row and the
            // nested column.
            val setMeasurePolicy = Nodes.SetMeasurePolicy
            Nodes.set(rowPolicy, ctx, setMeasurePolicy)
            val setLocalMap = Nodes.SetResolvedCompositionLocals
            Nodes.set(localMap, ctx, setLocalMap)
            val setCompoundHash = Nodes.SetCompositeKeyHash
            Nodes.set(compoundHash, ctx, setCompoundHash)
            val updateHash = Nodes.ApplyOnDeactivatedNodeAssertion
            Nodes.reconcile(ctx, updateHash)
            val setModifier = Nodes.SetModifier
            Nodes.set(materialized, ctx, setModifier)
            Material3.icon(Icons.Filled.AccountCircle, null, null, 0L, ctx, 48, 12)
            Layouts.spacer(Modifiers.width(baseModifier, 10), ctx)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weightModifier = Layouts.layoutWeight(1.0f, true)
            val columnPolicy = Layouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, ctx, 0)
            // emit the weighted text column node
            val columnKeyHash = ComposeRuntime.compositeKeyHashCode(ctx)
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocalMap = ctx.currentCompositionLocalMap
            val columnModifier = Nodes.materializeModifier(weightModifier, ctx)
            ctx.startReusableNode()
            if (ctx.inserting) {
                // The nested column reuses the row's factory, since both are layout nodes built by
                // Nodes.Constructor.
                ctx.createNode(factory)
            } else {
                ctx.useNode()
            }
            Nodes.set(columnPolicy, ctx, setMeasurePolicy)
            Nodes.set(columnLocalMap, ctx, setLocalMap)
            Nodes.set(columnHash, ctx, setCompoundHash)
            Nodes.reconcile(ctx, updateHash)
            Nodes.set(columnModifier, ctx, setModifier)
            val displayName = account.displayName
            // A blank display name falls back to the account email. In that case the same text
            // appears twice, once as heading and again on the next line.
            val heading = if (displayName.isBlank()) account.email else displayName
            val typographyLocal = Material3.LocalTypography
            Material3.text(
                heading,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(ctx, typographyLocal) as Typography).titleSmall,
                ctx, 0,
                0, 131070,
            )
            Material3.text(
                account.email,
                null,
                (ComposeRuntime.consume(ctx, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ComposeRuntime.consume(ctx, typographyLocal) as Typography).bodySmall,
                ctx, 0,
                0, 131066,
            )
            // The current-account label comes after this endNode, which pairs with the startReusableNode made for
            // the weighted column.
            ctx.endNode()
            // Only the current account gets the extra label. The other branch calls startReplaceGroup with a
            // different key so that both paths reach the endReplaceGroup below with one startReplaceGroup each.
            if (account.current) {
                ctx.startReplaceGroup(1216025445)
                // For ordinal 2 the label reads "Current". An ordinal above 4 throws here, as in
                // the tables of kinds 7 and 19.
                val currentLabel = when (state.locale.ordinal) {
                    0 -> "目前"
                    1 -> "当前"
                    2 -> "Current"
                    3 -> "現在"
                    4 -> "Saat ini"
                    else -> throw NoWhenBranchMatchedException()
                }
                Material3.text(
                    currentLabel,
                    null,
                    ThemeColors.seedColor,
                    0L,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    (ComposeRuntime.consume(ctx, typographyLocal) as Typography).labelSmall,
                    ctx, 0,
                    0, 131066,
                )
            } else {
                ctx.startReplaceGroup(1189538053)
            }
            ctx.endReplaceGroup()
            // This endNode closes the outer row opened at the start of the body.
            ctx.endNode()
        } else {
            ctx.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Uses the same row as kind 14, but the fallback prompt comes from an ordinal table on the
     * NativeUiState locale rather than from CardScreens.byLocale.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable19(these: Any?, composer: Any?, changedRaw: Any?): Any {
        var changed = changedRaw as Int
        val book = payload as ContentBook?
        val state = extra as NativeUiState
        val row = these as RowScope
        val composer2 = composer as Composer
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.changed(row)) 4 else 2)
        }

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x13) != 18)) {
            val label = if (book != null) {
                book.title
            } else {
                // Book titles take priority. Without one, the fallback text comes from the ordinal
                // table, and an ordinal above 4 throws NoWhenBranchMatchedException.
                when (state.locale.ordinal) {
                    0 -> "選擇經卷"
                    1 -> "选择经卷"
                    2 -> "Choose book"
                    3 -> "書巻を選択"
                    4 -> "Pilih kitab"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Material3.text(
                label,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, composer2, 0,
                24960, 241662,
            )
            Layouts.spacer(with(row) { Modifier.weight(1.0f) }, composer2)
            Material3.icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer2, 48, 12)
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a full-width outlined button whose click handler and content are both remembered. The
     * handler is a CardClickLambda holding onSelect and the survey state, rebuilt when either
     * changes. The content comes from rememberLambda with a fixed key and a ChatIconsLambda for
     * the same state.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable20(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        // The cast checks only that onSelect is a four-argument function. Its parameter types are
        // not checked here.
        val onSelect = payload as Function4<*, *, *, *, *>
        val surveyState3 = extra as NativeUiState
        val composer2 = composer as Composer

        if (ComposeRuntime.shouldExecute(composer2, changed and 1, (changed and 0x11) != 16)) {
            val cardModifier = Modifiers.fillMaxWidth(Modifier, 1.0f)
            // changed(onSelect) compares by equality while changedInstance(surveyState3) compares
            // by identity, so an equal but new NativeUiState still rebuilds the handler. The
            // non-short-circuit or runs both checks every composition.
            val effectKey9 = composer2.changed(onSelect) or composer2.changedInstance(surveyState3)
            var clickSlot = composer2.rememberedValue()
            if (effectKey9 || clickSlot === Composer.Empty) {
                clickSlot = CardClickLambda(11, onSelect, surveyState3)
                composer2.updateRememberedValue(clickSlot)
            }
            Material3.outlinedButton(
                clickSlot as CardClickLambda,
                cardModifier,
                false, null, null, null, null,
                ComposeRuntime.rememberLambda(-1638506075, ChatIconsLambda(surveyState3, 0), composer2),
                composer2,
                805306416,
                508,
            )
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }
}
