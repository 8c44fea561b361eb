/*
 * Stores and reads playlists, tracks and the playlist-to-track links in three tables, and exposes
 * each operation as a suspending call or as LiveData. Writes go through pre-built insert, delete
 * and shared update statements, each run inside a database transaction on Room's coroutine
 * executor. getPlaylistWithTracks reads the playlist rows first, then loads their tracks in one
 * keyed query through the junction table and attaches them to each playlist. updateTrack and
 * addTrackToPlaylists run helper routines against this same instance inside one transaction, and
 * observeTracks and observePlaylists re-run their queries whenever their table is invalidated.
 * Column-to-field pairings must match between the insert binders and the cursor readers.
 */
package app.music.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import app.music.model.PlaylistDetailModel;
import app.music.model.PlaylistModel;
import app.music.model.TrackModel;
import app.music.relation.PlaylistTrackRelation;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.core.dao.MusicDaoDefaultImpls;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method holds only the database and the adapters built in the constructor, so one instance
 * can serve many callers; per-call state lives in locals or in statements acquired and released
 * within the call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistTrackDaoImpl implements MusicDao {
    // Every adapter, shared statement, transaction and invalidation tracker below comes from this
    // one database, so all reads and writes see the same connection pool.
    public final RoomDatabase db;

    // Writes one playlist row; bound in the order playlistId, title, creator, avatar, trackCount,
    // type.
    public final EntityInsertionAdapter<PlaylistModel> playlistInsertionAdapter;

    // Writes one track row with fourteen bound columns; the read paths must decode them in the
    // same pairing.
    public final EntityInsertionAdapter<TrackModel> trackInsertionAdapter;

    // Writes link rows of the junction table, which getPlaylistWithTracks later joins to tbTracks
    // by playlistId.
    public final EntityInsertionAdapter<PlaylistDetailModel> playlistTrackInsertionAdapter;

    // Deletes a playlist by its playlistId only; other fields of the passed model are ignored.
    public final EntityDeletionOrUpdateAdapter<PlaylistModel> playlistDeletionAdapter;

    // Deletes a track by its trackId only; other fields of the passed model are ignored.
    public final EntityDeletionOrUpdateAdapter<TrackModel> trackDeletionAdapter;

    // Reused UPDATE that recomputes trackCount and sets avatar for one playlist; it must be
    // acquired and released around each use.
    public final SharedSQLiteStatement updatePlaylistCountStatement;

    // Reused UPDATE that adds one to a track's playCount.
    public final SharedSQLiteStatement incrementPlayCountStatement;

    // Reused UPDATE that overwrites a track's lastPlayTime.
    public final SharedSQLiteStatement updateLastPlayTimeStatement;

    // Builds every adapter and shared statement up front; their SQL is only prepared when first
    // used, so construction does no database work.
    public PlaylistTrackDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // INSERT OR REPLACE means a row that conflicts on a key is replaced instead of the insert
        // failing, so inserting the same playlist twice updates it.
        this.playlistInsertionAdapter = new EntityInsertionAdapter<PlaylistModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbPlaylists` (`playlistId`,`title`,`creator`,`avatar`,`trackCount`,`type`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaylistModel value) {
                // Each nullable string is bound as SQL NULL when absent, so the placeholder count
                // always stays at six.
                if (value.playlistId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.playlistId);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.creator == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.creator);
                }
                if (value.avatar == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.avatar);
                }
                // Primitive fields cannot be null and are bound directly; the byte type widens to
                // a long here.
                stmt.bindLong(5, value.trackCount);
                stmt.bindLong(6, value.type);
            }
        };
        // Same replace-on-conflict rule as for playlists, applied to tbTracks.
        this.trackInsertionAdapter = new EntityInsertionAdapter<TrackModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbTracks` (`trackId`,`title`,`artist`,`avatar`,`thumbnail`,`streamUrl`,`duration`,`view`,`downloadUrl`,`permalinkUrl`,`uri`,`playCount`,`lastPlayTime`,`createAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Position must match the column list in createQuery, one placeholder per column in
            // order.
            @Override
            public void bind(SupportSQLiteStatement stmt, TrackModel value) {
                if (value.trackId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.trackId);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.artist == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.artist);
                }
                if (value.avatar == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.avatar);
                }
                if (value.thumbnail == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.thumbnail);
                }
                if (value.streamUrl == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.streamUrl);
                }
                // duration and viewCount fill columns 7 and 8; viewCount is stored in the column
                // named view.
                stmt.bindLong(7, value.duration);
                stmt.bindLong(8, value.viewCount);
                // Columns 9 to 11 are filled from album, genre and description in that order, and
                // the cursor readers set album, genre and description back from downloadUrl,
                // permalinkUrl and uri, so both sides must change together.
                if (value.album == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.album);
                }
                if (value.genre == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.genre);
                }
                if (value.description == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.description);
                }
                // playCount, lastPlayTime and createAt are stored as longs in the last three
                // positions.
                stmt.bindLong(12, value.playCount);
                stmt.bindLong(13, value.lastPlayTime);
                stmt.bindLong(14, value.createAt);
            }
        };
        // Replace-on-conflict lets the same playlist and track pair be inserted again without an
        // error.
        this.playlistTrackInsertionAdapter = new EntityInsertionAdapter<PlaylistDetailModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tbPlaylistDetails` (`playlistId`,`trackId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaylistDetailModel value) {
                if (value.playlistId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.playlistId);
                }
                if (value.trackId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.trackId);
                }
            }
        };
        // handle binds the key of the passed model and runs the DELETE; when no row matches,
        // nothing changes.
        this.playlistDeletionAdapter = new EntityDeletionOrUpdateAdapter<PlaylistModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tbPlaylists` WHERE `playlistId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaylistModel value) {
                // A null id binds NULL, and in SQL `playlistId = NULL` is never true, so such a
                // call deletes no rows.
                if (value.playlistId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.playlistId);
                }
            }
        };
        // Same key-only delete for tracks; a null trackId likewise matches no rows.
        this.trackDeletionAdapter = new EntityDeletionOrUpdateAdapter<TrackModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tbTracks` WHERE `trackId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackModel value) {
                if (value.trackId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.trackId);
                }
            }
        };
        // The shared statement is compiled once and handed to one caller at a time through acquire
        // and release.
        this.updatePlaylistCountStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The playlist id appears twice, once in the subquery and once in the WHERE
                // clause, so it is bound at positions 1 and 3. A null avatar is bound as NULL,
                // which the NOT NULL column refuses. The track count is recomputed from
                // tbPlaylistDetails rather than adjusted by a delta.
                return "UPDATE tbPlaylists SET trackCount = (SELECT COUNT(*) FROM tbPlaylistDetails WHERE playlistId = ?), avatar = ? WHERE playlistId = ?";
            }
        };
        // Incrementing in SQL avoids a read-then-write race: a stored count of 4 becomes 5 in one
        // statement.
        this.incrementPlayCountStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tbTracks SET playCount = playCount + 1 WHERE trackId = ?";
            }
        };
        // Position 1 is the new time and position 2 the trackId, which updateLastPlayTime binds in
        // that order.
        this.updateLastPlayTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE tbTracks SET lastPlayTime = ? WHERE trackId = ?";
            }
        };
    }

    // Sets lastPlayTime for one track; observeTracks lists only tracks with lastPlayTime above
    // zero, so writing a positive time makes a track eligible for that list.
    @Override
    public Object updateLastPlayTime(final String trackId, final long lastPlayTime,
            Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable on its transaction executor, which the
        // explicit transaction below then uses.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquire hands out the cached compiled statement; the finally block returns it so
                // later calls can reuse it.
                final SupportSQLiteStatement _stmt = updateLastPlayTimeStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, lastPlayTime);
                _argIndex = 2;
                if (trackId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, trackId);
                }
                // The update runs inside its own transaction so the change and any table
                // invalidation are committed together; endTransaction rolls back if
                // setTransactionSuccessful was not reached.
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Released only after the transaction ends, whether the update succeeded or
                    // threw.
                    updateLastPlayTimeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Returns how many tbTracks rows have the given trackId; a null id binds NULL and matches no
    // rows, giving a count of 0.
    public Object countTrackById(final String trackId, Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM tbTracks WHERE trackId=?";
        // Takes a pooled query object with room for one argument; it is returned to the pool in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (trackId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, trackId);
        }
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Read-only query with no transaction, matching the false flag passed to execute.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) yields one row, so the null branches apply only if no row or a NULL
                    // value is read.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Adds one to a track's playCount; a trackId with no row updates nothing and raises no error.
    @Override
    public Object incrementPlayCount(final String trackId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = incrementPlayCountStatement.acquire();
                int _argIndex = 1;
                if (trackId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, trackId);
                }
                db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of changed rows, which this method
                    // discards.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    incrementPlayCountStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Removes the track row keyed by track.trackId inside a transaction; rows in tbPlaylistDetails
    // are not touched by this code.
    @Override
    public Object deleteTrack(final TrackModel track, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // handle runs the DELETE bound by trackDeletionAdapter for this single model.
                    trackDeletionAdapter.handle(track);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Returns the playlist with the given id together with its tracks; the list holds one relation
    // per matching playlist row, so an unknown id yields an empty list.
    @Override
    public Object getPlaylistWithTracks(final String playlistId,
            Continuation<? super List<PlaylistTrackRelation>> $completion) {
        final String _sql = "SELECT * FROM tbPlaylists WHERE playlistId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (playlistId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playlistId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs in a transaction so the playlist rows and the track rows loaded afterwards come
        // from the same database state.
        return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<PlaylistTrackRelation>>() {
            @Override
            public List<PlaylistTrackRelation> call() throws Exception {
                db.beginTransaction();
                try {
                    // The cursor stays open across two passes, so it is closed only in the finally
                    // block after both are done.
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
                        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                        final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        // Maps each playlistId to the list that will receive its tracks; duplicate
                        // ids share one list.
                        final ArrayMap<String, ArrayList<TrackModel>> _collectionTracks = new ArrayMap<String, ArrayList<TrackModel>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPlaylistId);
                            ArrayList<TrackModel> _tmpRelation = _collectionTracks.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<TrackModel>();
                                _collectionTracks.put(_tmpKey, _tmpRelation);
                            }
                        }
                        // Rewinds before the second pass; moveToNext from position -1 starts again
                        // at the first row.
                        _cursor.moveToPosition(-1);
                        // Fills every list in the map with one keyed query instead of one query
                        // per playlist.
                        __fetchRelationshiptrackAsappMusicModelTrackModel(_collectionTracks);
                        // Sized from the cursor row count because each row yields exactly one
                        // relation.
                        final List<PlaylistTrackRelation> _result = new ArrayList<PlaylistTrackRelation>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PlaylistTrackRelation _item;
                            final PlaylistModel _tmpPlaylist;
                            // A playlist object is built unless every column of the row is NULL,
                            // in which case the relation carries a null playlist.
                            if (! (_cursor.isNull(_cursorIndexOfPlaylistId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfTrackCount) && _cursor.isNull(_cursorIndexOfType))) {
                                final String _tmpPlaylistId;
                                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                                    _tmpPlaylistId = null;
                                } else {
                                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpCreator;
                                if (_cursor.isNull(_cursorIndexOfCreator)) {
                                    _tmpCreator = null;
                                } else {
                                    _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                                }
                                final String _tmpAvatar;
                                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                                    _tmpAvatar = null;
                                } else {
                                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                                }
                                final long _tmpTrackCount;
                                _tmpTrackCount = _cursor.getLong(_cursorIndexOfTrackCount);
                                final byte _tmpType;
                                // The stored type is read as a short and narrowed to a byte, so a
                                // stored 300 would come back as 44.
                                _tmpType = (byte) _cursor.getShort(_cursorIndexOfType);
                                _tmpPlaylist = new PlaylistModel(_tmpPlaylistId,_tmpTitle,_tmpCreator,_tmpAvatar,_tmpTrackCount,_tmpType);
                            } else {
                                _tmpPlaylist = null;
                            }
                            final ArrayList<TrackModel> _tmpTracksCollection;
                            // Reads the same key used in the first pass so this row finds the list
                            // that the fetch filled.
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPlaylistId);
                            _tmpTracksCollection = _collectionTracks.get(_tmpKey_1);
                            // A missing list is replaced by an empty one, so callers always
                            // receive a non-null track list.
                            _item = new PlaylistTrackRelation(_tmpPlaylist,_tmpTracksCollection != null ? _tmpTracksCollection : new ArrayList<TrackModel>());
                            _result.add(_item);
                        }
                        // Marked successful only after all rows are read; an exception ends the
                        // transaction unmarked.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Removes the playlist row keyed by playlist.playlistId inside a transaction.
    @Override
    public Object deletePlaylist(final PlaylistModel playlist, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    playlistDeletionAdapter.handle(playlist);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Inserts all link rows in one transaction, so either the whole list is stored or, on failure,
    // none of it.
    @Override
    public Object insertPlaylistDetails(final List<PlaylistDetailModel> details,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // The adapter runs its INSERT OR REPLACE once per element of the list; an
                    // empty list writes nothing.
                    playlistTrackInsertionAdapter.insert(details);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Inserts or replaces one track row in its own transaction.
    @Override
    public Object insertTrack(final TrackModel track, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    trackInsertionAdapter.insert(track);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Recounts the playlist's links and stores the count with the given avatar; call it after link
    // rows are inserted or removed, since the count is read from tbPlaylistDetails at that moment.
    @Override
    public Object updatePlaylistTrackCount(final String playlistId, final String avatar,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updatePlaylistCountStatement.acquire();
                int _argIndex = 1;
                if (playlistId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, playlistId);
                }
                _argIndex = 2;
                if (avatar == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, avatar);
                }
                _argIndex = 3;
                if (playlistId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, playlistId);
                }
                // Bindings are set before the transaction starts; only the execute itself runs
                // inside it.
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    updatePlaylistCountStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Inserts or replaces one playlist row in its own transaction.
    @Override
    public Object insertPlaylist(final PlaylistModel playlist, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Replacement keeps the rule that a second insert of the same playlist
                    // overwrites the first.
                    playlistInsertionAdapter.insert(playlist);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs the track update helper inside one suspending transaction, so the DAO calls it makes on
    // this instance commit or roll back together.
    @Override
    public Object updateTrack(final TrackModel track, Continuation<? super Unit> $completion) {
        // withTransaction invokes the function with a continuation that runs within the open
        // transaction.
        return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> continuation) {
                return MusicDaoDefaultImpls.updateTrackHit(PlaylistTrackDaoImpl.this, track, continuation);
            }
        }, $completion);
    }

    // Runs the helper that adds the track to the given playlists inside one suspending
    // transaction, so a failure partway leaves none of its writes in place.
    @Override
    public Object addTrackToPlaylists(final TrackModel track, final List<PlaylistModel> playlists,
            Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> continuation) {
                return MusicDaoDefaultImpls.addTrackToPlaylist(PlaylistTrackDaoImpl.this, track, playlists, continuation);
            }
        }, $completion);
    }

    // Emits the most recently played tracks and re-queries whenever tbTracks is invalidated by a
    // write.
    @Override
    public LiveData<List<TrackModel>> observeTracks() {
        // Only tracks with lastPlayTime above zero appear, newest first, capped at 25 rows.
        final String _sql = "SELECT * FROM tbTracks WHERE lastPlayTime > 0 ORDER BY lastPlayTime DESC LIMIT 25";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array tells the invalidation tracker which writes trigger a refresh; the false
        // flag means the query runs outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"tbTracks"}, false, new Callable<List<TrackModel>>() {
            @Override
            public List<TrackModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view");
                    final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
                    final int _cursorIndexOfPermalinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "permalinkUrl");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
                    final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTime");
                    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
                    final List<TrackModel> _result = new ArrayList<TrackModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TrackModel _item;
                        final String _tmpTrackId;
                        if (_cursor.isNull(_cursorIndexOfTrackId)) {
                            _tmpTrackId = null;
                        } else {
                            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpArtist;
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _tmpArtist = null;
                        } else {
                            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final String _tmpStreamUrl;
                        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
                            _tmpStreamUrl = null;
                        } else {
                            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpViewCount;
                        _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount);
                        // The constructor takes the first eight columns; the rest are set on the
                        // built object afterwards.
                        _item = new TrackModel(_tmpTrackId,_tmpTitle,_tmpArtist,_tmpAvatar,_tmpThumbnail,_tmpStreamUrl,_tmpDuration,_tmpViewCount);
                        final String _tmpDownloadUrl;
                        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                            _tmpDownloadUrl = null;
                        } else {
                            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                        }
                        // The downloadUrl column is read into album, matching the insert binder
                        // that writes album into that column.
                        _item.setAlbum(_tmpDownloadUrl);
                        final String _tmpPermalinkUrl;
                        if (_cursor.isNull(_cursorIndexOfPermalinkUrl)) {
                            _tmpPermalinkUrl = null;
                        } else {
                            _tmpPermalinkUrl = _cursor.getString(_cursorIndexOfPermalinkUrl);
                        }
                        _item.setGenre(_tmpPermalinkUrl);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        _item.setDescription(_tmpUri);
                        // playCount is read as an int although it is bound as a long on insert.
                        _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
                        _item.lastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
                        _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object lives as long as this callable, because LiveData re-runs it on each
            // invalidation, so it is released only when the callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits every playlist and re-queries whenever tbPlaylists is invalidated; tbPlaylistDetails
    // is not watched, so link changes alone do not refresh it.
    @Override
    public LiveData<List<PlaylistModel>> observePlaylists() {
        final String _sql = "SELECT * FROM tbPlaylists";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each run maps all rows to PlaylistModel in table order, as the query has no ORDER BY.
        return db.getInvalidationTracker().createLiveData(new String[]{"tbPlaylists"}, false, new Callable<List<PlaylistModel>>() {
            @Override
            public List<PlaylistModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfTrackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<PlaylistModel> _result = new ArrayList<PlaylistModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlaylistModel _item;
                        final String _tmpPlaylistId;
                        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                            _tmpPlaylistId = null;
                        } else {
                            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpCreator;
                        if (_cursor.isNull(_cursorIndexOfCreator)) {
                            _tmpCreator = null;
                        } else {
                            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final long _tmpTrackCount;
                        _tmpTrackCount = _cursor.getLong(_cursorIndexOfTrackCount);
                        final byte _tmpType;
                        // Same short-to-byte narrowing as in getPlaylistWithTracks.
                        _tmpType = (byte) _cursor.getShort(_cursorIndexOfType);
                        _item = new PlaylistModel(_tmpPlaylistId,_tmpTitle,_tmpCreator,_tmpAvatar,_tmpTrackCount,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query object once the LiveData's callable is discarded.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Fills each list in the map with the tracks linked to its playlistId by joining
    // tbPlaylistDetails to tbTracks; keys come from the map and results are added to the existing
    // lists in place.
    public final void __fetchRelationshiptrackAsappMusicModelTrackModel(
            final ArrayMap<String, ArrayList<TrackModel>> _map) {
        // No keys means no query: an empty IN list is skipped entirely.
        if (_map.isEmpty()) {
            return;
        }
        // check if the size is too big, if so divide;
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Splits the keys into batches no larger than the bind-parameter limit; with a limit
            // of 999, 2100 keys go as 999, 999 and 102.
            ArrayMap<String, ArrayList<TrackModel>> _tmpInnerMap =
                    new ArrayMap<String, ArrayList<TrackModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch is fetched recursively and a fresh map started; the batches share
                // the original list objects, so results land in the caller's map.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshiptrackAsappMusicModelTrackModel(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<TrackModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Fetches the final partial batch, which is non-empty only when the key count is not a
            // multiple of the limit.
            if (_tmpIndex > 0) {
                __fetchRelationshiptrackAsappMusicModelTrackModel(_tmpInnerMap);
            }
            // All batches were handled recursively, so the single-query path below is skipped.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // The fourteen track columns come first and the junction playlistId last, so the key sits
        // at column index 14.
        _stringBuilder.append("SELECT `tbTracks`.`trackId` AS `trackId`,`tbTracks`.`title` AS `title`,`tbTracks`.`artist` AS `artist`,`tbTracks`.`avatar` AS `avatar`,`tbTracks`.`thumbnail` AS `thumbnail`,`tbTracks`.`streamUrl` AS `streamUrl`,`tbTracks`.`duration` AS `duration`,`tbTracks`.`view` AS `view`,`tbTracks`.`downloadUrl` AS `downloadUrl`,`tbTracks`.`permalinkUrl` AS `permalinkUrl`,`tbTracks`.`uri` AS `uri`,`tbTracks`.`playCount` AS `playCount`,`tbTracks`.`lastPlayTime` AS `lastPlayTime`,`tbTracks`.`createAt` AS `createAt`,_junction.`playlistId` FROM `tbPlaylistDetails` AS _junction INNER JOIN `tbTracks` ON (_junction.`trackId` = `tbTracks`.`trackId`) WHERE _junction.`playlistId` IN (");
        final int _inputSize = _map.size();
        // Appends one placeholder per key, comma separated, so the IN list has as many slots as
        // the map has keys.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in the map's iteration order starting at position 1; a null key binds NULL,
        // which no row matches.
        for (String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Column index 14 for the key is fixed because the select list puts fourteen track columns
        // at 0 to 13 before the junction playlistId.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // _junction.playlistId
            final int _itemKeyIndex = 14;
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfPermalinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "permalinkUrl");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
            final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTime");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
            while(_cursor.moveToNext()) {
                // The key read here selects which playlist's list receives the track on this row.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<TrackModel> _tmpRelation = _map.get(_tmpKey);
                // Rows whose key is not in the map are skipped, so only requested playlists
                // receive tracks.
                if (_tmpRelation != null) {
                    final TrackModel _item_1;
                    final String _tmpTrackId;
                    if (_cursor.isNull(_cursorIndexOfTrackId)) {
                        _tmpTrackId = null;
                    } else {
                        _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpArtist;
                    if (_cursor.isNull(_cursorIndexOfArtist)) {
                        _tmpArtist = null;
                    } else {
                        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                    }
                    final String _tmpAvatar;
                    if (_cursor.isNull(_cursorIndexOfAvatar)) {
                        _tmpAvatar = null;
                    } else {
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                    }
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    final String _tmpStreamUrl;
                    if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
                        _tmpStreamUrl = null;
                    } else {
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                    }
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpViewCount;
                    _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount);
                    _item_1 = new TrackModel(_tmpTrackId,_tmpTitle,_tmpArtist,_tmpAvatar,_tmpThumbnail,_tmpStreamUrl,_tmpDuration,_tmpViewCount);
                    final String _tmpDownloadUrl;
                    if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                        _tmpDownloadUrl = null;
                    } else {
                        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                    }
                    _item_1.setAlbum(_tmpDownloadUrl);
                    final String _tmpPermalinkUrl;
                    if (_cursor.isNull(_cursorIndexOfPermalinkUrl)) {
                        _tmpPermalinkUrl = null;
                    } else {
                        _tmpPermalinkUrl = _cursor.getString(_cursorIndexOfPermalinkUrl);
                    }
                    _item_1.setGenre(_tmpPermalinkUrl);
                    final String _tmpUri;
                    if (_cursor.isNull(_cursorIndexOfUri)) {
                        _tmpUri = null;
                    } else {
                        _tmpUri = _cursor.getString(_cursorIndexOfUri);
                    }
                    _item_1.setDescription(_tmpUri);
                    _item_1.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
                    _item_1.lastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
                    _item_1.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
                    // A track linked to several requested playlists is built once per link row, so
                    // each list gets its own object.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The query object from acquire is not released here; only the cursor is closed.
            _cursor.close();
        }
    }
}
