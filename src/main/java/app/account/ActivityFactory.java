/*
 * Lazily supplies one piece of an activity's view-model plumbing, chosen by switching_field when
 * invoke runs: the default factory, the view-model store or the default creation extras.
 */
package app.account;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityFactory implements Function0 {
   public final int switching_field;
   public final ComponentActivity activity;

   public ActivityFactory(ComponentActivity activity, int switching_field) {
      this.switching_field = switching_field;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Cases 0 to 10 cycle in threes: factory, store, extras. For example, 7 returns the store
      // and 9 the factory, while 11, any larger value or a negative one falls to default and
      // returns the creation extras.
      switch(this.switching_field) {
      case 0:
         return this.activity.getDefaultViewModelProviderFactory();
      case 1:
         return this.activity.getViewModelStore();
      case 2:
         return this.activity.getDefaultViewModelCreationExtras();
      case 3:
         return this.activity.getDefaultViewModelProviderFactory();
      case 4:
         return this.activity.getViewModelStore();
      case 5:
         return this.activity.getDefaultViewModelCreationExtras();
      case 6:
         return this.activity.getDefaultViewModelProviderFactory();
      case 7:
         return this.activity.getViewModelStore();
      case 8:
         return this.activity.getDefaultViewModelCreationExtras();
      case 9:
         return this.activity.getDefaultViewModelProviderFactory();
      case 10:
         return this.activity.getViewModelStore();
      default:
         return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
