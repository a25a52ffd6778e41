/*
 * Provides the content of a surface in two layers chosen by kind. Kind 0 draws a Surface filling
 * the width and 94% of the height, with the extraLarge shape and the scheme's surface color, and
 * its content is a copy of this lambda with kind 1. Kind 1, like any other non-zero kind, lays out
 * a full-size lazy column with 20 padding per side and 12 between items, whose items come from a
 * remembered ScreenBodyBuilder. All seventeen captured values pass through unchanged.
 */
package app.ui5;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;

import app.model.AppLocale;
import app.model.NativeUiState;
import app.model.PendingExternalShare;

public final class ItemContentLambda implements Function2 {
    /**
     * 0 for the outer surface, anything else for the inner list.
     */
    public final int kind;
    public final AppLocale mode;
    public final boolean enabled;
    public final PendingExternalShare state;
    public final MutableState value;
    public final MutableState selection;
    public final Function0 onSelect;
    public final MutableState hovered;
    public final MutableState pressed;
    public final List options;
    public final MutableState error;
    public final MutableState dirty;
    public final MutableState expanded;
    public final NativeUiState item;
    public final Function0 onDismiss;
    public final ArrayList history;
    public final Function7 onSubmit;
    public final List entries;

    /**
     * The last parameter becomes kind; the rest are stored as given.
     */
    public ItemContentLambda(AppLocale locale, boolean enabled, PendingExternalShare state, MutableState value, MutableState selection, Function0 onSelect, MutableState hovered, MutableState pressed, List options, MutableState error, MutableState dirty, MutableState expanded, NativeUiState item, Function0 onDismiss, ArrayList history, Function7 onSubmit, List entries, int i) {
        this.kind = i;
        this.mode = locale;
        this.enabled = enabled;
        this.state = state;
        this.value = value;
        this.selection = selection;
        this.onSelect = onSelect;
        this.hovered = hovered;
        this.pressed = pressed;
        this.options = options;
        this.error = error;
        this.dirty = dirty;
        this.expanded = expanded;
        this.item = item;
        this.onDismiss = onDismiss;
        this.history = history;
        this.onSubmit = onSubmit;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                int changed = (Integer) changedObj;
                Composer composer = (Composer) composerObj;
                // When shouldExecute refuses, the group is skipped and the previous Surface stays.
                if (ComposeRuntime.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    // The inner lambda is a fresh copy with kind 1, so both layers see the same
                    // captured values.
                    Material3.surface(Modifiers.fillMaxHeight(Modifiers.fillMaxWidth(Modifier.Companion, 1.0f), 0.94f), ((Shapes) composer.consume(ShapesKt.getLocalShapes())).getExtraLarge(), Material3.surfaceColor((ColorScheme) composer.consume(Material3.LocalColorScheme)), 0L, 0.0f, 0.0f, null, ComposeRuntime.rememberLambda(-1528307167, new ItemContentLambda(this.mode, this.enabled, this.state, this.value, this.selection, this.onSelect, this.hovered, this.pressed, this.options, this.error, this.dirty, this.expanded, this.item, this.onDismiss, this.history, this.onSubmit, this.entries, 1), composer), composer, 12582918, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changed = (Integer) changedObj;
                Composer composer2 = (Composer) composerObj;
                if (ComposeRuntime.shouldExecute(composer2, changed & 1, (changed & 3) != 2)) {
                    float padding = 20;
                    // Same padding on every side; spacedBy(12) puts 12 units between consecutive
                    // items.
                    PaddingValues paddingValues = Layouts.paddingValues(padding, padding, padding, padding);
                    Arrangement.HorizontalOrVertical spacing = Layouts.spacedBy(12);
                    // Every input is checked with the non-short-circuit |, so each changed call
                    // runs and the slot reads stay in the same order on every composition. mode is
                    // compared by its ordinal; state, options, item, history and entries are
                    // compared by instance.
                    boolean invalid = composer2.changed(this.mode.ordinal()) | composer2.changed(this.enabled) | composer2.changedInstance(this.state) | composer2.changed(this.value) | composer2.changed(this.selection) | composer2.changed(this.onSelect) | composer2.changed(this.hovered) | composer2.changed(this.pressed) | composer2.changedInstance(this.options) | composer2.changed(this.error) | composer2.changed(this.dirty) | composer2.changed(this.expanded) | composer2.changedInstance(this.item) | composer2.changed(this.onDismiss) | composer2.changedInstance(this.history) | composer2.changed(this.onSubmit) | composer2.changedInstance(this.entries);
                    Object remembered = composer2.rememberedValue();
                    // The builder is recreated when any input changed or the slot still holds
                    // Composer.Empty; otherwise the stored one is reused.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        // ScreenBodyBuilder takes its arguments in a different order, leading with
                        // state, enabled, item and mode.
                        Object screenBodyBuilder = new ScreenBodyBuilder(this.state, this.enabled, this.item, this.mode, this.value, this.selection, this.onSelect, this.hovered, this.pressed, this.options, this.error, this.dirty, this.expanded, this.onDismiss, this.history, this.onSubmit, this.entries);
                        composer2.updateRememberedValue(screenBodyBuilder);
                        remembered = screenBodyBuilder;
                    }
                    // The remembered builder is cast to Function1 and used as the lazy column's
                    // content; fillMaxSize with fraction 1 fills the parent.
                    Foundation.lazyColumn(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, paddingValues, spacing, null, null, false, null, (Function1) remembered, composer2, 24966, 490);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
