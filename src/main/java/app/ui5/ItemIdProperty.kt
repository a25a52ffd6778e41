package app.ui5

import app.model.SharedDocument

/** Reads the `id` property of a [SharedDocument]. */
object ItemIdProperty {
    /**
     * Throws ClassCastException when the argument is null or is not a SharedDocument.
     */
    fun get(`$this`: Any?): String =
        (`$this` as SharedDocument).id
}
