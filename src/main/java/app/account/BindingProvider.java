/*
 * Builds one of four view models per get call, picked by releaseHandler, with dependencies from
 * the ServiceLocator's providers and the saved-state handle from the ViewModelModule passed in.
 * Each call creates a new instance, and an unknown index throws.
 */
package app.account;

import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.auth.FirebaseAuth;

import api.imports.ImportClient;

import app.api2.ApiHolder;

import app.chat.ReaderViewModel;

import app.passage.PassageRepository;

import app.telrador.TelradorViewModel;

import app.writing.WritingViewModel;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import events.EventApi;

import javax.inject.Provider;

import remote.RemoteDataSource;

import app.data.TelradorRepository;

import app.storage.SecureStore;

import app.data.WritingRepository;

public final class BindingProvider implements Provider {
   public final int releaseHandler;
   public final ViewModelModule sumWith;
   public final ServiceLocator locator;

   public BindingProvider(ServiceLocator locator, ViewModelModule sumWith, int releaseHandler) {
      this.releaseHandler = releaseHandler;
      this.locator = locator;
      this.sumWith = sumWith;
   }

   @Override
   public final Object get() {
      // The handle is read once up front. Cases 0 and 2 pass it, case 1 reads the same field
      // directly, and case 3 takes none.
      SavedStateHandle savedStateHandle = this.sumWith.sessionFactory;
      // Only cases 1 and 2 use the context module: Assistant receives the Application obtained
      // from the provided context, and Telrador receives the context itself.
      ApplicationContextModule contextModule = this.locator.applicationContextModule;
      switch(this.releaseHandler) {
      case 0:
         return new ReaderViewModel((PassageRepository)this.locator.classifier.get(), (SharedPreferences)this.locator.preferencesProvider.get(), savedStateHandle);
      case 1:
         // Assistant draws on seven locator providers. It shares preferencesProvider with Reader,
         // and cache and dispatcher with Writing.
         return new AssistantViewModel(Contexts.getApplication(provideContext(contextModule)), (SharedPreferences)this.locator.preferencesProvider.get(), (SecureStore)this.locator.cache.get(), (FirebaseAuth)this.locator.dispatcher.get(), (ImportClient)this.locator.helper.get(), (EventApi)this.locator.fetcher.get(), (RemoteDataSource)this.locator.expectation.get(), (ApiHolder)this.locator.canceller.get(), this.sumWith.sessionFactory);
      case 2:
         return new TelradorViewModel((TelradorRepository)this.locator.converter.get(), provideContext(contextModule), savedStateHandle);
      case 3:
         return new WritingViewModel((WritingRepository)this.locator.matcher.get(), (SecureStore)this.locator.cache.get(), (FirebaseAuth)this.locator.dispatcher.get());
      default:
         // Any index outside 0 to 3 throws; for example, 4 raises an AssertionError carrying 4.
         throw new AssertionError(this.releaseHandler);
      }
   }
}
