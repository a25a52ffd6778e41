/*
 * SavedStateSaver is a two-argument function, and the caseIndex fixed at construction picks one of
 * its branches on every call. Most branches cast the second argument and either repack its fields
 * or read one value out of it. Branch 1 gathers the navigation controller's back stack, its
 * destination ids, its saved back stack states and a deep-link flag under string keys. It creates
 * the result only when one of those sections has content, so it returns null when there is nothing
 * to save. Several other branches are fold steps over CoroutineContext elements, and a few
 * accumulate md.w_2 values into a running state.
 */
package app.ui

import android.os.Bundle
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SavedStateSaver(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any caseIndex outside 0 to 28 falls to the final branch, which always treats p2 as a
        // t2.m0.
        when (caseIndex) {
            0 -> {
                val holder = p2 as a0.q2_2
                return l5.t_2.T(holder.a.g(), holder.f.value == p.h2_2.Vertical)
            }
            1 -> {
                val holder = p2 as c5.u_2
                val navi = holder.b
                val b = navi.m
                val c = navi.f_3
                val d = navi.l
                // data stays null until some section has something to write, so a controller with
                // nothing to save yields null rather than an empty result.
                var data: Bundle? = null
                val bundle = ArrayList<String>()
                val h = w7.a_2.e(*arrayOf())
                // no navigator state is collected here, so the names list stays empty
                for (entry in jc.z_2.t0(navi.s.a_3).entries) {
                    entry.value as c5.a0_2
                }
                if (bundle.isNotEmpty()) {
                    data = w7.a_2.e(*arrayOf())
                    w7.a_2.E(h, "android-support-nav:controller:navigatorState:names", bundle)
                    w7.a_2.C(data, "android-support-nav:controller:navigatorState", h)
                }
                if (c.isNotEmpty()) {
                    if (data == null) {
                        data = w7.a_2.e(*arrayOf())
                    }
                    val j = arrayListOf<Bundle?>()
                    // Each back stack entry in c becomes one nested entry bundle holding its id,
                    // destination id, args and saved state, and the list keeps c's iteration
                    // order.
                    c.forEach { d ->
                        val bundle = d.b.b.a
                        val a = d.f
                        val e = d.v
                        var o: Bundle? = e.a()
                        val s1 = w7.a_2.e(*arrayOf())
                        // s1 goes through e.h.t before it is stored under the entry's saved-state
                        // key.
                        e.h.t(s1)
                        val s2 = w7.a_2.e(*arrayOf())
                        w7.a_2.D("nav-entry-state:id", a, s2)
                        s2.putInt("nav-entry-state:destination-id", bundle)
                        // A null args bundle is replaced here, so the args key is filled even when
                        // e.a() gives null.
                        if (o == null) {
                            o = w7.a_2.e(*arrayOf())
                        }
                        w7.a_2.C(s2, "nav-entry-state:args", o)
                        w7.a_2.C(s2, "nav-entry-state:saved-state", s1)
                        j.add(s2)
                    }
                    // data was assigned above whenever it was still null, so the non-null
                    // assertion holds.
                    data!!.putParcelableArrayList("android-support-nav:controller:backStack", j)
                }
                if (d.isNotEmpty()) {
                    if (data == null) {
                        data = w7.a_2.e(*arrayOf())
                    }
                    // The map d is written as two parallel lists, keys into an IntArray and values
                    // into a string list at the same index. A null value becomes an empty string
                    // so the lists stay aligned; for example {3 to "a", 7 to null} gives [3, 7]
                    // and ["a", ""].
                    val n = IntArray(d.size)
                    val o = arrayListOf<String?>()
                    var index = 0
                    d.forEach { (key, value) ->
                        n[index] = key
                        val v = value ?: ""
                        o.add(v)
                        index++
                    }
                    data!!.putIntArray("android-support-nav:controller:backStackDestIds", n)
                    w7.a_2.E(data, "android-support-nav:controller:backStackIds", o)
                }
                if (b.isNotEmpty()) {
                    if (data == null) {
                        data = w7.a_2.e(*arrayOf())
                    }
                    val p = arrayListOf<String>()
                    // Each key in b gets its own list under backStackStates plus a colon and the
                    // key, so key "x" is stored under
                    // "android-support-nav:controller:backStackStates:x". The keys themselves are
                    // listed under the plain backStackStates key.
                    b.forEach { (key, value) ->
                        p.add(key)
                        val arg = arrayListOf<Bundle?>()
                        value.forEach { b ->
                            val state = b.a
                            val bundle = state.a
                            val a = state.b as String
                            val c1 = state.c as Bundle?
                            val id = state.d as Bundle?
                            val s1 = w7.a_2.e(*arrayOf())
                            w7.a_2.D("nav-entry-state:id", a, s1)
                            s1.putInt("nav-entry-state:destination-id", bundle)
                            // Only the args bundle is replaced when null; the saved-state bundle
                            // taken from state.d is stored as it is, even when null.
                            var s2: Bundle? = c1
                            if (s2 == null) {
                                s2 = w7.a_2.e(*arrayOf())
                            }
                            w7.a_2.C(s1, "nav-entry-state:args", s2)
                            w7.a_2.C(s1, "nav-entry-state:saved-state", id)
                            arg.add(s1)
                        }
                        data!!.putParcelableArrayList("android-support-nav:controller:backStackStates:$key", arg)
                    }
                    w7.a_2.E(data, "android-support-nav:controller:backStackStates", p)
                }
                // The flag is written only when it is true.
                if (holder.e) {
                    if (data == null) {
                        data = w7.a_2.e(*arrayOf())
                    }
                    data!!.putBoolean("android-support-nav:controller:deepLinkHandled", holder.e)
                }
                return data
            }
            2 -> {
                val holder = p2 as f1.e_2
                val a3 = holder.a
                val b = holder.b
                val b2 = b.b
                val c2 = b.c
                val md = b.a
                // When md has fewer than two words, c is negative, the walk is skipped and only
                // the emptiness check on a3 remains.
                val c = md.size - 2
                // walk the occupied slots of the scatter map and store each non-empty saved map
                if (c >= 0) {
                    var i = 0
                    while (true) {
                        var g = md[i]
                        val j4 = g.inv() shl 7 and g and -9187201950435737472L
                        // A word whose masked value equals the constant is skipped without reading
                        // any of its slots.
                        if (j4 != -9187201950435737472L) {
                            // For every i below c, (i - c).inv() is non-negative and its top bit
                            // is 0, so l is 8. At i == c, (0).inv() is -1, whose top bit is 1, so
                            // l is 7 and the loop ends after this word.
                            val l = 8 - (i - c).inv().ushr(31)
                            for (i3 in 0 until l) {
                                val l2 = g
                                // Each byte of g stands for one slot at index i * 8 + i3 of b2 and
                                // c2. Only bytes below 128 are read, and g shifts right by 8 for
                                // the next slot.
                                if ((l2 and 0xffL) < 128L) {
                                    val i4 = i shl 3
                                    val a = b2[i4 + i3]
                                    val e = (c2[i4 + i3] as f1.f_2).d()
                                    // An empty map removes the key from a3, so an earlier
                                    // non-empty value is not left behind.
                                    if (e.isEmpty()) {
                                        a3.remove(a)
                                    } else {
                                        a3[a] = e
                                    }
                                }
                                g = g shr 8
                            }
                            if (l != 8) {
                                break
                            }
                        }
                        if (i == c) {
                            break
                        }
                        i++
                    }
                }
                // An empty result is returned as null.
                return a3.takeUnless { it.isEmpty() }
            }

            3 -> return p2

            4 -> return p1 as Boolean

            // Branches 5 and 6 add one element to the accumulated context, which fits a fold over
            // context elements.
            5 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            6 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            7 -> {
                val message = p1 as i4.n0
                val error = p2 as Throwable?
                message.b.W(
                    error ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                )
                return Unit
            }

            8 -> return (p2 as l0.j1_2).d.get()

            // Each call adds one, so a fold starting at 0 over three elements ends at 3.
            9 -> return (p1 as Int) + 1

            10 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // The first element is written without a separator: "" with A gives "A", then B
                // gives "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }

            11 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Any element with the same key is removed first, so the new element takes its
                // place. When an interceptor remains, it is pulled out and passed as the first
                // argument of the outer mc.b_2 call.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    return mc.b_2(element, removed)
                }
                val left = removed.minusKey(ContinuationInterceptor)
                if (left === EmptyCoroutineContext) {
                    return mc.b_2(interceptor, element)
                }
                return mc.b_2(interceptor, mc.b_2(element, left))
            }

            12 -> {
                if (p2 is md.w_2) {
                    val count = p1 as? Int
                    val intValue = count ?: 1
                    // A null or non-Int p1 counts as 1 and returns 2, and 2 returns 3. A p1 of
                    // exactly 0 returns p2 itself, and an argument that is not md.w_2 returns p1
                    // unchanged.
                    return if (intValue == 0) p2 else intValue + 1
                }
                return p1
            }

            13 -> {
                val found = p1 as md.w_2?
                if (found != null) {
                    return found
                }
                return if (p2 is md.w_2) p2 else null
            }

            14 -> {
                val state = p1 as md.z_2
                // This appends at index state.d into both state.b and state.c, then advances d, so
                // both arrays must have room at that index.
                if (p2 is md.w_2) {
                    val value = p2.b(state.a)
                    val values = state.b
                    val index = state.d
                    values[index] = value
                    val elements = state.c
                    state.d = index + 1
                    elements[index] = p2
                }
                return state
            }

            15 -> return (p2 as n.t1_2).a.g()

            16 -> return (p2 as p0.j2_2).b.h.value

            17 -> return (p1 as g2.o0_2).T(p2 as Int)

            18 -> return (p1 as g2.o0_2).R(p2 as Int)

            19 -> return (p1 as g2.o0_2).f(p2 as Int)

            20 -> return (p1 as g2.o0_2).H(p2 as Int)

            21 -> {
                val scope = p1 as f1.c_2
                val text = p2 as t2.g_2
                return l5.t_2.l(text.b, t2.d0_2.a(text.a, t2.d0_2.a, scope))
            }

            22 -> return (p2 as e3.l_2).a

            23 -> {
                val pair = p2 as e3.p_2
                return l5.t_2.l(pair.a, pair.b)
            }

            24 -> {
                val scope = p1 as f1.c_2
                val arg = p2 as e3.q_2
                val first = arg.a
                val saver = t2.d0_2.v
                val saved = t2.d0_2.a(f3.o_2(first), saver, scope)
                val second = arg.b
                return l5.t_2.l(saved, t2.d0_2.a(f3.o_2(second), saver, scope))
            }

            25 -> return (p2 as x2.k_2).a

            26 -> {
                val scope = p1 as f1.c_2
                val arg = p2 as t2.m_2
                return l5.t_2.l(arg.a, t2.d0_2.a(arg.b, t2.d0_2.i, scope))
            }

            27 -> return (p2 as e3.a_2).a

            28 -> {
                val scope = p1 as f1.c_2
                val arg = p2 as List<*>
                val result = ArrayList<Any?>(arg.size)
                val size = arg.size
                for (i in 0 until size) {
                    // The result has the same size and order as the input, and each element goes
                    // through t2.d0_2.a with saver t2.d0_2.b and the given scope.
                    result.add(t2.d0_2.a(arg[i] as t2.e_2, t2.d0_2.b, scope))
                }
                return result
            }

            else -> {
                val range = p2 as t2.m0
                // The high 32 bits become the first Int and the low 32 bits the second, so
                // 0x0000000500000009 gives 5 and 9.
                return l5.t_2.l((range.a shr 32).toInt(), (range.a and 0xffffffffL).toInt())
            }
        }
    }
}
