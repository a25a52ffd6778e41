package app.account;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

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
