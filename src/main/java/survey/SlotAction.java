/*
 * Restart callback that SurveyPager.render stores on its composer scope: invoke casts the
 * composer, calls render again with the same pager and content, then returns a0_2.a.
 */
package survey;

import ic.a0_2;

import app.account2.f0_2;
import app.account2.p_2;

public final class SlotAction implements wc.e_2 {
   public final int kind;
   public final SurveyPager pager;
   public final wc.a_2 content;

   public SlotAction(SurveyPager pager, wc.a_2 content, int index, int kind) {
      this.kind = kind;
      this.pager = pager;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      f0_2 currentComposer = (f0_2)composer;
      // Both branches make the same call, so kind only tells which of render's two creation sites
      // built the action.
      switch (kind) {
         case 0: {
            int flags = p_2.G(7);
            this.pager.render(this.content, currentComposer, flags);
            break;
         }
         default: {
            int flags = p_2.G(7);
            this.pager.render(this.content, currentComposer, flags);
            break;
         }
      }
      return a0_2.a;
   }
}
