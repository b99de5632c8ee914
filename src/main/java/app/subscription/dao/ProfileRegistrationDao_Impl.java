/*
 * Stores ProfileRegistrationResponse records in one Room table and reads them back, either once
 * through RxJava Singles or continuously through LiveData. Writes go through an insertion adapter
 * that binds fourteen columns, with the profile settings map stored as JSON via MapConverter.
 * Reads look up the same columns by name on the cursor and turn the JSON back into a map. Every
 * write runs inside a transaction on the shared database. Each LiveData query registers a table
 * observer, so any change to the table re-runs that query.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements PlanStateDao over the ProfileRegistrationResponse table. Every statement, transaction
 * and observer below is tied to the single database passed to the constructor.
 */
public final class ProfileRegistrationDao_Impl implements PlanStateDao {
  /**
   * Shared by all methods. It opens and ends transactions, runs cursor queries, supplies the
   * background executor for LiveData and owns the invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and insertAll. Its INSERT OR REPLACE
   * means a new row that conflicts with an existing unique or primary key replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProfileRegistrationResponse;

  /**
   * A reusable DELETE statement. deleteAll borrows it with acquire and must hand it back with
   * release, so concurrent callers do not bind into the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ProfileRegistrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT query lazily from createQuery. It then calls bind once per
    // entity to fill the fourteen placeholders before executing.
    this.__insertionAdapterOfProfileRegistrationResponse = new EntityInsertionAdapter<ProfileRegistrationResponse>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder numbers used in bind. name is 1 and
        // profile_settings is 14, so adding or reordering a column means changing both this string
        // and every bind index.
        return "INSERT OR REPLACE INTO `ProfileRegistrationResponse`(`name`,`height`,`gender`,`relation`,`id`,`createdAt`,`updatedAt`,`dob`,`blood_group`,`user_id`,`profile_user_id`,`picture_path`,`type`,`profile_settings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRegistrationResponse value) {
        // Each string field is checked first, so a null value is written as SQL NULL instead of
        // being handed to bindString. The same pattern repeats for all thirteen plain string
        // columns.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeight());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelation());
        }
        if (value.getID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getID());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
        if (value.getDOB() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDOB());
        }
        if (value.getBloodGroup() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBloodGroup());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserID());
        }
        if (value.getProfileUserID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileUserID());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPicturePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        final String _tmp;
        // The settings map is not a column type SQLite can hold, so it is serialised to a JSON
        // string here. The read paths reverse this with MapConverter.jsonToMap.
        _tmp = MapConverter.mapToJson(value.getProfileSettings());
        // If the converter yields null, the column is stored as NULL. The read paths then pass
        // that null back into jsonToMap.
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
      }
    };
    // The query text is fixed, so the compiled statement can be cached and shared between calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProfileRegistrationResponse";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProfileRegistrationResponse WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfileRegistrationResponse profileRegistrationResponse) {
    // The insert runs inside an explicit transaction. If the adapter throws,
    // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
    // change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileRegistrationResponse.insert(profileRegistrationResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction begins. It is released only after
    // endTransaction, inside the finally block, so it is returned to the shared slot even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. A table with 3 rows yields 3, and
      // an empty table yields 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<ProfileRegistrationResponse> getById(final String profileID) {
    final String _sql = "SELECT * from ProfileRegistrationResponse where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because `id = NULL` is never true in SQL, no row matches, and the
    // Single fails with EmptyResultSetException instead of emitting a value.
    if (profileID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileID);
    }
    return Single.fromCallable(new Callable<ProfileRegistrationResponse>() {
      @Override
      public ProfileRegistrationResponse call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are resolved by name rather than position, so the column order produced by
          // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw, which
          // fails the Single.
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfRelation = _cursor.getColumnIndexOrThrow("relation");
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("blood_group");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfProfileUserID = _cursor.getColumnIndexOrThrow("profile_user_id");
          final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picture_path");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfProfileSettings = _cursor.getColumnIndexOrThrow("profile_settings");
          final ProfileRegistrationResponse _result;
          // Only the first row is read. Any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ProfileRegistrationResponse();
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setRelation(_cursor.getString(_cursorIndexOfRelation));
            _result.setID(_cursor.getString(_cursorIndexOfID));
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.setDOB(_cursor.getString(_cursorIndexOfDOB));
            _result.setBloodGroup(_cursor.getString(_cursorIndexOfBloodGroup));
            _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
            _result.setProfileUserID(_cursor.getString(_cursorIndexOfProfileUserID));
            _result.setPicturePath(_cursor.getString(_cursorIndexOfPicturePath));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfileSettings);
            // Stored JSON, or a NULL column, is turned back into the settings map by the converter
            // that mirrors the write path.
            _result.setProfileSettings(MapConverter.jsonToMap(_tmp));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is reported as an error. The message
          // includes the SQL text; subscribers should handle EmptyResultSetException for a missing
          // profile.
          if ((_result == null)) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws. The query object is not
          // released here, so the same Single can be subscribed again and rerun the bound query.
          _cursor.close();
        }
      }

      // The pooled query object is handed back to Room only when this callable is
      // garbage-collected. Until then every subscription reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ProfileRegistrationResponse>> getAllLive() {
    final String _sql = "SELECT * FROM ProfileRegistrationResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not the caller's thread. The LiveData value
    // is set from whatever compute returns.
    return new ComputableLiveData<List<ProfileRegistrationResponse>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<ProfileRegistrationResponse> compute() {
        // The observer is created and registered only on the first compute. Later recomputations
        // reuse it, so repeated invalidations never stack extra observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProfileRegistrationResponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to ProfileRegistrationResponse, including inserts, deleteAll or
              // replacements, marks this LiveData stale so compute runs again and posts a fresh
              // list.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData reachable once nothing
          // else references it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfRelation = _cursor.getColumnIndexOrThrow("relation");
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("blood_group");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfProfileUserID = _cursor.getColumnIndexOrThrow("profile_user_id");
          final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picture_path");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfProfileSettings = _cursor.getColumnIndexOrThrow("profile_settings");
          // The list is presized from the row count. An empty table yields an empty list, never
          // null.
          final List<ProfileRegistrationResponse> _result = new ArrayList<ProfileRegistrationResponse>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final ProfileRegistrationResponse _item;
            _item = new ProfileRegistrationResponse();
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
            _item.setID(_cursor.getString(_cursorIndexOfID));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _item.setDOB(_cursor.getString(_cursorIndexOfDOB));
            _item.setBloodGroup(_cursor.getString(_cursorIndexOfBloodGroup));
            _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
            _item.setProfileUserID(_cursor.getString(_cursorIndexOfProfileUserID));
            _item.setPicturePath(_cursor.getString(_cursorIndexOfPicturePath));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfileSettings);
            _item.setProfileSettings(MapConverter.jsonToMap(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the Single queries, the pooled query is released only when this LiveData object is
      // collected, because compute may run many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<ProfileRegistrationResponse> getLiveById(final String profileID) {
    final String _sql = "SELECT * FROM ProfileRegistrationResponse WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileID);
    }
    return new ComputableLiveData<ProfileRegistrationResponse>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public ProfileRegistrationResponse compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProfileRegistrationResponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfRelation = _cursor.getColumnIndexOrThrow("relation");
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("blood_group");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfProfileUserID = _cursor.getColumnIndexOrThrow("profile_user_id");
          final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picture_path");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfProfileSettings = _cursor.getColumnIndexOrThrow("profile_settings");
          final ProfileRegistrationResponse _result;
          // Only the first matching row is mapped. Unlike getById, no match does not raise an
          // error.
          if(_cursor.moveToFirst()) {
            _result = new ProfileRegistrationResponse();
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setRelation(_cursor.getString(_cursorIndexOfRelation));
            _result.setID(_cursor.getString(_cursorIndexOfID));
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.setDOB(_cursor.getString(_cursorIndexOfDOB));
            _result.setBloodGroup(_cursor.getString(_cursorIndexOfBloodGroup));
            _result.setUserID(_cursor.getString(_cursorIndexOfUserID));
            _result.setProfileUserID(_cursor.getString(_cursorIndexOfProfileUserID));
            _result.setPicturePath(_cursor.getString(_cursorIndexOfPicturePath));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfileSettings);
            _result.setProfileSettings(MapConverter.jsonToMap(_tmp));
          } else {
            _result = null;
          }
          // When no row has this id, including a null id or a profile deleted later, the LiveData
          // value becomes null. Observers must handle that case.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<ProfileRegistrationResponse[]> getAllLiveArray() {
    final String _sql = "SELECT * FROM ProfileRegistrationResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<ProfileRegistrationResponse[]>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public ProfileRegistrationResponse[] compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProfileRegistrationResponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfRelation = _cursor.getColumnIndexOrThrow("relation");
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("blood_group");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfProfileUserID = _cursor.getColumnIndexOrThrow("profile_user_id");
          final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picture_path");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfProfileSettings = _cursor.getColumnIndexOrThrow("profile_settings");
          // The array length equals the cursor's row count, and _index fills slots 0 to n-1 in
          // cursor order. With 2 rows the array has length 2 and slots 0 and 1; an empty table
          // gives a zero-length array.
          final ProfileRegistrationResponse[] _result = new ProfileRegistrationResponse[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final ProfileRegistrationResponse _item;
            _item = new ProfileRegistrationResponse();
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
            _item.setID(_cursor.getString(_cursorIndexOfID));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _item.setDOB(_cursor.getString(_cursorIndexOfDOB));
            _item.setBloodGroup(_cursor.getString(_cursorIndexOfBloodGroup));
            _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
            _item.setProfileUserID(_cursor.getString(_cursorIndexOfProfileUserID));
            _item.setPicturePath(_cursor.getString(_cursorIndexOfPicturePath));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfileSettings);
            _item.setProfileSettings(MapConverter.jsonToMap(_tmp));
            _result[_index] = _item;
            _index ++;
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
    }.getLiveData();
  }

  @Override
  public Single<List<ProfileRegistrationResponse>> getAllRx() {
    final String _sql = "SELECT * from ProfileRegistrationResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ProfileRegistrationResponse>>() {
      @Override
      public List<ProfileRegistrationResponse> call() throws Exception {
        // The query runs at subscription time, so each subscription sees the table as it is at
        // that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfRelation = _cursor.getColumnIndexOrThrow("relation");
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfBloodGroup = _cursor.getColumnIndexOrThrow("blood_group");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfProfileUserID = _cursor.getColumnIndexOrThrow("profile_user_id");
          final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picture_path");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfProfileSettings = _cursor.getColumnIndexOrThrow("profile_settings");
          final List<ProfileRegistrationResponse> _result = new ArrayList<ProfileRegistrationResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileRegistrationResponse _item;
            _item = new ProfileRegistrationResponse();
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setHeight(_cursor.getString(_cursorIndexOfHeight));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
            _item.setID(_cursor.getString(_cursorIndexOfID));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _item.setDOB(_cursor.getString(_cursorIndexOfDOB));
            _item.setBloodGroup(_cursor.getString(_cursorIndexOfBloodGroup));
            _item.setUserID(_cursor.getString(_cursorIndexOfUserID));
            _item.setProfileUserID(_cursor.getString(_cursorIndexOfProfileUserID));
            _item.setPicturePath(_cursor.getString(_cursorIndexOfPicturePath));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfileSettings);
            _item.setProfileSettings(MapConverter.jsonToMap(_tmp));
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
    });
  }

  @Override
  public void insertAll(final ProfileRegistrationResponse[] profileRegistrationResponse) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileRegistrationResponse.insert(profileRegistrationResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
