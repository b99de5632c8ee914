/*
 * Stores and reads the account tables through one RoomDatabase. The constructor gives each entity
 * an EntityMapper, and each mapper feeds an insertion adapter. The fixed deletes and the token
 * update are SharedSQLiteStatements reused across calls. Every write runs in its own transaction,
 * reads go through pooled RoomSQLiteQuery objects, and the LiveData getters rerun their read
 * whenever Room's invalidation tracker reports that their table changed.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.List;
import java.util.concurrent.Callable;

import k.a.p_2;

/**
 * Room-style DAO of the account tables: the session (UserSessionInfo), bootstrap URLs, MQTT setup,
 * trusted devices, account settings, contact details, user preferences and feature consents.
 */
@SuppressWarnings("unchecked")
public final class AccountDao implements SubscriptionDao {
    public final RoomDatabase database;

    /**
     * One mapper per entity, used both by the insertion adapter built from it and by the reads
     * that turn cursor rows into objects.
     */
    private final EntityMapper<UserSessionInfo> sessionMapper;
    private final EntityMapper<BootStrapURLResponse> bootStrapMapper;
    private final EntityMapper<MqttSetupDetails> mqttMapper;
    private final EntityMapper<TrustedDevicesInfo> trustedMapper;
    private final EntityMapper<AccountSettingsResponse> settingsMapper;
    private final EntityMapper<Features> featuresMapper;

    /**
     * Each adapter takes its insert SQL and its column binding entirely from the matching mapper.
     */
    public final EntityInsertionAdapter<UserSessionInfo> sessionInsertionAdapter;
    public final EntityInsertionAdapter<BootStrapURLResponse> bootStrapInsertionAdapter;
    public final EntityInsertionAdapter<MqttSetupDetails> mqttSetupInsertionAdapter;
    public final EntityInsertionAdapter<TrustedDevicesInfo> trustedDevicesInsertionAdapter;
    public final EntityInsertionAdapter<AccountSettingsResponse> accountSettingsInsertionAdapter;
    public final EntityInsertionAdapter<Features> featuresInsertionAdapter;

    /**
     * Shared statements that Room compiles lazily and hands out again while they are not in use.
     */
    public final SharedSQLiteStatement deleteSessionsStatement;
    public final SharedSQLiteStatement deleteBootStrapStatement;
    public final SharedSQLiteStatement deleteMqttSetupStatement;
    public final SharedSQLiteStatement deleteTrustedDevicesStatement;
    public final SharedSQLiteStatement deleteAccountSettingsStatement;
    public final SharedSQLiteStatement deleteContactDetailsStatement;
    public final SharedSQLiteStatement deletePreferencesStatement;
    public final SharedSQLiteStatement updateAuthTokensStatement;

    public AccountDao(final RoomDatabase database) {
        this.database = database;
        this.sessionMapper = new EntityMapper<>(database, UserSessionInfo.class, "UserSessionInfo");
        this.bootStrapMapper = new EntityMapper<>(database, BootStrapURLResponse.class, "BootStrapURLResponse");
        this.mqttMapper = new EntityMapper<>(database, MqttSetupDetails.class, "MqttSetupDetails");
        this.trustedMapper = new EntityMapper<>(database, TrustedDevicesInfo.class, "TrustedDevicesInfo");
        // Only the settings mapper is given field names paired with column prefixes, three pairs
        // in all.
        this.settingsMapper = new EntityMapper<>(database, AccountSettingsResponse.class, "AccountSettingsResponse")
                .withPrefix("mEmailValue", "email_").withPrefix("mPrimaryNumberValue", "number_")
                .withPrefix("mSecondaryNumberValue", "secondarynumber_");
        this.featuresMapper = new EntityMapper<>(database, Features.class, "Features");
        this.sessionInsertionAdapter = adapter(database, sessionMapper);
        this.bootStrapInsertionAdapter = adapter(database, bootStrapMapper);
        this.mqttSetupInsertionAdapter = adapter(database, mqttMapper);
        this.trustedDevicesInsertionAdapter = adapter(database, trustedMapper);
        this.accountSettingsInsertionAdapter = adapter(database, settingsMapper);
        this.featuresInsertionAdapter = adapter(database, featuresMapper);
        this.deleteSessionsStatement = statement(database, "DELETE FROM UserSessionInfo");
        this.deleteBootStrapStatement = statement(database, "DELETE FROM BootStrapURLResponse");
        this.deleteMqttSetupStatement = statement(database, "DELETE FROM MqttSetupDetails");
        this.deleteTrustedDevicesStatement = statement(database, "DELETE FROM TrustedDevicesInfo");
        this.deleteAccountSettingsStatement = statement(database, "DELETE FROM AccountSettingsResponse");
        this.deleteContactDetailsStatement = statement(database, "DELETE FROM ContactDetailsResponse");
        this.deletePreferencesStatement = statement(database, "DELETE FROM UserPreferenceResponse");
        // Bindings 1 to 4 are the new values, and binding 5 is the refresh token that the row must
        // currently hold.
        this.updateAuthTokensStatement = statement(database, "UPDATE UserSessionInfo SET authToken = ?, "
                + "authTokenExpiresAt = ?, refreshToken = ?, refreshTokenExpiresAt = ? WHERE refreshToken = ?");
    }

    /**
     * Delegates both the insert SQL and the per-column binding to the mapper, so all six adapters
     * share one shape.
     */
    private static <E> EntityInsertionAdapter<E> adapter(RoomDatabase database, final EntityMapper<E> mapper) {
        return new EntityInsertionAdapter<E>(database) {
            @Override
            public String createQuery() {
                return mapper.insertQuery();
            }

            @Override
            public void bind(SupportSQLiteStatement statement, E value) {
                mapper.bind(statement, value);
            }
        };
    }

    /**
     * Wraps a constant SQL string; when the shared compiled statement is still checked out,
     * acquire compiles a separate one instead.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Writes one entity in its own transaction. setTransactionSuccessful is reached only if the
     * insert does not throw, so on failure endTransaction rolls the write back.
     */
    private <E> void insert(EntityInsertionAdapter<E> adapter, E value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            adapter.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs an argument-free shared statement in a transaction. The statement is released in
     * finally, after the transaction ends, so a failed delete still returns it for reuse.
     */
    private void run(SharedSQLiteStatement shared) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = shared.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Runs a query without arguments and maps every row. The cursor is closed before the pooled
     * RoomSQLiteQuery is released, even when mapping throws.
     */
    private <E> List<E> queryAll(String sql, EntityMapper<E> mapper) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor cursor = database.query(statement);
        try {
            return mapper.readAll(cursor);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Maps every matching row and returns the first, or null when there are none; the callers' SQL
     * already limits the result to one row.
     */
    private <E> E queryFirst(String sql, EntityMapper<E> mapper) {
        List<E> rows = queryAll(sql, mapper);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Ties the read to one table: while the LiveData is observed, Room runs compute and runs it
     * again after each change to that table. The false argument means compute is not wrapped in a
     * transaction.
     */
    private <E> LiveData<E> live(String table, Callable<E> compute) {
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, compute);
    }

    // session

    public void insertSession(UserSessionInfo session) {
        insert(sessionInsertionAdapter, session);
    }

    /** The stored session, or null when signed out. */
    public UserSessionInfo getSessionInfo() {
        // Without ORDER BY, SQLite decides which row comes back when several sessions are stored.
        return queryFirst("SELECT * FROM UserSessionInfo LIMIT 1", sessionMapper);
    }

    @Override
    public UserSessionInfo getFirstSession() {
        return getSessionInfo();
    }

    public LiveData<UserSessionInfo> getSessionInfoLive() {
        // Reruns getSessionInfo on each change to UserSessionInfo, so observers receive null after
        // clearSessions.
        return live("UserSessionInfo", this::getSessionInfo);
    }

    public p_2<UserSessionInfo> getFirstSessionAsync() {
        // Passes getSessionInfo, unevaluated, to p_2.a and returns what that gives.
        return p_2.a(this::getSessionInfo);
    }

    public void clearSessions() {
        run(deleteSessionsStatement);
    }

    @Override
    public void updateAuthTokens(String authToken, String authTokenExpiresAt, String refreshToken,
                                 String refreshTokenExpiresAt, String oldRefreshToken) {
        database.assertNotSuspendingTransaction();
        // Values are bound before the transaction opens, each at its array index plus one, so
        // oldRefreshToken lands on the WHERE parameter 5.
        final SupportSQLiteStatement statement = updateAuthTokensStatement.acquire();
        String[] values = {authToken, authTokenExpiresAt, refreshToken, refreshTokenExpiresAt, oldRefreshToken};
        for (int i = 0; i < values.length; i++) {
            // A null is bound as SQL NULL; since refreshToken = NULL is never true, a null
            // oldRefreshToken updates no row.
            if (values[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, values[i]);
            }
        }
        database.beginTransaction();
        try {
            // Updates every session row that holds the old refresh token; zero matches is not an
            // error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returned in finally so that a failed update does not leave the shared statement
            // checked out.
            updateAuthTokensStatement.release(statement);
        }
    }

    // bootstrap URLs

    @Override
    public LiveData<BootStrapURLResponse> getBootStrapUrl() {
        // Emits the first bootstrap row, or null, again after each change to BootStrapURLResponse.
        return live("BootStrapURLResponse",
                () -> queryFirst("SELECT * FROM BootStrapURLResponse LIMIT 1", bootStrapMapper));
    }

    @Override
    public void insertBootStrapUrl(BootStrapURLResponse response) {
        insert(bootStrapInsertionAdapter, response);
    }

    @Override
    public void clearBootStrapStatementRun() {
        run(deleteBootStrapStatement);
    }

    // MQTT setup

    public void insertMqttSetup(MqttSetupDetails details) {
        insert(mqttSetupInsertionAdapter, details);
    }

    public MqttSetupDetails getMqttSetupNow() {
        // Picks the row with the largest id.
        return queryFirst("SELECT * FROM MqttSetupDetails ORDER BY id DESC LIMIT 1", mqttMapper);
    }

    public LiveData<MqttSetupDetails> getMqttSetup() {
        return live("MqttSetupDetails", this::getMqttSetupNow);
    }

    public void clearMqttSetup() {
        run(deleteMqttSetupStatement);
    }

    // trusted devices, account settings, features

    public LiveData<TrustedDevicesInfo[]> getTrustedDevices() {
        // Copies all rows into an array, so an empty table gives an empty array, not null.
        return live("TrustedDevicesInfo", () -> queryAll("SELECT * FROM TrustedDevicesInfo", trustedMapper)
                .toArray(new TrustedDevicesInfo[0]));
    }

    public LiveData<AccountSettingsResponse> getAccountSettings() {
        return live("AccountSettingsResponse",
                () -> queryFirst("SELECT * FROM AccountSettingsResponse ORDER BY mID DESC LIMIT 1", settingsMapper));
    }

    /** Deletes the trusted devices with these ids. */
    public void deleteTrustedDevices(List<String> ids) {
        // A null or empty list returns before any SQL is built or run.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        // One placeholder per id, joined by commas: three ids give "?,?,?".
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        database.assertNotSuspendingTransaction();
        // Compiled fresh on each call, because the number of placeholders follows the list size.
        final SupportSQLiteStatement statement = database.compileStatement(
                "DELETE FROM TrustedDevicesInfo WHERE trustedDeviceId IN (" + marks + ")");
        for (int i = 0; i < ids.size(); i++) {
            // Ids are bound as strings, in list order, to parameters 1 to n.
            statement.bindString(i + 1, ids.get(i));
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void clearAccountSettings() {
        run(deleteAccountSettingsStatement);
    }

    public LiveData<Features[]> getFeatures() {
        // As with trusted devices, rows are copied into an array, and an empty table gives an
        // empty array.
        return live("Features", () -> queryAll("SELECT * FROM Features", featuresMapper).toArray(new Features[0]));
    }

    /**
     * Inserts the whole array in one transaction, so if any insert throws, none of the rows is
     * kept.
     */
    public void insertFeatures(Features[] features) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            featuresInsertionAdapter.insert(features);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
