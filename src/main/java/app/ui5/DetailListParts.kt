package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.ContentType
import app.model.NativeUiState
import app.model.RoundtableComment
import app.model.RoundtableDetail
import app.model.RoundtableTopic

// The items of the first commit's account page list and roundtable detail list (p0.r0_2 kinds 1 and
// else) that no file holds, written from r0_2's calls; DetailListItems.java wraps each as the
// lazy-list item class r0_2 builds.

/** The account page's heading (first commit: p.p0_2(lookup, 1)): "My profile" and what it is for. */
@Composable
fun AccountPageHeader(lookup: (Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(lookup("myProfile").toString(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Text(lookup("myProfileBody").toString(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The result of the last profile or photo save (first commit: ui.b_2(state, message, 0)). */
@Composable
fun AccountFeedback(state: NativeUiState, message: String) {
    val locale = state.locale
    val text = when (message) {
        "profile_saved" -> CardScreens.localize("saved", locale)
        "avatar_uploaded", "avatar_saved" -> CardScreens.localize(locale, "頭像已更新。", "头像已更新。", "Profile photo updated.", "Foto profil diperbarui.", "プロフィール写真を更新しました。")
        else -> CardScreens.localize(locale, "頭像上傳失敗。", "头像上传失败。", "Profile photo upload failed.", "Gagal mengunggah foto profil.", "プロフィール写真をアップロードできませんでした。")
    }
    Text(text, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
}

/** The signed-in account (first commit: ui.c_2(state, 0)): its user name and e-mail. */
@Composable
fun AccountDetails(state: NativeUiState) {
    if (state.username.isBlank() && state.email.isBlank()) return
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (state.username.isNotBlank()) Text("@" + state.username, style = MaterialTheme.typography.titleSmall)
            if (state.email.isNotBlank()) Text(state.email, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A personal section's link (first commit: ui.d_2(state, onOpen, 0|1|2)): notifications, documents, settings. */
@Composable
fun AccountSectionLink(state: NativeUiState, onOpen: (Any?) -> Any?, which: Int) {
    val section = when (which) {
        0 -> ContentType.NOTIFICATIONS
        1 -> ContentType.DOCUMENTS
        else -> ContentType.SETTINGS
    }
    OutlinedButton(onClick = { onOpen(section) }, modifier = Modifier.fillMaxWidth()) {
        Text(CardScreens.localize(section.name.lowercase(), state.locale))
    }
}

/** Sign-out (first commit: l0.x0_2(onSignOut, lookup, 1)). */
@Composable
fun AccountSignOut(onSignOut: () -> Any?, lookup: (Any?) -> Any?) {
    TextButton(onClick = { onSignOut() }) { Text(lookup("signOut").toString()) }
}

/**
 * An open roundtable's topic (first commit: ui.w1_2(detail, onOpenAuthor, state, lookup, editing, 2)):
 * title, category and visibility, the author (whose public profile [onOpenAuthor] opens, shown here
 * once loaded), the text; a manager may turn [editing] on.
 */
@Composable
fun RoundtableTopicHeader(detail: RoundtableDetail, onOpenAuthor: (Any?) -> Any?, state: NativeUiState, lookup: (Any?) -> Any?, editing: MutableState<Boolean>) {
    val locale = state.locale
    val topic = detail.topic
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(topic.title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(CardScreens.categoryLabel(topic.category, locale) + " · " + lookup(if (topic.visibility == "private") "visibilityPrivate" else "visibilityPublic"), style = MaterialTheme.typography.labelMedium)
        TextButton(onClick = SwitchAction(6, onOpenAuthor, detail)::invoke) { Text(topic.authorName) }
        state.roundtableAuthorProfile?.takeIf { it.userId == topic.authorUserId }?.let { profile ->
            ElevatedCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(profile.displayName, style = MaterialTheme.typography.titleSmall)
                    if (profile.bio.isNotBlank()) Text(profile.bio, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        Text(topic.body)
        if (topic.canManage && !editing.value) {
            OutlinedButton(onClick = { editing.value = true }) { Text(lookup("editData").toString()) }
        }
    }
}

/** A heading of the detail list (first commit: ui.w4_2(lookup, 20|21)): 20 the similar topics, 21 replies closed. */
@Composable
fun RoundtableHeading(lookup: (Any?) -> Any?, which: Int) {
    if (which == 20) {
        Text(lookup("similarTopics").toString(), style = MaterialTheme.typography.titleMedium)
    } else {
        Text(lookup("roundtableLocked").toString(), color = MaterialTheme.colorScheme.error)
    }
}

/** A similar topic (first commit: ui.q3_2(3, similar, state, onOpen)); [onOpen] takes its id. */
@Composable
fun SimilarTopicRow(topic: RoundtableTopic, state: NativeUiState, onOpen: (Any?) -> Any?) {
    CardScreens.TopicCard(state.locale, topic, false, { onOpen(topic.id) }, { })
}

/** The replies' heading (first commit: a0.g2_2(13, lookup, detail)): how many. */
@Composable
fun RoundtableRepliesHeading(lookup: (Any?) -> Any?, detail: RoundtableDetail) {
    Text(lookup("replies").toString().replace("%s", detail.comments.size.toString()), style = MaterialTheme.typography.titleMedium)
}

/**
 * A reply (first commit: d5.b0_2(comments, state, shown, onTranslate, lookup)): its author and text,
 * its translation while [shown] holds its id, the toggle asking [onTranslate] for a translation the
 * first time.
 */
@Composable
fun RoundtableCommentRow(comment: RoundtableComment, state: NativeUiState, shown: MutableState<Set<String>>, onTranslate: (Any?) -> Any?, lookup: (Any?) -> Any?) {
    val translation = state.roundtableCommentTranslations[comment.id]
    val translated = comment.id in shown.value && translation != null
    CardScreens.DetailItem(comment.authorName, if (translated) translation.orEmpty() else comment.body, translated, lookup(if (translated) "showOriginal" else "translate").toString()) {
        if (comment.id in shown.value) {
            shown.value = shown.value - comment.id
        } else {
            shown.value = shown.value + comment.id
            if (translation == null) onTranslate(comment.id)
        }
    }
}
