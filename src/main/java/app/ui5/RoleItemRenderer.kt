/*
 * Builds one numbered option row for a list entry and picks its layout by kind. With kind 0 it
 * looks up the role in the OrganizationApplication list to get a title and a count. It also
 * remembers an OptionSelectAction, built from the role and the selected-key state, as the row's
 * click action. With any other kind it titles the row from a FeaturedChurch and a localized label,
 * and hands the navigate lambda to the row unchanged. Both layouts draw through
 * AppComposables.NumberedOptionRow, and when shouldExecute returns false they call skipToGroupEnd
 * instead.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.AppComposables
import app.adapters.ComposeRuntime
import app.model.FeaturedChurch
import app.model.NativeUiState
import app.model.OrganizationApplication
import java.util.Arrays

/**
 * The meaning of role, roles and extra depends on kind. For kind 0 they are String, List and
 * MutableState; for any other kind they are FeaturedChurch, (Any?) -> Any? and () -> Any?. A
 * mismatched argument fails its cast.
 */
class RoleItemRenderer(
    val index: Int,
    val entry: NativeUiState,
    val role: Any?,
    val roles: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val changed = flags as Int
        val c = composer as Composer
        if (kind == 0) {
            val roleValue = role as String
            val roleList = roles as List<*>
            val selectedKey = extra as MutableState<*>
            if (ComposeRuntime.shouldExecute(c, changed and 1, (changed and 0x11) != 16)) {
                // The row number is one-based and padded to two digits, so index 0 gives "01" and
                // index 11 gives "12". From index 99 on, every digit prints, such as "100".
                val leadingNumber = String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(index + 1), 1))
                val localizer = entry.locale
                // Only the first application whose role equals roleValue supplies the display
                // name. With no match, description stays null and roleTitle receives an empty
                // string.
                var selectedRole: OrganizationApplication? = null
                for (item in roleList) {
                    if ((item as OrganizationApplication).role == roleValue) {
                        selectedRole = item
                        break
                    }
                }
                val description = selectedRole?.displayName
                val title = CardScreens.roleTitle(localizer, roleValue, description ?: "")
                // This loop counts every matching application, not just the first, so three
                // entries with the same role give the subtitle "3" and no match gives "0".
                var sum = 0
                if (roleList.isNotEmpty()) {
                    for (item in roleList) {
                        if ((item as OrganizationApplication).role == roleValue) {
                            sum++
                            if (sum < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                                throw NullPointerException()
                            }
                        }
                    }
                }
                val subtitle = sum.toString()
                // A new action is built if either changed call returns true or rememberedValue returns Composer.Empty.
                // Otherwise the value from Q is used unchanged.
                var newAccount = c.changed(selectedKey) or c.changed(roleValue)
                var existing = c.rememberedValue()
                if (newAccount || existing == Composer.Empty) {
                    existing = OptionSelectAction(roleValue, selectedKey, 0)
                    c.updateRememberedValue(existing)
                }
                AppComposables.NumberedOptionRow(leadingNumber, title, subtitle, existing as () -> Any?, c, 27648)
            } else {
                c.skipToGroupEnd()
            }
        } else {
            val church = role as FeaturedChurch
            val localize = roles as (Any?) -> Any?
            val navigate = extra as () -> Any?
            if (ComposeRuntime.shouldExecute(c, changed and 1, (changed and 0x11) != 16)) {
                val leadingNumber2 = String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(index + 1), 1))
                val churchTitle = CardScreens.churchTitle(entry.locale, church)
                // The result of localize is cast to String, so a lambda that returns anything else
                // throws ClassCastException here.
                val actionTitle = localize.invoke("chooseServiceRole") as String
                AppComposables.NumberedOptionRow(leadingNumber2, churchTitle, actionTitle, navigate, c, 27648)
            } else {
                c.skipToGroupEnd()
            }
        }
        return Unit
    }
}
