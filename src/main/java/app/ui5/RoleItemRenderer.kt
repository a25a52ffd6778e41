package app.ui5

import app.model.FeaturedChurch
import app.model.RoleScreenState
import java.util.Arrays

/**
 * The meaning of role, roles and extra depends on kind. For kind 0 they are String, List and
 * s0.v0_2; for any other kind they are FeaturedChurch, wc.c_2 and wc.a_2. A mismatched argument
 * fails its cast.
 */
class RoleItemRenderer(
    val index: Int,
    val entry: RoleScreenState,
    val role: Any?,
    val roles: Any?,
    val extra: Any?,
    val kind: Int,
) : wc.f_2 {

    override fun a(scope: Any?, composer: Any?, flags: Any?): Any? {
        val changed = flags as Int
        val c = composer as s0.f0_2
        if (kind == 0) {
            val roleValue = role as String
            val roleList = roles as List<*>
            val selectedKey = extra as s0.v0_2
            if (app.session.T(changed and 1, (changed and 0x11) != 16)) {
                // The number is 1-based with at least two digits: index 0 gives "01", 9 gives "10"
                // and 99 gives "100".
                val leadingNumber = String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(index + 1), 1))
                val localizer = entry.locale
                var selectedRole: FeaturedChurch? = null
                // Only the first entry with a matching role supplies the label. With no match, an
                // empty string is passed to roleTitle.
                for (item in roleList) {
                    if ((item as FeaturedChurch).role == roleValue) {
                        selectedRole = item
                        break
                    }
                }
                val description = selectedRole?.label
                val title = CardScreens.roleTitle(localizer, roleValue, description ?: "")
                // The subtitle is the count of entries with this role. The count turns negative
                // only after Int.MAX_VALUE matches, and that path throws.
                var sum = 0
                if (roleList.isNotEmpty()) {
                    for (item in roleList) {
                        if ((item as FeaturedChurch).role == roleValue) {
                            sum++
                            if (sum < 0) {
                                l5.t_2.g0()
                                throw NullPointerException()
                            }
                        }
                    }
                }
                val subtitle = sum.toString()
                // A new action is built if either f call returns true or Q returns s0.j_2.a.
                // Otherwise the value from Q is used unchanged.
                var newAccount = c.f(selectedKey) or c.f(roleValue)
                var existing = app.session.Q()
                if (newAccount || existing == s0.j_2.a) {
                    existing = OptionSelectAction(roleValue, selectedKey, 0)
                    c.l0(existing)
                }
                CardScreens.NumberedOptionRow(leadingNumber, title, subtitle, existing as wc.a_2, c, 27648)
            } else {
                app.session.W()
            }
        } else {
            val church = role as FeaturedChurch
            val localize = roles as wc.c_2
            val navigate = extra as wc.a_2
            if (app.session.T(changed and 1, (changed and 0x11) != 16)) {
                val leadingNumber2 = String.format("%02d", *Arrays.copyOf(arrayOf<Any?>(index + 1), 1))
                val churchTitle = CardScreens.churchTitle(entry.locale, church)
                // The localizer's result is cast to String, so any other return type throws here.
                val actionTitle = localize.invoke("chooseServiceRole") as String
                CardScreens.NumberedOptionRow(leadingNumber2, churchTitle, actionTitle, navigate, c, 27648)
            } else {
                app.session.W()
            }
        }
        return ic.a0_2.a
    }
}
