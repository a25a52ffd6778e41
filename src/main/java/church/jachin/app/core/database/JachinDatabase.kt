package church.jachin.app.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.CacheDatabase
import app.cache.ContentCacheEntity

/** The app's local database: the cache of downloaded content. */
@Database(entities = [ContentCacheEntity::class], version = 1, exportSchema = false)
abstract class JachinDatabase : RoomDatabase() {
    abstract fun passageDao(): CacheDatabase
}
