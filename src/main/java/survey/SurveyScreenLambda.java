package survey;

import app.ui.h2_2;
import app.ui.l0_2;

import app.ui2.j_2;

import g2.p0_2;
import g2.x_2;

import i1.n_2;
import i1.q_2;

import ic.a0_2;

import java.util.List;

import l.h0_2;

import l5.t_2;

import model.AppLocale;
import app.model.AppUpdateInfo;
import app.model.FormationQuestion;
import app.model.NativeUiState;
import app.model.NotebookNote;
import app.model.PendingExternalShare;
import app.model.TelradorStudent;
import app.model.SharedDocument;
import app.model.WorkCard;

import app.ui.screen.u_2;

import app.account2.f0_2;
import app.account2.i1_2;
import app.account2.p_2;
import app.account2.v0_2;

import app.ui5.ButtonContentLambda;
import app.ui5.CardScreens;
import screens.LocalizedContentLambda;
import app.ui5.OnboardingActionLambda;
import app.ui5.ReaderComposables;
import screens.SectionRenderer;
import app.ui5.UsageScreenContent;

import t.k_2;
import t.q1_2;
import t.r_2;

import wc.h_2;

/**
 * One invoke is shared by many screens. kind picks the branch and fixes how first to fourth are
 * cast, so every constructor call must place values where its branch reads them. Kinds above 16
 * fall to the default branch.
 */
public final class SurveyScreenLambda implements wc.e_2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public SurveyScreenLambda(Object first, Object second, ic.e_2 third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public SurveyScreenLambda(Object first, Object second, Object third, ic.e_2 fourth, int index, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object composer, Object index) {
      int kind = this.kind;
      f0_2 currentComposer;
      switch (kind) {
         case 0: {
            q_2 modifier = (q_2)this.first;
            v0_2 saved = (v0_2)this.second;
            j_2 titleContent = (j_2)this.third;
            SurveyPager pager = (SurveyPager)this.fourth;
            currentComposer = (f0_2)composer;
            int changed = (Integer)index;
            if (currentComposer.T(changed & 1, (changed & 3) != 2)) {
               Object setter = currentComposer.Q();
               s0.c_2 empty = s0.j_2.a;
               // An h2_2 is built only when Q() yields the s0.j_2.a marker, and it is then written
               // with l0. Any other value from Q() is used as is.
               if (setter == empty) {
                  setter = new h2_2(3, saved);
                  currentComposer.l0(setter);
               }

               q_2 interactionModifier = x_2.m(modifier, (wc.c_2)setter);
               p0_2 columnPolicy = k_2.d(i1.b_2.a, true);
               // Folds the 64-bit T into an int by xoring its halves, so 0x0000000100000002
               // becomes 3.
               long compoundKey = currentComposer.T;
               int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
               i1_2 scopeReference = currentComposer.l();
               q_2 resolved = i1.a_2.c(interactionModifier, currentComposer);
               i2.e_2 factory = i2.f_2.b;
               currentComposer.e0();
               // k(factory) runs when S is set and o0() runs otherwise. The p_2.E writes that
               // follow are the same either way.
               if (currentComposer.S) {
                  currentComposer.k(factory);
               } else {
                  currentComposer.o0();
               }

               p_2.E(columnPolicy, currentComposer, i2.f_2.f);
               p_2.E(scopeReference, currentComposer, i2.f_2.e);
               p_2.E(keyHash, currentComposer, i2.f_2.g);
               p_2.A(currentComposer, i2.f_2.h);
               p_2.E(resolved, currentComposer, i2.f_2.d);
               // The title is emitted before the pager content.
               titleContent.invoke(currentComposer, 0);
               Object toggle = currentComposer.Q();
               if (toggle == empty) {
                  toggle = new l0_2(3, saved);
                  currentComposer.l0(toggle);
               }

               // The toggle becomes the pager content, so any SlotAction the pager attaches
               // re-renders with this same l0_2.
               pager.render((wc.a_2)toggle, currentComposer, 6);
               currentComposer.p(true);
            } else {
               currentComposer.W();
            }

            return a0_2.a;
         }
         // Kinds 1, 3, 4, 6 to 9 and 11 to 15 only cast their four fields and forward them to a
         // single call.
         case 1: {
            NativeUiState state = (NativeUiState)this.first;
            List items = (List)this.second;
            h_2 onAnnotate = (h_2)this.third;
            wc.e_2 onOpen = (wc.e_2)this.fourth;
            currentComposer = (f0_2)composer;
            ReaderComposables.renderVerses(state, items, onAnnotate, onOpen, currentComposer, p_2.G(9));
            return a0_2.a;
         }
         case 2: {
            wc.c_2 selection = (wc.c_2)this.first;
            FormationQuestion question = (FormationQuestion)this.third;
            v0_2 menuState = (v0_2)this.second;
            AppLocale locale = (AppLocale)this.fourth;
            currentComposer = (f0_2)composer;
            int changed = (Integer)index;
            if (currentComposer.T(changed & 1, (changed & 3) != 2)) {
               q_2 paddedModifier = t.b_2.u(n_2.a, 8);
               r_2 columnMeasure = t.q_2.a(t.g_2.c, i1.b_2.A, currentComposer, 0);
               // Uses the same key folding and node setup as kind 0, with a padded column measure
               // in place of the modifier setter.
               long compoundKey = currentComposer.T;
               int keyHash = (int)(compoundKey ^ compoundKey >>> 32);
               i1_2 scopeReference = currentComposer.l();
               q_2 resolved = i1.a_2.c(paddedModifier, currentComposer);
               i2.e_2 factory = i2.f_2.b;
               currentComposer.e0();
               if (currentComposer.S) {
                  currentComposer.k(factory);
               } else {
                  currentComposer.o0();
               }

               p_2.E(columnMeasure, currentComposer, i2.f_2.f);
               p_2.E(scopeReference, currentComposer, i2.f_2.e);
               p_2.E(keyHash, currentComposer, i2.f_2.g);
               p_2.A(currentComposer, i2.f_2.h);
               p_2.E(resolved, currentComposer, i2.f_2.d);
               currentComposer.b0(664435620);
               // Makes one button per fixed type key, in this order, and each click handler
               // carries its own type.
               for (String type : (List<String>)t_2.T(new String[]{"short_text", "long_text", "single_choice", "multiple_choice", "scale", "ranking", "date", "time_grid"})) {
                  // Uses | rather than || so all four checks run on every pass, even after one
                  // reports true.
                  boolean inputsChanged = currentComposer.f(selection) | currentComposer.h(question) | currentComposer.f(type) | currentComposer.f(menuState);
                  Object onClick = currentComposer.Q();
                  // The handler is rebuilt when any input changed or when no value is stored yet.
                  if (inputsChanged || onClick == s0.j_2.a) {
                     h0_2 action = new h0_2(selection, question, type, menuState, 5);
                     currentComposer.l0(action);
                     onClick = action;
                  }

                  u_2.m((wc.a_2)onClick, null, false, null, null, null, c1.p_2.d(-830323276, new ButtonContentLambda(locale, type, 0), currentComposer), currentComposer, 805306368, 510);
               }

               currentComposer.p(false);
               currentComposer.p(true);
            } else {
               currentComposer.W();
            }

            return a0_2.a;
         }
         case 3: {
            AppLocale locale = (AppLocale)this.first;
            FormationQuestion question = (FormationQuestion)this.second;
            String text = (String)this.third;
            wc.c_2 onChange = (wc.c_2)this.fourth;
            currentComposer = (f0_2)composer;
            SectionRenderer.QuestionField(locale, question, text, onChange, currentComposer, p_2.G(65));
            return a0_2.a;
         }
         case 4: {
            v1.f_2 icon = (v1.f_2)this.first;
            String title = (String)this.second;
            String subtitle = (String)this.third;
            wc.a_2 onClick = (wc.a_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.actionRow(icon, title, subtitle, onClick, currentComposer, p_2.G(1));
            return a0_2.a;
         }
         case 5: {
            NativeUiState state = (NativeUiState)this.first;
            wc.a_2 onFirst = (wc.a_2)this.second;
            wc.a_2 onSecond = (wc.a_2)this.third;
            wc.c_2 label = (wc.c_2)this.fourth;
            currentComposer = (f0_2)composer;
            int changed = (Integer)index;
            if (currentComposer.T(changed & 1, (changed & 3) != 2)) {
               n_2 modifierCompanion = n_2.a;
               // Both buttons get !state.busy in the same argument position, so they enable and
               // disable together. They share label and differ only in OnboardingActionLambda kind
               // 0 or 1.
               u_2.k(onFirst, q1_2.e(modifierCompanion, 1.0F), !state.busy, null, null, null, null, c1.p_2.d(-1473528085, new OnboardingActionLambda(label, 0), currentComposer), currentComposer, 805306416, 504);
               t.b_2.g(q1_2.g(modifierCompanion, 10), currentComposer);
               u_2.b(onSecond, q1_2.e(modifierCompanion, 1.0F), !state.busy, null, null, null, null, null, c1.p_2.d(1772897837, new OnboardingActionLambda(label, 1), currentComposer), currentComposer, 805306416, 504);
            } else {
               currentComposer.W();
            }

            return a0_2.a;
         }
         case 6: {
            String label = (String)this.first;
            String description = (String)this.second;
            String action = (String)this.third;
            wc.a_2 onClick = (wc.a_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.InfoCard(label, description, action, onClick, currentComposer, p_2.G(27649));
            return a0_2.a;
         }
         case 7: {
            AppLocale locale = (AppLocale)this.first;
            AppUpdateInfo update = (AppUpdateInfo)this.second;
            wc.a_2 onConfirm = (wc.a_2)this.third;
            wc.a_2 onDismiss = (wc.a_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.showReleaseDialog(locale, update, onConfirm, onDismiss, currentComposer, p_2.G(1));
            return a0_2.a;
         }
         case 8: {
            AppLocale locale = (AppLocale)this.first;
            wc.a_2 onFirst = (wc.a_2)this.second;
            wc.a_2 onSecond = (wc.a_2)this.third;
            wc.a_2 onDismiss = (wc.a_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.BackupChoiceDialog(locale, onFirst, onSecond, onDismiss, currentComposer, p_2.G(1));
            return a0_2.a;
         }
         case 9: {
            NativeUiState state = (NativeUiState)this.first;
            wc.f_2 content = (wc.f_2)this.second;
            wc.a_2 onConfirm = (wc.a_2)this.third;
            wc.a_2 onDismiss = (wc.a_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.ShowCardForm(state, content, onConfirm, onDismiss, currentComposer, p_2.G(9));
            return a0_2.a;
         }
         case 10: {
            // Built by the constructor that takes the v0_2 first and stores it in second, so first
            // holds the callback here.
            v0_2 commitState = (v0_2)this.second;
            wc.c_2 onChange = (wc.c_2)this.first;
            NotebookNote seedNote = (NotebookNote)this.third;
            AppLocale localeHint = (AppLocale)this.fourth;
            currentComposer = (f0_2)composer;
            int changed = (Integer)index;
            if (currentComposer.T(changed & 1, (changed & 3) != 2)) {
               // h is used for seedNote and f for the other inputs, and with | every check runs.
               // c1.b_2 kind 15 here and kind 21 in kind 16 keep the two handlers distinct.
               boolean inputsChanged = currentComposer.f(commitState) | currentComposer.f(onChange) | currentComposer.h(seedNote);
               Object onClick = currentComposer.Q();
               if (inputsChanged || onClick == s0.j_2.a) {
                  onClick = new c1.b_2(onChange, seedNote, commitState, 15);
                  currentComposer.l0(onClick);
               }

               u_2.g((wc.a_2)onClick, null, false, null, null, null, null, c1.p_2.d(-772354780, new LocalizedContentLambda(localeHint, 10), currentComposer), currentComposer, 805306368, 510);
            } else {
               currentComposer.W();
            }

            return a0_2.a;
         }
         case 11: {
            AppLocale locale = (AppLocale)this.first;
            WorkCard card = (WorkCard)this.second;
            wc.a_2 onConfirm = (wc.a_2)this.third;
            wc.a_2 onDismiss = (wc.a_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.WorkCardDialog(locale, card, onConfirm, onDismiss, currentComposer, p_2.G(449));
            return a0_2.a;
         }
         case 12: {
            AppLocale locale = (AppLocale)this.first;
            List options = (List)this.second;
            wc.a_2 onDismiss = (wc.a_2)this.third;
            wc.c_2 onSelect = (wc.c_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.ListSelectionDialog(locale, options, onDismiss, onSelect, currentComposer, p_2.G(1));
            return a0_2.a;
         }
         case 13: {
            AppLocale locale = (AppLocale)this.first;
            TelradorStudent student = (TelradorStudent)this.second;
            wc.a_2 onDismiss = (wc.a_2)this.third;
            wc.c_2 onSave = (wc.c_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.StudentDialog(locale, student, onDismiss, onSave, currentComposer, p_2.G(449));
            return a0_2.a;
         }
         case 14: {
            NativeUiState state = (NativeUiState)this.first;
            wc.a_2 onAction = (wc.a_2)this.second;
            wc.c_2 onFirstChange = (wc.c_2)this.third;
            wc.c_2 onSecondChange = (wc.c_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.StateControls(state, onAction, onFirstChange, onSecondChange, currentComposer, p_2.G(9));
            return a0_2.a;
         }
         case 15: {
            NativeUiState state = (NativeUiState)this.first;
            PendingExternalShare share = (PendingExternalShare)this.second;
            wc.j_2 onSave = (wc.j_2)this.third;
            wc.a_2 onDismiss = (wc.a_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.ExternalShareDialog(state, share, onSave, onDismiss, currentComposer, p_2.G(73));
            return a0_2.a;
         }
         case 16: {
            // Same field layout as kind 10, with the state in second and the callback in first.
            v0_2 shareState = (v0_2)this.second;
            wc.c_2 onShare = (wc.c_2)this.first;
            SharedDocument document = (SharedDocument)this.third;
            NativeUiState state = (NativeUiState)this.fourth;
            currentComposer = (f0_2)composer;
            int changed = (Integer)index;
            if (currentComposer.T(changed & 1, (changed & 3) != 2)) {
               boolean inputsChanged = currentComposer.f(shareState) | currentComposer.f(onShare) | currentComposer.h(document);
               Object onClick = currentComposer.Q();
               if (inputsChanged || onClick == s0.j_2.a) {
                  onClick = new c1.b_2(onShare, document, shareState, 21);
                  currentComposer.l0(onClick);
               }

               u_2.b((wc.a_2)onClick, null, false, null, null, null, null, null, c1.p_2.d(1625652884, new UsageScreenContent(state, 23), currentComposer), currentComposer, 805306368, 510);
            } else {
               currentComposer.W();
            }

            return a0_2.a;
         }
         default: {
            // Every kind not listed above, 17 included, lands here and casts the fields for
            // StateEditor.
            NativeUiState state = (NativeUiState)this.first;
            wc.c_2 onFirstChange = (wc.c_2)this.second;
            wc.c_2 onSecondChange = (wc.c_2)this.third;
            wc.g_2 onUpdate = (wc.g_2)this.fourth;
            currentComposer = (f0_2)composer;
            CardScreens.StateEditor(state, onFirstChange, onSecondChange, onUpdate, currentComposer, p_2.G(9));
            return a0_2.a;
         }
      }
   }

   /**
    * Stores the v0_2 in second and the callback in first, which is how kinds 10 and 16 read them.
    */
   public SurveyScreenLambda(v0_2 second, wc.c_2 first, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind 2. The parameters are named after the field each one fills, so the question goes
    * to third and the menu state to second.
    */
   public SurveyScreenLambda(wc.c_2 first, FormationQuestion third, v0_2 second, AppLocale fourth) {
      this.kind = 2;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
   }
}
