/*
 * Fills the reader's lazy list by adding items to the given scope, one scope.item call per entry,
 * in the order they should appear. Three header items are always added. Loading, error and passage
 * items follow, each gated on a field of NativeUiState. The same MutableState holders go to
 * several children: scrollState, sheetState and expandedState feed both ToggleSection and
 * DropdownMenuContent, and sectionState feeds ComposeBlock, ChapterHeader and SectionTabs. Reading
 * expandedState and sectionState here decides which items exist, so a change to them changes the
 * item set whenever the list content is built again.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.lectures.DialogMenu
import app.model.ContentBook
import app.model.NativeUiState
import app.model.ScriptureVersion
import app.forum.ScreenItemContent

/** Lazy column content of the reader: header sections, then the scripture or lecture pane. */
@Suppress("UNCHECKED_CAST")
internal class ReaderListContent(
    private val state: NativeUiState,
    private val getString: (Any?) -> Any?,
    private val settings: ContentBook,
    private val selectedTab: MutableState<Any?>,
    private val modeState: MutableState<Any?>,
    private val scrollState: MutableState<Any?>,
    private val sheetState: MutableState<Any?>,
    private val expandedState: MutableState<Any?>,
    private val onSelectTab: (Any?, Any?) -> Unit,
    private val filterState: MutableState<Any?>,
    private val columns: Int,
    private val sectionState: MutableState<String>,
    private val resources: ScriptureVersion?,
    private val onBack: () -> Unit,
    private val onItem: (Any?) -> Unit,
    private val onScripture: (String, String, String) -> Unit,
    private val onVerse: (String, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ComposeBlock(
                getString,
                state,
                settings,
                0
            )(this)
        }
        scope.item {
            ToggleSection(
                selectedTab,
                settings,
                modeState,
                state,
                scrollState,
                sheetState,
                expandedState,
                onSelectTab,
                filterState,
                getString,
                columns
            )(this)
        }
        scope.item {
            DropdownMenuContent(
                state,
                scrollState,
                sheetState,
                expandedState,
                onSelectTab,
                settings,
                modeState,
                columns,
                getString
            )(this, currentComposer, 0)
        }
        // The loading and error checks are independent of each other and of passageContent. A
        // loading indicator, an error item and the passage items can therefore all appear at once.
        if (state.contentLoading) {
            scope.item {
                FormColumnScope()
            }
        }
        if (state.contentError != null) {
            scope.item {
                ScreenItemContent(getString, 14)(this, currentComposer, 0)
            }
        }
        // passageContent is read once into a local, so every item below uses the same value and
        // the null check stays valid inside the item lambdas.
        val content = state.passageContent
        if (content != null) {
            val lecturesForTab = content.lectures
            scope.item {
                ComposeBlock(
                    1,
                    state,
                    content,
                    sectionState,
                    false
                )(this)
            }
            scope.item {
                ChapterHeader(
                    state,
                    content,
                    resources,
                    onBack,
                    expandedState,
                    onItem,
                    sectionState
                )()
            }
            // expandedState holds Any?, so only an exact Boolean true adds the extra block; null
            // or any other value leaves it out.
            if (expandedState.value == true) {
                scope.item {
                    ComposeBlock(
                        getString,
                        state,
                        content,
                        2
                    )(this)
                }
            }
            scope.item {
                SectionTabs(getString, sectionState, 1)()
            }
            // When the section is "lectures" and the list is empty, this empty-state item is the
            // last one added. The scripture pane needs "scripture", and the lecture pane needs a
            // non-empty list.
            if (sectionState.value == "lectures" && lecturesForTab.isEmpty()) {
                scope.item {
                    ScreenItemContent(getString, 15)(this, currentComposer, 0)
                }
            }
            // Every sectionState value other than "scripture" falls to the lecture branch,
            // including unknown ones. For example, "scripture" shows ScripturePane whatever the
            // lectures are, and "lectures" with three lectures shows DialogMenu.
            val scriptureTabActive = sectionState.value == "scripture"
            if (scriptureTabActive) {
                scope.item {
                    ScripturePane(
                        state,
                        resources,
                        content,
                        onScripture,
                        onVerse,
                        0
                    )()
                }
            } else if (lecturesForTab.isNotEmpty()) {
                scope.item {
                    DialogMenu(
                        state,
                        content,
                        onScripture,
                        onVerse,
                        4
                    )()
                }
            }
        }
    }
}
