/*
 * A lifecycle owner that also hands out a BillingHolder as its saved-state registry.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

import app.billing2.BillingHolder;

public interface SavedStateOwner extends LifecycleOwner {
   BillingHolder getSavedStateRegistry();
}
