package app.account;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.chat.ReaderViewModel;
import app.telrador.TelradorViewModel;
import app.writing.WritingViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule implements ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
   public final BindingProvider delete;
   public final BindingProvider local;
   public final BindingProvider role;
   public final SavedStateHandle sessionFactory;
   public final BindingProvider set;

   /**
    * sessionFactory is assigned before the providers are created. They read it through this module
    * when get() runs.
    */
   public ViewModelModule(ServiceLocator locator, AppComponent component, SavedStateHandle sessionFactory) {
      this.sessionFactory = sessionFactory;
      // The index passed selects the ViewModel. role gives Reader, set gives Assistant, delete
      // gives Telrador, local gives Writing.
      this.role = new BindingProvider(locator, this, 0);
      this.set = new BindingProvider(locator, this, 1);
      this.delete = new BindingProvider(locator, this, 2);
      this.local = new BindingProvider(locator, this, 3);
   }

   /** The providers Hilt's view-model factory picks from by the requested class. */
   @Override
   public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      map.put(ReaderViewModel.class, this.role);
      map.put(AssistantViewModel.class, this.set);
      map.put(TelradorViewModel.class, this.delete);
      map.put(WritingViewModel.class, this.local);
      return map;
   }

   /** No view model here is built through an assisted factory. */
   @Override
   public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
   }
}
