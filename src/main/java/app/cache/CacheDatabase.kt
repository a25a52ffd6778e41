package app.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The content cache's table, as the passage repository reads and writes it. */
@Dao
interface CacheDatabase {
    @Query("SELECT * FROM content_cache WHERE cacheKey = :cacheKey")
    suspend fun observeByKey(cacheKey: String): ContentCacheEntity?

    /** An entry under an existing key replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: ContentCacheEntity)

    @Query("DELETE FROM content_cache WHERE updatedAt < :cutoff")
    suspend fun deleteOlderThan(cutoff: Long)
}
