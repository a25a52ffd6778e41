package app.ui5

import androidx.compose.runtime.Composer
import app.adapters.ComposeRuntime
import app.adapters.Material3
import app.model.AppLocale

/**
 * A label slot that lowered callers build around a locale (the class is missing from the first
 * commit; R8 merged these labels under one name, and the kinds are the callers'): ReviewPanel's two
 * buttons, 0 saves the teacher's draft feedback and 1 publishes it to the student; TabContentBuilder's
 * empty hints, 3 for no students and 4 for no assignments; PlanListContent's (SHELL) first row, 2,
 * the identity link form's title; 28 SubmissionContentLambda's button beside an assignment's
 * submissions (the AI draft grades). Any other kind draws kind 4. Callers use it as button or
 * list-item content, a (scope, Composer, Int) lambda.
 */
class ButtonContent(val locale: AppLocale, val kind: Int) : (Any?, Composer, Int) -> Unit {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (ComposeRuntime.shouldExecute(composer, changed and 1, (changed and 0x11) != 16)) {
            Material3.text(label(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun label(): String = when (kind) {
        0 -> CardScreens.localize(locale, "儲存草稿", "保存草稿", "Save draft", "Simpan draf", "下書きを保存")
        1 -> CardScreens.localize(locale, "發布回饋", "发布反馈", "Publish feedback", "Terbitkan umpan balik", "フィードバックを公開")
        2 -> CardScreens.localize(locale, "綁定神學院身份", "绑定神学院身份", "Link your seminary identity", "Hubungkan identitas seminari", "神学校の身分を連携")
        3 -> CardScreens.localize(locale, "尚無可查看的學生。", "尚无可查看的学生。", "No students to show.", "Belum ada siswa.", "表示できる学生はいません。")
        28 -> CardScreens.localize(locale, "AI 批改", "AI 批改", "Grade with AI workspace", "Nilai di ruang AI", "AI で採点")
        else -> CardScreens.localize(locale, "尚無作業。", "尚无作业。", "No assignments yet.", "Belum ada tugas.", "課題はまだありません。")
    }
}
