/*
 * Implements a two-argument composable callback whose behaviour is chosen by kind, with four
 * untyped fields whose meaning depends on that kind. invoke casts the fields to the types its
 * branch expects and either forwards them to one screen function or, for kinds 2, 5, 10 and 16,
 * builds the UI itself. Those four kinds read the second argument as the changed bitmask and may
 * skip the group. The constructors differ only in which parameter lands in which field, and one of
 * them fixes kind to 2.
 */
package survey;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import app.adapters.ComposeRuntime;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;

import kotlin.Unit;

import java.util.List;

import app.ui5.QuestionTypeAction;

import kotlin.collections.CollectionsKt;

import app.model.AppLocale;
import app.model.AppUpdateInfo;
import app.model.FormationQuestion;
import app.model.NativeUiState;
import app.model.NotebookNote;
import app.model.PendingExternalShare;
import app.model.TelradorStudent;
import app.model.SharedDocument;
import app.model.WorkCard;

import app.ui5.ButtonContentLambda;
import app.ui5.CardScreens;
import app.ui5.OnboardingActionLambda;
import app.ui5.ChooseChurchLambda;
import app.ui5.ReaderComposables;
import app.ui5.SurveyUi;
import app.ui5.UsageScreenContent;

import kotlin.jvm.functions.Function3;

public final class SurveyScreenLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fields are stored in parameter order; if kind does not match the fields' runtime types, the
    * error is a ClassCastException on the first invoke, not here.
    */
   public SurveyScreenLambda(Object first, Object second, kotlin.jvm.functions.Function2 third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Uses the same field order as the constructor above, with fourth typed as Function2, which is
    * the type kind 1 casts it to.
    */
   public SurveyScreenLambda(Object first, Object second, Object third, kotlin.jvm.functions.Function2 fourth, int index, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * The forwarding kinds and the default branch ignore index and pass a constant through
    * updateChangedFlags instead; only kinds 2, 5, 10 and 16 unbox index as the changed mask.
    */
   @Override
   public final Object invoke(Object composer, Object index) {
      int kind = this.kind;
      Composer currentComposer;
      switch (kind) {
         // Kind 0 (the survey pager's host, over a copy of foundation internals) stands in
         // SurveyScreenLambdaInternals.java, out of the build.
         // Kinds 1, 3, 4, 6 to 9 and 11 to 15 only cast their four fields and forward them to a
         // single call.
         case 1: {
            // Kind 1 expects first to be NativeUiState, second a List, third a Function3 and
            // fourth a Function2; any other layout fails these casts.
            NativeUiState state = (NativeUiState)this.first;
            List items = (List)this.second;
            Function3 onAnnotate = (Function3)this.third;
            kotlin.jvm.functions.Function2 onOpen = (kotlin.jvm.functions.Function2)this.fourth;
            currentComposer = (Composer)composer;
            ReaderComposables.renderVerses(state, items, onAnnotate, onOpen, currentComposer, ComposeRuntime.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 2: {
            // Fields are read out of order because the kind-2 constructor stores the question in
            // third and the menu state in second.
            kotlin.jvm.functions.Function1 selection = (kotlin.jvm.functions.Function1)this.first;
            FormationQuestion question = (FormationQuestion)this.third;
            MutableState menuState = (MutableState)this.second;
            AppLocale locale = (AppLocale)this.fourth;
            currentComposer = (Composer)composer;
            int changed = (Integer)index;
            // Worked mask: changed 3 passes 1 and true, changed 2 passes 0 and false; when
            // shouldExecute returns false the branch only skips to the group end.
            if (ComposeRuntime.shouldExecute(currentComposer, changed & 1, (changed & 3) != 2)) {
               // A column with padding 8 that holds one text button per question type.
               Modifier paddedModifier = Modifiers.padding(Modifier.Companion, 8);
               // Top arrangement and start alignment stack the buttons downward from the start
               // edge.
               MeasurePolicy columnMeasure = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), currentComposer, 0);
               // Uses the same key folding and node setup as kind 0 (in the Internals file), with a padded column measure
               // in place of the modifier setter.
               long compoundKey = ComposeRuntime.compositeKeyHashCode(currentComposer);
               // Folds the 64-bit key into an int by XORing its halves; a key of
               // 0x0000000500000003 gives 5 ^ 3 = 6.
               int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
               CompositionLocalMap scopeReference = currentComposer.getCurrentCompositionLocalMap();
               Modifier resolved = Nodes.materializeModifier(paddedModifier, currentComposer);
               kotlin.jvm.functions.Function0 factory = Nodes.Constructor;
               // Creates the node on first insertion and reuses the existing one on recomposition;
               // endNode below must close it on this path.
               currentComposer.startReusableNode();
               if (currentComposer.getInserting()) {
                  currentComposer.createNode(factory);
               } else {
                  currentComposer.useNode();
               }

               Nodes.set(columnMeasure, currentComposer, Nodes.SetMeasurePolicy);
               Nodes.set(scopeReference, currentComposer, Nodes.SetResolvedCompositionLocals);
               Nodes.set(keyHash, currentComposer, Nodes.SetCompositeKeyHash);
               Nodes.reconcile(currentComposer, Nodes.ApplyOnDeactivatedNodeAssertion);
               Nodes.set(resolved, currentComposer, Nodes.SetModifier);
               // The replace group wraps the loop and is closed by endReplaceGroup before endNode;
               // the two ends must keep that order.
               currentComposer.startReplaceGroup(664435620);
               // Eight fixed type ids, rendered in list order; adding one adds a button and
               // another remembered slot read on each pass.
               for (String type : (List<String>)CollectionsKt.listOf(new String[]{"short_text", "long_text", "single_choice", "multiple_choice", "scale", "ranking", "date", "time_grid"})) {
                  // The non-short-circuit | makes all four changed checks run on every pass, so
                  // the composer reads its slots in the same sequence each time.
                  boolean inputsChanged = currentComposer.changed(selection) | currentComposer.changedInstance(question) | currentComposer.changed(type) | currentComposer.changed(menuState);
                  Object onClick = currentComposer.rememberedValue();
                  // Builds a new QuestionTypeAction when an input changed or nothing is remembered
                  // yet (the Empty marker); otherwise it reuses the stored one so the button keeps
                  // a stable callback.
                  if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                     QuestionTypeAction action = new QuestionTypeAction(selection, question, type, menuState, 5);
                     currentComposer.updateRememberedValue(action);
                     onClick = action;
                  }

                  // The button content is remembered under a fixed key and receives the locale and
                  // the current type through ButtonContentLambda.
                  Material3.textButton((kotlin.jvm.functions.Function0)onClick, null, false, null, null, null, ComposeRuntime.rememberLambda(-830323276, new ButtonContentLambda(locale, type, 0), currentComposer), currentComposer, 805306368, 510);
               }

               currentComposer.endReplaceGroup();
               currentComposer.endNode();
            } else {
               currentComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            // Kind 3 expects the locale, question, text and an onChange function in first to
            // fourth.
            AppLocale locale = (AppLocale)this.first;
            FormationQuestion question = (FormationQuestion)this.second;
            String text = (String)this.third;
            kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1)this.fourth;
            currentComposer = (Composer)composer;
            SurveyUi.LabeledAction(locale, question, text, onChange, currentComposer, ComposeRuntime.updateChangedFlags(65));
            return Unit.INSTANCE;
         }
         case 4: {
            // Kind 4 fields are icon, title, subtitle and click callback, in that order.
            ImageVector icon = (ImageVector)this.first;
            String title = (String)this.second;
            String subtitle = (String)this.third;
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.actionRow(icon, title, subtitle, onClick, currentComposer, ComposeRuntime.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 5: {
            NativeUiState state = (NativeUiState)this.first;
            // Kind 5 expects the state, two click callbacks and a label function, in that field
            // order.
            kotlin.jvm.functions.Function0 onFirst = (kotlin.jvm.functions.Function0)this.second;
            kotlin.jvm.functions.Function0 onSecond = (kotlin.jvm.functions.Function0)this.third;
            kotlin.jvm.functions.Function1 label = (kotlin.jvm.functions.Function1)this.fourth;
            currentComposer = (Composer)composer;
            int changed = (Integer)index;
            if (ComposeRuntime.shouldExecute(currentComposer, changed & 1, (changed & 3) != 2)) {
               Modifier.Companion modifierCompanion = Modifier.Companion;
               // Both buttons get !state.busy in the same argument position, so they enable and
               // disable together. They share label and differ only in ChooseChurchLambda kind
               // 0 or 1 ("resend the e-mail" and "I have verified").
               Material3.outlinedButton(onFirst, Modifiers.fillMaxWidth(modifierCompanion, 1.0F), !state.getBusy(), null, null, null, null, ComposeRuntime.rememberLambda(-1473528085, new ChooseChurchLambda(label, 0), currentComposer), currentComposer, 805306416, 504);
               // A spacer of height 10 separates the outlined button from the filled one.
               Layouts.spacer(Modifiers.height(modifierCompanion, 10), currentComposer);
               Material3.button(onSecond, Modifiers.fillMaxWidth(modifierCompanion, 1.0F), !state.getBusy(), null, null, null, null, null, ComposeRuntime.rememberLambda(1772897837, new ChooseChurchLambda(label, 1), currentComposer), currentComposer, 805306416, 504);
            } else {
               currentComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            // Kind 6 holds three strings followed by the click callback.
            String label = (String)this.first;
            String description = (String)this.second;
            String action = (String)this.third;
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.InfoCard(label, description, action, onClick, currentComposer, ComposeRuntime.updateChangedFlags(27649));
            return Unit.INSTANCE;
         }
         case 7: {
            // In kinds 7, 8 and 11 the dismiss callback sits in fourth.
            AppLocale locale = (AppLocale)this.first;
            AppUpdateInfo update = (AppUpdateInfo)this.second;
            kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0)this.third;
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.showReleaseDialog(locale, update, onConfirm, onDismiss, currentComposer, ComposeRuntime.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 8: {
            AppLocale locale = (AppLocale)this.first;
            kotlin.jvm.functions.Function0 onFirst = (kotlin.jvm.functions.Function0)this.second;
            kotlin.jvm.functions.Function0 onSecond = (kotlin.jvm.functions.Function0)this.third;
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.BackupChoiceDialog(locale, onFirst, onSecond, onDismiss, currentComposer, ComposeRuntime.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 9: {
            // Kind 9 carries a Function3 content slot in second, passed on to ShowCardForm with
            // the confirm and dismiss callbacks.
            NativeUiState state = (NativeUiState)this.first;
            Function3 content = (Function3)this.second;
            kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0)this.third;
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.ShowCardForm(state, content, onConfirm, onDismiss, currentComposer, ComposeRuntime.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 10: {
            // Built by the constructor that takes the MutableState first and stores it in second, so first
            // holds the callback here.
            MutableState commitState = (MutableState)this.second;
            kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1)this.first;
            NotebookNote seedNote = (NotebookNote)this.third;
            AppLocale localeHint = (AppLocale)this.fourth;
            currentComposer = (Composer)composer;
            int changed = (Integer)index;
            if (ComposeRuntime.shouldExecute(currentComposer, changed & 1, (changed & 3) != 2)) {
               // Follows the same non-short-circuit rule as kind 2; seedNote is compared with
               // changedInstance, the other two inputs with changed.
               boolean inputsChanged = currentComposer.changed(commitState) | currentComposer.changed(onChange) | currentComposer.changedInstance(seedNote);
               // Reads the next remembered slot; updateRememberedValue below writes the new
               // callback into that same slot.
               Object onClick = currentComposer.rememberedValue();
               if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                  // The click callback is rebuilt from onChange, seedNote and commitState only
                  // when one of them changed or the slot was empty.
                  onClick = new c1.b_2(onChange, seedNote, commitState, 15);
                  currentComposer.updateRememberedValue(onClick);
               }

               // A tonal button whose content is remembered under a fixed key and built from
               // localeHint.
               Material3.filledTonalButton((kotlin.jvm.functions.Function0)onClick, null, false, null, null, null, null, ComposeRuntime.rememberLambda(-772354780, new OnboardingActionLambda(localeHint, 10), currentComposer), currentComposer, 805306368, 510);
            } else {
               currentComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 11: {
            AppLocale locale = (AppLocale)this.first;
            WorkCard card = (WorkCard)this.second;
            kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0)this.third;
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.WorkCardDialog(locale, card, onConfirm, onDismiss, currentComposer, ComposeRuntime.updateChangedFlags(449));
            return Unit.INSTANCE;
         }
         case 12: {
            // Kinds 12 and 13 put the dismiss callback in third and a one-argument callback in
            // fourth, the reverse of kinds 7, 8 and 11.
            AppLocale locale = (AppLocale)this.first;
            List options = (List)this.second;
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0)this.third;
            kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.ListSelectionDialog(locale, options, onDismiss, onSelect, currentComposer, ComposeRuntime.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 13: {
            AppLocale locale = (AppLocale)this.first;
            TelradorStudent student = (TelradorStudent)this.second;
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0)this.third;
            kotlin.jvm.functions.Function1 onSave = (kotlin.jvm.functions.Function1)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.StudentDialog(locale, student, onDismiss, onSave, currentComposer, ComposeRuntime.updateChangedFlags(449));
            return Unit.INSTANCE;
         }
         case 14: {
            // Kind 14 has the same shape as the default branch, except that fourth is a
            // one-argument function rather than a Function4.
            NativeUiState state = (NativeUiState)this.first;
            kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0)this.second;
            kotlin.jvm.functions.Function1 onFirstChange = (kotlin.jvm.functions.Function1)this.third;
            kotlin.jvm.functions.Function1 onSecondChange = (kotlin.jvm.functions.Function1)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.StateControls(state, onAction, onFirstChange, onSecondChange, currentComposer, ComposeRuntime.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 15: {
            NativeUiState state = (NativeUiState)this.first;
            // Kind 15's third field is a seven-argument save callback.
            PendingExternalShare share = (PendingExternalShare)this.second;
            kotlin.jvm.functions.Function7 onSave = (kotlin.jvm.functions.Function7)this.third;
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.ExternalShareDialog(state, share, onSave, onDismiss, currentComposer, ComposeRuntime.updateChangedFlags(73));
            return Unit.INSTANCE;
         }
         case 16: {
            MutableState shareState = (MutableState)this.second;
            kotlin.jvm.functions.Function1 onShare = (kotlin.jvm.functions.Function1)this.first;
            SharedDocument document = (SharedDocument)this.third;
            NativeUiState state = (NativeUiState)this.fourth;
            currentComposer = (Composer)composer;
            int changed = (Integer)index;
            if (ComposeRuntime.shouldExecute(currentComposer, changed & 1, (changed & 3) != 2)) {
               // Uses the same remember pattern as kind 10, comparing document with
               // changedInstance and the other two inputs with changed.
               boolean inputsChanged = currentComposer.changed(shareState) | currentComposer.changed(onShare) | currentComposer.changedInstance(document);
               Object onClick = currentComposer.rememberedValue();
               if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                  // Only onShare, document and shareState feed the remembered callback; state is
                  // used only for the button content.
                  onClick = new c1.b_2(onShare, document, shareState, 21);
                  currentComposer.updateRememberedValue(onClick);
               }

               Material3.button((kotlin.jvm.functions.Function0)onClick, null, false, null, null, null, null, null, ComposeRuntime.rememberLambda(1625652884, new UsageScreenContent(state, 23), currentComposer), currentComposer, 805306368, 510);
            } else {
               currentComposer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Every kind not listed above, 17 included, lands here and casts the fields for
            // StateEditor (kind 0 too, whose body stands in SurveyScreenLambdaInternals).
            NativeUiState state = (NativeUiState)this.first;
            kotlin.jvm.functions.Function1 onFirstChange = (kotlin.jvm.functions.Function1)this.second;
            kotlin.jvm.functions.Function1 onSecondChange = (kotlin.jvm.functions.Function1)this.third;
            kotlin.jvm.functions.Function4 onUpdate = (kotlin.jvm.functions.Function4)this.fourth;
            currentComposer = (Composer)composer;
            CardScreens.StateEditor(state, onFirstChange, onSecondChange, onUpdate, currentComposer, ComposeRuntime.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Stores the MutableState in second and the callback in first, which is how kinds 10 and 16 read them.
    */
   public SurveyScreenLambda(MutableState second, kotlin.jvm.functions.Function1 first, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind to 2 and stores the question in third and the menu state in second, which is the
    * layout case 2 reads back.
    */
   public SurveyScreenLambda(kotlin.jvm.functions.Function1 first, FormationQuestion third, MutableState second, AppLocale fourth) {
      this.kind = 2;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
   }
}
