/*
 * Emits a padded column that holds a selection container over the message, a height-3 spacer and
 * an end-aligned row of three buttons, driving the Composer directly. Each layout node is opened
 * with startReusableNode, given its measure policy, composition locals, key hash and modifier, and
 * closed later with endNode. The three click handlers are kept in the composer's slot table
 * through rememberedValue and updateRememberedValue, and each is rebuilt only when a value it
 * captures reports a change. The constructor sets all seven fields once; invoke reads them on
 * every pass in a fixed order that the slot table depends on.
 */
package app.ui5;

import android.content.ClipboardManager;
import android.content.Context;
import app.model.ChatMessage;
import app.model.NativeUiState;
import app.adapters.ComposeRuntime;
import app.adapters.Foundation;
import app.adapters.Layouts;
import app.adapters.Material3;
import app.adapters.Modifiers;
import app.adapters.Nodes;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content block built around one ChatMessage, a ClipboardManager, a Context and two callbacks.
 * invoke expects a Composer and an int, and returns Unit on every path.
 */
public final class ClipboardPanel implements Function2 {
    /**
     * Passed to MessageTextContent and ValueSetter and captured by ClipboardCopyAction and
     * DispatchAction. It is checked with changed (equality), so a new but equal message keeps all
     * three cached handlers.
     */
    public final ChatMessage appState;

    /**
     * Compared by identity with changedInstance, so only a different instance rebuilds the
     * ClipboardCopyAction.
     */
    public final ClipboardManager clipboardManager;

    /**
     * Also compared by identity; it feeds the same ClipboardCopyAction as clipboardManager.
     */
    public final Context context;

    /**
     * Captured by ClipboardCopyAction, and also given to the content lambdas of both icon buttons
     * through ViewModelActions variants 2 and 3.
     */
    public final NativeUiState navigator;

    /**
     * Wrapped by DispatchAction to become the text button's click handler, and checked with
     * changed before that handler is reused.
     */
    public final Function1 onCopy;

    /**
     * Used only inside ButtonTextContent, the text button's content lambda. It does not feed any
     * click handler and is never passed to a changed check.
     */
    public final Function1 onPaste;

    /**
     * Captured by ValueSetter for the third button, but never passed to composer.changed.
     * Replacing only this state therefore keeps the old cached ValueSetter.
     */
    public final MutableState stateHolder;

    /**
     * Stores the references as given. No argument is checked, so a null only fails later, when
     * invoke uses it.
     */
    public ClipboardPanel(ChatMessage chatMessage, ClipboardManager clipboardManager, Context context, NativeUiState nativeUiState, Function1 valueCallback, Function1 valueCallback2, MutableState mutableState) {
        this.appState = chatMessage;
        this.clipboardManager = clipboardManager;
        this.context = context;
        this.navigator = nativeUiState;
        this.onCopy = valueCallback;
        this.onPaste = valueCallback2;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the arguments are not a Composer and a Number.
        Composer composer = (Composer) obj;
        // A null obj2 throws NullPointerException here when it is unboxed.
        int intValue = ((Number) obj2).intValue();
        // Only bits 0 and 1 of intValue matter here. For example, 2 gives T(0, false) and 3 gives
        // T(1, true). When T returns false nothing below is emitted and skipToGroupEnd() runs instead.
        if (ComposeRuntime.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            Modifier companion = Modifier.Companion;
            Modifier constrainedTo = Modifiers.paddingSymmetric(companion, 13, 11);
            // This column policy stacks the children from the top and aligns them to the start
            // edge. The end-aligned button row overrides that alignment for itself.
            MeasurePolicy centerAnchorRow = Layouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Folds the 64-bit compositeKeyHashCode into an int the same way Long.hashCode does. For
            // example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int iHashCode = (int) (ComposeRuntime.compositeKeyHashCode(composer) ^ (ComposeRuntime.compositeKeyHashCode(composer) >>> 32));
            CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            Modifier composed = Nodes.materializeModifier(constrainedTo, composer);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // This node factory is handed to createNode for both layout nodes this method emits.
            Function0 colorRole = Nodes.Constructor;
            // Emits the outer layout node: created while inserting, reused otherwise.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(colorRole);
            } else {
                composer.useNode();
            }
            // The four setters and the reconcile step run in the same order for the outer node
            // here and for the inner row below. The inner row reuses these setter objects.
            Function2 valueRole = Nodes.SetMeasurePolicy;
            Nodes.set(centerAnchorRow, composer, valueRole);
            Function2 valueRole2 = Nodes.SetResolvedCompositionLocals;
            Nodes.set(map, composer, valueRole2);
            Function2 valueRole3 = Nodes.SetCompositeKeyHash;
            Nodes.set(Integer.valueOf(iHashCode), composer, valueRole3);
            Function1 shapeRole = Nodes.ApplyOnDeactivatedNodeAssertion;
            Nodes.reconcile(composer, shapeRole);
            Function2 valueRole4 = Nodes.SetModifier;
            Nodes.set(composed, composer, valueRole4);
            // Each rememberLambda call in this method uses its own fixed int key.
            // MessageTextContent variant 1 receives appState as the text block's content.
            Foundation.selectionContainer(null, ComposeRuntime.rememberLambda(650299023, new MessageTextContent(this.appState, 1), composer), composer, 48, 1);
            // Separates the text block from the button row by a height of 3.
            Layouts.spacer(Modifiers.height(companion, 3), composer);
            // ColumnScopeInstance.align places the button row at the end edge, even though the
            // column's policy aligns children to the start.
            Modifier verticalAlignmentMeasure = ColumnScopeInstance.INSTANCE.align(companion, Alignment.Companion.getEnd());
            MeasurePolicy startLineRow = Layouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            // Computed again instead of reusing iHashCode, because it is read after the outer node
            // has been started.
            int iHashCode2 = (int) (ComposeRuntime.compositeKeyHashCode(composer) ^ (ComposeRuntime.compositeKeyHashCode(composer) >>> 32));
            CompositionLocalMap map2 = composer.getCurrentCompositionLocalMap();
            Modifier composed2 = Nodes.materializeModifier(verticalAlignmentMeasure, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(colorRole);
            } else {
                composer.useNode();
            }
            Nodes.set(startLineRow, composer, valueRole);
            Nodes.set(map2, composer, valueRole2);
            Nodes.setAndReconcile(iHashCode2, composer, valueRole3, composer, shapeRole);
            Nodes.set(composed2, composer, valueRole4);
            ClipboardManager clipboardManager = this.clipboardManager;
            boolean zChanged = composer.changedInstance(clipboardManager);
            Context context = this.context;
            // The checks are joined with a bitwise | rather than ||, so every changed or
            // changedInstance call runs on every pass. Each call uses a slot, and short-circuiting
            // would shift the slots that later calls read.
            boolean z = composer.changedInstance(context) | zChanged;
            NativeUiState nativeUiState = this.navigator;
            boolean zChanged2 = composer.changedInstance(nativeUiState) | z;
            ChatMessage chatMessage = this.appState;
            // Only chatMessage is compared by equality here; the three values above are compared
            // by identity.
            boolean zChanged3 = composer.changed(chatMessage) | zChanged2;
            Object objRememberedValue = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // A new ClipboardCopyAction is made only when a check reports true or rememberedValue()
            // returns the Composer.Empty marker. Otherwise the remembered object is used as it is.
            if (zChanged3 || objRememberedValue == emptyMarker) {
                // Built from exactly the four values checked above, so a change in any of them
                // replaces the handler.
                Object clipboardCopyAction = new ClipboardCopyAction(clipboardManager, context, nativeUiState, chatMessage, 1);
                composer.updateRememberedValue(clipboardCopyAction);
                objRememberedValue = clipboardCopyAction;
            }
            // First button: clicking it runs the cached ClipboardCopyAction, and its content
            // lambda is ViewModelActions variant 2.
            Material3.iconButton((Function0) objRememberedValue, null, false, null, null, ComposeRuntime.rememberLambda(1783464336, new ViewModelActions(nativeUiState, 2), composer), composer, 1572864, 62);
            // chatMessage is checked again because each remember block needs its own changed calls
            // in its own slots.
            boolean z2 = composer.changed(this.onCopy) | composer.changed(chatMessage);
            Object objRememberedValue2 = composer.rememberedValue();
            if (z2 || objRememberedValue2 == emptyMarker) {
                Object actionContent = new DispatchAction(1, this.onCopy, chatMessage);
                composer.updateRememberedValue(actionContent);
                objRememberedValue2 = actionContent;
            }
            // Second button: the cached DispatchAction is its click handler, paddingValues(7, 2,
            // 7, 2) pads its content, and ButtonTextContent over onPaste supplies its content
            // lambda.
            Material3.textButton((Function0) objRememberedValue2, null, false, null, null, Layouts.paddingValues(7, 2, 7, 2), ComposeRuntime.rememberLambda(-251586543, new ButtonTextContent(this.onPaste, 0), composer), composer, 817889280, 382);
            // Only chatMessage is checked, so the ValueSetter stays bound to whichever stateHolder
            // it first captured until the message changes.
            boolean zChanged4 = composer.changed(chatMessage);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue3 == emptyMarker) {
                Object valueSetter = new ValueSetter(chatMessage, this.stateHolder, 1);
                composer.updateRememberedValue(valueSetter);
                objRememberedValue3 = valueSetter;
            }
            // Third button: clicking it runs the cached ValueSetter, and its content lambda is
            // ViewModelActions variant 3.
            Material3.iconButton((Function0) objRememberedValue3, null, false, null, null, ComposeRuntime.rememberLambda(1909613177, new ViewModelActions(nativeUiState, 3), composer), composer, 1572864, 62);
            // There is one endNode() for each of the two startReusableNode() calls above; keep the counts equal
            // when adding or removing a row.
            composer.endNode();
            composer.endNode();
        } else {
            // When the gate is closed, nothing is emitted and the group's earlier output stays in
            // place.
            composer.skipToGroupEnd();
        }
        // Returns Unit so this object can act as a two-argument content lambda.
        return kotlin.Unit.INSTANCE;
    }
}
