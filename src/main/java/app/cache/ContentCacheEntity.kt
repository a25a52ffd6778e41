/*
 * Room table row holding one cached text payload and its update time per unique key.
 */
package app.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "content_cache")
data class ContentCacheEntity(
    @PrimaryKey val cacheKey: String,
    val payload: String,//缓存数据文本
    val updatedAt: Long //缓存更新时间戳
)
