package app.billing2;

import androidx.lifecycle.SavedStateHandle;

import app.account.AppComponent;
import app.account.ServiceLocator;
import app.account.ViewModelModule;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component over the singleton and retained components, with the saved
 * state of the view model being created. The id and flag are the callers' selector of this
 * builder among the component builders (5: view models), the only one they build.
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
   public final ServiceLocator singletonComponent;
   public final AppComponent retainedComponent;
   public SavedStateHandle savedStateHandle;

   public ComponentBuilder(int id, ServiceLocator singletonComponent, AppComponent retainedComponent, boolean flag) {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
   }

   @Override
   public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
   }

   /** The view models here register nothing on their lifecycle, so it is not kept. */
   @Override
   public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
   }

   @Override
   public final ViewModelComponent build() {
      return new ViewModelModule(this.singletonComponent, this.retainedComponent, this.savedStateHandle);
   }
}
