/*
 * Declares the Room database that exposes MusicDao, with a builder that opens the anime-mp3.db
 * file and registers a schema migration and a creation callback.
 */
package androidx.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.music.dao.MusicDao

abstract class MusicDatabase : RoomDatabase(){

    abstract fun getMusicDao(): MusicDao;

    companion object{
        val emptyInstance : MusicDatabase? = null

        @Volatile
        var instance: MusicDatabase? = emptyInstance
        @JvmStatic
        fun getDatabase(context: Context): MusicDatabase {
            // When an existing file is upgraded from version 1 to 2, Room applies the registered
            // migration.
            return Room.databaseBuilder(context,MusicDatabase::class.java,"anime-mp3.db")
                .addMigrations(MIGRATION_1_2)
                .addCallback(dbCallback).build()
        }

        //版本迁移 从第一版本到第二版本，添加downloadUrl、permalinkUrl、uri字段
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each column is NOT NULL with a default, so rows already in tbTracks receive the
                // default and satisfy the constraint.
                database.execSQL("ALTER TABLE tbTracks "
                        + "ADD COLUMN downloadUrl TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE tbTracks "
                + "ADD COLUMN permalinkUrl TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE tbTracks "
                + "ADD COLUMN uri TEXT NOT NULL DEFAULT ''")
            }
        }
        val lock = Any()
        /**
         * Room calls onCreate only when the database file is first created, not when an existing
         * file is migrated.
         */
        val dbCallback: Callback = object : Callback(){
            override fun onCreate(db: SupportSQLiteDatabase) {

            }
        }
    }


}
