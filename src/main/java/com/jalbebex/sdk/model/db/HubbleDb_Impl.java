/*
 * Creates, checks and empties the app's SQLite schema through Room, and hands out one DAO object
 * per DAO type. createOpenHelper wraps a RoomOpenHelper delegate that creates or drops 28 tables
 * and, after a migration, compares each live table with the expected layout.
 * createInvalidationTracker and clearAllTables name the same 28 tables in the same order. The
 * schema text in createAllTables, the expected entries in validateMigration, the identity hash
 * stored in room_master_table and these table lists have to change together, or opening an
 * existing database fails. Each DAO getter builds its implementation on first call and caches it
 * in a volatile field.
 */
package com.jalbebex.sdk.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.UserPlanDao;
import app.subscription.dao.UserPlanDaoImpl;
import app.subscription.dao.AccountDao;
import app.subscription.dao.BillingDao;
import app.subscription.dao.PlanStateDao;
import app.subscription.dao.ProfileRegistrationDao_Impl;
import app.subscription.dao.BabyProfileDaoImpl;
import app.subscription.dao.DailySummaryDao;
import app.subscription.dao.DailySummaryDaoImpl;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.DeviceModelCapabilityDaoImpl;
import app.subscription.dao.ReservedDao;
import app.subscription.dao.BootStrapUrlDaoImpl;
import app.subscription.dao.SpareDao;
import app.subscription.dao.DndSessionDaoImpl;
import app.subscription.dao.DndSessionQueryDao;
import app.subscription.dao.EventDao;
import app.subscription.dao.ImageTrackerDao;
import app.subscription.dao.ImageTrackerDaoImpl;
import app.subscription.dao.MediaDetailDao;
import app.subscription.dao.MediaDetailDaoImpl;
import app.subscription.dao.ReminderDao;
import app.subscription.dao.ReminderDaoImpl;
import app.subscription.dao.PlaceholderDao;
import app.subscription.dao.ZoneDaoImpl;
import app.subscription.dao.ZoneDao;
import app.subscription.dao.SubscriptionPlanDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the abstract database and DAO getters of HubbleDb; every DAO built here receives this
 * instance and so shares its open helper, transactions and invalidation tracker.
 */
public final class HubbleDb_Impl extends HubbleDb {
  /**
   * Holds the AccountDao that getUserSessionDao returns. It stays null until the first call. It is
   * volatile so the unlocked null check in the getter sees a fully built object once another
   * thread has stored it.
   */
  public volatile SubscriptionDao userSessionDao;

  /**
   * Holds the BabyProfileDaoImpl that getRegisterDao returns; like every DAO field here it is set
   * at most once, under the lock on this, and is never cleared afterwards.
   */
  public volatile BillingDao registerResponseDao;

  /**
   * Holds the DailySummaryDaoImpl that getForgotPasswordDao returns; written once under the lock
   * and read without it on later calls.
   */
  public volatile DailySummaryDao forgotPasswordDao;

  /**
   * Holds the DeviceModelCapabilityDaoImpl that getDeviceListDao returns. It is null until the
   * first call creates it.
   */
  public volatile DeviceModelCapabilityDao deviceDataDao;

  /**
   * Holds the BootStrapUrlDaoImpl that getBootStrapUrlDao returns; the same instance is handed to
   * every caller for the life of this database object.
   */
  public volatile ReservedDao bootStrapUrlDao;

  /**
   * Holds the DndSessionDaoImpl that getUserPreferenceDao returns; it is distinct from
   * deviceSettingsDao2, which getDeviceSettingsDao fills.
   */
  public volatile SpareDao deviceSettingsDao;

  /**
   * Holds the EventDao that getStatusDao returns, created lazily under the lock on this.
   */
  public volatile DndSessionQueryDao statusResponseDao;

  /**
   * Holds the ImageTrackerDaoImpl that getContactDetailsDao returns, created on the first call.
   */
  public volatile ImageTrackerDao contactDetailsDao;

  /**
   * Holds the MediaDetailDaoImpl that getTempTokenDao returns, created on the first call.
   */
  public volatile MediaDetailDao tempTokenDao;

  /**
   * Holds the ReminderDaoImpl that getDeviceSettingsDao returns; kept separate from
   * deviceSettingsDao, so the two getters never share an object.
   */
  public volatile ReminderDao deviceSettingsDao2;

  /**
   * Holds the ZoneDaoImpl that getAccountSettingsDao returns, created on the first call.
   */
  public volatile PlaceholderDao accountSettingsDao;

  /**
   * Holds the SubscriptionPlanDao that getTrustedDevicesDao returns, created on the first call.
   */
  public volatile ZoneDao eventsDao;

  /**
   * Holds the UserPlanDaoImpl that getBabyProfileDao returns, created on the first call.
   */
  public volatile UserPlanDao trustedDevicesDao;

  /**
   * Holds the ProfileRegistrationDao_Impl that getDndSessionDao returns, created on the first
   * call.
   */
  public volatile PlanStateDao imageTrackerDao;

  /**
   * Room calls this once while the database object is built. It returns a helper that has not
   * opened the file yet; the callback built here runs on the first real open.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings passed to RoomOpenHelper after the
    // delegate are the identity hash and a legacy hash. On open, Room compares them with the hash
    // stored in room_master_table and refuses to open a file whose hash matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // RoomOpenHelper calls this for a brand-new file, before onCreate. It also calls it after
      // dropAllTables when Room falls back to recreating the schema instead of migrating.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so editing a column list
        // here reaches only fresh installs; an existing file needs a migration and a matching
        // validateMigration entry. UserSessionInfo is keyed by sid, which is INTEGER NOT NULL with
        // no AUTOINCREMENT, so the caller must supply sid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSessionInfo` (`sid` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `uniqueRegistrationId` TEXT, `id` TEXT, `userId` TEXT, `authToken` TEXT, `refreshToken` TEXT, `authTokenExpiresAt` TEXT, `refreshTokenExpiresAt` TEXT, `lastLoggedinIP` TEXT, `lastLoggedinDate` TEXT, `userAgent` TEXT, `applicationId` TEXT, `clientId` TEXT, `scopes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `appName` TEXT, `deviceCode` TEXT, `softwareVersion` TEXT, `notificationType` TEXT, `registrationId` TEXT, `snsEndpoint` TEXT, `certType` INTEGER, `appUniqueId` TEXT, `baiduUserId` TEXT, `baiduChannelId` TEXT, `notificationEnabled` INTEGER, PRIMARY KEY(`sid`))");
        // status is INTEGER PRIMARY KEY AUTOINCREMENT, which makes it the rowid alias. Inserting
        // null gives the next id, and ids are never reused: if the highest ever assigned was 3,
        // the next null insert gets 4 even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegisterResponse` (`status` INTEGER PRIMARY KEY AUTOINCREMENT, `message` TEXT, `mUniRegId` TEXT, `uniqueRegistrationId` TEXT)");
        // Same key scheme as RegisterResponse: status is a nullable autoincrement rowid alias, so
        // a null status on insert becomes a fresh number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ForgotPasswordResponse` (`status` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `message` TEXT)");
        // DeviceData is keyed by registrationId (TEXT NOT NULL). The numeric id is NOT NULL but
        // not a key, so two rows may carry the same id. Columns marked NOT NULL, such as timeZone
        // REAL or the usage counters, reject a missing value at insert time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceData` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `babyProfileId` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, `measurementUnit` TEXT, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `mUserPlanId` TEXT, `mRenewDate` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT, PRIMARY KEY(`registrationId`))");
        // BootStrapURLResponse is keyed by the text mID, one row per mID value; every other column
        // is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BootStrapURLResponse` (`mID` TEXT NOT NULL, `mCreatedAt` TEXT, `mUpdateAt` TEXT, `mCreatedBy` TEXT, `mUpdatedBy` TEXT, `mName` TEXT, `mEmail` TEXT, `mDiscriminator` TEXT, `mIdentityURL` TEXT, `mBootStrapURL` TEXT, `mApiURL` TEXT, `mCSURL` TEXT, `mStunURL` TEXT, `mMqttURL` TEXT, `mWowzaURL` TEXT, `mUploadURL` TEXT, `mNtpURL` TEXT, `mPingURL` TEXT, `mTalkBackURL` TEXT, `mOtaURL` TEXT, PRIMARY KEY(`mID`))");
        // mStatus is a nullable autoincrement rowid alias, as in the other status-keyed tables;
        // the four flag columns are nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreferenceResponse` (`mStatus` INTEGER PRIMARY KEY AUTOINCREMENT, `isOtaEnabled` INTEGER, `isPrimaryNumberVerified` INTEGER, `isSecondaryNumberVerified` INTEGER, `isEmailVerified` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatusResponse` (`mStatus` INTEGER PRIMARY KEY AUTOINCREMENT, `mData` TEXT)");
        // Unlike the status-keyed tables, the autoincrement key mID is declared NOT NULL.
        // validateMigration expects exactly that, so the two declarations must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactDetailsResponse` (`mID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_mContactValue` TEXT, `number_isVerified` INTEGER, `email_mContactValue` TEXT, `email_isVerified` INTEGER, `sec_number_mContactValue` TEXT, `sec_number_isVerified` INTEGER)");
        // id is NOT NULL AUTOINCREMENT, so each stored token row gets a new, never-reused id
        // unless the caller sets one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempToken` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tempAuthToken` TEXT)");
        // The composite key (macAddress, settingName) allows one row per setting name per device:
        // the same macAddress with two setting names gives two rows, while a repeated pair
        // collides with the stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSettings` (`macAddress` TEXT NOT NULL, `settingName` TEXT NOT NULL, `settingValue` TEXT, PRIMARY KEY(`macAddress`, `settingName`))");
        // Same shape as ContactDetailsResponse but with secondarynumber_ column prefixes; the
        // column names must match the strings in validateMigration exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountSettingsResponse` (`mID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_mContactValue` TEXT, `number_isVerified` INTEGER, `secondarynumber_mContactValue` TEXT, `secondarynumber_isVerified` INTEGER, `email_mContactValue` TEXT, `email_isVerified` INTEGER)");
        // Events uses a caller-supplied INTEGER id as key (no AUTOINCREMENT). alertType,
        // storageMode, isDefaultSnap and mEpochValue are NOT NULL, so a row without them is
        // rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`id` INTEGER NOT NULL, `alertType` INTEGER NOT NULL, `eventValue` TEXT, `alertMessage` TEXT, `eventTime` TEXT, `deviceRegistrationID` TEXT, `storageMode` INTEGER NOT NULL, `eventDataList` TEXT, `isDefaultSnap` INTEGER NOT NULL, `mEpochValue` INTEGER NOT NULL, `deviceID` INTEGER, `deviceName` TEXT, `deviceRegID` TEXT, PRIMARY KEY(`id`))");
        // Keyed by trustedDeviceId text; updatedAt and isMobile are NOT NULL, so inserts must
        // supply both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrustedDevicesInfo` (`trustedDeviceId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deviceName` TEXT, `updatedDate` TEXT, `isMobile` INTEGER NOT NULL, `mSnsEndPoint` TEXT, `mLocation` TEXT, `appName` TEXT, PRIMARY KEY(`trustedDeviceId`))");
        // The only table whose name is lower case with underscores; every list in this class
        // spells it image_tracker_table exactly as here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_tracker_table` (`image_id` TEXT NOT NULL, `tracker_type` TEXT, `image_epoch_id` TEXT, `profile_id` TEXT, `image_updated_at` TEXT, `file_link` TEXT, `thumbnail_link` TEXT, `link_updated_at` TEXT, `description` TEXT, PRIMARY KEY(`image_id`))");
        // BabyProfile is keyed by mBabyProfileId; isBabyProfile is stored as TEXT, not INTEGER,
        // and validateMigration expects TEXT too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BabyProfile` (`mBabyProfileId` TEXT NOT NULL, `mUserId` TEXT, `mName` TEXT, `mDateOfBirth` TEXT, `mGender` TEXT, `mPicturePath` TEXT, `mUpdatedAt` TEXT, `mCountryCode` TEXT, `mType` TEXT, `mCountry` TEXT, `isBabyProfile` TEXT, PRIMARY KEY(`mBabyProfileId`))");
        // DndSessionInfo is keyed by id, not by sessionId, which is nullable; createdAt and
        // updatedAt are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DndSessionInfo` (`sessionId` TEXT, `id` TEXT NOT NULL, `type` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `ttl` INTEGER, `isEnabled` INTEGER, `schedule` TEXT, `timeZone` TEXT, `duration` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by the text id; every other column, including profile_settings, is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileRegistrationResponse` (`name` TEXT, `height` TEXT, `gender` TEXT, `relation` TEXT, `id` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `dob` TEXT, `blood_group` TEXT, `user_id` TEXT, `profile_user_id` TEXT, `picture_path` TEXT, `type` TEXT, `profile_settings` TEXT, PRIMARY KEY(`id`))");
        // The composite key (registrationId, mediaName) keeps one media row per name per device.
        // firmwareVersion is outside the key, so a second firmware version for the same pair
        // collides with the stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaDetail` (`registrationId` TEXT NOT NULL, `firmwareVersion` TEXT, `mediaName` TEXT NOT NULL, `mediaFile` TEXT, `mediaType` TEXT, PRIMARY KEY(`registrationId`, `mediaName`))");
        // The composite key (deviceRegID, date) holds at most one summary per device per date
        // string. Because date is TEXT, two spellings of the same day count as different keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailySummaryDetail` (`deviceRegID` TEXT NOT NULL, `date` TEXT NOT NULL, `snapShotPath` TEXT, `summaryVideoUrlPath` TEXT, `tempMin` REAL NOT NULL, `tempMax` REAL NOT NULL, `totalMotionEvent` INTEGER NOT NULL, `totalSoundEvent` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, PRIMARY KEY(`deviceRegID`, `date`))");
        // Keyed by the text id; plan_id is a separate nullable column. price_cents, the feature
        // flags and the counts are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionPlanInfo` (`id` TEXT NOT NULL, `plan_id` TEXT, `price_cents` INTEGER NOT NULL, `currency_unit` TEXT, `renewal_period_month` INTEGER NOT NULL, `plan_type` TEXT, `plan_label` TEXT, `inclusive` INTEGER NOT NULL, `plan_entitlements` TEXT, `plan_parameters` TEXT, `max_devices` INTEGER NOT NULL, `cloud_storage` INTEGER NOT NULL, `video_analytics` INTEGER NOT NULL, `smart_zone` INTEGER NOT NULL, `storage_snap` INTEGER NOT NULL, `storage_clip` INTEGER NOT NULL, `legacy_plan_name` TEXT, `support_dnd` INTEGER NOT NULL, `streaming` INTEGER NOT NULL, `motion_detection` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Features is keyed by the feature text; consent is a nullable INTEGER, while both
        // timestamps are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Features` (`feature` TEXT NOT NULL, `consent` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`feature`))");
        // id is the autoincrement key. subscription_uuid is NOT NULL but has no unique constraint
        // or index, so the schema does not stop two rows from carrying the same value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPlanInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expires_at` TEXT, `state` TEXT, `subscription_source` TEXT, `subscription_uuid` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `plan_id` TEXT, `label` TEXT, `renewal_period_month` INTEGER NOT NULL)");
        // Rows get a NOT NULL autoincrement id; all connection fields, including caCrt, clientP12
        // and password, are stored as plain nullable TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MqttSetupDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscribeTopics` TEXT, `mqttServerUri` TEXT, `caCrt` TEXT, `clientP12` TEXT, `password` TEXT, `publishTopics` TEXT)");
        // EvriVo is keyed by mZoneId; mType and mStatus are NOT NULL, while the four geometry
        // columns xcord, ycord, width and height may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EvriVo` (`mZoneId` TEXT NOT NULL, `mUserId` TEXT, `mRegistrationId` TEXT, `mName` TEXT, `mType` INTEGER NOT NULL, `mStatus` INTEGER NOT NULL, `mNotificationChannel` TEXT, `mDetectors` TEXT, `mPlan` TEXT, `mResolution` TEXT, `xcord` INTEGER, `ycord` INTEGER, `width` INTEGER, `height` INTEGER, PRIMARY KEY(`mZoneId`))");
        // Keyed by mRegistrationId, so there is one capability row per registration id; the
        // boolean-like capability columns are nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceModelCapability` (`mRegistrationId` TEXT NOT NULL, `tenantId` TEXT, `id` TEXT, `modelNo` TEXT, `name` TEXT, `description` TEXT, `deletedAt` TEXT, `udidScheme` TEXT, `mqttTopicKey` TEXT, `oldId` TEXT, `category` TEXT, `faceDetection` INTEGER, `faceRecognition` INTEGER, `motionDetection` INTEGER, `personDetection` INTEGER, `clipExtension` TEXT, `evriVoSupported` INTEGER, `motionDetectionEnter` INTEGER, `motionDetectionExit` INTEGER, `deviceTypeId` TEXT, `planId` TEXT, PRIMARY KEY(`mRegistrationId`))");
        // Keyed by registration_id, and all three columns are NOT NULL, so a subscription row
        // needs a device name and a plan id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSubscriptions` (`device_name` TEXT NOT NULL, `registration_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, PRIMARY KEY(`registration_id`))");
        // rId is the autoincrement key, while id is a plain NOT NULL integer outside the key. The
        // restricted time window, hoursDiff and tillDate are also NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MedicationRemainderData` (`id` INTEGER NOT NULL, `rId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remindMe` TEXT, `repeatStatus` TEXT, `date` TEXT, `time` TEXT, `otherRemainder` TEXT, `tag` TEXT, `profileId` TEXT, `reminderState` INTEGER, `restrictedStartTime` TEXT NOT NULL, `restrictedEndTime` TEXT NOT NULL, `hoursDiff` INTEGER NOT NULL, `tillDate` TEXT NOT NULL)");
        // Each reading gets an autoincrement id; temperature is NOT NULL REAL and updateTime is
        // NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThermometerUnassignedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temperature` REAL NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Room's own bookkeeping table. It is not part of the 28-table lists, so it is never
        // dropped, cleared or validated by this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps a single row holding the identity hash. The value
        // must equal the first hash passed to RoomOpenHelper, or the next open of this file
        // reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"737fe6de087fac75e7f413c4bc6fc996\")");
      }

      // Runs only when Room chooses destructive recreation. It is followed by createAllTables,
      // which rebuilds every table and rewrites the room_master_table row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS does nothing for a table that is absent, so a file that never had
        // some of these tables still drops cleanly; all data in the 28 tables is lost.
        _db.execSQL("DROP TABLE IF EXISTS `UserSessionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `RegisterResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ForgotPasswordResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceData`");
        _db.execSQL("DROP TABLE IF EXISTS `BootStrapURLResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPreferenceResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `StatusResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactDetailsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `TempToken`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountSettingsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `Events`");
        _db.execSQL("DROP TABLE IF EXISTS `TrustedDevicesInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `image_tracker_table`");
        _db.execSQL("DROP TABLE IF EXISTS `BabyProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `DndSessionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileRegistrationResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `MediaDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `DailySummaryDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `SubscriptionPlanInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Features`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPlanInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `MqttSetupDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `EvriVo`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceModelCapability`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceSubscriptions`");
        _db.execSQL("DROP TABLE IF EXISTS `MedicationRemainderData`");
        _db.execSQL("DROP TABLE IF EXISTS `ThermometerUnassignedData`");
      }

      // Called once after createAllTables on a new file. It lets each registered callback seed or
      // adjust the fresh schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callback was added to the builder, so the loop is skipped;
        // callbacks run in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after creation or migration have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database for the base class's later queries and transactions; it must be
        // set before anything uses the base class's database reference.
        mDatabase = _db;
        // Prepares change tracking on this connection before user callbacks run, so writes made in
        // those callbacks can be seen by observers of the listed tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations have run on an existing file. It reads each table's live layout
      // and compares it with the layout createAllTables would produce. The first table that
      // differs throws, so tables after it are not checked.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives name, type, NOT NULL and primary-key position. ("sid",
        // "INTEGER", true, 1) means a NOT NULL integer that is the first key column; position 0
        // means the column is not part of the key. The map capacity argument only sizes the map.
        final HashMap<String, TableInfo.Column> _columnsUserSessionInfo = new HashMap<String, TableInfo.Column>(29);
        _columnsUserSessionInfo.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1));
        _columnsUserSessionInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserSessionInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserSessionInfo.put("uniqueRegistrationId", new TableInfo.Column("uniqueRegistrationId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsUserSessionInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0));
        _columnsUserSessionInfo.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0));
        _columnsUserSessionInfo.put("authTokenExpiresAt", new TableInfo.Column("authTokenExpiresAt", "TEXT", false, 0));
        _columnsUserSessionInfo.put("refreshTokenExpiresAt", new TableInfo.Column("refreshTokenExpiresAt", "TEXT", false, 0));
        _columnsUserSessionInfo.put("lastLoggedinIP", new TableInfo.Column("lastLoggedinIP", "TEXT", false, 0));
        _columnsUserSessionInfo.put("lastLoggedinDate", new TableInfo.Column("lastLoggedinDate", "TEXT", false, 0));
        _columnsUserSessionInfo.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0));
        _columnsUserSessionInfo.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("scopes", new TableInfo.Column("scopes", "TEXT", false, 0));
        _columnsUserSessionInfo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsUserSessionInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsUserSessionInfo.put("appName", new TableInfo.Column("appName", "TEXT", false, 0));
        _columnsUserSessionInfo.put("deviceCode", new TableInfo.Column("deviceCode", "TEXT", false, 0));
        _columnsUserSessionInfo.put("softwareVersion", new TableInfo.Column("softwareVersion", "TEXT", false, 0));
        _columnsUserSessionInfo.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0));
        _columnsUserSessionInfo.put("registrationId", new TableInfo.Column("registrationId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("snsEndpoint", new TableInfo.Column("snsEndpoint", "TEXT", false, 0));
        _columnsUserSessionInfo.put("certType", new TableInfo.Column("certType", "INTEGER", false, 0));
        _columnsUserSessionInfo.put("appUniqueId", new TableInfo.Column("appUniqueId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("baiduUserId", new TableInfo.Column("baiduUserId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("baiduChannelId", new TableInfo.Column("baiduChannelId", "TEXT", false, 0));
        _columnsUserSessionInfo.put("notificationEnabled", new TableInfo.Column("notificationEnabled", "INTEGER", false, 0));
        // Empty foreign-key and index sets declare that the live table must have none. A migration
        // that adds an index or foreign key to UserSessionInfo would fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSessionInfo = new HashSet<TableInfo.Index>(0);
        // The expected layout built from the map above; it is compared against what TableInfo.read
        // finds in the file.
        final TableInfo _infoUserSessionInfo = new TableInfo("UserSessionInfo", _columnsUserSessionInfo, _foreignKeysUserSessionInfo, _indicesUserSessionInfo);
        final TableInfo _existingUserSessionInfo = TableInfo.read(_db, "UserSessionInfo");
        // TableInfo equality compares table name, column names, types, nullability, key positions,
        // foreign keys and indices. A column migrated as nullable where the map says NOT NULL is
        // enough to fail.
        if (! _infoUserSessionInfo.equals(_existingUserSessionInfo)) {
          // The message prints both layouts, so the exact differing column shows in the crash log.
          // Throwing here aborts the open instead of leaving queries to run against a table that
          // does not match.
          throw new IllegalStateException("Migration didn't properly handle UserSessionInfo(com.jalbebex.sdk.model.vo.response.account.UserSessionInfo).\n"
                  + " Expected:\n" + _infoUserSessionInfo + "\n"
                  + " Found:\n" + _existingUserSessionInfo);
        }
        // status is expected nullable (false) but as key position 1, matching the autoincrement
        // column declared without NOT NULL. Adding NOT NULL in a migration would make the live
        // column read as NOT NULL and fail the check.
        final HashMap<String, TableInfo.Column> _columnsRegisterResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsRegisterResponse.put("status", new TableInfo.Column("status", "INTEGER", false, 1));
        _columnsRegisterResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsRegisterResponse.put("mUniRegId", new TableInfo.Column("mUniRegId", "TEXT", false, 0));
        _columnsRegisterResponse.put("uniqueRegistrationId", new TableInfo.Column("uniqueRegistrationId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegisterResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegisterResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegisterResponse = new TableInfo("RegisterResponse", _columnsRegisterResponse, _foreignKeysRegisterResponse, _indicesRegisterResponse);
        final TableInfo _existingRegisterResponse = TableInfo.read(_db, "RegisterResponse");
        if (! _infoRegisterResponse.equals(_existingRegisterResponse)) {
          throw new IllegalStateException("Migration didn't properly handle RegisterResponse(com.jalbebex.sdk.model.vo.response.account.RegisterResponse).\n"
                  + " Expected:\n" + _infoRegisterResponse + "\n"
                  + " Found:\n" + _existingRegisterResponse);
        }
        // Same nullable-key rule as RegisterResponse: status has position 1 with notNull false,
        // and data and message are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsForgotPasswordResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsForgotPasswordResponse.put("status", new TableInfo.Column("status", "INTEGER", false, 1));
        _columnsForgotPasswordResponse.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        _columnsForgotPasswordResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForgotPasswordResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForgotPasswordResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForgotPasswordResponse = new TableInfo("ForgotPasswordResponse", _columnsForgotPasswordResponse, _foreignKeysForgotPasswordResponse, _indicesForgotPasswordResponse);
        final TableInfo _existingForgotPasswordResponse = TableInfo.read(_db, "ForgotPasswordResponse");
        if (! _infoForgotPasswordResponse.equals(_existingForgotPasswordResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ForgotPasswordResponse(com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse).\n"
                  + " Expected:\n" + _infoForgotPasswordResponse + "\n"
                  + " Found:\n" + _existingForgotPasswordResponse);
        }
        // DeviceData's map must hold every column of the CREATE statement with the same flags. For
        // example registrationId is ("TEXT", true, 1) as the key, while id is ("INTEGER", true,
        // 0): required but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDeviceData = new HashMap<String, TableInfo.Column>(103);
        _columnsDeviceData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeviceData.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDeviceData.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0));
        _columnsDeviceData.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0));
        _columnsDeviceData.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsDeviceData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsDeviceData.put("registrationId", new TableInfo.Column("registrationId", "TEXT", true, 1));
        _columnsDeviceData.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsDeviceData.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsDeviceData.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0));
        _columnsDeviceData.put("planId", new TableInfo.Column("planId", "TEXT", false, 0));
        _columnsDeviceData.put("deviceEnforcements", new TableInfo.Column("deviceEnforcements", "TEXT", false, 0));
        _columnsDeviceData.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0));
        // timeZone is the one REAL column here and is NOT NULL; a migration that stores it as TEXT
        // or INTEGER would fail the comparison.
        _columnsDeviceData.put("timeZone", new TableInfo.Column("timeZone", "REAL", true, 0));
        _columnsDeviceData.put("snapsUrl", new TableInfo.Column("snapsUrl", "TEXT", false, 0));
        _columnsDeviceData.put("snapsModifiedAt", new TableInfo.Column("snapsModifiedAt", "TEXT", false, 0));
        _columnsDeviceData.put("deviceModelId", new TableInfo.Column("deviceModelId", "INTEGER", true, 0));
        _columnsDeviceData.put("mode", new TableInfo.Column("mode", "TEXT", false, 0));
        _columnsDeviceData.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0));
        _columnsDeviceData.put("firmwareTime", new TableInfo.Column("firmwareTime", "TEXT", false, 0));
        _columnsDeviceData.put("planChangedAt", new TableInfo.Column("planChangedAt", "TEXT", false, 0));
        _columnsDeviceData.put("lastAccessedDate", new TableInfo.Column("lastAccessedDate", "TEXT", false, 0));
        _columnsDeviceData.put("deactivate", new TableInfo.Column("deactivate", "INTEGER", true, 0));
        _columnsDeviceData.put("targetDeactivateDate", new TableInfo.Column("targetDeactivateDate", "TEXT", false, 0));
        _columnsDeviceData.put("upnpUsage", new TableInfo.Column("upnpUsage", "INTEGER", true, 0));
        _columnsDeviceData.put("stunUsage", new TableInfo.Column("stunUsage", "INTEGER", true, 0));
        _columnsDeviceData.put("relayUsage", new TableInfo.Column("relayUsage", "INTEGER", true, 0));
        _columnsDeviceData.put("upnpCount", new TableInfo.Column("upnpCount", "INTEGER", true, 0));
        _columnsDeviceData.put("stunCount", new TableInfo.Column("stunCount", "INTEGER", true, 0));
        _columnsDeviceData.put("relayCount", new TableInfo.Column("relayCount", "INTEGER", true, 0));
        _columnsDeviceData.put("firmwareStatus", new TableInfo.Column("firmwareStatus", "INTEGER", true, 0));
        _columnsDeviceData.put("highRelayUsage", new TableInfo.Column("highRelayUsage", "INTEGER", true, 0));
        _columnsDeviceData.put("relayUsageResetDate", new TableInfo.Column("relayUsageResetDate", "TEXT", false, 0));
        _columnsDeviceData.put("latestRelayUsage", new TableInfo.Column("latestRelayUsage", "INTEGER", true, 0));
        _columnsDeviceData.put("hostSsid", new TableInfo.Column("hostSsid", "TEXT", false, 0));
        _columnsDeviceData.put("hostRouter", new TableInfo.Column("hostRouter", "TEXT", false, 0));
        _columnsDeviceData.put("mqttTopicCode", new TableInfo.Column("mqttTopicCode", "TEXT", false, 0));
        _columnsDeviceData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsDeviceData.put("freeTrialQuota", new TableInfo.Column("freeTrialQuota", "INTEGER", true, 0));
        _columnsDeviceData.put("freeTrialDaysLeft", new TableInfo.Column("freeTrialDaysLeft", "INTEGER", true, 0));
        _columnsDeviceData.put("registrationAt", new TableInfo.Column("registrationAt", "TEXT", false, 0));
        _columnsDeviceData.put("deviceStatus", new TableInfo.Column("deviceStatus", "TEXT", false, 0));
        _columnsDeviceData.put("imsiCode", new TableInfo.Column("imsiCode", "TEXT", false, 0));
        _columnsDeviceData.put("dataConsumption", new TableInfo.Column("dataConsumption", "TEXT", false, 0));
        _columnsDeviceData.put("resetDate", new TableInfo.Column("resetDate", "TEXT", false, 0));
        _columnsDeviceData.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0));
        _columnsDeviceData.put("publishTopic", new TableInfo.Column("publishTopic", "TEXT", false, 0));
        _columnsDeviceData.put("subscribeTopic", new TableInfo.Column("subscribeTopic", "TEXT", false, 0));
        _columnsDeviceData.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0));
        _columnsDeviceData.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsDeviceData.put("parentRegID", new TableInfo.Column("parentRegID", "TEXT", false, 0));
        _columnsDeviceData.put("privacyModeEnabled", new TableInfo.Column("privacyModeEnabled", "TEXT", false, 0));
        _columnsDeviceData.put("ms", new TableInfo.Column("ms", "TEXT", false, 0));
        _columnsDeviceData.put("ls", new TableInfo.Column("ls", "TEXT", false, 0));
        _columnsDeviceData.put("mvr", new TableInfo.Column("mvr", "TEXT", false, 0));
        _columnsDeviceData.put("lt", new TableInfo.Column("lt", "TEXT", false, 0));
        _columnsDeviceData.put("hs", new TableInfo.Column("hs", "TEXT", false, 0));
        _columnsDeviceData.put("ht", new TableInfo.Column("ht", "TEXT", false, 0));
        _columnsDeviceData.put("cs", new TableInfo.Column("cs", "TEXT", false, 0));
        _columnsDeviceData.put("userSettingsChoice", new TableInfo.Column("userSettingsChoice", "TEXT", false, 0));
        _columnsDeviceData.put("streammode", new TableInfo.Column("streammode", "TEXT", false, 0));
        _columnsDeviceData.put("me", new TableInfo.Column("me", "TEXT", false, 0));
        _columnsDeviceData.put("deviceAuthToken", new TableInfo.Column("deviceAuthToken", "TEXT", false, 0));
        _columnsDeviceData.put("storageMode", new TableInfo.Column("storageMode", "TEXT", false, 0));
        _columnsDeviceData.put("p2pProtocol", new TableInfo.Column("p2pProtocol", "TEXT", false, 0));
        _columnsDeviceData.put("vs", new TableInfo.Column("vs", "TEXT", false, 0));
        _columnsDeviceData.put("vt", new TableInfo.Column("vt", "TEXT", false, 0));
        _columnsDeviceData.put("ts", new TableInfo.Column("ts", "TEXT", false, 0));
        _columnsDeviceData.put("babyProfileId", new TableInfo.Column("babyProfileId", "TEXT", false, 0));
        _columnsDeviceData.put("discoverableName", new TableInfo.Column("discoverableName", "TEXT", false, 0));
        _columnsDeviceData.put("deviceAddedDate", new TableInfo.Column("deviceAddedDate", "TEXT", false, 0));
        _columnsDeviceData.put("measurementUnit", new TableInfo.Column("measurementUnit", "TEXT", false, 0));
        _columnsDeviceData.put("localIp", new TableInfo.Column("localIp", "TEXT", false, 0));
        _columnsDeviceData.put("localPort1", new TableInfo.Column("localPort1", "TEXT", false, 0));
        _columnsDeviceData.put("localPort2", new TableInfo.Column("localPort2", "TEXT", false, 0));
        _columnsDeviceData.put("localPort3", new TableInfo.Column("localPort3", "TEXT", false, 0));
        _columnsDeviceData.put("localPort4", new TableInfo.Column("localPort4", "TEXT", false, 0));
        _columnsDeviceData.put("remoteIp", new TableInfo.Column("remoteIp", "TEXT", false, 0));
        _columnsDeviceData.put("remotePort1", new TableInfo.Column("remotePort1", "TEXT", false, 0));
        _columnsDeviceData.put("remotePort2", new TableInfo.Column("remotePort2", "TEXT", false, 0));
        _columnsDeviceData.put("remotePort3", new TableInfo.Column("remotePort3", "TEXT", false, 0));
        _columnsDeviceData.put("remotePort4", new TableInfo.Column("remotePort4", "TEXT", false, 0));
        _columnsDeviceData.put("tStatus", new TableInfo.Column("tStatus", "TEXT", false, 0));
        // tId is a nullable INTEGER, unlike id, so its notNull flag is false; swapping the two
        // flags would break validation of existing files.
        _columnsDeviceData.put("tId", new TableInfo.Column("tId", "INTEGER", false, 0));
        _columnsDeviceData.put("tPlanId", new TableInfo.Column("tPlanId", "TEXT", false, 0));
        _columnsDeviceData.put("trialPeriodDays", new TableInfo.Column("trialPeriodDays", "TEXT", false, 0));
        _columnsDeviceData.put("tCreated", new TableInfo.Column("tCreated", "TEXT", false, 0));
        _columnsDeviceData.put("tUpdatedAt", new TableInfo.Column("tUpdatedAt", "TEXT", false, 0));
        _columnsDeviceData.put("mUserPlanId", new TableInfo.Column("mUserPlanId", "TEXT", false, 0));
        _columnsDeviceData.put("mRenewDate", new TableInfo.Column("mRenewDate", "TEXT", false, 0));
        _columnsDeviceData.put("dId", new TableInfo.Column("dId", "TEXT", false, 0));
        _columnsDeviceData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0));
        _columnsDeviceData.put("currentFirmwareVersionId", new TableInfo.Column("currentFirmwareVersionId", "TEXT", false, 0));
        _columnsDeviceData.put("otaPlanId", new TableInfo.Column("otaPlanId", "TEXT", false, 0));
        _columnsDeviceData.put("scheduledAt", new TableInfo.Column("scheduledAt", "TEXT", false, 0));
        _columnsDeviceData.put("pId", new TableInfo.Column("pId", "TEXT", false, 0));
        _columnsDeviceData.put("p2pKey", new TableInfo.Column("p2pKey", "TEXT", false, 0));
        _columnsDeviceData.put("p2pId", new TableInfo.Column("p2pId", "TEXT", false, 0));
        _columnsDeviceData.put("pCreatedAt", new TableInfo.Column("pCreatedAt", "INTEGER", false, 0));
        _columnsDeviceData.put("pUpdatedAt", new TableInfo.Column("pUpdatedAt", "INTEGER", false, 0));
        _columnsDeviceData.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", false, 0));
        _columnsDeviceData.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsDeviceData.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceData = new HashSet<TableInfo.Index>(0);
        // Expected DeviceData layout, with no foreign keys or indices; it is compared with the
        // live table just below.
        final TableInfo _infoDeviceData = new TableInfo("DeviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
        final TableInfo _existingDeviceData = TableInfo.read(_db, "DeviceData");
        if (! _infoDeviceData.equals(_existingDeviceData)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceData(com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData).\n"
                  + " Expected:\n" + _infoDeviceData + "\n"
                  + " Found:\n" + _existingDeviceData);
        }
        // mID is ("TEXT", true, 1): a required key column. The other nineteen columns are nullable
        // TEXT, so only mID constrains inserts.
        final HashMap<String, TableInfo.Column> _columnsBootStrapURLResponse = new HashMap<String, TableInfo.Column>(20);
        _columnsBootStrapURLResponse.put("mID", new TableInfo.Column("mID", "TEXT", true, 1));
        _columnsBootStrapURLResponse.put("mCreatedAt", new TableInfo.Column("mCreatedAt", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mUpdateAt", new TableInfo.Column("mUpdateAt", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mCreatedBy", new TableInfo.Column("mCreatedBy", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mUpdatedBy", new TableInfo.Column("mUpdatedBy", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mName", new TableInfo.Column("mName", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mEmail", new TableInfo.Column("mEmail", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mDiscriminator", new TableInfo.Column("mDiscriminator", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mIdentityURL", new TableInfo.Column("mIdentityURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mBootStrapURL", new TableInfo.Column("mBootStrapURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mApiURL", new TableInfo.Column("mApiURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mCSURL", new TableInfo.Column("mCSURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mStunURL", new TableInfo.Column("mStunURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mMqttURL", new TableInfo.Column("mMqttURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mWowzaURL", new TableInfo.Column("mWowzaURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mUploadURL", new TableInfo.Column("mUploadURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mNtpURL", new TableInfo.Column("mNtpURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mPingURL", new TableInfo.Column("mPingURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mTalkBackURL", new TableInfo.Column("mTalkBackURL", "TEXT", false, 0));
        _columnsBootStrapURLResponse.put("mOtaURL", new TableInfo.Column("mOtaURL", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBootStrapURLResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBootStrapURLResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBootStrapURLResponse = new TableInfo("BootStrapURLResponse", _columnsBootStrapURLResponse, _foreignKeysBootStrapURLResponse, _indicesBootStrapURLResponse);
        final TableInfo _existingBootStrapURLResponse = TableInfo.read(_db, "BootStrapURLResponse");
        if (! _infoBootStrapURLResponse.equals(_existingBootStrapURLResponse)) {
          throw new IllegalStateException("Migration didn't properly handle BootStrapURLResponse(com.jalbebex.sdk.model.vo.response.BootStrapURLResponse).\n"
                  + " Expected:\n" + _infoBootStrapURLResponse + "\n"
                  + " Found:\n" + _existingBootStrapURLResponse);
        }
        // mStatus is again a nullable key at position 1; the four verification flags are nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserPreferenceResponse = new HashMap<String, TableInfo.Column>(5);
        _columnsUserPreferenceResponse.put("mStatus", new TableInfo.Column("mStatus", "INTEGER", false, 1));
        _columnsUserPreferenceResponse.put("isOtaEnabled", new TableInfo.Column("isOtaEnabled", "INTEGER", false, 0));
        _columnsUserPreferenceResponse.put("isPrimaryNumberVerified", new TableInfo.Column("isPrimaryNumberVerified", "INTEGER", false, 0));
        _columnsUserPreferenceResponse.put("isSecondaryNumberVerified", new TableInfo.Column("isSecondaryNumberVerified", "INTEGER", false, 0));
        _columnsUserPreferenceResponse.put("isEmailVerified", new TableInfo.Column("isEmailVerified", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreferenceResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPreferenceResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPreferenceResponse = new TableInfo("UserPreferenceResponse", _columnsUserPreferenceResponse, _foreignKeysUserPreferenceResponse, _indicesUserPreferenceResponse);
        final TableInfo _existingUserPreferenceResponse = TableInfo.read(_db, "UserPreferenceResponse");
        if (! _infoUserPreferenceResponse.equals(_existingUserPreferenceResponse)) {
          throw new IllegalStateException("Migration didn't properly handle UserPreferenceResponse(com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse).\n"
                  + " Expected:\n" + _infoUserPreferenceResponse + "\n"
                  + " Found:\n" + _existingUserPreferenceResponse);
        }
        // Two columns only: the nullable autoincrement key mStatus and the mData text.
        final HashMap<String, TableInfo.Column> _columnsStatusResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsStatusResponse.put("mStatus", new TableInfo.Column("mStatus", "INTEGER", false, 1));
        _columnsStatusResponse.put("mData", new TableInfo.Column("mData", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatusResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatusResponse = new TableInfo("StatusResponse", _columnsStatusResponse, _foreignKeysStatusResponse, _indicesStatusResponse);
        final TableInfo _existingStatusResponse = TableInfo.read(_db, "StatusResponse");
        if (! _infoStatusResponse.equals(_existingStatusResponse)) {
          throw new IllegalStateException("Migration didn't properly handle StatusResponse(com.jalbebex.sdk.model.vo.response.StatusResponse).\n"
                  + " Expected:\n" + _infoStatusResponse + "\n"
                  + " Found:\n" + _existingStatusResponse);
        }
        // mID is ("INTEGER", true, 1) because the CREATE statement declares it NOT NULL. This is
        // the difference from the status-keyed tables, whose key is expected nullable.
        final HashMap<String, TableInfo.Column> _columnsContactDetailsResponse = new HashMap<String, TableInfo.Column>(7);
        _columnsContactDetailsResponse.put("mID", new TableInfo.Column("mID", "INTEGER", true, 1));
        _columnsContactDetailsResponse.put("number_mContactValue", new TableInfo.Column("number_mContactValue", "TEXT", false, 0));
        _columnsContactDetailsResponse.put("number_isVerified", new TableInfo.Column("number_isVerified", "INTEGER", false, 0));
        _columnsContactDetailsResponse.put("email_mContactValue", new TableInfo.Column("email_mContactValue", "TEXT", false, 0));
        _columnsContactDetailsResponse.put("email_isVerified", new TableInfo.Column("email_isVerified", "INTEGER", false, 0));
        _columnsContactDetailsResponse.put("sec_number_mContactValue", new TableInfo.Column("sec_number_mContactValue", "TEXT", false, 0));
        _columnsContactDetailsResponse.put("sec_number_isVerified", new TableInfo.Column("sec_number_isVerified", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDetailsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactDetailsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactDetailsResponse = new TableInfo("ContactDetailsResponse", _columnsContactDetailsResponse, _foreignKeysContactDetailsResponse, _indicesContactDetailsResponse);
        final TableInfo _existingContactDetailsResponse = TableInfo.read(_db, "ContactDetailsResponse");
        if (! _infoContactDetailsResponse.equals(_existingContactDetailsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ContactDetailsResponse(com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse).\n"
                  + " Expected:\n" + _infoContactDetailsResponse + "\n"
                  + " Found:\n" + _existingContactDetailsResponse);
        }
        // id is a NOT NULL integer key; tempAuthToken is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTempToken = new HashMap<String, TableInfo.Column>(2);
        _columnsTempToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTempToken.put("tempAuthToken", new TableInfo.Column("tempAuthToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempToken = new TableInfo("TempToken", _columnsTempToken, _foreignKeysTempToken, _indicesTempToken);
        final TableInfo _existingTempToken = TableInfo.read(_db, "TempToken");
        if (! _infoTempToken.equals(_existingTempToken)) {
          throw new IllegalStateException("Migration didn't properly handle TempToken(com.jalbebex.sdk.model.vo.response.device.TempToken).\n"
                  + " Expected:\n" + _infoTempToken + "\n"
                  + " Found:\n" + _existingTempToken);
        }
        // Key positions 1 and 2 record the composite key order: macAddress first, settingName
        // second. Declaring the key as (settingName, macAddress) would swap the positions and fail
        // the check.
        final HashMap<String, TableInfo.Column> _columnsDeviceSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceSettings.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1));
        _columnsDeviceSettings.put("settingName", new TableInfo.Column("settingName", "TEXT", true, 2));
        _columnsDeviceSettings.put("settingValue", new TableInfo.Column("settingValue", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSettings = new TableInfo("DeviceSettings", _columnsDeviceSettings, _foreignKeysDeviceSettings, _indicesDeviceSettings);
        final TableInfo _existingDeviceSettings = TableInfo.read(_db, "DeviceSettings");
        if (! _infoDeviceSettings.equals(_existingDeviceSettings)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceSettings(com.jalbebex.sdk.model.vo.response.device.DeviceSettings).\n"
                  + " Expected:\n" + _infoDeviceSettings + "\n"
                  + " Found:\n" + _existingDeviceSettings);
        }
        // Like ContactDetailsResponse, but the secondarynumber_ columns must appear here under
        // exactly those names.
        final HashMap<String, TableInfo.Column> _columnsAccountSettingsResponse = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountSettingsResponse.put("mID", new TableInfo.Column("mID", "INTEGER", true, 1));
        _columnsAccountSettingsResponse.put("number_mContactValue", new TableInfo.Column("number_mContactValue", "TEXT", false, 0));
        _columnsAccountSettingsResponse.put("number_isVerified", new TableInfo.Column("number_isVerified", "INTEGER", false, 0));
        _columnsAccountSettingsResponse.put("secondarynumber_mContactValue", new TableInfo.Column("secondarynumber_mContactValue", "TEXT", false, 0));
        _columnsAccountSettingsResponse.put("secondarynumber_isVerified", new TableInfo.Column("secondarynumber_isVerified", "INTEGER", false, 0));
        _columnsAccountSettingsResponse.put("email_mContactValue", new TableInfo.Column("email_mContactValue", "TEXT", false, 0));
        _columnsAccountSettingsResponse.put("email_isVerified", new TableInfo.Column("email_isVerified", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountSettingsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountSettingsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountSettingsResponse = new TableInfo("AccountSettingsResponse", _columnsAccountSettingsResponse, _foreignKeysAccountSettingsResponse, _indicesAccountSettingsResponse);
        final TableInfo _existingAccountSettingsResponse = TableInfo.read(_db, "AccountSettingsResponse");
        if (! _infoAccountSettingsResponse.equals(_existingAccountSettingsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle AccountSettingsResponse(com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse).\n"
                  + " Expected:\n" + _infoAccountSettingsResponse + "\n"
                  + " Found:\n" + _existingAccountSettingsResponse);
        }
        // id is ("INTEGER", true, 1), a required key supplied by the caller; deviceID, by
        // contrast, is a nullable INTEGER outside the key.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(13);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEvents.put("alertType", new TableInfo.Column("alertType", "INTEGER", true, 0));
        _columnsEvents.put("eventValue", new TableInfo.Column("eventValue", "TEXT", false, 0));
        _columnsEvents.put("alertMessage", new TableInfo.Column("alertMessage", "TEXT", false, 0));
        _columnsEvents.put("eventTime", new TableInfo.Column("eventTime", "TEXT", false, 0));
        _columnsEvents.put("deviceRegistrationID", new TableInfo.Column("deviceRegistrationID", "TEXT", false, 0));
        _columnsEvents.put("storageMode", new TableInfo.Column("storageMode", "INTEGER", true, 0));
        _columnsEvents.put("eventDataList", new TableInfo.Column("eventDataList", "TEXT", false, 0));
        _columnsEvents.put("isDefaultSnap", new TableInfo.Column("isDefaultSnap", "INTEGER", true, 0));
        _columnsEvents.put("mEpochValue", new TableInfo.Column("mEpochValue", "INTEGER", true, 0));
        _columnsEvents.put("deviceID", new TableInfo.Column("deviceID", "INTEGER", false, 0));
        _columnsEvents.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0));
        _columnsEvents.put("deviceRegID", new TableInfo.Column("deviceRegID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("Events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "Events");
        if (! _infoEvents.equals(_existingEvents)) {
          throw new IllegalStateException("Migration didn't properly handle Events(com.jalbebex.sdk.model.vo.response.event.DeviceEventList.Events).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // trustedDeviceId is the required text key; updatedAt and isMobile are the other NOT NULL
        // columns.
        final HashMap<String, TableInfo.Column> _columnsTrustedDevicesInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsTrustedDevicesInfo.put("trustedDeviceId", new TableInfo.Column("trustedDeviceId", "TEXT", true, 1));
        _columnsTrustedDevicesInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsTrustedDevicesInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0));
        _columnsTrustedDevicesInfo.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0));
        _columnsTrustedDevicesInfo.put("isMobile", new TableInfo.Column("isMobile", "INTEGER", true, 0));
        _columnsTrustedDevicesInfo.put("mSnsEndPoint", new TableInfo.Column("mSnsEndPoint", "TEXT", false, 0));
        _columnsTrustedDevicesInfo.put("mLocation", new TableInfo.Column("mLocation", "TEXT", false, 0));
        _columnsTrustedDevicesInfo.put("appName", new TableInfo.Column("appName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedDevicesInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrustedDevicesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedDevicesInfo = new TableInfo("TrustedDevicesInfo", _columnsTrustedDevicesInfo, _foreignKeysTrustedDevicesInfo, _indicesTrustedDevicesInfo);
        final TableInfo _existingTrustedDevicesInfo = TableInfo.read(_db, "TrustedDevicesInfo");
        if (! _infoTrustedDevicesInfo.equals(_existingTrustedDevicesInfo)) {
          throw new IllegalStateException("Migration didn't properly handle TrustedDevicesInfo(com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo).\n"
                  + " Expected:\n" + _infoTrustedDevicesInfo + "\n"
                  + " Found:\n" + _existingTrustedDevicesInfo);
        }
        // The TableInfo name passed below must be the literal image_tracker_table; TableInfo.read
        // looks the table up by that exact string.
        final HashMap<String, TableInfo.Column> _columnsImageTrackerTable = new HashMap<String, TableInfo.Column>(9);
        _columnsImageTrackerTable.put("image_id", new TableInfo.Column("image_id", "TEXT", true, 1));
        _columnsImageTrackerTable.put("tracker_type", new TableInfo.Column("tracker_type", "TEXT", false, 0));
        _columnsImageTrackerTable.put("image_epoch_id", new TableInfo.Column("image_epoch_id", "TEXT", false, 0));
        _columnsImageTrackerTable.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0));
        _columnsImageTrackerTable.put("image_updated_at", new TableInfo.Column("image_updated_at", "TEXT", false, 0));
        _columnsImageTrackerTable.put("file_link", new TableInfo.Column("file_link", "TEXT", false, 0));
        _columnsImageTrackerTable.put("thumbnail_link", new TableInfo.Column("thumbnail_link", "TEXT", false, 0));
        _columnsImageTrackerTable.put("link_updated_at", new TableInfo.Column("link_updated_at", "TEXT", false, 0));
        _columnsImageTrackerTable.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageTrackerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageTrackerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageTrackerTable = new TableInfo("image_tracker_table", _columnsImageTrackerTable, _foreignKeysImageTrackerTable, _indicesImageTrackerTable);
        final TableInfo _existingImageTrackerTable = TableInfo.read(_db, "image_tracker_table");
        if (! _infoImageTrackerTable.equals(_existingImageTrackerTable)) {
          throw new IllegalStateException("Migration didn't properly handle image_tracker_table(com.jalbebex.sdk.model.entity.ImageTrackerData).\n"
                  + " Expected:\n" + _infoImageTrackerTable + "\n"
                  + " Found:\n" + _existingImageTrackerTable);
        }
        // mBabyProfileId is the required text key; isBabyProfile is expected as TEXT, so a
        // migration that turns it into INTEGER fails here.
        final HashMap<String, TableInfo.Column> _columnsBabyProfile = new HashMap<String, TableInfo.Column>(11);
        _columnsBabyProfile.put("mBabyProfileId", new TableInfo.Column("mBabyProfileId", "TEXT", true, 1));
        _columnsBabyProfile.put("mUserId", new TableInfo.Column("mUserId", "TEXT", false, 0));
        _columnsBabyProfile.put("mName", new TableInfo.Column("mName", "TEXT", false, 0));
        _columnsBabyProfile.put("mDateOfBirth", new TableInfo.Column("mDateOfBirth", "TEXT", false, 0));
        _columnsBabyProfile.put("mGender", new TableInfo.Column("mGender", "TEXT", false, 0));
        _columnsBabyProfile.put("mPicturePath", new TableInfo.Column("mPicturePath", "TEXT", false, 0));
        _columnsBabyProfile.put("mUpdatedAt", new TableInfo.Column("mUpdatedAt", "TEXT", false, 0));
        _columnsBabyProfile.put("mCountryCode", new TableInfo.Column("mCountryCode", "TEXT", false, 0));
        _columnsBabyProfile.put("mType", new TableInfo.Column("mType", "TEXT", false, 0));
        _columnsBabyProfile.put("mCountry", new TableInfo.Column("mCountry", "TEXT", false, 0));
        _columnsBabyProfile.put("isBabyProfile", new TableInfo.Column("isBabyProfile", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabyProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabyProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabyProfile = new TableInfo("BabyProfile", _columnsBabyProfile, _foreignKeysBabyProfile, _indicesBabyProfile);
        final TableInfo _existingBabyProfile = TableInfo.read(_db, "BabyProfile");
        if (! _infoBabyProfile.equals(_existingBabyProfile)) {
          throw new IllegalStateException("Migration didn't properly handle BabyProfile(com.jalbebex.sdk.model.entity.BabyProfile).\n"
                  + " Expected:\n" + _infoBabyProfile + "\n"
                  + " Found:\n" + _existingBabyProfile);
        }
        // id is the key even though it is listed second; key position depends on the PRIMARY KEY
        // clause, not on column order.
        final HashMap<String, TableInfo.Column> _columnsDndSessionInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsDndSessionInfo.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0));
        _columnsDndSessionInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDndSessionInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDndSessionInfo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsDndSessionInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsDndSessionInfo.put("ttl", new TableInfo.Column("ttl", "INTEGER", false, 0));
        _columnsDndSessionInfo.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0));
        _columnsDndSessionInfo.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0));
        _columnsDndSessionInfo.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        _columnsDndSessionInfo.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDndSessionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDndSessionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDndSessionInfo = new TableInfo("DndSessionInfo", _columnsDndSessionInfo, _foreignKeysDndSessionInfo, _indicesDndSessionInfo);
        final TableInfo _existingDndSessionInfo = TableInfo.read(_db, "DndSessionInfo");
        if (! _infoDndSessionInfo.equals(_existingDndSessionInfo)) {
          throw new IllegalStateException("Migration didn't properly handle DndSessionInfo(com.jalbebex.sdk.model.vo.response.account.DndSessionInfo).\n"
                  + " Expected:\n" + _infoDndSessionInfo + "\n"
                  + " Found:\n" + _existingDndSessionInfo);
        }
        // id is the required text key at position 1; name, listed first, is a nullable ordinary
        // column.
        final HashMap<String, TableInfo.Column> _columnsProfileRegistrationResponse = new HashMap<String, TableInfo.Column>(14);
        _columnsProfileRegistrationResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("height", new TableInfo.Column("height", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("relation", new TableInfo.Column("relation", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProfileRegistrationResponse.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("blood_group", new TableInfo.Column("blood_group", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("profile_user_id", new TableInfo.Column("profile_user_id", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("picture_path", new TableInfo.Column("picture_path", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsProfileRegistrationResponse.put("profile_settings", new TableInfo.Column("profile_settings", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileRegistrationResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileRegistrationResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileRegistrationResponse = new TableInfo("ProfileRegistrationResponse", _columnsProfileRegistrationResponse, _foreignKeysProfileRegistrationResponse, _indicesProfileRegistrationResponse);
        final TableInfo _existingProfileRegistrationResponse = TableInfo.read(_db, "ProfileRegistrationResponse");
        if (! _infoProfileRegistrationResponse.equals(_existingProfileRegistrationResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ProfileRegistrationResponse(com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse).\n"
                  + " Expected:\n" + _infoProfileRegistrationResponse + "\n"
                  + " Found:\n" + _existingProfileRegistrationResponse);
        }
        // Positions 1 and 2 give the composite key (registrationId, mediaName); firmwareVersion,
        // between them in column order, stays at 0.
        final HashMap<String, TableInfo.Column> _columnsMediaDetail = new HashMap<String, TableInfo.Column>(5);
        _columnsMediaDetail.put("registrationId", new TableInfo.Column("registrationId", "TEXT", true, 1));
        _columnsMediaDetail.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0));
        _columnsMediaDetail.put("mediaName", new TableInfo.Column("mediaName", "TEXT", true, 2));
        _columnsMediaDetail.put("mediaFile", new TableInfo.Column("mediaFile", "TEXT", false, 0));
        _columnsMediaDetail.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaDetail = new TableInfo("MediaDetail", _columnsMediaDetail, _foreignKeysMediaDetail, _indicesMediaDetail);
        final TableInfo _existingMediaDetail = TableInfo.read(_db, "MediaDetail");
        if (! _infoMediaDetail.equals(_existingMediaDetail)) {
          throw new IllegalStateException("Migration didn't properly handle MediaDetail(com.jalbebex.sdk.model.entity.MediaDetail).\n"
                  + " Expected:\n" + _infoMediaDetail + "\n"
                  + " Found:\n" + _existingMediaDetail);
        }
        // Positions 1 and 2 give the composite key (deviceRegID, date); tempMin and tempMax are
        // NOT NULL REAL.
        final HashMap<String, TableInfo.Column> _columnsDailySummaryDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsDailySummaryDetail.put("deviceRegID", new TableInfo.Column("deviceRegID", "TEXT", true, 1));
        _columnsDailySummaryDetail.put("date", new TableInfo.Column("date", "TEXT", true, 2));
        _columnsDailySummaryDetail.put("snapShotPath", new TableInfo.Column("snapShotPath", "TEXT", false, 0));
        _columnsDailySummaryDetail.put("summaryVideoUrlPath", new TableInfo.Column("summaryVideoUrlPath", "TEXT", false, 0));
        _columnsDailySummaryDetail.put("tempMin", new TableInfo.Column("tempMin", "REAL", true, 0));
        _columnsDailySummaryDetail.put("tempMax", new TableInfo.Column("tempMax", "REAL", true, 0));
        _columnsDailySummaryDetail.put("totalMotionEvent", new TableInfo.Column("totalMotionEvent", "INTEGER", true, 0));
        _columnsDailySummaryDetail.put("totalSoundEvent", new TableInfo.Column("totalSoundEvent", "INTEGER", true, 0));
        _columnsDailySummaryDetail.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailySummaryDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailySummaryDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailySummaryDetail = new TableInfo("DailySummaryDetail", _columnsDailySummaryDetail, _foreignKeysDailySummaryDetail, _indicesDailySummaryDetail);
        final TableInfo _existingDailySummaryDetail = TableInfo.read(_db, "DailySummaryDetail");
        if (! _infoDailySummaryDetail.equals(_existingDailySummaryDetail)) {
          throw new IllegalStateException("Migration didn't properly handle DailySummaryDetail(com.jalbebex.sdk.model.entity.DailySummaryDetail).\n"
                  + " Expected:\n" + _infoDailySummaryDetail + "\n"
                  + " Found:\n" + _existingDailySummaryDetail);
        }
        // id is the required text key; price_cents and the feature flags are NOT NULL INTEGER, so
        // a migration that makes any of them nullable fails.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionPlanInfo = new HashMap<String, TableInfo.Column>(20);
        _columnsSubscriptionPlanInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSubscriptionPlanInfo.put("plan_id", new TableInfo.Column("plan_id", "TEXT", false, 0));
        _columnsSubscriptionPlanInfo.put("price_cents", new TableInfo.Column("price_cents", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("currency_unit", new TableInfo.Column("currency_unit", "TEXT", false, 0));
        _columnsSubscriptionPlanInfo.put("renewal_period_month", new TableInfo.Column("renewal_period_month", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("plan_type", new TableInfo.Column("plan_type", "TEXT", false, 0));
        _columnsSubscriptionPlanInfo.put("plan_label", new TableInfo.Column("plan_label", "TEXT", false, 0));
        _columnsSubscriptionPlanInfo.put("inclusive", new TableInfo.Column("inclusive", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("plan_entitlements", new TableInfo.Column("plan_entitlements", "TEXT", false, 0));
        _columnsSubscriptionPlanInfo.put("plan_parameters", new TableInfo.Column("plan_parameters", "TEXT", false, 0));
        _columnsSubscriptionPlanInfo.put("max_devices", new TableInfo.Column("max_devices", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("cloud_storage", new TableInfo.Column("cloud_storage", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("video_analytics", new TableInfo.Column("video_analytics", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("smart_zone", new TableInfo.Column("smart_zone", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("storage_snap", new TableInfo.Column("storage_snap", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("storage_clip", new TableInfo.Column("storage_clip", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("legacy_plan_name", new TableInfo.Column("legacy_plan_name", "TEXT", false, 0));
        _columnsSubscriptionPlanInfo.put("support_dnd", new TableInfo.Column("support_dnd", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("streaming", new TableInfo.Column("streaming", "INTEGER", true, 0));
        _columnsSubscriptionPlanInfo.put("motion_detection", new TableInfo.Column("motion_detection", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionPlanInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionPlanInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionPlanInfo = new TableInfo("SubscriptionPlanInfo", _columnsSubscriptionPlanInfo, _foreignKeysSubscriptionPlanInfo, _indicesSubscriptionPlanInfo);
        final TableInfo _existingSubscriptionPlanInfo = TableInfo.read(_db, "SubscriptionPlanInfo");
        if (! _infoSubscriptionPlanInfo.equals(_existingSubscriptionPlanInfo)) {
          throw new IllegalStateException("Migration didn't properly handle SubscriptionPlanInfo(com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo).\n"
                  + " Expected:\n" + _infoSubscriptionPlanInfo + "\n"
                  + " Found:\n" + _existingSubscriptionPlanInfo);
        }
        // feature is the required text key at position 1; consent is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsFeatures = new HashMap<String, TableInfo.Column>(4);
        _columnsFeatures.put("feature", new TableInfo.Column("feature", "TEXT", true, 1));
        _columnsFeatures.put("consent", new TableInfo.Column("consent", "INTEGER", false, 0));
        _columnsFeatures.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsFeatures.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatures = new TableInfo("Features", _columnsFeatures, _foreignKeysFeatures, _indicesFeatures);
        final TableInfo _existingFeatures = TableInfo.read(_db, "Features");
        if (! _infoFeatures.equals(_existingFeatures)) {
          throw new IllegalStateException("Migration didn't properly handle Features(com.jalbebex.sdk.model.vo.request.account.Features).\n"
                  + " Expected:\n" + _infoFeatures + "\n"
                  + " Found:\n" + _existingFeatures);
        }
        // subscription_uuid is NOT NULL with key position 0, so the schema requires it but does
        // not make it unique.
        final HashMap<String, TableInfo.Column> _columnsUserPlanInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsUserPlanInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserPlanInfo.put("expires_at", new TableInfo.Column("expires_at", "TEXT", false, 0));
        _columnsUserPlanInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUserPlanInfo.put("subscription_source", new TableInfo.Column("subscription_source", "TEXT", false, 0));
        _columnsUserPlanInfo.put("subscription_uuid", new TableInfo.Column("subscription_uuid", "TEXT", true, 0));
        _columnsUserPlanInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsUserPlanInfo.put("plan_id", new TableInfo.Column("plan_id", "TEXT", false, 0));
        _columnsUserPlanInfo.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsUserPlanInfo.put("renewal_period_month", new TableInfo.Column("renewal_period_month", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPlanInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPlanInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPlanInfo = new TableInfo("UserPlanInfo", _columnsUserPlanInfo, _foreignKeysUserPlanInfo, _indicesUserPlanInfo);
        final TableInfo _existingUserPlanInfo = TableInfo.read(_db, "UserPlanInfo");
        if (! _infoUserPlanInfo.equals(_existingUserPlanInfo)) {
          throw new IllegalStateException("Migration didn't properly handle UserPlanInfo(com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo).\n"
                  + " Expected:\n" + _infoUserPlanInfo + "\n"
                  + " Found:\n" + _existingUserPlanInfo);
        }
        // id is the required autoincrement key; the connection and certificate fields are nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsMqttSetupDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsMqttSetupDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMqttSetupDetails.put("subscribeTopics", new TableInfo.Column("subscribeTopics", "TEXT", false, 0));
        _columnsMqttSetupDetails.put("mqttServerUri", new TableInfo.Column("mqttServerUri", "TEXT", false, 0));
        _columnsMqttSetupDetails.put("caCrt", new TableInfo.Column("caCrt", "TEXT", false, 0));
        _columnsMqttSetupDetails.put("clientP12", new TableInfo.Column("clientP12", "TEXT", false, 0));
        _columnsMqttSetupDetails.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsMqttSetupDetails.put("publishTopics", new TableInfo.Column("publishTopics", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMqttSetupDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMqttSetupDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMqttSetupDetails = new TableInfo("MqttSetupDetails", _columnsMqttSetupDetails, _foreignKeysMqttSetupDetails, _indicesMqttSetupDetails);
        final TableInfo _existingMqttSetupDetails = TableInfo.read(_db, "MqttSetupDetails");
        if (! _infoMqttSetupDetails.equals(_existingMqttSetupDetails)) {
          throw new IllegalStateException("Migration didn't properly handle MqttSetupDetails(com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails).\n"
                  + " Expected:\n" + _infoMqttSetupDetails + "\n"
                  + " Found:\n" + _existingMqttSetupDetails);
        }
        // mZoneId is the key; mType and mStatus are NOT NULL INTEGER, and the four geometry
        // columns are nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsEvriVo = new HashMap<String, TableInfo.Column>(14);
        _columnsEvriVo.put("mZoneId", new TableInfo.Column("mZoneId", "TEXT", true, 1));
        _columnsEvriVo.put("mUserId", new TableInfo.Column("mUserId", "TEXT", false, 0));
        _columnsEvriVo.put("mRegistrationId", new TableInfo.Column("mRegistrationId", "TEXT", false, 0));
        _columnsEvriVo.put("mName", new TableInfo.Column("mName", "TEXT", false, 0));
        _columnsEvriVo.put("mType", new TableInfo.Column("mType", "INTEGER", true, 0));
        _columnsEvriVo.put("mStatus", new TableInfo.Column("mStatus", "INTEGER", true, 0));
        _columnsEvriVo.put("mNotificationChannel", new TableInfo.Column("mNotificationChannel", "TEXT", false, 0));
        _columnsEvriVo.put("mDetectors", new TableInfo.Column("mDetectors", "TEXT", false, 0));
        _columnsEvriVo.put("mPlan", new TableInfo.Column("mPlan", "TEXT", false, 0));
        _columnsEvriVo.put("mResolution", new TableInfo.Column("mResolution", "TEXT", false, 0));
        _columnsEvriVo.put("xcord", new TableInfo.Column("xcord", "INTEGER", false, 0));
        _columnsEvriVo.put("ycord", new TableInfo.Column("ycord", "INTEGER", false, 0));
        _columnsEvriVo.put("width", new TableInfo.Column("width", "INTEGER", false, 0));
        _columnsEvriVo.put("height", new TableInfo.Column("height", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvriVo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvriVo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvriVo = new TableInfo("EvriVo", _columnsEvriVo, _foreignKeysEvriVo, _indicesEvriVo);
        final TableInfo _existingEvriVo = TableInfo.read(_db, "EvriVo");
        if (! _infoEvriVo.equals(_existingEvriVo)) {
          throw new IllegalStateException("Migration didn't properly handle EvriVo(com.jalbebex.sdk.model.vo.response.evrivo.EvriVo).\n"
                  + " Expected:\n" + _infoEvriVo + "\n"
                  + " Found:\n" + _existingEvriVo);
        }
        // mRegistrationId is the required key; the remaining twenty columns are nullable, so only
        // the key constrains inserts.
        final HashMap<String, TableInfo.Column> _columnsDeviceModelCapability = new HashMap<String, TableInfo.Column>(21);
        _columnsDeviceModelCapability.put("mRegistrationId", new TableInfo.Column("mRegistrationId", "TEXT", true, 1));
        _columnsDeviceModelCapability.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("modelNo", new TableInfo.Column("modelNo", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("udidScheme", new TableInfo.Column("udidScheme", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("mqttTopicKey", new TableInfo.Column("mqttTopicKey", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("oldId", new TableInfo.Column("oldId", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("faceDetection", new TableInfo.Column("faceDetection", "INTEGER", false, 0));
        _columnsDeviceModelCapability.put("faceRecognition", new TableInfo.Column("faceRecognition", "INTEGER", false, 0));
        _columnsDeviceModelCapability.put("motionDetection", new TableInfo.Column("motionDetection", "INTEGER", false, 0));
        _columnsDeviceModelCapability.put("personDetection", new TableInfo.Column("personDetection", "INTEGER", false, 0));
        _columnsDeviceModelCapability.put("clipExtension", new TableInfo.Column("clipExtension", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("evriVoSupported", new TableInfo.Column("evriVoSupported", "INTEGER", false, 0));
        _columnsDeviceModelCapability.put("motionDetectionEnter", new TableInfo.Column("motionDetectionEnter", "INTEGER", false, 0));
        _columnsDeviceModelCapability.put("motionDetectionExit", new TableInfo.Column("motionDetectionExit", "INTEGER", false, 0));
        _columnsDeviceModelCapability.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", false, 0));
        _columnsDeviceModelCapability.put("planId", new TableInfo.Column("planId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceModelCapability = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceModelCapability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceModelCapability = new TableInfo("DeviceModelCapability", _columnsDeviceModelCapability, _foreignKeysDeviceModelCapability, _indicesDeviceModelCapability);
        final TableInfo _existingDeviceModelCapability = TableInfo.read(_db, "DeviceModelCapability");
        if (! _infoDeviceModelCapability.equals(_existingDeviceModelCapability)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceModelCapability(com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability).\n"
                  + " Expected:\n" + _infoDeviceModelCapability + "\n"
                  + " Found:\n" + _existingDeviceModelCapability);
        }
        // registration_id holds position 1 although device_name is listed first; all three columns
        // are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDeviceSubscriptions = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceSubscriptions.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0));
        _columnsDeviceSubscriptions.put("registration_id", new TableInfo.Column("registration_id", "TEXT", true, 1));
        _columnsDeviceSubscriptions.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSubscriptions = new TableInfo("DeviceSubscriptions", _columnsDeviceSubscriptions, _foreignKeysDeviceSubscriptions, _indicesDeviceSubscriptions);
        final TableInfo _existingDeviceSubscriptions = TableInfo.read(_db, "DeviceSubscriptions");
        if (! _infoDeviceSubscriptions.equals(_existingDeviceSubscriptions)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceSubscriptions(com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions).\n"
                  + " Expected:\n" + _infoDeviceSubscriptions + "\n"
                  + " Found:\n" + _existingDeviceSubscriptions);
        }
        // rId holds key position 1 while id is NOT NULL at position 0; restrictedStartTime,
        // restrictedEndTime, hoursDiff and tillDate are the other required columns.
        final HashMap<String, TableInfo.Column> _columnsMedicationRemainderData = new HashMap<String, TableInfo.Column>(14);
        _columnsMedicationRemainderData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsMedicationRemainderData.put("rId", new TableInfo.Column("rId", "INTEGER", true, 1));
        _columnsMedicationRemainderData.put("remindMe", new TableInfo.Column("remindMe", "TEXT", false, 0));
        _columnsMedicationRemainderData.put("repeatStatus", new TableInfo.Column("repeatStatus", "TEXT", false, 0));
        _columnsMedicationRemainderData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsMedicationRemainderData.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsMedicationRemainderData.put("otherRemainder", new TableInfo.Column("otherRemainder", "TEXT", false, 0));
        _columnsMedicationRemainderData.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
        _columnsMedicationRemainderData.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0));
        _columnsMedicationRemainderData.put("reminderState", new TableInfo.Column("reminderState", "INTEGER", false, 0));
        _columnsMedicationRemainderData.put("restrictedStartTime", new TableInfo.Column("restrictedStartTime", "TEXT", true, 0));
        _columnsMedicationRemainderData.put("restrictedEndTime", new TableInfo.Column("restrictedEndTime", "TEXT", true, 0));
        _columnsMedicationRemainderData.put("hoursDiff", new TableInfo.Column("hoursDiff", "INTEGER", true, 0));
        _columnsMedicationRemainderData.put("tillDate", new TableInfo.Column("tillDate", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicationRemainderData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicationRemainderData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicationRemainderData = new TableInfo("MedicationRemainderData", _columnsMedicationRemainderData, _foreignKeysMedicationRemainderData, _indicesMedicationRemainderData);
        final TableInfo _existingMedicationRemainderData = TableInfo.read(_db, "MedicationRemainderData");
        if (! _infoMedicationRemainderData.equals(_existingMedicationRemainderData)) {
          throw new IllegalStateException("Migration didn't properly handle MedicationRemainderData(com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData).\n"
                  + " Expected:\n" + _infoMedicationRemainderData + "\n"
                  + " Found:\n" + _existingMedicationRemainderData);
        }
        // Three required columns: the autoincrement id key, the REAL temperature and the INTEGER
        // updateTime.
        final HashMap<String, TableInfo.Column> _columnsThermometerUnassignedData = new HashMap<String, TableInfo.Column>(3);
        _columnsThermometerUnassignedData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsThermometerUnassignedData.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0));
        _columnsThermometerUnassignedData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermometerUnassignedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThermometerUnassignedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThermometerUnassignedData = new TableInfo("ThermometerUnassignedData", _columnsThermometerUnassignedData, _foreignKeysThermometerUnassignedData, _indicesThermometerUnassignedData);
        final TableInfo _existingThermometerUnassignedData = TableInfo.read(_db, "ThermometerUnassignedData");
        if (! _infoThermometerUnassignedData.equals(_existingThermometerUnassignedData)) {
          throw new IllegalStateException("Migration didn't properly handle ThermometerUnassignedData(com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData).\n"
                  + " Expected:\n" + _infoThermometerUnassignedData + "\n"
                  + " Found:\n" + _existingThermometerUnassignedData);
        }
      }
    }, "737fe6de087fac75e7f413c4bc6fc996", "c77627f37ad82b603a9f4f3e1d189bff");
    // Builds the open-helper configuration from the caller's context and database name, with the
    // RoomOpenHelper above as the callback for create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the database builder makes the actual helper; opening the file, and so
    // running the callbacks above, waits until a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observers can watch. Names must match the schema spelling
   * exactly; an observer for a name missing from this list is rejected by the tracker.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "UserSessionInfo","RegisterResponse","ForgotPasswordResponse","DeviceData","BootStrapURLResponse","UserPreferenceResponse","StatusResponse","ContactDetailsResponse","TempToken","DeviceSettings","AccountSettingsResponse","Events","TrustedDevicesInfo","image_tracker_table","BabyProfile","DndSessionInfo","ProfileRegistrationResponse","MediaDetail","DailySummaryDetail","SubscriptionPlanInfo","Features","UserPlanInfo","MqttSetupDetails","EvriVo","DeviceModelCapability","DeviceSubscriptions","MedicationRemainderData","ThermometerUnassignedData");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries, because
    // the deletes, checkpoint and VACUUM below can take a long time on large tables.
    super.assertNotMainThread();
    // Gets the writable handle directly, because the checkpoint and VACUUM in the finally block
    // must run on it outside the Room transaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 28 DELETE statements run in one transaction, so either every table is emptied or, if
      // one fails, none is.
      super.beginTransaction();
      // Unfiltered DELETE empties a table but leaves SQLite's AUTOINCREMENT counters alone. If
      // RegisterResponse last issued status 5, the next insert after clearing gets 6.
      // room_master_table is not listed, so the identity hash survives.
      _db.execSQL("DELETE FROM `UserSessionInfo`");
      _db.execSQL("DELETE FROM `RegisterResponse`");
      _db.execSQL("DELETE FROM `ForgotPasswordResponse`");
      _db.execSQL("DELETE FROM `DeviceData`");
      _db.execSQL("DELETE FROM `BootStrapURLResponse`");
      _db.execSQL("DELETE FROM `UserPreferenceResponse`");
      _db.execSQL("DELETE FROM `StatusResponse`");
      _db.execSQL("DELETE FROM `ContactDetailsResponse`");
      _db.execSQL("DELETE FROM `TempToken`");
      _db.execSQL("DELETE FROM `DeviceSettings`");
      _db.execSQL("DELETE FROM `AccountSettingsResponse`");
      _db.execSQL("DELETE FROM `Events`");
      _db.execSQL("DELETE FROM `TrustedDevicesInfo`");
      _db.execSQL("DELETE FROM `image_tracker_table`");
      _db.execSQL("DELETE FROM `BabyProfile`");
      _db.execSQL("DELETE FROM `DndSessionInfo`");
      _db.execSQL("DELETE FROM `ProfileRegistrationResponse`");
      _db.execSQL("DELETE FROM `MediaDetail`");
      _db.execSQL("DELETE FROM `DailySummaryDetail`");
      _db.execSQL("DELETE FROM `SubscriptionPlanInfo`");
      _db.execSQL("DELETE FROM `Features`");
      _db.execSQL("DELETE FROM `UserPlanInfo`");
      _db.execSQL("DELETE FROM `MqttSetupDetails`");
      _db.execSQL("DELETE FROM `EvriVo`");
      _db.execSQL("DELETE FROM `DeviceModelCapability`");
      _db.execSQL("DELETE FROM `DeviceSubscriptions`");
      _db.execSQL("DELETE FROM `MedicationRemainderData`");
      _db.execSQL("DELETE FROM `ThermometerUnassignedData`");
      // Marks the transaction for commit; if any DELETE above throws, this is skipped and
      // endTransaction rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and it runs even when a DELETE threw. The checkpoint and VACUUM
      // after it also run in both cases, and an exception from a DELETE still reaches the caller
      // afterwards.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies committed pages into the main file so VACUUM can
      // shrink it; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had its own transaction open around
      // this call, the space is not reclaimed, but the tables are still emptied.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one SubscriptionDao for this database, built as an AccountDao on first use. Two
   * threads that call this together both get the same object: the one that takes the lock second
   * finds the field set and returns it.
   */
  @Override
  public SubscriptionDao getUserSessionDao() {
    // Fast path without locking; after the first successful call every read ends here.
    if (userSessionDao != null) {
      return userSessionDao;
    } else {
      // Locks on the database object itself, so all DAO getters in this class share one lock
      // during first creation.
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked read and taking the lock; without it a second AccountDao would replace the
        // first.
        if(userSessionDao == null) {
          userSessionDao = new AccountDao(this);
        }
        return userSessionDao;
      }
    }
  }

  /**
   * Returns the BillingDao for this database, built once as a BabyProfileDaoImpl bound to this
   * instance and cached in registerResponseDao.
   */
  @Override
  public BillingDao getRegisterDao() {
    if (registerResponseDao != null) {
      return registerResponseDao;
    } else {
      synchronized(this) {
        if(registerResponseDao == null) {
          registerResponseDao = new BabyProfileDaoImpl(this);
        }
        return registerResponseDao;
      }
    }
  }

  /**
   * Returns the DailySummaryDao, built once as a DailySummaryDaoImpl; later calls return the
   * cached forgotPasswordDao without locking.
   */
  @Override
  public DailySummaryDao getForgotPasswordDao() {
    if (forgotPasswordDao != null) {
      return forgotPasswordDao;
    } else {
      synchronized(this) {
        if(forgotPasswordDao == null) {
          forgotPasswordDao = new DailySummaryDaoImpl(this);
        }
        return forgotPasswordDao;
      }
    }
  }

  /**
   * Returns the DeviceModelCapabilityDao, built once as a DeviceModelCapabilityDaoImpl and cached
   * in deviceDataDao.
   */
  @Override
  public DeviceModelCapabilityDao getDeviceListDao() {
    if (deviceDataDao != null) {
      return deviceDataDao;
    } else {
      synchronized(this) {
        if(deviceDataDao == null) {
          deviceDataDao = new DeviceModelCapabilityDaoImpl(this);
        }
        return deviceDataDao;
      }
    }
  }

  /**
   * Returns the ReservedDao, built once as a BootStrapUrlDaoImpl and cached in bootStrapUrlDao.
   */
  @Override
  public ReservedDao getBootStrapUrlDao() {
    if (bootStrapUrlDao != null) {
      return bootStrapUrlDao;
    } else {
      synchronized(this) {
        if(bootStrapUrlDao == null) {
          bootStrapUrlDao = new BootStrapUrlDaoImpl(this);
        }
        return bootStrapUrlDao;
      }
    }
  }

  /**
   * Returns the SpareDao, built once as a DndSessionDaoImpl and cached in deviceSettingsDao.
   */
  @Override
  public SpareDao getUserPreferenceDao() {
    if (deviceSettingsDao != null) {
      return deviceSettingsDao;
    } else {
      synchronized(this) {
        if(deviceSettingsDao == null) {
          deviceSettingsDao = new DndSessionDaoImpl(this);
        }
        return deviceSettingsDao;
      }
    }
  }

  /**
   * Returns the DndSessionQueryDao, built once as an EventDao and cached in statusResponseDao.
   */
  @Override
  public DndSessionQueryDao getStatusDao() {
    if (statusResponseDao != null) {
      return statusResponseDao;
    } else {
      synchronized(this) {
        if(statusResponseDao == null) {
          statusResponseDao = new EventDao(this);
        }
        return statusResponseDao;
      }
    }
  }

  /**
   * Returns the ImageTrackerDao, built once as an ImageTrackerDaoImpl and cached in
   * contactDetailsDao.
   */
  @Override
  public ImageTrackerDao getContactDetailsDao() {
    if (contactDetailsDao != null) {
      return contactDetailsDao;
    } else {
      synchronized(this) {
        if(contactDetailsDao == null) {
          contactDetailsDao = new ImageTrackerDaoImpl(this);
        }
        return contactDetailsDao;
      }
    }
  }

  /**
   * Returns the MediaDetailDao, built once as a MediaDetailDaoImpl and cached in tempTokenDao.
   */
  @Override
  public MediaDetailDao getTempTokenDao() {
    if (tempTokenDao != null) {
      return tempTokenDao;
    } else {
      synchronized(this) {
        if(tempTokenDao == null) {
          tempTokenDao = new MediaDetailDaoImpl(this);
        }
        return tempTokenDao;
      }
    }
  }

  /**
   * Returns the ReminderDao, built once as a ReminderDaoImpl and cached in deviceSettingsDao2.
   */
  @Override
  public ReminderDao getDeviceSettingsDao() {
    if (deviceSettingsDao2 != null) {
      return deviceSettingsDao2;
    } else {
      synchronized(this) {
        if(deviceSettingsDao2 == null) {
          deviceSettingsDao2 = new ReminderDaoImpl(this);
        }
        return deviceSettingsDao2;
      }
    }
  }

  /**
   * Returns the PlaceholderDao, built once as a ZoneDaoImpl and cached in accountSettingsDao.
   */
  @Override
  public PlaceholderDao getAccountSettingsDao() {
    if (accountSettingsDao != null) {
      return accountSettingsDao;
    } else {
      synchronized(this) {
        if(accountSettingsDao == null) {
          accountSettingsDao = new ZoneDaoImpl(this);
        }
        return accountSettingsDao;
      }
    }
  }

  /**
   * Returns the ZoneDao, built once as a SubscriptionPlanDao and cached in eventsDao.
   */
  @Override
  public ZoneDao getTrustedDevicesDao() {
    if (eventsDao != null) {
      return eventsDao;
    } else {
      synchronized(this) {
        if(eventsDao == null) {
          eventsDao = new SubscriptionPlanDao(this);
        }
        return eventsDao;
      }
    }
  }

  /**
   * Returns the UserPlanDao, built once as a UserPlanDaoImpl and cached in trustedDevicesDao.
   */
  @Override
  public UserPlanDao getBabyProfileDao() {
    if (trustedDevicesDao != null) {
      return trustedDevicesDao;
    } else {
      synchronized(this) {
        if(trustedDevicesDao == null) {
          trustedDevicesDao = new UserPlanDaoImpl(this);
        }
        return trustedDevicesDao;
      }
    }
  }

  /**
   * Returns the PlanStateDao, built once as a ProfileRegistrationDao_Impl and cached in
   * imageTrackerDao.
   */
  @Override
  public PlanStateDao getDndSessionDao() {
    if (imageTrackerDao != null) {
      return imageTrackerDao;
    } else {
      synchronized(this) {
        if(imageTrackerDao == null) {
          imageTrackerDao = new ProfileRegistrationDao_Impl(this);
        }
        return imageTrackerDao;
      }
    }
  }
}
