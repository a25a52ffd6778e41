/*
 * Renders one Material3 text label chosen by kind, and skips its body when the runtime allows.
 * Kinds 0 to 2 pass five literal variants to CardScreens.localize with this.context. Kinds 3 to
 * 10, and every other value, look up a key through CardScreens.stringFor. All twelve branches
 * repeat the same flag decoding and skip branch and differ only in where the text comes from, so a
 * change to the skip logic has to be made in each of them.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.AppLocale;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;

public final class LabelComposable implements Function2 {
  /**
   * Fixed at construction, so one instance always renders the same label; values above 10 and
   * negative values reach the default branch.
   */
  public final int kind;
  public final AppLocale context;

  public LabelComposable(AppLocale context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (kind) {
      case 0: {
        // The first argument must be a Composer and the second a boxed Integer, or these casts
        // throw ClassCastException.
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        // Only the two low bits count: changed 2 gives false, 0, 1 or 3 give true, and 6 gives
        // false again since 6 & 3 is 2.
        boolean skipOrBuild = ($changed & 0x3) != 2;
        // The low bit on its own, e.g. 1 for changed 3 and 0 for changed 2; shouldExecute receives
        // it together with the test above.
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          // The text is resolved from this.context each time the body runs, so the same kind can
          // show different text under a different AppLocale.
          Material3.text(CardScreens.localize(this.context, "\u5c6c\u9748\u5224\u65b7\u7d50\u679c", "\u5c5e\u7075\u5224\u65ad\u7ed3\u679c", "Spiritual assessment", "Penilaian rohani", "\u970a\u7684\u6240\u898b"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          // When shouldExecute returns false, nothing is emitted again and the text from the
          // previous pass stays in place.
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.localize(this.context, "\u5224\u65b7\u4f9d\u64da", "\u5224\u65ad\u4f9d\u636e", "Evidence", "Bukti", "\u6839\u62e0"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Kinds 0 to 2 carry their texts inline rather than as keys, so changing one of these labels
      // means editing its five literals here.
      case 2: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.localize(this.context, "\u5f85\u7267\u8005\u78ba\u8a8d\u7684\u554f\u984c", "\u5f85\u7267\u8005\u786e\u8ba4\u7684\u95ee\u9898", "Questions to verify", "Pertanyaan untuk diverifikasi", "\u78ba\u8a8d\u3059\u308b\u8cea\u554f"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          // From kind 3 on, only a key string is stored here, and CardScreens.stringFor resolves
          // it against this.context.
          Material3.text(CardScreens.stringFor("recipients", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 4: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("recipientsHint", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 5: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("tags", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 6: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("tagsHint", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 7: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("itemTitle", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 8: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("viewOnly", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 9: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("collaborate", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 10: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("category", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Handles kind 11 and any value outside 0 to 10 alike.
      default: {
        Composer composer2 = (Composer)composer;
        int $changed = ((Integer)changed).intValue();
        boolean skipOrBuild = ($changed & 0x3) != 2;
        int skipOrBuild2 = $changed & 0x1;
        if (ComposeRuntime.shouldExecute(composer2, skipOrBuild2, skipOrBuild)) {
          Material3.text(CardScreens.stringFor("categoryHint", this.context), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
