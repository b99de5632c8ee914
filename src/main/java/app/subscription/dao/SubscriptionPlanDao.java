/*
 * Stores and reads subscription plan records in the SubscriptionPlanInfo SQLite table through
 * Room. The constructor prepares an insertion adapter whose bind step writes twenty fields, in a
 * fixed placeholder order, into an INSERT OR REPLACE statement. Each of the five finders runs one
 * query, looks up the same twenty columns by name, and copies the first row, if there is one, into
 * a new SubscriptionPlanInfo, turning integer flag columns back into booleans. Every finder
 * returns null when no row matches, and it closes its cursor and releases its pooled query in a
 * finally block. The RoomDatabase passed to the constructor is the only state the methods share,
 * and no call order is needed beyond constructing the object.
 */
package app.subscription.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

/**
 * Implements ZoneDao against one RoomDatabase. Each finder builds a fresh SubscriptionPlanInfo on
 * every call, so two calls never hand back the same object, even when they match the same row.
 */
public final class SubscriptionPlanDao implements ZoneDao {
    /**
     * Database that every query in this class runs against. It is set once in the constructor and
     * also given to the insertion adapter, so reads and writes use the same database.
     */
    public final RoomDatabase __db;
    /**
     * Prepared writer for SubscriptionPlanInfo rows, combining the SQL from createQuery with the
     * bind rules below. It is built once for each DAO instance, so the statement text and the
     * binding order stay fixed for the life of the object.
     */
    public final EntityInsertionAdapter __insertionAdapterOfSubscriptionPlanInfo;

    /**
     * Takes the database the DAO will use. The adapter is created here rather than on first use,
     * so once the constructor returns, both the finders and writes through the adapter are ready.
     */
    public SubscriptionPlanDao(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies the two things EntityInsertionAdapter needs: the SQL
        // text, and a bind method that fills that SQL's placeholders from one entity.
        this.__insertionAdapterOfSubscriptionPlanInfo = new EntityInsertionAdapter<SubscriptionPlanInfo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a row colliding with a unique or primary-key
                // constraint of the table replaces the stored row instead of failing. The twenty
                // column names here, in this order, define placeholder positions 1 to 20, and bind
                // must fill them in the same order. For example, plan_label is seventh, so it must
                // be bound at index 7. Adding or reordering a column means changing both lists
                // together.
                return "INSERT OR REPLACE INTO `SubscriptionPlanInfo`(`id`,`plan_id`,`price_cents`,`currency_unit`,`renewal_period_month`,`plan_type`,`plan_label`,`inclusive`,`plan_entitlements`,`plan_parameters`,`max_devices`,`cloud_storage`,`video_analytics`,`smart_zone`,`storage_snap`,`storage_clip`,`legacy_plan_name`,`support_dnd`,`streaming`,`motion_detection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Runs once for each entity written. SQLite placeholder indexes start at 1. Each
            // nullable string getter is checked first, so a null Java value is stored as SQL NULL
            // through bindNull instead of being passed to bindString.
            @Override
            public void bind(SupportSQLiteStatement stmt, SubscriptionPlanInfo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // plan_id is the key that findByPlanId matches on, so a plan stored here with a
                // null plan id can't later be found through that method.
                if (value.getPlanId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlanId());
                }
                // Written with no null check, so a number lands in price_cents on every insert.
                // For example, 499 is stored as the integer 499, and the finders read it back with
                // getInt.
                stmt.bindLong(3, value.getSubPlanPriceCents());
                // The currency unit travels separately from the amount in cents. A null unit is
                // stored as NULL, while the price itself is still written.
                if (value.getSubPlanPriceUnit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubPlanPriceUnit());
                }
                // Stored as a count of months. findCheapestMonthlyPaidPlan later keeps only rows
                // whose value in this column equals '1'.
                stmt.bindLong(5, value.getSubRenewalPeriodMonth());
                // plan_type is the filter column for three of the finders. A plan only reaches the
                // PAID queries when the exact text PAID is stored here.
                if (value.getSubPlanType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubPlanType());
                }
                if (value.getPlanLabel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPlanLabel());
                }
                final int _tmp;
                // SQLite has no boolean type, so each flag is written as 1 for true and 0 for
                // false. The finders reverse this with a != 0 test.
                _tmp = value.isInclusive() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                if (value.getPlanEntitlement() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPlanEntitlement());
                }
                if (value.getPlanParameter() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPlanParameter());
                }
                // max_devices and cloud_storage are the sort keys of findMaxDevicesPaidPlan and
                // findLargestStoragePaidPlan, so the numbers written here decide which paid plan
                // those finders return.
                stmt.bindLong(11, value.getMaxDevices());
                stmt.bindLong(12, value.getCloudStorage());
                final int _tmp_1;
                _tmp_1 = value.isIsVideoAnalytics() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2;
                // The isIsEvriVo flag is stored in the smart_zone column at index 14. The Java
                // name and the column name differ, and the finders read smart_zone back through
                // setIsEvriVo, so renaming either side means changing both the bind and read code.
                _tmp_2 = value.isIsEvriVo() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3;
                // Snap and clip storage flags fill indexes 15 and 16 with the same 1/0 encoding,
                // directly before the nullable legacy plan name at 17.
                _tmp_3 = value.isStorageSnap() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isStorageClip() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                // legacy_plan_name is the only nullable string after the flag block. A null name
                // becomes SQL NULL at index 17, and the finders read it back as null.
                if (value.getLegacyPlanName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLegacyPlanName());
                }
                final int _tmp_5;
                // The last three flags fill placeholders 18, 19 and 20 with the same 1/0 encoding.
                // This completes all twenty positions listed in createQuery, so the statement has
                // no unbound parameter.
                _tmp_5 = value.isIsSupportDND() ? 1 : 0;
                stmt.bindLong(18, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isIsStreamingSupport() ? 1 : 0;
                stmt.bindLong(19, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isIsMotionDetection() ? 1 : 0;
                stmt.bindLong(20, _tmp_7);
            }
        };
    }

    /**
     * Looks up a plan by plan_id and returns the first matching row, or null when none matches.
     * Matching uses SQL equality, and plan_id = NULL is never true, so a null planId always yields
     * null.
     */
    @Override
    public SubscriptionPlanInfo findByPlanId(String planId) {
        // The ? placeholder keeps planId out of the SQL text, so quotes or other characters in the
        // id are compared as data rather than parsed as SQL.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_id = ?";
        // acquire takes a pooled RoomSQLiteQuery sized for one argument. The matching release in
        // the finally block returns the object to the pool, after which it must not be used.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Argument positions start at 1, to match the single ? in the query.
        int _argIndex = 1;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        // The query runs on the calling thread and returns a cursor. The cursor is read and closed
        // entirely within this method, so no cursor is handed to callers.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name rather than assumed from SELECT *, so the
            // mapping still works if the table's column order changes. getColumnIndexOrThrow
            // throws IllegalArgumentException for a missing name, and the finally block still
            // closes the cursor.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfSubPlanPriceCents = _cursor.getColumnIndexOrThrow("price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = _cursor.getColumnIndexOrThrow("currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = _cursor.getColumnIndexOrThrow("renewal_period_month");
            final int _cursorIndexOfSubPlanType = _cursor.getColumnIndexOrThrow("plan_type");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("plan_label");
            final int _cursorIndexOfIsInclusive = _cursor.getColumnIndexOrThrow("inclusive");
            final int _cursorIndexOfPlanEntitlement = _cursor.getColumnIndexOrThrow("plan_entitlements");
            final int _cursorIndexOfPlanParameter = _cursor.getColumnIndexOrThrow("plan_parameters");
            final int _cursorIndexOfMaxDevices = _cursor.getColumnIndexOrThrow("max_devices");
            final int _cursorIndexOfCloudStorage = _cursor.getColumnIndexOrThrow("cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = _cursor.getColumnIndexOrThrow("video_analytics");
            // The smart_zone column feeds the isIsEvriVo property, matching the index-14 binding
            // in the insertion adapter.
            final int _cursorIndexOfIsEvriVo = _cursor.getColumnIndexOrThrow("smart_zone");
            final int _cursorIndexOfStorageSnap = _cursor.getColumnIndexOrThrow("storage_snap");
            final int _cursorIndexOfStorageClip = _cursor.getColumnIndexOrThrow("storage_clip");
            final int _cursorIndexOfLegacyPlanName = _cursor.getColumnIndexOrThrow("legacy_plan_name");
            final int _cursorIndexOfIsSupportDND = _cursor.getColumnIndexOrThrow("support_dnd");
            final int _cursorIndexOfIsStreamingSupport = _cursor.getColumnIndexOrThrow("streaming");
            final int _cursorIndexOfIsMotionDetection = _cursor.getColumnIndexOrThrow("motion_detection");
            // Declared final and assigned on exactly one of the two branches below, so the
            // compiler checks that every path sets the result before it is returned.
            final SubscriptionPlanInfo _result;
            // moveToFirst returns false for an empty result, which leads to the null branch.
            // Otherwise only the first row is read. The query has no ORDER BY, so if several rows
            // share this plan_id, which one comes first is left to SQLite and the rest are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                // The price comes back as the integer written at placeholder 3. For example, a
                // stored 499 becomes 499 cents, with its currency read separately from
                // currency_unit.
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpIsInclusive;
                final int _tmp;
                // Each flag column is read as an integer and turned into a boolean with != 0. So 1
                // becomes true, 0 becomes false, and any other nonzero value, such as 2, also
                // becomes true.
                _tmp = _cursor.getInt(_cursorIndexOfIsInclusive);
                _tmpIsInclusive = _tmp != 0;
                _result.setInclusive(_tmpIsInclusive);
                final String _tmpPlanEntitlement;
                _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final boolean _tmpStorageSnap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStorageSnap);
                _tmpStorageSnap = _tmp_3 != 0;
                _result.setIsStorageSnap(_tmpStorageSnap);
                final boolean _tmpStorageClip;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfStorageClip);
                _tmpStorageClip = _tmp_4 != 0;
                _result.setIsStorageClip(_tmpStorageClip);
                final String _tmpLegacyPlanName;
                // getString returns null for a NULL column, so a plan stored without a legacy name
                // comes back with a null name instead of an empty string.
                _tmpLegacyPlanName = _cursor.getString(_cursorIndexOfLegacyPlanName);
                _result.setLegacyPlanName(_tmpLegacyPlanName);
                final boolean _tmpIsSupportDND;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSupportDND);
                _tmpIsSupportDND = _tmp_5 != 0;
                _result.setIsSupportDND(_tmpIsSupportDND);
                final boolean _tmpIsStreamingSupport;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsStreamingSupport);
                _tmpIsStreamingSupport = _tmp_6 != 0;
                _result.setIsStreamingSupport(_tmpIsStreamingSupport);
                final boolean _tmpIsMotionDetection;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMotionDetection);
                _tmpIsMotionDetection = _tmp_7 != 0;
                _result.setIsMotionDetection(_tmpIsMotionDetection);
            } else {
                // No row matched, so callers must be ready for null rather than an empty object.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including an exception while mapping. The cursor is closed first
            // and the pooled statement released second, so neither is left open once the method
            // exits.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the PAID plan with the largest cloud_storage value, or null when no row has
     * plan_type PAID. For paid plans with cloud_storage 50, 200 and 200, one of the two 200 rows
     * is returned, and the query does not fix which.
     */
    @Override
    public SubscriptionPlanInfo findLargestStoragePaidPlan() {
        // The filter value is a fixed literal, so nothing is bound. SQLite sorts NULL below every
        // number, so with DESC a row whose cloud_storage is NULL comes last and is returned only
        // when no other paid row exists.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ORDER BY cloud_storage DESC LIMIT 1";
        // Zero arguments, because this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each finder looks up column indexes on its own cursor, so none of them depends on
            // another having run first.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfSubPlanPriceCents = _cursor.getColumnIndexOrThrow("price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = _cursor.getColumnIndexOrThrow("currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = _cursor.getColumnIndexOrThrow("renewal_period_month");
            final int _cursorIndexOfSubPlanType = _cursor.getColumnIndexOrThrow("plan_type");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("plan_label");
            final int _cursorIndexOfIsInclusive = _cursor.getColumnIndexOrThrow("inclusive");
            final int _cursorIndexOfPlanEntitlement = _cursor.getColumnIndexOrThrow("plan_entitlements");
            final int _cursorIndexOfPlanParameter = _cursor.getColumnIndexOrThrow("plan_parameters");
            final int _cursorIndexOfMaxDevices = _cursor.getColumnIndexOrThrow("max_devices");
            final int _cursorIndexOfCloudStorage = _cursor.getColumnIndexOrThrow("cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = _cursor.getColumnIndexOrThrow("video_analytics");
            final int _cursorIndexOfIsEvriVo = _cursor.getColumnIndexOrThrow("smart_zone");
            final int _cursorIndexOfStorageSnap = _cursor.getColumnIndexOrThrow("storage_snap");
            final int _cursorIndexOfStorageClip = _cursor.getColumnIndexOrThrow("storage_clip");
            final int _cursorIndexOfLegacyPlanName = _cursor.getColumnIndexOrThrow("legacy_plan_name");
            final int _cursorIndexOfIsSupportDND = _cursor.getColumnIndexOrThrow("support_dnd");
            final int _cursorIndexOfIsStreamingSupport = _cursor.getColumnIndexOrThrow("streaming");
            final int _cursorIndexOfIsMotionDetection = _cursor.getColumnIndexOrThrow("motion_detection");
            final SubscriptionPlanInfo _result;
            // With LIMIT 1 the cursor holds at most one row, so moveToFirst alone decides between
            // a mapped result and null.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpIsInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInclusive);
                _tmpIsInclusive = _tmp != 0;
                _result.setInclusive(_tmpIsInclusive);
                final String _tmpPlanEntitlement;
                _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                // This is the sort key of the query, so the returned object's cloud storage is the
                // largest among paid rows at the moment of the query.
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                // Same decoding as the other flags: any nonzero stored value reads back as true.
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final boolean _tmpStorageSnap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStorageSnap);
                _tmpStorageSnap = _tmp_3 != 0;
                _result.setIsStorageSnap(_tmpStorageSnap);
                final boolean _tmpStorageClip;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfStorageClip);
                _tmpStorageClip = _tmp_4 != 0;
                _result.setIsStorageClip(_tmpStorageClip);
                final String _tmpLegacyPlanName;
                _tmpLegacyPlanName = _cursor.getString(_cursorIndexOfLegacyPlanName);
                _result.setLegacyPlanName(_tmpLegacyPlanName);
                final boolean _tmpIsSupportDND;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSupportDND);
                _tmpIsSupportDND = _tmp_5 != 0;
                _result.setIsSupportDND(_tmpIsSupportDND);
                final boolean _tmpIsStreamingSupport;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsStreamingSupport);
                _tmpIsStreamingSupport = _tmp_6 != 0;
                _result.setIsStreamingSupport(_tmpIsStreamingSupport);
                final boolean _tmpIsMotionDetection;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMotionDetection);
                _tmpIsMotionDetection = _tmp_7 != 0;
                _result.setIsMotionDetection(_tmpIsMotionDetection);
            } else {
                // Null here means the table holds no row whose plan_type is exactly PAID.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup order matches the other finders: close the cursor, then return the query
            // object to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same steps as findLargestStoragePaidPlan, but it ranks paid plans by max_devices. For paid
     * plans allowing 1, 4 and 10 devices, the plan with 10 is returned, whatever its storage or
     * price.
     */
    @Override
    public SubscriptionPlanInfo findMaxDevicesPaidPlan() {
        // Only the ORDER BY column differs from the cloud-storage query. A tie on max_devices
        // leaves the choice of row to SQLite, and NULL values sort last under DESC.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ORDER BY max_devices DESC LIMIT 1";
        // No placeholders, so the pooled query is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfSubPlanPriceCents = _cursor.getColumnIndexOrThrow("price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = _cursor.getColumnIndexOrThrow("currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = _cursor.getColumnIndexOrThrow("renewal_period_month");
            final int _cursorIndexOfSubPlanType = _cursor.getColumnIndexOrThrow("plan_type");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("plan_label");
            final int _cursorIndexOfIsInclusive = _cursor.getColumnIndexOrThrow("inclusive");
            final int _cursorIndexOfPlanEntitlement = _cursor.getColumnIndexOrThrow("plan_entitlements");
            final int _cursorIndexOfPlanParameter = _cursor.getColumnIndexOrThrow("plan_parameters");
            final int _cursorIndexOfMaxDevices = _cursor.getColumnIndexOrThrow("max_devices");
            final int _cursorIndexOfCloudStorage = _cursor.getColumnIndexOrThrow("cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = _cursor.getColumnIndexOrThrow("video_analytics");
            final int _cursorIndexOfIsEvriVo = _cursor.getColumnIndexOrThrow("smart_zone");
            final int _cursorIndexOfStorageSnap = _cursor.getColumnIndexOrThrow("storage_snap");
            final int _cursorIndexOfStorageClip = _cursor.getColumnIndexOrThrow("storage_clip");
            final int _cursorIndexOfLegacyPlanName = _cursor.getColumnIndexOrThrow("legacy_plan_name");
            final int _cursorIndexOfIsSupportDND = _cursor.getColumnIndexOrThrow("support_dnd");
            final int _cursorIndexOfIsStreamingSupport = _cursor.getColumnIndexOrThrow("streaming");
            final int _cursorIndexOfIsMotionDetection = _cursor.getColumnIndexOrThrow("motion_detection");
            final SubscriptionPlanInfo _result;
            // An empty table, or one with no paid rows, skips all mapping and produces null.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpIsInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInclusive);
                _tmpIsInclusive = _tmp != 0;
                _result.setInclusive(_tmpIsInclusive);
                final String _tmpPlanEntitlement;
                _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                // The value set here is the maximum max_devices among paid rows, since the query
                // sorted on it.
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final boolean _tmpStorageSnap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStorageSnap);
                _tmpStorageSnap = _tmp_3 != 0;
                _result.setIsStorageSnap(_tmpStorageSnap);
                final boolean _tmpStorageClip;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfStorageClip);
                _tmpStorageClip = _tmp_4 != 0;
                _result.setIsStorageClip(_tmpStorageClip);
                final String _tmpLegacyPlanName;
                _tmpLegacyPlanName = _cursor.getString(_cursorIndexOfLegacyPlanName);
                _result.setLegacyPlanName(_tmpLegacyPlanName);
                final boolean _tmpIsSupportDND;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSupportDND);
                _tmpIsSupportDND = _tmp_5 != 0;
                _result.setIsSupportDND(_tmpIsSupportDND);
                final boolean _tmpIsStreamingSupport;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsStreamingSupport);
                _tmpIsStreamingSupport = _tmp_6 != 0;
                _result.setIsStreamingSupport(_tmpIsStreamingSupport);
                final boolean _tmpIsMotionDetection;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMotionDetection);
                _tmpIsMotionDetection = _tmp_7 != 0;
                _result.setIsMotionDetection(_tmpIsMotionDetection);
            } else {
                // Null when nothing matched the PAID filter, with the same meaning as in the other
                // paid-plan finders.
                _result = null;
            }
            return _result;
        } finally {
            // Runs whether the mapping finished or threw, so the cursor and the pooled statement
            // are both freed.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one plan of the given plan_type, or null. Unlike the PAID finders, it takes the type
     * from the caller. With no ORDER BY, the query does not fix which of several rows of that type
     * is returned.
     */
    @Override
    public SubscriptionPlanInfo findFirstByPlanType(String planType) {
        // The type is passed as a bound argument rather than a literal, so any type string can be
        // matched exactly without being spliced into the SQL.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = ? LIMIT 1";
        // Sized for the single plan_type argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null planType is bound as SQL NULL, and plan_type = NULL never matches, so the method
        // then returns null.
        if (planType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planType);
        }
        // The cursor covers at most one row because of LIMIT 1.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfSubPlanPriceCents = _cursor.getColumnIndexOrThrow("price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = _cursor.getColumnIndexOrThrow("currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = _cursor.getColumnIndexOrThrow("renewal_period_month");
            final int _cursorIndexOfSubPlanType = _cursor.getColumnIndexOrThrow("plan_type");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("plan_label");
            final int _cursorIndexOfIsInclusive = _cursor.getColumnIndexOrThrow("inclusive");
            final int _cursorIndexOfPlanEntitlement = _cursor.getColumnIndexOrThrow("plan_entitlements");
            final int _cursorIndexOfPlanParameter = _cursor.getColumnIndexOrThrow("plan_parameters");
            final int _cursorIndexOfMaxDevices = _cursor.getColumnIndexOrThrow("max_devices");
            final int _cursorIndexOfCloudStorage = _cursor.getColumnIndexOrThrow("cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = _cursor.getColumnIndexOrThrow("video_analytics");
            final int _cursorIndexOfIsEvriVo = _cursor.getColumnIndexOrThrow("smart_zone");
            final int _cursorIndexOfStorageSnap = _cursor.getColumnIndexOrThrow("storage_snap");
            final int _cursorIndexOfStorageClip = _cursor.getColumnIndexOrThrow("storage_clip");
            final int _cursorIndexOfLegacyPlanName = _cursor.getColumnIndexOrThrow("legacy_plan_name");
            final int _cursorIndexOfIsSupportDND = _cursor.getColumnIndexOrThrow("support_dnd");
            final int _cursorIndexOfIsStreamingSupport = _cursor.getColumnIndexOrThrow("streaming");
            final int _cursorIndexOfIsMotionDetection = _cursor.getColumnIndexOrThrow("motion_detection");
            final SubscriptionPlanInfo _result;
            // A false result means no stored plan has exactly this plan_type.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                // The type read back here equals the argument that was matched, because equality
                // was the only filter.
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpIsInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInclusive);
                _tmpIsInclusive = _tmp != 0;
                _result.setInclusive(_tmpIsInclusive);
                final String _tmpPlanEntitlement;
                _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final boolean _tmpStorageSnap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStorageSnap);
                _tmpStorageSnap = _tmp_3 != 0;
                _result.setIsStorageSnap(_tmpStorageSnap);
                final boolean _tmpStorageClip;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfStorageClip);
                _tmpStorageClip = _tmp_4 != 0;
                _result.setIsStorageClip(_tmpStorageClip);
                final String _tmpLegacyPlanName;
                _tmpLegacyPlanName = _cursor.getString(_cursorIndexOfLegacyPlanName);
                _result.setLegacyPlanName(_tmpLegacyPlanName);
                final boolean _tmpIsSupportDND;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSupportDND);
                _tmpIsSupportDND = _tmp_5 != 0;
                _result.setIsSupportDND(_tmpIsSupportDND);
                final boolean _tmpIsStreamingSupport;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsStreamingSupport);
                _tmpIsStreamingSupport = _tmp_6 != 0;
                _result.setIsStreamingSupport(_tmpIsStreamingSupport);
                final boolean _tmpIsMotionDetection;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMotionDetection);
                _tmpIsMotionDetection = _tmp_7 != 0;
                _result.setIsMotionDetection(_tmpIsMotionDetection);
            } else {
                // Null covers both an unknown type and a null argument.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs even when a column lookup throws, matching the other finders.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks the lowest-priced PAID plan among those whose renewal period is one month. For
     * example, with monthly paid plans at 299, 499 and 999 cents and a paid 12-month plan at 199,
     * the 12-month row is filtered out and the 299 row is returned.
     */
    @Override
    public SubscriptionPlanInfo findCheapestMonthlyPaidPlan() {
        // Three clauses narrow the rows: plan_type must be PAID, renewal_period_month must equal
        // '1', and ascending price_cents order lets LIMIT 1 keep the cheapest. In ascending order
        // SQLite places NULL prices before every number. Two plans with the same lowest price
        // leave the choice between them to SQLite.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' AND renewal_period_month = '1' ORDER BY price_cents ASC LIMIT 1";
        // All filter values are literals, so the query takes zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfSubPlanPriceCents = _cursor.getColumnIndexOrThrow("price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = _cursor.getColumnIndexOrThrow("currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = _cursor.getColumnIndexOrThrow("renewal_period_month");
            final int _cursorIndexOfSubPlanType = _cursor.getColumnIndexOrThrow("plan_type");
            final int _cursorIndexOfPlanLabel = _cursor.getColumnIndexOrThrow("plan_label");
            final int _cursorIndexOfIsInclusive = _cursor.getColumnIndexOrThrow("inclusive");
            final int _cursorIndexOfPlanEntitlement = _cursor.getColumnIndexOrThrow("plan_entitlements");
            final int _cursorIndexOfPlanParameter = _cursor.getColumnIndexOrThrow("plan_parameters");
            final int _cursorIndexOfMaxDevices = _cursor.getColumnIndexOrThrow("max_devices");
            final int _cursorIndexOfCloudStorage = _cursor.getColumnIndexOrThrow("cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = _cursor.getColumnIndexOrThrow("video_analytics");
            final int _cursorIndexOfIsEvriVo = _cursor.getColumnIndexOrThrow("smart_zone");
            final int _cursorIndexOfStorageSnap = _cursor.getColumnIndexOrThrow("storage_snap");
            final int _cursorIndexOfStorageClip = _cursor.getColumnIndexOrThrow("storage_clip");
            final int _cursorIndexOfLegacyPlanName = _cursor.getColumnIndexOrThrow("legacy_plan_name");
            final int _cursorIndexOfIsSupportDND = _cursor.getColumnIndexOrThrow("support_dnd");
            final int _cursorIndexOfIsStreamingSupport = _cursor.getColumnIndexOrThrow("streaming");
            final int _cursorIndexOfIsMotionDetection = _cursor.getColumnIndexOrThrow("motion_detection");
            final SubscriptionPlanInfo _result;
            // No PAID monthly row means the null branch, even if paid plans with other periods
            // exist.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                // price_cents is the sort key, so the value set here is the lowest price among
                // paid monthly rows when the query ran.
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                // Reads back the month count that the WHERE clause filtered on.
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpIsInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInclusive);
                _tmpIsInclusive = _tmp != 0;
                _result.setInclusive(_tmpIsInclusive);
                final String _tmpPlanEntitlement;
                _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final boolean _tmpStorageSnap;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStorageSnap);
                _tmpStorageSnap = _tmp_3 != 0;
                _result.setIsStorageSnap(_tmpStorageSnap);
                final boolean _tmpStorageClip;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfStorageClip);
                _tmpStorageClip = _tmp_4 != 0;
                _result.setIsStorageClip(_tmpStorageClip);
                final String _tmpLegacyPlanName;
                _tmpLegacyPlanName = _cursor.getString(_cursorIndexOfLegacyPlanName);
                _result.setLegacyPlanName(_tmpLegacyPlanName);
                final boolean _tmpIsSupportDND;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSupportDND);
                _tmpIsSupportDND = _tmp_5 != 0;
                _result.setIsSupportDND(_tmpIsSupportDND);
                final boolean _tmpIsStreamingSupport;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsStreamingSupport);
                _tmpIsStreamingSupport = _tmp_6 != 0;
                _result.setIsStreamingSupport(_tmpIsStreamingSupport);
                final boolean _tmpIsMotionDetection;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsMotionDetection);
                _tmpIsMotionDetection = _tmp_7 != 0;
                _result.setIsMotionDetection(_tmpIsMotionDetection);
            } else {
                // Null tells the caller that no PAID plan with a one-month renewal period is
                // stored.
                _result = null;
            }
            return _result;
        } finally {
            // Same cleanup order as every finder in this class: close the cursor, then release the
            // pooled statement.
            _cursor.close();
            _statement.release();
        }
    }
}
