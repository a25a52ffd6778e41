/*
 * Exposes the id property of NotebookNote as a shared property reference with a JVM getter
 * signature, read by casting the receiver.
 */
package app.ui5

import app.model.NotebookNote
import kotlin.jvm.internal.PropertyReference1Impl

class IdPropertyRef(
    owner: Class<*>,
    name: String,
    signature: String
) : PropertyReference1Impl(owner, name, signature, 0) {

    companion object {
        @JvmField
        val idProperty = IdPropertyRef(NotebookNote::class.java, "id", "getId()Ljava/lang/String;")
    }

    /**
     * A receiver that is not a NotebookNote throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        val note = receiver as NotebookNote
        return note.id
    }
}
