package app.account;

import inject.Provider;

import scope.RetainedLifecycle;

/**
 * Returns a new RetainedLifecycle on every get(). Sharing comes from the wrapper.
 */
public final class SessionStoreProvider implements Provider {
   @Override
   public final Object get() {
      return new RetainedLifecycle();
   }
}
