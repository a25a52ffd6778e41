package app.account;

import generated.GeneratedComponent;

import scope.ActivityComponent;

/**
 * Keeps the singleton-scope locator and the retained-scope component passed in.
 */
public final class AuthComponent implements ActivityInjector, ActivityComponent, GeneratedComponent {
   public final AppComponent director;
   public final ServiceLocator holder;

   public AuthComponent(ServiceLocator holder, AppComponent director) {
      this.holder = holder;
      this.director = director;
   }
}
