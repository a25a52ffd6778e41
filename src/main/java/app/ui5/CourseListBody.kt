package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
    // Each track is the first commit's ListItemContent2 card (kind 1: a LearningTrack on a bordered surface).
    val trackCard = ListItemContent2(1, tracks)
    LazyColumn(
        Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { Text(LocalizedStrings.translate("learning", locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold) }
        items(tracks.size) { index ->
            trackCard.invoke(this, index, currentComposer, 0)
        }
    }
}
