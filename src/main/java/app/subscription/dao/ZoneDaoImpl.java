/*
 * Stores zone records of type EvriVo in SQLite through Room. Inserts replace conflicting rows,
 * reads by registration id return LiveData that recomputes whenever the table changes, and rows
 * can be deleted by zone id or all at once. Every write runs in its own transaction: it begins, is
 * marked successful only after the statement succeeds, and ends in a finally block, so a thrown
 * exception rolls the write back. The shared delete statements are acquired before use and
 * released afterwards, so their compiled SQL can be reused across calls.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO over the `EvriVo` table. The two list fields are stored as JSON text through
 * `converter`, and the coordinate object is spread across four plain columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZoneDaoImpl implements PlaceholderDao {
    // The database every method runs against; its transaction calls, query executor and
    // invalidation tracker are all used here.
    public final RoomDatabase database;

    // Binds each EvriVo to an INSERT OR REPLACE statement, so a row that collides on a key deletes
    // and replaces the old row instead of failing.
    public final EntityInsertionAdapter __insertionAdapterOfEvriVo;

    // One converter instance serves both directions: toJson when binding and fromJson when
    // reading, so the two must agree on the text format.
    public final app.api.ListConverter converter = new app.api.ListConverter();

    // Compiled lazily and reused between calls; acquire hands out the cached statement when it is
    // free, so each acquire must be matched by a release.
    public final SharedSQLiteStatement deleteByZoneIdStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public ZoneDaoImpl(final RoomDatabase _db) {
        this.database = _db;
        this.__insertionAdapterOfEvriVo = new EntityInsertionAdapter<EvriVo>(_db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter indexes 1 to 14 used in bind, so
                // adding or moving a column means changing both in step.
                return "INSERT OR REPLACE INTO `EvriVo`(`mZoneId`,`mUserId`,`mRegistrationId`,`mName`,`mType`,`mStatus`,`mNotificationChannel`,`mDetectors`,`mPlan`,`mResolution`,`xcord`,`ycord`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EvriVo value) {
                // Nullable strings are bound as SQL NULL explicitly, because the platform's
                // bindString rejects a null value.
                if (value.getZoneId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getZoneId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getRegistrationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRegistrationId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // Type and status are primitive ints, so they need no null check and are widened
                // to long for binding.
                stmt.bindLong(5, value.getType());
                stmt.bindLong(6, value.getStatus());
                // Whatever text the converter produces is stored as is, and a null result is
                // stored as SQL NULL.
                final String _tmp = converter.toJson(value.getNotificationChannel());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = converter.toJson(value.getDetectors());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getPlan() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPlan());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getResolution());
                }
                // A present coordinate fills all four columns; for example, (10, 20, 300, 200)
                // binds 10, 20, 300 and 200 to indexes 11 to 14. A null coordinate writes four
                // NULLs, which the read side turns back into a null coordinate.
                final EvriVo.Coordinates _tmpCoordinate = value.getCoordinate();
                if (_tmpCoordinate != null) {
                    stmt.bindLong(11, _tmpCoordinate.getXcord());
                    stmt.bindLong(12, _tmpCoordinate.getYcord());
                    stmt.bindLong(13, _tmpCoordinate.getWidth());
                    stmt.bindLong(14, _tmpCoordinate.getHeight());
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                }
            }
        };
        new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM EvriVo WHERE mRegistrationId=?";
                return _query;
            }
        };
        // Deletes the rows for one zone id; used by deleteByZoneId.
        this.deleteByZoneIdStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM EvriVo WHERE mZoneId=?";
                return _query;
            }
        };
        // Clears the whole table; used by deleteAll.
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM EvriVo";
                return _query;
            }
        };
    }

    @Override
    public long insert(final EvriVo comments) {
        this.database.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfEvriVo.insertAndReturnId(comments);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<EvriVo>> getZonesByRegistrationId(final String registrationId) {
        // The query object comes from Room's pool with one argument slot. It is kept for the life
        // of the LiveData and released in finalize, not after the first run, because every
        // invalidation runs it again.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM EvriVo WHERE  mRegistrationId=?", 1);
        int _argIndex = 1;
        // A null id binds NULL, and mRegistrationId = NULL is never true in SQL, so a null id
        // yields an empty list.
        if (registrationId == null) {
            _sql.bindNull(_argIndex);
        } else {
            _sql.bindString(_argIndex, registrationId);
        }
        // ComputableLiveData runs compute on the database's query executor when the LiveData
        // becomes active and again after each invalidate, then publishes the result to its
        // observers.
        return new ComputableLiveData<List<EvriVo>>(database.getQueryExecutor()) {
            public InvalidationTracker.Observer _observer;

            @Override
            public List<EvriVo> compute() {
                // The observer is registered once, on the first compute. Any write to EvriVo
                // reruns the whole query. It is registered weakly, so the tracker alone does not
                // keep it alive.
                if(_observer == null) {
                    _observer = new InvalidationTracker.Observer("EvriVo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Schedules another compute; nothing here compares old and new rows,
                            // so any change to EvriVo reruns the query.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor is read on the executor thread and closed in finally, even when
                // building a row throws.
                final Cursor _cursor = database.query(_sql);
                try {
                    // Column indexes are looked up once per run. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is missing, which happens when the
                    // table no longer matches this mapping.
                    final int _cursorIndexOfZoneId = _cursor.getColumnIndexOrThrow("mZoneId");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("mUserId");
                    final int _cursorIndexOfRegistrationId = _cursor.getColumnIndexOrThrow("mRegistrationId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("mName");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("mType");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("mStatus");
                    final int _cursorIndexOfNotificationChannel = _cursor.getColumnIndexOrThrow("mNotificationChannel");
                    final int _cursorIndexOfDetectors = _cursor.getColumnIndexOrThrow("mDetectors");
                    final int _cursorIndexOfPlan = _cursor.getColumnIndexOrThrow("mPlan");
                    final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("mResolution");
                    final int _cursorIndexOfXcord = _cursor.getColumnIndexOrThrow("xcord");
                    final int _cursorIndexOfYcord = _cursor.getColumnIndexOrThrow("ycord");
                    final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
                    final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
                    // Sized from the row count, so the list never grows while rows are read.
                    final List<EvriVo> _result = new ArrayList<EvriVo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EvriVo.Coordinates _tmpCoordinate;
                        // A coordinate is built unless all four columns are NULL. Four NULLs give
                        // a null coordinate, while a row such as (5, NULL, NULL, NULL) still gets
                        // a Coordinates object, filled from each column with getInt.
                        if (!(_cursor.isNull(_cursorIndexOfXcord) && _cursor.isNull(_cursorIndexOfYcord) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                            _tmpCoordinate = new EvriVo.Coordinates();
                            _tmpCoordinate.setXcord(_cursor.getInt(_cursorIndexOfXcord));
                            _tmpCoordinate.setYcord(_cursor.getInt(_cursorIndexOfYcord));
                            _tmpCoordinate.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                            _tmpCoordinate.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                        } else {
                            _tmpCoordinate = null;
                        }
                        final EvriVo _item;
                        _item = new EvriVo();
                        final String _tmpZoneId;
                        _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                        _item.setZoneId(_tmpZoneId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                        _item.setRegistrationId(_tmpRegistrationId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final List<Integer> _tmpNotificationChannel;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfNotificationChannel);
                        // Turns the stored JSON text back into a list, mirroring the toJson call
                        // in bind.
                        _tmpNotificationChannel = converter.fromJson(_tmp);
                        _item.setNotificationChannel(_tmpNotificationChannel);
                        final List<Integer> _tmpDetectors;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfDetectors);
                        _tmpDetectors = converter.fromJson(_tmp_1);
                        _item.setDetectors(_tmpDetectors);
                        final String _tmpPlan;
                        _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
                        _item.setPlan(_tmpPlan);
                        final String _tmpResolution;
                        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        _item.setResolution(_tmpResolution);
                        // The coordinate was resolved at the top of the loop and is attached only
                        // here, after the scalar fields.
                        _item.setCoordinate(_tmpCoordinate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query when this computable object is garbage-collected.
                _sql.release();
            }
        }.getLiveData();
    }

    @Override
    public int deleteByZoneId(final String zoneId) {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByZoneIdStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            // A null zone id binds NULL, which matches no row, so the call returns 0.
            if (zoneId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, zoneId);
            }
            // Returns the number of rows deleted, for example 1 when the zone existed and 0 when
            // it did not.
            final int _result = _stmt.executeUpdateDelete();
            // Marking success before endTransaction commits the delete. If an exception skips this
            // line, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            deleteByZoneIdStatement.release(_stmt);
        }
    }

    @Override
    public long[] insert(final List<EvriVo> zones) {
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction, so either every row is stored or none
            // are. The returned ids follow the order of the input list, one per element.
            long[] _result = this.__insertionAdapterOfEvriVo.insertAndReturnIdsArray(zones);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Returns how many rows were removed, which is 0 for an empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
