/*
 * Builds the open helper for the music database, which creates, checks or drops the playlist,
 * track and playlist-link tables, and tracks writes to them. createOpenHelper hands a
 * RoomOpenHelper to the configured factory, and that helper calls the delegate's hooks as the file
 * is created, migrated or opened. onOpen stores the database and starts the invalidation tracker,
 * which createInvalidationTracker sets up over the same three tables. getMusicDao lazily builds a
 * single PlaylistTrackDaoImpl, and clearAllTables empties every table and then compacts the file.
 */
package androidx.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.music.dao.MusicDao;
import app.music.dao.PlaylistTrackDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder(...).build() loads by name (MusicDatabase + "_Impl"),
 * written in the form Room 2.6.1 generates: schema version 2, the three tables the DAO's SQL uses,
 * the identity hash kept in room_master_table, and the schema check run after a migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDatabase_Impl extends MusicDatabase {
    // Written only inside the lock in getMusicDao; volatile lets the unlocked first read see a DAO
    // that another thread has fully built.
    private volatile MusicDao _musicDao;

    // The callback returned here decides, on each open, whether to create, migrate or just
    // validate the file.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 2 is compared with the file's user_version: a new file runs createAllTables, and
        // an older one runs the configured migrations, or dropAllTables then createAllTables when
        // destructive migration is allowed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS means a table already in the file is left as it is.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbPlaylists` (`playlistId` TEXT NOT NULL, `title` TEXT NOT NULL, `creator` TEXT NOT NULL, `avatar` TEXT NOT NULL, `trackCount` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbTracks` (`trackId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `avatar` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `view` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `permalinkUrl` TEXT NOT NULL, `uri` TEXT NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
                // The two-column key lets a track belong to many playlists, but a playlist can
                // link the same track only once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbPlaylistDetails` (`playlistId` TEXT NOT NULL, `trackId` TEXT NOT NULL, PRIMARY KEY(`playlistId`, `trackId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the single fixed row; INSERT OR REPLACE overwrites it, so the table
                // never holds more than one hash. On later opens RoomOpenHelper reads it back and
                // throws IllegalStateException if it differs from the hash passed below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f36359de7ab52eced7ac54dc500b1d40')");
            }

            // Runs on destructive migration: drops all three tables and then tells each registered
            // callback, before createAllTables builds them again.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tbPlaylists`");
                db.execSQL("DROP TABLE IF EXISTS `tbTracks`");
                db.execSQL("DROP TABLE IF EXISTS `tbPlaylistDetails`");
                // Reads mCallbacks once into a local; it is null when the builder registered no
                // callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Called once, after createAllTables, for a file that had no tables yet.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            // mDatabase must be set before the invalidation tracker starts on this connection, and
            // both happen before user callbacks run, so those callbacks can already query through
            // Room.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Removes Room's FTS sync triggers so that migrations run without them.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Empty: no FTS tables are declared, so there are no sync triggers to recreate.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Runs after migrations. It checks the tables in order and returns at the first
            // mismatch, so a bad tbPlaylists hides any mismatch in the later tables; an invalid
            // result makes RoomOpenHelper throw.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The capacity matches the six columns of tbPlaylists.
                final HashMap<String, TableInfo.Column> _columnsTbPlaylists = new HashMap<String, TableInfo.Column>(6);
                putColumn(_columnsTbPlaylists, "playlistId", "TEXT", 1);
                putColumn(_columnsTbPlaylists, "title", "TEXT", 0);
                putColumn(_columnsTbPlaylists, "creator", "TEXT", 0);
                putColumn(_columnsTbPlaylists, "avatar", "TEXT", 0);
                putColumn(_columnsTbPlaylists, "trackCount", "INTEGER", 0);
                putColumn(_columnsTbPlaylists, "type", "INTEGER", 0);
                // The entity name is used only in the mismatch message.
                final RoomOpenHelper.ValidationResult _playlists = validateTable(db, "tbPlaylists", "app.music.model.PlaylistModel", _columnsTbPlaylists);
                if (!_playlists.isValid) {
                    return _playlists;
                }
                // One entry for each of the fourteen tbTracks columns.
                final HashMap<String, TableInfo.Column> _columnsTbTracks = new HashMap<String, TableInfo.Column>(14);
                putColumn(_columnsTbTracks, "trackId", "TEXT", 1);
                putColumn(_columnsTbTracks, "title", "TEXT", 0);
                putColumn(_columnsTbTracks, "artist", "TEXT", 0);
                putColumn(_columnsTbTracks, "avatar", "TEXT", 0);
                putColumn(_columnsTbTracks, "thumbnail", "TEXT", 0);
                putColumn(_columnsTbTracks, "streamUrl", "TEXT", 0);
                putColumn(_columnsTbTracks, "duration", "INTEGER", 0);
                putColumn(_columnsTbTracks, "view", "INTEGER", 0);
                putColumn(_columnsTbTracks, "downloadUrl", "TEXT", 0);
                putColumn(_columnsTbTracks, "permalinkUrl", "TEXT", 0);
                putColumn(_columnsTbTracks, "uri", "TEXT", 0);
                putColumn(_columnsTbTracks, "playCount", "INTEGER", 0);
                putColumn(_columnsTbTracks, "lastPlayTime", "INTEGER", 0);
                putColumn(_columnsTbTracks, "createAt", "INTEGER", 0);
                final RoomOpenHelper.ValidationResult _tracks = validateTable(db, "tbTracks", "app.music.model.TrackModel", _columnsTbTracks);
                if (!_tracks.isValid) {
                    return _tracks;
                }
                final HashMap<String, TableInfo.Column> _columnsTbPlaylistDetails = new HashMap<String, TableInfo.Column>(2);
                putColumn(_columnsTbPlaylistDetails, "playlistId", "TEXT", 1);
                // Positions 1 and 2 give the key's column order, matching PRIMARY
                // KEY(`playlistId`, `trackId`); position 0 marks a column outside the key.
                putColumn(_columnsTbPlaylistDetails, "trackId", "TEXT", 2);
                return validateTable(db, "tbPlaylistDetails", "app.music.model.PlaylistDetailModel", _columnsTbPlaylistDetails);
            }
        }, "f36359de7ab52eced7ac54dc500b1d40");
        // config.name is passed on as the file name; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Every column of the three tables is NOT NULL and has no default in the entity.
    private static void putColumn(Map<String, TableInfo.Column> columns, String name, String type, int primaryKeyPosition) {
        // notNull is true and the default is null, so a column that allows NULL or has a default
        // in the file does not match.
        columns.put(name, new TableInfo.Column(name, type, true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
    }

    // Compares the expected shape with the one read from the file. On a mismatch the message
    // reads, e.g., "tbTracks(app.music.model.TrackModel)." followed by both shapes, so the
    // difference can be seen.
    private static RoomOpenHelper.ValidationResult validateTable(SupportSQLiteDatabase db, String table, String entity,
            Map<String, TableInfo.Column> columns) {
        // The foreign key set is empty, so a table found with a foreign key would not match.
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, table);
        // TableInfo.read also returns a TableInfo when the table is missing, so the comparison
        // fails instead of throwing.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    // The tracker watches exactly these three tables; there are no FTS shadow tables and no views.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbPlaylists", "tbTracks", "tbPlaylistDetails");
    }

    // Deletes every row in one transaction, then compacts the file.
    @Override
    public void clearAllTables() {
        // Throws IllegalStateException on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tbPlaylists`");
            _db.execSQL("DELETE FROM `tbTracks`");
            _db.execSQL("DELETE FROM `tbPlaylistDetails`");
            // Without this mark, endTransaction rolls back and all three tables keep their rows.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file first; the cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an
            // outer one, and the file then keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // The DAO uses no type converters.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // MusicDao maps to an empty list, so the builder needs no type converter instance.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MusicDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, and none are declared.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Only migrations added through the builder can apply.
        return new ArrayList<Migration>();
    }

    // Double-checked locking: after the first call the lock is skipped, and concurrent first calls
    // still share one PlaylistTrackDaoImpl.
    @Override
    public MusicDao getMusicDao() {
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized (this) {
                if (_musicDao == null) {
                    _musicDao = new PlaylistTrackDaoImpl(this);
                }
                return _musicDao;
            }
        }
    }
}
