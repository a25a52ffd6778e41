package app.ui5

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

/**
 * The library kinds of CallbackFactory, split off from it: 24 builds kotlinx.serialization's
 * JsonElement descriptor through its internal `defer` (xd.l_2) over the internal element
 * serializers, and 25 prints a JsonObject entry through the internal printQuoted (yd.p_2); the
 * constructor takes foundation's internal LazyListMeasureResult (v.k_2). No served library exposes
 * them, so this file stays out of the build. The app's kinds stand in CallbackFactory.kt.
 */
class CallbackFactoryInternals(private val kind: Int) : (Any?) -> Any? {

    /**
     * Both arguments are ignored, and this always builds kind 23, which just returns Unit.
     */
    constructor(ignored: Int, k: v.k_2) : this(23)

    override fun invoke(o: Any?): Any? = when (kind) {
        24 -> { val l=o as ClassSerialDescriptorBuilder
            l.element("JsonPrimitive", xd.l_2(DefaultValueLambda(25)))
            l.element("JsonNull", xd.l_2(DefaultValueLambda(26)))
            l.element("JsonLiteral", xd.l_2(DefaultValueLambda(27)))
            l.element("JsonObject", xd.l_2(DefaultValueLambda(28)))
            l.element("JsonArray", xd.l_2(DefaultValueLambda(29)))
            Unit
        }
        25 -> { val l=o as Map.Entry<String, JsonElement>
            val entry = l.key to l.value
            val builder = StringBuilder()
            yd.p_2.a(entry.first, builder)
            builder.append(':').append(entry.second).toString() }
        else -> Unit
    }
}
