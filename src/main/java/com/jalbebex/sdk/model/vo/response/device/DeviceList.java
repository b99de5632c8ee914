/*
 * Models the JSON body of a device-list response and, through DeviceData, a Room table of devices.
 * Gson fills the public fields by their @SerializedName keys: DeviceList carries a status, a
 * message and a list of DeviceData, and each DeviceData carries the device's scalar values plus
 * seven nested objects. Room stores each DeviceData as one row keyed by registrationId and
 * flattens the seven @Embedded objects into columns of that same row, so field names across
 * DeviceData and its nested classes must stay distinct. Every class implements Serializable, so a
 * whole DeviceData, nested objects included, can go through Java serialization.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Outer response wrapper. Only its nested DeviceData is a Room entity, so this wrapper, with its
 * message and status, is never stored as a row. The nested classes are static, so Gson and Room
 * can create them without a DeviceList instance.
 */
public class DeviceList implements Serializable {
    /**
     * Fixed so Java serialization keeps accepting stored or passed instances while the class shape
     * changes. Changing the number makes earlier serialized forms fail with InvalidClassException.
     */
    public static final long serialVersionUID = 154254381911095341L;

    @SerializedName("data")
    public List<DeviceData> data = null;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public int status;

    /**
     * Returns the held list itself, not a copy. Adding or removing entries through it changes this
     * response object.
     */
    public List<DeviceData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DeviceData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Device settings delivered under "attributes" and embedded into the DeviceData row. Every
     * field is a String, so Gson turns JSON numbers and booleans into their text. For example, 1
     * becomes "1" and true becomes "true", and callers must parse or compare the text.
     */
    public static class Attributes implements Serializable {
        public static final long serialVersionUID = 3212183522389495492L;

        /**
         * Named deviceAuthToken rather than authToken because, once embedded, this becomes a
         * column of the DeviceData table, which already has an authToken column from DeviceData's
         * own "authToken" key. Giving both the same field name would produce a duplicate column.
         */
        @SerializedName("auth_token")
        public String deviceAuthToken;

        @SerializedName("DeviceAddedDate")
        public String deviceAddedDate;

        @SerializedName("mvr")
        public String mvr;

        @SerializedName("babyProfileId")
        public String babyProfileId;

        @SerializedName("streammode")
        public String streammode;

        @SerializedName("vt")
        public String vt;

        @SerializedName("discoverableName")
        public String discoverableName;

        @SerializedName("cs")
        public String cs;

        @SerializedName("measurementUnit")
        public String measurementUnit;

        @SerializedName("user_settings_choice")
        public String userSettingsChoice;

        @SerializedName("vs")
        public String vs;

        @SerializedName("hs")
        public String hs;

        @SerializedName("storage_mode")
        public String storageMode;

        @SerializedName("me")
        public String me;

        @SerializedName("ht")
        public String ht;

        /**
         * A String, not a boolean, so a JSON true arrives as "true". A check such as
         * "true".equals(value) also treats a null, absent value as disabled.
         */
        @SerializedName("privacy_mode_enabled")
        public String privacyModeEnabled;

        @SerializedName("ls")
        public String ls;

        @SerializedName("lt")
        public String lt;

        @SerializedName("ms")
        public String ms;

        /**
         * Kept as raw text from the "p2p_protocol" key. Nothing here checks it against a set of
         * allowed values.
         */
        @SerializedName("p2p_protocol")
        public String p2pProtocol;

        @SerializedName("ts")
        public String ts;

        /**
         * The getters and setters below only read or write the public fields. Gson and Room work
         * on the fields directly, so adding logic to these accessors does not change what is
         * parsed or stored.
         */
        public String getBabyProfileId() {
            return babyProfileId;
        }

        public String getCs() {
            return cs;
        }

        public String getDeviceAddedDate() {
            return deviceAddedDate;
        }

        public String getDeviceAuthToken() {
            return deviceAuthToken;
        }

        public String getDiscoverableName() {
            return discoverableName;
        }

        public String getHs() {
            return hs;
        }

        public String getHt() {
            return ht;
        }

        public String getLs() {
            return ls;
        }

        public String getLt() {
            return lt;
        }

        public String getMe() {
            return me;
        }

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public String getMs() {
            return ms;
        }

        public String getMvr() {
            return mvr;
        }

        public String getP2pProtocol() {
            return p2pProtocol;
        }

        public String getPrivacyModeEnabled() {
            return privacyModeEnabled;
        }

        public String getStorageMode() {
            return storageMode;
        }

        public String getStreammode() {
            return streammode;
        }

        public String getTs() {
            return ts;
        }

        public String getUserSettingsChoice() {
            return userSettingsChoice;
        }

        public String getVs() {
            return vs;
        }

        public String getVt() {
            return vt;
        }

        public void setBabyProfileId(String babyProfileId) {
            this.babyProfileId = babyProfileId;
        }

        public void setCs(String cs) {
            this.cs = cs;
        }

        public void setDeviceAddedDate(String deviceAddedDate) {
            this.deviceAddedDate = deviceAddedDate;
        }

        public void setDeviceAuthToken(String deviceAuthToken) {
            this.deviceAuthToken = deviceAuthToken;
        }

        public void setDiscoverableName(String discoverableName) {
            this.discoverableName = discoverableName;
        }

        public void setHs(String hs) {
            this.hs = hs;
        }

        public void setHt(String ht) {
            this.ht = ht;
        }

        public void setLs(String ls) {
            this.ls = ls;
        }

        public void setLt(String lt) {
            this.lt = lt;
        }

        public void setMe(String me) {
            this.me = me;
        }

        public void setMeasurementUnit(String measurementUnit) {
            this.measurementUnit = measurementUnit;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public void setMvr(String mvr) {
            this.mvr = mvr;
        }

        public void setP2pProtocol(String p2pProtocol) {
            this.p2pProtocol = p2pProtocol;
        }

        public void setPrivacyModeEnabled(String privacyModeEnabled) {
            this.privacyModeEnabled = privacyModeEnabled;
        }

        public void setStorageMode(String storageMode) {
            this.storageMode = storageMode;
        }

        public void setStreammode(String streammode) {
            this.streammode = streammode;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public void setUserSettingsChoice(String userSettingsChoice) {
            this.userSettingsChoice = userSettingsChoice;
        }

        public void setVs(String vs) {
            this.vs = vs;
        }

        public void setVt(String vt) {
            this.vt = vt;
        }
    }

    /**
     * Free-trial state embedded in the DeviceData row. No serialVersionUID is declared, so the
     * runtime derives one from the class shape, and adding or removing a member makes earlier
     * serialized forms unreadable.
     */
    public static class DeviceFreeTrial implements Serializable {
        /**
         * The "t"-prefixed names keep these columns apart from DeviceData's own columns once
         * embedded. "plan_id", "id", "status", "created_at" and "updated_at" appear in both
         * classes and land in tPlanId, tId, tStatus, tCreated and tUpdatedAt here, against planId,
         * id, status, createdAt and updatedAt in DeviceData.
         */
        @SerializedName("plan_id")
        public String tPlanId;

        /**
         * The JSON key "planAfterFtExpiry" fills this field, and the getter exposes it as
         * getUserPlanId. Code that searches by key name will not find the getter.
         */
        @SerializedName("planAfterFtExpiry")
        public String mUserPlanId;

        /**
         * Held as text even when the server sends a number: "trial_period_days": 30 is read by
         * Gson as "30". Arithmetic needs Integer.parseInt, which throws on null or non-numeric
         * text.
         */
        @SerializedName("trial_period_days")
        public String trialPeriodDays;

        /**
         * A primitive, so a missing "id" becomes 0, and the Room column gets a value even when the
         * response had no trial object.
         */
        @SerializedName("id")
        public int tId;

        /**
         * A String here, while DeviceData's "status" is an int. The same key carries different
         * types at the two levels.
         */
        @SerializedName("status")
        public String tStatus;

        @SerializedName("created_at")
        public String tCreated;

        @SerializedName("updated_at")
        public String tUpdatedAt;

        /**
         * Filled from "planPurchaseDate" but read through getRenewDate. Gson writes it back under
         * "planPurchaseDate" when serializing.
         */
        @SerializedName("planPurchaseDate")
        public String mRenewDate;

        public String getRenewDate() {
            return mRenewDate;
        }

        public String getTCreated() {
            return tCreated;
        }

        public int getTId() {
            return tId;
        }

        public String getTPlanId() {
            return tPlanId;
        }

        public String getTStatus() {
            return tStatus;
        }

        public String getTUpdatedAt() {
            return tUpdatedAt;
        }

        public String getTrialPeriodDays() {
            return trialPeriodDays;
        }

        public String getUserPlanId() {
            return mUserPlanId;
        }

        public void setRenewDate(String renewDate) {
            mRenewDate = renewDate;
        }

        public void setTCreated(String created) {
            tCreated = created;
        }

        public void setTId(int tId) {
            this.tId = tId;
        }

        public void setTPlanId(String planId) {
            tPlanId = planId;
        }

        public void setTStatus(String status) {
            tStatus = status;
        }

        public void setTUpdatedAt(String updatedAt) {
            tUpdatedAt = updatedAt;
        }

        public void setTrialPeriodDays(String trialPeriodDays) {
            this.trialPeriodDays = trialPeriodDays;
        }

        public void setUserPlanId(String userPlanId) {
            mUserPlanId = userPlanId;
        }
    }

    /**
     * Peer-to-peer identifiers for the device, embedded into the DeviceData row. The "p" prefixes
     * on pId, pCreatedAt and pUpdatedAt keep them from colliding with DeviceData's id column and
     * with the other embedded timestamps.
     */
    public static class P2pCredentials implements Serializable {
        public static final long serialVersionUID = -6284336214886597463L;

        @SerializedName("id")
        public String pId;

        @SerializedName("deviceUUID")
        public String deviceUUID;

        @SerializedName("p2pId")
        public String p2pId;

        @SerializedName("p2pKey")
        public String p2pKey;

        /**
         * Parsed as a JSON number. A missing key gives 0, and a text value that is not a whole
         * number makes Gson throw JsonSyntaxException, which fails parsing of the whole
         * DeviceList.
         */
        @SerializedName("createdAt")
        public long pCreatedAt;

        @SerializedName("updatedAt")
        public long pUpdatedAt;

        /**
         * The accessors below only pass values through. deviceUUID here becomes its own column,
         * separate from DeviceData's uuid column.
         */
        public String getDeviceUUID() {
            return deviceUUID;
        }

        public String getP2pId() {
            return p2pId;
        }

        public String getP2pKey() {
            return p2pKey;
        }

        public long getPCreatedAt() {
            return pCreatedAt;
        }

        public String getPId() {
            return pId;
        }

        public long getPUpdatedAt() {
            return pUpdatedAt;
        }

        public void setDeviceUUID(String deviceUUID) {
            this.deviceUUID = deviceUUID;
        }

        public void setP2pId(String p2pId) {
            this.p2pId = p2pId;
        }

        public void setP2pKey(String p2pKey) {
            this.p2pKey = p2pKey;
        }

        public void setPCreatedAt(long pCreatedAt) {
            this.pCreatedAt = pCreatedAt;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public void setPUpdatedAt(long pUpdatedAt) {
            this.pUpdatedAt = pUpdatedAt;
        }
    }

    /**
     * Local and remote addresses of the device, embedded into the DeviceData row as ten text
     * columns. Ports are kept as Strings, so "local_port_1": 8080 arrives as "8080", and a caller
     * that opens a socket must parse it and handle null when the key is absent.
     */
    public static class DeviceLocation implements Serializable {
        public static final long serialVersionUID = 3820111464989150424L;

        @SerializedName("local_ip")
        public String localIp;

        @SerializedName("local_port_1")
        public String localPort1;

        @SerializedName("local_port_2")
        public String localPort2;

        @SerializedName("local_port_3")
        public String localPort3;

        @SerializedName("local_port_4")
        public String localPort4;

        @SerializedName("remote_ip")
        public String remoteIp;

        @SerializedName("remote_port_1")
        public String remotePort1;

        @SerializedName("remote_port_2")
        public String remotePort2;

        @SerializedName("remote_port_3")
        public String remotePort3;

        @SerializedName("remote_port_4")
        public String remotePort4;

        /**
         * Plain reads of the parsed address fields. Nothing here validates the IP text or the port
         * ranges.
         */
        public String getLocalIp() {
            return localIp;
        }

        public String getLocalPort1() {
            return localPort1;
        }

        public String getLocalPort2() {
            return localPort2;
        }

        public String getLocalPort3() {
            return localPort3;
        }

        public String getLocalPort4() {
            return localPort4;
        }

        public String getRemoteIp() {
            return remoteIp;
        }

        public String getRemotePort1() {
            return remotePort1;
        }

        public String getRemotePort2() {
            return remotePort2;
        }

        public String getRemotePort3() {
            return remotePort3;
        }

        public String getRemotePort4() {
            return remotePort4;
        }

        public void setLocalIp(String localIp) {
            this.localIp = localIp;
        }

        public void setLocalPort1(String localPort1) {
            this.localPort1 = localPort1;
        }

        public void setLocalPort2(String localPort2) {
            this.localPort2 = localPort2;
        }

        public void setLocalPort3(String localPort3) {
            this.localPort3 = localPort3;
        }

        public void setLocalPort4(String localPort4) {
            this.localPort4 = localPort4;
        }

        public void setRemoteIp(String remoteIp) {
            this.remoteIp = remoteIp;
        }

        public void setRemotePort1(String remotePort1) {
            this.remotePort1 = remotePort1;
        }

        public void setRemotePort2(String remotePort2) {
            this.remotePort2 = remotePort2;
        }

        public void setRemotePort3(String remotePort3) {
            this.remotePort3 = remotePort3;
        }

        public void setRemotePort4(String remotePort4) {
            this.remotePort4 = remotePort4;
        }
    }

    /**
     * Owner details embedded into the DeviceData row. The field names carry a "parent" prefix, so
     * the JSON keys "id" and "name" do not collide with DeviceData's id and name columns. Like
     * DeviceFreeTrial, it declares no serialVersionUID.
     */
    public static class Parent implements Serializable {
        @SerializedName("id")
        public String parentId;

        @SerializedName("name")
        public String parentName;

        /**
         * Filled from the JSON key "registration_id", the same key that fills
         * DeviceData.registrationId. Only that outer value is the table's primary key.
         */
        @SerializedName("registration_id")
        public String parentRegID;

        public String getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public String getParentRegID() {
            return parentRegID;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setParentRegID(String parentRegID) {
            this.parentRegID = parentRegID;
        }
    }

    /**
     * A pair read from the JSON keys "sid" and "password" into fields named key and value. Those
     * field names also become the Room column names once this object is embedded.
     */
    public static class HubbleStr implements Serializable {
        public static final long serialVersionUID = 5782726251409675557L;

        /**
         * Holds the "sid" value. getKey returns it, so the accessor names do not match the JSON
         * names.
         */
        @SerializedName("sid")
        public String key;

        /**
         * Holds the "password" value, returned by getValue and written as plain text into the
         * value column of the device row.
         */
        @SerializedName("password")
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Firmware update record embedded into the DeviceData row. Its JSON "id" is stored as dId to
     * stay clear of DeviceData's id column.
     */
    public static class DeviceFirmware implements Serializable {
        public static final long serialVersionUID = 6142379756698982032L;

        @SerializedName("id")
        public String dId;

        @SerializedName("current_firmware_version_id")
        public String currentFirmwareVersionId;

        @SerializedName("scheduled_at")
        public String scheduledAt;

        /**
         * Column deviceId in the device table, separate from DeviceData's own id column. The two
         * values come from different JSON levels and are not checked against each other.
         */
        @SerializedName("device_id")
        public String deviceId;

        @SerializedName("ota_plan_id")
        public String otaPlanId;

        public String getCurrentFirmwareVersionId() {
            return currentFirmwareVersionId;
        }

        public String getDId() {
            return dId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getOtaPlanId() {
            return otaPlanId;
        }

        public String getScheduledAt() {
            return scheduledAt;
        }

        public void setCurrentFirmwareVersionId(String currentFirmwareVersionId) {
            this.currentFirmwareVersionId = currentFirmwareVersionId;
        }

        public void setDId(String dId) {
            this.dId = dId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setOtaPlanId(String otaPlanId) {
            this.otaPlanId = otaPlanId;
        }

        public void setScheduledAt(String scheduledAt) {
            this.scheduledAt = scheduledAt;
        }
    }

    /**
     * Room table named after the class, DeviceData, with one row per registrationId. Two devices
     * with the same registrationId cannot both be stored, and the insert's conflict strategy
     * decides whether the second replaces, is ignored or fails. SQLite compares column names
     * without regard to case, so names of fields here and in embedded objects must differ ignoring
     * case as well.
     */
    @Entity(primaryKeys = {"registrationId"})
    public static class DeviceData implements Serializable {
        public static final long serialVersionUID = -5920897231944630431L;

        @SerializedName("data_consumption")
        public String dataConsumption;

        @SerializedName("reset_date")
        public String resetDate;

        // @Embedded without a prefix copies each DeviceFreeTrial field into this table as a column
        // under its own field name. This is why the nested classes use prefixed names.
        @SerializedName("device_free_trial")
        @Embedded
        public DeviceFreeTrial deviceFreeTrial;

        @SerializedName("device_enforcements")
        public String deviceEnforcements;

        // The int counters in this class default to 0 when their key is missing or null. For
        // example, a response without "latest_relay_usage" gives 0, just as a real zero would.
        @SerializedName("latest_relay_usage")
        public int latestRelayUsage;

        // Field name isAvailable yields the getter isIsAvailable and the setter setIsAvailable.
        // The Room column is isAvailable.
        @SerializedName("is_available")
        public boolean isAvailable;

        @SerializedName("relay_usage")
        public int relayUsage;

        @SerializedName("mac_address")
        public String macAddress;

        @SerializedName("device_firmware")
        @Embedded
        public DeviceFirmware deviceFirmware;

        @SerializedName("firmware_status")
        public int firmwareStatus;

        @SerializedName("free_trial_days_left")
        public int freeTrialDaysLeft;

        @SerializedName("plan_changed_at")
        public String planChangedAt;

        // A double, so fractional offsets survive. For example, "time_zone": 5.5 stays 5.5, and a
        // whole number 2 is read as 2.0. A missing key gives 0.0.
        @SerializedName("time_zone")
        public double timeZone;

        @SerializedName("relay_usage_reset_date")
        public String relayUsageResetDate;

        @SerializedName("stun_count")
        public int stunCount;

        @SerializedName("stun_usage")
        public int stunUsage;

        @SerializedName("free_trial_quota")
        public int freeTrialQuota;

        @SerializedName("device_status")
        public String deviceStatus;

        @SerializedName("mode")
        public String mode;

        @SerializedName("high_relay_usage")
        public boolean highRelayUsage;

        @SerializedName("host_ssid")
        public String hostSsid;

        // Server-side numeric id. It is not the Room primary key, so two rows may share an id, and
        // a missing "id" gives 0.
        @SerializedName("id")
        public int id;

        @SerializedName("host_router")
        public String hostRouter;

        // An int here, unlike the String tStatus of the embedded free trial, and 0 when the key is
        // missing.
        @SerializedName("status")
        public int status;

        @SerializedName("updated_at")
        public String updatedAt;

        @SerializedName("firmware_time")
        public String firmwareTime;

        @SerializedName("registration_at")
        public String registrationAt;

        @SerializedName("upnp_usage")
        public int upnpUsage;

        @SerializedName("mcc")
        public String mcc;

        @SerializedName("uuid")
        public String uuid;

        @SerializedName("last_accessed_date")
        public String lastAccessedDate;

        @SerializedName("target_deactivate_date")
        public String targetDeactivateDate;

        @SerializedName("firmware_version")
        public String firmwareVersion;

        @SerializedName("relay_count")
        public int relayCount;

        @SerializedName("attributes")
        @Embedded
        public Attributes attributes;

        @SerializedName("device_model_id")
        public int deviceModelId;

        @SerializedName("imsi_code")
        public String imsiCode;

        @SerializedName("p2p_credentials")
        @Embedded
        public P2pCredentials p2pCredentials;

        @SerializedName("snaps_modified_at")
        public String snapsModifiedAt;

        @SerializedName("device_location")
        @Embedded
        public DeviceLocation deviceLocation;

        @SerializedName("mqtt_topic_code")
        public String mqttTopicCode;

        @SerializedName("parent")
        @Embedded
        public Parent parent;

        @SerializedName("deactivate")
        public boolean deactivate;

        @SerializedName("upnp_count")
        public int upnpCount;

        // Gson builds this map from a JSON object. Non-string values become text, so {"a": 1}
        // gives "1". Room can only store a HashMap column through a registered type converter for
        // HashMap<String, String>.
        @SerializedName("publish_topic")
        public HashMap<String, String> publishTopic;

        @SerializedName("user_id")
        public int userId;

        @SerializedName("authToken")
        public String authToken;

        // The Java type and field are named HubbleStr, but the @c name is "zenvivio".
        @SerializedName("zenvivio")
        @Embedded
        public HubbleStr hubbleStr;

        @SerializedName("created_at")
        public String createdAt;

        @SerializedName("name")
        public String name;

        @SerializedName("deleted_at")
        public String deletedAt;

        // Same shape and the same storage rule as publishTopic. A missing key leaves the field
        // null rather than an empty map.
        @SerializedName("subscribe_topic")
        public HashMap<String, String> subscribeTopic;

        @SerializedName("snaps_url")
        public String snapsUrl;

        @SerializedName("plan_id")
        public String planId;

        // Primary key of the table. Room requires a primary-key field to be marked @NonNull, and a
        // row whose registrationId is null cannot be inserted.
        @NonNull
        @SerializedName("registration_id")
        public String registrationId;

        // Returns the embedded object itself. Changing its fields changes what this DeviceData
        // holds and what is written the next time the row is saved.
        public Attributes getAttributes() {
            return attributes;
        }

        public String getAuthToken() {
            return authToken;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDataConsumption() {
            return dataConsumption;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getDeviceEnforcements() {
            return deviceEnforcements;
        }

        public DeviceFirmware getDeviceFirmware() {
            return deviceFirmware;
        }

        public DeviceFreeTrial getDeviceFreeTrial() {
            return deviceFreeTrial;
        }

        public DeviceLocation getDeviceLocation() {
            return deviceLocation;
        }

        public int getDeviceModelId() {
            return deviceModelId;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public int getFirmwareStatus() {
            return firmwareStatus;
        }

        public String getFirmwareTime() {
            return firmwareTime;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public int getFreeTrialDaysLeft() {
            return freeTrialDaysLeft;
        }

        public int getFreeTrialQuota() {
            return freeTrialQuota;
        }

        public String getHostRouter() {
            return hostRouter;
        }

        public String getHostSsid() {
            return hostSsid;
        }

        // Returns the "sid"/"password" pair object, which is null when the response had no
        // matching key.
        public HubbleStr getHubbleStr() {
            return hubbleStr;
        }

        public int getId() {
            return id;
        }

        public String getImsiCode() {
            return imsiCode;
        }

        public String getLastAccessedDate() {
            return lastAccessedDate;
        }

        public int getLatestRelayUsage() {
            return latestRelayUsage;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getMcc() {
            return mcc;
        }

        public String getMode() {
            return mode;
        }

        public String getMqttTopicCode() {
            return mqttTopicCode;
        }

        public String getName() {
            return name;
        }

        public P2pCredentials getP2pCredentials() {
            return p2pCredentials;
        }

        public Parent getParent() {
            return parent;
        }

        public String getPlanChangedAt() {
            return planChangedAt;
        }

        public String getPlanId() {
            return planId;
        }

        // Returns the held map, not a copy, so a caller that edits it changes this device's stored
        // topics.
        public HashMap<String, String> getPublishTopic() {
            return publishTopic;
        }

        public String getRegistrationAt() {
            return registrationAt;
        }

        // The value Room uses to find this row, and the value that decides which row is replaced
        // on a conflicting insert.
        public String getRegistrationId() {
            return registrationId;
        }

        public int getRelayCount() {
            return relayCount;
        }

        public int getRelayUsage() {
            return relayUsage;
        }

        public String getRelayUsageResetDate() {
            return relayUsageResetDate;
        }

        public String getResetDate() {
            return resetDate;
        }

        public String getSnapsModifiedAt() {
            return snapsModifiedAt;
        }

        public String getSnapsUrl() {
            return snapsUrl;
        }

        public int getStatus() {
            return status;
        }

        public int getStunCount() {
            return stunCount;
        }

        public int getStunUsage() {
            return stunUsage;
        }

        public HashMap<String, String> getSubscribeTopic() {
            return subscribeTopic;
        }

        public String getTargetDeactivateDate() {
            return targetDeactivateDate;
        }

        public double getTimeZone() {
            return timeZone;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getUpnpCount() {
            return upnpCount;
        }

        public int getUpnpUsage() {
            return upnpUsage;
        }

        public int getUserId() {
            return userId;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isDeactivate() {
            return deactivate;
        }

        public boolean isHighRelayUsage() {
            return highRelayUsage;
        }

        // The doubled "Is" comes from deriving the accessor name from a field that already starts
        // with "is".
        public boolean isIsAvailable() {
            return isAvailable;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDataConsumption(String dataConsumption) {
            this.dataConsumption = dataConsumption;
        }

        public void setDeactivate(boolean deactivate) {
            this.deactivate = deactivate;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setDeviceEnforcements(String deviceEnforcements) {
            this.deviceEnforcements = deviceEnforcements;
        }

        public void setDeviceFirmware(DeviceFirmware deviceFirmware) {
            this.deviceFirmware = deviceFirmware;
        }

        public void setDeviceFreeTrial(DeviceFreeTrial deviceFreeTrial) {
            this.deviceFreeTrial = deviceFreeTrial;
        }

        public void setDeviceLocation(DeviceLocation deviceLocation) {
            this.deviceLocation = deviceLocation;
        }

        public void setDeviceModelId(int deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setFirmwareStatus(int firmwareStatus) {
            this.firmwareStatus = firmwareStatus;
        }

        public void setFirmwareTime(String firmwareTime) {
            this.firmwareTime = firmwareTime;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setFreeTrialDaysLeft(int freeTrialDaysLeft) {
            this.freeTrialDaysLeft = freeTrialDaysLeft;
        }

        public void setFreeTrialQuota(int freeTrialQuota) {
            this.freeTrialQuota = freeTrialQuota;
        }

        public void setHighRelayUsage(boolean highRelayUsage) {
            this.highRelayUsage = highRelayUsage;
        }

        public void setHostRouter(String hostRouter) {
            this.hostRouter = hostRouter;
        }

        public void setHostSsid(String hostSsid) {
            this.hostSsid = hostSsid;
        }

        // Replacing the pair object changes the key and value columns written for this device on
        // the next save.
        public void setHubbleStr(HubbleStr hubbleStr) {
            this.hubbleStr = hubbleStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImsiCode(String imsiCode) {
            this.imsiCode = imsiCode;
        }

        public void setIsAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setLastAccessedDate(String lastAccessedDate) {
            this.lastAccessedDate = lastAccessedDate;
        }

        public void setLatestRelayUsage(int latestRelayUsage) {
            this.latestRelayUsage = latestRelayUsage;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setMqttTopicCode(String mqttTopicCode) {
            this.mqttTopicCode = mqttTopicCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setP2pCredentials(P2pCredentials p2pCredentials) {
            this.p2pCredentials = p2pCredentials;
        }

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public void setPlanChangedAt(String planChangedAt) {
            this.planChangedAt = planChangedAt;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        // Keeps the caller's map by reference, so later changes the caller makes to that map show
        // up here too.
        public void setPublishTopic(HashMap<String, String> publishTopic) {
            this.publishTopic = publishTopic;
        }

        public void setRegistrationAt(String registrationAt) {
            this.registrationAt = registrationAt;
        }

        // Changing this value changes which row the object refers to. A DeviceData read from the
        // table and given a new registrationId no longer matches its original row, so saving it
        // writes or looks up a row under the new key. It must not be set to null.
        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public void setRelayCount(int relayCount) {
            this.relayCount = relayCount;
        }

        public void setRelayUsage(int relayUsage) {
            this.relayUsage = relayUsage;
        }

        public void setRelayUsageResetDate(String relayUsageResetDate) {
            this.relayUsageResetDate = relayUsageResetDate;
        }

        public void setResetDate(String resetDate) {
            this.resetDate = resetDate;
        }

        public void setSnapsModifiedAt(String snapsModifiedAt) {
            this.snapsModifiedAt = snapsModifiedAt;
        }

        public void setSnapsUrl(String snapsUrl) {
            this.snapsUrl = snapsUrl;
        }

        // Writes the top-level int status of the device, which is separate from the tStatus text
        // inside the embedded free trial.
        public void setStatus(int status) {
            this.status = status;
        }

        public void setStunCount(int stunCount) {
            this.stunCount = stunCount;
        }

        public void setStunUsage(int stunUsage) {
            this.stunUsage = stunUsage;
        }

        public void setSubscribeTopic(HashMap<String, String> subscribeTopic) {
            this.subscribeTopic = subscribeTopic;
        }

        public void setTargetDeactivateDate(String targetDeactivateDate) {
            this.targetDeactivateDate = targetDeactivateDate;
        }

        // Accepts fractional hour offsets such as 5.5 unchanged, because the field and the column
        // are floating point.
        public void setTimeZone(double timeZone) {
            this.timeZone = timeZone;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUpnpCount(int upnpCount) {
            this.upnpCount = upnpCount;
        }

        public void setUpnpUsage(int upnpUsage) {
            this.upnpUsage = upnpUsage;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        // Sets the uuid column only. The embedded P2pCredentials keeps its own deviceUUID, and
        // nothing here keeps the two in step.
        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
