package app.ui5

import app.model.ContentType

/**
 * 首頁任務資料列。
 */
data class HomeTaskRow(
    val title: String,
    val detail: String,
    val section: ContentType
)
