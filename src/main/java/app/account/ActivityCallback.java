/*
 * When the activity's context becomes available, sets the MainActivity's injected flag and casts
 * its generated component to ActivityInjector.
 */
package app.account;

import church.jachin.app.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

public final class ActivityCallback implements OnContextAvailableListener {
   public final MainActivity aggregate;

   public ActivityCallback(MainActivity aggregate) {
      this.aggregate = aggregate;
   }

   @Override
   public final void onContextAvailable(Context host) {
      MainActivity activity = this.aggregate;
      // inject only once per activity instance
      if (!activity.getComponentInjected()) {
         // The flag is set before the component is fetched, so a later callback on this activity
         // skips the block.
         activity.setComponentInjected(true);
         ((ActivityInjector)activity.generatedComponent()).getClass();
      }

   }
}
