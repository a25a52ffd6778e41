package app.ui

import androidx.sqlite.SQLiteConnection

/**
 * One callback whose action is chosen by kind, with time as the value every branch uses. Each
 * branch casts input to the type its kind expects, so a mismatched pair fails with
 * ClassCastException. The library kinds 0 to 4 stand in DispatchLambdaInternals.kt, out of the
 * build, so every kind here runs the content cache delete (the app's own content_cache table).
 */
class DispatchLambda(val kind: Int, val time: Long) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            else -> {
                input as SQLiteConnection
                // Removes cache rows last updated strictly before time. A row whose updatedAt
                // equals time is kept.
                val _stmt = input.prepare("DELETE FROM content_cache WHERE updatedAt < ?")
                try {
                    _stmt.bindLong(1, time)
                    // A single step runs the delete, and no rows are returned.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        }
}
