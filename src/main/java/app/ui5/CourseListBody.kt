package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.LocalizedStrings

/**
 * The body of CardScreens.CourseList: the learning section's title and one card per track of the
 * content resources (the Bible reader and the curriculum library) in [locale].
 */
@Composable
internal fun CourseListBody(locale: AppLocale) {
    val tracks = listOf(
        LearningTrack(LocalizedStrings.translate("bible", locale), LocalizedStrings.translate("libraryBody", locale), Icons.Default.Star),
        LearningTrack(LocalizedStrings.translate("knowledge", locale), LocalizedStrings.translate("guideKnowledge", locale), Icons.Default.Info),
    )
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text(LocalizedStrings.translate("learning", locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        for (track in tracks) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(18.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(track.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(track.title, fontWeight = FontWeight.SemiBold)
                        Text(track.description, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
