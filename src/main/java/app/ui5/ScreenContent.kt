/*
 * Builds parts of a reader UI as composable lambdas that callers place into lazy lists or a drawer
 * column. Typed text lives in MutableState objects the caller owns. Actions leave through
 * callbacks or by writing to those states, so the only state these functions keep is the drawer's
 * scroll position. Drawer clicks launch the drawer close on the given scope and call onNavigate at
 * once, without waiting for the close animation. ScreenLayout adds nothing of its own and passes
 * all its arguments unchanged, in order, to SurveyUi.SurveyForm.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.AppLocale
import app.model.ContentType
import app.model.FormationSurvey
import app.model.NativeUiState
import app.theme.AccentColor

// 问卷选项 + 自定义选项输入
@OptIn(ExperimentalLayoutApi::class)
fun surveyCustomOptionItem(
    t: (String) -> String,
    survey: FormationSurvey,
    onOptionClick: (String) -> Unit,
    settings: NativeUiState,
    customOption: MutableState<String>,
    onAddCustomOption: (FormationSurvey, String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
    Spacer(Modifier.height(10.dp))
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips wrap onto new lines when the row is full, with 8 dp gaps both across a line and
        // between lines.
        SurveyOptionChips(t, survey, onOptionClick, settings)
    }
    Spacer(Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each keystroke is written straight into customOption, so the draft lasts only as long as
        // the caller keeps that state. weight(1f) gives the field all the width the add button
        // leaves.
        OutlinedTextField(
            value = customOption.value,
            onValueChange = { customOption.value = it },
            modifier = Modifier.weight(1f),
            label = { CustomOptionLabel(settings) }
        )
        // The draft goes out exactly as typed, blank or not. Any trimming, checking or clearing of
        // customOption is up to onAddCustomOption.
        IconButton(onClick = { onAddCustomOption(survey, customOption.value) }) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}

// 侧边抽屉内容
fun drawerContent(
    items: List<Triple<ContentType, String, ImageVector>>,
    onNavigate: (ContentType) -> Unit,
    scope: CoroutineScope,
    drawerState: DrawerState,
    t: (String) -> String,
    settings: NativeUiState
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(22.dp))
        Row(
            modifier = Modifier.padding(horizontal = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the logo acts like choosing TODAY. drawerState.close() is a suspend call, so
            // it runs in a launched coroutine while onNavigate fires straight away.
            Box(
                modifier = Modifier.clickable {
                    scope.launch { drawerState.close() }
                    onNavigate(ContentType.TODAY)
                }
            ) {
                DrawerHeaderLogo()
            }
            // The weighted spacer pushes the functions title to the far end of the row.
            Spacer(Modifier.weight(1f))
            Text(
                text = t("functions"),
                color = AccentColor,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Spacer(Modifier.height(14.dp))
        // Each Triple is split into section, label and icon, and list order is drawer order.
        items.forEachIndexed { index, (section, label, icon) ->
            val group = ReaderComposables.getSectionKey(section)
            // For the first item, getOrNull(-1) gives null, so a non-null group always gets a
            // header there. Headers mark only changes between neighbours. With groups g1, g1, g2,
            // headers appear before items 0 and 2, but g1, g2, g1 shows the g1 header twice. An
            // item whose group is null also breaks the run, so the next grouped item gets a header
            // again.
            val previousGroup = items.getOrNull(index - 1)?.first?.let { ReaderComposables.getSectionKey(it) }
            // 分组变化时显示分组标题
            if (group != null && group != previousGroup) {
                // The group key doubles as the translation key for the header. The first header
                // sits 4 dp from the top and later ones 12 dp.
                Text(
                    text = t(group),
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = if (index == 0) 4.dp else 12.dp,
                        end = 16.dp
                    ),
                    color = AccentColor,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // The item is highlighted when settings.homeSection equals this section. A click
            // closes the drawer and navigates in the same order as the logo.
            NavigationDrawerItem(
                label = { Text(label) },
                selected = settings.homeSection == section,
                onClick = {
                    scope.launch { drawerState.close() }
                    onNavigate(section)
                },
                modifier = Modifier.padding(horizontal = 10.dp),
                icon = { Icon(icon, contentDescription = null) }
            )
        }
        Spacer(Modifier.height(20.dp))
    }
}

// 圆桌讨论
@OptIn(ExperimentalLayoutApi::class)
fun roundtableItem(
    t: (String) -> String,
    showGuide: MutableState<Boolean>,
    topicDraft: MutableState<String>,
    onAddTopic: (String, List<String>) -> Unit,
    topics: MutableState<List<String>>,
    settings: NativeUiState
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = t("roundtable"),
        color = AccentColor,
        style = MaterialTheme.typography.titleMedium
    )
    Spacer(Modifier.height(7.dp))
    Text(
        text = t("guideDiscussion"),
        style = MaterialTheme.typography.bodySmall
    )
    Spacer(Modifier.height(12.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // This is a single-line field whose text lives in topicDraft, which is shared with the add
        // button and the topic chips.
        OutlinedTextField(
            value = topicDraft.value,
            onValueChange = { topicDraft.value = it },
            modifier = Modifier.weight(1f),
            placeholder = { TopicPlaceholder(t) },
            singleLine = true
        )
        Spacer(Modifier.width(6.dp))
        // Sends the current draft together with the current topic list, and leaves updating topics
        // and topicDraft to onAddTopic. The 46 dp accent circle is drawn behind the icon.
        IconButton(
            onClick = { onAddTopic(topicDraft.value, topics.value) },
            modifier = Modifier
                .size(46.dp)
                .background(AccentColor, CircleShape)
        ) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
    Spacer(Modifier.height(9.dp))
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        // The chips get the same onAddTopic and topicDraft as the add button, and they wrap with 7
        // dp gaps.
        TopicChips(topics, onAddTopic, topicDraft, settings)
    }
    Spacer(Modifier.height(10.dp))
    Button(
        onClick = { showGuide.value = true },
        modifier = Modifier.fillMaxWidth()
    ) {
        // The button only sets showGuide to true. Displaying the guide is up to whatever reads
        // that state.
        GuideButtonLabel(t)
    }
}

// 提交按钮：两个文本都不为空且未在提交中时可用
fun submitItem(
    settings: NativeUiState,
    onSubmit: (String, String, String) -> Unit,
    title: MutableState<String>,
    selection: MutableState<String>,
    description: MutableState<String>,
    locale: AppLocale
): @Composable LazyItemScope.() -> Unit = {
    Button(
        onClick = { onSubmit(title.value, selection.value, description.value) },
        modifier = Modifier.fillMaxWidth(),
        enabled = title.value.isNotBlank() && description.value.isNotBlank() && !settings.telradorLoading
    ) {
        // The label depends on settings and locale. Only title and description are checked for
        // enabling, so selection may be empty. A description of only spaces keeps the button
        // disabled, as does telradorLoading being true.
        VerifyAndLinkLabel(settings, locale)
    }
}

/**
 * An open formation survey (SurveyUi's survey form) with the callbacks the survey hub hands it:
 * ScreenLayoutContent2 restarts it. [onDismiss] closes the survey; the others save, publish, close,
 * answer, consent, share an assessment, load and analyze the results, remind and apply it.
 */
@Composable
fun ScreenLayout(
    state: app.model.NativeUiState,
    survey: app.model.FormationSurvey,
    onDismiss: () -> Unit,
    onSave: (app.model.FormationSurvey) -> Unit,
    onPublish: (String) -> Unit,
    onClose: (String) -> Unit,
    onSubmit: (String, Map<String, String>, Boolean) -> Unit,
    onConsent: (String, Boolean) -> Unit,
    onShareAssessment: (String, String, String) -> Unit,
    onResults: (String) -> Unit,
    onAnalyze: (String) -> Unit,
    onRemind: (String, String) -> Unit,
    onApply: (String, String, String, String) -> Unit,
) = SurveyUi.SurveyForm(state, survey, onDismiss, onSave, onPublish, onClose, onSubmit, onConsent, onShareAssessment, onResults, onAnalyze, onRemind, onApply)
