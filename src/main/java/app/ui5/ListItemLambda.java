/*
 * Composes one row of a lazy list for one of two item types, chosen by mode. With mode 0 the item
 * at the index is a FormationQuestion. Its answer is read from a SnapshotStateMap keyed by
 * question id and shown through SurveyUi.LabeledAction with a remembered callback bound to that
 * map and question. With any other mode the item is a CountryDialingOption, emitted as a rounded,
 * clickable Row node with its flag emoji, display name and calling code, plus a check icon when
 * its region code equals the selected one. Context and selection change meaning with mode, so
 * callers must pass the matching types.
 */
package app.ui5;

import app.model.AppLocale;
import app.model.CountryDialingOption;
import app.model.FormationQuestion;
import app.model.NativeUiState;
import app.ui.CallbackDispatcher;
import app.theme.ThemeColors;
import java.util.ArrayList;
import java.util.List;

public final class ListItemLambda implements kotlin.jvm.functions.Function4 {
    /**
     * 0 selects the question row; any other value selects the country row.
     */
    public final int mode;
    /**
     * Indexed by the lazy-list index; mode 0 casts it to ArrayList and reads FormationQuestion
     * entries, the other mode reads CountryDialingOption entries.
     */
    public final List items;
    /**
     * A NativeUiState in mode 0, used only for its locale; otherwise the Function1 captured by
     * each option's click handler.
     */
    public final Object context;
    /**
     * In mode 0, the SnapshotStateMap of answers keyed by question id. Otherwise, the region code
     * String of the selected option; a null value matches no option.
     */
    public final Object selection;

    public ListItemLambda(List list, Object context, Object selection, int i) {
        this.mode = i;
        this.items = list;
        this.context = context;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                androidx.compose.runtime.snapshots.SnapshotStateMap answers = (androidx.compose.runtime.snapshots.SnapshotStateMap) this.selection;
                // recompute the change flags for the item scope and index
                int dirty;
                // Bits 1–2 describe the item scope. When the caller left them 0, the composer is
                // asked and 4 (changed) or 2 (same) is merged in. Bits 4–5 get 32 or 16 for the
                // index in the same way.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(item) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 are
                // all set. For example, changed = 128 with item and index reported unchanged gives
                // dirty = 128|2|16 = 146, and 146 & 0x93 == 146.
                if (app.adapters.ComposeRuntime.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
                    FormationQuestion question = (FormationQuestion) ((ArrayList) this.items).get(index);
                    // Paired with the endReplaceGroup after LabeledAction; the remembered callback
                    // slot lives inside this group.
                    composer.startReplaceGroup(-1430245872);
                    AppLocale locale = ((NativeUiState) this.context).getLocale();
                    String answer = (String) answers.get(question.getId());
                    // A question with no entry in the map shows the empty string, so LabeledAction
                    // never gets a null answer.
                    String str = answer == null ? "" : answer;
                    boolean changed1 = composer.changed(answers) | composer.changedInstance(question);
                    // The stored callback is reused and rebuilt only when answers or question
                    // changed, or when the slot still holds androidx.compose.runtime.Composer.Companion.getEmpty(). l0 stores the new one for
                    // the next pass.
                    Object onAnswer = composer.rememberedValue();
                    if (changed1 || onAnswer == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Captures both the answers map and this question, so each row's callback
                        // is tied to its own question.
                        onAnswer = new CallbackDispatcher(8, answers, question);
                        composer.updateRememberedValue(onAnswer);
                    }
                    SurveyUi.LabeledAction(locale, question, str, (kotlin.jvm.functions.Function1) onAnswer, composer, 64);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope item2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.context;
                int dirty2;
                if ((changed2 & 6) == 0) {
                    dirty2 = (composer2.changed(item2) ? 4 : 2) | changed2;
                } else {
                    dirty2 = changed2;
                }
                if ((changed2 & 0x30) == 0) {
                    dirty2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (app.adapters.ComposeRuntime.shouldExecute(composer2, dirty2 & 1, (dirty2 & 0x93) != 146)) {
                    CountryDialingOption option = (CountryDialingOption) this.items.get(index2);
                    composer2.startReplaceGroup(177684663);
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    // The chain runs full width, rounded clip, click handler, then padding, so the
                    // padding lies inside the clipped, clickable area.
                    androidx.compose.ui.Modifier fullWidth = app.adapters.Modifiers.fillMaxWidth(modifier, 1.0f);
                    // 12 serves both as the corner radius and as the second padding value passed
                    // below.
                    float cornerSize = 12;
                    androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fullWidth, app.adapters.Foundation.roundedCornerShape(cornerSize));
                    boolean changed1 = composer2.changed(onSelect) | composer2.changed(option);
                    Object onClick = composer2.rememberedValue();
                    if (changed1 || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Captures onSelect and this option; it is rebuilt when either changed or
                        // on first composition.
                        onClick = new OptionCallbackAction(5, onSelect, option);
                        composer2.updateRememberedValue(onClick);
                    }
                    androidx.compose.ui.Modifier clickable = app.adapters.Foundation.clickable(clipped, false, null, (kotlin.jvm.functions.Function0) onClick, 15);
                    float gap = 10;
                    androidx.compose.ui.Modifier padded = app.adapters.Modifiers.paddingSymmetric(clickable, gap, cornerSize);
                    androidx.compose.ui.Alignment.Vertical vertical = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = app.adapters.Layouts.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), vertical, composer2, 48);
                    long keyHash = app.adapters.ComposeRuntime.compositeKeyHashCode(composer2);
                    // Folds the 64-bit key hash into an int by XOR of its two halves; for example,
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = app.adapters.Nodes.materializeModifier(padded, composer2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = app.adapters.Nodes.Constructor;
                    // Opens the Row's layout node, creating it on first insertion and reusing it
                    // otherwise. The setters then refresh its measure policy, locals, key hash and
                    // modifier before the children are emitted.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    app.adapters.Nodes.set(measurePolicy, composer2, app.adapters.Nodes.SetMeasurePolicy);
                    app.adapters.Nodes.set(localMap, composer2, app.adapters.Nodes.SetResolvedCompositionLocals);
                    app.adapters.Nodes.set(hash, composer2, app.adapters.Nodes.SetCompositeKeyHash);
                    app.adapters.Nodes.reconcile(composer2, app.adapters.Nodes.ApplyOnDeactivatedNodeAssertion);
                    app.adapters.Nodes.set(materialized, composer2, app.adapters.Nodes.SetModifier);
                    app.adapters.Material3.text(option.toFlagEmoji(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer2.consume(app.adapters.Material3.LocalTypography)).getTitleMedium(), composer2, 0, 0, 131070);
                    app.adapters.Layouts.spacer(app.adapters.Modifiers.width(modifier, gap), composer2);
                    String displayName = option.getDisplayName();
                    // layoutWeight needs a weight above zero; the constant 1.0 meets it.
                    if (!(1.0f > 0.0d)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The name takes the width left between the emoji and the calling code, with
                    // fill set to true.
                    app.adapters.Material3.text(displayName, app.adapters.Layouts.layoutWeight(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer2, 0, 24960, 241660);
                    // The calling code is prefixed with a plus sign and drawn in the scheme's
                    // onSurfaceVariant color.
                    app.adapters.Material3.text("+" + option.getCallingCode(), null, app.adapters.Material3.onSurfaceVariant((androidx.compose.material3.ColorScheme) composer2.consume(app.adapters.Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                    // the selected option gets a trailing check mark
                    if (option.getRegionCode().equals((String) this.selection)) {
                        // Each branch opens a group with its own key, so showing or hiding the
                        // check mark is tracked as distinct groups; the endReplaceGroup after the
                        // if closes either one.
                        composer2.startReplaceGroup(1059364004);
                        app.adapters.Layouts.spacer(app.adapters.Modifiers.width(modifier, 8), composer2);
                        app.adapters.Material3.icon(androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, ThemeColors.seedColor, composer2, 48, 4);
                    } else {
                        composer2.startReplaceGroup(958817860);
                    }
                    composer2.endReplaceGroup();
                    // endNode closes the Row node opened with startReusableNode, then
                    // endReplaceGroup closes the group keyed 177684663.
                    composer2.endNode();
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
