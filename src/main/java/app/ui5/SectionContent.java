/*
 * Renders one lazy-list item as an elevated card, in one of two layouts chosen by which
 * constructor was used. With kind 0, each submission is matched to the first feedback entry for
 * the same student id. The submission, that feedback, the assignment, locale, callback and
 * navigator are then handed to a ReviewCardContent. With kind 1, each student is handed with the
 * locale, UI state, two callbacks and navigator to ReviewCardContent inside a rounded card. The
 * source, onAction and onSelect fields hold different types per kind and are cast back inside
 * invoke.
 */
package app.ui5;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Material3;
import app.adapters.Modifiers;
import java.util.Iterator;
import java.util.List;
import app.model.AppLocale;
import app.model.NativeUiState;
import app.model.TelradorAssignment;
import app.model.TelradorAssignmentDetail;
import app.model.TelradorFeedback;
import app.model.TelradorStudent;
import app.model.TelradorSubmission;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SectionContent implements Function4 {
    /**
     * Set to 0 or 1 by the two constructors; invoke's default branch is the one that handles 1.
     */
    public final int kind;
    public final List items;
    public final AppLocale state;
    /**
     * Kind 0 stores a TelradorAssignmentDetail here, a Function2 in onAction and a
     * TelradorAssignment in onSelect. Kind 1 stores a NativeUiState and two Function1 values.
     * invoke casts each field back according to kind.
     */
    public final Object source;
    public final kotlin.Function onAction;
    public final Object onSelect;
    public final MutableState navigator;

    public SectionContent(List items, AppLocale state, NativeUiState source, Function1 onAction, Function1 onSelect, MutableState navigator) {
        kind = 1;
        this.items = items;
        this.state = state;
        this.source = source;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.navigator = navigator;
    }

    /**
     * For kind 0, onSelect holds the assignment object itself, not a callback.
     */
    public SectionContent(List items, TelradorAssignmentDetail source, Function2 onAction, TelradorAssignment onSelect, AppLocale state, MutableState navigator) {
        kind = 0;
        this.items = items;
        this.source = source;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.state = state;
        this.navigator = navigator;
    }

    /**
     * index must be a valid position in items. The element there is cast to TelradorSubmission for
     * kind 0 and to TelradorStudent for kind 1.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                LazyItemScope item = (LazyItemScope) scope;
                int i = ((Number) index).intValue();
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changed).intValue();
                // Bits 2 and 4 are filled from changed(item) only when neither is set yet: 4 on true, 2
                // on false. Bits 16 and 32 are filled the same way from changed(i).
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(item) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(i) ? 32 : 16;
                }
                // 147 covers bits 1, 2, 16 and 128, and 146 is the same set without bit 1. For
                // changed 128 with both checks false, intValue becomes 146, so shouldExecute gets
                // 0 and false. For changed 0 it becomes 18, and 18 & 147 is 18, so it gets true.
                if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 147) != 146)) {
                    TelradorSubmission submission = (TelradorSubmission) this.items.get(i);
                    // Opened here with startReplaceGroup and closed by endReplaceGroup on the same
                    // branch, before returning.
                    composer.startReplaceGroup(1205725026);
                    TelradorAssignmentDetail assignmentDetail = (TelradorAssignmentDetail) this.source;
                    // first feedback entry written for this submission's student, or null
                    Iterator it = assignmentDetail.getFeedback().iterator();
                    Object match;
                    // An empty feedback list leaves match null. If one student has several
                    // entries, the earliest wins because the loop stops at the first equal id.
                    // Each element visited is cast to TelradorFeedback.
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!((TelradorFeedback) match).getStudentId().equals(submission.getStudentId()));
                    TelradorFeedback feedback = (TelradorFeedback) match;
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier weight = Modifiers.fillMaxWidth(companion, 1.0f);
                    Function2 twoArgFunction = (Function2) this.onAction;
                    TelradorAssignment assignment = (TelradorAssignment) this.onSelect;
                    AppLocale appLocale = this.state;
                    // Passes a null shape and 14 as the last argument, where the student branch
                    // passes a RoundedCornerShape and 12. The remembered lambda is keyed 319362207
                    // here and 1360415030 there.
                    Material3.elevatedCard(weight, null, null, null, ComposeRuntime.rememberLambda(319362207, new ReviewCardContent(submission, feedback, twoArgFunction, assignment, appLocale, this.navigator), composer), composer, 24582, 14);
                    // Closes the group opened with key 1205725026 so that the return leaves the
                    // composer balanced.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                LazyItemScope item2 = (LazyItemScope) scope;
                int i2 = ((Number) index).intValue();
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(item2) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.changed(i2) ? 32 : 16;
                }
                if (ComposeRuntime.shouldExecute(composer2, intValue2 & 1, (intValue2 & 147) != 146)) {
                    TelradorStudent student = (TelradorStudent) this.items.get(i2);
                    composer2.startReplaceGroup(-195001882);
                    Modifier weight2 = Modifiers.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Corner size 17 is passed to Foundation.roundedCornerShape; the submission
                    // card passes null here instead.
                    RoundedCornerShape all = Foundation.roundedCornerShape(17);
                    NativeUiState uiState = (NativeUiState) this.source;
                    Function1 valueCallback = (Function1) this.onAction;
                    Function1 valueCallback2 = (Function1) this.onSelect;
                    MutableState mutableState = this.navigator;
                    AppLocale appLocale2 = this.state;
                    Material3.elevatedCard(weight2, all, null, null, ComposeRuntime.rememberLambda(1360415030, new ReviewCardContent(student, appLocale2, uiState, valueCallback, valueCallback2, mutableState), composer2), composer2, 24582, 12);
                    // Closes the group opened with -195001882 before the branch returns.
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
