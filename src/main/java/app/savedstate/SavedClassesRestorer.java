/*
 * Registers itself with the given holder under the key androidx.savedstate.Restarter. When asked
 * to save, it writes its set as a string list under classes_to_restore.
 */
package app.savedstate;

import android.os.Bundle;

import app.billing2.BillingHolder;

import collections.ListsKt;

import core.KeyValue;

import devotion.DevotionIcons;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class SavedClassesRestorer implements ViewHost {
   /**
    * The set keeps insertion order and drops duplicates, so the saved list keeps first-added order
    * with each entry once.
    */
   public final LinkedHashSet classesToRestore = new LinkedHashSet();

   public SavedClassesRestorer(BillingHolder holder) {
      holder.registerProvider("androidx.savedstate.Restarter", this);
   }

   @Override
   public final Bundle saveState() {
      Bundle bundle = DevotionIcons.bundleOf(Arrays.copyOf(new KeyValue[0], 0));
      DevotionIcons.putStringList(bundle, "classes_to_restore", ListsKt.toList(this.classesToRestore));
      return bundle;
   }
}
