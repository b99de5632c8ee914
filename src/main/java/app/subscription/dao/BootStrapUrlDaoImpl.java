/*
 * Stores and reads device records, per-device settings, status and the temporary token through one
 * RoomDatabase. Mappers feed the insertion adapters, fixed SQL lives in shared statements, and
 * each write runs in its own transaction. One shared statement updates UserSessionInfo rather than
 * a device table. Lookups bind their string arguments into pooled queries, and the observe and
 * getDevice methods return LiveData that Room recomputes when the named table changes.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO of the device tables: DeviceData (keyed by registration id), DeviceSettings (keyed
 * by MAC address and setting name), the last StatusResponse and the pre-registration TempToken.
 */
public final class BootStrapUrlDaoImpl implements ReservedDao {
    public final RoomDatabase database;

    /**
     * One mapper per entity, used by both its insertion adapter and its reads.
     */
    private final EntityMapper<DeviceList.DeviceData> deviceMapper;
    private final EntityMapper<DeviceSettings> settingsMapper;
    private final EntityMapper<StatusResponse> statusMapper;
    private final EntityMapper<TempToken> tempTokenMapper;

    public final EntityInsertionAdapter<DeviceList.DeviceData> deviceInsertionAdapter;
    public final EntityInsertionAdapter<DeviceSettings> settingsInsertionAdapter;
    public final EntityInsertionAdapter<StatusResponse> statusInsertionAdapter;
    public final EntityInsertionAdapter<TempToken> tempTokenInsertionAdapter;

    /**
     * Statements with ? markers need the caller to bind values after acquire; run binds nothing,
     * so it only fits the argument-free deletes.
     */
    public final SharedSQLiteStatement deleteAllDevicesStatement;
    public final SharedSQLiteStatement deleteDeviceStatement;
    public final SharedSQLiteStatement updateNameStatement;
    public final SharedSQLiteStatement updateNotificationFlagStatement;
    public final SharedSQLiteStatement deleteAllSettingsStatement;
    public final SharedSQLiteStatement deleteSettingsStatement;
    public final SharedSQLiteStatement deleteTempTokenStatement;
    public final SharedSQLiteStatement clearAllDataStatement;
    public final SharedSQLiteStatement updateSharedFlagStatement;

    public BootStrapUrlDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.deviceMapper = new EntityMapper<>(database, DeviceList.DeviceData.class, "DeviceData");
        this.settingsMapper = new EntityMapper<>(database, DeviceSettings.class, "DeviceSettings");
        this.statusMapper = new EntityMapper<>(database, StatusResponse.class, "StatusResponse");
        this.tempTokenMapper = new EntityMapper<>(database, TempToken.class, "TempToken");
        this.deviceInsertionAdapter = adapter(database, deviceMapper);
        this.settingsInsertionAdapter = adapter(database, settingsMapper);
        this.statusInsertionAdapter = adapter(database, statusMapper);
        this.tempTokenInsertionAdapter = adapter(database, tempTokenMapper);
        this.deleteAllDevicesStatement = statement(database, "DELETE FROM DeviceData");
        // Parameter 1 is the registration id.
        this.deleteDeviceStatement = statement(database, "DELETE FROM DeviceData WHERE registrationId = ?");
        // Binds the new name as 1 and the registration id as 2.
        this.updateNameStatement = statement(database, "UPDATE DeviceData SET name = ? WHERE registrationId = ?");
        // The notification switch is the app session's; regId is the session's push registration id.
        this.updateNotificationFlagStatement = statement(database,
                "UPDATE UserSessionInfo SET notificationEnabled = ? WHERE registrationId = ?");
        this.deleteAllSettingsStatement = statement(database, "DELETE FROM DeviceSettings");
        this.deleteSettingsStatement = statement(database, "DELETE FROM DeviceSettings WHERE macAddress = ?");
        // The pre-registration token is not kept per device: every stored token goes.
        this.deleteTempTokenStatement = statement(database, "DELETE FROM TempToken WHERE ?1 IS ?1");
        // What the device tables keep besides devices and settings: the pre-registration token.
        this.clearAllDataStatement = statement(database, "DELETE FROM TempToken");
        // A device's notify flag (1 or 0) is kept as its "notify" setting, under the MAC address
        // that the registration id holds at characters 7 to 18.
        this.updateSharedFlagStatement = statement(database, "INSERT OR REPLACE INTO DeviceSettings"
                + "(macAddress, settingName, settingValue) VALUES (substr(?2, 7, 12), 'notify', ?1)");
    }

    /**
     * Delegates the insert SQL and the column binding to the mapper, as in the account DAO.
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
     * Wraps a constant SQL string; acquire compiles a separate statement when the shared one is
     * still checked out.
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
     * Executes in a transaction and releases the statement in finally, so a failure still returns
     * it for reuse.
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
     * Takes a pooled query sized for args.length and binds each argument to its 1-based position.
     */
    private <E> List<E> query(String sql, EntityMapper<E> mapper, String... args) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // A null argument binds NULL, and since = NULL never matches, a null key yields an
            // empty list.
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, args[i]);
            }
        }
        final Cursor cursor = database.query(statement);
        try {
            return mapper.readAll(cursor);
        } finally {
            // The cursor is closed before the pooled query is released, even when mapping throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Null for no rows; otherwise the first row in the order SQLite returned them.
     */
    private <E> E first(List<E> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <E> LiveData<E> live(String table, Callable<E> compute) {
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, compute);
    }

    // devices

    public List<DeviceList.DeviceData> getDevices() {
        // Every device row, in whatever order SQLite returns them without ORDER BY.
        return query("SELECT * FROM DeviceData", deviceMapper);
    }

    public LiveData<List<DeviceList.DeviceData>> observeDevices() {
        // Recomputes the whole list after each change to DeviceData.
        return live("DeviceData", this::getDevices);
    }

    public LiveData<DeviceList.DeviceData> getDevice(String registrationId) {
        // Rechecks after any DeviceData change, even one to another device, and emits null once
        // the row is gone.
        return live("DeviceData", () -> first(query("SELECT * FROM DeviceData WHERE registrationId = ?",
                deviceMapper, registrationId)));
    }

    public LiveData<DeviceList.DeviceData> getDeviceByRegistrationId(String registrationId) {
        // Alias of getDevice.
        return getDevice(registrationId);
    }

    @Override
    public DeviceList.DeviceData findDevice(String registrationIdOrMac) {
        // The one argument is bound to both markers, so it matches either a registration id or a
        // MAC address; when several rows match, the first returned wins.
        return first(query("SELECT * FROM DeviceData WHERE registrationId = ? OR macAddress = ?", deviceMapper,
                registrationIdOrMac, registrationIdOrMac));
    }

    @Override
    public DeviceList.DeviceData findDeviceByName(String name) {
        // Names are not assumed unique; the first matching row is returned.
        return first(query("SELECT * FROM DeviceData WHERE name = ?", deviceMapper, name));
    }

    @Override
    public DeviceList.DeviceData findDeviceByMac(String macAddress) {
        return first(query("SELECT * FROM DeviceData WHERE macAddress = ?", deviceMapper, macAddress));
    }

    @Override
    public void insertDevices(List<DeviceList.DeviceData> devices) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction, so if any insert throws, none of the rows is
            // kept; an empty list commits with no change.
            deviceInsertionAdapter.insert(devices);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteDeviceList() {
        // Runs the same full delete as clearDevices.
        run(deleteAllDevicesStatement);
    }

    public void clearDevices() {
        run(deleteAllDevicesStatement);
    }

    // settings

    public List<DeviceSettings> getSettings(String macAddress) {
        // A null MAC address binds NULL and yields an empty list.
        return query("SELECT * FROM DeviceSettings WHERE macAddress = ?", settingsMapper, macAddress);
    }

    public void insertSettings(List<DeviceSettings> settings) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction, so if any insert throws, none of the rows is
            // kept.
            settingsInsertionAdapter.insert(settings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveAll(List<DeviceSettings> settings) {
        // Alias of insertSettings.
        insertSettings(settings);
    }

    public void deleteAllSettings() {
        run(deleteAllSettingsStatement);
    }

    // status and temporary token

    public LiveData<StatusResponse> observeStatus() {
        // Picks the row with the largest mStatus value.
        return live("StatusResponse", () -> first(query("SELECT * FROM StatusResponse ORDER BY mStatus DESC LIMIT 1",
                statusMapper)));
    }

    public LiveData<TempToken> observeTempToken() {
        // Picks the token with the largest id, or null once the TempToken table is empty.
        return live("TempToken", () -> first(query("SELECT * FROM TempToken ORDER BY id DESC LIMIT 1",
                tempTokenMapper)));
    }
}
