package app.cache

/**
 * Data class, so equality compares key, payload and timestamp together.
 */
data class ContentCacheEntity(
    val cacheKey: String,
    val payload: String,//缓存数据文本
    val updatedAt: Long //缓存更新时间戳
)
