/*
 * Renders one small piece of detail UI per caseIndex, as a composable slot taking a Composer and
 * change flags. Every case reads label and turns it into display text through stringProvider,
 * directly or by building a key from it. Case 1 also picks a vector icon and shows it at size 18,
 * with a localized content description. The two icons are built from path commands on first use
 * and stored in static holders. Later compositions of any instance reuse the stored vector without
 * rebuilding it.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import app.adapters.ComposeRuntime
import app.adapters.Graphics
import app.adapters.Material3
import app.adapters.Modifiers
import app.icons.fullscreen.CloseFullscreenIcon
import app.icons.fullscreen.OpenInFullIcon

// Composable slot that renders a localized text or an expand/shrink icon, chosen by caseIndex.
class DetailTextLambda(
    val label: String,
    val stringProvider: (String) -> String,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Takes the same two values in swapped order. Both constructors produce identical objects.
     */
    constructor(stringProvider: (String) -> String, label: String, caseIndex: Int) : this(label, stringProvider, caseIndex)

    /**
     * Each case runs only when shouldExecute allows it. Otherwise skipToGroupEnd keeps the
     * previous output.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.caseIndex) {
            0 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // Only the exact label "continuous" selects readingContinuous. Any other
                    // label, for example "cards" or an empty string, resolves readingCards.
                    val str = if (label == "continuous") {
                        stringProvider.invoke("readingContinuous")
                    } else {
                        stringProvider.invoke("readingCards")
                    }
                    Material3.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return
            }

            1 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // Only the exact label "expanded" selects the shrink icon. Every other label
                    // gets the expand icon.
                    val icon: ImageVector = if (label == "expanded") {
                        // Built once, then cached in CloseFullscreenIcon.cached; later calls reuse
                        // the stored vector.
                        val imageVector = CloseFullscreenIcon.cached
                        if (imageVector != null) {
                            imageVector
                        } else {
                            // The builder uses a 24 by 24 size and viewport, so every coordinate
                            // below lies in that 24-unit space.
                            val builder = Graphics.imageVectorBuilder("Outlined.CloseFullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = DefaultFillType
                            val solidBrush = SolidColor(Color.Black)
                            val pathBuilder = PathBuilder()
                            // The first subpath is an arrow in the top-right quadrant. From (22,
                            // 3.41) it goes to (16.71, 8.7), then (20, 12), then left 8 to (12,
                            // 12), then up to (12, 4). Its head points toward the center at (12,
                            // 12).
                            pathBuilder.moveTo(22f, 3.41f)
                            pathBuilder.lineToRelative(-5.29f, 5.29f)
                            pathBuilder.lineTo(20f, 12f)
                            pathBuilder.horizontalLineToRelative(-8f)
                            pathBuilder.verticalLineTo(4f)
                            pathBuilder.lineToRelative(3.29f, 3.29f)
                            pathBuilder.lineTo(20.59f, 2f)
                            pathBuilder.lineTo(22f, 3.41f)
                            pathBuilder.close()
                            // The second subpath mirrors the first across the diagonal, into the
                            // bottom-left quadrant. It also ends with its head at (12, 12).
                            pathBuilder.moveTo(3.41f, 22f)
                            pathBuilder.lineToRelative(5.29f, -5.29f)
                            pathBuilder.lineTo(12f, 20f)
                            pathBuilder.verticalLineToRelative(-8f)
                            pathBuilder.horizontalLineTo(4f)
                            pathBuilder.lineToRelative(3.29f, 3.29f)
                            pathBuilder.lineTo(2f, 20.59f)
                            pathBuilder.lineTo(3.41f, 22f)
                            pathBuilder.close()
                            // The collected path nodes are added with a solid black brush before
                            // the builder is finished.
                            Graphics.addPath(builder, pathBuilder.nodes, solidBrush)
                            val closeFullscreen = builder.build()
                            // The vector is stored before it is returned. Every later call, from
                            // any DetailTextLambda, takes the cached branch above.
                            CloseFullscreenIcon.cached = closeFullscreen
                            closeFullscreen
                        }
                    } else {
                        // Cached in OpenInFullIcon.cached, a different holder from the shrink icon.
                        val imageVector2 = OpenInFullIcon.cached
                        if (imageVector2 != null) {
                            imageVector2
                        } else {
                            val builder2 = Graphics.imageVectorBuilder("Outlined.OpenInFull", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType2 = DefaultFillType
                            val solidBrush2 = SolidColor(Color.Black)
                            val pathBuilder2 = PathBuilder()
                            // One closed path starting at (21, 11). It goes up to (21, 3) and left
                            // to (13, 3), which forms a top-right corner. A diagonal runs through
                            // (16.29, 6.29) to (6.29, 16.29). It then forms a bottom-left corner
                            // at (3, 21) and (11, 21), and returns along the diagonal.
                            pathBuilder2.moveTo(21f, 11f)
                            pathBuilder2.lineToRelative(0f, -8f)
                            pathBuilder2.lineToRelative(-8f, 0f)
                            pathBuilder2.lineToRelative(3.29f, 3.29f)
                            pathBuilder2.lineToRelative(-10f, 10f)
                            pathBuilder2.lineToRelative(-3.29f, -3.29f)
                            pathBuilder2.lineToRelative(0f, 8f)
                            pathBuilder2.lineToRelative(8f, 0f)
                            pathBuilder2.lineToRelative(-3.29f, -3.29f)
                            pathBuilder2.lineToRelative(10f, -10f)
                            pathBuilder2.close()
                            Graphics.addPath(builder2, pathBuilder2.nodes, solidBrush2)
                            val openInFull = builder2.build()
                            OpenInFullIcon.cached = openInFull
                            openInFull
                        }
                    }

                    // The content description follows the same label test as the icon: "shrink"
                    // for "expanded" and "expand" for anything else.
                    val str = stringProvider.invoke(if (label == "expanded") "shrink" else "expand")
                    Material3.icon(
                        icon,
                        str,
                        Modifiers.size(Modifier, 18),
                        0L,
                        composer,
                        384,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return
            }

            2 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    // String.format fills the resolved phoneExample pattern with label as its only
                    // argument, using the default locale. If the pattern needs more arguments, or
                    // an incompatible type, format throws. For example, the pattern "e.g. %s" with
                    // label "X" gives "e.g. X".
                    val text = String.format(stringProvider.invoke("phoneExample"), *arrayOf<Any?>(label))
                    Material3.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return
            }

            3 -> {
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val provider = stringProvider
                    // The key is built by prefixing label, so the label "weekly" looks up
                    // "frequency_weekly".
                    val key = "frequency_$label"
                    val str = provider.invoke(key)
                    Material3.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return
            }

            else -> {
                // The else branch handles caseIndex 4 and every other value not matched above. Its
                // key is "devotionStatus_" plus label.
                if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 3) != 2)) {
                    val provider = stringProvider
                    val key = "devotionStatus_$label"
                    val str = provider.invoke(key)
                    Material3.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return
            }
        }
    }
}
