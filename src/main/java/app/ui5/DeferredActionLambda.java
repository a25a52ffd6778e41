/*
 * A Function2 that takes a Composer and re-invokes one of two composables with the arguments it
 * captured. Kind 2 calls Navigation.navHost, and kinds 0 and 1 call CardScreens.showContentList.
 * The Object fields mean different things for different kinds, so each constructor stores the
 * values that invoke later casts back to what its branch expects. The changed flags passed on are
 * computed from fixed constants through updateChangedFlags, and invoke always returns Unit.
 */
package app.ui5;

import app.model.NativeUiState;

public final class DeferredActionLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke. The navigation constructor sets it to 2, while the other
     * constructor takes it as a parameter and should pass 0 or 1 there.
     */
    public final int kind;

    /**
     * Holds a NavHostController for kind 2 and a NativeUiState for kinds 0 and 1; invoke casts it
     * to match the kind.
     */
    public final Object source;

    /**
     * Holds a String for kind 2 and a Function2 for kinds 0 and 1.
     */
    public final Object content;

    /**
     * Holds a Modifier for kind 2 and a Function4 for kinds 0 and 1.
     */
    public final Object layout;

    /**
     * Holds an Alignment for kind 2 and a Function0 for kinds 0 and 1.
     */
    public final Object placement;

    public final kotlin.jvm.functions.Function1 onSave;

    public final kotlin.jvm.functions.Function1 onDelete;

    public final kotlin.jvm.functions.Function1 onOpen;

    public final kotlin.jvm.functions.Function1 onShare;

    public final kotlin.jvm.functions.Function1 onClose;

    /**
     * Builds the navigation-host variant and fixes kind at 2, so invoke reaches the default
     * branch.
     */
    public DeferredActionLambda(androidx.navigation.NavHostController source, String content, androidx.compose.ui.Modifier layout, androidx.compose.ui.Alignment placement, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onClose, int flags) {
        this.kind = 2;
        this.source = source;
        this.content = content;
        this.layout = layout;
        this.placement = placement;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // The flags passed to showContentList come from the constant 9 through
                // updateChangedFlags. Kind 1 below does exactly the same.
                int screen = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                CardScreens.showContentList((NativeUiState) this.source, (kotlin.jvm.functions.Function2) this.content, this.onSave, (kotlin.jvm.functions.Function4) this.layout, this.onDelete, this.onOpen, this.onShare, this.onClose, (kotlin.jvm.functions.Function0) this.placement, (androidx.compose.runtime.Composer) p1, screen);
                break;
            case 1:
                int callActions = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                CardScreens.showContentList((NativeUiState) this.source, (kotlin.jvm.functions.Function2) this.content, this.onSave, (kotlin.jvm.functions.Function4) this.layout, this.onDelete, this.onOpen, this.onShare, this.onClose, (kotlin.jvm.functions.Function0) this.placement, (androidx.compose.runtime.Composer) p1, callActions);
                break;
            default:
                // Kind 2 uses the constant 49 and casts every Object field back to navHost's
                // parameter types. If the instance was built with the other constructor, one of
                // these casts throws ClassCastException.
                int directory = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                app.adapters.Navigation.navHost((androidx.navigation.NavHostController) this.source, (String) this.content, (androidx.compose.ui.Modifier) this.layout, (androidx.compose.ui.Alignment) this.placement, this.onSave, this.onDelete, this.onOpen, this.onShare, this.onClose, (androidx.compose.runtime.Composer) p1, directory);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Used for kinds 0 and 1. Note that the Function4 goes into layout and the Function0 into
     * placement, which is the order invoke's casts rely on.
     */
    public DeferredActionLambda(NativeUiState source, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function4 layout, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function0 placement, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.content = content;
        this.onSave = onSave;
        this.layout = layout;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.onClose = onClose;
        this.placement = placement;
    }
}
