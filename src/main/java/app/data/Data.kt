package app.data

import app.executor.Preconditions
import java.util.Arrays
import java.util.Objects

/**
 * A map of key-value pairs that is compared and hashed by content, array values included.
 */
public class Data {
    private val values: HashMap<String, Any?>

    /** Copies the values of [other]. */
    public constructor(other: Data) {
        values = HashMap(other.values)
    }

    /**
     * Copies into a new HashMap, so later changes to the caller's map do not reach this Data and
     * insertion order is not kept.
     */
    public constructor(values: LinkedHashMap<String, Any?>) {
        this.values = HashMap(values)
    }

    public companion object {
        /** An empty [Data]. */
        @JvmField
        public val EMPTY: Data = Data(LinkedHashMap<String, Any?>()).also { Preconditions.validate(it) }
    }

    /** Get a [String] value, or null. */
    public fun getString(key: String): String? = values[key] as? String

    /** Checks if a value for the given key exists and is a String. */
    public fun hasString(key: String): Boolean = values[key] is String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val data = other as Data

        val thisKeys = values.keys
        val thisData = values
        val otherData = data.values

        // Equal key sets let the loop read otherData[key] knowing a null there is a stored null,
        // not a missing key.
        if (thisKeys != otherData.keys) {
            return false
        }

        for (key in thisKeys) {
            val first = thisData[key]
            val second = otherData[key]
            // The same reference, including both null, matches; past this, a single null is a
            // mismatch.
            if (first === second) continue
            if (first == null || second == null) return false
            // Arrays are compared element by element. An array against a non-array falls to
            // equals, which compares arrays by identity.
            if (first is Array<*> && second is Array<*>) {
                if (!first.contentDeepEquals(second)) return false
            } else {
                if (first != second) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        for (entry in values.entries) {
            val hash =
                if (entry.value is Array<*>) {
                    // Array values are hashed by their contents.
                    Objects.hashCode(entry.key) xor Arrays.deepHashCode(entry.value as Array<Any?>)
                } else {
                    entry.hashCode()
                }
            // Summing keeps the hash independent of iteration order, as equals is. Array entries
            // hash by content, so equal arrays give equal hashes.
            result += hash
        }
        result *= 31
        return result
    }

    override fun toString(): String = "Data {${values.entries.joinToString { (key, value) ->
        if (value is Array<*>) {
            val valueAsList = value.asList()
            "$key : ${if (!valueAsList.isNullOrEmpty()) valueAsList.joinToString { item -> "\'$item\'" } else "[]"}"
        } else {
            "$key : \'$value\'"
        }
    }}}"
}
