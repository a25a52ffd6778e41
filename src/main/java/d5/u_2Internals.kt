package d5

import i.f0_2
import k.p0_2
import k.q0_2
import k.x0_2
import app.account2.k2
import app.account2.v0_2

/**
 * The library kind of u_2, split off from it: kind 0 is navigation-compose's NavHost transition
 * spec, which keeps a z-index per back stack entry (a MutableObjectFloatMap) and raises or lowers
 * it by the ComposeNavigator's pop state and predictive back. It copies navigation-compose's
 * internals (its NavHost's AnimatedContent transitionSpec over the navigator's private state) that
 * no served library exposes, and nothing in the build builds it, so this file stays out of the
 * build. The app's kinds stay in u_2.
 */
class u_2Internals : wc.c_2 {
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

    override fun invoke(p1: Any?): Any? {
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
            else -> ic.a0_2.a
        }
    }
}
