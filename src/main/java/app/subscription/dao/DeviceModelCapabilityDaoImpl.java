/*
 * Saves device model capability records with Room and reads them all back. Each record is a
 * registration id plus an optional nested device model. The insert adapter flattens that model
 * into columns 2 to 21 of one row, and getAllCapabilities rebuilds the nesting, treating a row
 * whose model columns are all NULL as having no model. Both directions depend on the same column
 * names and on the rule that a missing model is written as twenty NULLs. Adding a model field
 * therefore means changing the insert SQL, both bind branches, the index lookups, the all-NULL
 * check and the setter block together. A shared statement empties the table.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection NullableProblems
 */
public final class DeviceModelCapabilityDaoImpl implements DeviceModelCapabilityDao {
    /**
     * Database that the adapter and the delete statement are built on and that getAllCapabilities
     * queries.
     */
    public final RoomDatabase database;

    /**
     * Inserts one record per call. With INSERT OR REPLACE, a row that clashes on a key is replaced
     * instead of the insert failing.
     */
    public final EntityInsertionAdapter<DeviceModelCapability> insertAdapter;
    /**
     * Reusable statement that deletes every row, with no arguments.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public DeviceModelCapabilityDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<DeviceModelCapability>(db) {
            @Override
            public String createQuery() {
                // Twenty-one columns: mRegistrationId at position 1, then the model's fields from
                // tenantId at 2 to planId at 21. The bind method must follow this order exactly.
                return "INSERT OR REPLACE INTO `DeviceModelCapability`(`mRegistrationId`,`tenantId`,`id`,`modelNo`,`name`,`description`,`deletedAt`,`udidScheme`,`mqttTopicKey`,`oldId`,`category`,`faceDetection`,`faceRecognition`,`motionDetection`,`personDetection`,`clipExtension`,`evriVoSupported`,`motionDetectionEnter`,`motionDetectionExit`,`deviceTypeId`,`planId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceModelCapability value) {
                // The registration id belongs to the outer record, so it is bound whether or not a
                // model is present.
                if (value.getRegistrationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRegistrationId());
                }

                // Whether this nested model is present decides between binding its values and
                // binding NULL at positions 2 to 21.
                DeviceModelCapability.DeviceModel deviceModel = value.getDeviceModel();

                if (deviceModel != null) {
                    if (deviceModel.getTenantId() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, deviceModel.getTenantId());
                    }

                    if (deviceModel.getId() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, deviceModel.getId());
                    }

                    if (deviceModel.getModelNo() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, deviceModel.getModelNo());
                    }

                    if (deviceModel.getName() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, deviceModel.getName());
                    }

                    if (deviceModel.getDescription() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, deviceModel.getDescription());
                    }

                    if (deviceModel.getDeletedAt() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, deviceModel.getDeletedAt());
                    }

                    if (deviceModel.getUdidScheme() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, deviceModel.getUdidScheme());
                    }

                    if (deviceModel.getMqttTopicKey() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, deviceModel.getMqttTopicKey());
                    }

                    if (deviceModel.getOldId() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, deviceModel.getOldId());
                    }

                    if (deviceModel.getCategory() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, deviceModel.getCategory());
                    }
                    // The four detection values here, and the enter and exit values further down,
                    // are bound as integers with no null branch. When a model exists, these
                    // columns are never NULL.
                    stmt.bindLong(12, deviceModel.getFaceDetection());
                    stmt.bindLong(13, deviceModel.getFaceRecognition());
                    stmt.bindLong(14, deviceModel.getMotionDetection());
                    stmt.bindLong(15, deviceModel.getPersonDetection());
                    // The text fields each get NULL or their value, so a null field in a present
                    // model is stored as NULL in just that column.
                    if (deviceModel.getClipExtension() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, deviceModel.getClipExtension());
                    }

                    final int _tmp;
                    // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                    _tmp = deviceModel.getEvriVoSupported() ? 1 : 0;
                    stmt.bindLong(17, _tmp);
                    stmt.bindLong(18, deviceModel.getMotionDetectionEnter());
                    stmt.bindLong(19, deviceModel.getMotionDetectionExit());

                    if (deviceModel.getDeviceTypeId() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, deviceModel.getDeviceTypeId());
                    }

                    if (deviceModel.getPlanId() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, deviceModel.getPlanId());
                    }
                } else {
                    // No model: all twenty model columns get NULL. That is exactly the pattern the
                    // reader treats as "no model", so a record saved without a model reads back
                    // with a null model.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
            }
        };
        // Deletes every row in the table.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DeviceModelCapability";
            }
        };
    }


    /**
     * Reads the whole table into a new list, rebuilding each record's nested model. It runs
     * synchronously through database.query on the calling thread, with no LiveData or executor.
     * The cursor and the pooled query object are released before the method returns or throws.
     */
    public List<DeviceModelCapability> getAllCapabilities() {
        // Declared outside the loop but replaced by a new instance for every row that has a model,
        // so records never share one model object. It stays null until the first such row.
        DeviceModelCapability.DeviceModel _tmpDeviceModel = null;
        @SuppressWarnings("ConstantConditions") final String _sql = "SELECT * FROM DeviceModelCapability";
        // Pooled query with no arguments. It is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Runs the SELECT and returns a cursor over every row of the table.
        @SuppressWarnings("ConstantConditions")
        final Cursor _cursor = database.query(_statement);
        try {
            // Each column index is looked up once before the loop. getColumnIndexOrThrow throws if
            // the table lacks the column, so a schema mismatch fails here rather than while
            // reading a row.
            final int _cursorIndexOfRegistrationId = _cursor.getColumnIndexOrThrow("mRegistrationId");

            final int _cursorIndexOfTenantId = _cursor.getColumnIndexOrThrow("tenantId");

            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");

            final int _cursorIndexOfModelNo = _cursor.getColumnIndexOrThrow("modelNo");

            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");

            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");

            final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deletedAt");

            final int _cursorIndexOfUdidScheme = _cursor.getColumnIndexOrThrow("udidScheme");

            final int _cursorIndexOfMqttTopicKey = _cursor.getColumnIndexOrThrow("mqttTopicKey");

            final int _cursorIndexOfOldId = _cursor.getColumnIndexOrThrow("oldId");

            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");

            final int _cursorIndexOfFaceDetection = _cursor.getColumnIndexOrThrow("faceDetection");

            final int _cursorIndexOfFaceRecognition = _cursor.getColumnIndexOrThrow("faceRecognition");

            final int _cursorIndexOfMotionDetection = _cursor.getColumnIndexOrThrow("motionDetection");

            final int _cursorIndexOfPersonDetection = _cursor.getColumnIndexOrThrow("personDetection");

            final int _cursorIndexOfClipExtension = _cursor.getColumnIndexOrThrow("clipExtension");

            final int _cursorIndexOfEvriVoSupported = _cursor.getColumnIndexOrThrow("evriVoSupported");

            final int _cursorIndexOfMotionDetectionEnter = _cursor.getColumnIndexOrThrow("motionDetectionEnter");

            final int _cursorIndexOfMotionDetectionExit = _cursor.getColumnIndexOrThrow("motionDetectionExit");

            final int _cursorIndexOfDeviceTypeId = _cursor.getColumnIndexOrThrow("deviceTypeId");
            // planId is the last model column, and it is also part of the all-NULL check below.
            final int mPlanId = _cursor.getColumnIndexOrThrow("planId");

            // Sized to the row count. An empty table yields an empty list, not null.
            final List<DeviceModelCapability> _result = new ArrayList<DeviceModelCapability>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceModelCapability _item;

                final String _tmpRegistrationId;
                // Read before the model check, so the registration id is kept even for rows with
                // no model.
                _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                final DeviceModelCapability.DeviceModel _tmpDeviceModel1;
                // No embedded device model when all of its columns are null
                if (_cursor.isNull(_cursorIndexOfTenantId)
                        && _cursor.isNull(_cursorIndexOfId)
                        && _cursor.isNull(_cursorIndexOfModelNo)
                        && _cursor.isNull(_cursorIndexOfName)
                        && _cursor.isNull(_cursorIndexOfDescription)
                        && _cursor.isNull(_cursorIndexOfDeletedAt)
                        && _cursor.isNull(_cursorIndexOfUdidScheme)
                        && _cursor.isNull(_cursorIndexOfMqttTopicKey)
                        && _cursor.isNull(_cursorIndexOfOldId)
                        && _cursor.isNull(_cursorIndexOfCategory)
                        && _cursor.isNull(_cursorIndexOfFaceDetection)
                        && _cursor.isNull(_cursorIndexOfFaceRecognition)
                        && _cursor.isNull(_cursorIndexOfMotionDetection)
                        && _cursor.isNull(_cursorIndexOfPersonDetection)
                        && _cursor.isNull(_cursorIndexOfClipExtension)
                        && _cursor.isNull(_cursorIndexOfEvriVoSupported)
                        && _cursor.isNull(_cursorIndexOfMotionDetectionEnter)
                        && _cursor.isNull(_cursorIndexOfMotionDetectionExit)
                        && _cursor.isNull(_cursorIndexOfDeviceTypeId) && _cursor.isNull(mPlanId)) {
                    // Every one of the twenty model columns was NULL, which is the pattern the
                    // insert writes for a missing model.
                    _tmpDeviceModel1 = null;
                } else {
                    // At least one model column has a value, so a full model is built. For
                    // example, a model saved with every text field null still had faceDetection
                    // bound as an integer such as 0. That column is not NULL, so the model comes
                    // back with null strings and its stored counts instead of coming back as null.
                    _tmpDeviceModel = new DeviceModelCapability.DeviceModel();
                    final String _tmpTenantId;
                    // Text columns are copied as they are, and a NULL column becomes a null field
                    // on the model.
                    _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
                    _tmpDeviceModel.setTenantId(_tmpTenantId);

                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    _tmpDeviceModel.setId(_tmpId);

                    final String _tmpModelNo;
                    _tmpModelNo = _cursor.getString(_cursorIndexOfModelNo);
                    _tmpDeviceModel.setModelNo(_tmpModelNo);

                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _tmpDeviceModel.setName(_tmpName);

                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    _tmpDeviceModel.setDescription(_tmpDescription);

                    final String _tmpDeletedAt;
                    _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                    _tmpDeviceModel.setDeletedAt(_tmpDeletedAt);

                    final String _tmpUdidScheme;
                    _tmpUdidScheme = _cursor.getString(_cursorIndexOfUdidScheme);
                    _tmpDeviceModel.setUdidScheme(_tmpUdidScheme);

                    final String _tmpMqttTopicKey;
                    _tmpMqttTopicKey = _cursor.getString(_cursorIndexOfMqttTopicKey);
                    _tmpDeviceModel.setMqttTopicKey(_tmpMqttTopicKey);

                    final String _tmpOldId;
                    _tmpOldId = _cursor.getString(_cursorIndexOfOldId);
                    _tmpDeviceModel.setOldId(_tmpOldId);

                    final String _tmpCategory;
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                    _tmpDeviceModel.setCategory(_tmpCategory);

                    final int _tmpFaceDetection;
                    // The detection and enter/exit values are read with getInt, matching the
                    // bindLong calls in the insert.
                    _tmpFaceDetection = _cursor.getInt(_cursorIndexOfFaceDetection);
                    _tmpDeviceModel.setFaceDetection(_tmpFaceDetection);

                    final int _tmpFaceRecognition;
                    _tmpFaceRecognition = _cursor.getInt(_cursorIndexOfFaceRecognition);
                    _tmpDeviceModel.setFaceRecognition(_tmpFaceRecognition);

                    final int _tmpMotionDetection;
                    _tmpMotionDetection = _cursor.getInt(_cursorIndexOfMotionDetection);
                    _tmpDeviceModel.setMotionDetection(_tmpMotionDetection);

                    final int _tmpPersonDetection;
                    _tmpPersonDetection = _cursor.getInt(_cursorIndexOfPersonDetection);
                    _tmpDeviceModel.setPersonDetection(_tmpPersonDetection);

                    final String _tmpClipExtension;
                    _tmpClipExtension = _cursor.getString(_cursorIndexOfClipExtension);
                    _tmpDeviceModel.setClipExtension(_tmpClipExtension);

                    final boolean _tmpEvriVoSupported;
                    final int _tmp;
                    // Any non-zero stored value counts as true: 1, and also 2, read back as true,
                    // and only 0 reads as false.
                    _tmp = _cursor.getInt(_cursorIndexOfEvriVoSupported);
                    _tmpEvriVoSupported = _tmp != 0;
                    _tmpDeviceModel.setEvriVoSupported(_tmpEvriVoSupported);

                    final int _tmpMotionDetectionEnter;
                    _tmpMotionDetectionEnter = _cursor.getInt(_cursorIndexOfMotionDetectionEnter);
                    _tmpDeviceModel.setMotionDetectionEnter(_tmpMotionDetectionEnter);

                    final int _tmpMotionDetectionExit;
                    _tmpMotionDetectionExit = _cursor.getInt(_cursorIndexOfMotionDetectionExit);
                    _tmpDeviceModel.setMotionDetectionExit(_tmpMotionDetectionExit);

                    final String _tmpDeviceTypeId;
                    _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
                    _tmpDeviceModel.setDeviceTypeId(_tmpDeviceTypeId);

                    final String _tmpPlanId;
                    // Read through the planId index looked up before the loop.
                    _tmpPlanId = _cursor.getString(mPlanId);
                    _tmpDeviceModel.setPlanId(_tmpPlanId);

                    // Passed to the final variable the record is built from. Without a model, that
                    // variable was set to null in the branch above.
                    _tmpDeviceModel1 = _tmpDeviceModel;
                }
                // The record is created only after its model is settled, then given both its
                // registration id and that model.
                _item = new DeviceModelCapability();
                _item.setRegistrationId(_tmpRegistrationId);
                _item.setDeviceModel(_tmpDeviceModel1);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }
}
