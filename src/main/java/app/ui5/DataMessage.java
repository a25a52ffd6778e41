/*
 * Provides a composable lambda with two modes, chosen by kind according to which constructor was
 * used. Mode 1 renders the UI state's assistant reference summary as small, vertically scrollable
 * text. Mode 0 restarts StateSetters.CurrentDataPanel with the same state and string lookup. The
 * stringLookup function maps a key to display text, and here it is used only for the fallback
 * shown when the summary is blank.
 */
package app.ui5;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.model.NativeUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class DataMessage implements Function2 {
    public final int kind;
    public final NativeUiState uiState;
    public final Function1 stringLookup;

    public DataMessage(NativeUiState uiState, Function1 stringLookup) {
        this.kind = 1;
        this.uiState = uiState;
        this.stringLookup = stringLookup;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp;
        // kind is 0 when built by the three-argument constructor and 1 when built by the
        // two-argument one; no other value is ever stored.
        switch (this.kind) {
            case 0:
                comp = (Composer) composer;
                ((Integer) changed).getClass();
                // The restart passes a fixed flag value rather than the incoming changed argument,
                // whose cast on the line above only checks that it is an Integer.
                int i = ComposeRuntime.updateChangedFlags(9);
                StateSetters.CurrentDataPanel(this.uiState, this.stringLookup, comp, i);
                return Unit.INSTANCE;
            default:
                comp = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                // When the low two bits of changed equal 2 the third argument is false; when
                // shouldExecute returns false the whole group is skipped and nothing is redrawn.
                if (ComposeRuntime.shouldExecute(comp, intValue & 1, (intValue & 3) != 2)) {
                    String currentData = this.uiState.getAssistantReferenceSummary();
                    // a blank value is replaced by the "noCurrentData" text
                    Material3.text((StringsKt.isBlank(currentData) ? (String) this.stringLookup.invoke("noCurrentData") : currentData), Foundation.verticalScroll(Modifiers.heightIn(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 180, 1), Foundation.rememberScrollState(comp)), Material3.onSurfaceVariant((ColorScheme) comp.consume(Material3.LocalColorScheme)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) comp.consume(Material3.LocalTypography)).getBodySmall(), comp, 0, 0, 131064);
                } else {
                    comp.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }

    public DataMessage(NativeUiState uiState, Function1 stringLookup, int flags) {
        this.kind = 0;
        this.uiState = uiState;
        this.stringLookup = stringLookup;
    }
}
