/*
 * Turns one incoming value into a single call of prefSaver, taking everything else from a shared
 * NativeUiState. With kind 0 the value is a preference string, saved with the user's name, bio and
 * avatar URL. With any other kind the value is a ChurchProfile, flattened into titled, labeled
 * text and saved under "church_profile". The four slots of prefSaver therefore hold different
 * things depending on kind, and invoke always returns Unit.
 */
package app.ui5

import app.model.ChurchProfile
import app.model.NativeUiState

class ProfileShareAction(
    private val prefSaver: (String, String?, String?, String) -> Unit,
    private val uiState: NativeUiState,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val currentUiState = uiState
        val savePrefs = prefSaver
        when (kind) {
            0 -> {
                // Kind 0 must receive a String; the cast throws otherwise.
                val preference = value as String
                val preferredName = currentUiState.displayName
                // A blank display name falls back to the user name.
                savePrefs(
                    if (preferredName.isBlank()) currentUiState.username else preferredName,
                    currentUiState.bio,
                    currentUiState.avatarUrl,
                    preference
                )
            }
            else -> {
                // Every kind other than 0 must receive a ChurchProfile, or this cast fails.
                val p = value as ChurchProfile
                val profileId = p.churchId

                // This localized title goes in the third slot of prefSaver, where kind 0 puts the
                // avatar URL.
                val savePrefs2 = CardScreens.localizedTitle(currentUiState.locale)
                val locale = currentUiState.locale

                val mapLabel = CardScreens.localizedLabel("composition", locale)
                val mapValue = p.composition
                val mapPairs = Pair(mapLabel, mapValue)
                val mapLabel2 = CardScreens.localizedLabel("target_people", locale)
                val mapValue2 = p.targetPeople

                val pair6 = Pair(mapLabel2, mapValue2)
                val mapLabel3 = CardScreens.localizedLabel("introduction", locale)
                val mapValue3 = p.introduction
                val s1 = Pair(mapLabel3, mapValue3)
                val mapLabel4 = CardScreens.localizedLabel("theology", locale)
                val mapValue4 = p.theology
                val pair7 = Pair(mapLabel4, mapValue4)
                val mapLabel5 = CardScreens.localizedLabel("goals", locale)
                val mapValue5 = p.goals
                val mapPairs5 = Pair(mapLabel5, mapValue5)
                val mapLabel6 = CardScreens.localizedLabel("initiatives", locale)
                val mapValue6 = p.initiatives
                val pair5 = Pair(mapLabel6, mapValue6)
                val mapLabel7 = CardScreens.localizedLabel("donation_scale", locale)
                val mapValue7 = p.donationScale
                val pair4 = Pair(mapLabel7, mapValue7)
                val mapLabel8 = CardScreens.localizedLabel("donation_sources", locale)
                val mapValue8 = p.donationSources
                val mapPairs2 = Pair(mapLabel8, mapValue8)
                // The order of this list fixes the order of the sections in the saved text.
                val listOfPairs = listOf(
                    mapPairs, pair6, s1, pair7, mapPairs5, pair5, pair4, mapPairs2
                )

                // Only sections with text are shared.
                val mapLabel9 = ArrayList<Pair<String, String>>()
                for (section in listOfPairs) {
                    if (!section.second.isBlank()) {
                        mapLabel9.add(section)
                    }
                }

                // Each section becomes its label, a newline and its text, and sections are
                // separated by a blank line. For example, goals "Grow" and initiatives "Feed" give
                // "<goals label>\nGrow\n\n<initiatives label>\nFeed". The result is then cut to
                // 12000 characters.
                savePrefs(
                    "church_profile", profileId, savePrefs2,
                    mapLabel9.joinToString("\n\n") { (label, text) -> "$label\n$text" }.take(12000)
                )
            }
        }
        return Unit
    }
}
