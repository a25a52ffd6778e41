/*
 * Holds a ScopeHandle and a signal made at construction; close() sends a0_2.a into that signal.
 */
package survey;

import ic.a0_2;

public final class ScopeCloser implements d0.g_2 {
   public final ScopeHandle source;
   public final jd.e_2 closeSignal = y8.a_2.a(0, 7, null);

   public ScopeCloser(ScopeHandle source) {
      this.source = source;
   }

   @Override
   public final void close() {
      this.closeSignal.e(a0_2.a);
   }
}
