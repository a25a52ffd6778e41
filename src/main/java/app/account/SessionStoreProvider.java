/*
 * Each get returns a new RetainedLifecycleImpl, and AppComponent uses this as its
 * retained-lifecycle source.
 */
package app.account;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class SessionStoreProvider implements Provider {
   @Override
   public final Object get() {
      return new RetainedLifecycleImpl();
   }
}
