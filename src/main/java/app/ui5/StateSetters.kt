package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.NativeUiState

/** Panels that show a piece of the screen state, reached as `StateSetters.x(...)`. */
object StateSetters {

    /**
     * The "current data" of the assistant's reference (its summary) under its heading; a blank
     * summary shows the "noCurrentData" hint. [strings] looks texts up by key.
     */
    @Composable
    @JvmStatic
    fun CurrentDataPanel(state: NativeUiState, strings: (String) -> String) {
        val summary = state.assistantReferenceSummary
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(text = strings("currentData"), style = MaterialTheme.typography.labelLarge)
                Text(
                    text = summary.ifBlank { strings("noCurrentData") },
                    modifier = Modifier.fillMaxWidth().heightIn(max = 180.dp).verticalScroll(rememberScrollState()),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
