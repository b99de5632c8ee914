/*
 * Stores daily summary rows for each device with Room and reads them back as observable data. An
 * insert-or-replace adapter writes a summary into nine columns. Three shared delete statements
 * clear all rows, one device's rows for one date, or all of one device's rows. observeByDevice
 * returns LiveData that runs its query again whenever the table changes. Writes and the observed
 * query share one database object, and its invalidation tracker links them: a write to
 * DailySummaryDetail through that database marks the table changed, and the LiveData recomputes on
 * the database's query executor.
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

import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DailySummaryDaoImpl implements DailySummaryDao {
    /**
     * Supplies the query executor and the invalidation tracker that observeByDevice uses.
     */
    public final RoomDatabase database;

    /**
     * Writes one summary per call, replacing any row that clashes on a key.
     */
    public final EntityInsertionAdapter<DailySummaryDetail> insertAdapter;
    /**
     * Deletes every row, with no arguments.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Two placeholders: the device id first, then the date.
     */
    public final SharedSQLiteStatement deleteByDeviceAndDate;
    /**
     * One placeholder: the device id whose rows are all removed.
     */
    public final SharedSQLiteStatement deleteByDevice;

    public DailySummaryDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<DailySummaryDetail>(db) {
            @Override
            public String createQuery() {
                // These nine columns, in this order, give positions 1 to 9 for the bind method
                // below.
                return "INSERT OR REPLACE INTO `DailySummaryDetail`(`deviceRegID`,`date`,`snapShotPath`,`summaryVideoUrlPath`,`tempMin`,`tempMax`,`totalMotionEvent`,`totalSoundEvent`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DailySummaryDetail value) {
                // Values are matched to columns by position, not by name. Here getUnit goes to
                // snapShotPath, getRemark to summaryVideoUrlPath, getDistance to tempMin,
                // getCalories to tempMax, getSteps to totalMotionEvent, getActiveMinutes to
                // totalSoundEvent and getTimestamp to errorCode.
                if (value.getDeviceRegId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDeviceRegId());
                }

                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }

                if (value.getUnit() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUnit());
                }

                if (value.getRemark() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRemark());
                }

                // Numeric values are bound directly, with no null branch. Distance and calories go
                // in as REAL; steps, active minutes and timestamp go in as INTEGER.
                stmt.bindDouble(5, value.getDistance());

                stmt.bindDouble(6, value.getCalories());

                stmt.bindLong(7, value.getSteps());

                stmt.bindLong(8, value.getActiveMinutes());

                stmt.bindLong(9, value.getTimestamp());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DailySummaryDetail";
            }
        };

        this.deleteByDeviceAndDate = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DailySummaryDetail WHERE deviceRegID = ? AND date=?";
            }
        };

        this.deleteByDevice = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DailySummaryDetail WHERE deviceRegID = ?";
            }
        };
    }

    /**
     * Returns LiveData holding every summary for one device, ordered by the date column
     * descending. The query is prepared once here and reused for each recompute. A null id binds
     * NULL, and because deviceRegID = NULL never matches in SQL, the list is then empty.
     */
    public LiveData<List<DailySummaryDetail>> observeByDevice(String deviceRegId) {
        final String _sql = "SELECT * FROM DailySummaryDetail WHERE deviceRegID = ? ORDER BY date DESC";
        // Takes a pooled query object sized for one argument. It is given back only in finalize
        // below, because every recompute reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceRegId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceRegId);
        }

        return new ComputableLiveData<List<DailySummaryDetail>>(database.getQueryExecutor()) {
            // Kept in a field because the tracker holds it only weakly. This reference keeps it
            // reachable for as long as this computable object is.
            public InvalidationTracker.Observer observer;

            @Override
            public List<DailySummaryDetail> compute() {
                // Register once so table changes re-run the query
                if (observer == null) {
                    // Watches only the DailySummaryDetail table. Any change there calls
                    // invalidate, which schedules compute again so the LiveData posts a fresh
                    // list.
                    observer = new InvalidationTracker.Observer("DailySummaryDetail") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }

                // Runs on the query executor passed to ComputableLiveData above, and reuses the
                // statement bound once in the outer method.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column indexes are looked up once per run. getColumnIndexOrThrow throws if
                    // the table lacks a column, instead of reading the wrong one.
                    final int _cursorIndexOfDeviceRegId = _cursor.getColumnIndexOrThrow("deviceRegID");

                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");

                    final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("snapShotPath");

                    final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("summaryVideoUrlPath");

                    final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("tempMin");

                    final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("tempMax");

                    final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("totalMotionEvent");

                    final int _cursorIndexOfActiveMinutes = _cursor.getColumnIndexOrThrow("totalSoundEvent");

                    final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("errorCode");

                    // Sized to the row count. With no rows the loop is skipped, and an empty list,
                    // not null, is delivered.
                    final List<DailySummaryDetail> _result = new ArrayList<DailySummaryDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DailySummaryDetail _item;

                        final String _tmpDeviceRegId;
                        _tmpDeviceRegId = _cursor.getString(_cursorIndexOfDeviceRegId);
                        _item = new DailySummaryDetail();
                        _item.setDeviceRegId(_tmpDeviceRegId);

                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);

                        // Columns are read back with the same pairing the insert adapter uses, so
                        // a summary comes back intact: snapShotPath fills unit,
                        // summaryVideoUrlPath fills remark, tempMin and tempMax fill distance and
                        // calories.
                        final String _tmpUnit;
                        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        _item.setUnit(_tmpUnit);

                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmpRemark);

                        final double _tmpDistance;
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        _item.setDistance(_tmpDistance);

                        final double _tmpCalories;
                        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
                        _item.setCalories(_tmpCalories);

                        // The two event-count columns are read as int into steps and active
                        // minutes, and errorCode is read as long into the timestamp.
                        final int _tmpSteps;
                        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
                        _item.setSteps(_tmpSteps);

                        final int _tmpActiveMinutes;
                        _tmpActiveMinutes = _cursor.getInt(_cursorIndexOfActiveMinutes);
                        _item.setActiveMinutes(_tmpActiveMinutes);

                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.setTimestamp(_tmpTimestamp);

                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor whether the read succeeded or threw. The statement stays
                    // held for the next recompute.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Gives the pooled query object back once this computable object is garbage
                // collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
