/*
 * Reads the MediaDetail table through Room and prepares writes to it. The constructor builds, on
 * the given database, an insert-or-replace adapter for MediaEntry and three pooled DELETE
 * statements: by media type plus registration id, by media name plus registration id, and of every
 * row. getMediaDetails binds its two filters into a pooled query and returns LiveData. That
 * LiveData is recomputed on Room's query executor whenever MediaDetail changes.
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

import app.storage.model.MediaEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MediaDetailDaoImpl implements MediaDetailDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfMediaEntry;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MediaDetailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMediaEntry = new EntityInsertionAdapter<MediaEntry>(__db) {
            @Override
            public String createQuery() {
                // Binds MediaEntry fields in this column order, with NULL for absent values.
                // INSERT OR REPLACE overwrites any row that conflicts on a uniqueness constraint.
                return "INSERT OR REPLACE INTO `MediaDetail`(`registrationId`,`firmwareVersion`,`mediaName`,`mediaFile`,`mediaType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaEntry value) {
                if (value.getRegistrationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRegistrationId());
                }
                if (value.getFirmwareVersion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirmwareVersion());
                }
                if (value.getMediaName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMediaName());
                }
                if (value.getMediaFile() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMediaFile());
                }
                if (value.getMediaType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMediaType());
                }
            }
        };
        this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameters are bound in SQL order: mediaType first, then registrationId. The
                // by-name statement below uses mediaName, then registrationId.
                final String _query = "DELETE FROM MediaDetail where mediaType=? and registrationId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MediaDetail where mediaName=? and registrationId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MediaDetail";
                return _query;
            }
        };
    }

    public LiveData<List<MediaEntry>> getMediaDetails(String type,String registrationId) {
        // A row is returned only when both columns match; a null type or registrationId binds NULL
        // and so matches nothing.
        final String _sql = "SELECT * FROM MediaDetail where mediaType=? and registrationId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        if (registrationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registrationId);
        }
        // ComputableLiveData runs compute on the database's query executor, off the caller's
        // thread, when the LiveData becomes active and again after each invalidate.
        return new ComputableLiveData<List<MediaEntry>>(__db.getQueryExecutor()) {
            public InvalidationTracker.Observer _observer;

            @Override
            public List<MediaEntry> compute() {
                // The observer is created on the first compute only and is registered weakly, so
                // the tracker does not keep this LiveData alive; later computes reuse it.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("MediaDetail") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any change to MediaDetail marks the data stale, which triggers
                            // another compute and delivers a new list to active observers.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Every recompute reuses the same bound statement, which returns to the pool only
                // in finalize.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfRegistrationId = _cursor.getColumnIndexOrThrow("registrationId");
                    final int _cursorIndexOfFirmwareVersion = _cursor.getColumnIndexOrThrow("firmwareVersion");
                    final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("mediaName");
                    final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("mediaFile");
                    final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("mediaType");
                    final List<MediaEntry> _result = new ArrayList<MediaEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MediaEntry _item;
                        final String _tmpRegistrationId;
                        _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                        final String _tmpFirmwareVersion;
                        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        final String _tmpMediaName;
                        _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                        final String _tmpMediaFile;
                        _tmpMediaFile = _cursor.getString(_cursorIndexOfMediaFile);
                        final String _tmpMediaType;
                        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                        // All five arguments are Strings taken in column order, so swapping any
                        // two would compile silently.
                        _item = new MediaEntry(_tmpRegistrationId,_tmpFirmwareVersion,_tmpMediaName,_tmpMediaFile,_tmpMediaType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query once the ComputableLiveData is garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }


}
