package app.ui5;

import android.content.ClipboardManager;
import android.content.Context;
import app.model.ChatMessage;
import app.model.NativeUiState;

/**
 * Content block built around one ChatMessage, a ClipboardManager, a Context and two callbacks.
 * invoke expects an s0.f0_2 and an int, and returns ic.a0_2.a on every path.
 */
public final class ClipboardPanel implements wc.e_2 {
    public final ChatMessage appState;

    public final ClipboardManager clipboardManager;

    public final Context context;

    public final NativeUiState navigator;

    public final wc.c_2 onCopy;

    public final wc.c_2 onPaste;

    public final s0.v0_2 stateHolder;

    public ClipboardPanel(ChatMessage chatMessage, ClipboardManager clipboardManager, Context context, NativeUiState nativeUiState, wc.c_2 valueCallback, wc.c_2 valueCallback2, s0.v0_2 mutableState) {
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
        s0.f0_2 composer = (s0.f0_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Only bits 0 and 1 of intValue matter here. For example, 2 gives T(0, false) and 3 gives
        // T(1, true). When T returns false nothing below is emitted and W() runs instead.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            i1.n_2 companion = i1.n_2.a;
            i1.q_2 constrainedTo = t.b_2.v(companion, 13, 11);
            t.r_2 centerAnchorRow = t.q_2.a(t.g_2.c, i1.b_2.A, composer, 0);
            // Folds the 64-bit composer.T into an int the same way Long.hashCode does. For
            // example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int iHashCode = (int) (composer.T ^ (composer.T >>> 32));
            s0.i1_2 map = composer.l();
            i1.q_2 composed = i1.a_2.c(constrainedTo, composer);
            i2.g_2.q.getClass();
            i2.e_2 colorRole = i2.f_2.b;
            // Emits the outer layout node: created while inserting, reused otherwise.
            composer.e0();
            if (composer.S) {
                composer.k(colorRole);
            } else {
                composer.o0();
            }
            i2.d_2 valueRole = i2.f_2.f;
            s0.p_2.E(centerAnchorRow, composer, valueRole);
            i2.d_2 valueRole2 = i2.f_2.e;
            s0.p_2.E(map, composer, valueRole2);
            i2.d_2 valueRole3 = i2.f_2.g;
            s0.p_2.E(Integer.valueOf(iHashCode), composer, valueRole3);
            i2.c_2 shapeRole = i2.f_2.h;
            s0.p_2.A(composer, shapeRole);
            i2.d_2 valueRole4 = i2.f_2.d;
            s0.p_2.E(composed, composer, valueRole4);
            l0.e1_2.b(null, c1.p_2.d(650299023, new ChatContent(this.appState, 1), composer), composer, 48, 1);
            t.b_2.g(t.q1_2.g(companion, 3), composer);
            t.l0_2 verticalAlignmentMeasure = new t.l0_2(i1.b_2.C);
            t.m1_2 startLineRow = t.l1_2.a(t.g_2.a, i1.b_2.x, composer, 0);
            int iHashCode2 = (int) (composer.T ^ (composer.T >>> 32));
            s0.i1_2 map2 = composer.l();
            i1.q_2 composed2 = i1.a_2.c(verticalAlignmentMeasure, composer);
            composer.e0();
            if (composer.S) {
                composer.k(colorRole);
            } else {
                composer.o0();
            }
            s0.p_2.E(startLineRow, composer, valueRole);
            s0.p_2.E(map2, composer, valueRole2);
            n.s_2.B(iHashCode2, composer, valueRole3, composer, shapeRole);
            s0.p_2.E(composed2, composer, valueRole4);
            ClipboardManager clipboardManager = this.clipboardManager;
            // The four checks are joined with | rather than ||, so every check runs on each pass
            // even after one has reported true.
            boolean zChanged = composer.h(clipboardManager);
            Context context = this.context;
            boolean z = composer.h(context) | zChanged;
            NativeUiState nativeUiState = this.navigator;
            boolean zChanged2 = composer.h(nativeUiState) | z;
            ChatMessage chatMessage = this.appState;
            boolean zChanged3 = composer.f(chatMessage) | zChanged2;
            Object objRememberedValue = composer.Q();
            s0.c_2 emptyMarker = s0.j_2.a;
            // A new ClipboardCopyAction is made only when a check reports true or composer.Q()
            // returns the s0.j_2.a marker. Otherwise the object from Q() is used as it is.
            if (zChanged3 || objRememberedValue == emptyMarker) {
                Object clipboardCopyAction = new ClipboardCopyAction(clipboardManager, context, nativeUiState, chatMessage, 1);
                composer.l0(clipboardCopyAction);
                objRememberedValue = clipboardCopyAction;
            }
            p0.u_2.i((wc.a_2) objRememberedValue, null, false, null, null, c1.p_2.d(1783464336, new ViewModelActions(nativeUiState, 2), composer), composer, 1572864, 62);
            // Only this.onCopy and chatMessage are checked. this.onPaste goes straight into the
            // button content and is not part of this check.
            boolean z2 = composer.f(this.onCopy) | composer.f(chatMessage);
            Object objRememberedValue2 = composer.Q();
            if (z2 || objRememberedValue2 == emptyMarker) {
                Object actionContent = new ActionContent(1, this.onCopy, chatMessage);
                composer.l0(actionContent);
                objRememberedValue2 = actionContent;
            }
            p0.u_2.m((wc.a_2) objRememberedValue2, null, false, null, null, new t.h1_2(7, 2, 7, 2), c1.p_2.d(-251586543, new ButtonTextContent(this.onPaste, 0), composer), composer, 817889280, 382);
            // Only chatMessage is checked, so a different stateHolder on its own keeps the earlier
            // ValueSetter.
            boolean zChanged4 = composer.f(chatMessage);
            Object objRememberedValue3 = composer.Q();
            if (zChanged4 || objRememberedValue3 == emptyMarker) {
                Object valueSetter = new ValueSetter(chatMessage, this.stateHolder, 1);
                composer.l0(valueSetter);
                objRememberedValue3 = valueSetter;
            }
            p0.u_2.i((wc.a_2) objRememberedValue3, null, false, null, null, c1.p_2.d(1909613177, new ViewModelActions(nativeUiState, 3), composer), composer, 1572864, 62);
            // There is one p(true) for each of the two e0() calls above; keep the counts equal
            // when adding or removing a row.
            composer.p(true);
            composer.p(true);
        } else {
            composer.W();
        }
        return ic.a0_2.a;
    }
}
