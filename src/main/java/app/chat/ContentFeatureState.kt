package app.chat

import app.model.CurriculumContent
import app.model.PassageContent

/**
 * Loading starts true so a spinner shows until the first load settles. localeCode tags the state
 * so late results for another locale are dropped.
 */
data class ContentFeatureState(
    val localeCode: String = "",
    val books: List<BookContent> = emptyList(),
    val passage: PassageContent? = null,
    val versions: List<PassageVersionContent> = emptyList(),
    val curriculumDocuments: List<CurriculumContent> = emptyList(),
    val activeCurriculum: CurriculumContent? = null,
    val annotations: List<FeatureDataItem> = emptyList(),
    val loading: Boolean = true,
    val error: String? = null,
    val message: String? = null,
    val usingOfflineCache: Boolean = false,
)
