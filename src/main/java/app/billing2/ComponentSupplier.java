package app.billing2;

import app.account.ServiceLocator;

import church.jachin.app.JachinApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's singleton component the first time the application asks for it.
 */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
   public final JachinApplication application;

   public ComponentSupplier(JachinApplication application) {
      this.application = application;
   }

   @Override
   public final Object get() {
      return new ServiceLocator(new ApplicationContextModule(this.application));
   }
}
