package app.account;

import church.jachin.app.MainActivity;

import contextaware.ContextAvailableListener;

import host.ContextHost;

public final class ActivityCallback implements ContextAvailableListener {
   public final MainActivity aggregate;

   public ActivityCallback(MainActivity aggregate) {
      this.aggregate = aggregate;
   }

   @Override
   public final void onEvent(ContextHost host) {
      // The flag is set before the cast. If the component is not an ActivityInjector, the
      // ClassCastException is thrown once and later events skip it.
      MainActivity activity = this.aggregate;
      // inject only once per activity instance
      if (!activity.injected) {
         activity.injected = true;
         ((ActivityInjector)activity.generatedComponent()).getClass();
      }

   }
}
