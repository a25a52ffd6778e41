/*
 * Supplies a value picked by kind on each call to invoke, for use as a lazy initializer or default
 * supplier. Some kinds return shared objects or constants, such as null, Unit, true or the default
 * objects. Others build a fresh instance on every call, so a caller that needs one instance must
 * keep the first result.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import app.bridge.NoOpHandler
import app.bridge.ReflectiveHandler
import app.factory.InitializerBuilder
import app.foundation.DefaultIndication
import app.foundation.ScrollConfig
import app.foundation.ScrollPosition
import app.material.PrimaryDefaults
import app.material.SecondaryDefaults
import app.material.TertiaryDefaults
import app.provider.DefaultProvider
import app.random.RandomHolder
import app.saveable.SaveableHolder
import app.scheduling.IoScheduler
import app.state.Counter
import app.text.TextDefaults
import app.text.VersionCounter
import app.ui2.ColorValues
import app.ui2.SolidBrush
import app.viewmodel.AppViewModel
import java.util.UUID

class ValueFactory(val kind: Int) : Function0<Any?> {
    /**
     * The first argument is ignored; only kind is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(_dispatcher: Any?, kind: Int) : this(kind)

    override fun invoke(): Any? = when (kind) {
        0 -> SolidBrush(ColorValues.fromArgb(0x4DFFEB3B))
        1 -> null
        // All three fields must resolve before the handler is built. Only NoSuchFieldException
        // switches to NoOpHandler, and other reflection errors propagate.
        2 -> try {
            // Hidden InputMethodManager fields; falls back to a no-op handler when they are missing.
            val servedViewField = InputMethodManager::class.java
                .getDeclaredField("mServedView").apply { this.isAccessible = true }
            val nextServedViewField = InputMethodManager::class.java
                .getDeclaredField("mNextServedView").apply { this.isAccessible = true }
            val mHField = InputMethodManager::class.java
                .getDeclaredField("mH").apply { this.isAccessible = true }
            ReflectiveHandler(mHField, servedViewField, nextServedViewField)
        } catch (_: NoSuchFieldException) {
            NoOpHandler
        }
        // Each call yields a new random UUID string.
        3 -> UUID.randomUUID().toString()
        4 -> null
        5 -> null
        6 -> DefaultProvider
        // nextInt(2147418112) yields 0..2147418111, so adding 65536 gives 65536..2147483647, which
        // never overflows Int.
        7 -> RandomHolder.shared.javaRandom().nextInt(2147418112) + 65536
        8 -> SaveableHolder(mutableMapOf<Any?, Any?>())
        9 -> null
        10 -> androidx.lifecycle.x0_2()
        11 -> {
            // The only registration is AppViewModel, whose factory is CommonLambda kind 26.
            val builder = InitializerBuilder(3)
            val factory = CommonLambda(26)
            builder.add(AppViewModel::class, factory)
            builder.build()
        }
        12 -> Counter(0)
        13 -> null
        14 -> null
        15 -> null
        16 -> IoScheduler.instance
        17 -> VersionCounter(1L)
        18 -> null
        19 -> TextDefaults
        20 -> Unit
        21 -> true
        22 -> DefaultIndication
        23 -> ScrollConfig()
        24 -> ScrollPosition(0)
        25 -> Unit
        26 -> true
        27 -> PrimaryDefaults
        // Kind 28 and every kind not matched above, negatives included, take the last two
        // branches; any unmatched kind returns TertiaryDefaults.
        28 -> SecondaryDefaults
        else -> TertiaryDefaults
    }
}
