/*
 * Reads and writes UserPlanInfo rows in a Room database through hand-built SQL, mapping each
 * cursor row to a UserPlanInfo by column name. The constructor prepares an insert-or-replace
 * adapter and a delete-all statement. Three synchronous queries return the first 'active' plan or
 * every 'canceled' or 'expired' plan. A LiveData query returns all plans and recomputes whenever
 * the UserPlanInfo table is invalidated. Each one-shot query acquires a pooled RoomSQLiteQuery and
 * releases it with its cursor in a finally block, while the live query keeps its statement for the
 * LiveData's lifetime.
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

import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import java.util.Set;

/**
 * Only getAllPlansLive comes from UserPlanDao; the three state-filtered reads are extra public
 * methods that run synchronously on the calling thread and are reachable only through this class
 * type.
 */
public final class UserPlanDaoImpl implements UserPlanDao {
    /**
     * Database that every query and statement here runs against; its query executor and
     * invalidation tracker also drive getAllPlansLive.
     */
    public final RoomDatabase db;

    /**
     * Inserts a UserPlanInfo by binding its nine fields into the INSERT OR REPLACE statement built
     * below, reusing one compiled statement per database.
     */
    public final EntityInsertionAdapter __insertionAdapterOfUserPlanInfo;

    /**
     * Shared statement that empties the UserPlanInfo table; it is acquired, executed and released
     * so one compiled statement can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAllPlans;

    /**
     * Only defines the SQL for both statements; nothing runs against the database until one of
     * them is first used.
     */
    public UserPlanDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfUserPlanInfo = new EntityInsertionAdapter<UserPlanInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, which for an INTEGER PRIMARY KEY column
                // makes SQLite assign the next rowid; any other id names a row, and OR REPLACE
                // overwrites an existing row with the same key. The nine placeholders follow the
                // column list in order.
                return "INSERT OR REPLACE INTO `UserPlanInfo`(`id`,`expires_at`,`state`,`subscription_source`,`subscription_uuid`,`user_id`,`plan_id`,`label`,`renewal_period_month`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserPlanInfo value) {
                // Indices 1 to 9 must match the placeholder order above; reordering a column in
                // the SQL without changing these binds would shift values into the wrong columns.
                stmt.bindLong(1, value.getId());
                // Nullable strings are bound as explicit NULLs because bindString rejects a null
                // value; each string field below repeats this check.
                if (value.getExpireAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getExpireAt());
                }
                if (value.getPlanState() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlanState());
                }
                if (value.getSubscriptionSource() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubscriptionSource());
                }
                if (value.getSubscriptionUUID() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubscriptionUUID());
                }
                // User id and renewal period, like the id, go through bindLong with no null
                // branch, so the row always gets a number in these columns.
                stmt.bindLong(6, value.getUserId());
                if (value.getPlanId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPlanId());
                }
                if (value.getPlanLabel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPlanLabel());
                }
                // Stored in renewal_period_month; the read methods map that column back through
                // setRenewalPeriod.
                stmt.bindLong(9, value.getRenewalPeriod());
            }
        };
        this.__preparedStmtOfClearAllPlans = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so executing this removes every plan row, whatever its state or
                // user.
                return "DELETE FROM UserPlanInfo";
            }
        };
    }

    /**
     * Returns the first row whose state is 'active', or null when none exists; with no ORDER BY,
     * which row wins among several active plans is left to SQLite.
     */
    public UserPlanInfo getActivePlan() {
        final String sql = "SELECT * FROM UserPlanInfo WHERE state = 'active' LIMIT 1";
        // Acquires a pooled query object with zero bind arguments; it must be released after use,
        // which the finally block does even if mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            // Columns are looked up by name rather than position, so SELECT * column order does
            // not matter, but a renamed or missing column throws IllegalArgumentException before
            // any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expires_at");
            final int _cursorIndexOfPlanState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfSubscriptionSource = _cursor.getColumnIndexOrThrow("subscription_source");
            final int _cursorIndexOfSubscriptionUUID = _cursor.getColumnIndexOrThrow("subscription_uuid");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("label");
            final int _cursorIndexOfRenewalPeriod = _cursor.getColumnIndexOrThrow("renewal_period_month");
            final UserPlanInfo _result;
            // LIMIT 1 leaves at most one row, so moveToFirst is false only for an empty result,
            // which yields null rather than an empty object.
            if (_cursor.moveToFirst()) {
                _result = new UserPlanInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpExpireAt;
                _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
                _result.setExpireAt(_tmpExpireAt);
                final String _tmpPlanState;
                _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
                _result.setPlanState(_tmpPlanState);
                final String _tmpSubscriptionSource;
                _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
                _result.setSubscriptionSource(_tmpSubscriptionSource);
                final String _tmpSubscriptionUUID;
                _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
                _result.setSubscriptionUUID(_tmpSubscriptionUUID);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlanId(_tmpPlanId);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _result.setPlanLabel(_tmpPlanLabel);
                final long _tmpRenewalPeriod;
                _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
                _result.setRenewalPeriod(_tmpRenewalPeriod);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor before returning the statement to the pool; the statement must not
            // be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose state is 'canceled'; no match gives a zero-length array, never null.
     */
    public UserPlanInfo[] getCanceledPlans() {
        final String sql = "SELECT * FROM UserPlanInfo WHERE state = 'canceled'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expires_at");
            final int _cursorIndexOfPlanState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfSubscriptionSource = _cursor.getColumnIndexOrThrow("subscription_source");
            final int _cursorIndexOfSubscriptionUUID = _cursor.getColumnIndexOrThrow("subscription_uuid");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("label");
            final int _cursorIndexOfRenewalPeriod = _cursor.getColumnIndexOrThrow("renewal_period_month");
            // The array is sized from the cursor's row count up front, so the loop fills it
            // exactly: for three matching rows the length is 3 and _index ends at 3.
            final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
            int _index = 0;
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                final UserPlanInfo _item;
                _item = new UserPlanInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpExpireAt;
                _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
                _item.setExpireAt(_tmpExpireAt);
                final String _tmpPlanState;
                _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
                _item.setPlanState(_tmpPlanState);
                final String _tmpSubscriptionSource;
                _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
                _item.setSubscriptionSource(_tmpSubscriptionSource);
                final String _tmpSubscriptionUUID;
                _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
                _item.setSubscriptionUUID(_tmpSubscriptionUUID);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlanId(_tmpPlanId);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _item.setPlanLabel(_tmpPlanLabel);
                final long _tmpRenewalPeriod;
                _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
                _item.setRenewalPeriod(_tmpRenewalPeriod);
                // Stores each mapped plan in the next slot, keeping the array in cursor order.
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getCanceledPlans but for state 'expired'; plans in any other state than
     * 'active', 'canceled' or 'expired' are returned only by getAllPlansLive.
     */
    public UserPlanInfo[] getExpiredPlans() {
        final String sql = "SELECT * FROM UserPlanInfo WHERE state = 'expired'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expires_at");
            final int _cursorIndexOfPlanState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfSubscriptionSource = _cursor.getColumnIndexOrThrow("subscription_source");
            final int _cursorIndexOfSubscriptionUUID = _cursor.getColumnIndexOrThrow("subscription_uuid");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("label");
            final int _cursorIndexOfRenewalPeriod = _cursor.getColumnIndexOrThrow("renewal_period_month");
            final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final UserPlanInfo _item;
                _item = new UserPlanInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpExpireAt;
                _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
                _item.setExpireAt(_tmpExpireAt);
                final String _tmpPlanState;
                _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
                _item.setPlanState(_tmpPlanState);
                final String _tmpSubscriptionSource;
                _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
                _item.setSubscriptionSource(_tmpSubscriptionSource);
                final String _tmpSubscriptionUUID;
                _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
                _item.setSubscriptionUUID(_tmpSubscriptionUUID);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlanId(_tmpPlanId);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _item.setPlanLabel(_tmpPlanLabel);
                final long _tmpRenewalPeriod;
                _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
                _item.setRenewalPeriod(_tmpRenewalPeriod);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            // Runs even if a column lookup or mapping call throws, so a schema mismatch does not
            // leak the cursor or the pooled statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData that queries all plans when it becomes active and again after each change
     * to UserPlanInfo.
     */
    public LiveData<UserPlanInfo[]> getAllPlansLive() {
        final String sql = "SELECT * FROM UserPlanInfo";
        // Acquired once here rather than per computation; every recompute reuses it, and it is
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // compute runs on the database's query executor rather than the thread that called
        // getAllPlansLive.
        return new ComputableLiveData<UserPlanInfo[]>(db.getQueryExecutor()) {
            // Held as a field so the tracker's weak reference stays reachable as long as this
            // ComputableLiveData is; a local variable could be collected and updates would stop.
            public InvalidationTracker.Observer observer;

            @Override
            public UserPlanInfo[] compute() {
                // Registers the observer on the first computation only; later runs see it non-null
                // and skip, so one change never triggers duplicate recomputes.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("UserPlanInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any write to UserPlanInfo marks the data stale; ComputableLiveData
                            // then reruns compute and posts the new array.
                            invalidate();
                        }

                    };
                    // Weak registration lets the tracker drop this observer once the LiveData is
                    // garbage-collected instead of holding it forever.
                    db.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfExpireAt = _cursor.getColumnIndexOrThrow("expires_at");
                    final int _cursorIndexOfPlanState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfSubscriptionSource = _cursor.getColumnIndexOrThrow("subscription_source");
                    final int _cursorIndexOfSubscriptionUUID = _cursor.getColumnIndexOrThrow("subscription_uuid");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
                    final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("label");
                    final int _cursorIndexOfRenewalPeriod = _cursor.getColumnIndexOrThrow("renewal_period_month");
                    // A new array is built on each run, so arrays already delivered to observers
                    // are never changed in place.
                    final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
                    int _index = 0;
                    while (_cursor.moveToNext()) {
                        final UserPlanInfo _item;
                        _item = new UserPlanInfo();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpExpireAt;
                        _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
                        _item.setExpireAt(_tmpExpireAt);
                        final String _tmpPlanState;
                        _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
                        _item.setPlanState(_tmpPlanState);
                        final String _tmpSubscriptionSource;
                        _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
                        _item.setSubscriptionSource(_tmpSubscriptionSource);
                        final String _tmpSubscriptionUUID;
                        _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
                        _item.setSubscriptionUUID(_tmpSubscriptionUUID);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpPlanId;
                        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                        _item.setPlanId(_tmpPlanId);
                        final String _tmpPlanLabel;
                        _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                        _item.setPlanLabel(_tmpPlanLabel);
                        final long _tmpRenewalPeriod;
                        _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
                        _item.setRenewalPeriod(_tmpRenewalPeriod);
                        _result[_index] = _item;
                        _index++;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays acquired because the
                    // next invalidation queries with it again.
                    _cursor.close();
                }
            }

            // Releases the shared statement when the garbage collector finalizes this
            // ComputableLiveData, so its lifetime follows the returned LiveData rather than any
            // single query.
            @Override
            public void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }


}
