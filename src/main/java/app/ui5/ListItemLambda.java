package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import app.model.AppLocale;
import app.model.CountryDialingOption;
import app.model.FormationQuestion;
import app.model.NativeUiState;
import app.ui.CallbackDispatcher;
import app.theme.ThemeColors;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders one list row. Mode 0 shows a survey question with its stored answer; any other mode
 * shows a country dialing option. The fields hold different types per mode and are cast on use, so
 * a mismatch throws ClassCastException.
 */
public final class ListItemLambda implements Function4 {
    public final int mode;
    public final List items;
    public final Object context;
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
                LazyItemScope item = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                SnapshotStateMap answers = (SnapshotStateMap) this.selection;
                // recompute the change flags for the item scope and index
                int dirty;
                // Mask 6 holds the item bits and mask 0x30 holds the index bits. Each pair is
                // filled only when the caller left it zero. For example, changed 0 with the item
                // reported changed and the index not gives 4 | 16 = 20.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(item) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Mask 0x93 keeps bits 0, 1, 4 and 7. The second argument is false only when bits
                // 1, 4 and 7 are set and bit 0 is clear. A dirty value of 20 masks to 16, so the
                // second argument is true.
                if (ComposeRuntime.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
                    // In mode 0, items must be an ArrayList. An index outside the list throws
                    // IndexOutOfBoundsException.
                    FormationQuestion question = (FormationQuestion) ((ArrayList) this.items).get(index);
                    composer.startReplaceGroup(-1430245872);
                    AppLocale locale = ((NativeUiState) this.context).getLocale();
                    String answer = (String) answers.get(question.getId());
                    // A question with no stored answer is shown with an empty string, so
                    // LabeledAction never receives null.
                    String str = answer == null ? "" : answer;
                    boolean changed1 = composer.changed(answers) | composer.changedInstance(question);
                    // The stored callback is reused and rebuilt only when answers or question
                    // changed, or when the slot still holds Composer.Empty. updateRememberedValue stores the new one for
                    // the next pass.
                    Object onAnswer = composer.rememberedValue();
                    if (changed1 || onAnswer == Composer.Companion.getEmpty()) {
                        onAnswer = new CallbackDispatcher(8, answers, question);
                        composer.updateRememberedValue(onAnswer);
                    }
                    SurveyUi.LabeledAction(locale, question, str, (Function1) onAnswer, composer, 64);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope item2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                Function1 onSelect = (Function1) this.context;
                int dirty2;
                if ((changed2 & 6) == 0) {
                    dirty2 = (composer2.changed(item2) ? 4 : 2) | changed2;
                } else {
                    dirty2 = changed2;
                }
                if ((changed2 & 0x30) == 0) {
                    dirty2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (ComposeRuntime.shouldExecute(composer2, dirty2 & 1, (dirty2 & 0x93) != 146)) {
                    CountryDialingOption option = (CountryDialingOption) this.items.get(index2);
                    composer2.startReplaceGroup(177684663);
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier fullWidth = Modifiers.fillMaxWidth(modifier, 1.0f);
                    float cornerSize = 12;
                    Modifier clipped = ClipKt.clip(fullWidth, Foundation.roundedCornerShape(cornerSize));
                    boolean changed1 = composer2.changed(onSelect) | composer2.changed(option);
                    // Same reuse rule as the answer callback, keyed on onSelect and option.
                    Object onClick = composer2.rememberedValue();
                    if (changed1 || onClick == Composer.Companion.getEmpty()) {
                        onClick = new CountryPickAction(5, onSelect, option);
                        composer2.updateRememberedValue(onClick);
                    }
                    Modifier clickable = Foundation.clickable(clipped, false, null, (Function0) onClick, 15);
                    float gap = 10;
                    Modifier padded = Modifiers.paddingSymmetric(clickable, gap, cornerSize);
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer2, 48);
                    long keyHash = ComposeRuntime.compositeKeyHashCode(composer2);
                    // Folds the 64-bit value into 32 bits. For example, 0x0000000100000002 becomes
                    // 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = Nodes.materializeModifier(padded, composer2);
                    Function0<?> factory = Nodes.Constructor;
                    composer2.startReusableNode();
                    // factory is passed to createNode only while inserting; otherwise useNode()
                    // is called.
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Nodes.set(measurePolicy, composer2, Nodes.SetMeasurePolicy);
                    Nodes.set(localMap, composer2, Nodes.SetResolvedCompositionLocals);
                    Nodes.set(hash, composer2, Nodes.SetCompositeKeyHash);
                    Nodes.reconcile(composer2, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Nodes.set(materialized, composer2, Nodes.SetModifier);
                    Material3.text(option.toFlagEmoji(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) ComposeRuntime.consume(composer2, Material3.LocalTypography)).getTitleMedium(), composer2, 0, 0, 131070);
                    Layouts.spacer(Modifiers.width(modifier, gap), composer2);
                    String displayName = option.getDisplayName();
                    if (!(1.0f > 0.0d)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Material3.text(displayName, Layouts.layoutWeight(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer2, 0, 24960, 241660);
                    Material3.text("+" + option.getCallingCode(), null, Material3.onSurfaceVariant((ColorScheme) ComposeRuntime.consume(composer2, Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                    // the selected option gets a trailing check mark
                    if (option.getRegionCode().equals((String) this.selection)) {
                        composer2.startReplaceGroup(1059364004);
                        Layouts.spacer(Modifiers.width(modifier, 8), composer2);
                        Material3.icon(CheckKt.getCheck(Icons.Filled.INSTANCE), null, null, ThemeColors.seedColor, composer2, 48, 4);
                    } else {
                        composer2.startReplaceGroup(958817860);
                    }
                    // These close in reverse order. The first pairs with the group just above,
                    // endNode() pairs with startReusableNode(), and the last pairs with the group
                    // opened before the row.
                    composer2.endReplaceGroup();
                    composer2.endNode();
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
