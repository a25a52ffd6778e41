package survey;

import app.ui.h2_2;
import app.ui.l0_2;

import app.ui2.j_2;

import g2.p0_2;
import g2.x_2;

import i1.q_2;

import ic.a0_2;

import app.account2.f0_2;
import app.account2.i1_2;
import app.account2.p_2;
import app.account2.v0_2;

import t.k_2;

/**
 * SurveyScreenLambda's kind 0, split off from it: the body of SurveyPager's host, a box whose
 * modifier is set through a remembered callback over the saved state, holding a title slot and
 * then SurveyPager's content. SurveyPager (with SlotAction and ScopeCloser) is a copy of
 * foundation's internal BasicTextContextMenuProvider, which no served library lets the app reach,
 * so this kind stays out of the build with it. Its lines stand here unchanged.
 */
public final class SurveyScreenLambdaInternals implements wc.e_2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public SurveyScreenLambdaInternals(Object first, Object second, Object third, Object fourth, int kind) {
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
         default:
            return a0_2.a;
      }
   }
}
