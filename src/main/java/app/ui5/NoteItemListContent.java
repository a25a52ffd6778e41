/*
 * Item content for lazy lists. invoke receives the item scope, the item index, the Composer and a
 * changed mask. It takes the item at that index from the captured list and renders a card for it,
 * with a click handler that closes over onItemClick and the item. The kind chooses the item type
 * and card: 0 is a survey, 1 a note, 2 and 3 a topic, and any other value an organization
 * application. Each handler is remembered inside a replace group and rebuilt only when onItemClick
 * or the item changes. The list's element type must match the kind, or the cast fails.
 */
package app.ui5;

import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import app.model.AppLocale;
import app.model.FormationSurvey;
import app.model.NativeUiState;
import app.model.NotebookNote;
import app.model.OrganizationApplication;
import app.model.RoundtableTopic;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NoteItemListContent implements Function4 {

    /**
     * Chooses the item type and card. The three-argument constructor fixes it at 0.
     */
    public final int kind;

    /**
     * Indexed by p2. An index outside the list throws from get before any group is started.
     */
    public final List items;

    /**
     * Captured inside each card's click handler, and also one of the two inputs that decide
     * whether that handler is rebuilt.
     */
    public final Function1 onItemClick;

    /**
     * Read on every item pass for its locale, and in the default kind also for its busy flag.
     */
    public final NativeUiState model;

    public NoteItemListContent(int kind, List items, NativeUiState nativeUiState, Function1 onItemClick) {
        this.kind = kind;
        this.items = items;
        this.model = nativeUiState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int dirtyFlags;
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                dirtyFlags = ((Number) p2).intValue();
                Composer i = (Composer) p3;
                int i2 = ((Number) p4).intValue();
                // Bits 1–2 (mask 6) describe the scope. When the caller left them at 0, changed()
                // fills in 4 if the scope differs and 2 if it is the same. For example, p4 = 0
                // with an unchanged scope becomes 2.
                if ((i2 & 6) == 0) {
                    i2 |= i.changed(lazyItemScope) ? 4 : 2;
                }
                // Bits 4–5 (mask 48) describe the index in the same way, getting 32 when it
                // changed and 16 when it did not.
                if ((i2 & 48) == 0) {
                    i2 |= i.changed(dirtyFlags) ? 32 : 16;
                }
                // 147 keeps bits 0, 1, 4 and 7, and 146 is 128 + 16 + 2. The second argument is
                // false only when bit 7 is set, both inputs are marked unchanged and bit 0 is
                // clear. For example, p4 = 128 with unchanged scope and index gives 146. A changed
                // scope (4) or a changed index (32) clears bit 1 or bit 4 and makes it true.
                if (ComposeRuntime.shouldExecute(i, i2 & 1, (i2 & 147) != 146)) {
                    // p2 is the item index, so this fetches the survey shown in this row.
                    FormationSurvey formationSurvey = (FormationSurvey) this.items.get(dirtyFlags);
                    // This group is closed by endReplaceGroup() on every return path, and each path must
                    // keep that pairing.
                    i.startReplaceGroup(-1721738701);
                    // The non-short-circuit | makes both changed checks run on every pass, so each
                    // one consumes its slot in the same order.
                    boolean condition = i.changed(this.onItemClick) | i.changedInstance(formationSurvey);
                    Object rememberedValue = i.rememberedValue();
                    // The stored handler is reused only when neither input changed and the slot
                    // holds something other than Composer.Empty.
                    if (!condition) {
                        if (rememberedValue != Composer.Companion.getEmpty()) {
                            Function0 cardClickHandler = (Function0) rememberedValue;
                            // The row content is rebuilt on every pass; only the click handler
                            // goes through the remembered slot.
                            QuestionCardContent rowContent = new QuestionCardContent(formationSurvey, this.model);
                            Material3.elevatedCard(cardClickHandler, null, false, null, null, null, ComposeRuntime.rememberLambda(1476372280, rowContent, i), i, 12582912);
                            i.endReplaceGroup();
                            return Unit.INSTANCE;
                        }
                    }
                    // The new handler is stored with updateRememberedValue before use, so the next pass can reuse it.
                    rememberedValue = new DispatchAction(3, this.onItemClick, formationSurvey);
                    i.updateRememberedValue(rememberedValue);
                    Function0 cardClickHandler2 = (Function0) rememberedValue;
                    QuestionCardContent rowContent2 = new QuestionCardContent(formationSurvey, this.model);
                    Material3.elevatedCard(cardClickHandler2, null, false, null, null, null, ComposeRuntime.rememberLambda(1476372280, rowContent2, i), i, 12582912);
                    i.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                // When shouldExecute says no, the item's earlier output is kept by skipping to the
                // end of the group.
                i.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                LazyItemScope lazyItemScope2 = (LazyItemScope) p1;
                dirtyFlags = ((Number) p2).intValue();
                Composer i3 = (Composer) p3;
                int i4 = ((Number) p4).intValue();
                if ((i4 & 6) == 0) {
                    i4 |= i3.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((i4 & 48) == 0) {
                    i4 |= i3.changed(dirtyFlags) ? 32 : 16;
                }
                if (ComposeRuntime.shouldExecute(i3, i4 & 1, (i4 & 147) != 146)) {
                    NotebookNote notebookNote = (NotebookNote) this.items.get(dirtyFlags);
                    i3.startReplaceGroup(-1193897062);
                    // The note card receives the locale read from the model on this pass.
                    AppLocale appLocale = this.model.getLocale();
                    boolean condition2 = i3.changed(this.onItemClick) | i3.changedInstance(notebookNote);
                    Object rememberedValue2 = i3.rememberedValue();
                    if (!condition2) {
                        if (rememberedValue2 != Composer.Companion.getEmpty()) {
                            Function0 cardClickHandler3 = (Function0) rememberedValue2;
                            CardScreens.ContentBlock(appLocale, notebookNote, cardClickHandler3, i3, 0);
                            i3.endReplaceGroup();
                            return Unit.INSTANCE;
                        }
                    }
                    // DispatchAction kind 7 pairs onItemClick with the note.
                    rememberedValue2 = new DispatchAction(7, this.onItemClick, notebookNote);
                    i3.updateRememberedValue(rememberedValue2);
                    Function0 cardClickHandler4 = (Function0) rememberedValue2;
                    CardScreens.ContentBlock(appLocale, notebookNote, cardClickHandler4, i3, 0);
                    i3.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                i3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                LazyItemScope lazyItemScope3 = (LazyItemScope) p1;
                dirtyFlags = ((Number) p2).intValue();
                Composer i5 = (Composer) p3;
                int i6 = ((Number) p4).intValue();
                if ((i6 & 6) == 0) {
                    i6 |= i5.changed(lazyItemScope3) ? 4 : 2;
                }
                if ((i6 & 48) == 0) {
                    i6 |= i5.changed(dirtyFlags) ? 32 : 16;
                }
                if (ComposeRuntime.shouldExecute(i5, i6 & 1, (i6 & 147) != 146)) {
                    RoundtableTopic roundtableTopic = (RoundtableTopic) this.items.get(dirtyFlags);
                    // Each kind opens its replace group under its own fixed key, so a row's slots
                    // are not reused by another kind.
                    i5.startReplaceGroup(418588502);
                    AppLocale appLocale2 = this.model.getLocale();
                    // Topics are checked with changed, whereas surveys and notes use changedInstance.
                    boolean condition3 = i5.changed(this.onItemClick) | i5.changed(roundtableTopic);
                    Object rememberedValue3 = i5.rememberedValue();
                    if (!condition3) {
                        if (rememberedValue3 != Composer.Companion.getEmpty()) {
                            Function0 cardClickHandler5 = (Function0) rememberedValue3;
                            CardScreens.captionStyle(appLocale2, roundtableTopic, cardClickHandler5, i5, 0);
                            i5.endReplaceGroup();
                            return Unit.INSTANCE;
                        }
                    }
                    // Kind 2 uses StringCallback mode 0, while kind 3 below uses mode 1; otherwise
                    // the two branches match except for their group keys.
                    rememberedValue3 = new StringCallback(this.onItemClick, roundtableTopic, 0);
                    i5.updateRememberedValue(rememberedValue3);
                    Function0 cardClickHandler6 = (Function0) rememberedValue3;
                    CardScreens.captionStyle(appLocale2, roundtableTopic, cardClickHandler6, i5, 0);
                    i5.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                i5.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                LazyItemScope lazyItemScope4 = (LazyItemScope) p1;
                dirtyFlags = ((Number) p2).intValue();
                Composer i7 = (Composer) p3;
                int i8 = ((Number) p4).intValue();
                if ((i8 & 6) == 0) {
                    i8 |= i7.changed(lazyItemScope4) ? 4 : 2;
                }
                if ((i8 & 48) == 0) {
                    i8 |= i7.changed(dirtyFlags) ? 32 : 16;
                }
                if (ComposeRuntime.shouldExecute(i7, i8 & 1, (i8 & 147) != 146)) {
                    RoundtableTopic roundtableTopic2 = (RoundtableTopic) this.items.get(dirtyFlags);
                    i7.startReplaceGroup(-1144294772);
                    AppLocale appLocale3 = this.model.getLocale();
                    boolean condition4 = i7.changed(this.onItemClick) | i7.changed(roundtableTopic2);
                    Object rememberedValue4 = i7.rememberedValue();
                    if (!condition4) {
                        if (rememberedValue4 != Composer.Companion.getEmpty()) {
                            Function0 cardClickHandler7 = (Function0) rememberedValue4;
                            CardScreens.captionStyle(appLocale3, roundtableTopic2, cardClickHandler7, i7, 0);
                            i7.endReplaceGroup();
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedValue4 = new StringCallback(this.onItemClick, roundtableTopic2, 1);
                    i7.updateRememberedValue(rememberedValue4);
                    Function0 cardClickHandler8 = (Function0) rememberedValue4;
                    CardScreens.captionStyle(appLocale3, roundtableTopic2, cardClickHandler8, i7, 0);
                    i7.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                i7.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope5 = (LazyItemScope) p1;
                dirtyFlags = ((Number) p2).intValue();
                Composer i9 = (Composer) p3;
                int i10 = ((Number) p4).intValue();
                if ((i10 & 6) == 0) {
                    i10 |= i9.changed(lazyItemScope5) ? 4 : 2;
                }
                if ((i10 & 48) == 0) {
                    i10 |= i9.changed(dirtyFlags) ? 32 : 16;
                }
                if (ComposeRuntime.shouldExecute(i9, i10 & 1, (i10 & 147) != 146)) {
                    OrganizationApplication organizationApplication = (OrganizationApplication) this.items.get(dirtyFlags);
                    i9.startReplaceGroup(522235307);
                    AppLocale appLocale4 = this.model.getLocale();
                    // busy is passed to the card on every pass but is not one of the remember
                    // inputs, so a change to it alone does not rebuild the handler.
                    boolean busy = this.model.getBusy();
                    boolean condition5 = i9.changed(this.onItemClick) | i9.changed(organizationApplication);
                    Object rememberedValue5 = i9.rememberedValue();
                    if (!condition5) {
                        if (rememberedValue5 != Composer.Companion.getEmpty()) {
                            Function0 cardClickHandler9 = (Function0) rememberedValue5;
                            CardScreens.googleSignInButton(appLocale4, organizationApplication, busy, cardClickHandler9, i9, 0);
                            i9.endReplaceGroup();
                            return Unit.INSTANCE;
                        }
                    }
                    // DispatchAction kind 5 pairs onItemClick with the application's membership id.
                    rememberedValue5 = new DispatchAction(5, this.onItemClick, organizationApplication);
                    i9.updateRememberedValue(rememberedValue5);
                    Function0 cardClickHandler10 = (Function0) rememberedValue5;
                    CardScreens.googleSignInButton(appLocale4, organizationApplication, busy, cardClickHandler10, i9, 0);
                    i9.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                i9.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the survey variant with kind fixed at 0, taking the same remaining arguments as the
     * four-argument constructor.
     */
    public NoteItemListContent(List items, NativeUiState nativeUiState, Function1 onItemClick) {
        this.kind = 0;
        this.items = items;
        this.onItemClick = onItemClick;
        this.model = nativeUiState;
    }
}
