/*
 * Gives the account page and roundtable detail lists their item bodies as Kotlin function objects
 * that can be called from the list builder. Each class stores its constructor arguments in public
 * final fields. Its invoke passes them to one composable in DetailListParts.kt and returns
 * Unit.INSTANCE. Classes implementing Function3 draw one fixed row. Those implementing Function4
 * get an index from the list and draw that element of the list they hold. The classes share no
 * state except the MutableState objects passed in, which the composables read and write.
 */
package app.ui5;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.model.NativeUiState;
import app.model.RoundtableComment;
import app.model.RoundtableDetail;
import app.model.RoundtableTopic;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The lazy-list item classes that p0.r0_2 (the account page's list, kind 1; the roundtable detail
 * list, kind else) builds and that no file holds, written from its calls: each is an item's content
 * drawing a composable of DetailListParts.kt (Java calls a composable with its composer, which
 * lowered Kotlin cannot).
 */
public final class DetailListItems {
    /**
     * This is only a holder of nested classes, so the private constructor keeps it from being
     * instantiated.
     */
    private DetailListItems() {}

    /** The account page's heading (first commit: p.p0_2(lookup, 1)). */
    public static final class AccountHeaderItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        /**
         * This is called with a string key such as "myProfile", and its result is turned into text
         * with toString, so it may return any object.
         */
        public final Function1<Object, Object> lookup;
        public final int kind;

        public AccountHeaderItem(Function1<Object, Object> lookup, int kind) {
            this.lookup = lookup;
            this.kind = kind;
        }

        /**
         * The scope and the incoming changed flags go unused, and 0 is passed as the changed mask
         * so the composable compares its arguments itself; every item in this file follows the
         * same pattern.
         */
        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            DetailListPartsKt.AccountPageHeader(lookup, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** The last profile or photo save's result (first commit: ui.b_2(state, message, 0)). */
    public static final class AccountFeedbackItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final NativeUiState state;
        /**
         * "profile_saved" shows the localized saved text and "avatar_uploaded" or "avatar_saved"
         * the photo-updated line; any other text, an unknown code included, shows the
         * upload-failed line.
         */
        public final String message;
        public final int kind;

        public AccountFeedbackItem(NativeUiState state, String message, int kind) {
            this.state = state;
            this.message = message;
            this.kind = kind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            DetailListPartsKt.AccountFeedback(state, message, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** The signed-in account's user name and e-mail (first commit: ui.c_2(state, 0)). */
    public static final class AccountDetailsItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final NativeUiState state;
        public final int kind;

        public AccountDetailsItem(NativeUiState state, int kind) {
            this.state = state;
            this.kind = kind;
        }

        /**
         * AccountDetails draws nothing at all when both the user name and the e-mail are blank, so
         * this item may take no space.
         */
        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            DetailListPartsKt.AccountDetails(state, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** A personal section's link (first commit: ui.d_2(state, onOpen, 0|1|2)). */
    public static final class AccountSectionItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final NativeUiState state;
        public final Function1<Object, Object> onOpen;
        /**
         * 0 opens notifications and 1 documents; any other value opens settings, so for example 2
         * or 5 both pass ContentType.SETTINGS to onOpen.
         */
        public final int which;

        public AccountSectionItem(NativeUiState state, Function1<Object, Object> onOpen, int which) {
            this.state = state;
            this.onOpen = onOpen;
            this.which = which;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            DetailListPartsKt.AccountSectionLink(state, onOpen, which, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** Sign-out (first commit: l0.x0_2(onSignOut, lookup, 1)). */
    public static final class SignOutItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        /**
         * This is invoked on the sign-out button's tap; its return value is ignored.
         */
        public final Function0<Object> onSignOut;
        public final Function1<Object, Object> lookup;
        public final int kind;

        public SignOutItem(Function0<Object> onSignOut, Function1<Object, Object> lookup, int kind) {
            this.onSignOut = onSignOut;
            this.lookup = lookup;
            this.kind = kind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            DetailListPartsKt.AccountSignOut(onSignOut, lookup, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** An open roundtable's topic (first commit: ui.w1_2(detail, onOpenAuthor, state, lookup, editing, 2)). */
    public static final class RoundtableHeaderItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final RoundtableDetail detail;
        public final Function1<Object, Object> onOpenAuthor;
        public final NativeUiState state;
        public final Function1<Object, Object> lookup;
        /**
         * The header only ever sets this to true; its edit button shows only while the topic can
         * be managed and this is false, so the header never turns editing off itself.
         */
        public final MutableState<Boolean> editing;
        public final int kind;

        public RoundtableHeaderItem(RoundtableDetail detail, Function1<Object, Object> onOpenAuthor, NativeUiState state, Function1<Object, Object> lookup, MutableState<Boolean> editing, int kind) {
            this.detail = detail;
            this.onOpenAuthor = onOpenAuthor;
            this.state = state;
            this.lookup = lookup;
            this.editing = editing;
            this.kind = kind;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            DetailListPartsKt.RoundtableTopicHeader(detail, onOpenAuthor, state, lookup, editing, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** A heading of the detail list (first commit: ui.w4_2(lookup, 20|21)). */
    public static final class RoundtableHeadingItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final Function1<Object, Object> lookup;
        /**
         * 20 shows the similar-topics heading; any other value shows the locked notice in the
         * error colour.
         */
        public final int which;

        public RoundtableHeadingItem(Function1<Object, Object> lookup, int which) {
            this.lookup = lookup;
            this.which = which;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            DetailListPartsKt.RoundtableHeading(lookup, which, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** The replies' heading (first commit: a0.g2_2(13, lookup, detail)). */
    public static final class RepliesHeadingItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final int kind;
        public final Function1<Object, Object> lookup;
        public final RoundtableDetail detail;

        public RepliesHeadingItem(int kind, Function1<Object, Object> lookup, RoundtableDetail detail) {
            this.kind = kind;
            this.lookup = lookup;
            this.detail = detail;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            // Every "%s" in the looked-up text is replaced by the number of comments, so a "%s
            // replies" template with 3 comments reads "3 replies".
            DetailListPartsKt.RoundtableRepliesHeading(lookup, detail, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** A similar topic's row (first commit: ui.q3_2(3, similar, state, onOpen)). */
    public static final class SimilarTopicItem implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
        public final int kind;
        /**
         * The element type is unchecked here; each element is cast to RoundtableTopic only when
         * its row is drawn.
         */
        public final List<?> topics;
        public final NativeUiState state;
        public final Function1<Object, Object> onOpen;

        public SimilarTopicItem(int kind, List<?> topics, NativeUiState state, Function1<Object, Object> onOpen) {
            this.kind = kind;
            this.topics = topics;
            this.state = state;
            this.onOpen = onOpen;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
            // The boxed index is unboxed for get; an index out of range throws
            // IndexOutOfBoundsException and a non-topic element throws ClassCastException. A tap
            // passes the topic's id, not the topic, to onOpen.
            DetailListPartsKt.SimilarTopicRow((RoundtableTopic) topics.get(index), state, onOpen, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** A reply's row (first commit: d5.b0_2(comments, state, shown, onTranslate, lookup)). */
    public static final class CommentItem implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
        public final List<?> comments;
        public final NativeUiState state;
        /**
         * This holds the ids of comments currently showing their translation. Rows replace the set
         * with a new one rather than changing it in place, so every row must share this one state.
         */
        public final MutableState<java.util.Set<String>> shown;
        public final Function1<Object, Object> onTranslate;
        public final Function1<Object, Object> lookup;

        public CommentItem(List<?> comments, NativeUiState state, MutableState<java.util.Set<String>> shown, Function1<Object, Object> onTranslate, Function1<Object, Object> lookup) {
            this.comments = comments;
            this.state = state;
            this.shown = shown;
            this.onTranslate = onTranslate;
            this.lookup = lookup;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
            // The first time a comment with no cached translation is toggled on, its id goes to
            // onTranslate. The translated text shows only once the state's translation map holds
            // an entry for that id.
            DetailListPartsKt.RoundtableCommentRow((RoundtableComment) comments.get(index), state, shown, onTranslate, lookup, composer, 0);
            return Unit.INSTANCE;
        }
    }
}
