/*
 * Displays the second element of a stored Pair as Material3 text, called through Function2 with a
 * Composer and Integer flags. Whether it draws depends on ComposeRuntime.shouldExecute applied to
 * the low flag bits, and when that refuses, the group is skipped. holder.getSecond() is read at
 * each draw, not at construction.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All three kinds render holder.second as text with identical arguments, so kind does not change the
 * output.
 */
public final class TextContent implements Function2 {

    /**
     * Chooses a branch of invoke; kind 0, kind 1 and any other value reach the same call.
     */
    public final int kind;
    /**
     * Only the second element is read; the first is not used here.
     */
    public final Pair holder;

    public TextContent(Pair holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                Composer composerValue = (Composer) composer;
                // A non-Integer flags value throws on the cast, and a null one throws on unboxing.
                int intFlags = (Integer) flags;
                // Text is drawn only when shouldExecute accepts the low flag bits; else skipToGroupEnd.
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    // holder.second is cast to String, and any other non-null type throws. Every
                    // optional argument is left at its zero or null value, with the same trailing
                    // 0, 0, 262142 in every branch.
                    Material3.text((String) holder.getSecond(), null, 0L, 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 0, 0, 262142);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 repeats kind 0 exactly, from the composer cast to the skip path.
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    Material3.text((String) holder.getSecond(), null, 0L, 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 0, 0, 262142);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 and 1 comes here and renders the same text.
                Composer composerValue = (Composer) composer;
                int intFlags = (Integer) flags;
                // Example: flags 2 gives bit 0 = 0 and (2 & 3) != 2 false; flags 3 gives bit 0 = 1
                // and true, and those two values are what shouldExecute receives.
                if (ComposeRuntime.shouldExecute(composerValue, intFlags & 1, (intFlags & 3) != 2)) {
                    Material3.text((String) holder.getSecond(), null, 0L, 0L, null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0, false, 0, 0,
                            null,
                            composerValue, 0, 0, 262142);
                } else {
                    composerValue.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
