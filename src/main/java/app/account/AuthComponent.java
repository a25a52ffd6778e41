/*
 * Activity-level component holding the singleton locator and the retained AppComponent. Its one
 * job here is to assemble Hilt's default view-model factory from a fixed class set and a
 * ComponentBuilder over both components.
 */
package app.account;

import app.billing2.ComponentBuilder;
import app.chat.ReaderViewModel;
import app.telrador.TelradorViewModel;
import app.writing.WritingViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

public final class AuthComponent implements ActivityInjector, ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint {
   public final AppComponent director;
   public final ServiceLocator holder;

   public AuthComponent(ServiceLocator holder, AppComponent director) {
      this.holder = holder;
      this.director = director;
   }

   /**
    * Hilt's default view-model factory for the activity: the four view models' classes and the
    * view-model component builder over the singleton and retained components.
    */
   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new map is built on each call and all four entries map to true. Adding a view model
      // means adding its class here as well as in ViewModelModule's map.
      Map<Class<?>, Boolean> keys = new HashMap<>();
      keys.put(ReaderViewModel.class, true);
      keys.put(AssistantViewModel.class, true);
      keys.put(TelradorViewModel.class, true);
      keys.put(WritingViewModel.class, true);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ComponentBuilder(5, this.holder, this.director, false));
   }
}
