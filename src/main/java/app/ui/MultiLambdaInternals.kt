/*
 * Runs one of five bodies chosen by kind, casting the five captured slots to types that differ per
 * kind and taking the call's single input as per-call data. Kind 2 and the default branch write
 * into captured Ref holders that outlive one call, so consecutive calls share progress through
 * them. The other kinds act on their input or on captured objects. The secondary constructor fills
 * the slots in the order that branch 3 reads them back.
 */
package app.ui

import app.ui.g0_2
import app.ui.n1_2
import app.ui.p0_2
import app.ui.y1_2
import android.graphics.Paint
import android.os.Bundle
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import app.forum.c3

/**
 * The library kinds of MultiLambda, split off from it: 0 draws the text field cursor (foundation's
 * Modifier.cursor draw block over the internal LegacyTextFieldState), 1 registers an activity
 * result launcher (activity-compose's rememberLauncherForActivityResult effect over its internal
 * launcher holder), 2 hands restored back stack entries to the navigator (navigation's
 * NavController state restore), 3 fills a legacy text input session (foundation's internal
 * LegacyTextInputMethodRequest start), and any other kind (4 in MultiLambda) feeds a scroll delta
 * to the velocity tracker (foundation's internal ScrollingLogic). They copy internals whose
 * classes no file or served library holds (or holds as internal), so this file stays out of the
 * build. The captured values are read according to the kind.
 */
class MultiLambdaInternals(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Stores node, mapping, value, state and onValueChange as captured1 to captured5 with kind 3.
     * These are the same slots that branch 3 casts them back from.
     */
    constructor(value: y2.y_2, node: j0.b_2, mapping: y2.k_2, state: g0_2, onValueChange: (Any?) -> Any?) :
        this(node, mapping, value, state, onValueChange, 3)

    /**
     * Only the default branch yields a Boolean; kinds 0, 2 and 3 yield Unit, and kind 1 yields the
     * p0_2 it builds.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val cursorState = captured1 as j0.h_2
                val offsetMapping = captured2 as y2.r_2
                val value = captured3 as y2.y_2
                val state = captured4 as n1_2
                val brush = captured5 as p1.q0_2
                val drawScope = input as i2.i0_2
                drawScope.b()
                val canvasScope = drawScope.a
                val alpha = cursorState.c.g()
                // When cursorState.c.g() gives zero, nothing is drawn and the branch returns Unit.
                // Any other value is passed to brush.a as alpha.
                if (alpha != 0.0f) {
                    val selection = value.b
                    val transformed = offsetMapping.p((selection shr 32).toInt())
                    val layout = state.d()
                    val rect = if (layout != null) {
                        layout.a.c(transformed)
                    } else {
                        // A null from state.d() gives an all-zero rectangle, so centerX starts out
                        // at half.
                        o1.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    var width = floor(drawScope.x(y1_2.a))
                    if (width < 1.0f) {
                        // The floored width is held at a minimum of 1: 0.4 becomes 1 and 2.7
                        // becomes 2.
                        width = 1.0f
                    }
                    // Keep the line inside the drawing area, then snap it to the pixel grid
                    val half = width / 2
                    // For example, width 3 and rect.a 10 give half 1.5 and centerX 11.5; on a
                    // canvas 100 wide, maxX is 98.5, so no clamp applies. maxX is checked first,
                    // so when the canvas is narrower than the line, the lower clamp wins and
                    // centerX ends at half.
                    var centerX = rect.a + half
                    val maxX = Float.fromBits((canvasScope.b.f() shr 32).toInt()) - half
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    if (centerX < half) {
                        centerX = half
                    }
                    // Odd widths centre on the middle of a pixel and even widths on a pixel edge.
                    // centerX 11.5 with width 3 stays 11.5, and centerX 11.3 with width 2 gives
                    // 11.
                    val x = if (width.toInt() % 2 == 1) {
                        floor(centerX) + 0.5f
                    } else {
                        round(centerX)
                    }
                    // Both points carry the same x as float bits in their high 32 bits and differ
                    // only in the low 32 bits, in the same packed layout as the size read above.
                    val start = (x.toRawBits().toLong() shl 32) or (rect.b.toRawBits().toLong() and 0xffffffffL)
                    val end = (x.toRawBits().toLong() shl 32) or (rect.d.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.a_3.c
                    var paint = canvasScope.d
                    // The paint is created once, with l(1), and kept in canvasScope.d for later
                    // draws.
                    if (paint == null) {
                        paint = p1.a0_2.g()
                        paint.l(1)
                        canvasScope.d = paint
                    }
                    val androidPaint: Paint = paint.a
                    // brush.a runs first; each setter below writes only when the paint's current
                    // value differs.
                    brush.a(alpha, canvasScope.b.f(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.b != 3) {
                        paint.d(3)
                    }
                    if (androidPaint.strokeWidth != width) {
                        paint.k(width)
                    }
                    if (androidPaint.strokeMiter != 4.0f) {
                        androidPaint.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.i(0)
                    }
                    if (paint.b() != 0) {
                        paint.j(0)
                    }
                    if (!androidPaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.i(start, end, paint)
                }
                Unit
            }
            1 -> {
                val launcher = captured1 as c.a_2
                val registry = captured2 as b.p_2
                val key = captured3 as String
                val contract = captured4 as f.a_2
                val currentOnResult = captured5 as s0.v0_2
                // registry.c receives the key, the contract and a wrapper built around
                // currentOnResult. Its result is stored in launcher.a before the p0_2 over the
                // launcher is built and returned.
                launcher.a = registry.c(key, contract, ae.a_2(currentOnResult, 1))
                p0_2(launcher, 1)
            }
            2 -> {
                val receivedEntry = captured1 as Ref.BooleanRef
                val entries = captured2 as ArrayList<c5.d_2>
                val lastIndex = captured3 as Ref.IntRef
                val controller = captured4 as f5.g_2
                val args = captured5 as Bundle
                val entry = input as c5.d_2
                receivedEntry.element = true
                // For example, take entries [A, B, C, D] with lastIndex 0. Receiving B hands over
                // [A, B] and moves lastIndex to 2; receiving D then hands over [C, D] and moves it
                // to 4. An entry not in the list hands over an empty list and leaves lastIndex
                // unchanged.
                val entryIndex = entries.indexOf(entry)
                var restored: List<c5.d_2> = emptyList()
                if (entryIndex != -1) {
                    val end = entryIndex + 1
                    // restored is a subList view of entries, not a copy. Entries must arrive in
                    // list order, because an entry earlier than the last one handed over makes
                    // subList throw IllegalArgumentException.
                    restored = entries.subList(lastIndex.element, end)
                    lastIndex.element = end
                }
                controller.a(entry.b, args, entry, restored)
                Unit
            }
            3 -> {
                val value = captured3 as y2.y_2
                val node = captured1 as j0.b_2
                val mapping = captured2 as y2.k_2
                val state = captured4 as g0_2
                val onValueChange = captured5 as (Any?) -> Any?
                val session = input as j0.s_2
                // node.a may be null; in that case e, f and g on the session are set to null,
                // while the other four fields are still filled.
                val inner = node.a
                session.h = value
                session.i = mapping
                session.c = state
                session.d = onValueChange
                session.e = inner?.D
                session.f = inner?.E
                session.g = if (inner != null) i2.k_2.h(inner, j2.h1_2.t) as j2.j2_2 else null
                Unit
            }
            else -> {
                val scrollLogic = captured1 as p.d2_2
                val latest = captured2 as Ref.ObjectRef<p.z1_2>
                val consumed = captured3 as Ref.FloatRef
                val scope = captured4 as c3
                val changed = captured5 as Ref.BooleanRef
                val delta = input as Float
                // When p.d2_2.g(scrollLogic.g) gives null, nothing is recorded or changed and the
                // branch returns false. Otherwise it returns true.
                val event = p.d2_2.g(scrollLogic.g)
                if (event != null) {
                    val tracker = scrollLogic.e
                    val time = event.b
                    // The packed position is split into its high and low 32-bit floats. Each is
                    // fed, with the same time, to one of the two trackers before latest is merged
                    // with the event.
                    val position = event.a
                    (tracker.b as d2.d_2).a(Float.fromBits((position shr 32).toInt()), time)
                    (tracker.c as d2.d_2).a(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    val merged = latest.element.a(event)
                    latest.element = merged
                    // consumed is recomputed from the merged value, and changed becomes the
                    // negation of p.e2.a applied to consumed minus delta.
                    consumed.element = scope.i(scope.e(merged.a))
                    changed.element = !p.e2.a(consumed.element - delta)
                }
                event != null
            }
        }
    }
}
