package app.account;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import inject.DoubleCheck;

import javax.inject.Provider;

public final class AppComponent implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   public final AppComponent self = this;
   public final ServiceLocator holder;
   public final Provider tracer;

   public AppComponent(ServiceLocator holder) {
      this.holder = holder;
      // Each AppComponent wraps its own provider, so separate components never share one tracer
      // instance.
      this.tracer = DoubleCheck.of(new SessionStoreProvider());
   }

   /** Hilt clears this lifecycle when the activity's retained component is cleared. */
   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle)this.tracer.get();
   }
}
