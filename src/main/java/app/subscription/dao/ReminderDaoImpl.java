/*
 * Builds Room statements for two tables on the given database. These are insert-or-replace
 * adapters for MedicationRemainderData and ThermometerUnassignedData, an update adapter for
 * MedicationRemainderData keyed on rId, and pooled DELETE statements. The deletes clear either
 * table or remove medication rows by tag or by profileId. Each adapter binds entity getters to
 * positional parameters in the column order of its SQL.
 */
package app.subscription.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

public final class ReminderDaoImpl implements ReminderDao {
    public ReminderDaoImpl(RoomDatabase __db) {
        new EntityInsertionAdapter<MedicationRemainderData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) applies to the second value, so an rId of 0 is stored as NULL while
                // every other rId, and every id, is stored as given.
                return "INSERT OR REPLACE INTO `MedicationRemainderData`(`id`,`rId`,`remindMe`,`repeatStatus`,`date`,`time`,`otherRemainder`,`tag`,`profileId`,`reminderState`,`restrictedStartTime`,`restrictedEndTime`,`hoursDiff`,`tillDate`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MedicationRemainderData value) {
                // id, rId (position 2) and hoursDiff (position 13) bind as integers with no NULL
                // branch; for rId, the only way to get NULL is the nullif in the SQL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getRId());
                if (value.getRemindMe() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRemindMe());
                }
                if (value.getRepeatStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRepeatStatus());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTime());
                }
                if (value.getOtherRemainder() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOtherRemainder());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTag());
                }
                if (value.getProfileId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getProfileId());
                }
                // The Boolean reminderState maps to 1 for true, 0 for false and NULL when unset,
                // so Boolean.FALSE binds 0.
                final Integer _tmp;
                if (value.getReminderState() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getReminderState() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp);
                }
                if (value.getRestrictedStartTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRestrictedStartTime());
                }
                if (value.getRestrictedEndTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRestrictedEndTime());
                }
                stmt.bindLong(13, value.getHoursDiff());
                if (value.getTillDate() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTillDate());
                }
            }
        };
        new EntityInsertionAdapter<ThermometerUnassignedData>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is inserted as NULL through nullif; any other id is written as given
                // and replaces a conflicting row.
                return "INSERT OR REPLACE INTO `ThermometerUnassignedData`(`id`,`temperature`,`updateTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ThermometerUnassignedData value) {
                stmt.bindLong(1, value.getId());
                // temperature binds as a REAL and updateTime as an INTEGER, neither with a NULL
                // branch.
                stmt.bindDouble(2, value.getTemperature());
                stmt.bindLong(3, value.getUpdateTime());
            }
        };
        new EntityDeletionOrUpdateAdapter<MedicationRemainderData>(__db) {
            @Override
            public String createQuery() {
                // With UPDATE OR ABORT, a uniqueness conflict aborts the statement instead of
                // deleting the other row. Rows are matched on rId, not id.
                return "UPDATE OR ABORT `MedicationRemainderData` SET `id` = ?,`rId` = ?,`remindMe` = ?,`repeatStatus` = ?,`date` = ?,`time` = ?,`otherRemainder` = ?,`tag` = ?,`profileId` = ?,`reminderState` = ?,`restrictedStartTime` = ?,`restrictedEndTime` = ?,`hoursDiff` = ?,`tillDate` = ? WHERE `rId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MedicationRemainderData value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getRId());
                if (value.getRemindMe() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRemindMe());
                }
                if (value.getRepeatStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRepeatStatus());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTime());
                }
                if (value.getOtherRemainder() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOtherRemainder());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTag());
                }
                if (value.getProfileId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getProfileId());
                }
                final Integer _tmp;
                if (value.getReminderState() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getReminderState() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp);
                }
                if (value.getRestrictedStartTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRestrictedStartTime());
                }
                if (value.getRestrictedEndTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRestrictedEndTime());
                }
                stmt.bindLong(13, value.getHoursDiff());
                if (value.getTillDate() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTillDate());
                }
                // Parameter 15 is the WHERE key and holds the same rId as parameter 2. No nullif
                // applies here, so an rId of 0 matches only rows storing 0, never a row whose rId
                // was stored as NULL.
                stmt.bindLong(15, value.getRId());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MedicationRemainderData";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes reminders whose tag equals the bound value; binding NULL would match no
                // row.
                final String _query = "DELETE FROM MedicationRemainderData where tag = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every reminder for the bound profileId, using the same single-parameter
                // pattern as the tag delete.
                final String _query = "DELETE FROM MedicationRemainderData where profileId = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the thermometer table independently of the reminder table.
                final String _query = "DELETE FROM ThermometerUnassignedData";
                return _query;
            }
        };
    }

}
