package app.account;

import androidx.lifecycle.SavedStateHandle;

import generated.GeneratedComponent;

import scope.ViewModelComponent;

public final class ViewModelModule implements ViewModelComponent, GeneratedComponent {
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
}
