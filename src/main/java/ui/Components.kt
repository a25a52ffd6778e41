package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale

/** Small shared rows of the app's pickers, reached as `Components.x(...)`. */
object Components {

    /**
     * One language in a language list: [label], marked with a check when [locale] is the chosen
     * one (its ordinal is [selectedOrdinal]); a click hands [locale] to [onSelect].
     */
    @Composable
    @JvmStatic
    fun LocaleOption(locale: AppLocale, label: String, selectedOrdinal: Int, onSelect: (AppLocale) -> Unit) {
        val chosen = locale.ordinal == selectedOrdinal
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSelect(locale) }.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (chosen) FontWeight.SemiBold else FontWeight.Normal,
                color = if (chosen) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
            if (chosen) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
