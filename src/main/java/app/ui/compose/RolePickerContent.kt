package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.AppLocale

/**
 * The school field of the Hora school-connection list (ScreenActions' kind 15), between the header
 * that asks to choose a school and a role and the verification-role title above the role cards:
 * the school the user names, kept as a String in [school]. No file holds this piece; it is written
 * from that caller, which builds only [variant] 0.
 */
@Suppress("UNUSED_PARAMETER")
fun RolePickerContent(locale: AppLocale, school: MutableState<*>, variant: Int): @Composable LazyItemScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val name = school as MutableState<String>
    OutlinedTextField(
        value = name.value,
        onValueChange = { name.value = it },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        label = {
            Text(
                when (locale) {
                    AppLocale.ZH_HANT -> "\u5b78\u6821"
                    AppLocale.ZH_HANS -> "\u5b66\u6821"
                    AppLocale.EN -> "School"
                    AppLocale.JA -> "\u5b66\u6821"
                    AppLocale.ID -> "Sekolah"
                }
            )
        },
    )
}
