package app.ui

import app.ui.v2_2

/**
 * Linked history of edited text values; a value whose text equals the newest entry's
 * replaces that entry instead of adding a new one.
 */
class HistoryTracker {
    var top: v2_2? = null
    var pending: v2_2? = null
    var totalLength: Int = 0
    var lastTimestamp: Long? = null
    var dirty: Boolean = false

    fun recordEntry(c: y2.y_2) {
        // dirty is cleared on every call, even when the value is ignored.
        dirty = false
        
        // A value equal to the newest entry changes nothing.
        if (c == top?.c) return
        
        // With no entry yet the text is compared with null and never matches, so the first value
        // is always pushed.
        if (c.a.b == (top?.c as y2.y_2?)?.a?.b) {
             // Coalesce ranges: same underlying text, different cursor location.
            top?.c = c
        } else {
             // Text changed. Push to undo stack.
             top = v2_2(0, top, c)
             pending = null
             totalLength += c.a.b.length
             
             // Prune the oldest entry once the stored text is too long
             if (totalLength > 100_000) {
                 // Walks to the next-to-last node and unlinks the last, dropping one oldest entry;
                 // a lone entry is kept.
                 var curr = top
                 while ((curr?.b_3 as v2_2?)?.b_3 != null) { curr = curr?.b_3 as v2_2? }
                 curr?.b_3 = null
             }
        }
    }
}
