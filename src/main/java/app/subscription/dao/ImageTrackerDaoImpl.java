/*
 * Stores and reads image tracker rows in image_tracker_table through Room. The constructor builds
 * three things on the given RoomDatabase: an insert-or-replace adapter, an update adapter keyed on
 * image_id and a pooled delete-by-id statement. Each write method wraps one of these in a
 * transaction that commits only when the call finishes without throwing. The two queries bind
 * their filters into a pooled RoomSQLiteQuery and pass on a Callable that maps every cursor row
 * into an ImageTrackerEntity, parsing image_id and profile_id back from text to UUID. The profile
 * query is also wrapped in an RxRoom Flowable that reruns on table changes.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.model.ImageTrackerEntity;

import io.reactivex.Flowable;
import k.a.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Every statement here uses the same nine-column order: image_id, tracker_type, image_epoch_id,
 * profile_id, image_updated_at, file_link, thumbnail_link, link_updated_at, description. Parameter
 * positions 1 to 9 and the read-back constructor rely on that order.
 */
public final class ImageTrackerDaoImpl extends ImageTrackerDao {
    /**
     * Every method runs on this database: writes open transactions on it and reads query it
     * directly.
     */
    public final RoomDatabase __db;

    /**
     * Shared by insert, insertAll and insertAllTrackers, so all three overwrite a conflicting row
     * instead of failing.
     */
    public final EntityInsertionAdapter __insertionAdapterOfImageTrackerEntity;

    /**
     * Used only by update, which matches the row through the entity's own image_id.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfImageTrackerEntity;

    /**
     * Pooled DELETE for a single image_id, acquired and released once per deleteByImageId call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByImageId;

    public ImageTrackerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImageTrackerEntity = new EntityInsertionAdapter<ImageTrackerEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, SQLite deletes any row that conflicts on a uniqueness
                // constraint before inserting, so re-inserting an existing key overwrites it.
                return "INSERT OR REPLACE INTO `image_tracker_table`(`image_id`,`tracker_type`,`image_epoch_id`,`profile_id`,`image_updated_at`,`file_link`,`thumbnail_link`,`link_updated_at`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageTrackerEntity value) {
                // UUIDs are stored as their toString text and parsed back with UUID.fromString on
                // read; profile_id at position 4 follows the same path. A null id throws here,
                // before anything is bound.
                String _tmp = value.getImageId().toString();
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Each nullable String field binds SQL NULL when absent and its text otherwise, at
                // the position matching the column list.
                if (value.getTrackerType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTrackerType());
                }
                if (value.getImageEpochId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageEpochId());
                }
                String _tmp_1 = value.getProfileId().toString();
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.getImageUpdatedAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUpdatedAt());
                }
                if (value.getFileLink() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFileLink());
                }
                if (value.getThumbnailLink() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getThumbnailLink());
                }
                if (value.getLinkUpdatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLinkUpdatedAt());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
            }
        };
        this.__updateAdapterOfImageTrackerEntity = new EntityDeletionOrUpdateAdapter<ImageTrackerEntity>(__db) {
            @Override
            public String createQuery() {
                // With UPDATE OR REPLACE, if the new values collide with another row on a
                // uniqueness constraint, SQLite deletes that other row instead of aborting.
                return "UPDATE OR REPLACE `image_tracker_table` SET `image_id` = ?,`tracker_type` = ?,`image_epoch_id` = ?,`profile_id` = ?,`image_updated_at` = ?,`file_link` = ?,`thumbnail_link` = ?,`link_updated_at` = ?,`description` = ? WHERE `image_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageTrackerEntity value) {
                String _tmp = value.getImageId().toString();
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.getTrackerType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTrackerType());
                }
                if (value.getImageEpochId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageEpochId());
                }
                String _tmp_1 = value.getProfileId().toString();
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.getImageUpdatedAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUpdatedAt());
                }
                if (value.getFileLink() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFileLink());
                }
                if (value.getThumbnailLink() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getThumbnailLink());
                }
                if (value.getLinkUpdatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLinkUpdatedAt());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
                // Parameter 10 is the WHERE key and holds the same image_id as parameter 1, so the
                // key column is rewritten with its own value and only the other eight columns
                // change.
                String _tmp_2 = value.getImageId().toString();
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM image_tracker_table";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByImageId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM image_tracker_table WHERE image_id = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM image_tracker_table WHERE tracker_type = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAllTrackers(final List<ImageTrackerEntity> imageEntity) {
        // The same transaction pattern is used by all four write methods. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so if the third of
        // five entities fails, none of the five remain.
        __db.beginTransaction();
        try {
            __insertionAdapterOfImageTrackerEntity.insert(imageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Works like the list inserts but for one entity; an existing row with the same key is
     * replaced.
     */
    @Override
    public void insert(ImageTrackerEntity imageEntity) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfImageTrackerEntity.insert(imageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(ImageTrackerEntity imageEntity) {
        __db.beginTransaction();
        try {
            // handle returns the changed-row count, which is discarded here, so an entity whose
            // image_id is not stored changes nothing and reports nothing.
            __updateAdapterOfImageTrackerEntity.handle(imageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same effect as insertAllTrackers: one transaction with insert-or-replace per element. An
     * empty list commits an empty transaction.
     */
    @Override
    public void insertAll(List<ImageTrackerEntity> responseImageEntity) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfImageTrackerEntity.insert(responseImageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteByImageId(UUID imageId) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the pool on success and on failure alike.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImageId.acquire();
        __db.beginTransaction();
        try {
            // A null imageId throws here inside the try, so the finally still rolls back and
            // releases the statement.
            String _tmp = imageId.toString();
            if (_tmp == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, _tmp);
            }
            // Returns the number of rows deleted, which is 0 when no row has that image_id.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByImageId.release(_stmt);
        }
    }

    @Override
    public p_2<List<ImageTrackerEntity>> queryByType(String trackerType) {
        // Rows are ordered by image_epoch_id descending; rows with equal epochs are then ordered
        // by image_updated_at ascending.
        final String _sql = "SELECT * from image_tracker_table WHERE tracker_type = ? order by image_epoch_id DESC, image_updated_at";
        // Pooled query with one argument slot. It stays bound for the Callable below and goes back
        // to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null trackerType binds NULL, and since tracker_type = NULL is never true in SQL, the
        // result is then an empty list.
        if (trackerType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, trackerType);
        }
        // The query does not run here; it executes each time call() is invoked, and each run
        // returns a new list.
        return p_2.a(new Callable<List<ImageTrackerEntity>>() {
            @Override
            public List<ImageTrackerEntity> call() throws Exception {
                // Column indexes are looked up by name once per run, before the loop;
                // getColumnIndexOrThrow throws if the table lacks a column.
                Cursor _cursor = __db.query(_statement);
                try {
                    int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("image_id");
                    int _cursorIndexOfTrackerType = _cursor.getColumnIndexOrThrow("tracker_type");
                    int _cursorIndexOfImageEpochId = _cursor.getColumnIndexOrThrow("image_epoch_id");
                    int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("profile_id");
                    int _cursorIndexOfImageUpdatedAt = _cursor.getColumnIndexOrThrow("image_updated_at");
                    int _cursorIndexOfFileLink = _cursor.getColumnIndexOrThrow("file_link");
                    int _cursorIndexOfThumbnailLink = _cursor.getColumnIndexOrThrow("thumbnail_link");
                    int _cursorIndexOfLinkUpdatedAt = _cursor.getColumnIndexOrThrow("link_updated_at");
                    int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    // The list is presized to the row count, so 12 rows give capacity 12 with no
                    // regrowth.
                    final List<ImageTrackerEntity> _result = new ArrayList<ImageTrackerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ImageTrackerEntity _item;
                        final UUID _tmpImageId;
                        // UUID.fromString throws on a NULL or malformed image_id, which aborts the
                        // whole run; the finally still closes the cursor.
                        _tmpImageId = UUID.fromString(_cursor.getString(_cursorIndexOfImageId));
                        final String _tmpTrackerType;
                        _tmpTrackerType = _cursor.getString(_cursorIndexOfTrackerType);
                        final String _tmpImageEpochId;
                        _tmpImageEpochId = _cursor.getString(_cursorIndexOfImageEpochId);
                        final UUID _tmpProfileId;
                        _tmpProfileId = UUID.fromString(_cursor.getString(_cursorIndexOfProfileId));
                        final String _tmpImageUpdatedAt;
                        _tmpImageUpdatedAt = _cursor.getString(_cursorIndexOfImageUpdatedAt);
                        final String _tmpFileLink;
                        _tmpFileLink = _cursor.getString(_cursorIndexOfFileLink);
                        final String _tmpThumbnailLink;
                        _tmpThumbnailLink = _cursor.getString(_cursorIndexOfThumbnailLink);
                        final String _tmpLinkUpdatedAt;
                        _tmpLinkUpdatedAt = _cursor.getString(_cursorIndexOfLinkUpdatedAt);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        // Arguments are positional and seven of them are Strings, so swapping two
                        // of those would compile and put values in the wrong fields.
                        _item = new ImageTrackerEntity(_tmpImageId,_tmpTrackerType,_tmpImageEpochId,_tmpProfileId,_tmpImageUpdatedAt,_tmpFileLink,_tmpThumbnailLink,_tmpLinkUpdatedAt,_tmpDescription);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when parsing a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public k.a.c<List<ImageTrackerEntity>> queryByTypeAndProfile(String trackerType, String profileId) {
        // Uses the same row mapping as queryByType, but sorts ascending on both image_epoch_id and
        // image_updated_at.
        final String _sql = "SELECT * from image_tracker_table WHERE tracker_type = ? AND profile_id = ? order by image_epoch_id, image_updated_at";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bound in the order of the SQL: tracker_type, then profile_id.
        int _argIndex = 1;
        if (trackerType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, trackerType);
        }
        _argIndex = 2;
        // profileId is compared as text, so it matches only in the exact form UUID.toString()
        // wrote on insert, which is lowercase hex with hyphens.
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        // RxRoom.createFlowable runs the Callable on subscription and again whenever Room reports
        // a change to image_tracker_table, so every write method above causes subscribers to
        // receive a new list.
        return new k.a.c<>(RxRoom.createFlowable(__db, new String[]{"image_tracker_table"}, new Callable<List<ImageTrackerEntity>>() {
            @Override
            public List<ImageTrackerEntity> call() throws Exception {
                Cursor _cursor = __db.query(_statement);
                try {
                    int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("image_id");
                    int _cursorIndexOfTrackerType = _cursor.getColumnIndexOrThrow("tracker_type");
                    int _cursorIndexOfImageEpochId = _cursor.getColumnIndexOrThrow("image_epoch_id");
                    int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("profile_id");
                    int _cursorIndexOfImageUpdatedAt = _cursor.getColumnIndexOrThrow("image_updated_at");
                    int _cursorIndexOfFileLink = _cursor.getColumnIndexOrThrow("file_link");
                    int _cursorIndexOfThumbnailLink = _cursor.getColumnIndexOrThrow("thumbnail_link");
                    int _cursorIndexOfLinkUpdatedAt = _cursor.getColumnIndexOrThrow("link_updated_at");
                    int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final List<ImageTrackerEntity> _result = new ArrayList<ImageTrackerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ImageTrackerEntity _item;
                        final UUID _tmpImageId;
                        _tmpImageId = UUID.fromString(_cursor.getString(_cursorIndexOfImageId));
                        final String _tmpTrackerType;
                        _tmpTrackerType = _cursor.getString(_cursorIndexOfTrackerType);
                        final String _tmpImageEpochId;
                        _tmpImageEpochId = _cursor.getString(_cursorIndexOfImageEpochId);
                        final UUID _tmpProfileId;
                        _tmpProfileId = UUID.fromString(_cursor.getString(_cursorIndexOfProfileId));
                        final String _tmpImageUpdatedAt;
                        _tmpImageUpdatedAt = _cursor.getString(_cursorIndexOfImageUpdatedAt);
                        final String _tmpFileLink;
                        _tmpFileLink = _cursor.getString(_cursorIndexOfFileLink);
                        final String _tmpThumbnailLink;
                        _tmpThumbnailLink = _cursor.getString(_cursorIndexOfThumbnailLink);
                        final String _tmpLinkUpdatedAt;
                        _tmpLinkUpdatedAt = _cursor.getString(_cursorIndexOfLinkUpdatedAt);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item = new ImageTrackerEntity(_tmpImageId,_tmpTrackerType,_tmpImageEpochId,_tmpProfileId,_tmpImageUpdatedAt,_tmpFileLink,_tmpThumbnailLink,_tmpLinkUpdatedAt,_tmpDescription);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        }));
    }
}
