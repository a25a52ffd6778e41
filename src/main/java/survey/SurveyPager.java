/*
 * Pairs a repository with a state slot that holds the active ScopeCloser. runInScope wraps a
 * ScopeHandle in a new ScopeCloser and launches work built from it in the given scope. render
 * draws content through the repository only when that slot holds a closer.
 */
package survey;

import app.ui2.j_2;

import app.ui3.h_2;

import app.compose.f0_2;

import ic.a0_2;

import app.interop.t2_2;

import n.c1_2;
import n.g1_2;

import oc.i_2;

import app.account2.e1_2;
import app.account2.n1_2;
import app.account2.p_2;

public final class SurveyPager implements ScopeRunner {
   public final j_2 repository;
   public final g1_2 cache;
   public final e1_2 state;

   public SurveyPager(j_2 repository) {
      this.repository = repository;
      this.cache = new g1_2();
      this.state = p_2.x(null);
   }

   @Override
   public final Object runInScope(ScopeHandle source, i_2 targetScope) {
      ScopeCloser closeSignal = new ScopeCloser(source);
      h_2 block = new h_2(this, closeSignal, null, 1);
      c1_2 priority = c1_2.Default;
      g1_2 mutex = this.cache;
      Object result = f0_2.j(new t2_2(priority, mutex, block, null), targetScope);
      // The suspension marker passes straight back to the caller; any other outcome is reported as
      // a0_2.a.
      if (result == nc.a_2.COROUTINE_SUSPENDED) {
         return result;
      }
      return a0_2.a;
   }

   public final void render(wc.a_2 content, s0.f0_2 composer, int changed) {
      composer.c0(723898654);
      // Ors in 32 or 16 depending on composer.f(this); for example, changed 18 with f false gives
      // 18, and 18 & 19 is 18, so the second test is false.
      int realChanged = (composer.f(this) ? 32 : 16) | changed;
      if (composer.T(realChanged & 1, (realChanged & 19) != 18)) {
         ScopeCloser activeScope = (ScopeCloser)this.state.getValue();
         // With no active scope, registers a kind-0 restart action and returns before the kind-1
         // registration further down.
         if (activeScope == null) {
            n1_2 scope = composer.t();
            if (scope == null) {
               return;
            }

            scope.d = new SlotAction(this, content, changed, 0);
            return;
         }

         ScopeHandle source = activeScope.source;
         Integer composerSlot = 384;
         this.repository.d(activeScope, source, content, composer, composerSlot);
      } else {
         composer.W();
      }

      n1_2 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new SlotAction(this, content, changed, 1);
      }
   }
}
