package ui

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.firebase_auth_api.d9_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.AccountEntry
import app.model.AppLocale
import app.model.AuthMode
import app.model.ContentBook
import app.model.CountryDialingOption
import app.model.FormationPlan
import app.model.FormationQuestion
import app.model.FormationResults
import app.model.FormationSurvey
import model.HistoryEntry
import app.model.LocalizedStrings
import app.model.NativeUiState
import app.model.RoundtableDetail
import app.model.RoundtableTopic
import app.model.TelradorContext
import app.model.WritingDocument
import app.ui.screen.h7_2
import app.ui.screen.p7
import app.ui.screen.q7_2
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
     * Kind values 0 to 19 each pick one body, and any other value, including a negative one, falls
     * through to the kind 20 body. What the three arguments mean depends on the kind. Most kinds
     * get a receiver or nothing, then the composer, then the Int flags. Kind 1 gets a span style,
     * a start and an end. Kind 9 gets a document and two strings.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> invokeComposable0(p1, p2, p3)
        1 -> invokeComposable1(p1, p2, p3)
        2 -> invokeComposable2(p1, p2, p3)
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

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable0(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val callbacks = payload as GestureCallbacks
        val interactionSource = extra as r.k_2
        val composer2 = composer as s0.f0_2
        composer2.b0(-102778667)
        var scopeSlot = composer2.Q()
        if (scopeSlot === s0.j_2.a) {
            scopeSlot = s0.p_2.o(composer2)
            composer2.l0(scopeSlot)
        }
        val rememberedScope = scopeSlot as CoroutineScope
        var stateSlot = composer2.Q()
        if (stateSlot === s0.j_2.a) {
            stateSlot = s0.p_2.x(null)
            composer2.l0(stateSlot)
        }
        val pressState = stateSlot as s0.v0_2
        val updatedCallbacks = s0.p_2.C(callbacks, composer2)
        val effectKey6 = composer2.f(interactionSource)
        var effectSlot = composer2.Q()
        // The effect object is rebuilt only when interactionSource changes or nothing has been
        // stored yet.
        if (effectKey6 || effectSlot === s0.j_2.a) {
            effectSlot = CallbackLambda(2, pressState, interactionSource)
            composer2.l0(effectSlot)
        }
        s0.p_2.d(interactionSource, effectSlot as CallbackLambda, composer2)
        // The handler is rebuilt when the scope, the interaction source or updatedCallbacks
        // changes. pressState is not a key because it is only created while its slot is still
        // s0.j_2.a.
        val changed4 = composer2.h(rememberedScope) or composer2.f(interactionSource) or composer2.f(updatedCallbacks)
        var handlerSlot = composer2.Q()
        if (changed4 || handlerSlot === s0.j_2.a) {
            handlerSlot = PointerPressHandler(rememberedScope, pressState, interactionSource, updatedCallbacks)
            composer2.l0(handlerSlot)
        }
        // The handler is given updatedCallbacks rather than the raw callbacks captured in payload.
        val handler = handlerSlot as PointerInputEventHandler
        val pointerModifier = c2.g0_2(interactionSource, null, null, handler, 6)
        // This p(false) pairs with the b0 call at the start of this body.
        composer2.p(false)
        return pointerModifier
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable1(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val holder = payload as Spannable
        val context = extra as b3.c_2
        val spanStyle = these as t2.f0_2
        val start = composer as Int
        val end = changedRaw as Int
        val fontFamily = spanStyle.f
        // Only the weight has a non-null default object. The family is passed as is, even when
        // null.
        val fontWeight = spanStyle.c ?: x2.k_2.c
        // A missing style falls back to 0 and missing synthesis to 65535. These are passed to the
        // resolver as the raw ints read here.
        val fontStyle = spanStyle.d?.a ?: 0
        val fontSynthesis = spanStyle.e?.a ?: 65535
        val holder2 = context.b as b3.d_2

        val result = (holder2.e as x2.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
        val typeface: Typeface
        // x2.q_2 carries the typeface directly in its a field. Any other result goes through
        // holder2.x, and that field is replaced with the new value.
        if (result !is x2.q_2) {
            // keep the non-final result in the tracked list so later changes are noticed
            val tracked = a3.b_2(result, holder2.x)
            holder2.x = tracked
            typeface = tracked.d as Typeface
        } else {
            typeface = result.a as Typeface
        }

        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at start or end is
        // not covered by the typeface span. start and end must be valid offsets in holder.
        holder.setSpan(w2.b_2(typeface, 1), start, end, 33)
        return Unit
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable2(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val generator = payload as (o.e_2) -> Any?
        val content = extra as o.d_2
        val composer2 = composer as s0.f0_2

        // The second argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, 16 gives false and takes the W branch, while 17 or 0 gives true and renders.
        // Bit 0 is passed on separately.
        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            var builderSlot = composer2.Q()
            if (builderSlot === s0.j_2.a) {
                builderSlot = o.e_2()
                composer2.l0(builderSlot)
            }
            val builder = builderSlot as o.e_2
            // A builder read back from the slot can still hold entries from an earlier call. It is
            // emptied before generator refills it; without this, entries would pile up on every
            // pass.
            builder.a.clear()
            generator.invoke(builder)
            builder.a(content, composer2, 0)
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable3(these: Any?, composer: Any?, changedRaw: Any?): Any {
        var changed = changedRaw as Int
        val selectedBook = payload as ContentBook?
        val titleState: s0.k2 = extra as s0.v0_2
        val row = these as t.n1_2
        val composer2 = composer as s0.f0_2
        // When bits 1 and 2 are both clear, one of them is filled in from the check on row: 4 if
        // f(row) holds, else 2. After this, the pair is never both zero. For example, changed 16
        // with f(row) false becomes 18.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.f(row)) 4 else 2)
        }

        // The mask 0x13 compared with 18 is false only when bits 1 and 4 are set and bit 0 is
        // clear. Changed 18 therefore takes the W branch, while 22 (bit 2 set instead of only bit
        // 1) renders.
        if (composer2.T(changed and 1, (changed and 0x13) != 18)) {
            // With no selected book, titleState.value must hold a String, or the cast throws.
            h7_2.b(
                if (selectedBook != null) selectedBook.title else titleState.value as String,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, composer2, 0,
                24960, 241662,
            )
            t.b_2.g(row.a(1.0f), composer2)
            p0.z2_2.b(f.a_2.s(), null, null, 0L, composer2, 48, 12)
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable4(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val language = payload as AppLocale
        val question = extra as FormationQuestion
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            p0.z2_2.b(z9.b_2.y(), null, null, 0L, composer2, 48, 12)
            t.b_2.g(t.q1_2.q(i1.n_2.a, 5), composer2)
            h7_2.b(
                SurveyUi.text("type", language) + "：" + SurveyUi.typeLabel(question.type, language),
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable5(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val surveyState = payload as NativeUiState
        val result = extra as FormationResults
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            SurveyUi.resultsSection(surveyState.locale, result, composer2, 64)
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable6(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val survey = payload as FormationSurvey
        val surveyState2 = extra as NativeUiState
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            h7_2.b(
                if (survey.consent.granted) {
                    SurveyUi.text("revoke", surveyState2.locale)
                } else {
                    SurveyUi.text("consent", surveyState2.locale)
                },
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable7(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val language2 = payload as AppLocale

        val plan2 = extra as FormationPlan
        val aiNotes = plan2.notes
        val leaderGap = plan2.leaderGap
        val groupSize = plan2.groupSize
        val groups = plan2.groupCount
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            val paddedModifier = t.b_2.u(t.q1_2.e(i1.n_2.a, 1.0f), 14)
            val columnPolicy = t.q_2.a(t.g_2.g(7), i1.b_2.A, composer2, 6)
            // emit the column layout node
            val keyHash = composer2.T
            // This mixes the upper half of keyHash into the lower 32 bits kept by toInt(). For
            // example, a key of 0x1_00000002 gives 3.
            val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer2.l()
            val materialized = i1.a_2.c(paddedModifier, composer2)
            val factory = i2.f_2.b
            composer2.e0()
            if (composer2.S) {
                composer2.k(factory)
            } else {
                composer2.o0()
            }
            s0.p_2.E(columnPolicy, composer2, i2.f_2.f)
            s0.p_2.E(localMap, composer2, i2.f_2.e)
            s0.p_2.E(compoundHash, composer2, i2.f_2.g)
            s0.p_2.A(composer2, i2.f_2.h)
            s0.p_2.E(materialized, composer2, i2.f_2.d)

            h7_2.b(
                SurveyUi.text("plan", language2),
                null,
                ThemeColors.seedColor,
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (composer2.j(q7_2.a) as p7).h,
                composer2, 0,
                0, 131066,
            )
            // The summary is chosen by locale ordinal, so reordering AppLocale changes which text
            // shows. An ordinal above 4 throws d9_2(6), and the same holds for the tables in
            // renderHeaderCard and kind 19. For example, ordinal 2 with 3 groups, 8 each and gap 1
            // gives "3 suggested groups · 8 each · leader gap 1".
            val summary = when (language2.ordinal) {
                0 -> "建議小組 $groups · 每組 $groupSize · 組長缺口 $leaderGap"
                1 -> "建议小组 $groups · 每组 $groupSize · 组长缺口 $leaderGap"
                2 -> "$groups suggested groups · $groupSize each · leader gap $leaderGap"
                3 -> "推奨 $groups グループ · 1組 $groupSize · リーダー不足 $leaderGap"
                4 -> "Saran $groups kelompok · $groupSize per kelompok · kekurangan pemimpin $leaderGap"
                else -> throw d9_2(6)
            }
            h7_2.b(
                summary,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262142,
            )
            // The range labels are fixed text and look the same in every locale. Only the bucket
            // values change.
            SurveyUi.rangeRow("0–30", plan2.bucket0To30, composer2)
            SurveyUi.rangeRow("31–60", plan2.bucket31To60, composer2)
            SurveyUi.rangeRow("61–90", plan2.bucket61To90, composer2)
            // Each branch calls b0 with its own key, and the single p(false) below follows either
            // one. Every path therefore makes exactly one b0 call matched by one p(false).
            if (!aiNotes.isBlank()) {
                composer2.b0(-473046678)
                p0.u_2.h(null, 0.0f, 0L, composer2, 0, 7)
                h7_2.b(
                    aiNotes,
                    null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer2, 0,
                    0, 262142,
                )
            } else {
                composer2.b0(-528195678)
            }
            composer2.p(false)
            // This p(true) pairs with the e0 call made before the column's setters.
            composer2.p(true)
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable8(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val option = payload as CountryDialingOption
        val strings = extra as (String) -> Any?
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            h7_2.b(
                option.toFlagEmoji() + " +" + option.dialCode,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 1, 0, null, composer2, 0,
                24576, 245758,
            )
            t.b_2.g(t.q1_2.q(i1.n_2.a, 2), composer2)
            // The lookup result is cast to String; any other return type throws here.
            p0.z2_2.b(f.a_2.s(), strings("selectCountry") as String, null, 0L, composer2, 0, 12)
        } else {
            composer2.W()
        }
        return Unit
    }

    /**
     * For this kind the three arguments are the document, the instruction text and the target
     * scope, not a composer and flags. It emits no UI.
     */
    private fun invokeComposable9(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val viewModel = payload as WritingViewModel
        val stateHolder: s0.k2 = extra as s0.v0_2
        // The document arrives in the receiver position and the strings arrive in the composer and
        // flags positions.
        val document = these as WritingDocument
        val instruction = composer as String
        val targetScope = changedRaw as String
        // The locale is read from stateHolder when the call happens. A later locale change does
        // not alter a request that has already started.
        val language2 = (stateHolder.value as NativeUiState).locale
        val featureState = viewModel.mutableState

        // only one request at a time, and only for a non-blank instruction
        if (!instruction.isBlank() && !featureState.value.generating) {
            // isGenerating is set before the coroutine is launched. A second call made before the
            // request finishes then sees the flag and does nothing. The previous error is cleared
            // in the same update.
            featureState.update { it.copy(message = null, generating = true) }
            viewModel.viewModelScope.launch {
                AutoExpandSuggestionLambda(viewModel, document, instruction, targetScope, language2).execute()
            }
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable10(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val mode = payload as AuthMode?
        val strings = extra as (String) -> Any?
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            h7_2.b(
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
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable11(these: Any?, composer: Any?, changedRaw: Any?): Any {
        var changed = changedRaw as Int
        val value = payload as String
        val placeholder = extra as String
        val row = these as t.n1_2
        val composer2 = composer as s0.f0_2
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.f(row)) 4 else 2)
        }

        if (composer2.T(changed and 1, (changed and 0x13) != 18)) {
            // A blank value shows the placeholder in color s. Any other value is shown as typed,
            // in color q.
            val label = if (value.isBlank()) placeholder else value
            val labelModifier = row.a(1.0f)
            val color: Long
            if (value.isBlank()) {
                composer2.b0(1468400733)
                color = (composer2.j(p0.m1_2.a) as p0.k1_2).s
                composer2.p(false)
            } else {
                composer2.b0(1468495748)
                color = (composer2.j(p0.m1_2.a) as p0.k1_2).q
                composer2.p(false)
            }
            h7_2.b(
                label,
                labelModifier,
                color,
                0L,
                null, null, 0L, null, null, 0L,
                2, false, 2, 0,
                (composer2.j(q7_2.a) as p7).j,
                composer2, 0,
                24960, 110584,
            )
            p0.z2_2.b(f.a_2.s(), null, null, 0L, composer2, 48, 12)
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable12(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val topic = payload as RoundtableTopic?
        val strings = extra as (String) -> Any?
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            h7_2.b(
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
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    private fun invokeComposable13(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val strings = payload as (String) -> Any?
        val detail = extra as RoundtableDetail
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            p0.u_2.h(null, 0.0f, 0L, composer2, 0, 7)
            h7_2.b(
                (strings("replies") as String).replace("%s", detail.replies.size.toString()),
                t.b_2.y(i1.n_2.a, 0.0f, 12, 0.0f, 0.0f, 13),
                0L, 0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (composer2.j(q7_2.a) as p7).h,
                composer2, 48,
                0, 131068,
            )
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable14(these: Any?, composer: Any?, changedRaw: Any?): Any {
        var changed = changedRaw as Int
        val book = payload as ContentBook?
        val language = extra as AppLocale
        val row = these as t.n1_2
        val composer2 = composer as s0.f0_2
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.f(row)) 4 else 2)
        }

        if (composer2.T(changed and 1, (changed and 0x13) != 18)) {
            h7_2.b(
                if (book != null) {
                    book.title
                } else {
                    // The five strings are passed in a fixed order, which CardScreens.byLocale is
                    // expected to map to the locale.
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
            t.b_2.g(row.a(1.0f), composer2)
            p0.z2_2.b(f.a_2.s(), null, null, 0L, composer2, 48, 12)
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable15(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val language = payload as AppLocale
        val telradorState = extra as TelradorContext
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            val header = CardScreens.sectionLabel(language)
            val seedColor = ThemeColors.seedColor
            val typographyLocal = q7_2.a
            h7_2.b(
                header,
                null,
                seedColor,
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (composer2.j(typographyLocal) as p7).n,
                composer2, 0,
                0, 131066,
            )
            val baseModifier = i1.n_2.a
            t.b_2.g(t.q1_2.g(baseModifier, 5), composer2)
            val institution = telradorState.institution
            h7_2.b(
                if (institution != null) {
                    CardScreens.institutionName(institution.id, language)
                } else {
                    LocalizedStrings.lookup("telrador", language)
                },
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (composer2.j(typographyLocal) as p7).e,
                composer2, 0,
                0, 131070,
            )
            t.b_2.g(t.q1_2.g(baseModifier, 6), composer2)
            val items = telradorState.items
            // The join transform is rebuilt only when the locale ordinal changes or no transform
            // has been stored yet. Item text is not a key.
            val localeChanged = composer2.d(language.ordinal)
            var transformSlot = composer2.Q()
            if (localeChanged || transformSlot === s0.j_2.a) {
                transformSlot = SeminaryNoticeLambda(language, 13)
                composer2.l0(transformSlot)
            }
            h7_2.b(
                items.joinToString(" · ", transform = transformSlot as SeminaryNoticeLambda),
                null,
                (composer2.j(p0.m1_2.a) as p0.k1_2).s,
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer2, 0,
                0, 262138,
            )
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable16(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val items = payload as List<*>
        val selectionState = extra as s0.v0_2
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            val spacing = t.g_2.g(8)
            // The row content is rebuilt when the items list or the selection state changes.
            val effectKey10 = composer2.h(items) or composer2.f(selectionState)
            var contentSlot = composer2.Q()
            if (effectKey10 || contentSlot === s0.j_2.a) {
                contentSlot = RowItemsLambda(2, items, selectionState)
                composer2.l0(contentSlot)
            }
            f.a_2.b(
                null, null, null,
                spacing, null, null, false, null,
                contentSlot as RowItemsLambda,
                composer2,
                24576,
            )
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable17(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val renderItemsCard = renderItemsCard(these, composer, changedRaw)
        return renderItemsCard
    }

    /**
     * The payload is the card title and extra is the list of entries. p2 is the composer and p3
     * the changed flags; p1 is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun renderItemsCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val title = this.payload as String
        val entries = this.extra as List<*>
        val ctx = p2 as s0.f0_2
        val changed = p3 as Int
        val startAlignment = i1.b_2.A
        if (ctx.T(changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = i1.n_2.a
            val paddedModifier = t.b_2.u(baseModifier, 16)
            val columnPolicy = t.q_2.a(t.g_2.g(8), startAlignment, ctx, 6)
            // emit the card's column layout node
            val keyHash = ctx.T
            val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = ctx.l()
            val materialized = i1.a_2.c(paddedModifier, ctx)
            val factory = i2.f_2.b
            ctx.e0()
            if (ctx.S) {
                ctx.k(factory)
            } else {
                ctx.o0()
            }
            s0.p_2.E(columnPolicy, ctx, i2.f_2.f)
            s0.p_2.E(localMap, ctx, i2.f_2.e)
            s0.p_2.E(compoundHash, ctx, i2.f_2.g)
            s0.p_2.A(ctx, i2.f_2.h)
            s0.p_2.E(materialized, ctx, i2.f_2.d)
            h7_2.b(
                title,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ctx.j(q7_2.a) as p7).h,
                ctx, 0,
                0, 131070,
            )
            // An empty list still draws the title, followed by a single "—" in color s.
            if (entries.isEmpty()) {
                ctx.b0(-1103859522)
                h7_2.b(
                    "—",
                    null,
                    (ctx.j(p0.m1_2.a) as p0.k1_2).s,
                    0L,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    ctx, 6,
                    0, 262138,
                )
                ctx.p(false)
            } else {
                ctx.b0(-1103681117)
                // At most the first 8 entries are shown. A list of 12 renders 8, and the rest are
                // not mentioned.
                for (item in entries.take(8)) {
                    // Every element must be a HistoryEntry; any other type throws
                    // ClassCastException here.
                    val entry = item as HistoryEntry
                    val entryPolicy = t.q_2.a(t.g_2.c, startAlignment, ctx, 0)
                    // emit one entry's column layout node
                    val entryKeyHash = ctx.T
                    val entryHash = (entryKeyHash xor (entryKeyHash ushr 32)).toInt()
                    val entryLocalMap = ctx.l()
                    val entryModifier = i1.a_2.c(baseModifier, ctx)
                    val entryFactory = i2.f_2.b
                    ctx.e0()
                    if (ctx.S) {
                        ctx.k(entryFactory)
                    } else {
                        ctx.o0()
                    }
                    s0.p_2.E(entryPolicy, ctx, i2.f_2.f)
                    s0.p_2.E(entryLocalMap, ctx, i2.f_2.e)
                    s0.p_2.E(entryHash, ctx, i2.f_2.g)
                    s0.p_2.A(ctx, i2.f_2.h)
                    s0.p_2.E(entryModifier, ctx, i2.f_2.d)
                    h7_2.b(
                        entry.title,
                        null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null,
                        ctx, 0,
                        0, 262142,
                    )
                    val subtitle = entry.subtitle
                    // Blank range ends are dropped before joining. For example, start "1" with end
                    // "5" gives "1–5", start "1" with end "" gives "1", and two blanks give "".
                    val range = listOf(entry.rangeStart, entry.rangeEnd).filter { !it.isBlank() }
                    // Blank parts, including an empty range, are dropped so no stray separators
                    // appear. For example, subtitle "Notes", range "1–5" and blank detail give
                    // "Notes · 1–5".
                    val parts = listOf(subtitle, range.joinToString("–"), entry.detail).filter { !it.isBlank() }
                    val summary = parts.joinToString(" · ")
                    // When subtitle, range and detail are all blank, no second line is drawn for
                    // this entry.
                    if (!summary.isBlank()) {
                        ctx.b0(921250978)
                        h7_2.b(
                            summary,
                            null,
                            (ctx.j(p0.m1_2.a) as p0.k1_2).s,
                            0L,
                            null, null, 0L, null, null, 0L,
                            0, false, 0, 0,
                            (ctx.j(q7_2.a) as p7).l,
                            ctx, 0,
                            0, 131066,
                        )
                    } else {
                        ctx.b0(880324034)
                    }
                    ctx.p(false)
                    ctx.p(true)
                }
                ctx.p(false)
            }
            ctx.p(true)
        } else {
            ctx.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable18(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val renderHeaderCard = renderHeaderCard(these, composer, changedRaw)
        return renderHeaderCard
    }

    @Suppress("UNUSED_PARAMETER")
    private fun renderHeaderCard(p1: Any?, p2: Any?, p3: Any?): Any {
        // The payload is the account shown in the header. extra supplies the locale for the
        // current-account label.
        val account = this.payload as AccountEntry
        val state = this.extra as NativeUiState
        val ctx = p2 as s0.f0_2
        val changed = p3 as Int
        if (ctx.T(changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = i1.n_2.a
            val paddedModifier = t.b_2.u(baseModifier, 14)
            val centerVertically = i1.b_2.y
            val rowPolicy = t.l1_2.a(t.g_2.a, centerVertically, ctx, 48)
            // emit the header row layout node
            val keyHash = ctx.T
            val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = ctx.l()
            val materialized = i1.a_2.c(paddedModifier, ctx)
            val factory = i2.f_2.b
            ctx.e0()
            if (ctx.S) {
                ctx.k(factory)
            } else {
                ctx.o0()
            }
            val setMeasurePolicy = i2.f_2.f
            s0.p_2.E(rowPolicy, ctx, setMeasurePolicy)
            val setLocalMap = i2.f_2.e
            s0.p_2.E(localMap, ctx, setLocalMap)
            val setCompoundHash = i2.f_2.g
            s0.p_2.E(compoundHash, ctx, setCompoundHash)
            val updateHash = i2.f_2.h
            s0.p_2.A(ctx, updateHash)
            val setModifier = i2.f_2.d
            s0.p_2.E(materialized, ctx, setModifier)
            p0.z2_2.b(v7.a0_2.q(), null, null, 0L, ctx, 48, 12)
            t.b_2.g(t.q1_2.q(baseModifier, 10), ctx)
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = t.y0_2(1.0f, true)
            val columnPolicy = t.q_2.a(t.g_2.c, i1.b_2.A, ctx, 0)
            // emit the weighted text column node
            val columnKeyHash = ctx.T
            val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocalMap = ctx.l()
            val columnModifier = i1.a_2.c(weightModifier, ctx)
            ctx.e0()
            if (ctx.S) {
                ctx.k(factory)
            } else {
                ctx.o0()
            }
            s0.p_2.E(columnPolicy, ctx, setMeasurePolicy)
            s0.p_2.E(columnLocalMap, ctx, setLocalMap)
            s0.p_2.E(columnHash, ctx, setCompoundHash)
            s0.p_2.A(ctx, updateHash)
            s0.p_2.E(columnModifier, ctx, setModifier)
            val displayName = account.displayName
            // A blank display name falls back to the account name. In that case the same text
            // appears twice, once as heading and again on the next line.
            val heading = if (displayName.isBlank()) account.accountName else displayName
            val typographyLocal = q7_2.a
            h7_2.b(
                heading,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ctx.j(typographyLocal) as p7).i_3,
                ctx, 0,
                0, 131070,
            )
            h7_2.b(
                account.accountName,
                null,
                (ctx.j(p0.m1_2.a) as p0.k1_2).s,
                0L,
                null, null, 0L, null, null, 0L,
                0, false, 0, 0,
                (ctx.j(typographyLocal) as p7).l,
                ctx, 0,
                0, 131066,
            )
            // The current-account label comes after this p(true), which pairs with the e0 made for
            // the weighted column.
            ctx.p(true)
            // Only the current account gets the extra label. The other branch calls b0 with a
            // different key so that both paths reach the p(false) below with one b0 each.
            if (account.isCurrent) {
                ctx.b0(1216025445)
                // This uses the same ordinal order as the plan summary: 0 and 1 are the two
                // Chinese forms, 2 is English, 3 is Japanese and 4 is Indonesian.
                val currentLabel = when (state.locale.ordinal) {
                    0 -> "目前"
                    1 -> "当前"
                    2 -> "Current"
                    3 -> "現在"
                    4 -> "Saat ini"
                    else -> throw d9_2(6)
                }
                h7_2.b(
                    currentLabel,
                    null,
                    ThemeColors.seedColor,
                    0L,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    (ctx.j(typographyLocal) as p7).o,
                    ctx, 0,
                    0, 131066,
                )
            } else {
                ctx.b0(1189538053)
            }
            ctx.p(false)
            ctx.p(true)
        } else {
            ctx.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable19(these: Any?, composer: Any?, changedRaw: Any?): Any {
        var changed = changedRaw as Int
        val book = payload as ContentBook?
        val state = extra as NativeUiState
        val row = these as t.n1_2
        val composer2 = composer as s0.f0_2
        if ((changed and 6) == 0) {
            changed = changed or (if (composer2.f(row)) 4 else 2)
        }

        if (composer2.T(changed and 1, (changed and 0x13) != 18)) {
            val label = if (book != null) {
                book.title
            } else {
                // Book titles take priority. Without one, the fallback text comes from the ordinal
                // table, and an ordinal above 4 throws d9_2(6).
                when (state.locale.ordinal) {
                    0 -> "選擇經卷"
                    1 -> "选择经卷"
                    2 -> "Choose book"
                    3 -> "書巻を選択"
                    4 -> "Pilih kitab"
                    else -> throw d9_2(6)
                }
            }
            h7_2.b(
                label,
                null, 0L, 0L, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, composer2, 0,
                24960, 241662,
            )
            t.b_2.g(row.a(1.0f), composer2)
            p0.z2_2.b(f.a_2.s(), null, null, 0L, composer2, 48, 12)
        } else {
            composer2.W()
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokeComposable20(these: Any?, composer: Any?, changedRaw: Any?): Any {
        val changed = changedRaw as Int
        val onSelect = payload as wc.g_2
        val surveyState3 = extra as NativeUiState
        val composer2 = composer as s0.f0_2

        if (composer2.T(changed and 1, (changed and 0x11) != 16)) {
            val cardModifier = t.q1_2.e(i1.n_2.a, 1.0f)
            // The click handler is rebuilt when onSelect or the survey state changes. The icon
            // content below is built fresh on each call.
            val effectKey9 = composer2.f(onSelect) or composer2.h(surveyState3)
            var clickSlot = composer2.Q()
            if (effectKey9 || clickSlot === s0.j_2.a) {
                clickSlot = CardClickLambda(11, onSelect, surveyState3)
                composer2.l0(clickSlot)
            }
            p0.u_2.k(
                clickSlot as CardClickLambda,
                cardModifier,
                false, null, null, null, null,
                c1.p_2.d(-1638506075, ChatIconsLambda(surveyState3, 0), composer2),
                composer2,
                805306416,
                508,
            )
        } else {
            composer2.W()
        }
        return Unit
    }
}
