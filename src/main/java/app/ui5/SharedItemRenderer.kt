/*
 * Draws a note in one of two layouts, chosen by kind. Kind 0 shows a text button bound to
 * onAction, a "createTitle" or "editTitle" heading and, for notes the user does not own, a line
 * naming the owner. Kind 1 emits an outer column node holding a header row (title and, for unread
 * notes, a chip), optional content, a category and date line, tags, and a footer row with sharing
 * status and update date. Each node is opened with startReusableNode, created or reused depending
 * on inserting, given its measure policy, locals, key hash and modifier through Nodes, and closed
 * with endNode. Each conditional opens exactly one replace group per branch, so the group
 * structure stays balanced.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.model.AppLocale
import app.model.NotebookNote
import app.theme.ThemeColors
import java.text.DateFormat
import java.util.Date

/**
 * The primary constructor is private, so kind is fixed by which secondary constructor a caller
 * uses.
 */
class SharedItemRenderer private constructor(
    val kind: Int,
    val item: NotebookNote,
    val onAction: () -> Unit,
    val resolver: AppLocale,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The two constructors take the same three values and differ only in order: passing the note
     * first gives kind 1, and passing the action first gives kind 0.
     */
    constructor(item: NotebookNote, onAction: () -> Unit, resolver: AppLocale) : this(1, item, onAction, resolver)

    constructor(onAction: () -> Unit, item: NotebookNote, resolver: AppLocale) : this(0, item, onAction, resolver)

    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val changed = flags as Int
        if (kind == 0) {
            val c = composer as Composer
            val item = item
            // The second argument is false only when bit 4 is set and bit 0 is clear, so 16 gives
            // false and 17 gives true. If shouldExecute returns false, skipToGroupEnd runs and nothing is drawn.
            if (ComposeRuntime.shouldExecute(c, changed and 1, (changed and 0x11) != 16)) {
                // The button content is an OnboardingActionLambda over resolver, passed through
                // rememberLambda under a fixed key, and onAction is the button's click action.
                val buttonContent = ComposeRuntime.rememberLambda(2083681973, OnboardingActionLambda(resolver, 13), c)
                Material3.textButton(onAction, null, false, null, null, null, buttonContent, c, 805306368, 510)
                // The title key depends on isBlank of the note title: "createTitle" when it is true,
                // "editTitle" otherwise.
                Material3.text(
                    CardScreens.tr(if (item.title.isBlank()) "createTitle" else "editTitle", resolver),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(c, Material3.LocalTypography) as Typography).headlineMedium, c, 0, 0, 131070,
                )
                // For notes the user does not own, the subtitle is the translated "from", the
                // owner name, a middle dot and a hint. The hint is collaboratorHint when canEdit
                // is true and readOnlyHint otherwise.
                if (!item.isOwn) {
                    // Each branch passes its own constant to startReplaceGroup, and both branches reach the
                    // single endReplaceGroup below. A new branch needs its own constant and must still
                    // reach that call.
                    c.startReplaceGroup(1848815922)
                    Material3.text(
                        CardScreens.tr("from", resolver) + " " + item.ownerName + " · " + CardScreens.tr(
                            if (item.canEdit) "collaboratorHint" else "readOnlyHint",
                            resolver,
                        ),
                        null, (ComposeRuntime.consume(c, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 0, 0, 262138,
                    )
                } else {
                    c.startReplaceGroup(1832348970)
                }
                c.endReplaceGroup()
            } else {
                c.skipToGroupEnd()
            }
        } else {
            val c3 = composer as Composer
            val item2 = item
            val applier = c3.applier
            if (ComposeRuntime.shouldExecute(c3, changed and 1, (changed and 0x11) != 16)) {
                val baseModifier = Modifier
                // Outer column node: padded, items spaced vertically
                val columnModifier = Modifiers.padding(baseModifier, 17)
                val columnPolicy = Layouts.columnMeasurePolicy(Layouts.spacedBy(7), Alignment.Start, c3, 6)
                val columnKey = ComposeRuntime.compositeKeyHashCode(c3)
                // Folds the upper 32 bits of the key into the lower 32 before narrowing to Int.
                // For example, the key 0x1_00000002 gives 2 xor 1 = 3. The row and footer repeat
                // the same fold.
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = c3.currentCompositionLocalMap
                val columnMaterialized = Nodes.materializeModifier(columnModifier, c3)
                val nodeFactory = Nodes.Constructor
                c3.startReusableNode()
                // inserting is true when this part is first composed, and then a new node is built
                // from Nodes.Constructor. Otherwise useNode moves onto the node already in place.
                if (c3.inserting) {
                    c3.createNode(nodeFactory)
                } else {
                    c3.useNode()
                }
                val setMeasurePolicy = Nodes.SetMeasurePolicy
                // The column is configured in a fixed order: measure policy, composition locals,
                // key hash, the reconcile step, then the modifier. The header and footer rows
                // follow the same order.
                Nodes.set(columnPolicy, c3, setMeasurePolicy)
                val setLocals = Nodes.SetResolvedCompositionLocals
                Nodes.set(columnLocals, c3, setLocals)
                val setHash = Nodes.SetCompositeKeyHash
                Nodes.set(columnHash, c3, setHash)
                val setHashIfChanged = Nodes.ApplyOnDeactivatedNodeAssertion
                Nodes.reconcile(c3, setHashIfChanged)
                val setModifier = Nodes.SetModifier
                Nodes.set(columnMaterialized, c3, setModifier)
                // Header row node: title and optional chip
                val rowModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                val rowArrangement = Arrangement.SpaceEvenly
                // Header children are spread with SpaceEvenly and centred vertically. The footer
                // reuses the same arrangement but aligns its children to the top.
                val rowPolicy = Layouts.rowMeasurePolicy(rowArrangement, Alignment.CenterVertically, c3, 54)
                val rowKey = ComposeRuntime.compositeKeyHashCode(c3)
                val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = c3.currentCompositionLocalMap
                val rowMaterialized = Nodes.materializeModifier(rowModifier, c3)
                c3.startReusableNode()
                if (c3.inserting) {
                    c3.createNode(nodeFactory)
                } else {
                    c3.useNode()
                }
                Nodes.set(rowPolicy, c3, setMeasurePolicy)
                Nodes.set(rowLocals, c3, setLocals)
                // setAndReconcile runs the hash and hash-check steps that the column runs as separate
                // set and reconcile calls.
                Nodes.setAndReconcile(rowHash, c3, setHash, c3, setHashIfChanged)
                Nodes.set(rowMaterialized, c3, setModifier)
                val noteData = item2
                val title = noteData.title
                val ownerName = noteData.ownerName
                // These locals do not match their fields: topic holds timelineDate, chapter holds
                // category, category holds the unread flag and sharedWithYou holds isOwn. The
                // checks below use these local names.
                val topic = noteData.timelineDate
                val chapter = noteData.category
                val category = noteData.unread
                val sharedWithYou = noteData.isOwn
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val weightModifier = Layouts.layoutWeight(1.0f, true)
                val typographyLocal = Material3.LocalTypography
                val titleStyle = (ComposeRuntime.consume(c3, typographyLocal) as Typography).titleMedium
                // The title weight follows the unread flag held in category: Bold for unread notes
                // and SemiBold otherwise.
                Material3.text(
                    title, weightModifier, 0L, 0L, if (category) FontWeight.Bold else FontWeight.SemiBold, null, 0L, null, null, 0L,
                    2, false, 1, 0, titleStyle, c3, 0, 24960, 110524,
                )
                val localizer = resolver
                if (category) {
                    c3.startReplaceGroup(-238200011)
                    // The chip is drawn only for unread notes, which also get the other title
                    // font. It receives the same onAction as the card.
                    val chipLabel = ComposeRuntime.rememberLambda(-892496080, NoteChipLabel(localizer, 16), c3)
                    Material3.assistChip(onAction, chipLabel, null, false, null, null, null, null, null, c3, 48, 2044)
                } else {
                    c3.startReplaceGroup(-248683436)
                }
                c3.endReplaceGroup()
                // This endNode pairs with the header row's startReusableNode. The description and tags below are
                // added to the outer column.
                c3.endNode()
                // Content is drawn only when it is not blank. The key -2084979152 marks the empty
                // branch here and in the category/date and tags checks.
                if (!noteData.content.isBlank()) {
                    c3.startReplaceGroup(-2074230088)
                    Material3.text(
                        noteData.content, null, (ComposeRuntime.consume(c3, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                        0L, 2, false, 3, 0, null, c3, 0, 24960, 241658,
                    )
                } else {
                    c3.startReplaceGroup(-2084979152)
                }
                c3.endReplaceGroup()
                // If either chapter or topic is not blank, a line is drawn. Each blank value
                // is replaced with null before joining with " · ".
                if (chapter.isBlank() && topic.isBlank()) {
                    // This empty branch closes its own group, while the content and tags checks
                    // close theirs after the if/else. Either way, each branch opens exactly one
                    // group and closes it.
                    c3.startReplaceGroup(-2084979152)
                    c3.endReplaceGroup()
                } else {
                    c3.startReplaceGroup(-2073918631)
                    // With chapter "A" and topic "B" the line reads "A · B", and with a blank
                    // chapter it is just "B".
                    Material3.text(
                        listOfNotNull(
                            *arrayOf(if (!chapter.isBlank()) chapter else null, if (!topic.isBlank()) topic else null),
                        ).joinToString(" · "),
                        null, ThemeColors.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (ComposeRuntime.consume(c3, typographyLocal) as Typography).labelMedium, c3, 0, 0, 131066,
                    )
                    c3.endReplaceGroup()
                }
                if (!noteData.tags.isEmpty()) {
                    c3.startReplaceGroup(-2073491079)
                    val tags = noteData.tags
                    // TagLabel is built only when rememberedValue returns Composer.Empty, and the new value
                    // is handed to updateRememberedValue.
                    var tagFormatter = c3.rememberedValue()
                    if (tagFormatter == Composer.Empty) {
                        tagFormatter = TagLabel(24)
                        c3.updateRememberedValue(tagFormatter)
                    }
                    Material3.text(
                        tags.joinToString("  ", transform = tagFormatter as TagLabel),
                        null, ThemeColors.mutedText, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                        (ComposeRuntime.consume(c3, typographyLocal) as Typography).labelMedium, c3, 0, 24960, 110586,
                    )
                } else {
                    c3.startReplaceGroup(-2084979152)
                }
                c3.endReplaceGroup()
                // Footer row node: sharing status and date
                val footerModifier = Modifiers.fillMaxWidth(baseModifier, 1.0f)
                val footerPolicy = Layouts.rowMeasurePolicy(rowArrangement, Alignment.Top, c3, 6)
                val footerKey = ComposeRuntime.compositeKeyHashCode(c3)
                val footerHash = (footerKey xor (footerKey ushr 32)).toInt()
                val footerLocals = c3.currentCompositionLocalMap
                val footerMaterialized = Nodes.materializeModifier(footerModifier, c3)
                c3.startReusableNode()
                if (c3.inserting) {
                    c3.createNode(nodeFactory)
                } else {
                    c3.useNode()
                }
                Nodes.set(footerPolicy, c3, setMeasurePolicy)
                Nodes.set(footerLocals, c3, setLocals)
                Nodes.setAndReconcile(footerHash, c3, setHash, c3, setHashIfChanged)
                Nodes.set(footerMaterialized, c3, setModifier)
                // The checks run in order, so for an owned note "private" visibility wins over an
                // "edit" shareAccess. An owned note with neither value gets sharedView. A note the
                // user does not own names its owner, followed by sharedEdit when canEdit is true
                // or sharedView otherwise.
                val statusLabel = if (sharedWithYou && noteData.visibility == "private") {
                    CardScreens.tr("private", localizer)
                } else if (sharedWithYou && noteData.shareAccess == "edit") {
                    CardScreens.tr("sharedEdit", localizer)
                } else if (sharedWithYou) {
                    CardScreens.tr("sharedView", localizer)
                } else if (noteData.canEdit) {
                    CardScreens.tr("from", localizer) + " " + ownerName + " · " + CardScreens.tr("sharedEdit", localizer)
                } else {
                    CardScreens.tr("from", localizer) + " " + ownerName + " · " + CardScreens.tr("sharedView", localizer)
                }
                val colorLocal = Material3.LocalColorScheme
                Material3.text(
                    statusLabel, null, (ComposeRuntime.consume(c3, colorLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (ComposeRuntime.consume(c3, typographyLocal) as Typography).labelSmall, c3, 0, 0, 131066,
                )
                Material3.text(
                    DateFormat.getDateInstance(3).format(Date(noteData.updatedAt * 1000)),
                    null, (ComposeRuntime.consume(c3, colorLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(c3, typographyLocal) as Typography).labelSmall, c3, 0, 0, 131066,
                )
                // The first endNode closes the footer row and the second closes the outer column.
                // Together with the earlier endNode for the header row, they balance the three
                // startReusableNode calls.
                c3.endNode()
                c3.endNode()
            } else {
                c3.skipToGroupEnd()
            }
        }
        return Unit
    }
}
