/*
 * Defines three colour schemes and a composable that picks one from an AppTheme value, then wraps
 * the content in MaterialTheme with the enclosing shapes and AppTypography. The dark scheme is
 * built positionally from the ColorScheme constructor, with Material's dark defaults filling most
 * roles. The light and high-contrast schemes set nine named roles and leave the rest at the light
 * defaults. The seed colour is also exported under several aliases, and as a packed Long for
 * screens that take raw values.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme as colorSchemeOf
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.model.AppTheme

val SeedColor = Color(4294928896L)

/** Material 3's dark defaults, which fill the roles that the dark scheme gives no value of its own. */
private val DarkColorTokens = androidx.compose.material3.darkColorScheme()

/**
 * Arguments are positional, so each value takes the role that the ColorScheme constructor declares
 * at that place; inserting or moving one shifts every role after it. SeedColor fills the first and
 * the twentieth positions.
 */
val darkColorScheme = run {
    val background = Color(4278782217L)
    val surface = Color(4279308560L)
    val outline = Color(4280953124L)
    Color(4291347384L)
    Color(4286018411L)
    val onPrimary = Color(4279898121L)
    val onBackground = Color(4293453278L)
    val onSurface = Color(4293453278L)
    val surfaceVariant = Color(4279703317L)
    val onSurfaceVariant = Color(4289373853L)
    val errorColor = Color(4292900975L)
    ColorScheme(
        SeedColor,
        onPrimary,
        DarkColorTokens.primaryContainer,
        DarkColorTokens.onPrimaryContainer,
        DarkColorTokens.inversePrimary,
        DarkColorTokens.secondary,
        DarkColorTokens.onSecondary,
        DarkColorTokens.secondaryContainer,
        DarkColorTokens.onSecondaryContainer,
        DarkColorTokens.tertiary,
        DarkColorTokens.onTertiary,
        DarkColorTokens.tertiaryContainer,
        DarkColorTokens.onTertiaryContainer,
        background,
        onBackground,
        surface,
        onSurface,
        surfaceVariant,
        onSurfaceVariant,
        SeedColor,
        DarkColorTokens.inverseSurface,
        DarkColorTokens.inverseOnSurface,
        errorColor,
        DarkColorTokens.onError,
        DarkColorTokens.errorContainer,
        DarkColorTokens.onErrorContainer,
        outline,
        DarkColorTokens.outlineVariant,
        DarkColorTokens.scrim,
        DarkColorTokens.surfaceBright,
        DarkColorTokens.surfaceDim,
        DarkColorTokens.surfaceContainer,
        DarkColorTokens.surfaceContainerHigh,
        DarkColorTokens.surfaceContainerHighest,
        DarkColorTokens.surfaceContainerLow,
        DarkColorTokens.surfaceContainerLowest,
        DarkColorTokens.primaryFixed,
        DarkColorTokens.primaryFixedDim,
        DarkColorTokens.onPrimaryFixed,
        DarkColorTokens.onPrimaryFixedVariant,
        DarkColorTokens.secondaryFixed,
        DarkColorTokens.secondaryFixedDim,
        DarkColorTokens.onSecondaryFixed,
        DarkColorTokens.onSecondaryFixedVariant,
        DarkColorTokens.tertiaryFixed,
        DarkColorTokens.tertiaryFixedDim,
        DarkColorTokens.onTertiaryFixed,
        DarkColorTokens.onTertiaryFixedVariant,
    )
}
/**
 * Roles not named here keep the values that lightColorScheme gives them by default.
 */
val lightColorScheme = colorSchemeOf(
    primary = Color(4284508990L),
    onPrimary = Color.White,
    background = Color(4294046440L),
    onBackground = Color(4280822561L),
    surface = Color(4294638324L),
    onSurface = Color(4280822561L),
    surfaceVariant = Color(4293257431L),
    onSurfaceVariant = Color(4284047435L),
    outline = Color(4290363554L),
)
/**
 * Same nine roles as the light scheme, but the surface is plain white.
 */
val highContrastColorScheme = colorSchemeOf(
    primary = Color(4291124505L),
    onPrimary = Color.White,
    background = Color(4294243311L),
    onBackground = Color(4280887076L),
    surface = Color.White,
    onSurface = Color(4280887076L),
    surfaceVariant = Color(4293848295L),
    onSurfaceVariant = Color(4284373588L),
    outline = Color(4292334538L),
)

@Composable
fun AppTheme(theme: AppTheme, content: @Composable () -> Unit) {
    MaterialTheme(
        when (theme) {
            AppTheme.Light -> lightColorScheme
            AppTheme.Dark -> darkColorScheme
            AppTheme.High -> highContrastColorScheme
        },
        MaterialTheme.shapes,
        AppTypography,
        content
    )
}

/** The app's type scale: Material 3's. */
val AppTypography = Typography()

/**
 * Accent, AccentColor and PageTitleColor are plain aliases, so changing SeedColor changes all
 * three.
 */
val Accent = SeedColor
val AccentColor = SeedColor
val PageTitleColor = SeedColor

/**
 * The theme's colours as the lowered screens pass them: a Compose Color's packed value.
 */
object ThemeColors {
    /**
     * Holds the raw bits of Color's 64-bit packed value, not an ARGB number, so it turns back into
     * a colour with Color(value.toULong()); Color(Long) would read it as ARGB and give a different
     * colour.
     */
    @JvmField val seedColor = SeedColor.value.toLong()
    @JvmField val accent = seedColor
    @JvmField val ACCENT = seedColor
    val Accent = SeedColor
    @JvmField val PRIMARY = seedColor
    @JvmField val accentColor = seedColor
    @JvmField val brandColor = seedColor
    @JvmField val iconColor = seedColor
    @JvmField val labelColor = seedColor
    @JvmField val verseNumber = seedColor
    /** A mid grey that reads on the light and the dark backgrounds alike. */
    @JvmField val mutedText = Color(4287401100L).value.toLong()
}

/** Theme colours as the lowered screens pass them (a Color's packed value). */
object AppColors {
    /** Text and icons on the accent colour. */
    @JvmField val onSurface = Color.White.value.toLong()
}
