package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.NativeUiState

/*
 * The labels of the writing document's action row (AccountFieldsLambda) that no file of the first
 * commit holds, written from its calls. Which action each icon stands for is read from the row's
 * order and callbacks and from what the writing editor (WritingScreens.kt) does with them (a guess:
 * the document's delete is the first commit's row under the page, ItemContentLambda2).
 */

/**
 * An action row icon, its description looked up through [lookup]: 15 back, 16 share (as text), 17
 * send to a Jachin user, 18 more (the flag StateAction 11 turns on: the Markdown and HTML exports).
 */
class IconLabel(private val lookup: (String) -> String, private val kind: Int) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        when (kind) {
            15 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, lookup("back"))
            16 -> Icon(Icons.Filled.Share, lookup("share"))
            17 -> Icon(Icons.AutoMirrored.Filled.Send, lookup("sendToJachinUser"))
            else -> Icon(Icons.Filled.MoreVert, lookup("moreActions"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The sync button's label (kind 1): a spinner while the state is busy, else "Publish" (SubmitButtonContent). */
class AccountActionLabel(private val state: NativeUiState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        SubmitButtonContent(state, state.locale)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
