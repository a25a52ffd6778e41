/*
 * A multi-role holder: the integer kind, fixed at construction, decides how the two untyped slots
 * obj0 and obj1 are filled and which methods fit. Each method casts the slots to the types its
 * role expects, so a method called on the wrong kind fails with ClassCastException. Roles shown
 * include counting set elements by mapped key, whitespace-skipping boundary lookups over a text,
 * reconnection callbacks, a saved-state registry front end, serialized async submission, and a
 * name=value entry list printed by toString for kind 6.
 */
package app.billing2

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class BillingHolder : v2.d_2, v7.c_2, g2.s1_2, w0.k0_2, yb.b_2 {

    // Selects which role this instance plays.
    val kind: Int
    /**
     * Its meaning depends on kind: the entry list for kind 6, the registry for kind 4, the mapper
     * for kind 13, the future tail for kind 16, the text for the boundary lookups.
     */
    var obj0: Any? = null
    var obj1: Any? = null

    /**
     * Arguments arrive in obj1, obj0 order, while the four-argument constructor below takes obj0,
     * obj1, so picking the wrong overload swaps the slots.
     */
    constructor(kind: Int, obj1: Any?, obj0: Any?) {
        this.kind = kind
        this.obj1 = obj1
        this.obj0 = obj0
    }

    constructor(kind: Int, obj0: Any?, obj1: Any?, z: Boolean) {
        this.kind = kind
        this.obj0 = obj0
        this.obj1 = obj1
    }

    /**
     * The owner is read only for its class's simple name in toString; obj0 collects the strings
     * added by addEntry.
     */
    constructor(owner: Any?) {
        kind = 6
        obj1 = owner
        obj0 = ArrayList<String?>()
    }

    /**
     * obj1 starts null and is filled lazily by runOnNextRecreation.
     */
    constructor(registry: t5.a_2) {
        kind = 4
        obj0 = registry
    }

    constructor(source: va.a_2, first: xb.a_2, second: xb.b_2) {
        kind = 18
        // The delegate combines both arguments with a fresh kind-17 holder, whose slots are built
        // by the kind constructor.
        val delegate = b2.d_2(first, second, BillingHolder(17))
        obj0 = source
        obj1 = delegate
    }

    /**
     * obj1 is the count map that a clears and refills on each call.
     */
    constructor(mapper: w.u_2) {
        kind = 13
        obj0 = mapper
        obj1 = i.g0_2()
    }

    /**
     * Kind 9 leaves both slots null, and any kind not listed gets two empty LinkedHashMaps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                obj0 = ArrayList<Any?>()
                // Unset weights read NaN rather than 0 until addWithWeight writes them.
                val weights = FloatArray(5)
                for (index in 0 until 5) {
                    weights[index] = Float.NaN
                }
                obj1 = weights
            }
            7 -> {
                val instance = q8.e_2.d
                obj0 = SparseIntArray()
                obj1 = instance
            }
            8 -> {
                obj0 = i.p0_2()
                obj1 = i.p0_2()
            }
            9 -> {
            }
            15 -> {
                obj0 = fb.e_2(7)
                obj1 = i.u_2(16)
            }
            16 -> {
                // obj0 is the tail future that submitAsync chains each new task onto.
                obj0 = AtomicReference(x9.o0_2.b)
                obj1 = KindHolder(14)
            }
            17 -> {
                obj0 = na.c0_2(u2.h_2())
                obj1 = na.c0_2(tb.a_2())
            }
            else -> {
                obj0 = LinkedHashMap<Any?, Any?>()
                obj1 = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    // Counts each element's key; an element whose key was already seen seven times is removed.
    override fun a(set: g2.r1_2) {
        // The counts are cleared first, so tallies never carry over between calls.
        val counts = obj1 as i.g0_2
        counts.a()
        val scatter = set.b as i.m0
        val elements = scatter.b
        val links = scatter.c
        var index = scatter.e
        while (index != Int.MAX_VALUE) {
            // The next index comes from bits 31 to 61 of the link word and is read before the
            // element may be removed; Int.MAX_VALUE ends the walk.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (obj0 as w.u_2).b(element)
            val slot = counts.d(key)
            var count = if (slot >= 0) counts.c[slot] else 0
            // With nine elements sharing a key, the first seven raise the count to 7 and stay, and
            // the eighth and ninth are removed.
            if (count == 7) {
                set.remove(element)
            } else {
                count++
                counts.g(count, key)
            }
            index = next
        }
    }

    override fun b(integer: Int?): List<*> {
        val list = (obj0 as w0.k0_2).b(null)
        val state = obj1 as v0.k_2
        val v = state.v
        // A negative v returns the delegate's list unchanged; otherwise the list is combined with
        // an item built from state, v and integer.
        if (v < 0) {
            return list
        }
        return jc.m_2.E0(qa.a2_2.j(state, integer, v, state.E(state.b, v)), list)
    }

    // The boundary lookups below skip boundaries that sit next to whitespace.
    override fun c(offset: Int): Int {
        // The lookup is repeated from each result until the character at the result is not
        // whitespace; -1 from the lookup is passed through.
        var result = offset
        do {
            result = (obj1 as com.google.android.gms.internal.play_billing.r1_2).j(result)
            if (result == -1) {
                return -1
            }
        } while (Character.isWhitespace((obj0 as CharSequence)[result]))
        return result
    }

    override fun d(offset: Int): Int {
        var result = offset
        do {
            result = (obj1 as com.google.android.gms.internal.play_billing.r1_2).i(result)
            if (result == -1) {
                return -1
            }
        } while (Character.isWhitespace((obj0 as CharSequence)[result - 1]))
        return result
    }

    override fun e(): Boolean = (obj0 as w0.k0_2).e()

    override fun f(result: v7.e_2) {
        // A failure while completing is logged and swallowed, so the client notification below
        // still runs.
        com.google.android.gms.internal.play_billing.s_2.g("BillingClient", "Reconnection finished with result: " + result.a)
        try {
            (obj0 as com.google.android.gms.internal.play_billing.f4_2).a(result)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.s_2.i("BillingClient", "Exception setting completer.", e)
        }
        val client = obj1 as v7.b_2
        if (client.B != null) {
            val task = com.google.android.gms.internal.play_billing.v0_2(17, this, result)
            // Off the main thread, the task is posted to client.e instead of running inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                client.e.post(task)
            }
        }
    }

    override fun g(o: Any?, o1: Any?): Boolean {
        val mapper = obj0 as w.u_2
        // Two elements are equal when the mapper gives equal keys, compared with ==, so two null
        // keys also match.
        return mapper.b(o) == mapper.b(o1)
    }

    override fun h() {
        // The completer is completed with the constant v7.w_2.h in place of a result.
        com.google.android.gms.internal.play_billing.s_2.g("BillingClient", "Reconnection attempt failed.")
        try {
            (obj0 as com.google.android.gms.internal.play_billing.f4_2).a(v7.w_2.h)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.s_2.i("BillingClient", "Exception setting completer.", e)
        }
        val client = obj1 as v7.b_2
        if (client.B != null) {
            val task = com.google.android.gms.common.api.internal.t_2(this, 15)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run()
            } else {
                client.e.post(task)
            }
        }
    }

    override fun i(offset: Int): Int {
        val text = obj0 as CharSequence
        var result = offset
        do {
            result = (obj1 as com.google.android.gms.internal.play_billing.r1_2).i(result)
            // The text length also counts as not found, since indexing at it would be out of
            // range.
            if (result == -1 || result == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[result]))
        return result
    }

    override fun j(offset: Int): Int {
        var result = offset
        do {
            result = (obj1 as com.google.android.gms.internal.play_billing.r1_2).j(result)
            // A result of 0 counts as not found, since result - 1 would be -1.
            if (result == -1 || result == 0) {
                return -1
            }
        } while (Character.isWhitespace((obj0 as CharSequence)[result - 1]))
        return result
    }

    fun addEntry(value: Any?, name: String) {
        val text = value.toString()
        // The builder is sized exactly for name, '=', and text; a null value is written as "null".
        val entry = i.i0_2.t(StringBuilder(name.length + 1 + text.length), name, "=", text)
        (obj0 as ArrayList<Any?>).add(entry)
    }

    fun addWithWeight(key: p0.k2?, weight: Float) {
        val keys = obj0 as ArrayList<Any?>
        keys.add(key)
        if ((obj1 as FloatArray).size < keys.size) {
            // Growth gives room for two more: a sixth key with capacity 5 makes the array size 8,
            // and copyOf pads the new slots with 0f, not NaN.
            obj1 = (obj1 as FloatArray).copyOf(keys.size + 2)
        }
        (obj1 as FloatArray)[keys.size - 1] = weight
    }

    fun consumeRestoredStateForKey(key: String): Bundle? {
        val registry = obj0 as t5.a_2
        // Restored state can be consumed only after the registry's g flag is set.
        if (!registry.g) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        val state = registry.f
        if (state == null) {
            return null
        }
        val bundle: Bundle? = if (state.containsKey(key)) qa.a2_2.L(key, state) else null
        // The key is removed even when absent, and the map is dropped once empty, so later calls
        // return null.
        state.remove(key)
        if (state.isEmpty) {
            registry.f = null
        }
        return bundle
    }

    fun createMarker() {
        val name = obj0 as String
        try {
            val store = obj1 as ta.e_2
            File(store.c as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, e)
        }
    }

    fun getSavedStateProvider(key: String?): r5.d_2? {
        val registry = obj0 as t5.a_2
        // The scan runs under registry.c, the same lock registerSavedStateProvider takes, and
        // treats a null provider as absent.
        synchronized(registry.c) {
            for (entry in registry.d.entries) {
                val entryKey = entry.key
                val provider = entry.value
                if (entryKey == key && provider != null) {
                    return provider
                }
            }
            return null
        }
    }

    fun registerSavedStateProvider(key: String?, provider: r5.d_2) {
        val registry = obj0 as t5.a_2
        synchronized(registry.c) {
            // A duplicate key throws rather than replacing the existing provider.
            if (registry.d.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.d.put(key, provider)
        }
    }

    fun runOnNextRecreation() {
        if (!(obj0 as t5.a_2).h) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val current = obj1 as r5.a_2?
        obj1 = current ?: r5.a_2(this)
        try {
            // The no-argument constructor is checked by reflection before the class name is
            // recorded, so a class lacking one is never queued.
            androidx.lifecycle.l_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + androidx.lifecycle.l_2::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated",
                e
            )
        }
        val recreator = obj1 as r5.a_2?
        if (recreator != null) {
            val name = androidx.lifecycle.l_2::class.java.name
            recreator.a.add(name)
        }
    }

    fun submitAsync(callable: x9.y_2?, executor: Executor): ListenableFuture<*> {
        val taskExecutor = x9.f0_2(x9.e0_2.NOT_RUN)
        taskExecutor.b = executor
        taskExecutor.a = this
        val task = na.c0_2(14, taskExecutor, callable)
        val newFuture = x9.x0_2()
        // Swapping in newFuture makes the next call chain onto this one, so the tasks run one
        // after another.
        val oldFuture = (obj0 as AtomicReference<ListenableFuture<*>>).getAndSet(newFuture)
        val trustedTask = x9.z0_2()
        trustedTask.w = x9.y0_2(trustedTask, task)
        // The task starts only when the previous future completes, and then runs on taskExecutor.
        oldFuture.addListener(trustedTask, taskExecutor)
        val outputFuture: ListenableFuture<*> = x9.l0_2.e(trustedTask)
        val listener = a0.u_2(trustedTask, newFuture, oldFuture, outputFuture, taskExecutor, 2)
        val directExecutor = x9.d0_2.INSTANCE
        // The same listener is attached to the output future and to the task, both on the direct
        // executor.
        outputFuture.addListener(listener, directExecutor)
        trustedTask.a(listener, directExecutor)
        return outputFuture
    }

    fun checkFirstValue(key: s0.q0_2?) {
        // Returns normally only when the key is absent or its value holds no items; a non-empty
        // value throws NullPointerException when its first item is null, otherwise
        // ClassCastException.
        val value = (obj1 as i.p0_2).g(key)
        if (value != null) {
            if (value !is i.l0_2) {
                throw ClassCastException()
            }
            val items = value.a
            if (value.b > 0) {
                if (items[0] == null) {
                    throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                }
                throw ClassCastException()
            }
        }
    }

    override fun toString(): String {
        // For kind 6 an owner of class Owner with entries a=1 and b=2 prints as "Owner{a=1, b=2}",
        // while other kinds use the default Object form.
        when (kind) {
            6 -> {
                val builder = StringBuilder(100)
                builder.append(obj1!!.javaClass.simpleName)
                builder.append('{')
                val entries = obj0 as ArrayList<*>
                val size = entries.size
                for (index in 0 until size) {
                    builder.append(entries[index] as String?)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }
}
