/*
 * Turns a SerialDescriptorBuilder's parallel lists into a fixed descriptor. The init block copies
 * element names, descriptors, annotations and optionality into arrays indexed by element position,
 * and maps each name back to its index. Type-parameter descriptors serve only equality and
 * hashing, and the hash is computed on first use and then reused. Equality checks the serial name,
 * the type parameters and each element's descriptor name and kind, but not element names,
 * annotations or optionality.
 */
package app.serial

import descriptors.DescriptorArrays
import descriptors.ElementNameProvider
import kinds.ChevronIcons

@PublishedApi
internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: ChevronIcons,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor, ElementNameProvider {
    override val isNullable: Boolean get() = false

    override val isInline: Boolean get() = false

    override val annotations: List<Annotation> get() = emptyList()
    override val elementNameSet: HashSet<String>
    private val elementNames: Array<String>
    private val elementDescriptors: Array<SerialDescriptor>
    private val elementAnnotations: Array<List<Annotation>>
    private val elementOptional: BooleanArray

    /**
     * The index must lie in 0 until the builder's element count. The arrays are not checked
     * against elementsCount, so an index outside that range throws ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    private val elementIndices: Map<String, Int>
    private val typeParameterDescriptors: Array<SerialDescriptor>

    private val hashCodeLazy: Lazy<Int>

    init {
        elementNameSet = builder.elementNames.toHashSet()
        elementNames = builder.elementNames.toTypedArray()

        elementDescriptors = DescriptorArrays.compact(builder.elementDescriptors)
        elementAnnotations = builder.elementAnnotations.toTypedArray()
        elementOptional = builder.elementOptionality.toBooleanArray()

        // Names are unique because the builder rejects repeats, so no entry overwrites another;
        // names id and title give id to 0 and title to 1.
        elementIndices =
            this.elementNames.withIndex().map { it.value to it.index }.toMap()
        typeParameterDescriptors = DescriptorArrays.compact(typeParameters)
        hashCodeLazy = lazy { hashCodeImpl(typeParameterDescriptors) }
    }


    // -3 is returned for a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!(other as GeneratedSerialDescriptor).typeParameterDescriptors.contentEquals(
                typeParameterDescriptors
            )
        ) return false

        val tmpSize = elementsCount
        if (tmpSize != other.elementsCount) return false
        repeat(tmpSize) {
            if (elementDescriptors[it].serialName != other.getElementDescriptor(it).serialName) return false
            if (elementDescriptors[it].kind != other.getElementDescriptor(it).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Lists each element as its name, a colon, then its descriptor's serial name; a descriptor
     * Point with elements x and y whose descriptors are named Int prints Point(x: Int, y: Int).
     */
    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", "$serialName(", ")") { getElementName(it) + ": " + getElementDescriptor(it).serialName }
}
