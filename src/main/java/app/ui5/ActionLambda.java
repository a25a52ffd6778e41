/*
 * Function2 that replays one of two ApiSession composables with its captured title, subtitle,
 * items and callbacks: kind 0 renders EntrySection and every other kind renders EntryList. Each
 * call returns Unit.
 */
package app.ui5;

import java.util.ArrayList;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction; 0 selects the section form, anything else the list form.
     */
    public final int kind;
    public final ArrayList items;
    public final kotlin.jvm.functions.Function3 onSelect;
    public final kotlin.jvm.functions.Function2 onConfirm;
    public final String title;
    public final String subtitle;

    /**
     * The changed argument is not stored. Both branches pass updateChangedFlags(1) whatever value was given
     * here.
     */
    public ActionLambda(String title, String subtitle, ArrayList items, kotlin.jvm.functions.Function3 onSelect, kotlin.jvm.functions.Function2 onConfirm, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                ApiSession.EntrySection(this.title, this.subtitle, this.items, this.onSelect, this.onConfirm, (androidx.compose.runtime.Composer) composerObj, app.adapters.ComposeRuntime.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ApiSession.EntryList(this.title, this.subtitle, this.items, this.onSelect, this.onConfirm, (androidx.compose.runtime.Composer) composerObj, app.adapters.ComposeRuntime.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
