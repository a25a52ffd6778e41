/*
 * Dispatches on tag to one of many unrelated callbacks: delete commands built from a
 * TextSelectionState, a scroller position rebuilt from a list, a night-mode check, a filtered
 * PROCESS_TEXT activity query, context unwrapping, view-model factories, navigation destination
 * lookups, fade transitions and a state registry. Each branch first casts its argument to the type
 * it needs, so a wrong argument throws ClassCastException. The delete branches read the cursor
 * from the low 32 bits of the packed selection Long and return null when there is nothing to
 * delete.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Resources
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation.TransitionScope
import app.animation.fadeIn
import app.animation.fadeOut
import app.animationcore.tween
import app.codec.TextLayoutResult
import app.forum.Orientation
import app.navcompose.BackStackEntryIdViewModel
import app.navcompose.ComposeDestination
import app.navigation.NavBackStackEntry
import app.navigation.NavControllerViewModel
import app.navigation.NavDestination
import app.navigation.NavGraph
import app.navimpl.SavedStateViewModel
import app.navtree.hierarchyOf
import app.player.control.TextSelectionState
import app.saveable.SaveableStateRegistry
import app.savedstate.StateOwner
import editor.command.ChurchSelection
import app.ui.compose.DeleteSurroundingTextCommand

class CommonLambda(val tag: Int) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? = when (tag) {
        // Only checks the argument type and returns Unit; tag 2 does the same for ChurchSelection.
        0 -> run { o1 as TextLayoutResult; Unit }
        1 -> run { o1 as Long }
        2 -> run { o1 as ChurchSelection; Unit }
        3 -> run {
            o1 as TextSelectionState
            val text = o1.annotatedString.text
            // Keeps the low 32 bits of the packed selection; for selection 0x0000000500000007 this
            // gives 7.
            val end = (o1.selection and 0xffffffffL).toInt()
            // Start of the code point (or emoji) before the cursor, -1 if none
            val precedingBreak = if (end > 0) {
                val emoji = emojiProcessorOrNull()
                if (emoji == null) {
                    // Steps back one code point, so a surrogate pair counts as one; with "a"
                    // followed by a two-char emoji and end 3 the result is 1.
                    Character.offsetByCodePoints(text, end, -1)
                } else {
                    // Searches from the char just before the cursor; a negative start falls back
                    // to a single code point step.
                    val start = emoji.getEmojiStart(text, end - 1)
                    if (start < 0) Character.offsetByCodePoints(text, end, -1) else start
                }
            } else {
                -1
            }
            if (precedingBreak != -1) {
                // Deletes only before the cursor; with cursor 3 and break 1 that is 2 chars.
                DeleteSurroundingTextCommand((o1.selection and 0xffffffffL).toInt() - precedingBreak, 0)
            } else {
                null
            }
        }
        4 -> run {
            o1 as TextSelectionState
            val text = o1.annotatedString.text
            // A result of -1 means there is no break after the cursor, so no command is built.
            val followingBreak = findFollowingBreak((o1.selection and 0xffffffffL).toInt(), text)
            if (followingBreak != -1) {
                DeleteSurroundingTextCommand(0, followingBreak - (o1.selection and 0xffffffffL).toInt())
            } else {
                null
            }
        }
        // Tags 5 to 8 use the word or line boundary the same way: a null offset yields null,
        // otherwise the length is the distance between the cursor and that offset, before it for
        // previous word or line start, after it for next word or line end.
        5 -> run {
            o1 as TextSelectionState
            o1.previousWordOffset()?.let { DeleteSurroundingTextCommand((o1.selection and 0xffffffffL).toInt() - it, 0) }
        }
        6 -> run {
            o1 as TextSelectionState
            o1.nextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - (o1.selection and 0xffffffffL).toInt()) }
        }
        7 -> run {
            o1 as TextSelectionState
            o1.lineStartOffset()?.let { DeleteSurroundingTextCommand((o1.selection and 0xffffffffL).toInt() - it, 0) }
        }
        8 -> run {
            o1 as TextSelectionState
            o1.lineEndOffset()?.let { DeleteSurroundingTextCommand(0, it - (o1.selection and 0xffffffffL).toInt()) }
        }
        9 -> run {
            o1 as List<*>
            // Expects a list whose element 1 is the vertical flag and element 0 the Float handed
            // to the position.
            val orientation = if (o1[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
            TextFieldScrollerPosition(orientation, o1[0] as Float)
        }
        10 -> run {
            // Masks the night-mode bits of uiMode (0x30) and compares them with the night-yes
            // value 0x20.
            o1 as Resources
            (o1.configuration.uiMode and 0x30) == 32
        }
        11 -> run {
            o1 as Context
            // Asks for every activity that handles PROCESS_TEXT for plain text, with no query
            // flags.
            val activities = o1.packageManager.queryIntentActivities(
                Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
            )
            val result = ArrayList<ResolveInfo>(activities.size)
            for (i in 0 until activities.size) {
                val info = activities[i]
                // Activities of other apps must be exported and allowed for this app
                if (o1.packageName != info.activityInfo.packageName) {
                    val activityInfo = info.activityInfo
                    if (!activityInfo.exported) {
                        continue
                    }
                    val permission = activityInfo.permission
                    // 0 is the granted result, so an activity guarded by a permission this app
                    // lacks is dropped.
                    if (permission != null && o1.checkSelfPermission(permission) != 0) {
                        continue
                    }
                }
                result.add(info)
            }
            result
        }
        12 -> run {
            o1 as Context
            // Unwraps one ContextWrapper level, or gives null for a plain Context; tag 13 is
            // identical.
            if (o1 is ContextWrapper) o1.baseContext else null
        }
        13 -> run {
            o1 as Context
            if (o1 is ContextWrapper) o1.baseContext else null
        }
        14 -> run {
            o1 as CreationExtras
            // Ignores the extras and builds a fresh view model.
            NavControllerViewModel()
        }
        15 -> run {
            o1 as NavDestination
            o1.parent
        }
        16 -> run {
            o1 as NavDestination
            // Only a graph has a start node, looked up by its start destination id; any other
            // destination gives null.
            when (o1) {
                is NavGraph -> o1.graphImpl.let { it.findNode(it.startDestinationId) }
                else -> null
            }
        }
        17 -> run {
            o1 as CreationExtras
            BackStackEntryIdViewModel(o1.createSavedStateHandle())
        }
        18 -> run {
            o1 as TransitionScope
            fadeIn(tween(700))
        }
        19 -> run {
            o1 as TransitionScope
            // The initial entry's destination must be a ComposeDestination, or the cast throws;
            // this branch always returns null.
            val destination = (o1.initialState() as NavBackStackEntry).destination as ComposeDestination
            for (node in hierarchyOf(destination)) {
            }
            null
        }
        20 -> run {
            o1 as TransitionScope
            fadeOut(tween(700))
        }
        21 -> run {
            o1 as NavBackStackEntry
            o1.id
        }
        22 -> run { o1 as StateOwner }
        // True only for a null argument.
        23 -> run { o1 == null }
        24 -> run {
            @Suppress("UNCHECKED_CAST")
            o1 as Map<String, List<Any?>>
            // Builds the registry from a map of keys to lists of saved values.
            SaveableStateRegistry(o1)
        }
        25 -> o1
        26 -> run {
            o1 as CreationExtras
            SavedStateViewModel(o1.createSavedStateHandle())
        }
        27, 28 -> run {
            o1 as NavDestination
            // Tags 27 and 28 return the parent only when this destination is that graph's start
            // destination; otherwise null.
            o1.parent?.takeIf { o1.impl.id == it.graphImpl.startDestinationId }
        }
        else -> run {
            o1 as NavDestination
            // Every tag not listed above ends here and needs a NavDestination.
            o1.impl.id
        }
    }
}
