package app.theme

import androidx.compose.runtime.Composable
import app.model.AppTheme
import app.ui.screen.ColorScheme
import app.ui.screen.ThemeWrapper
import app.ui.screen.colorSchemeOf
import app.ui2.ComposableLambda
import graphics.Color
import tokens.DarkColorTokens

val SeedColor = Color(4294928896L)
/**
 * Only nine roles have values of their own here. Every other slot is filled from DarkColorTokens.
 */
val lightColorScheme = run {
    val background = Color(4278782217L)
    val surface = Color(4279308560L)
    val outline = Color(4280953124L)
    // These two colours are built but never bound or passed to the scheme.
    Color(4291347384L)
    Color(4286018411L)
    val onPrimary = Color(4279898121L)
    val onBackground = Color(4293453278L)
    // onSurface uses the same value as onBackground.
    val onSurface = Color(4293453278L)
    val surfaceVariant = Color(4279703317L)
    val onSurfaceVariant = Color(4289373853L)
    val errorColor = Color(4292900975L)
    // The arguments are positional, so their order must match ColorScheme's parameter order.
    // SeedColor fills two slots, the first and the twentieth.
    ColorScheme(
        SeedColor,
        onPrimary,
        DarkColorTokens.PrimaryContainer,
        DarkColorTokens.OnPrimaryContainer,
        DarkColorTokens.InversePrimary,
        DarkColorTokens.Secondary,
        DarkColorTokens.OnSecondary,
        DarkColorTokens.SecondaryContainer,
        DarkColorTokens.OnSecondaryContainer,
        DarkColorTokens.Tertiary,
        DarkColorTokens.OnTertiary,
        DarkColorTokens.TertiaryContainer,
        DarkColorTokens.OnTertiaryContainer,
        background,
        onBackground,
        surface,
        onSurface,
        surfaceVariant,
        onSurfaceVariant,
        SeedColor,
        DarkColorTokens.InverseSurface,
        DarkColorTokens.InverseOnSurface,
        errorColor,
        DarkColorTokens.OnError,
        DarkColorTokens.ErrorContainer,
        DarkColorTokens.OnErrorContainer,
        outline,
        DarkColorTokens.OutlineVariant,
        DarkColorTokens.Scrim,
        DarkColorTokens.SurfaceBright,
        DarkColorTokens.SurfaceDim,
        DarkColorTokens.SurfaceContainer,
        DarkColorTokens.SurfaceContainerHigh,
        DarkColorTokens.SurfaceContainerHighest,
        DarkColorTokens.SurfaceContainerLow,
        DarkColorTokens.SurfaceContainerLowest,
        DarkColorTokens.PrimaryFixed,
        DarkColorTokens.PrimaryFixedDim,
        DarkColorTokens.OnPrimaryFixed,
        DarkColorTokens.OnPrimaryFixedVariant,
        DarkColorTokens.SecondaryFixed,
        DarkColorTokens.SecondaryFixedDim,
        DarkColorTokens.OnSecondaryFixed,
        DarkColorTokens.OnSecondaryFixedVariant,
        DarkColorTokens.TertiaryFixed,
        DarkColorTokens.TertiaryFixedDim,
        DarkColorTokens.OnTertiaryFixed,
        DarkColorTokens.OnTertiaryFixedVariant,
    )
}
/**
 * Only nine roles are named here; every other role comes from colorSchemeOf.
 */
val darkColorScheme = colorSchemeOf(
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
 * Same nine roles as the dark scheme, but the surface is plain white.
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

/**
 * The when expression must cover every AppTheme value. Adding a new value will not compile until a
 * scheme is mapped here.
 */
@Composable
fun AppTheme(theme: AppTheme, content: ComposableLambda) {
    ThemeWrapper(
        when (theme) {
            AppTheme.Light -> lightColorScheme
            AppTheme.Dark -> darkColorScheme
            AppTheme.High -> highContrastColorScheme
        },
        null,
        AppTypography,
        content
    )
}
