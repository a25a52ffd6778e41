/*
 * Collects a descriptor's elements in order into parallel lists that GeneratedSerialDescriptor
 * reads by position. A repeated name throws before any list changes, so all the lists keep the
 * same length.
 */
package app.serial

@PublishedApi
internal class SerialDescriptorBuilder(
    @JvmField val serialName: String
) {
    @JvmField val elementNames: ArrayList<String> = ArrayList()
    @JvmField val elementNameSet: HashSet<String> = HashSet()
    @JvmField val elementDescriptors: ArrayList<SerialDescriptor> = ArrayList()
    @JvmField val elementAnnotations: ArrayList<List<Annotation>> = ArrayList()
    @JvmField val elementOptionality: ArrayList<Boolean> = ArrayList()

    fun addElement(elementName: String, descriptor: SerialDescriptor) {
        if (!elementNameSet.add(elementName))
            throw IllegalArgumentException("Element with name '$elementName' is already registered in $serialName")
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        // Every element starts with no annotations and as required.
        elementAnnotations.add(emptyList())
        elementOptionality.add(false)
    }
}
