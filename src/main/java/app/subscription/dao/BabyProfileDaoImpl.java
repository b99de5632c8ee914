/*
 * Builds the Room statements for the BabyProfile table around one database: an insert-or-replace
 * adapter and an update-or-replace adapter that flatten a profile and its nested settings into
 * eleven columns, a statement that empties the table, and a statement that deletes one profile by
 * id. All the work happens in the constructor, and each statement turns into compiled SQL only
 * when Room asks it for its query. Both adapters bind the same eleven values in the same order. A
 * change to the column list therefore has to be copied into the other SQL string and into both
 * bind methods.
 */
package app.subscription.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.entity.BabyProfile;

public final class BabyProfileDaoImpl implements BillingDao {
    /**
     * Database passed in and shared by every statement the constructor builds.
     */
    public final RoomDatabase database;

    /**
     * Reusable statement that empties the whole table. SharedSQLiteStatement hands out one
     * compiled statement while it is free instead of compiling the SQL on each use.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public BabyProfileDaoImpl(RoomDatabase db) {
        this.database = db;
        // Insert adapter. Because of INSERT OR REPLACE, a profile whose key already exists
        // replaces the stored row instead of making the insert fail.
        new EntityInsertionAdapter<BabyProfile>(db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind positions below: mBabyProfileId is 1,
                // mUserId is 2, and so on up to mCountry at 10 and isBabyProfile at 11.
                return "INSERT OR REPLACE INTO `BabyProfile`(`mBabyProfileId`,`mUserId`,`mName`,`mDateOfBirth`,`mGender`,`mPicturePath`,`mUpdatedAt`,`mCountryCode`,`mType`,`mCountry`,`isBabyProfile`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BabyProfile value) {
                // The id and the user id are turned into text with toString. A null id or user id
                // would throw at this call before the null check is reached, so the null branch
                // only covers a toString that itself returns null.
                String id = value.getId().toString();
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, id);
                }

                String userId = value.getUserId().toString();
                if (userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, userId);
                }

                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }

                if (value.getDob() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDob());
                }

                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }

                if (value.getPicturePath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPicturePath());
                }

                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdatedAt());
                }

                if (value.getCountryCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountryCode());
                }

                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }

                // The settings are nested in the profile but stored in flat columns. When the
                // whole settings object is null, positions 10 and 11 are both bound to NULL, so
                // every placeholder gets a value for this profile.
                BabyProfile.ProfileSettings profileSettings = value.getProfileSettings();

                if (null != profileSettings) {
                    if (profileSettings.getCountry() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, profileSettings.getCountry());
                    }

                    if (profileSettings.getIsBabyProfile() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, profileSettings.getIsBabyProfile());
                    }
                } else {
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
            }
        };
        // Update adapter: it rewrites every column of the row matched by the profile's id. With OR
        // REPLACE, a row that would then clash on a unique column is removed instead of the update
        // failing.
        new EntityDeletionOrUpdateAdapter<BabyProfile>(db) {
            @Override
            public String createQuery() {
                // Twelve placeholders: the first eleven follow the insert's column order, and the
                // twelfth is the key in the WHERE clause.
                return "UPDATE OR REPLACE `BabyProfile` SET `mBabyProfileId` = ?,`mUserId` = ?,`mName` = ?,`mDateOfBirth` = ?,`mGender` = ?,`mPicturePath` = ?,`mUpdatedAt` = ?,`mCountryCode` = ?,`mType` = ?,`mCountry` = ?,`isBabyProfile` = ? WHERE `mBabyProfileId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BabyProfile value) {
                String id = value.getId().toString();
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, id);
                }

                String userId = value.getUserId().toString();
                if (userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, userId);
                }

                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }

                if (value.getDob() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDob());
                }

                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }

                if (value.getPicturePath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPicturePath());
                }

                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdatedAt());
                }

                if (value.getCountryCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountryCode());
                }

                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }

                BabyProfile.ProfileSettings profileSettings = value.getProfileSettings();

                if (null != profileSettings) {
                    if (profileSettings.getCountry() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, profileSettings.getCountry());
                    }

                    if (profileSettings.getIsBabyProfile() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, profileSettings.getIsBabyProfile());
                    }
                } else {
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }

                // Key for the WHERE clause
                String whereId = value.getId().toString();
                // Position 12 reuses the id bound at position 1, so the update finds the row by
                // the id it keeps. For example, id 42 gives SET mBabyProfileId = '42' … WHERE
                // mBabyProfileId = '42'.
                if (whereId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, whereId);
                }
            }
        };
        // Empties the table. It has no WHERE clause and no arguments to bind.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BabyProfile";
            }
        };

        // Removes one profile by mBabyProfileId. Its single placeholder has to be bound before the
        // statement runs.
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from BabyProfile where mBabyProfileId = ?";
            }
        };
    }
}
