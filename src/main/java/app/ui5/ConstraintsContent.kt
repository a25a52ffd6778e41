/*
 * Renders a floating action button that can be dragged within the bounds of a BoxWithConstraints.
 * The box's width and height and a bottom inset are converted from dp to pixels to find maxX and
 * maxY, the largest offsets that keep the 56 dp button and a 12 dp margin on each side inside the
 * box. Those bounds, the shared offsetX and offsetY states and the callbacks feed three cached
 * objects: a save action, an offset provider and a drag handler, and the drag handler is built
 * from the save action. The button's click action is cached on its own, from uiState, onOpen and
 * onNavigate.
 */
package app.ui5

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.adapters.Modifiers
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.model.NativeUiState
import app.theme.ThemeColors

/**
 * Instances are invoked as the content of a BoxWithConstraints. offsetX and offsetY come from the
 * caller and are handed to the save, offset and drag objects, so all of them share the caller's
 * two states.
 */
class ConstraintsContent(
    val density: Density,
    val onPositionChange: Function2<*, *, *>,
    val offsetX: MutableState<Float>,
    val offsetY: MutableState<Float>,
    val uiState: NativeUiState,
    val onOpen: Function0<*>,
    val onNavigate: Function1<*, *>,
    val bottomInset: Float,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var flags = changed
        // When the bits worth 2 and 4 are both clear, they are filled in from composer.changed(scope): 4
        // if it returns true, else 2.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // The body runs only when ComposeRuntime.shouldExecute returns true. Its second argument
        // is false only when flags has bits 2 and 16 set and bit 1 clear. Otherwise skipToGroupEnd
        // keeps the previous output.
        if (ComposeRuntime.shouldExecute(composer, flags and 1, (flags and 0x13) != 18)) {
            val buttonSize = 56f
            val margin = 12f
            val widthPx = density.x(scope.maxWidth.value)
            val scopeDensity = density
            val constraints = scope.constraints
            // If constraints.hasBoundedHeight is false, the height handed to density.x is positive
            // infinity.
            val heightPx = density.x(
                if (constraints.hasBoundedHeight) scopeDensity.run { constraints.maxHeight.toDp() }.value else Float.POSITIVE_INFINITY,
            )
            val buttonSizePx = density.x(buttonSize)
            val marginPx = density.x(margin)
            val bottomInsetPx = density.x(bottomInset)
            val margins = 2 * marginPx
            // Largest offsets that keep the button inside the box
            val maxX = (widthPx - buttonSizePx - margins).coerceAtLeast(0f)
            // Example at density 2 with a 360 x 640 dp box and a 16 dp inset: widthPx is 720,
            // buttonSizePx 112 and margins 48, so maxX is 560. heightPx 1280 minus 112, 48 and an
            // inset of 32 gives maxY 1088. An unbounded height leaves maxY infinite, and a box too
            // small for the button gives 0.
            val maxY = (heightPx - buttonSizePx - margins - bottomInsetPx).coerceAtLeast(0f)

            val positionChange = onPositionChange
            val x = offsetX
            val y = offsetY
            // Each rememberedValue reads the next slot in composition order, so these caches must
            // be read in the same sequence on every pass. Each value is rebuilt only when one of
            // its inputs reports a change, or when the slot is still Composer.Empty on first
            // composition.
            var savePosition = composer.rememberedValue()
            if ((composer.changed(positionChange) or composer.changed(x) or composer.changed(y)) || savePosition === Composer.Empty) {
                savePosition = SavePositionAction(positionChange, x, y, 0)
                composer.updateRememberedValue(savePosition)
            }
            val onDragEnd = savePosition as Function0<*>

            var offset = composer.rememberedValue()
            if ((composer.changed(marginPx) or composer.changed(x) or composer.changed(maxX) or composer.changed(y) or composer.changed(maxY)) ||
                offset === Composer.Empty
            ) {
                offset = ButtonOffset(marginPx, maxX, maxY, x, y)
                composer.updateRememberedValue(offset)
            }
            // ButtonOffset serves as the lambda form of Modifier.offset, and the button is sized
            // to 56 dp.
            val modifier = Modifiers.size(Modifier.offset(offset as Density.() -> IntOffset), buttonSize)

            var drag = composer.rememberedValue()
            // onDragEnd is the cached save action, so it stays the same object unless that cache
            // was rebuilt above. This cache must therefore come after it.
            if ((composer.changed(onDragEnd) or composer.changed(x) or composer.changed(maxX) or composer.changed(y) or composer.changed(maxY)) ||
                drag === Composer.Empty
            ) {
                drag = DragGestureHandler(onDragEnd, maxX, maxY, x, y)
                composer.updateRememberedValue(drag)
            }
            val handler = drag as PointerInputEventHandler
            // maxX and maxY are the pointerInput keys, so gesture handling restarts whenever the
            // bounds change, for example after a resize.
            val draggableModifier = modifier.then(Modifier.pointerInput(maxX, maxY, handler))

            val containerColor = (ComposeRuntime.consume(composer, Material3.LocalColorScheme) as ColorScheme).surfaceVariant.value.toLong()
            val contentColor = ThemeColors.accent
            val state = uiState
            val open = onOpen
            val navigate = onNavigate
            var click = composer.rememberedValue()
            // uiState is compared by instance, so a new NativeUiState object rebuilds the click
            // action even if it is equal to the old one.
            if ((composer.changedInstance(state) or composer.changed(open) or composer.changed(navigate)) || click === Composer.Empty) {
                click = c1.b_2(state, open, navigate, 6)
                composer.updateRememberedValue(click)
            }
            Material3.floatingActionButton(click as Function0<*>, draggableModifier, null, containerColor, contentColor, null, composer, 12582912)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** [dp] density-independent pixels in pixels. */
private fun Density.x(dp: Float): Float = Dp(dp).toPx()
