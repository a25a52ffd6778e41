@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import app.lazylayout.ItemStateHolder
import app.account2.StateHolder
import app.saveable.StateRegistry
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy

/**
 * The library kinds of SwitchAction, split off from it: 12 builds foundation's internal
 * LazySaveableStateHolder (ItemStateHolder) over a saveable registry, and the else branch builds
 * kotlinx.serialization.json's alternate-names map through the internal namingStrategy. No served
 * library exposes them, so this file stays out of the build. The app's kinds stand in
 * SwitchAction.kt.
 */
class SwitchActionInternals(val id: Int, val target: Any?, val arg: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
        when (id) {
            12 -> {
                val from = target as StateRegistry
                val to = arg as StateHolder
                // The new holder starts with an empty map.
                return ItemStateHolder(from, emptyMap(), to)
            }
            else -> {
                // Maps every alternate JSON name of the descriptor's elements to the element index.
                val context = target as SerialDescriptor
                val builder = arg as Json
                val destination = kotlin.collections.LinkedHashMap<String, Int>()

                val strategy = context.namingStrategy(builder)
                val ignoreCase = context.kind == SerialKind.ENUM && builder.configuration.decodeEnumsCaseInsensitive
                fun insertName(name: String, index: Int) {
                    val elementKind = if (context.kind == SerialKind.ENUM) "enum value" else "property"
                    // The first claim of a name stores its index and returns from insertName. Any
                    // later claim of the same name reaches the throw.
                    val existingIndex = destination.getOrElse(name) {
                        destination.put(name, index)
                        return
                    }
                    val message = "The suggested name '$name' for $elementKind ${context.getElementName(index)} is already one of the names for $elementKind " +
                            "${context.getElementName(existingIndex)} in $context"
                    // This also fires when one annotation lists the same name twice, since the
                    // index is compared by name only.
                    throw SerializationException(message)
                }

                for (index in 0 until context.elementsCount) {
                    val annotations = context.getElementAnnotations(index)
                    // Elements with no JsonNames annotation, or more than one, add no alternate names.
                    val jsonAlternateNames = annotations.filterIsInstance<JsonNames>().singleOrNull()
                    if (jsonAlternateNames != null) {
                        for (name in jsonAlternateNames.names) {
                            insertName(if (ignoreCase) name.lowercase() else name, index)
                        }
                    }
                    val nameToPut = when {
                        ignoreCase -> context.getElementName(index).lowercase()
                        strategy != null -> strategy.serialNameForJson(context, index, context.getElementName(index))
                        else -> null
                    }
                    nameToPut?.let { insertName(it, index) }
                }
                // The map preserves insertion order: element index first, then the annotation's
                // name order.
                return if (destination.isEmpty()) emptyMap<String, Int>() else destination
            }
        }
        return Unit
    }
}
