/*
 * Builds a chooser with two rows, one for picking from the device and one for picking from the
 * cloud. SourceOptionRow receives each row's icon, title, subtitle and callback. The texts come
 * from exhaustive when expressions over AppLocale, so a new locale value stops this from compiling
 * until every expression gives it a string.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.icons.cloudIcon
import app.icons.localDeviceIcon
import app.model.AppLocale

internal class CloudSourceLambda(
    private val locale: AppLocale,
    private val onPick: () -> Unit,
    private val onCloud: () -> Unit,
) {
    /**
     * The rows are stacked with 10dp between them. onPick belongs to the local row and onCloud to
     * the cloud row.
     */
    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val localIcon = localDeviceIcon()
            // ZH_HANT and ZH_HANS share one title here, while the subtitles below differ for each
            // of the two.
            val string = when (locale) {
                AppLocale.ZH_HANT, AppLocale.ZH_HANS -> "\u672c\u5730"
                AppLocale.EN -> "Local"
                AppLocale.JA -> "\u7aef\u672b"
                AppLocale.ID -> "Perangkat"
            }
            val string2 = when (locale) {
                AppLocale.ZH_HANT -> "\u5f9e\u9019\u652f\u624b\u6a5f\u6216\u5e73\u677f\u9078\u64c7\u6587\u4ef6\u3001\u5716\u7247"
                AppLocale.ZH_HANS -> "\u4ece\u8fd9\u90e8\u624b\u673a\u6216\u5e73\u677f\u9009\u62e9\u6587\u4ef6\u3001\u56fe\u7247"
                AppLocale.EN -> "Choose a document or image on this device"
                AppLocale.JA -> "\u3053\u306e\u7aef\u672b\u304b\u3089\u6587\u66f8\u3084\u753b\u50cf\u3092\u9078\u629e"
                AppLocale.ID -> "Pilih dokumen atau gambar dari perangkat ini"
            }
            SourceOptionRow(localIcon, string, string2, onPick)
            val image = cloudIcon()
            // EN and ID both use the same word for this title.
            val string3 = when (locale) {
                AppLocale.ZH_HANT -> "\u96f2\u7aef"
                AppLocale.ZH_HANS -> "\u4e91\u7aef"
                AppLocale.EN -> "Cloud"
                AppLocale.JA -> "\u30af\u30e9\u30a6\u30c9"
                AppLocale.ID -> "Cloud"
            }
            // Each locale has its own subtitle; only the titles share strings between locales.
            val string4 = when (locale) {
                AppLocale.ZH_HANT -> "\u5f9e\u5df2\u767b\u5165\u7684 Google Drive\u3001OneDrive \u7b49\u9078\u64c7"
                AppLocale.ZH_HANS -> "\u4ece\u5df2\u767b\u5f55\u7684 Google Drive\u3001OneDrive \u7b49\u9009\u62e9"
                AppLocale.EN -> "Choose from a signed-in Google Drive, OneDrive, or another provider"
                AppLocale.JA -> "\u30ed\u30b0\u30a4\u30f3\u6e08\u307f\u306e Google Drive\u3001OneDrive \u306a\u3069\u304b\u3089\u9078\u629e"
                AppLocale.ID -> "Pilih dari Google Drive, OneDrive, atau layanan yang sudah masuk"
            }
            SourceOptionRow(image, string3, string4, onCloud)
        }
    }
}
