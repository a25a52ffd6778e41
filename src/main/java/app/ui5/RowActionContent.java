/*
 * A two-argument composable callback that renders one of two CardScreens pieces with a stored
 * title and label. The last constructor argument selects PlanHeader for 0 and ProfileImage for any
 * other value.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import app.adapters.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowActionContent implements Function2 {
    public final int $arg0;
    public final String $title;
    public final String $label;

    public RowActionContent(String str, int i, int i2, String str2) {
        this.$arg0 = i2;
        this.$title = str;
        this.$label = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arg0) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flags are discarded, and a fixed 1 goes through updateChangedFlags
                // as the changed argument.
                int it = ComposeRuntime.updateChangedFlags(1);
                CardScreens.PlanHeader(this.$title, this.$label, $composer, it);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int it2 = ComposeRuntime.updateChangedFlags(1);
                CardScreens.ProfileImage(this.$title, this.$label, $composer2, it2);
                return Unit.INSTANCE;
        }
    }
}
