/*
 * Retained-level component built over the singleton ServiceLocator. It hands out the retained
 * lifecycle from its tracer provider, and builders that produce AuthComponent instances sharing
 * this component and the locator.
 */
package app.account;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import inject.DoubleCheck;

import javax.inject.Provider;

public final class AppComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   public final AppComponent self = this;
   public final ServiceLocator holder;
   public final Provider tracer;

   public AppComponent(ServiceLocator holder) {
      this.holder = holder;
      // Each SessionStoreProvider.get makes a new RetainedLifecycleImpl, so whether repeated
      // lifecycle lookups share one instance rests on the DoubleCheck wrapper.
      this.tracer = DoubleCheck.of(new SessionStoreProvider());
   }

   /** Hilt clears this lifecycle when the activity's retained component is cleared. */
   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle)this.tracer.get();
   }

   /** The activity component's builder (Hilt's ActivityComponentManager): an AuthComponent over the locator and this component. */
   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      AppComponent retained = this;
      return new ActivityComponentBuilder() {
         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            // The activity argument is dropped, and the built component keeps no reference to the
            // activity.
            return this;
         }

         @Override
         public ActivityComponent build() {
            // Every build call makes a fresh AuthComponent, but all of them share this retained
            // component and its locator.
            return new AuthComponent(retained.holder, retained);
         }
      };
   }
}
