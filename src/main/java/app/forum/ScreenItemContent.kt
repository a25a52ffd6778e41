/*
 * Supplies many small pieces of screen content through one three-argument function object, and the
 * Int kind fixed at construction selects which branch runs. Kind 0 handles a pointer change by
 * passing an Offset to the strings function. Every other kind emits Compose UI into the Composer
 * given as the second argument and looks up its display text through strings by key. Each UI
 * branch gets a scope, a Composer and an Int of change flags, and either emits its content or
 * skips the whole group. Kinds 5 and 6 share vector icons that are built lazily and kept in
 * NavigateBeforeIcon.cached and NavigateNextIcon.cached.
 */
package app.forum

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.adapters.Layouts
import app.adapters.Material3
import app.adapters.Modifiers
import app.adapters.Nodes
import app.icons.before.NavigateBeforeIcon
import app.icons.next.NavigateNextIcon
import app.theme.ThemeColors

/**
 * kind is a val, so an instance always runs the same branch on every call. strings must return a
 * String for every key that the chosen branch asks for, because each result is cast with as String
 * and a null or any other type makes the cast throw. Callers must pass argument types that match
 * the casts of the chosen branch, or invoke throws ClassCastException before it emits anything.
 */
class ScreenItemContent(
    @JvmField val strings: (Any?) -> Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Dispatches on kind. Values 0 to 28 have their own branches. Kinds 24 to 28 pass all three
     * arguments unchanged to private helpers. Any other value, including a negative one, falls to
     * the else branch and renders the import privacy notice. Every branch returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (kind) {
        0 -> {
            // p1 is cast to a nullable type, so it may be null. p2 is cast to a non-null type, so
            // a null p2 throws here. Only key1 affects what happens next.
            val key = p1 as PointerInputChange?
            val key1 = p2 as PointerInputChange
            // Offset(key1.position.packedValue) rebuilds the same coordinates from their packed
            // Long. In this branch strings receives that Offset instead of a text key, and its
            // return value is discarded.
            val key2 = p3 as Offset?
            strings.invoke(
                Offset(key1.position.packedValue)
            )
            Unit
        }
        1 -> {
            // In the composable branches, p1 is the receiver scope of the caller's content lambda,
            // p2 is the Composer that receives the emitted nodes, and p3 holds the change flags.
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            // The guard passes only bit 0 of key2. Its third argument is false only when bits 0
            // and 4 together read exactly 16. For key2 = 16, 16 and 17 gives 16, so the result is
            // false. For key2 = 17 or key2 = 0 it is true. Every composable branch below uses this
            // same test, so changing the masks in only one branch makes that branch skip under
            // different conditions.
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // The label, the heading and the body text are emitted in that order, with spacers
                // of 8 and 5 between them.
                val label = strings.invoke("account") as String
                // The first text gets ThemeColors.accent in the color slot, while the other texts
                // in this branch pass 0L or onSurfaceVariant there.
                val accent = ThemeColors.accent
                // textStyles holds the composition local itself, not a Typography. It is read
                // through ComposeRuntime.consume at each use and cast, so the label takes
                // labelMedium and the heading takes headlineMedium from the current theme.
                val textStyles = Material3.LocalTypography
                Material3.text(
                    label, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(key1, textStyles) as Typography).labelMedium, key1, 0, 0, 131066
                )
                Layouts.spacer(Modifiers.height(Modifier, 8f), key1)
                Material3.text(
                    strings.invoke("myProfile") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (ComposeRuntime.consume(key1, textStyles) as Typography).headlineMedium, key1, 0, 0, 131070
                )
                Layouts.spacer(Modifiers.height(Modifier, 5f), key1)
                // onSurfaceVariant.value is the color's packed ULong. toLong keeps the same 64
                // bits, so the color fits the Long parameter without losing data.
                Material3.text(
                    strings.invoke("myProfileBody") as String, null,
                    (ComposeRuntime.consume(key1, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
            } else {
                // When the guard fails, skipToGroupEnd moves the Composer past this group and
                // keeps the content emitted last time. Without this call the Composer's position
                // would no longer line up with the group the caller opened.
                key1.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // The icon, the 8f spacer and the sign-out text are emitted in that order, and the
            // caller's row lays them out in the same order.
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                Material3.icon(Icons.AutoMirrored.Outlined.ExitToApp, null, null, 0L, key1, 48, 12)
                Layouts.spacer(Modifiers.width(Modifier, 8f), key1)
                Material3.text(
                    strings.invoke("signOut") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Kind 3 emits only the saveProfile text, with no icon and no spacer.
                Material3.text(
                    strings.invoke("saveProfile") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // The back arrow is separated from its text by a 5f spacer.
                Material3.icon(Icons.AutoMirrored.Filled.ArrowBack, null, null, 0L, key1, 48, 12)
                Layouts.spacer(Modifiers.width(Modifier, 5f), key1)
                Material3.text(
                    strings.invoke("back") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // The shared cache is read once into key3. Null means that no composition has
                // built this icon yet.
                val key3 = NavigateBeforeIcon.cached
                // Builds the icon once and caches it for later compositions
                val imageVector = if (key3 == null) {
                    // The ImageVector.Builder arguments are the name, a 24 by 24 dp default size,
                    // a 24 by 24 viewport, an unspecified tint, the SrcIn blend mode and
                    // autoMirror set to true. The path coordinates below are therefore in viewport
                    // units, and the icon is mirrored in right-to-left layouts.
                    val key4 = ImageVector.Builder(
                        "AutoMirrored.Outlined.NavigateBefore", 24f.dp, 24f.dp, 24f, 24f,
                        Color.Unspecified, BlendMode.SrcIn, true
                    )
                    val fillType = DefaultFillType
                    val brush = SolidColor(Color.Black)
                    // MoveTo and LineTo take absolute points, while RelativeLineTo offsets from
                    // the current point. Traced: (15.61,7.41) to (14.2,6), then plus (-6,6)
                    // reaches (8.2,12), plus (6,6) reaches (14.2,18), plus (1.41,-1.41) reaches
                    // (15.61,16.59), then to (11.03,12), and plus (4.58,-4.59) returns to
                    // (15.61,7.41). The path is closed where it started.
                    val key5 = ArrayList<PathNode>(32)
                    key5.add(MoveTo(15.61f, 7.41f))
                    key5.add(LineTo(14.2f, 6f))
                    key5.add(RelativeLineTo(-6f, 6f))
                    key5.add(RelativeLineTo(6f, 6f))
                    key5.add(RelativeLineTo(1.41f, -1.41f))
                    key5.add(LineTo(11.03f, 12f))
                    key5.add(RelativeLineTo(4.58f, -4.59f))
                    key5.add(Close)
                    // The whole path is added as one filled shape with a solid black brush.
                    key4.addPath(key5, fill = brush)
                    // The built vector is stored in the cache before it is returned. The next
                    // composition then takes the else branch and reuses this same object.
                    key4.build().also {
                        NavigateBeforeIcon.cached = it
                    }
                } else {
                    key3
                }
                // Here the icon comes before the text and no spacer separates them.
                Material3.icon(imageVector, null, null, 0L, key1, 48, 12)
                Material3.text(
                    strings.invoke("previousChapter") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Kind 6 mirrors kind 5: the text comes first, so the arrow follows the label in
                // the row.
                Material3.text(
                    strings.invoke("nextChapter") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
                val key3 = NavigateNextIcon.cached
                // Builds the icon once and caches it for later compositions
                val imageVector2 = if (key3 == null) {
                    val key4 = ImageVector.Builder(
                        "AutoMirrored.Outlined.NavigateNext", 24f.dp, 24f.dp, 24f, 24f, Color.Unspecified,
                        BlendMode.SrcIn, true
                    )
                    val fillType = DefaultFillType
                    val brush = SolidColor(Color.Black)
                    val key5 = ArrayList<PathNode>(32)
                    // Traced: start at (10.02,6), go to (8.61,7.41), then to (13.19,12), plus
                    // (-4.58,4.59) reaches (8.61,16.59), then to (10.02,18), plus (6,-6) reaches
                    // (16.02,12), and plus (-6,-6) returns to (10.02,6) before Close.
                    key5.add(MoveTo(10.02f, 6f))
                    key5.add(LineTo(8.61f, 7.41f))
                    key5.add(LineTo(13.19f, 12f))
                    key5.add(RelativeLineTo(-4.58f, 4.59f))
                    key5.add(LineTo(10.02f, 18f))
                    key5.add(RelativeLineTo(6f, -6f))
                    key5.add(RelativeLineTo(-6f, -6f))
                    key5.add(Close)
                    key4.addPath(key5, fill = brush)
                    key4.build().also {
                        NavigateNextIcon.cached = it
                    }
                } else {
                    key3
                }
                // The icon comes from the same cache-or-build step as kind 5, so every instance
                // with kind 6 shares one ImageVector.
                Material3.icon(imageVector2, null, null, 0L, key1, 48, 12)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // This registerNow text is followed by a 7f spacer and a forward arrow. Kind 18
                // shows the same text with no arrow.
                Material3.text(
                    strings.invoke("registerNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
                Layouts.spacer(Modifiers.width(Modifier, 7f), key1)
                Material3.icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, key1, 48, 12)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Unlike kind 7, this branch places the arrow right after the text with no spacer.
                Material3.text(
                    strings.invoke("readPassage") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
                Material3.icon(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, key1, 48, 12)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                Material3.text(
                    strings.invoke("continue") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        // Kind 10 follows the same label-then-heading pattern as kind 1, with an 8f spacer, but
        // has no body text.
        10 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                val label = strings.invoke("guestMode") as String
                val accent = ThemeColors.accent
                val textStyles = Material3.LocalTypography
                Material3.text(
                    label, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(key1, textStyles) as Typography).labelMedium, key1, 0, 0, 131066
                )
                Layouts.spacer(Modifiers.height(Modifier, 8f), key1)
                Material3.text(
                    strings.invoke("guestAccountTitle") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, (ComposeRuntime.consume(key1, textStyles) as Typography).headlineMedium, key1, 0, 0, 131070
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // The applicationSent text is handed to AppComposables.messageCard together with
                // the Composer, instead of being drawn as plain text.
                AppComposables.messageCard(strings.invoke("applicationSent") as String, key1, 0)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                val label = strings.invoke("knowledge") as String
                val accent = ThemeColors.accent
                val textStyles = Material3.LocalTypography
                Material3.text(
                    label, null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (ComposeRuntime.consume(key1, textStyles) as Typography).labelMedium, key1, 0, 0, 131066
                )
                // One gap value feeds both spacers below, so the label-to-heading and
                // heading-to-body spaces stay equal at 7f.
                val gap = 7f
                Layouts.spacer(Modifiers.height(Modifier, gap), key1)
                Material3.text(
                    strings.invoke("libraryTitle") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, (ComposeRuntime.consume(key1, textStyles) as Typography).headlineMedium, key1, 0, 0, 131070
                )
                Layouts.spacer(Modifiers.height(Modifier, gap), key1)
                Material3.text(
                    strings.invoke("libraryBody") as String, null,
                    (ComposeRuntime.consume(key1, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Kinds 13 and 14 emit the same genericError message card.
                AppComposables.messageCard(strings.invoke("genericError") as String, key1, 0)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                AppComposables.messageCard(strings.invoke("genericError") as String, key1, 0)
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Kind 15 is a single line of text in the onSurfaceVariant color, with no heading.
                Material3.text(
                    strings.invoke("noLectureForPassage") as String, null,
                    (ComposeRuntime.consume(key1, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Row with a small progress indicator followed by the "thinking" text
                val centerVertically = Alignment.CenterVertically
                // The row measure policy combines a start arrangement with vertical centering, so
                // the indicator and the text line up on their centers.
                val measurePolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, key1, 48)
                val keyHash = ComposeRuntime.compositeKeyHashCode(key1)
                // The 64-bit key hash is folded into an Int by xor-ing its high half into its low
                // half. For keyHash = 0x0000000100000002, ushr 32 gives 1, xor gives
                // 0x0000000100000003, and toInt keeps 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                // The composition locals in effect at this point are captured so they can be
                // attached to the row node.
                val localMap = key1.currentCompositionLocalMap
                val modifier = Nodes.materializeModifier(Modifier, key1)
                val factory = Nodes.Constructor
                // startReusableNode opens the node's group. On first insertion a new node is
                // created from the factory; on later recompositions the existing node is reused.
                // Everything emitted before endNode becomes a child of this row.
                key1.startReusableNode()
                if (key1.inserting) {
                    key1.createNode(factory)
                } else {
                    key1.useNode()
                }
                // The setters run after the node exists and before any child is emitted, so the
                // measure policy, locals, key hash and modifier are already on the node when the
                // indicator and text attach.
                Nodes.set(measurePolicy, key1, Nodes.SetMeasurePolicy)
                Nodes.set(localMap, key1, Nodes.SetResolvedCompositionLocals)
                Nodes.set(hash, key1, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(key1, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(modifier, key1, Nodes.SetModifier)
                // The row's children are a 22f indicator, a 9f spacer and the thinking text, in
                // that order.
                Material3.circularProgressIndicator(
                    Modifiers.size(Modifier, 22f), 0L, 2f, 0L, 0, 0.0f, key1, 390, 58
                )
                Layouts.spacer(Modifiers.width(Modifier, 9f), key1)
                Material3.text(
                    strings.invoke("thinking") as String, null,
                    (ComposeRuntime.consume(key1, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, key1, 0, 0, 262138
                )
                // endNode closes the node opened by startReusableNode. Emitting children after
                // this call, or leaving it out, would attach them to the wrong parent.
                key1.endNode()
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // inset feeds both the first argument of paddingSymmetric and the third argument
                // of the indicator, so changing it changes both.
                val inset = 2f
                val paddedModifier = Modifiers.paddingSymmetric(Modifier, inset, 6f)
                val centerVertically = Alignment.CenterVertically
                val measurePolicy = Layouts.rowMeasurePolicy(Arrangement.Start, centerVertically, key1, 48)
                val keyHash = ComposeRuntime.compositeKeyHashCode(key1)
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = key1.currentCompositionLocalMap
                // Unlike kind 16, this row materializes the padded modifier, so the padding
                // applies to the row node itself.
                val modifier = Nodes.materializeModifier(paddedModifier, key1)
                val factory = Nodes.Constructor
                key1.startReusableNode()
                if (key1.inserting) {
                    key1.createNode(factory)
                } else {
                    key1.useNode()
                }
                Nodes.set(measurePolicy, key1, Nodes.SetMeasurePolicy)
                Nodes.set(localMap, key1, Nodes.SetResolvedCompositionLocals)
                Nodes.set(hash, key1, Nodes.SetCompositeKeyHash)
                Nodes.reconcile(key1, Nodes.ApplyOnDeactivatedNodeAssertion)
                Nodes.set(modifier, key1, Nodes.SetModifier)
                // This compact variant uses a 16f indicator, an 8f spacer and bodySmall text,
                // against 22f and 9f in kind 16.
                Material3.circularProgressIndicator(
                    Modifiers.size(Modifier, 16f), 0L, inset, 0L, 0, 0.0f, key1, 390, 58
                )
                Layouts.spacer(Modifiers.width(Modifier, 8f), key1)
                Material3.text(
                    strings.invoke("thinking") as String, null,
                    (ComposeRuntime.consume(key1, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, (ComposeRuntime.consume(key1, Material3.LocalTypography) as Typography).bodySmall, key1, 0,
                    0, 131066
                )
                key1.endNode()
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Kind 18 shows the same registerNow text as kind 7, but with no spacer and no
                // arrow.
                Material3.text(
                    strings.invoke("registerNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                Material3.text(
                    strings.invoke("continueGuest") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // The cancel text here matches what renderCancelButton emits for kind 26.
                Material3.text(
                    strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                // Kinds 21 and 22 emit the same notNow text.
                Material3.text(
                    strings.invoke("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                Material3.text(
                    strings.invoke("notNow") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val key = p1 as RowScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                Material3.text(
                    strings.invoke("privacyConsent") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, key1, 0, 0, 262142
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            // Kinds 24 to 28 work exactly like the inline branches. The work is simply moved into
            // helpers, and each helper applies the same guard and returns Unit.
            renderDownloadButton(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        25 -> {
            renderPrivacyPolicyButton(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        26 -> {
            renderCancelButton(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        27 -> {
            renderImportPreviewItem(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        28 -> {
            renderUnclassifiedItem(
                p1 = p1,
                p2 = p2,
                p3 = p3
            )
        }
        else -> {
            // Any kind without a case of its own ends up here, so an out-of-range kind still
            // renders this notice and does not throw.
            val key = p1 as LazyItemScope
            val key1 = p2 as Composer
            val key2 = p3 as Int
            if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
                Material3.text(
                    strings.invoke("importPrivacyNotice") as String, null,
                    (ComposeRuntime.consume(key1, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, (ComposeRuntime.consume(key1, Material3.LocalTypography) as Typography).bodySmall, key1, 0,
                    0, 131066
                )
            } else {
                key1.skipToGroupEnd()
            }
            Unit
        }
    }

    /**
     * Row content for kind 24, which emits only the downloadUpdate text and skips under the same
     * flag test as the inline branches.
     */
    private fun renderDownloadButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as RowScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
            Material3.text(
                strings.invoke("downloadUpdate") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, key1, 0, 0, 262142
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Row content for kind 25, which emits only the viewPrivacyPolicy text.
     */
    private fun renderPrivacyPolicyButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as RowScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
            Material3.text(
                strings.invoke("viewPrivacyPolicy") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, key1, 0, 0, 262142
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Row content for kind 26. It emits the same cancel text as kind 20.
     */
    private fun renderCancelButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as RowScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
            Material3.text(
                strings.invoke("cancel") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, key1, 0, 0, 262142
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Lazy item content for kind 27, which shows the importPreviewGuide text in the
     * onSurfaceVariant color.
     */
    private fun renderImportPreviewItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as LazyItemScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
            Material3.text(
                strings.invoke("importPreviewGuide") as String, null,
                (ComposeRuntime.consume(key1, Material3.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, key1, 0, 0, 262138
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Lazy item content for kind 28, which shows the unclassifiedDiscarded text in the theme's
     * titleMedium style.
     */
    private fun renderUnclassifiedItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as LazyItemScope
        val key1 = p2 as Composer
        val key2 = p3 as Int
        if (ComposeRuntime.shouldExecute(key1, key2 and 1, (key2 and 17).let { it != 16 })) {
            Material3.text(
                strings.invoke("unclassifiedDiscarded") as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, (ComposeRuntime.consume(key1, Material3.LocalTypography) as Typography).titleMedium, key1, 0, 0, 131070
            )
        } else {
            key1.skipToGroupEnd()
        }
        return Unit
    }
}
