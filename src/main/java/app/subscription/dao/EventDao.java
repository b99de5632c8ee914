/*
 * Stores and reads the Events table through Room. Each DeviceEventList.Events object maps to
 * thirteen columns and back. The constructor builds an insertion adapter and shared DELETE
 * statements against the given database. insertAll writes a list through the adapter inside a
 * transaction. deleteAll and deleteByRegistration each run a shared statement in a transaction and
 * return the row count. The two queries return LiveData that reruns its SELECT on the database's
 * query executor whenever the invalidation tracker reports a change to Events. The nested device
 * object is flattened into the deviceID, deviceName and deviceRegID columns on write and rebuilt
 * from them on read.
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

import app.api.Converters;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class EventDao implements DndSessionQueryDao {
    /**
     * Database that every statement, transaction and query in this class runs against; it is set
     * once in the constructor.
     */
    public final RoomDatabase __db;
    /**
     * Writes one row per event with INSERT OR REPLACE, so a row that conflicts with a stored one
     * on a unique constraint replaces it instead of failing the insert.
     */
    public final EntityInsertionAdapter __insertionAdapterOfEvents;
    /**
     * Turns the event data list into the single string kept in the eventDataList column and back;
     * this one instance serves the insert binding and both queries.
     */
    public final Converters converter = new Converters();
    /**
     * Each shared statement compiles its SQL once and is handed out through acquire and release,
     * so repeated calls reuse the same compiled DELETE.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRegistration;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public EventDao(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEvents = new EntityInsertionAdapter<DeviceEventList.Events>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Events`(`id`,`alertType`,`eventValue`,`alertMessage`,`eventTime`,`deviceRegistrationID`,`storageMode`,`eventDataList`,`isDefaultSnap`,`mEpochValue`,`deviceID`,`deviceName`,`deviceRegID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeviceEventList.Events value) {
                // Parameters bind by 1-based position in the INSERT column list: id is 1,
                // alertType 2, and so on up to deviceRegID at 13. Reordering that column list
                // without changing these indexes would write values into the wrong columns.
                statement.bindLong(1, value.getId());
                
                statement.bindLong(2, value.getAlertType());
                
                // Nullable strings are bound as SQL NULL instead of going to bindString, which
                // does not accept null; a missing value is therefore stored as NULL.
                if (value.getEventValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEventValue());
                }
                if (value.getAlertMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAlertMessage());
                }
                if (value.getEventTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEventTime());
                }
                if (value.getDeviceRegistrationID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDeviceRegistrationID());
                }
                
                statement.bindLong(7, value.getStorageMode());
                
                // The event data list is stored as the string converter.toJson returns for it; a
                // null result is stored as NULL.
                final String
                        _tmp =
                        converter.toJson(value.getEventDataList());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                
                final int _tmp_1;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the queries read any nonzero value back as true.
                _tmp_1 = (value.isDefaultSnap() ? 1 : 0);
                statement.bindLong(9, _tmp_1);
                
                statement.bindLong(10, value.getEpochValue());
                
                // The nested device is flattened into columns 11 to 13. When it is null, all three
                // are bound NULL, and the queries read that back as no device at all.
                final DeviceEventList.EventDevice _tmpEventDevice = value.getEventDevice();
                if (_tmpEventDevice != null) {
                    
                    statement.bindLong(11, _tmpEventDevice.getDeviceID());
                    
                    if (_tmpEventDevice.getDeviceName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpEventDevice.getDeviceName());
                    }
                    if (_tmpEventDevice.getDeviceRegID() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpEventDevice.getDeviceRegID());
                    }
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
            }
        };
        // Clears every row of Events for deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Events";
                return _query;
            }
        };
        // Parameterised delete for deleteByRegistration; its single ? is rebound on each call
        // before the statement is executed.
        this.__preparedStmtOfDeleteByRegistration = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Events WHERE deviceRegistrationID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Events WHERE id=?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<DeviceEventList.Events> events) {
        // The whole list is written in one transaction. If any row fails, endTransaction runs
        // without setTransactionSuccessful, and every row of this call is rolled back. An empty
        // list just opens and closes an empty transaction.
        this.__db.beginTransaction();
        try {
            __insertionAdapterOfEvents.insert(events);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DeviceEventList.Events>> getAllEvents() {
        // eventTime is bound as a string, so the DESC order follows SQLite's comparison of the
        // stored values, which for text is character order. Rows with a NULL eventTime sort last.
        final String _sql = "SELECT * FROM Events ORDER BY eventTime DESC";
        // The query has no parameters. The acquired statement is kept for every recompute and
        // released only in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute on the database's query executor when the LiveData
        // becomes active and again after each invalidate, so observers get a fresh list after
        // writes to Events.
        return new ComputableLiveData<List<DeviceEventList.Events>>(__db.getQueryExecutor()) {
            public InvalidationTracker.Observer _observer;

            @Override
            public List<DeviceEventList.Events> compute() {
                // The observer is created and registered only on the first compute. The tracker
                // holds it weakly, so this field is what keeps it reachable for as long as the
                // LiveData lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Events") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any change to Events marks the current list stale and schedules
                            // another compute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor is closed in finally even when a column lookup throws, so a missing
                // column fails the compute without leaking the cursor.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per compute rather than once per
                    // row. getColumnIndexOrThrow throws if the SELECT * result lacks any expected
                    // column; for example, dropping mEpochValue from the table would make every
                    // compute fail here.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAlertType = _cursor.getColumnIndexOrThrow("alertType");
                    final int _cursorIndexOfEventValue = _cursor.getColumnIndexOrThrow("eventValue");
                    final int _cursorIndexOfAlertMessage = _cursor.getColumnIndexOrThrow("alertMessage");
                    final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("eventTime");
                    final int _cursorIndexOfDeviceRegistrationID = _cursor.getColumnIndexOrThrow("deviceRegistrationID");
                    final int _cursorIndexOfStorageMode = _cursor.getColumnIndexOrThrow("storageMode");
                    final int _cursorIndexOfEventDataList = _cursor.getColumnIndexOrThrow("eventDataList");
                    final int _cursorIndexOfIsDefaultSnap = _cursor.getColumnIndexOrThrow("isDefaultSnap");
                    final int _cursorIndexOfEpochValue = _cursor.getColumnIndexOrThrow("mEpochValue");
                    final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
                    final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
                    final int _cursorIndexOfDeviceRegID = _cursor.getColumnIndexOrThrow("deviceRegID");
                    // The list is sized to the row count up front; an empty table yields an empty
                    // list, never null.
                    final List<DeviceEventList.Events> _result = new ArrayList<DeviceEventList.Events>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeviceEventList.EventDevice _tmpEventDevice;
                        // A device is built unless all three device columns are NULL, so a row
                        // written with a null device reads back with a null device. If only some
                        // are NULL, the device is still created, and a NULL deviceID then reads as
                        // 0 through getLong.
                        if (!(_cursor.isNull(_cursorIndexOfDeviceID) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDeviceRegID))) {
                            _tmpEventDevice = new DeviceEventList.EventDevice();
                            final long _tmpDeviceID;
                            _tmpDeviceID = _cursor.getLong(_cursorIndexOfDeviceID);
                            _tmpEventDevice.setDeviceID(_tmpDeviceID);
                            final String _tmpDeviceName;
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                            _tmpEventDevice.setDeviceName(_tmpDeviceName);
                            final String _tmpDeviceRegID;
                            _tmpDeviceRegID = _cursor.getString(_cursorIndexOfDeviceRegID);
                            _tmpEventDevice.setDeviceRegID(_tmpDeviceRegID);
                        } else {
                            _tmpEventDevice = null;
                        }
                        final DeviceEventList.Events _item;
                        _item = new DeviceEventList.Events();
                        final int _tmpId;
                        // Numeric columns read a NULL value as 0 through getInt and getLong, while
                        // string columns keep NULL as null.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpAlertType;
                        _tmpAlertType = _cursor.getInt(_cursorIndexOfAlertType);
                        _item.setAlertType(_tmpAlertType);
                        final String _tmpEventValue;
                        _tmpEventValue = _cursor.getString(_cursorIndexOfEventValue);
                        _item.setEventValue(_tmpEventValue);
                        final String _tmpAlertMessage;
                        _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
                        _item.setAlertMessage(_tmpAlertMessage);
                        final String _tmpEventTime;
                        _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
                        _item.setEventTime(_tmpEventTime);
                        final String _tmpDeviceRegistrationID;
                        _tmpDeviceRegistrationID = _cursor.getString(_cursorIndexOfDeviceRegistrationID);
                        _item.setDeviceRegistrationID(_tmpDeviceRegistrationID);
                        final int _tmpStorageMode;
                        _tmpStorageMode = _cursor.getInt(_cursorIndexOfStorageMode);
                        _item.setStorageMode(_tmpStorageMode);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfEventDataList);
                        // The stored string, or null for a NULL column, is handed to
                        // converter.fromJson to rebuild the event data list.
                        _item.setEventDataList(converter.fromJson(_tmp));
                        final boolean _tmpIsDefaultSnap;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultSnap);
                        // Any nonzero stored value counts as true, matching the 1 and 0 written by
                        // the insert adapter.
                        _tmpIsDefaultSnap = _tmp_1 != 0;
                        _item.setDefaultSnap(_tmpIsDefaultSnap);
                        final long _tmpEpochValue;
                        _tmpEpochValue = _cursor.getLong(_cursorIndexOfEpochValue);
                        _item.setEpochValue(_tmpEpochValue);
                        // The device is attached after all scalar fields and may be null, as
                        // decided above.
                        _item.setEventDevice(_tmpEventDevice);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when this ComputableLiveData is finalized,
                // because compute may run again after each invalidation and needs the same
                // statement each time.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<DeviceEventList.Events>> getEventsByRegistration(
            String devicesRegistrationId) {
        // Maps rows exactly as getAllEvents does, filtered by deviceRegistrationID. A null
        // argument is bound as NULL, and deviceRegistrationID = NULL is never true in SQL, so that
        // case yields an empty list rather than the rows whose registration is NULL.
        final String _sql = "SELECT * FROM Events WHERE deviceRegistrationID = ? ORDER BY eventTime DESC ";
        // The argument is bound once here, before the LiveData exists, so every later recompute
        // reuses the same registration id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (devicesRegistrationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devicesRegistrationId);
        }
        // The list is recomputed on any change to the Events table, not only on changes to rows
        // with this registration id.
        return new ComputableLiveData<List<DeviceEventList.Events>>(__db.getQueryExecutor()) {
            public InvalidationTracker.Observer _observer;

            @Override
            public List<DeviceEventList.Events> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Events") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The row-to-object mapping below repeats getAllEvents step for step. A change to
                // the columns must be made in both queries and in the insert adapter.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAlertType = _cursor.getColumnIndexOrThrow("alertType");
                    final int _cursorIndexOfEventValue = _cursor.getColumnIndexOrThrow("eventValue");
                    final int _cursorIndexOfAlertMessage = _cursor.getColumnIndexOrThrow("alertMessage");
                    final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("eventTime");
                    final int _cursorIndexOfDeviceRegistrationID = _cursor.getColumnIndexOrThrow("deviceRegistrationID");
                    final int _cursorIndexOfStorageMode = _cursor.getColumnIndexOrThrow("storageMode");
                    final int _cursorIndexOfEventDataList = _cursor.getColumnIndexOrThrow("eventDataList");
                    final int _cursorIndexOfIsDefaultSnap = _cursor.getColumnIndexOrThrow("isDefaultSnap");
                    final int _cursorIndexOfEpochValue = _cursor.getColumnIndexOrThrow("mEpochValue");
                    final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
                    final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
                    final int _cursorIndexOfDeviceRegID = _cursor.getColumnIndexOrThrow("deviceRegID");
                    final List<DeviceEventList.Events> _result = new ArrayList<DeviceEventList.Events>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeviceEventList.EventDevice _tmpEventDevice;
                        if (!(_cursor.isNull(_cursorIndexOfDeviceID) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDeviceRegID))) {
                            _tmpEventDevice = new DeviceEventList.EventDevice();
                            final long _tmpDeviceID;
                            _tmpDeviceID = _cursor.getLong(_cursorIndexOfDeviceID);
                            _tmpEventDevice.setDeviceID(_tmpDeviceID);
                            final String _tmpDeviceName;
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                            _tmpEventDevice.setDeviceName(_tmpDeviceName);
                            final String _tmpDeviceRegID;
                            _tmpDeviceRegID = _cursor.getString(_cursorIndexOfDeviceRegID);
                            _tmpEventDevice.setDeviceRegID(_tmpDeviceRegID);
                        } else {
                            _tmpEventDevice = null;
                        }
                        final DeviceEventList.Events _item;
                        _item = new DeviceEventList.Events();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpAlertType;
                        _tmpAlertType = _cursor.getInt(_cursorIndexOfAlertType);
                        _item.setAlertType(_tmpAlertType);
                        final String _tmpEventValue;
                        _tmpEventValue = _cursor.getString(_cursorIndexOfEventValue);
                        _item.setEventValue(_tmpEventValue);
                        final String _tmpAlertMessage;
                        _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
                        _item.setAlertMessage(_tmpAlertMessage);
                        final String _tmpEventTime;
                        _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
                        _item.setEventTime(_tmpEventTime);
                        final String _tmpDeviceRegistrationID;
                        _tmpDeviceRegistrationID = _cursor.getString(_cursorIndexOfDeviceRegistrationID);
                        _item.setDeviceRegistrationID(_tmpDeviceRegistrationID);
                        final int _tmpStorageMode;
                        _tmpStorageMode = _cursor.getInt(_cursorIndexOfStorageMode);
                        _item.setStorageMode(_tmpStorageMode);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfEventDataList);
                        _item.setEventDataList(converter.fromJson(_tmp));
                        final boolean _tmpIsDefaultSnap;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultSnap);
                        _tmpIsDefaultSnap = _tmp_1 != 0;
                        _item.setDefaultSnap(_tmpIsDefaultSnap);
                        final long _tmpEpochValue;
                        _tmpEpochValue = _cursor.getLong(_cursorIndexOfEpochValue);
                        _item.setEpochValue(_tmpEpochValue);
                        _item.setEventDevice(_tmpEventDevice);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the bound statement only at finalization, since each recompute reuses
                // it with the registration id bound above.
                _statement.release();
            }
        }.getLiveData();

    }

    @Override
    public int deleteAll() {
        // The shared statement is acquired before the transaction and returned in finally after
        // endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 for an already empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteByRegistration(String devicesRegistrationId) {
        // A null id is bound as NULL, and deviceRegistrationID = NULL matches no row, so in that
        // case the call deletes nothing and returns 0.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRegistration.acquire();
        this.__db.beginTransaction();
        try {
            int _argIndex = 1;
            if (devicesRegistrationId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, devicesRegistrationId);
            }
            // The count is returned only after the transaction is marked successful; if the delete
            // throws, it rolls back and nothing is removed.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            __preparedStmtOfDeleteByRegistration.release(_stmt);
        }
    }

}
