/*
 * Turns a chosen or typed scripture reference into a (book, chapter) submission, then switches the
 * content type to BIBLE.
 */
package app.ui5

import app.model.ContentType

class ScriptureSelectionHandler(
    val onSubmit: (bookId: String, chapter: String) -> Unit,
    val onSelect: (ContentType) -> Unit,
    val variant: Int,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val s = o as String
        when( variant){

            0 -> {
                onSubmit(s, "1")
                onSelect(ContentType.BIBLE)
            }
            else ->
            {
                // "<book> <chapter>[:<verse>]"; a blank book falls back to "john", a blank chapter to "1"
                val input = s.trim()
                // limit = 2 splits only at the first whitespace run. For example, " Romans 8:28 "
                // gives "Romans" and "8", and empty input gives "john" and "1".
                val parts = input.split(Regex("\\s+"), limit = 2)
                val book = parts.firstOrNull().orEmpty().ifBlank { "john" }
                val chapter = parts
                    .getOrNull(1)
                    .orEmpty()
                    .substringBefore(":")
                    .ifBlank { "1" }
                onSubmit(book, chapter)
                onSelect(ContentType.BIBLE)
            }
        }
        return Unit
    }
}
