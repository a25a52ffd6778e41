package p0

import app.model.NativeUiState
import model.ThreadDetail
import ui.w7_2
import v.l_2

// Several lambda bodies share this class; kind selects the one that runs.
class r0_2 : (Any?) -> Unit {
    /**
     * Selects the branch of invoke: 0 draws, and 1 or any other value adds list items. Each branch
     * casts the fields to its own types, so a field holding another type throws
     * ClassCastException.
     */
    @JvmField val kind: Int
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val f: Any?
    @JvmField val u: Any?
    @JvmField val v: Any?
    @JvmField val w: Any?

    constructor(
        b: NativeUiState?,
        c: Any?,
        d: Any?,
        e: Any?,
        f: Any?,
        u: ic.e_2?,
        v: Any?,
        w: ic.e_2?,
        kind: Int,
    ) {
        this.kind = kind
        this.b = b
        this.c = c
        this.d = d
        this.e = e
        this.f = f
        this.u = u
        this.v = v
        this.w = w
    }

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val transition = b as s0.k2
                val scale = c as s0.k2
                val cornerRadius = u as r1.h_2
                val alpha = d as s0.k2
                val progress = e as s0.k2
                val strokeAlpha = f as s0.k2
                val strokeWidth = v as r1.h_2
                val shimmerGradient = w as m0
                val scope = receiver as r1.d_2
                val scaleValue = (transition.value as p1.t_2).a
                val alphaValue = (scale.value as p1.t_2).a
                val radius = scope.x(s0_2.c)
                val strokePx = cornerRadius.a
                val strokeInset = strokePx / 2f
                // The high 32 bits of scope.d() are the first packed float. That width fills both
                // halves of every size below, so each shape is drawn square.
                val scaledWidthPx = Float.fromBits((scope.d() shr 32).toInt())
                // When both colours match, one filled shape covers the whole area. Otherwise a
                // fill and a separate border are drawn.
                val sameColors = p1.t_2.d(scaleValue, alphaValue)
                val fillStyle = r1.g_2.a
                // Offsets, sizes and corner radii are two floats packed into one long (first in the high bits).
                if (sameColors) {
                    n.s_2.n(
                        scope,
                        scaleValue,
                        0L,
                        (scaledWidthPx.toRawBits().toLong() shl 32) or (scaledWidthPx.toRawBits().toLong() and 0xffffffffL),
                        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                        fillStyle,
                        226,
                    )
                } else {
                    // The fill is inset by a full stroke on each side. Width 100 and stroke 4 give
                    // offset (4, 4), size 92 and radius r - 4. The radius is kept at 0 or above,
                    // so a radius smaller than the stroke never turns negative.
                    val innerSize = scaledWidthPx - 2 * strokePx
                    val innerRadius = maxOf(0f, radius - strokePx)
                    n.s_2.n(
                        scope,
                        scaleValue,
                        (strokePx.toRawBits().toLong() shl 32) or (strokePx.toRawBits().toLong() and 0xffffffffL),
                        (innerSize.toRawBits().toLong() shl 32) or (innerSize.toRawBits().toLong() and 0xffffffffL),
                        (innerRadius.toRawBits().toLong() shl 32) or (innerRadius.toRawBits().toLong() and 0xffffffffL),
                        fillStyle,
                        224,
                    )
                    // The border line runs along the middle of the stroke, so it is inset by half
                    // a stroke. Width 100 and stroke 4 give offset (2, 2), size 96 and radius r -
                    // 2.
                    val borderSize = scaledWidthPx - strokePx
                    val borderRadius = radius - strokeInset
                    n.s_2.n(
                        scope,
                        alphaValue,
                        (strokeInset.toRawBits().toLong() shl 32) or (strokeInset.toRawBits().toLong() and 0xffffffffL),
                        (borderSize.toRawBits().toLong() shl 32) or (borderSize.toRawBits().toLong() and 0xffffffffL),
                        (borderRadius.toRawBits().toLong() shl 32) or (borderRadius.toRawBits().toLong() and 0xffffffffL),
                        cornerRadius,
                        224,
                    )
                }
                val gradientAlpha = (alpha.value as p1.t_2).a
                val x = (progress.value as Number).toFloat()
                val borderWidth = (strokeAlpha.value as Number).toFloat()
                // This is the same packed width read again. Every path coordinate below is
                // multiplied by it, so the shimmer follows the drawn size.
                val shimmerAlpha = Float.fromBits((scope.d() shr 32).toInt())
                val highlightCenter = z9.b_2.H(0.4f, 0.5f, borderWidth)
                val highlightInner = z9.b_2.H(0.7f, 0.5f, borderWidth)
                val highlightOuter = z9.b_2.H(0.5f, 0.5f, borderWidth)
                val highlightEdge = z9.b_2.H(0.3f, 0.5f, borderWidth)
                shimmerGradient.a.d()
                shimmerGradient.a.a.moveTo(0.2f * shimmerAlpha, highlightOuter * shimmerAlpha)
                shimmerGradient.a.a.lineTo(highlightCenter * shimmerAlpha, highlightInner * shimmerAlpha)
                shimmerGradient.a.a.lineTo(0.8f * shimmerAlpha, shimmerAlpha * highlightEdge)
                // With forceClosed false, the measured length covers only the two drawn segments,
                // not a closing line back to the start.
                shimmerGradient.b.a.setPath(shimmerGradient.a.a, false)
                shimmerGradient.c.d()
                // x is the share of the path copied into c. With a length of 200 and x = 0.25, the
                // segment runs from 0 to 50.
                shimmerGradient.b.a(0f, shimmerGradient.b.a.length * x, shimmerGradient.c)
                n.s_2.j(
                    scope,
                    shimmerGradient.c,
                    gradientAlpha,
                    strokeWidth,
                    52,
                )
            }
            // Items are added in call order, which is their order in the list. The banner, when
            // present, sits between the second item and the resources item.
            1 -> {
                val state = b as NativeUiState
                val innerPadding = c as wc.c_2
                val scrollState = d as s0.v0_2
                val onScrollOffset = e as s0.v0_2
                val listState = f as wc.g_2
                val onEdit = u as wc.a_2
                val contentBottomPadding = v as wc.c_2
                val onRunNow = w as wc.a_2
                val lazyColumnScope = receiver as v.e_2
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(-973725795, p.p0_2(innerPadding, 1), true),
                )
                val nextOffset = ui.a_2(scrollState, onScrollOffset, innerPadding, state, listState, onEdit, 0)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(-1394746810, nextOffset, true),
                )
                val message = state.message
                // Only these three message values produce a banner. Any other message, including
                // null, adds no item.
                val feedback = if (jc.l_2.a0(
                        arrayOf(
                            "profile_saved",
                            "avatar_upload_failed",
                            "avatar_uploaded",
                        )
                    ).contains(message)
                ) {
                    message
                } else {
                    null
                }
                if (feedback != null) {
                    val banner = ui.b_2(state, feedback, 0)
                    l_2.a(
                        lazyColumnScope,
                        c1.j_2(530651325, banner, true),
                    )
                }
                val resources = ui.c_2(state, 0)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(316531557, resources, true),
                )
                // The same builder is called three times. The last argument 0, 1 or 2 gives three
                // separate items.
                val sidebar = ui.d_2(state, contentBottomPadding, 0)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(2027809924, sidebar, true),
                )
                val chat = ui.d_2(state, contentBottomPadding, 1)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(-555879005, chat, true),
                )
                val settings = ui.d_2(state, contentBottomPadding, 2)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(1155399362, settings, true),
                )
                val agents = l0.x0_2(onRunNow, innerPadding, 1)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(-1428289567, agents, true),
                )
            }
            else -> {
                val state = b as NativeUiState
                val drawerState = c as ThreadDetail
                val innerPadding = d as wc.c_2
                val scope = e as wc.c_2
                val scrollState = f as s0.v0_2
                val coroutineScopeProvider = u as wc.c_2
                val onScrollOffset = v as s0.v0_2
                val onAction = w as wc.c_2
                val lazyColumnScope = receiver as v.e_2
                val header = ui.w1_2(drawerState, innerPadding, state, scope, scrollState, 2)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(-1443423298, header, true),
                )
                val error = state.errors
                // The heading and the per-error items are added only when errors is not empty. The
                // count passed always equals the list size.
                if (error.isNotEmpty()) {
                    val startPadding = ui.w4_2(scope, 20)
                    l_2.a(
                        lazyColumnScope,
                        c1.j_2(1127560579, startPadding, true),
                    )
                    lazyColumnScope.a(
                        error.size,
                        a0.w0_2(20, w7_2(1), error),
                        ui.p_2(16, error),
                        c1.j_2(802480018, ui.q3_2(3, error, state, coroutineScopeProvider), true),
                    )
                }
                val chatContent = a0.g2_2(13, scope, drawerState)
                l_2.a(
                    lazyColumnScope,
                    c1.j_2(437720615, chatContent, true),
                )
                // One item per entry, added even when entries is empty, in which case the count is
                // 0.
                val type = drawerState.entries
                lazyColumnScope.a(
                    type.size,
                    a0.w0_2(21, w7_2(2), type),
                    ui.p_2(17, type),
                    c1.j_2(802480018, d5.b0_2(type, state, onScrollOffset, onAction, scope), true),
                )
                // The trailing item is left out only while the status is exactly "open". Any other
                // string, including a different case, adds it.
                if (drawerState.summary.status != "open") {
                    val footerPadding = ui.w4_2(scope, 21)
                    l_2.a(
                        lazyColumnScope,
                        c1.j_2(1547031212, footerPadding, true),
                    )
                }
            }
        }
    }

    /**
     * Fixes kind to 0. The parameters come in a different order than the fields (u is third), but
     * each value is stored under its own name, so branch 0 reads them correctly.
     */
    constructor(
        b: s0.k2?,
        c: s0.k2?,
        u: r1.h_2?,
        d: s0.k2?,
        e: l.q1_2?,
        f: l.q1_2?,
        v: r1.h_2?,
        w: m0?,
    ) {
        kind = 0
        this.b = b
        this.c = c
        this.u = u
        this.d = d
        this.e = e
        this.f = f
        this.v = v
        this.w = w
    }
}
