/*
 * Renders the publishing controls for one survey: a publish button while its status is "draft",
 * and share, link and QR buttons once it is "published". Publishing and showing the QR code go
 * back to the caller through onEnable and onShowQr. Sharing sends a plain-text intent through the
 * system chooser directly. A remembered flag, toggled by one button, decides whether ShareUrlField
 * appears below the row, and that field copies the link through copyToClipboard.
 */
package app.ui5

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import app.model.AppLocale
import app.model.FormationSurvey
import app.model.NativeUiState

/**
 * Lays out a single-item lazy column whose one item holds the button row and, below it, the
 * optional link field. The buttons are chosen by comparing project.status with exact strings, so
 * any other status shows no buttons in the row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PublishActions(
    project: FormationSurvey,
    state: NativeUiState,
    onEnable: (FormationSurvey) -> Unit,
    onShowQr: (FormationSurvey) -> Unit
) {
    val context = LocalContext.current
    // Starts false, so the link field stays hidden until the toggle is pressed. It is not reset
    // when the status changes, so a true value keeps the field visible even if the project stops
    // being published.
    var showShareUrl by remember { mutableStateOf(false) }

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (project.status == "draft") {
                    // Disabled while state.formationLoading is true, so no onEnable call can be
                    // made until that flag clears.
                    Button(
                        onClick = { onEnable(project) },
                        enabled = !state.formationLoading
                    ) {
                        Icon(
                            painter = rememberVectorPainter(Icons.AutoMirrored.Filled.Send),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(SurveyUi.translate("publish", state.locale))
                    }
                }
                if (project.status == "published") {
                    OutlinedButton(
                        onClick = {
                            val text = buildString {
                                // Builds the message line by line, each ending with a newline: the
                                // translated share label, then the link and an empty line only
                                // when shareUrl is not blank, then "title - kind label", then the
                                // description. For a blank link and the title "Poll", the lines
                                // are the share label, "Poll - " followed by the kind label, and
                                // the description.
                                appendLine(SurveyUi.translate("share", state.locale))
                                if (project.shareUrl.isNotBlank()) {
                                    appendLine(project.shareUrl)
                                    appendLine()
                                }
                                appendLine("${project.title} - ${SurveyUi.kindLabel(project.kind, state.locale)}")
                                appendLine(project.description)
                            }
                            context.startActivity(
                                Intent.createChooser(
                                    Intent(Intent.ACTION_SEND).apply {
                                        // Sent as plain text in EXTRA_TEXT and wrapped in a
                                        // chooser titled with the share label, so the user picks
                                        // the receiving app each time.
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, text)
                                    },
                                    SurveyUi.translate("share", state.locale)
                                )
                            )
                        }
                    ) {
                        Icon(
                            painter = rememberVectorPainter(Icons.Filled.Share),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(SurveyUi.translate("share", state.locale))
                    }
                    // Flips showShareUrl on every press, so a second press hides the link field
                    // again.
                    OutlinedButton(onClick = { showShareUrl = !showShareUrl }) {
                        Icon(
                            painter = rememberVectorPainter(Icons.Filled.Info),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(SurveyUi.translate("share", state.locale))
                    }
                    // Hands the project to onShowQr; no QR content is built here.
                    OutlinedButton(onClick = { onShowQr(project) }) {
                        Icon(
                            painter = rememberVectorPainter(Icons.Filled.Add),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(SurveyUi.translate("qr", state.locale))
                    }
                }
            }
            // Checks the flag and the link together, so turning the toggle on while shareUrl is
            // blank shows nothing.
            if (showShareUrl && project.shareUrl.isNotBlank()) {
                Spacer(modifier = Modifier.height(10.dp))
                ShareUrlField(project.shareUrl, state.locale)
            }
        }
    }
}

/**
 * Shows the link in a bordered, rounded card with a heading and a copy button; the copied text is
 * exactly the displayed text.
 */
@Composable
private fun ShareUrlField(
    shareUrl: String,
    locale: AppLocale,
) {
    val context = LocalContext.current
    // A blank link, such as one of only spaces, becomes an empty string, so both the shown text
    // and the copied text are empty; any other value is used unchanged.
    val url = shareUrl.ifBlank { "" }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceContainerLow)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = SurveyUi.translate("share", locale),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = url,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Button(
            onClick = {
                copyToClipboard(
                    context = context,
                    label = SurveyUi.translate("share", locale),
                    text = url
                )
            }
        ) {
            Icon(
                painter = rememberVectorPainter(Icons.Filled.Create),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(SurveyUi.translate("copy", locale))
        }
    }
}

/** Puts [text] on the clipboard under [label] (the share link's copy button). */
private fun copyToClipboard(context: android.content.Context, label: String, text: String) {
    val clipboard = context.getSystemService(ClipboardManager::class.java)
    // getSystemService can return null, and the safe call then skips copying with no error or
    // feedback; otherwise the new clip replaces the current primary clip.
    clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
}
