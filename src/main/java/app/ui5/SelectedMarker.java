package app.ui5;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content of a site option's round marker (ResultCard kind 1): a check while selected. */
public final class SelectedMarker implements Function2 {
    public final boolean selected;

    public SelectedMarker(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ChurchScreenKt.SelectedMarkerIcon(this.selected, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
