/*
 * Passes a square's geometry and a mark's cut path to n.s_2.n and n.s_2.j, reading every value
 * from the captured fields each time invoke runs with the draw scope as receiver. The square comes
 * first, in one call or two depending on what p1.t_2.d returns for the values of b and c. Then the
 * three-point path held in w is rebuilt from the scope's width and measured, and only the part up
 * to the fraction in e is passed on. The only constructor fixes kind at 0, and any other kind does
 * nothing.
 */
package p0

/**
 * The library kind of r0_2, split off from it: kind 0 (with the constructor that fixes it) is
 * material3 Checkbox's draw lambda (CheckboxKt's drawBox and drawCheck over the internal
 * CheckDrawingCache: the box filled or filled and bordered, then the check mark's path measured and
 * cut to the animated fraction), which no served library exposes. Only the Checkbox copy builds it,
 * so this file stays out of the build; the app's kinds stay in r0_2.
 */
class r0_2Internals : (Any?) -> Unit {
    @JvmField val kind: Int
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val f: Any?
    @JvmField val u: Any?
    @JvmField val v: Any?
    @JvmField val w: Any?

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
                // The high 32 bits of scope.d() read as a float, used for both halves of the
                // square's size; shimmerAlpha below reads the same bits, so the path points scale
                // with this width.
                val scaledWidthPx = Float.fromBits((scope.d() shr 32).toInt())
                // If p1.t_2.d returns true for the two values, one call covers the square with b's
                // value; otherwise b's value is inset by the whole of u's width and c's value by
                // half of it.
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
                    // With width 20f, strokePx 2f and radius 4f this gives offset (2,2), size 16f
                    // and radius 2f; maxOf keeps the radius at 0 when strokePx is larger than
                    // radius.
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
                    // Same numbers: offset (1,1), size 18f, radius 3f, and u itself goes where the
                    // single-call branch passes r1.g_2.a.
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
                val shimmerAlpha = Float.fromBits((scope.d() shr 32).toInt())
                // Each of the four values comes from z9.b_2.H over two fixed constants and the
                // value of f, and each is multiplied by the width before it becomes a path
                // coordinate.
                val highlightCenter = z9.b_2.H(0.4f, 0.5f, borderWidth)
                val highlightInner = z9.b_2.H(0.7f, 0.5f, borderWidth)
                val highlightOuter = z9.b_2.H(0.5f, 0.5f, borderWidth)
                val highlightEdge = z9.b_2.H(0.3f, 0.5f, borderWidth)
                shimmerGradient.a.d()
                shimmerGradient.a.a.moveTo(0.2f * shimmerAlpha, highlightOuter * shimmerAlpha)
                shimmerGradient.a.a.lineTo(highlightCenter * shimmerAlpha, highlightInner * shimmerAlpha)
                shimmerGradient.a.a.lineTo(0.8f * shimmerAlpha, shimmerAlpha * highlightEdge)
                shimmerGradient.b.a.setPath(shimmerGradient.a.a, false)
                shimmerGradient.c.d()
                // The segment runs from 0 to the path length times x: a 30f path with x 0.5f ends
                // at 15f, x 0 gives an empty span and x 1 the whole path. It is written into c
                // after c.d() has run.
                shimmerGradient.b.a(0f, shimmerGradient.b.a.length * x, shimmerGradient.c)
                n.s_2.j(
                    scope,
                    shimmerGradient.c,
                    gradientAlpha,
                    strokeWidth,
                    52,
                )
            }
            else -> {
            }
        }
    }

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
