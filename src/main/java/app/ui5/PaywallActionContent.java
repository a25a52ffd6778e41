/*
 * Adapts several Compose content blocks to one Function2, so a single class can be handed to
 * composable slots. The constructor used fixes branch and stores its arguments in four shared
 * Object fields, and invoke casts those fields back according to branch. Branches 0 to 3 forward
 * straight to ActionButtons or CardScreens. The default branch builds a full-width submit button
 * whose enabled state comes from a question list and a map of answers held in a MutableState.
 */
package app.ui5;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.model.AppLocale;
import app.model.ChurchProfile;
import app.model.SelfAssessmentQuestion;
import kotlin.text.StringsKt;
import app.adapters.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.adapters.Material3;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.adapters.Modifiers;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import java.util.Map;

// Composable lambda shared by several screens; branch selects which content is drawn.
public final class PaywallActionContent implements Function2 {
    public final int branch;
    /**
     * payload, label, value and callback hold different types per branch, so each constructor's
     * assignments and the matching casts in invoke must change together, or invoke throws
     * ClassCastException.
     */
    public final Object payload;
    public final boolean enabled;
    public final Object label;
    public final Object value;
    public final Object callback;

    /**
     * Sets branch 0; the trailing int is not stored.
     */
    public PaywallActionContent(Modifier modifier, boolean enabled, String label, ImageVector icon, Function0 onClick, int unused) {
        branch = 0;
        payload = modifier;
        this.enabled = enabled;
        this.label = label;
        value = icon;
        callback = onClick;
    }

    /**
     * Used for branches 1 and 2. For branch 1, currentValue must be a String and onChange a
     * Function0. For branch 2, currentValue must be a ChurchProfile and onChange a
     * Function1.
     */
    public PaywallActionContent(AppLocale screenId, Object currentValue, boolean enabled, Function1 options, Function onChange, int unused, int branch) {
        this.branch = branch;
        payload = screenId;
        this.label = currentValue;
        this.enabled = enabled;
        value = options;
        callback = onChange;
    }

    /**
     * onClick goes to callback and onSave to value, matching the Function0 and Function1
     * casts in branch 3.
     */
    public PaywallActionContent(AppLocale screenId, ChurchProfile value, boolean enabled, Function0 onClick, Function1 onSave, int unused) {
        branch = 3;
        payload = screenId;
        label = value;
        this.enabled = enabled;
        callback = onClick;
        this.value = onSave;
    }

    /**
     * Branch 4 puts the locale in callback and the change handler in label, as the default case in
     * invoke reads them back; any branch above 3 reaches that same case.
     */
    public PaywallActionContent(boolean enabled, List questions, Function1 onChange, MutableState answers, AppLocale screenId) {
        branch = 4;
        this.enabled = enabled;
        payload = questions;
        label = onChange;
        value = answers;
        callback = screenId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (branch) {
            case 0: {
                Composer composer = (Composer) p1;
                // Calling getClass on p2 throws NullPointerException when p2 is null; apart from
                // that, branches 0 to 3 ignore the incoming changed value and pass their own.
                p2.getClass();
                int $changed = ComposeRuntime.updateChangedFlags(1);
                ActionButtons.actionButton((Modifier) payload, enabled, (String) label, (ImageVector) value, (Function0) callback, composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                p2.getClass();
                int $changed = ComposeRuntime.updateChangedFlags(1);
                CardScreens.SelectedValueRow((AppLocale) payload, (String) label, enabled, (Function1) value, (Function0) callback, composer, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                p2.getClass();
                int $changed = ComposeRuntime.updateChangedFlags(1);
                CardScreens.showEntryEditor((AppLocale) payload, (ChurchProfile) label, enabled, (Function1) value, (Function1) callback, composer, $changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                p2.getClass();
                // This branch derives its changed value from 3073, where the other forwarding
                // branches use 1.
                int $changed = ComposeRuntime.updateChangedFlags(3073);
                CardScreens.showEntryDialog((AppLocale) payload, (ChurchProfile) label, enabled, (Function0) callback, (Function1) value, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) p1;
                int changed = (Integer) p2;
                // When ComposeRuntime.shouldExecute returns false the group is skipped and its
                // earlier output kept; for example, changed = 2 gives a first argument of 0 and a
                // second of false.
                if (ComposeRuntime.shouldExecute(composer3, changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = Modifiers.padding(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 16);
                    // The button is enabled only when the flag is off and every question has a non-blank answer.
                    boolean canSubmit = false;
                    if (!enabled) {
                        canSubmit = true;
                        // Each answer is looked up by question id in the map read from the state
                        // on every pass, and a missing entry becomes an empty string that counts
                        // as blank. For example, questions q1 and q2 with answers {q1: "yes"} stop
                        // at q2 and leave canSubmit false, while an empty question list with the
                        // flag off leaves it true.
                        for (Object item : (List) payload) {
                            SelfAssessmentQuestion question = (SelfAssessmentQuestion) item;
                            Map map = (Map) ((MutableState) value).getValue();
                            String answer = (String) map.get(question.getId());
                            if (answer == null) {
                                answer = "";
                            }
                            if (StringsKt.isBlank(answer)) {
                                canSubmit = false;
                                break;
                            }
                        }
                    }

                    // The click handler is rebuilt only when the change handler or the answers
                    // state differs from the last composition, or on first composition while the
                    // slot is still empty; otherwise the remembered instance is reused.
                    boolean changed2 = composer3.changed(label) | composer3.changed(value);
                    Object remembered = composer3.rememberedValue();
                    if (changed2 || remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateForwarder((Function1) label, (MutableState) value, 17);
                        composer3.updateRememberedValue(remembered);
                    }
                    // The button content is an ActionButtonContent built from the flag and the
                    // locale held in callback, kept across recompositions by rememberLambda.
                    Material3.button((Function0) remembered, modifier, canSubmit, null, null, null, null, null, ComposeRuntime.rememberLambda(-325595001, new ActionButtonContent(enabled, (AppLocale) callback, 2), composer3), composer3, 805306416, 504);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
