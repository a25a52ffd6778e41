package c1

import a8.v_2
import android.content.ConnectivityManager
import com.google.android.gms.common.api.internal.q0_2
import app.data.y_2
import i2.g1_2
import java.util.concurrent.atomic.AtomicInteger
import app.forum.u3_2
import app.forum.u_2
import app.forum.w_2
import qa.a2_2
import app.account2.f0_2
import w0.k0_2

/**
 * The library kinds of b_2, split off from it: 0 decrements a tagged AtomicInteger counter (a
 * library holder no file identifies), 1 is WorkManager's NetworkRequestConstraintController
 * unregistering its network callback, 2 is foundation's ContentInViewNode resuming
 * bring-into-view requests, 3 is Compose runtime's ComposerImpl inserting movable content into
 * a slot table, 26 builds foundation's LazyListItemProviderImpl with its NearestRangeKeyIndexMap,
 * 27 re-keys a library list window (v0.k_2, h1.*) and any other kind is foundation's
 * BringIntoView rect calculation. They copy internals that no served library exposes, and only
 * library copies that stay out build them, so this file stays out of the build. The app's kinds
 * (4 to 25) stay in b_2.
 */
class b_2Internals(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : wc.a_2 {

    /**
     * This constructor always selects branch 3. The fourth argument is not stored.
     */
    constructor(b: f0_2, c: w0.a_2, d: v0.g_2, ignored: s0.q0_2) : this(b, c, d, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val pending = b as c_2
                val holder = c as v_2
                val expected = d as kotlin.jvm.internal.v_2
                // This call runs before the counter is touched.
                pending.a()
                val counter: AtomicInteger = holder.c as a_2
                val tag = expected.a
                var current: Int
                // Decrements only while bits 27..30 still carry the expected tag.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == tag) current - 1 else current))
                return Unit
            }

            1 -> {
                val registered = b as kotlin.jvm.internal.t_2
                val connectivityManager = c as ConnectivityManager
                val callback = d as j6.d_2
                // The callback is unregistered only if it was registered, because
                // ConnectivityManager throws for a callback it does not know.
                if (registered.a) {
                    y_2.e().a(j6.l_2.a, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }

            2 -> {
                val node = b as p.y_2
                val info = c as u3_2
                val size = d as u_2
                val requests = node.G
                // Resumes pending requests from the end while their bounds are already visible.
                while (true) {
                    val pending = requests.a as t0.b_2
                    var last = pending.c
                    if (last == 0) {
                        break
                    }
                    if (last == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    last--
                    val bounds = (pending.a[last] as w_2).a.invoke() as o1.c_2?
                    if (if (bounds == null) false else !p.y_2.A0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val remaining = requests.a as t0.b_2
                    (remaining.k(remaining.c - 1) as w_2).b.resumeWith(Result.success(Unit))
                }
                // H is cleared only once F's bounds are visible, and stays set otherwise.
                if (node.H) {
                    val bounds = node.F.invoke() as o1.c_2?
                    if (bounds != null && p.y_2.A0(node, bounds, 0L, 0L, 3)) {
                        node.H = false
                    }
                }
                // This is computed after the pending requests have been drained.
                info.e = p.y_2.y0(node, size, 0L)
                return Unit
            }

            3 -> {
                val composer = b as f0_2
                val table = c as w0.a_2
                val group = d as v0.g_2
                val writer = composer.M
                val previousTable = writer.b
                // Each field is restored by its own finally block, in reverse order of setting, so
                // writer, group and o/v are back to their earlier values whatever the body throws.
                try {
                    writer.b = table
                    val previousGroup = composer.G
                    val previousO = composer.o
                    val previousV = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = group
                        val previousE = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = previousE
                        }
                    } finally {
                        composer.G = previousGroup
                        composer.o = previousO
                        composer.v = previousV
                    }
                } finally {
                    writer.b = previousTable
                }
            }
            26 -> {
                val state = b as s0.w_2
                val owner = c as v.p_2
                val spec = d as v.b_2
                val value = state.value as v.e_2
                val holder = q0_2((owner.e.e as w.z_2).value as bd.g_2, value)
                return v.g_2(owner, value, spec, holder)
            }

            27 -> {
                val focused = b as v0.b_2?
                val owner = c as v0.k_2
                val provider = d as k0_2
                if (focused != null) {
                    owner.a(owner.c(focused) - owner.t)
                }
                val offset = owner.t
                var key: Int? = null
                val items = a2_2.j(owner, null, offset, null)
                val lastItem = jc.m_2.B0(items) as h1.c_2?
                if (lastItem != null) {
                    key = lastItem.c
                }
                var extra = provider.b(key)
                // Re-keys the first extra item with the key of the last listed item.
                if (key != null && !extra.isEmpty()) {
                    val head = jc.m_2.t0(extra) as h1.c_2
                    val rest = jc.m_2.s0(extra)
                    val headA = head.a
                    val headB = head.b
                    extra = jc.m_2.E0(l5.t_2.S(h1.c_2(headA, headB, key)), rest)
                }
                return h1.a_2(jc.m_2.E0(items, extra), provider.e())
            }
            else -> {
                val node = b as x.g_2
                val rect = x.g_2.y0(node, c as g1_2, d as c2.d_2)
                val result: o1.c_2?
                if (rect != null) {
                    val container = node.C
                    if (f3.l_2.a(container.I, p.z_2.a)) {
                        s.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // XOR with both sign bits negates the packed offset.
                    result = rect.j(container.C0(rect, container.z0(), 0L) xor -0x7fffffff80000000L)
                } else {
                    // A null rect yields null, never an offset rect.
                    result = null
                }
                return result
            }
        }
        return Unit
    }
}
