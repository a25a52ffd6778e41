package screens

import app.model.AppLocale
import app.ui5.CardScreens

/**
 * Turns a Telrador role ("teacher", "admin", "student", "parent") into its label in [locale], as
 * the Telrador identity card joins the roles of the bound context (ApiClient kind 15 builds it with
 * kind 13). A role the app does not know is shown as the server sent it. No other kind is built, so
 * [kind] only keeps the callers' constructor shape.
 */
class SeminaryNoticeLambda(
    private val locale: AppLocale,
    private val kind: Int,
) : (String) -> CharSequence {

    override fun invoke(role: String): CharSequence = when (role) {
        "teacher" -> CardScreens.localize(locale, "老師", "老师", "Teacher", "Guru", "教師")
        "admin" -> CardScreens.localize(locale, "管理員", "管理员", "Administrator", "Administrator", "管理者")
        "student" -> CardScreens.localize(locale, "學生", "学生", "Student", "Mahasiswa", "学生")
        "parent" -> CardScreens.localize(locale, "家長", "家长", "Parent", "Orang tua", "保護者")
        else -> role
    }
}
