package d5

import app.ui.k1_2
import app.ui.w0_2
import android.content.ClipboardManager
import android.content.Context
import i.f0_2
import k.p0_2
import k.q0_2
import k.x0_2
import model.Details
import model.Summary
import model.UiState
import app.account2.k2
import app.account2.v0_2
import ui.ActionItemLambda
import ui.ContentTypeLambda
import ui.CopyableItemLambda
import ui.EmptyItemLambda
import ui.GroupItemLambda
import ui.HeaderItemLambda
import ui.KeyLambda
import ui.KeyboardHandle
import ui.RowItemLambda
import ui.Screens
import ui.SectionItemLambda
import ui.TopItemLambda

class u_2 : wc.c_2 {
    /**
     * Set per constructor: 0 with the f0_2 state, 1 with the clipboard, 2 with the summary, 3 with
     * the wc.e_2 submit callback, 4 with the keyboard. The other fields change role with it, so
     * invoke reads each one by kind.
     */
    @JvmField
    val a: Int

    @JvmField
    val e: Any?

    @JvmField
    val f: Any?

    @JvmField
    val b: wc.c_2

    @JvmField
    val u: Any?

    @JvmField
    val v_3: Any?

    @JvmField
    val c: ic.e_2

    @JvmField
    val d: Any?

    constructor(
        clipboard: ClipboardManager,
        context: Context,
        list: List<*>,
        item: UiState,
        hasTransition: v0_2,
        onCopy: wc.c_2,
        onOpen: wc.c_2,
    ) {
        a = 1
        e = list
        f = item
        b = onCopy
        u = clipboard
        v_3 = context
        c = onOpen
        d = hasTransition
    }

    constructor(
        state: f0_2,
        stateHolder: i_2,
        onOpen: wc.c_2,
        onCopy: wc.c_2,
        onSelectAll: wc.c_2,
        selection: k2,
        items: v0_2,
    ) {
        // In kind 0, invoke uses b for enter, c for exit and u for size, whatever the parameter
        // names say.
        a = 0
        e = state
        f = stateHolder
        b = onOpen
        c = onCopy
        u = onSelectAll
        v_3 = selection
        d = items
    }

    constructor(
        uiState: UiState,
        firstState: v0_2,
        secondState: v0_2,
        thirdState: v0_2,
        keyboard: KeyboardHandle?,
        onAction: wc.c_2,
        onSubmit: wc.f_2,
    ) {
        a = 4
        e = keyboard
        f = uiState
        b = onAction
        c = onSubmit
        d = firstState
        u = secondState
        v_3 = thirdState
    }

    constructor(
        uiState: UiState,
        onAction: wc.c_2,
        summary: Summary,
        details: Details,
        onSelect: wc.c_2,
        firstGroup: List<*>,
        secondGroup: List<*>,
    ) {
        a = 2
        e = uiState
        b = onAction
        f = summary
        u = details
        c = onSelect
        v_3 = firstGroup
        d = secondGroup
    }

    constructor(
        uiState: UiState,
        onAction: wc.c_2,
        firstState: v0_2,
        secondState: v0_2,
        onSubmit: wc.e_2,
        thirdState: v0_2,
        onOpen: wc.c_2,
    ) {
        a = 3
        e = uiState
        b = onAction
        d = firstState
        f = secondState
        u = onSubmit
        v_3 = thirdState
        c = onOpen
    }

    override fun invoke(p1: Any?): Any? {
        val unit = ic.a0_2.a
        return when (a) {
            0 -> {
                val zIndices = e as f0_2
                val navigator = f as i_2
                val exitTransition = c as wc.c_2
                val sizeTransform = u as wc.c_2
                val visibleEntries = v_3 as k2
                val inPredictiveBack = d as v0_2
                val scope = p1 as k.r_2
                // Entries not in the visible list get the fallback transform with z-index 0 and
                // skip the callbacks.
                val contains = (visibleEntries.value as List<*>).contains(scope.b())
                var zIndex = 0.0f
                val transform: k.d0_2
                if (contains) {
                    val initialKey = (scope.b() as c5.d_2).f
                    // A key seen for the first time is recorded with 0.
                    val index = zIndices.b(initialKey)
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.d(initialKey, 0.0f)
                    }
                    // For example, with 2.0 stored for the initial key and a different target key,
                    // the target gets 3.0, or 1.0 when either flag is true. With the same key it
                    // keeps 2.0.
                    if ((scope.c() as c5.d_2).f != (scope.b() as c5.d_2).f) {
                        if (!(navigator.c.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Always stored for the target key, so the next transition from it starts
                    // there.
                    zIndices.d((scope.c() as c5.d_2).f, zIndex)
                    val enter = b.invoke(scope) as p0_2
                    val exit = exitTransition.invoke(scope) as q0_2
                    val size = sizeTransform.invoke(scope) as x0_2
                    transform = k.d0_2(enter, exit, zIndex, size)
                } else {
                    val size = x0_2(k.h_2.b)
                    transform = k.d0_2(p0_2.b, q0_2.b, 0.0f, size)
                }
                transform
            }
            1 -> {
                val list = e as List<*>
                val uiState = f as UiState
                val clipboard = u as ClipboardManager
                val context = v_3 as Context
                val onOpen = c as wc.c_2
                val hasTransition = d as v0_2
                val scope = p1 as v.e_2
                val onCopy = b
                v.l_2.a(scope, c1.j_2(231780896, HeaderItemLambda(onCopy, uiState, 6), true))
                // The empty item follows the header only when the list has no items. The keyed
                // rows are still added, with size 0.
                if (list.isEmpty()) {
                    v.l_2.a(scope, c1.j_2(-2090491269, EmptyItemLambda(uiState, 7), true))
                }
                val keySelector = t2.z_2(13)
                val size = list.size
                val key = w0_2(7, keySelector, list)
                val contentType = ContentTypeLambda(2, list)
                val itemContent = CopyableItemLambda(clipboard, context, list, uiState, hasTransition, onOpen, onCopy)
                scope.a(size, key, contentType, c1.j_2(802480018, itemContent, true))
                // The footer comes last, and only when showFooter is true.
                if (uiState.showFooter) {
                    v.l_2.a(scope, c1.j_2(1015339506, p.p0_2(onCopy, 16), true))
                }
                unit
            }
            2 -> {
                val uiState = e as UiState
                val summary = f as Summary
                val details = u as Details
                val onSelect = c as wc.c_2
                val firstGroup = v_3 as List<*>
                val secondGroup = d as List<*>
                val scope = p1 as v.e_2
                val onAction = b
                v.l_2.a(scope, c1.j_2(-1717581101, HeaderItemLambda(onAction, uiState, 5), true))
                v.l_2.a(
                    scope,
                    c1.j_2(-1559276228, SectionItemLambda(summary, onAction, uiState, details, onSelect, 1), true),
                )
                v.l_2.a(scope, c1.j_2(1078684827, GroupItemLambda(0, firstGroup, uiState, onSelect), true))
                v.l_2.a(scope, c1.j_2(-578321414, GroupItemLambda(1, secondGroup, uiState, onSelect), true))
                // Exact, case-sensitive match. Any other status omits this last item.
                if (uiState.status == "application_pending") {
                    v.l_2.a(scope, c1.j_2(-1870711656, p.p0_2(onAction, 11), true))
                }
                unit
            }
            3 -> {
                val uiState = e as UiState
                val firstState = d as v0_2
                val secondState = f as v0_2
                val onSubmit = u as wc.e_2
                val thirdState = v_3 as v0_2
                val onOpen = c as wc.c_2
                val scope = p1 as v.e_2
                val onAction = b
                v.l_2.a(
                    scope,
                    c1.j_2(
                        -308099079,
                        TopItemLambda(onAction, firstState, secondState, onSubmit, thirdState, uiState),
                        true,
                    ),
                )
                val loading = uiState.isLoading
                val results = uiState.results
                // While loading, only the loading item follows the top item. The empty-action item
                // appears only when results are empty and loading is false.
                if (loading) {
                    v.l_2.a(scope, Screens.loadingItem)
                }
                if (results.isEmpty() && !loading) {
                    v.l_2.a(scope, c1.j_2(-349443993, ActionItemLambda(onAction, 18), true))
                }
                val keySelector = KeyLambda(0)
                val size = results.size
                val key = w0_2(19, keySelector, results)
                val contentType = ContentTypeLambda(15, results)
                val itemContent = RowItemLambda(2, results, uiState, onOpen)
                scope.a(size, key, contentType, c1.j_2(802480018, itemContent, true))
                unit
            }
            else -> {
                val keyboard = e as KeyboardHandle?
                val uiState = f as UiState
                val onSubmit = c as wc.f_2
                val firstState = d as v0_2
                val secondState = u as v0_2
                val thirdState = v_3 as v0_2
                // The value is not used; the cast only checks the argument type, and a mismatch
                // throws ClassCastException.
                p1 as k1_2
                // Without a keyboard handle nothing is submitted.
                if (keyboard != null) {
                    Screens.submit(uiState, firstState, secondState, thirdState, keyboard, b, onSubmit)
                }
                unit
            }
        }
    }
}
