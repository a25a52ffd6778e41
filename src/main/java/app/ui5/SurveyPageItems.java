/*
 * Item contents for the formation survey page's lazy list. Each nested class keeps what its item
 * needs in final fields set once by its constructor. When the list invokes it with a
 * LazyItemScope, a Composer and a changed flag, it hands its fields to one composable of
 * SurveyPagePartsKt, or to SetupCard's invoke, or to a spacer, passing the list's composer, and
 * then returns Unit.INSTANCE. The classes share no state among themselves; any MutableState or
 * SnapshotStateMap they hold belongs to the caller that built them, and the composables write into
 * it.
 */
package app.ui5;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import app.model.FormationResults;
import app.model.FormationSurvey;
import app.model.NativeUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The lazy-list item classes that the formation survey page (TaskListContent) builds and that no
 * file holds, written from their calls: each is an item's content (LazyItemScope, Composer,
 * changed) drawing a composable of SurveyPageParts.kt (Java calls a composable with its composer,
 * which lowered Kotlin cannot).
 */
public final class SurveyPageItems {
    /**
     * Only the nested classes are used; the holder itself is never instantiated.
     */
    private SurveyPageItems() {}

    /**
     * The page's first item (first commit: a six-argument ListItemLambda, kind 1): back, title and
     * status, and the draft's fields while editing.
     */
    public static final class SurveyHeaderItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        /**
         * The back button runs onBack. While editing is true, the header's text fields write title
         * and description edits straight into draft via copy and write the deadline text into
         * deadline, so these values live in the caller's states rather than in this item.
         */
        public final Function0<Unit> onBack;
        public final boolean editing;
        public final MutableState<FormationSurvey> draft;
        public final MutableState<String> deadline;
        public final NativeUiState state;
        public final int kind;

        public SurveyHeaderItem(Function0<Unit> onBack, boolean editing, MutableState<FormationSurvey> draft,
                MutableState<String> deadline, NativeUiState state, int kind) {
            this.onBack = onBack;
            this.editing = editing;
            this.draft = draft;
            this.deadline = deadline;
            this.state = state;
            this.kind = kind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // Passes 0 rather than the list's changed bits, so the composable treats every
            // argument as unknown and compares each itself before it can skip.
            SurveyPagePartsKt.SurveyPageHeader(onBack, editing, draft, deadline, state, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** A section heading (first commit: SectionHeader(state, 16|17|18)). */
    public static final class SectionHeader implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final NativeUiState state;
        /**
         * Chooses the heading text: 17 gives "questions", 18 gives "answer", and any other value,
         * 16 included, gives "loading".
         */
        public final int kind;

        public SectionHeader(NativeUiState state, int kind) {
            this.state = state;
            this.kind = kind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // The kind is passed through unchanged; the mapping from kind to text key lives in
            // SurveySectionHeader.
            SurveyPagePartsKt.SurveySectionHeader(state, kind, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Under the editor's questions: add a question, save the draft (first commit: a four-argument
     * ItemClickAction, kind 2).
     */
    public static final class SurveySaveItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        /**
         * SurveySaveRow appends a new short-text question with a random UUID id to this draft by
         * replacing the whole survey with a copy, so the change goes through the state and
         * triggers recomposition.
         */
        public final MutableState<FormationSurvey> draft;
        public final NativeUiState state;
        public final Function1<Object, Unit> onSave;
        public final int kind;

        public SurveySaveItem(MutableState<FormationSurvey> draft, NativeUiState state, Function1<Object, Unit> onSave, int kind) {
            this.draft = draft;
            this.state = state;
            this.onSave = onSave;
            this.kind = kind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // The save button hands onSave the current draft.value and is disabled while
            // state.busy is true; the add-question button is never disabled.
            SurveyPagePartsKt.SurveySaveRow(draft, state, onSave, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Publish, share, link and QR code, close (first commit: a seven-argument PublishActions item
     * class, kind 0, around the PublishActions composable).
     */
    public static final class PublishActionsItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final FormationSurvey survey;
        public final NativeUiState state;
        public final Function1<Object, Unit> onPublish;
        public final Context context;
        /**
         * The QR button of PublishActions flips this flag. The code appears only when the flag is
         * on and survey.status is "published", so turning the flag on for a draft shows nothing.
         */
        public final MutableState<Boolean> showQr;
        public final Function1<Object, Unit> onClose;
        public final int kind;

        public PublishActionsItem(FormationSurvey survey, NativeUiState state, Function1<Object, Unit> onPublish, Context context,
                MutableState<Boolean> showQr, Function1<Object, Unit> onClose, int kind) {
            this.survey = survey;
            this.state = state;
            this.onPublish = onPublish;
            this.context = context;
            this.showQr = showQr;
            this.onClose = onClose;
            this.kind = kind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // SurveyPublishItem caps PublishActions at 360 dp high, since that composable lays
            // itself out in a lazy column and needs a bounded height inside this item. The close
            // button appears only for a published survey whose canManage is true, and it passes
            // the whole survey to onClose.
            SurveyPagePartsKt.SurveyPublishItem(survey, state, onPublish, context, showQr, onClose, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** The answer form's consent card (first commit: ConsentCard's item, seven captures). */
    public static final class ConsentCardItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final boolean canSubmit;
        public final NativeUiState state;
        public final Function3<Object, Object, Object, Unit> onSubmit;
        public final FormationSurvey survey;
        /**
         * Answers are kept in a snapshot map with string keys, so writes to it by ConsentCard
         * recompose readers of those entries.
         */
        public final SnapshotStateMap<String, String> answers;
        public final MutableState<Boolean> consent;
        public final Function2<Object, Object, Object> onConsent;

        public ConsentCardItem(boolean canSubmit, NativeUiState state, Function3<Object, Object, Object, Unit> onSubmit,
                FormationSurvey survey, SnapshotStateMap<String, String> answers, MutableState<Boolean> consent,
                Function2<Object, Object, Object> onConsent) {
            this.canSubmit = canSubmit;
            this.state = state;
            this.onSubmit = onSubmit;
            this.survey = survey;
            this.answers = answers;
            this.consent = consent;
            this.onConsent = onConsent;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // This is the one item that forwards the list's scope, because SurveyConsentItem calls
            // ConsentCard inside with(scope), which needs a LazyItemScope receiver.
            SurveyPagePartsKt.SurveyConsentItem(scope, canSubmit, state, onSubmit, survey, answers, consent, onConsent, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** A manager's results, analysis and reminder tools (first commit: ProfileCardSection). */
    public static final class ProfileCardSection implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final Function1<Object, Unit> onResults;
        public final FormationSurvey survey;
        public final Function1<Object, Unit> onAnalyze;
        public final NativeUiState state;
        /**
         * Holds the reminder text; the text field writes into it, and the remind button passes
         * survey.id together with the current message.value to onRemind.
         */
        public final MutableState<String> message;
        public final Function2<Object, Object, Unit> onRemind;

        public ProfileCardSection(Function1<Object, Unit> onResults, FormationSurvey survey, Function1<Object, Unit> onAnalyze,
                NativeUiState state, MutableState<String> message, Function2<Object, Object, Unit> onRemind) {
            this.onResults = onResults;
            this.survey = survey;
            this.onAnalyze = onAnalyze;
            this.state = state;
            this.message = message;
            this.onRemind = onRemind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // SurveyManagerTools returns at once when survey.canManage is false, so for a
            // non-manager this item still occupies a slot in the list but draws nothing. Its three
            // buttons are disabled while state.busy is true.
            SurveyPagePartsKt.SurveyManagerTools(onResults, survey, onAnalyze, state, message, onRemind, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** The survey's loaded results (first commit: a three-argument ExportTask, kind 5). */
    public static final class SurveyResultsItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final int kind;
        public final NativeUiState state;
        public final FormationResults results;

        public SurveyResultsItem(int kind, NativeUiState state, FormationResults results) {
            this.kind = kind;
            this.state = state;
            this.results = results;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // Draws the results through SurveyUi.SurveyResults in state.locale.
            SurveyPagePartsKt.SurveyResultsItemContent(state, results, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** SetupCard (its composable invoke) as a lazy-list item. */
    public static final class SetupCardItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final SetupCard card;

        public SetupCardItem(SetupCard card) {
            this.card = card;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // Passes the scope on together with a changed value of 0, so SetupCard's own invoke
            // does the drawing.
            card.invoke(scope, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** The page's closing space (TaskUi.listFooter). */
    public static final class ListFooter implements Function3<LazyItemScope, Composer, Integer, Unit> {
        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // Adds 24 dp of empty height at the end of the list, built on the bare
            // Modifier.Companion.
            app.adapters.Layouts.spacer(app.adapters.Modifiers.height(androidx.compose.ui.Modifier.Companion, 24f), composer);
            return Unit.INSTANCE;
        }
    }
}
