package app.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * A [Density] whose conversions between sp and dp go through [converter].
 *
 * @param density this will be converted to pixels. Equivalent to [Density.density]
 * @param fontScale Equivalent to [Density.fontScale]
 * @param converter this will be used to convert between sp and dp
 */
class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : Density {

    /**
     * The dp value goes through the converter and is not multiplied by fontScale.
     */
    override fun Dp.toSp(): TextUnit = TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)

    override fun TextUnit.toDp(): Dp {
        // Only Sp is accepted; any other unit type throws IllegalStateException.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DensityWithConverter) {
            return false
        }

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // hashCode, which is built from toBits.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        val densityBits = density.toBits()
        var result = densityBits
        val fontScaleBits = fontScale.toBits()
        result = result * 31 + fontScaleBits
        // Example: with densityBits d and fontScaleBits f, result is (d*31 + f)*31 + converter
        // hash. Int overflow wraps around.
        result = result * 31 + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
