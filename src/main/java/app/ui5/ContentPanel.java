/*
 * Draws a single Material3 text line in Compose. Its text comes from a value whose type depends on
 * kind: a roundtable topic title, a user's display name, a curriculum document title, or the text
 * of a pending external share. invoke takes a Composer and Integer flags and asks
 * ComposeRuntime.shouldExecute whether to draw; if not, it skips the composer to its group end.
 * Each branch returns Unit.INSTANCE.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.model.CurriculumDocument;
import app.model.PendingExternalShare;
import app.model.PublicUserProfile;
import app.model.RoundtableDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPanel implements Function2 {
    public final int kind;
    /**
     * Held as Object and cast in invoke. The cast must match kind, or it throws
     * ClassCastException: 0 needs a RoundtableDetail, 1 a PublicUserProfile, 2 a
     * CurriculumDocument and any other value a PendingExternalShare.
     */
    public final Object data;

    public ContentPanel(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object string, Object string2) {
        Composer composer;
        int flags;
        switch (kind) {
            case 0:
                composer = (Composer) string;
                flags = (Integer) string2;
                boolean shouldExecute = ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2);
                if (shouldExecute) {
                    String name = ((RoundtableDetail) this.data).getTopic().getTitle();
                    // Kind 0 and the default branch are the only ones that add padding, 14 here
                    // and 12 there. They are also the only ones that pass 48 rather than 0 as the
                    // first trailing int.
                    Material3.text(name, Modifiers.padding(Modifier.Companion, 14), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 1:
                composer = (Composer) string;
                flags = (Integer) string2;
                shouldExecute = ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2);
                if (shouldExecute) {
                    Material3.text(((PublicUserProfile) this.data).getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 2:
                composer = (Composer) string;
                flags = (Integer) string2;
                boolean exe = ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2);
                if (exe) {
                    String title = ((CurriculumDocument) this.data).getTitle();
                    // Kind 2 and the default branch pass 2 in the eleventh argument and 24960 as
                    // the second trailing int, where kinds 0 and 1 pass 0 in both places. These
                    // two branches also differ from each other in the thirteenth argument, 1 here
                    // and 6 there.
                    Material3.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                composer = (Composer) string;
                flags = (Integer) string2;
                exe = ComposeRuntime.shouldExecute(composer, flags & 1, (flags & 3) != 2);
                if (exe) {
                    String text = ((PendingExternalShare) this.data).getText();
                    Material3.text(text, Modifiers.padding(Modifier.Companion, 12), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 6, 0, null, composer, 48, 24960, 241660);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
