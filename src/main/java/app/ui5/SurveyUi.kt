/*
 * Draws the survey screens in Compose and supplies their label text. The hub lists surveys, but it
 * can hand its place to either the guided self-assessment questions or the active survey's form,
 * in that order of precedence. Labels come from translate, which looks in a per-locale map and
 * falls back to English and then to the key itself; step messages and kind labels go through
 * CardScreens.localize instead. The form keeps local editable copies of the survey, answers,
 * consent and setup fields, keyed on the survey's id and version, and reports every action through
 * callbacks. Multiple-choice answers travel as one string joined with 、, and the answer input, the
 * condition check and the required-answer check all rely on that.
 */
package app.ui5

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.AppLocale
import app.model.FormationAggregate
import app.model.FormationAssessmentShare
import app.model.FormationIndividualResult
import app.model.FormationPlan
import app.model.FormationQuestion
import app.model.FormationResults
import app.model.FormationSurvey
import app.model.NativeUiState
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The formation-survey screens (hub, editor, answer form, results) and their texts. Java callers
 * call the members statically; a member a lowered caller calls under another name (R8 had renamed
 * it) carries that name as its JVM name, and lowered Kotlin callers reach the composables through
 * `app.adapters.AppComposables`.
 */
object SurveyUi {

/**
 * Label texts keyed first by locale and then by a short key. Nothing reads this map except through
 * translate, so a locale missing from it, or a key missing from one locale, still shows the
 * English text.
 */
@JvmField
internal val translations = mapOf(
    AppLocale.ZH_HANT to mapOf("hub" to "堂點與小組問卷", "hubBody" to "建立堂點、小組與組員問卷；整合授權、提醒、分析與組織建議。", "site" to "建立堂點", "group" to "建立小組", "member" to "組員問卷", "openToken" to "輸入問卷代碼", "open" to "開啟", "received" to "收到與建立的問卷", "noSurvey" to "目前沒有問卷。", "back" to "返回", "title" to "問卷名稱", "description" to "說明", "deadline" to "截止日期", "questions" to "題目", "addQuestion" to "新增自訂題目", "prompt" to "題目文字", "type" to "回答方式", "options" to "選項（每行一個）", "required" to "必填", "sensitive" to "敏感內容", "conditionId" to "條件題 ID（可不填）", "conditionValue" to "顯示條件值", "save" to "儲存", "publish" to "發送問卷", "close" to "關閉問卷", "share" to "分享連結", "qr" to "問卷 QR Code", "answer" to "填寫問卷", "consent" to "允許組長查看我的個別回答（90 天，可撤回）", "submit" to "送出回答", "assessment" to "分享最近的靈性檢測", "summary" to "只分享摘要", "full" to "分享摘要與原始回答", "revoke" to "撤回分享", "results" to "查看結果", "analyze" to "產生牧養與組織建議", "remind" to "發送提醒", "apply" to "確認並建立正式組織", "siteName" to "堂點名稱", "siteId" to "所屬堂點 ID", "groupNames" to "小組名稱（每行一個；留白則依建議自動建立）", "responses" to "完成份數", "aggregate" to "整體統計", "individual" to "已授權的個人回答", "assessmentResult" to "已授權的靈性檢測", "plan" to "30／60／90 天計畫", "loading" to "處理中…", "draft" to "草稿", "published" to "進行中", "closed" to "已關閉", "applied" to "已建立", "copy" to "複製連結"),
    AppLocale.ZH_HANS to mapOf("hub" to "堂点与小组问卷", "hubBody" to "建立堂点、小组与组员问卷；整合授权、提醒、分析与组织建议。", "site" to "建立堂点", "group" to "建立小组", "member" to "组员问卷", "openToken" to "输入问卷代码", "open" to "打开", "received" to "收到与建立的问卷", "noSurvey" to "目前没有问卷。", "back" to "返回", "title" to "问卷名称", "description" to "说明", "deadline" to "截止日期", "questions" to "题目", "addQuestion" to "新增自定义题目", "prompt" to "题目文字", "type" to "回答方式", "options" to "选项（每行一个）", "required" to "必填", "sensitive" to "敏感内容", "conditionId" to "条件题 ID（可不填）", "conditionValue" to "显示条件值", "save" to "保存", "publish" to "发送问卷", "close" to "关闭问卷", "share" to "分享链接", "qr" to "问卷二维码", "answer" to "填写问卷", "consent" to "允许组长查看我的个别回答（90 天，可撤回）", "submit" to "提交回答", "assessment" to "分享最近的灵性检测", "summary" to "只分享摘要", "full" to "分享摘要与原始回答", "revoke" to "撤回分享", "results" to "查看结果", "analyze" to "生成牧养与组织建议", "remind" to "发送提醒", "apply" to "确认并建立正式组织", "siteName" to "堂点名称", "siteId" to "所属堂点 ID", "groupNames" to "小组名称（每行一个；留白则按建议自动建立）", "responses" to "完成份数", "aggregate" to "整体统计", "individual" to "已授权的个人回答", "assessmentResult" to "已授权的灵性检测", "plan" to "30／60／90 天计划", "loading" to "处理中…", "draft" to "草稿", "published" to "进行中", "closed" to "已关闭", "applied" to "已建立", "copy" to "复制链接"),
    AppLocale.EN to mapOf("hub" to "Site & group surveys", "hubBody" to "Create site, group, and member surveys with consent, reminders, analysis, and organization guidance.", "site" to "Create site", "group" to "Create group", "member" to "Member survey", "openToken" to "Survey code", "open" to "Open", "received" to "Received and created surveys", "noSurvey" to "No surveys yet.", "back" to "Back", "title" to "Survey title", "description" to "Description", "deadline" to "Deadline", "questions" to "Questions", "addQuestion" to "Add custom question", "prompt" to "Question", "type" to "Answer type", "options" to "Options (one per line)", "required" to "Required", "sensitive" to "Sensitive", "conditionId" to "Condition question ID (optional)", "conditionValue" to "Show when value is", "save" to "Save", "publish" to "Send survey", "close" to "Close survey", "share" to "Share link", "qr" to "Survey QR code", "answer" to "Complete survey", "consent" to "Allow my leader to view my individual answers for 90 days", "submit" to "Submit", "assessment" to "Share latest spiritual self-assessment", "summary" to "Share summary only", "full" to "Share summary and answers", "revoke" to "Revoke sharing", "results" to "View results", "analyze" to "Generate pastoral and organization guidance", "remind" to "Send reminder", "apply" to "Confirm and create organization", "siteName" to "Site name", "siteId" to "Parent site ID", "groupNames" to "Group names (one per line; blank uses the recommendation)", "responses" to "Responses", "aggregate" to "Aggregate results", "individual" to "Consented individual answers", "assessmentResult" to "Consented assessments", "plan" to "30/60/90-day plan", "loading" to "Working…", "draft" to "Draft", "published" to "Open", "closed" to "Closed", "applied" to "Created", "copy" to "Copy link"),
    AppLocale.JA to mapOf("hub" to "拠点・グループアンケート", "hubBody" to "同意、リマインダー、分析、組織提案を一つの流れで管理します。", "site" to "拠点を作成", "group" to "グループを作成", "member" to "メンバーアンケート", "openToken" to "アンケートコード", "open" to "開く", "received" to "受信・作成したアンケート", "noSurvey" to "アンケートはありません。", "back" to "戻る", "title" to "タイトル", "description" to "説明", "deadline" to "締切", "questions" to "質問", "addQuestion" to "質問を追加", "prompt" to "質問文", "type" to "回答形式", "options" to "選択肢（1行1項目）", "required" to "必須", "sensitive" to "機微情報", "conditionId" to "条件質問 ID（任意）", "conditionValue" to "表示する値", "save" to "保存", "publish" to "送信", "close" to "閉じる", "share" to "リンクを共有", "qr" to "QR コード", "answer" to "回答する", "consent" to "90日間、リーダーに個別回答の閲覧を許可する", "submit" to "回答を送信", "assessment" to "最新の霊性自己評価を共有", "summary" to "要約のみ", "full" to "要約と回答", "revoke" to "共有を撤回", "results" to "結果を見る", "analyze" to "牧会・組織提案を生成", "remind" to "リマインダー", "apply" to "確認して組織を作成", "siteName" to "拠点名", "siteId" to "所属拠点 ID", "groupNames" to "グループ名（1行1件）", "responses" to "回答数", "aggregate" to "集計", "individual" to "同意済み個別回答", "assessmentResult" to "同意済み自己評価", "plan" to "30・60・90日計画", "loading" to "処理中…", "draft" to "下書き", "published" to "受付中", "closed" to "終了", "applied" to "作成済み", "copy" to "リンクをコピー"),
    AppLocale.ID to mapOf("hub" to "Survei lokasi & kelompok", "hubBody" to "Kelola persetujuan, pengingat, analisis, dan saran organisasi dalam satu alur.", "site" to "Buat lokasi", "group" to "Buat kelompok", "member" to "Survei anggota", "openToken" to "Kode survei", "open" to "Buka", "received" to "Survei diterima dan dibuat", "noSurvey" to "Belum ada survei.", "back" to "Kembali", "title" to "Judul survei", "description" to "Deskripsi", "deadline" to "Batas waktu", "questions" to "Pertanyaan", "addQuestion" to "Tambah pertanyaan", "prompt" to "Pertanyaan", "type" to "Jenis jawaban", "options" to "Pilihan (satu per baris)", "required" to "Wajib", "sensitive" to "Sensitif", "conditionId" to "ID pertanyaan kondisi (opsional)", "conditionValue" to "Tampilkan saat nilainya", "save" to "Simpan", "publish" to "Kirim survei", "close" to "Tutup survei", "share" to "Bagikan tautan", "qr" to "Kode QR", "answer" to "Isi survei", "consent" to "Izinkan pemimpin melihat jawaban pribadi saya selama 90 hari", "submit" to "Kirim jawaban", "assessment" to "Bagikan penilaian rohani terbaru", "summary" to "Ringkasan saja", "full" to "Ringkasan dan jawaban", "revoke" to "Cabut izin", "results" to "Lihat hasil", "analyze" to "Buat saran penggembalaan dan organisasi", "remind" to "Kirim pengingat", "apply" to "Konfirmasi dan buat organisasi", "siteName" to "Nama lokasi", "siteId" to "ID lokasi induk", "groupNames" to "Nama kelompok (satu per baris)", "responses" to "Jawaban", "aggregate" to "Hasil gabungan", "individual" to "Jawaban pribadi berizin", "assessmentResult" to "Penilaian berizin", "plan" to "Rencana 30/60/90 hari", "loading" to "Memproses…", "draft" to "Draf", "published" to "Terbuka", "closed" to "Ditutup", "applied" to "Dibuat", "copy" to "Salin tautan")
)

/**
 * Looks up the locale's text, then the English text, then returns the key unchanged. For example,
 * translate("hub", JA) gives the Japanese title, and an unknown key "foo" comes back as "foo" in
 * every locale.
 */
@JvmStatic
fun translate(key: String, locale: AppLocale): String = translations[locale]?.get(key) ?: translations[AppLocale.EN]?.get(key) ?: key
/**
 * Returns the display name of a stored question type; an unrecognized type string comes back
 * unchanged, so the button never shows blank.
 */
@JvmStatic
fun questionTypeLabel(type: String, locale: AppLocale): String = when (locale) {
    // Both Chinese locales share this one map. Every other locale, including JA and ID, uses the
    // English names on the next branch.
    AppLocale.ZH_HANT, AppLocale.ZH_HANS -> mapOf("short_text" to "短文字", "long_text" to "長文字", "single_choice" to "單選", "multiple_choice" to "複選", "scale" to "數字／量表", "ranking" to "排序", "date" to "日期", "time_grid" to "日期與時段")[type] ?: type
    else -> mapOf("short_text" to "Short text", "long_text" to "Long text", "single_choice" to "Single choice", "multiple_choice" to "Multiple choice", "scale" to "Number / scale", "ranking" to "Ranking", "date" to "Date", "time_grid" to "Time grid")[type] ?: type
}
/**
 * A null status, or one outside the four known values, is labelled as a draft. For example,
 * "archived" shows the draft text in the hub list.
 */
private fun statusLabel(status: String?, locale: AppLocale): String = translate(status.takeIf { it in listOf("draft", "published", "closed", "applied") } ?: "draft", locale)
/**
 * Decides whether a question is shown, given the current answers keyed by question id. Both the
 * answer form and the required-answer check in SurveyForm depend on this.
 */
@JvmStatic
fun isConditionMet(question: FormationQuestion, answers: Map<String, String>): Boolean {
    val id = question.showIfQuestionId
    val value = question.showIfValue
    // A question with no condition id is always shown, whatever showIfValue holds.
    if (id.isNullOrBlank()) return true
    // An unanswered condition question compares as the empty string. With "not_equals", that makes
    // the dependent question visible until the value is chosen.
    val actual = answers[id].orEmpty()
    // Any operator other than the two named ones, including null, falls back to exact equality.
    // Example for "contains": an answer "A、B" with value "B" splits to [A, B], so the question is
    // shown.
    return when (question.showIfOperator) {
        "not_equals" -> actual != value
        // Multiple-choice answers are stored joined with "、"
        "contains" -> actual.split("、").contains(value)
        else -> actual == value
    }
}

/**
 * Edits one question in place by handing a changed copy to onChange. Java callers use the JVM name
 * given here. onMove receives -1 or +1 as the direction, and the caller decides how to reorder the
 * list.
 */
@JvmStatic @JvmName("QuestionEditor")
@Composable
internal fun QuestionEditor(
    locale: AppLocale,
    question: FormationQuestion,
    questions: List<FormationQuestion>,
    onChange: (FormationQuestion) -> Unit,
    onRemove: () -> Unit,
    onMove: (Int) -> Unit
) {
    // Keyed on question.id so that an open menu does not carry over when this slot starts showing
    // a different question after a reorder or removal.
    val conditionMenuOpen = remember(question.id) { mutableStateOf(false) }
    Card {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(question.prompt, { onChange(question.copy(prompt = it)) }, Modifier.fillMaxWidth(), label = { Text(translate("prompt", locale)) })
            // The type opens a menu of the question types the answer form draws.
            val typeMenuOpen = remember(question.id) { mutableStateOf(false) }
            Box {
                // The button shows the localized name of the current type, so an unknown type
                // shows its raw string.
                OutlinedButton(onClick = { typeMenuOpen.value = true }) { Text("${translate("type", locale)}: ${questionTypeLabel(question.type, locale)}") }
                DropdownMenu(typeMenuOpen.value, { typeMenuOpen.value = false }) {
                    // The eight types offered here are exactly the keys questionTypeLabel names.
                    // Adding a type means extending both lists, and also SurveyQuestionInput if it
                    // needs its own input.
                    listOf("short_text", "long_text", "single_choice", "multiple_choice", "scale", "ranking", "date", "time_grid").forEach { type ->
                        DropdownMenuItem(text = { Text(questionTypeLabel(type, locale)) }, onClick = {
                            onChange(question.copy(type = type))
                            typeMenuOpen.value = false
                        })
                    }
                }
            }
            // Splitting on "\n" and joining with "\n" round-trip exactly. A trailing newline while
            // typing therefore becomes an empty last option rather than being dropped, so the
            // field keeps the user's line break.
            OutlinedTextField(question.options.joinToString("\n"), { onChange(question.copy(options = it.split("\n"))) }, Modifier.fillMaxWidth(), label = { Text(translate("options", locale)) })
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The required flag feeds SurveyForm's requiredAnswered check, but only while the
                // question's condition is met.
                Checkbox(question.required, { onChange(question.copy(required = it)) })
                Text(translate("required", locale))
                Spacer(Modifier.width(10.dp))
                Checkbox(question.sensitive, { onChange(question.copy(sensitive = it)) })
                Text(translate("sensitive", locale))
            }
            Box {
                // Shows the chosen condition question's id, or the placeholder label while it is
                // blank.
                OutlinedButton(onClick = { conditionMenuOpen.value = true }) { Text(question.showIfQuestionId.ifBlank { translate("conditionId", locale) }) }
                DropdownMenu(conditionMenuOpen.value, { conditionMenuOpen.value = false }) {
                    // The question itself is left out, so a question cannot be made conditional on
                    // its own answer. Picking an entry sets only the id; the value comes from the
                    // text field below.
                    questions.filter { it.id != question.id }.forEach { other ->
                        DropdownMenuItem(text = { Text(other.prompt) }, onClick = {
                            onChange(question.copy(showIfQuestionId = other.id))
                            conditionMenuOpen.value = false
                        })
                    }
                }
            }
            // Compared against the other question's answer by isConditionMet. For multiple-choice
            // questions with the "contains" operator, enter a single option rather than a joined
            // string.
            OutlinedTextField(question.showIfValue, { onChange(question.copy(showIfValue = it)) }, Modifier.fillMaxWidth(), label = { Text(translate("conditionValue", locale)) })
            Row {
                // The editor only reports a direction; it does not check list bounds, so moving
                // the first question up is left to the caller.
                TextButton(onClick = { onMove(-1) }) { Text("↑") }
                TextButton(onClick = { onMove(1) }) { Text("↓") }
                TextButton(onClick = onRemove) { Text("✕") }
            }
        }
    }
}

/**
 * Draws the answer input for one question and reports the new answer string. Java callers use the
 * JVM name LabeledAction, not the Kotlin name.
 */
@JvmStatic @JvmName("LabeledAction")
@Composable
fun SurveyQuestionInput(locale: AppLocale, question: FormationQuestion, value: String, onChange: (String) -> Unit) {
    Card {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The required label is appended straight after the prompt text when the question is
            // required.
            Text("${question.prompt}${if (question.required) translate("required", locale) else ""}", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium)
            // Only the two choice types get dedicated controls. Scale, ranking, date, time_grid,
            // short_text and unknown types all fall to the free-text field.
            when (question.type) {
                "single_choice" -> question.options.forEach { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A radio button is checked only when the stored answer equals the option
                        // exactly. An answer saved with extra spaces therefore selects nothing.
                        RadioButton(value == option, { onChange(option) })
                        Text(option)
                    }
                }
                "multiple_choice" -> {
                    // Blank pieces are dropped, so an empty answer yields an empty selection
                    // instead of one blank entry.
                    val selected = value.split("、").filter { it.isNotBlank() }
                    question.options.forEach { option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Checking appends at the end, and unchecking removes the first
                            // matching entry, so the stored order follows click order. Example:
                            // from "A", checking B gives "A、B"; then unchecking A gives "B".
                            Checkbox(option in selected, { checked -> onChange((if (checked) selected + option else selected - option).joinToString("、")) })
                            Text(option)
                        }
                    }
                }
                else -> OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), singleLine = question.type != "long_text")
            }
        }
    }
}

/**
 * Draws the 30/60/90-day plan only when it has some content. Java callers reach it by the JVM name
 * SurveyList.
 */
@JvmStatic @JvmName("SurveyList")
@Composable
fun SurveyPlanCard(locale: AppLocale, plan: FormationPlan) {
    // When the narrative is blank and all three lists are empty, nothing is drawn at all, not even
    // the title.
    if (plan.narrative.isBlank() && plan.first30Days.isEmpty() && plan.days31To60.isEmpty() && plan.days61To90.isEmpty()) return
    Card(border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(translate("plan", locale), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            if (plan.narrative.isNotBlank()) Text(plan.narrative)
            // The headings are the bare end day of each window. BulletList skips any window whose
            // list is empty.
            BulletList("30", plan.first30Days)
            BulletList("60", plan.days31To60)
            BulletList("90", plan.days61To90)
        }
    }
}

/**
 * Draws a heading and one bullet line per item, and draws nothing for an empty list. The JVM name
 * is rangeRow.
 */
@JvmStatic @JvmName("rangeRow")
@Composable
fun BulletList(title: String, items: List<String>) {
    if (items.isNotEmpty()) {
        Text(title, fontWeight = FontWeight.SemiBold)
        items.forEach { Text("• $it") }
    }
}

/**
 * Draws the QR code for a link, with a spinner until the image exists. Java callers use the JVM
 * name given here.
 */
@JvmStatic @JvmName("e")
@Composable
fun SurveyQrCode(link: String) {
    val scope = rememberCoroutineScope()
    // Keyed on link: a new link resets the image to null, bringing back the spinner until the new
    // code is rendered.
    val qr = remember(link) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(link) {
        // Render the QR matrix off the main thread
        scope.launch(Dispatchers.Default) {
            // Any encoding or bitmap failure becomes null, so the spinner stays in place rather
            // than the screen crashing.
            qr.value = runCatching {
                // Asks for a 512×512 matrix; the image is then scaled to 220 dp when drawn.
                val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 512, 512)
                // RGB_565 has no alpha channel, which is enough for pure black-and-white pixels.
                val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
                // Fills the bitmap one pixel at a time: 512 × 512 gives 262,144 setPixel calls,
                // which is one reason this runs off the main thread.
                for (x in 0 until matrix.width) {
                    for (y in 0 until matrix.height) {
                        bitmap.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                    }
                }
                bitmap.asImageBitmap()
            }.getOrNull()
        }
    }
    // The white surface keeps the code's white modules and background white, regardless of the
    // theme's surface colour.
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = Color.White) {
        Box(Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
            val bitmap = qr.value
            if (bitmap != null) Image(bitmap, contentDescription = null, modifier = Modifier.size(220.dp)) else CircularProgressIndicator()
        }
    }
}

/**
 * Shows a survey's response count, per-question tallies, consented individual answers and
 * assessment shares, and the plan. The JVM name is resultsSection.
 */
@JvmStatic @JvmName("resultsSection")
@Composable
fun SurveyResults(locale: AppLocale, results: FormationResults) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The count is joined with a full-width colon in every locale.
        Text(translate("responses", locale) + "：" + results.responseCount, style = MaterialTheme.typography.titleLarge)
        Text(translate("aggregate", locale), style = MaterialTheme.typography.titleMedium)
        // filterIsInstance draws only the elements that really are FormationAggregate and skips
        // anything else in the list.
        results.aggregates.filterIsInstance<FormationAggregate>().forEach { aggregate ->
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
                Column(Modifier.padding(12.dp)) {
                    Text(aggregate.prompt, fontWeight = FontWeight.Bold)
                    // Each option's count follows its label, and entries are joined with 、. For
                    // example, {Yes=3, No=1} shows as "Yes 3、No 1", in the map's iteration order.
                    Text(aggregate.counts.entries.joinToString("、") { "${it.key} ${it.value}" })
                }
            }
        }
        // The heading appears only when the list has entries. Its cards come after the
        // filterIsInstance step, so a list holding only other types would show a heading with no
        // cards.
        if (results.individuals.isNotEmpty()) {
            Text(translate("individual", locale), style = MaterialTheme.typography.titleMedium)
            results.individuals.filterIsInstance<FormationIndividualResult>().forEach { individual ->
                Card {
                    Column(Modifier.padding(12.dp)) {
                        Text(individual.displayName, fontWeight = FontWeight.Bold)
                        // One line per answered question, in the form "question id: value".
                        Text(individual.answers.entries.joinToString("\n") { "${it.key}: ${it.value}" })
                    }
                }
            }
        }
        if (results.assessmentShares.isNotEmpty()) {
            Text(translate("assessmentResult", locale), style = MaterialTheme.typography.titleMedium)
            results.assessmentShares.filterIsInstance<FormationAssessmentShare>().forEach { assessment ->
                Card {
                    Column(Modifier.padding(12.dp)) {
                        Text(assessment.displayName, fontWeight = FontWeight.Bold)
                        Text(assessment.summary)
                    }
                }
            }
        }
        // Always called; SurveyPlanCard itself decides whether anything is drawn.
        SurveyPlanCard(locale, results.plan)
    }
}

/**
 * Builds the local state for one survey and hands it, together with typed-back callbacks, to
 * TaskListContent, which fills the list. Each caller callback receives the survey id, never the
 * whole survey, except onSave.
 */
@Composable
internal fun SurveyForm(
    state: NativeUiState,
    survey: FormationSurvey,
    onBack: () -> Unit,
    onSave: (FormationSurvey) -> Unit,
    onPublish: (String) -> Unit,
    onClose: (String) -> Unit,
    onSubmit: (String, Map<String, String>, Boolean) -> Unit,
    onConsent: (String, Boolean) -> Unit,
    onShareAssessment: (String, String, String) -> Unit,
    onResults: (String) -> Unit,
    onAnalyze: (String) -> Unit,
    onRemind: (String, String) -> Unit,
    onApply: (String, String, String, String) -> Unit
) {
    // Captured here because TaskListContent is handed the context explicitly instead of reading it
    // itself.
    val context = LocalContext.current
    val locale = state.locale
    val surveyId = survey.id
    val status = survey.status
    val version = survey.updatedAt
    val response = survey.ownResponse
    // Editable copy of the survey, reset whenever the stored version changes
    val draft = remember(surveyId, version) { mutableStateOf(survey) }
    // Reset only when a different survey opens or the stored response gets a new submittedAt.
    // Unsent edits therefore survive recomposition, and stored values, whatever their type, become
    // strings.
    val answers = remember(surveyId, response?.submittedAt) {
        mutableStateMapOf<String, String>().apply { putAll(response?.answers?.mapValues { it.value.toString() } ?: emptyMap()) }
    }
    // Starts checked only when a response exists and already shares its answers. The key on
    // consentExpiresAt resets it after the caller records a consent change.
    val consent = remember(surveyId, response?.consentExpiresAt) { mutableStateOf(response != null && response.shareAnswers) }
    // rememberSaveable keeps these fields across configuration changes. Keying on surveyId clears
    // them when another survey is opened.
    val reminderMessage = rememberSaveable(surveyId) { mutableStateOf("") }
    // Also keyed on version, so a saved update replaces the typed deadline. onSave below always
    // sends this value, not the draft's own deadline.
    val deadline = rememberSaveable(surveyId, version) { mutableStateOf(survey.deadline) }
    val siteName = rememberSaveable(surveyId) { mutableStateOf(survey.title) }
    // Uses the survey's site when it has one and otherwise the user's organization site. Only
    // onApply uses this value.
    val siteId = rememberSaveable(surveyId) { mutableStateOf(survey.siteId.ifBlank { state.organizationSiteId }) }
    val groupNames = rememberSaveable(surveyId) { mutableStateOf("") }
    val showQr = rememberSaveable(surveyId) { mutableStateOf(false) }
    // A new survey, or a draft the user may manage, is editable
    val canEdit = surveyId.isBlank() || (status == "draft" && survey.canManage)
    // A survey not yet saved (blank id) is never open. Closed and applied surveys take no more
    // answers or actions that need an open survey.
    val isOpen = surveyId.isNotBlank() && status !in listOf("closed", "applied")
    // Counts only required questions whose condition currently holds, and each needs a non-blank
    // answer. For example, if q2 is required and shown only when q1 is "Yes", answering q1 "No"
    // lets the form pass without q2. A survey with no required questions passes.
    val requiredAnswered = draft.value.questions
        .filter { it.required && isConditionMet(it, answers) }
        .all { !answers[it.id].isNullOrBlank() }
    val description = rememberSaveable(surveyId) { mutableStateOf(survey.description) }
    // The first commit's page body (TaskListContent): header and draft fields, the question editors
    // (SiteItemContent), save, publish/share/QR (PublishActions), the answer form (ListItemLambda rows,
    // ConsentCard, AssessmentSection), the manager's tools, results and the setup card (SetupCard).
    // A survey step's message (a refusal, a sent reminder) stays in view above the page.
    Column(Modifier.fillMaxSize()) {
        // Shown outside the LazyColumn so that it stays fixed while the list scrolls.
        surveyMessage(state)?.let { Text(it, Modifier.padding(horizontal = 18.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.primary) }
        // weight(1f) gives the list the height left after the message line.
        LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // TaskListContent takes untyped callbacks. Each lambda here casts its arguments back
            // to the types the caller's callbacks declare before forwarding them, so the argument
            // order TaskListContent uses must match these lambdas. The result is a function that
            // is applied to this list scope.
            TaskListContent(
                canEdit, survey, isOpen && !canEdit, state, onBack, draft, deadline,
                { edited -> onSave((edited as FormationSurvey).copy(deadline = deadline.value)) },
                { published -> onPublish((published as FormationSurvey).id) },
                context, showQr,
                { closed -> onClose((closed as FormationSurvey).id) },
                answers, requiredAnswered,
                { id, given, share -> onSubmit(id as String, given as Map<String, String>, share as Boolean) },
                consent,
                { id, share -> onConsent(id as String, share as Boolean) },
                { id, assessmentId, level -> onShareAssessment(id as String, assessmentId as String, level as String) },
                { id -> onResults(id as String) },
                { id -> onAnalyze(id as String) },
                reminderMessage,
                { id, message -> onRemind(id as String, message as String) },
                siteName, groupNames, description,
                // The setup card names the site (site survey) or the groups (group survey); the site
                // they belong to is the survey's or the user's organization site.
                { id, site, groups, _ -> onApply(id as String, site as String, siteId.value, groups as String) },
            ).invoke(this)
        }
    }
}

/**
 * Chooses what the survey area shows, in this order: the guided self-assessment questions while
 * open, then the active survey's form, then the hub list. The JVM name is the Kotlin name.
 */
@JvmStatic
@Composable
fun SurveyHub(state: NativeUiState, onBack: () -> Unit, onRefresh: () -> Unit, onPrepare: (String) -> Unit, onOpen: (String) -> Unit, onOpenToken: (String) -> Unit, onDismissSurvey: () -> Unit, onSave: (FormationSurvey) -> Unit, onPublish: (String) -> Unit, onClose: (String) -> Unit, onSubmit: (String, Map<String, String>, Boolean) -> Unit, onConsent: (String, Boolean) -> Unit, onShareAssessment: (String, String, String) -> Unit, onResults: (String) -> Unit, onAnalyze: (String) -> Unit, onRemind: (String, String) -> Unit, onApply: (String, String, String, String) -> Unit,
    onStartSelfAssessment: () -> Unit = {},
    onSubmitSelfAssessment: (List<app.model.SelfAssessmentQuestion>, Map<String, String>) -> Unit = { _, _ -> },
    onOpenAssessment: (Any?, Any?, Any?, Any?) -> Any? = { _, _, _, _ -> Unit },
) {
    // Saved across configuration changes, so the guided questions stay open after rotation.
    val selfAssessmentOpen = rememberSaveable { mutableStateOf(false) }
    // Returns before anything else so that the guided questions fill the screen alone.
    if (guidedQuestions(state, selfAssessmentOpen, onSubmitSelfAssessment)) return
    // An active survey replaces the hub; onDismissSurvey is passed in as the form's back action.
    state.activeFormationSurvey?.let { SurveyForm(state, it, onDismissSurvey, onSave, onPublish, onClose, onSubmit, onConsent, onShareAssessment, onResults, onAnalyze, onRemind, onApply); return }
    // Created after the two early returns, so it is not in the composition while the form or the
    // guided questions are shown, and it starts empty again when the hub comes back.
    val token = rememberSaveable { mutableStateOf("") }
    val role = state.organizationRole
    // Three nested role sets. For example, a site_leader sees the group and member buttons but not
    // the site one, and a group_leader sees only the member button.
    val canCreateSite = role in listOf("lead_pastor", "pastor")
    val canCreateGroup = role in listOf("lead_pastor", "pastor", "site_leader")
    val leader = role in listOf("lead_pastor", "pastor", "site_leader", "group_leader")
    // LaunchedEffect(Unit) runs each time this point enters the composition. Because of the early
    // returns above, the list refreshes again whenever the user comes back from a survey or the
    // guided questions.
    LaunchedEffect(Unit) { onRefresh() }
    // The self-assessment's questions and history load the first time the hub opens (coming back
    // from the guided questions does not reload them over a submission still on its way).
    LaunchedEffect(Unit) { if (state.selfAssessmentQuestions.isEmpty()) onStartSelfAssessment() }
    val locale = state.locale
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedButton(onClick = onBack) { Text(translate("back", locale)) }
                Spacer(Modifier.width(10.dp))
                Text(translate("hub", locale), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            }
        }
        // The first commit's self-assessment card: start the guided questions, and the saved
        // history (how many, the latest summary, open it with the assistant).
        item { GuideItemContent(state, { onStartSelfAssessment(); selfAssessmentOpen.value = true }, onOpenAssessment) }
        item { Text(translate("hubBody", locale)) }
        // A user without a leader role sees no creation buttons and can only open a code or a
        // listed survey.
        if (leader) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (canCreateSite) Button(onClick = { onPrepare("site_setup") }) { Text(translate("site", locale)) }
                    if (canCreateGroup) Button(onClick = { onPrepare("group_setup") }) { Text(translate("group", locale)) }
                    Button(onClick = { onPrepare("member_formation") }) { Text(translate("member", locale)) }
                }
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(token.value, { token.value = it }, Modifier.weight(1f), label = { Text(translate("openToken", locale)) }, singleLine = true)
                // The code is trimmed before use, and a code made only of spaces keeps the button
                // disabled.
                Button(onClick = { onOpenToken(token.value.trim()) }, enabled = token.value.isNotBlank()) { Text(translate("open", locale)) }
            }
        }
        item { Text(translate("received", locale), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        val surveys = state.formationSurveys
        if (surveys.isEmpty()) {
            item { Text(translate("noSurvey", locale)) }
        } else {
            // LazyColumn keys must be unique, so two surveys with the same id in formationSurveys
            // would fail here.
            items(surveys, key = { it.id }) { survey ->
                OutlinedButton(onClick = { onOpen(survey.id) }, modifier = Modifier.fillMaxWidth()) { Text("[${statusLabel(survey.status, locale)}] ${survey.title}") }
            }
        }
    }
}

/**
 * The self-assessment's guided questions (the first commit's sheet, GuidedQuestionsScreen) while
 * [open] and loaded: they take the page's place (so the caller draws nothing else when this
 * answers true); submitting hands the answers to [onSubmit] and closes them.
 */
@Composable
internal fun guidedQuestions(state: NativeUiState, open: androidx.compose.runtime.MutableState<Boolean>, onSubmit: (List<app.model.SelfAssessmentQuestion>, Map<String, String>) -> Unit): Boolean {
    // Returns false, drawing nothing, until both the open flag is set and the questions have
    // arrived, so the hub stays visible while they load.
    if (!open.value || state.selfAssessmentQuestions.isEmpty()) return false
    // Created only while the sheet is shown, so answers start empty each time it reopens.
    val answers = remember { mutableStateOf(mapOf<String, String>()) }
    val questions = state.selfAssessmentQuestions
    Box(Modifier.fillMaxSize()) {
        // Both the dismiss and the submit paths set open to false; the submit path first passes
        // the questions together with the given answers, so the caller can match answers to
        // questions.
        GuidedQuestionsScreen(
            state.selfAssessmentLoading, { open.value = false }, state.locale, questions, answers,
            { given -> onSubmit(questions, given); open.value = false }, 0,
        ).invoke(currentComposer, 0)
    }
    // Returning true tells SurveyHub to draw nothing else in this pass.
    return true
}

/** The survey steps' messages of [state] that the page and the form show (a refusal, a sent reminder with how many were reminded); null for others. */
internal fun surveyMessage(state: NativeUiState): String? = when (state.message) {
    "survey_not_found" -> CardScreens.localize(state.locale, "找不到此問卷。", "找不到此问卷。", "No survey has this code.", "Survei tidak ditemukan.", "アンケートが見つかりません。")
    "survey_title_required" -> CardScreens.localize(state.locale, "請輸入問卷標題。", "请输入问卷标题。", "Please enter the survey's title.", "Masukkan judul survei.", "アンケートのタイトルを入力してください。")
    "invalid_question_type" -> CardScreens.localize(state.locale, "不支援此題型。", "不支持此题型。", "This question type is not accepted.", "Jenis pertanyaan ini tidak diterima.", "この設問の種類は使えません。")
    "formation_reminder_sent" -> state.formationReminded.let { n ->
        CardScreens.localize(state.locale, "已提醒 $n 位尚未填寫者。", "已提醒 $n 位尚未填写者。", "Reminder sent to $n who have not answered.", "Pengingat dikirim ke $n orang yang belum menjawab.", "未回答の $n 人に通知しました。")
    }
    else -> null
}

/** The kind of a survey ("site", "group", "member") as a label; an unknown kind is shown as it came. */
@JvmStatic
fun kindLabel(kind: String, locale: AppLocale): String = when (kind) {
    "site" -> CardScreens.localize(locale, "堂點問卷", "堂点问卷", "Site survey", "Survei lokasi", "拠点アンケート")
    "group" -> CardScreens.localize(locale, "小組問卷", "小组问卷", "Group survey", "Survei kelompok", "グループアンケート")
    "member" -> translate("member", locale)
    else -> kind
}

    /**
     * A switch: [checked], [onToggle] with the new value; [readOnly] shows it disabled, [colors]
     * null for the theme's.
     */
    @JvmStatic
    @Composable
    fun toggle(checked: Boolean, onToggle: (Boolean) -> Unit, modifier: Modifier?, readOnly: Boolean, colors: androidx.compose.material3.SwitchColors?) =
        androidx.compose.material3.Switch(
            checked = checked,
            onCheckedChange = onToggle,
            modifier = modifier ?: Modifier,
            enabled = !readOnly,
            colors = colors ?: androidx.compose.material3.SwitchDefaults.colors(),
        )

/**
 * A survey question as an entry card (the first commit's FormationScreens.entryCard, which no file
 * held; app.ui.ComposeLambda kind 2 restarts it): the lowered card of ComposeLambda kind 1 with
 * the question's number, [label] and [detail], its required ([flag]) and sensitive ([otherFlag])
 * toggles, each handing [callback] the question changed accordingly, and [onClick] / [onDismiss].
 */
@JvmStatic
@Composable
fun entryCard(entry: FormationQuestion, number: Int, flag: Boolean, label: String, otherFlag: Boolean, detail: String, onClick: () -> Unit, onDismiss: () -> Unit, callback: (Any?) -> Unit) {
    // The two toggles are wired so that each changes only its own field of entry. The checked
    // value is cast to Boolean before the copy goes to callback.
    val card = app.ui.ComposeLambda(flag, onClick, otherFlag, onDismiss, label, { checked -> callback(entry.copy(required = checked as Boolean)) }, detail, { checked -> callback(entry.copy(sensitive = checked as Boolean)) }, number)
    // Draws the card in the current composition; the card's content comes entirely from the values
    // bundled above.
    card.invoke(androidx.compose.runtime.currentComposer, 0)
}
}
