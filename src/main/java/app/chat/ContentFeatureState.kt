/*
 * Holds one immutable snapshot of reader content and load status; the loaders replace it through
 * copy, checking localeCode so that replies for another locale are ignored.
 */
package app.chat

import app.model.ContentBook
import app.model.CurriculumContent
import app.model.CurriculumDocument
import app.model.PassageContent
import app.model.ReadingAnnotation
import app.model.ScriptureVersion

/**
 * The defaults start in the loading state with no content and no error.
 */
data class ContentFeatureState(
    val localeCode: String = "",
    val books: List<ContentBook> = emptyList(),
    val passage: PassageContent? = null,
    val versions: List<ScriptureVersion> = emptyList(),
    val curriculumDocuments: List<CurriculumDocument> = emptyList(),
    val activeCurriculum: CurriculumContent? = null,
    val annotations: List<ReadingAnnotation> = emptyList(),
    val loading: Boolean = true,
    val error: String? = null,
    val message: String? = null,
    val usingOfflineCache: Boolean = false,
)
