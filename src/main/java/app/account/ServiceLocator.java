package app.account;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import inject.DoubleCheck;

import javax.inject.Provider;

public final class ServiceLocator implements ApplicationInjector, SingletonComponent, GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
   public final ServiceLocator self = this;
   public final ApplicationContextModule applicationContextModule;
   public final Provider analyticsProvider;
   public final Provider crashlyticsProvider;
   public final Provider observabilityProvider;
   public final Provider cookieJarProvider;
   public final Provider okHttpClientProvider;
   public final Provider apiClientProvider;
   public final Provider databaseProvider;
   public final Provider classifier;
   public final Provider preferencesProvider;
   public final Provider cache;
   public final Provider dispatcher;
   public final Provider helper;
   public final Provider fetcher;
   public final Provider expectation;
   public final Provider canceller;
   public final Provider converter;
   public final Provider matcher;

   /**
    * Fields are assigned in a different order from their factory indices. Only the index passed to
    * ServiceProviderFactory pairs a field with what it builds, so copying a line needs the index
    * changed too. For example, observabilityProvider uses index 0 and analyticsProvider uses index
    * 1. Each index from 0 to 16 appears exactly once; a duplicate would make two fields build the
    * same thing.
    */
   public ServiceLocator(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      // The constructor receives this before it has finished running.
      this.analyticsProvider = DoubleCheck.of(new ServiceProviderFactory(this, 1));
      this.crashlyticsProvider = DoubleCheck.of(new ServiceProviderFactory(this, 2));
      this.observabilityProvider = DoubleCheck.of(new ServiceProviderFactory(this, 0));
      this.cookieJarProvider = DoubleCheck.of(new ServiceProviderFactory(this, 5));
      this.okHttpClientProvider = DoubleCheck.of(new ServiceProviderFactory(this, 6));
      this.apiClientProvider = DoubleCheck.of(new ServiceProviderFactory(this, 4));
      this.databaseProvider = DoubleCheck.of(new ServiceProviderFactory(this, 7));
      this.classifier = DoubleCheck.of(new ServiceProviderFactory(this, 3));
      this.preferencesProvider = DoubleCheck.of(new ServiceProviderFactory(this, 8));
      this.cache = DoubleCheck.of(new ServiceProviderFactory(this, 9));
      this.dispatcher = DoubleCheck.of(new ServiceProviderFactory(this, 10));
      this.helper = DoubleCheck.of(new ServiceProviderFactory(this, 11));
      this.fetcher = DoubleCheck.of(new ServiceProviderFactory(this, 12));
      this.expectation = DoubleCheck.of(new ServiceProviderFactory(this, 13));
      this.canceller = DoubleCheck.of(new ServiceProviderFactory(this, 14));
      this.converter = DoubleCheck.of(new ServiceProviderFactory(this, 15));
      this.matcher = DoubleCheck.of(new ServiceProviderFactory(this, 16));
   }

   /**
    * The activity-retained component's builder (Hilt's ActivityRetainedComponentManager asks for it
    * once per activity, kept across recreation): an AppComponent over this locator. The saved-state
    * holder is not kept: the view models take their SavedStateHandle from their own builder.
    */
   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      ServiceLocator locator = this;
      return new ActivityRetainedComponentBuilder() {
         @Override
         public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
         }

         @Override
         public ActivityRetainedComponent build() {
            return new AppComponent(locator);
         }
      };
   }
}
