package app.codec

import app.model.ChatMessage
import app.model.ContentLecture
import app.model.CountryDialingOption
import app.model.FileImportItem
import app.model.FormationQuestion
import app.model.FormationSurvey
import app.ui5.LearningTrack
import app.ui5.ScriptureVersionOption

/**
 * Key and format functions, selected by [caseIndex]. The library kinds 0 to 7 (ui-text's Savers
 * restore functions) stand in ValueMapperInternals.kt, out of the build.
 */
class ValueMapper(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each instance performs one fixed mapping chosen by caseIndex. Any index outside 8 to 28
        // falls through to the Pair join at the end.
        return when (caseIndex) {
            8 -> {
                o as Pair<*, *>; o.first
            }
            9 -> {
                o as Pair<*, *>; o.second
            }
            10 -> {
                // Builds a composite key such as "a-1-2". A dash inside a part makes the key
                // ambiguous.
                o as Triple<*, *, *>; "${o.first}-${o.second}-${o.third}"
            }
            11 -> {
                o as ContentLecture
                // Blank parts are dropped after trimming, so a lecture with both parts blank
                // yields an empty string.
                listOf(o.title.trim(), o.text.trim())
                    .filter { !it.isBlank() }
                    .joinToString("\n")
            }
            12 -> {
                o as MatchResult
                // Break long runs into 24-character chunks separated by zero-width spaces
                o.value.chunked(24).joinToString("\u200b")
            }
            13 -> {
                o as ChatMessage; o.id
            }
            14 -> {
                o as ChatMessage; o.id
            }
            15 -> {
                o as FormationSurvey; o.id
            }
            16 -> {
                o as FormationQuestion; o.id
            }
            17 -> {
                o as FormationQuestion; o.id
            }
            18 -> {
                // The "answer-" prefix keeps this key distinct from the bare question id used in
                // cases 16 and 17.
                o as FormationQuestion; "answer-${o.id}"
            }
            19 -> {
                "%02x".format(o as Byte)
            }
            20 -> {
                o as FileImportItem; o.id
            }
            21 -> {
                o as CountryDialingOption; o.regionCode
            }
            22 -> {
                o as LearningTrack; o.title
            }
            23 -> {
                // A blank label falls back to code, so the result is never the blank label itself.
                o as ScriptureVersionOption; if (o.label.isBlank()) o.code else o.label
            }
            24 -> {
                o as String
                "#$o"
            }
            25 -> {
                o as String
                o
            }
            26 -> {
                o as String
                o
            }
            27 -> {
                o as String
                o.trim()
            }
            28 -> {
                o as String;
                // Returns a Boolean predicate result, not a String.
                !o.isBlank()
            }
            else -> {
                // Both elements must be Strings, and a null element fails the cast.
                val (first, second) = o as Pair<*, *>
                (first as String) + "\n" + (second as String)
            }
        }
    }
}
