package app.account;

import component.RetainedComponent;
import component.RetainedLifecycleEntryPoint;

import generated.GeneratedComponent;

import inject.DoubleCheck;
import inject.Provider;

public final class AppComponent implements RetainedComponent, RetainedLifecycleEntryPoint, GeneratedComponent {
   public final AppComponent self = this;
   public final ServiceLocator holder;
   public final Provider tracer;

   public AppComponent(ServiceLocator holder) {
      this.holder = holder;
      // Each AppComponent wraps its own provider, so separate components never share one tracer
      // instance.
      this.tracer = DoubleCheck.of(new SessionStoreProvider());
   }
}
