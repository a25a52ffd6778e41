/*
 * Runs one of five click actions, chosen by variant: saving a note, toggling or loading an audio
 * clip, submitting a survey, picking a catalog option, or saving attendance records. Every
 * constructor stores its arguments in the same five fields, and invoke casts them back by variant,
 * so what a field holds depends on which constructor built the object. The typed constructors fix
 * variant at 3, 1 or 0. Variant 2 and the attendance body are reached only through the general
 * constructor.
 */
package app.ui5

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.model.ContentAudio
import app.model.FormationSurvey
import app.model.OptionCatalog
import app.model.TelradorStudent
import app.model.TelradorAttendance

class EditorActionLambda : () -> Unit {
    // Selects which of the merged action bodies runs.
    @JvmField val variant: Int
    @JvmField val target: Any?
    @JvmField val argument: Any?
    @JvmField val firstState: MutableState<*>
    @JvmField val secondState: MutableState<*>
    @JvmField val extra: Any?

    constructor(
        function: Function<*>,
        argument: Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extraState: MutableState<*>,
        variant: Int
    ) {
        this.variant = variant
        target = function
        this.argument = argument
        this.firstState = firstState
        this.secondState = secondState
        extra = extraState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            // Passes "note", the title, at most the first 500 characters of the text, "yellow" and
            // firstState's value to target, then sets secondState to false. A 700-character text
            // arrives as its first 500 characters.
            0 -> {
                (target as Function5<String, String, String, String, String?, *>)
                    .invoke("note", argument as String, (extra as String).take(500), "yellow",
                        firstState.value as String?)
                (secondState as MutableState<Any?>).value = false
            }
            1 -> {
                val audio = target as ContentAudio
                val playing = argument as MutableState<Boolean>
                val preparing = extra as MutableState<Any?>
                val playerState = firstState as MutableState<Any?>
                val current = playerState.value as MediaPlayer?
                val currentAudioId = secondState as MutableState<Any?>
                // Toggles the clip that is already loaded, otherwise prepares a new player for it.
                if (currentAudioId.value as String? == audio.id && current != null) {
                    // An exception from isPlaying counts as not playing.
                    if (runCatching { current.isPlaying }.getOrDefault(false)) {
                        current.pause()
                        ReaderComposables.setBooleanState(playing, false)
                    } else if (preparing.value != true) {
                        current.start()
                        ReaderComposables.setBooleanState(playing, true)
                    }
                } else {
                    // The previous player is released before a new one replaces it in playerState.
                    // Any exception from release is swallowed.
                    if (current != null) {
                        runCatching { current.release() }
                    }
                    // A later click on this clip takes the toggle branch, where the preparing flag
                    // set here blocks start until it is cleared.
                    currentAudioId.value = audio.id
                    ReaderComposables.setBooleanState(playing, false)
                    preparing.value = true
                    val player = MediaPlayer()
                    player.setDataSource(audio.url)
                    player.setOnPreparedListener(PlaybackPreparer(preparing, playing))
                    player.setOnCompletionListener(PlaybackCompletionListener(playing))
                    player.setOnErrorListener(PlaybackErrorListener(preparing, playing))
                    // prepareAsync returns at once, so playerState holds a player that is still
                    // preparing.
                    player.prepareAsync()
                    playerState.value = player
                }
            }
            2 -> {
                val onSubmit = target as Function4<String?, String?, String?, List<String>, *>
                val survey = argument as FormationSurvey
                val tagsState = extra as MutableState<*>
                val id = survey.id
                val first = firstState.value as String?
                val second = secondState.value as String?
                val lines = (tagsState.value as String).lines() as Iterable<String>
                val tags = lines.map { it.trim() }.filter { it.isNotBlank() }
                onSubmit.invoke(id, first, second, tags)
            }
            3 -> {
                val selected = argument as String
                val catalog = target as OptionCatalog
                val expanded = extra as MutableState<Any?>
                (firstState as MutableState<Any?>).value = selected
                // Takes the first option whose value equals selected. With no match the label
                // becomes the empty string.
                val match = catalog.options.firstOrNull { it.value == selected }
                (secondState as MutableState<Any?>).value = match?.label ?: ""
                expanded.value = false
            }
            else -> {
                // Any variant other than 0 to 3 runs this body. It builds one attendance record
                // per student.
                val onSave = target as Function3<String?, String, List<TelradorAttendance>, *>
                val students = argument as ArrayList<*>
                val statuses = extra as MutableState<*>
                val month = firstState.value as String?
                val year = secondState.value as String
                val records = students.map {
                    val student = it as TelradorStudent
                    // A null month becomes the empty string in each record, while onSave still
                    // receives the raw month, null included.
                    val recordMonth = firstState.value as String? ?: ""
                    val recordYear = secondState.value as String
                    val regNo = student.externalPersonId
                    // Status is looked up by externalPersonId. A student missing from the map, or
                    // mapped to null, gets "unmarked".
                    val status = (statuses.value as Map<*, *>)[student.externalPersonId] as String? ?: "unmarked"
                    TelradorAttendance("", recordMonth, recordYear, regNo, status, "")
                }
                onSave.invoke(month, year, records)
            }
        }
    }

    constructor(
        selected: String,
        catalog: OptionCatalog,
        selectedState: MutableState<*>,
        labelState: MutableState<*>,
        expandedState: MutableState<*>
    ) {
        variant = 3
        argument = selected
        target = catalog
        firstState = selectedState
        secondState = labelState
        extra = expandedState
    }

    /**
     * argument holds the playing flag and extra holds the preparing flag.
     */
    constructor(
        audio: ContentAudio,
        playerState: MutableState<*>,
        currentAudioIdState: MutableState<*>,
        playingState: MutableState<*>,
        preparingState: MutableState<*>
    ) {
        variant = 1
        target = audio
        firstState = playerState
        secondState = currentAudioIdState
        argument = playingState
        extra = preparingState
    }

    /**
     * Here extra holds the note text itself rather than a state.
     */
    constructor(
        onSave: Function5<String, String, String, String, String?, *>,
        title: String,
        text: String,
        colorState: MutableState<*>,
        visibleState: MutableState<*>
    ) {
        variant = 0
        target = onSave
        argument = title
        extra = text
        firstState = colorState
        secondState = visibleState
    }
}
