package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.model.NativeUiState
import app.theme.ThemeColors

class ConstraintsContent(
    val density: f3.c_2,
    val onPositionChange: Function2<*, *, *>,
    val offsetX: MutableState<Float>,
    val offsetY: MutableState<Float>,
    val uiState: NativeUiState,
    val onOpen: Function0<*>,
    val onNavigate: Function1<*, *>,
    val bottomInset: Float,
) : (t.p_2, s0.f0_2, Int) -> Unit {
    override fun invoke(scope: t.p_2, composer: s0.f0_2, changed: Int) {
        var flags = changed
        // When the bits worth 2 and 4 are both clear, they are filled in from composer.f(scope): 4
        // if it returns true, else 2.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(scope)) 4 else 2)
        }
        // Passes unless flags and 0x13 equals exactly 18, meaning bits 1 and 4 are set and bit 0
        // is clear.
        if (composer.T(flags and 1, (flags and 0x13) != 18)) {
            val buttonSize = 56f
            val margin = 12f
            val widthPx = density.x(scope.a())
            val scopeDensity = scope.a
            val constraints = scope.b
            // If f3.a_2.c(constraints) is false, the height handed to density.x is positive
            // infinity.
            val heightPx = density.x(
                if (f3.a_2.c(constraints)) scopeDensity.g0(f3.a_2.g(constraints)) else Float.POSITIVE_INFINITY,
            )
            val buttonSizePx = density.x(buttonSize)
            val marginPx = density.x(margin)
            val bottomInsetPx = density.x(bottomInset)
            val margins = 2 * marginPx
            // Largest offsets that keep the button inside the box
            val maxX = (widthPx - buttonSizePx - margins).coerceAtLeast(0f)
            // With heightPx 640 and bottomInsetPx 48, maxY is 640 - 56 - 24 - 48 = 512.
            val maxY = (heightPx - buttonSizePx - margins - bottomInsetPx).coerceAtLeast(0f)

            val positionChange = onPositionChange
            val x = offsetX
            val y = offsetY
            var savePosition = composer.Q()
            // Rebuilt only when the callback or a state changes, so onDragEnd keeps one instance.
            // That keeps the drag handler below from being rebuilt on every pass.
            if ((composer.f(positionChange) or composer.f(x) or composer.f(y)) || savePosition === s0.j_2.a) {
                savePosition = SavePositionAction(positionChange, x, y, 0)
                composer.l0(savePosition)
            }
            val onDragEnd = savePosition as Function0<*>

            var offset = composer.Q()
            // Keyed on the margin and both bounds, so a resize or density change rebuilds the
            // offset with current limits instead of stale ones.
            if ((composer.c(marginPx) or composer.f(x) or composer.c(maxX) or composer.f(y) or composer.c(maxY)) ||
                offset === s0.j_2.a
            ) {
                offset = ButtonOffset(marginPx, maxX, maxY, x, y)
                composer.l0(offset)
            }
            val modifier = t.q1_2.m(t.b_2.r(offset as Function1<*, *>), buttonSize)

            var drag = composer.Q()
            if ((composer.f(onDragEnd) or composer.f(x) or composer.c(maxX) or composer.f(y) or composer.c(maxY)) ||
                drag === s0.j_2.a
            ) {
                drag = ButtonDragHandler(onDragEnd, maxX, maxY, x, y)
                composer.l0(drag)
            }
            val handler = drag as PointerInputEventHandler
            val draggableModifier = modifier.a(c2.g0_2(maxX, maxY, null, handler, 4))

            val containerColor = (composer.j(p0.m1_2.a) as p0.k1_2).r
            val contentColor = ThemeColors.accent
            val state = uiState
            val open = onOpen
            val navigate = onNavigate
            var click = composer.Q()
            if ((composer.h(state) or composer.f(open) or composer.f(navigate)) || click === s0.j_2.a) {
                click = c1.b_2(state, open, navigate, 6)
                composer.l0(click)
            }
            p0.u2_2.a(click as Function0<*>, draggableModifier, null, containerColor, contentColor, null, composer, 12582912)
        } else {
            composer.W()
        }
    }
}
