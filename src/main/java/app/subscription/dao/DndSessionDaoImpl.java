/*
 * Stores and reads DndSessionInfo rows in a Room database table, flattening each entity's optional
 * ScheduleConfig into four extra columns (isEnabled, schedule, timeZone, duration) when writing
 * and rebuilding it when reading. Every write runs inside a database transaction, so each call
 * either fully applies or rolls back. Each read method binds its session id once, then returns
 * LiveData. That LiveData's compute step runs on the database's query executor and runs again
 * whenever the DndSessionInfo table is invalidated. All methods share the one RoomDatabase passed
 * to the constructor.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.model.ScheduleConfig;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.List;
import java.util.Set;

public final class DndSessionDaoImpl implements SpareDao {
    /**
     * The database used for transactions, for queries and for the invalidation tracker that drives
     * every LiveData returned here.
     */
    public final RoomDatabase database;

    /**
     * Writes whole DndSessionInfo entities with INSERT OR REPLACE, so a row that clashes with an
     * existing key replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<DndSessionInfo> insertionAdapter;

    /**
     * A reusable delete-by-sessionId statement; deleteSession acquires it on each call and must
     * release it afterwards.
     */
    public final SharedSQLiteStatement deleteStatement;

    public DndSessionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The bind order must match the column list in createQuery: positions 1 to 6 are the
        // entity's own fields and positions 7 to 10 are its ScheduleConfig.
        this.insertionAdapter = new EntityInsertionAdapter<DndSessionInfo>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, DndSessionInfo dndSessionInfo) {
                // Nullable strings and boxed numbers go through bindNull when they are absent,
                // because bindString and bindLong need a value; createdAt and updatedAt are passed
                // straight to bindLong without a null check.
                if (dndSessionInfo.getSessionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, dndSessionInfo.getSessionId());
                }
                if (dndSessionInfo.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dndSessionInfo.getId());
                }
                if (dndSessionInfo.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dndSessionInfo.getType());
                }
                statement.bindLong(4, dndSessionInfo.getCreatedAt());
                statement.bindLong(5, dndSessionInfo.getUpdatedAt());
                if (dndSessionInfo.getTtl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, dndSessionInfo.getTtl().longValue());
                }
                // A missing ScheduleConfig is stored as NULL in all four of its columns; the
                // readers below turn an all-NULL set back into a null config, so a null config
                // survives a round trip.
                ScheduleConfig dndData = dndSessionInfo.getDndData();
                if (dndData != null) {
                    // The boolean is stored as 1 or 0. Whenever a config is present this column is
                    // non-null, so a stored config always reads back as a non-null object, even if
                    // its other fields are null.
                    statement.bindLong(7, dndData.isEnabled() ? 1L : 0L);
                    if (dndData.getSchedule() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, dndData.getSchedule());
                    }
                    if (dndData.getTimeZone() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, dndData.getTimeZone());
                    }
                    if (dndData.getDuration() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, dndData.getDuration().longValue());
                    }
                } else {
                    // With no config, positions 7 through 10 are all bound to NULL in a single
                    // loop.
                    for (int index = 7; index <= 10; index++) {
                        statement.bindNull(index);
                    }
                }
            }

            @Override
            public String createQuery() {
                // Ten columns and ten placeholders; adding a field means changing this list and
                // the bind positions above together.
                return "INSERT OR REPLACE INTO `DndSessionInfo`(`sessionId`,`id`,`type`,`createdAt`,`updatedAt`,`ttl`,`isEnabled`,`schedule`,`timeZone`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DndSessionInfo where sessionId = ?";
            }
        };
        // Created but never kept or executed
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DndSessionInfo SET isEnabled = 0 and sessionId = ?";
            }
        };
    }

    /**
     * Inserts the whole array in one transaction. If any row fails, endTransaction runs without
     * setTransactionSuccessful having been called, and none of the rows are kept.
     */
    public void insert(DndSessionInfo[] dndSessionInfoArr) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(dndSessionInfoArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Emits the session's rows that have a schedule and no positive ttl (NULL or 0), newest
     * updatedAt first, or an empty array when nothing matches.
     */
    public LiveData<DndSessionInfo[]> getScheduledSessions(String sessionId) {
        // The query is acquired and bound once here and reused on every recompute; it is released
        // only in finalize below.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DndSessionInfo where sessionId = ? and schedule notNull and (ttl isNull or ttl = 0) ORDER BY updatedAt DESC", 1);
        // A null id binds SQL NULL, and "sessionId = NULL" is never true in SQL, so a null
        // argument always yields no rows.
        if (sessionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sessionId);
        }
        return new ComputableLiveData<DndSessionInfo[]>(this.database.getQueryExecutor()) {
            // Set on the first compute and kept for the life of this LiveData, so the table
            // observer is registered only once.
            public InvalidationTracker.Observer observer;

            @Override
            public DndSessionInfo[] compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("DndSessionInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    // The observer is registered weakly, so the tracker does not keep this
                    // LiveData alive. Any write to DndSessionInfo calls invalidate, which
                    // schedules compute to run again on the query executor.
                    DndSessionDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor query = DndSessionDaoImpl.this.database.query(acquire);
                try {
                    // Columns are looked up by name rather than by position, so SELECT * keeps
                    // working if the column order changes; a missing column throws.
                    int sessionIdIndex = query.getColumnIndexOrThrow("sessionId");
                    int idIndex = query.getColumnIndexOrThrow("id");
                    int typeIndex = query.getColumnIndexOrThrow("type");
                    int createdAtIndex = query.getColumnIndexOrThrow("createdAt");
                    int updatedAtIndex = query.getColumnIndexOrThrow("updatedAt");
                    int ttlIndex = query.getColumnIndexOrThrow("ttl");
                    int isEnabledIndex = query.getColumnIndexOrThrow("isEnabled");
                    int scheduleIndex = query.getColumnIndexOrThrow("schedule");
                    int timeZoneIndex = query.getColumnIndexOrThrow("timeZone");
                    int durationIndex = query.getColumnIndexOrThrow("duration");
                    // The array is sized from getCount before iterating, and index walks it so
                    // each row lands in its own slot; for example, 3 matching rows fill slots 0, 1
                    // and 2.
                    DndSessionInfo[] dndSessionInfoArr = new DndSessionInfo[query.getCount()];
                    int index = 0;
                    while (query.moveToNext()) {
                        // The config is null only when all four of its columns are NULL, which
                        // mirrors how the insertion adapter writes a missing config.
                        ScheduleConfig scheduleConfig = (query.isNull(isEnabledIndex) && query.isNull(scheduleIndex) && query.isNull(timeZoneIndex) && query.isNull(durationIndex)) ? null : new ScheduleConfig();
                        if (scheduleConfig != null) {
                            scheduleConfig.setEnabled(query.getInt(isEnabledIndex) != 0);
                            scheduleConfig.setSchedule(query.getString(scheduleIndex));
                            scheduleConfig.setTimeZone(query.getString(timeZoneIndex));
                            // ttl and duration are checked with isNull first, so a NULL column
                            // becomes a null Long, matching what was written.
                            scheduleConfig.setDuration(query.isNull(durationIndex) ? null : Long.valueOf(query.getLong(durationIndex)));
                        }
                        DndSessionInfo dndSessionInfo = new DndSessionInfo();
                        dndSessionInfo.setSessionId(query.getString(sessionIdIndex));
                        dndSessionInfo.setId(query.getString(idIndex));
                        dndSessionInfo.setType(query.getString(typeIndex));
                        dndSessionInfo.setCreatedAt(query.getLong(createdAtIndex));
                        dndSessionInfo.setUpdatedAt(query.getLong(updatedAtIndex));
                        dndSessionInfo.setTtl(query.isNull(ttlIndex) ? null : Long.valueOf(query.getLong(ttlIndex)));
                        dndSessionInfo.setDndData(scheduleConfig);
                        dndSessionInfoArr[index] = dndSessionInfo;
                        index++;
                    }
                    return dndSessionInfoArr;
                } finally {
                    // The cursor is closed even if a column lookup throws; the bound query itself
                    // stays open for later recomputes.
                    query.close();
                }
            }

            // Releasing the acquired query here ties its lifetime to this computable object being
            // garbage collected.
            @Override
            public void finalize() {
                acquire.release();
            }
        }.getLiveData();
    }

    /**
     * Emits one row for the session that has no schedule, or null when there is none. With LIMIT 1
     * and no ORDER BY, SQLite decides which matching row comes back.
     */
    public LiveData<DndSessionInfo> getSimpleSession(String sessionId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DndSessionInfo where sessionId = ? and schedule isNull LIMIT 1", 1);
        if (sessionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sessionId);
        }
        // Follows the same build-once, recompute-on-table-change pattern as getScheduledSessions.
        return new ComputableLiveData<DndSessionInfo>(this.database.getQueryExecutor()) {
            public InvalidationTracker.Observer observer;

            @Override
            public DndSessionInfo compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("DndSessionInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    DndSessionDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                DndSessionInfo dndSessionInfo = null;
                Cursor query = DndSessionDaoImpl.this.database.query(acquire);
                try {
                    int sessionIdIndex = query.getColumnIndexOrThrow("sessionId");
                    int idIndex = query.getColumnIndexOrThrow("id");
                    int typeIndex = query.getColumnIndexOrThrow("type");
                    int createdAtIndex = query.getColumnIndexOrThrow("createdAt");
                    int updatedAtIndex = query.getColumnIndexOrThrow("updatedAt");
                    int ttlIndex = query.getColumnIndexOrThrow("ttl");
                    int isEnabledIndex = query.getColumnIndexOrThrow("isEnabled");
                    int scheduleIndex = query.getColumnIndexOrThrow("schedule");
                    int timeZoneIndex = query.getColumnIndexOrThrow("timeZone");
                    int durationIndex = query.getColumnIndexOrThrow("duration");
                    // moveToFirst returns false on an empty result, which leaves the emitted value
                    // null.
                    if (query.moveToFirst()) {
                        ScheduleConfig scheduleConfig = (query.isNull(isEnabledIndex) && query.isNull(scheduleIndex) && query.isNull(timeZoneIndex) && query.isNull(durationIndex)) ? null : new ScheduleConfig();
                        if (scheduleConfig != null) {
                            scheduleConfig.setEnabled(query.getInt(isEnabledIndex) != 0);
                            scheduleConfig.setSchedule(query.getString(scheduleIndex));
                            scheduleConfig.setTimeZone(query.getString(timeZoneIndex));
                            scheduleConfig.setDuration(query.isNull(durationIndex) ? null : Long.valueOf(query.getLong(durationIndex)));
                        }
                        DndSessionInfo session = new DndSessionInfo();
                        session.setSessionId(query.getString(sessionIdIndex));
                        session.setId(query.getString(idIndex));
                        session.setType(query.getString(typeIndex));
                        session.setCreatedAt(query.getLong(createdAtIndex));
                        session.setUpdatedAt(query.getLong(updatedAtIndex));
                        session.setTtl(query.isNull(ttlIndex) ? null : Long.valueOf(query.getLong(ttlIndex)));
                        session.setDndData(scheduleConfig);
                        dndSessionInfo = session;
                    }
                    return dndSessionInfo;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        }.getLiveData();
    }

    /**
     * Emits every row for the session that has a schedule, in no set order and whatever its ttl;
     * unlike getScheduledSessions, rows with a positive ttl are included.
     */
    public LiveData<DndSessionInfo[]> getSessionsWithSchedule(String sessionId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DndSessionInfo where sessionId = ? and schedule notNull", 1);
        if (sessionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sessionId);
        }
        return new ComputableLiveData<DndSessionInfo[]>(this.database.getQueryExecutor()) {
            public InvalidationTracker.Observer observer;

            @Override
            public DndSessionInfo[] compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("DndSessionInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    DndSessionDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor query = DndSessionDaoImpl.this.database.query(acquire);
                try {
                    int sessionIdIndex = query.getColumnIndexOrThrow("sessionId");
                    int idIndex = query.getColumnIndexOrThrow("id");
                    int typeIndex = query.getColumnIndexOrThrow("type");
                    int createdAtIndex = query.getColumnIndexOrThrow("createdAt");
                    int updatedAtIndex = query.getColumnIndexOrThrow("updatedAt");
                    int ttlIndex = query.getColumnIndexOrThrow("ttl");
                    int isEnabledIndex = query.getColumnIndexOrThrow("isEnabled");
                    int scheduleIndex = query.getColumnIndexOrThrow("schedule");
                    int timeZoneIndex = query.getColumnIndexOrThrow("timeZone");
                    int durationIndex = query.getColumnIndexOrThrow("duration");
                    // Uses the same row mapping as getScheduledSessions, and the array length
                    // equals the number of matching rows.
                    DndSessionInfo[] dndSessionInfoArr = new DndSessionInfo[query.getCount()];
                    int index = 0;
                    while (query.moveToNext()) {
                        ScheduleConfig scheduleConfig = (query.isNull(isEnabledIndex) && query.isNull(scheduleIndex) && query.isNull(timeZoneIndex) && query.isNull(durationIndex)) ? null : new ScheduleConfig();
                        if (scheduleConfig != null) {
                            scheduleConfig.setEnabled(query.getInt(isEnabledIndex) != 0);
                            scheduleConfig.setSchedule(query.getString(scheduleIndex));
                            scheduleConfig.setTimeZone(query.getString(timeZoneIndex));
                            scheduleConfig.setDuration(query.isNull(durationIndex) ? null : Long.valueOf(query.getLong(durationIndex)));
                        }
                        DndSessionInfo dndSessionInfo = new DndSessionInfo();
                        dndSessionInfo.setSessionId(query.getString(sessionIdIndex));
                        dndSessionInfo.setId(query.getString(idIndex));
                        dndSessionInfo.setType(query.getString(typeIndex));
                        dndSessionInfo.setCreatedAt(query.getLong(createdAtIndex));
                        dndSessionInfo.setUpdatedAt(query.getLong(updatedAtIndex));
                        dndSessionInfo.setTtl(query.isNull(ttlIndex) ? null : Long.valueOf(query.getLong(ttlIndex)));
                        dndSessionInfo.setDndData(scheduleConfig);
                        dndSessionInfoArr[index] = dndSessionInfo;
                        index++;
                    }
                    return dndSessionInfoArr;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        }.getLiveData();
    }

    /**
     * Emits the most recently updated scheduled row whose ttl is greater than zero, or null when
     * there is none. For example, among rows with ttl 0, NULL and 300, only the 300 row is a
     * candidate.
     */
    public LiveData<DndSessionInfo> getTimedSession(String sessionId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DndSessionInfo where sessionId = ? and schedule notNull and ttl notNull and ttl > 0 ORDER BY updatedAt DESC LIMIT 1", 1);
        if (sessionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sessionId);
        }
        return new ComputableLiveData<DndSessionInfo>(this.database.getQueryExecutor()) {
            public InvalidationTracker.Observer observer;

            @Override
            public DndSessionInfo compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("DndSessionInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    DndSessionDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                DndSessionInfo dndSessionInfo = null;
                Cursor query = DndSessionDaoImpl.this.database.query(acquire);
                try {
                    int sessionIdIndex = query.getColumnIndexOrThrow("sessionId");
                    int idIndex = query.getColumnIndexOrThrow("id");
                    int typeIndex = query.getColumnIndexOrThrow("type");
                    int createdAtIndex = query.getColumnIndexOrThrow("createdAt");
                    int updatedAtIndex = query.getColumnIndexOrThrow("updatedAt");
                    int ttlIndex = query.getColumnIndexOrThrow("ttl");
                    int isEnabledIndex = query.getColumnIndexOrThrow("isEnabled");
                    int scheduleIndex = query.getColumnIndexOrThrow("schedule");
                    int timeZoneIndex = query.getColumnIndexOrThrow("timeZone");
                    int durationIndex = query.getColumnIndexOrThrow("duration");
                    if (query.moveToFirst()) {
                        ScheduleConfig scheduleConfig = (query.isNull(isEnabledIndex) && query.isNull(scheduleIndex) && query.isNull(timeZoneIndex) && query.isNull(durationIndex)) ? null : new ScheduleConfig();
                        if (scheduleConfig != null) {
                            scheduleConfig.setEnabled(query.getInt(isEnabledIndex) != 0);
                            scheduleConfig.setSchedule(query.getString(scheduleIndex));
                            scheduleConfig.setTimeZone(query.getString(timeZoneIndex));
                            scheduleConfig.setDuration(query.isNull(durationIndex) ? null : Long.valueOf(query.getLong(durationIndex)));
                        }
                        DndSessionInfo session = new DndSessionInfo();
                        session.setSessionId(query.getString(sessionIdIndex));
                        session.setId(query.getString(idIndex));
                        session.setType(query.getString(typeIndex));
                        session.setCreatedAt(query.getLong(createdAtIndex));
                        session.setUpdatedAt(query.getLong(updatedAtIndex));
                        session.setTtl(query.isNull(ttlIndex) ? null : Long.valueOf(query.getLong(ttlIndex)));
                        session.setDndData(scheduleConfig);
                        dndSessionInfo = session;
                    }
                    return dndSessionInfo;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        }.getLiveData();
    }

    /**
     * Emits how many of the session's rows have a non-null id. count() always returns one row, so
     * a session with no matches gives 0, not null.
     */
    public LiveData<Integer> countSessions(String sessionId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(id) FROM DndSessionInfo where sessionId = ?", 1);
        if (sessionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sessionId);
        }
        return new ComputableLiveData<Integer>(this.database.getQueryExecutor()) {
            public InvalidationTracker.Observer observer;

            @Override
            public Integer compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("DndSessionInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    DndSessionDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Integer num = null;
                Cursor query = DndSessionDaoImpl.this.database.query(acquire);
                try {
                    // The isNull guard would leave the result null rather than 0 if the single
                    // column were ever NULL.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        num = Integer.valueOf(query.getInt(0));
                    }
                    return num;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        }.getLiveData();
    }

    /**
     * Emits true if at least one of the session's rows has isEnabled = 1, and null otherwise;
     * because the WHERE clause only admits 1, this never emits false.
     */
    public LiveData<Boolean> isSessionEnabled(String sessionId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT isEnabled FROM DndSessionInfo where sessionId = ? and isEnabled = 1 LIMIT 1", 1);
        if (sessionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sessionId);
        }
        return new ComputableLiveData<Boolean>(this.database.getQueryExecutor()) {
            public InvalidationTracker.Observer observer;

            @Override
            public Boolean compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("DndSessionInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    DndSessionDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Boolean bool = null;
                Cursor query = DndSessionDaoImpl.this.database.query(acquire);
                try {
                    // With no matching row, bool stays null; a matched row holds 1, which converts
                    // to true.
                    if (query.moveToFirst()) {
                        Integer value = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (value != null) {
                            bool = Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return bool;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        }.getLiveData();
    }

    /**
     * Deletes every row for the given session; a null id binds NULL and deletes nothing.
     */
    public void deleteSession(String sessionId) {
        // The shared statement is acquired before the transaction and released in finally, so the
        // next caller can reuse it even if the delete throws.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            if (sessionId == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, sessionId);
            }
            // This write invalidates the DndSessionInfo table, so any LiveData returned above
            // computes its value again.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }

    /**
     * Deletes the rows whose id column is in the list and returns the number of rows removed; it
     * matches on id, not on sessionId.
     */
    public int deleteByIds(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM DndSessionInfo WHERE id IN (");
        // Adds one placeholder per list entry; for example, three ids give "IN (?,?,?)". The
        // statement is compiled fresh on every call because its length depends on the list.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        // SQLite bind positions start at 1, so the first id binds to position 1 and the second to
        // position 2. A null id binds NULL, which matches no row.
        int index = 1;
        for (String id : list) {
            if (id == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindString(index, id);
            }
            index++;
        }
        // Only the execution runs inside the transaction; building and binding the statement
        // happen before it.
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // The count is returned before the finally block runs; endTransaction still commits,
            // because setTransactionSuccessful has already been called.
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
        }
    }
}
