package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.SeedColor

val AccentColor = SeedColor

/** A selected chip's background: the accent, faint enough for the chip's text to read on it. */
val SelectedChipColor = SeedColor.copy(alpha = 0.2f)

object AppColors {
    val Accent: Color = SeedColor
}
