/*
 * Declares the app's Room database: each entity class in the annotation becomes a table, and
 * ZoneBase and MapConverter are registered to convert fields Room cannot store directly. The
 * abstract getters hand out DAOs, and Room generates their implementations in a subclass. Callers
 * get one instance through Room's builder and reach the tables only through those getters.
 */
package com.jalbebex.sdk.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.subscription.dao.BillingDao;
import app.subscription.dao.DailySummaryDao;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.DndSessionQueryDao;
import app.subscription.dao.ImageTrackerDao;
import app.subscription.dao.MapConverter;
import app.subscription.dao.MediaDetailDao;
import app.subscription.dao.PlaceholderDao;
import app.subscription.dao.PlanStateDao;
import app.subscription.dao.ReminderDao;
import app.subscription.dao.ReservedDao;
import app.subscription.dao.SpareDao;
import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.UserPlanDao;
import app.subscription.dao.ZoneBase;
import app.subscription.dao.ZoneDao;
import app.storage.model.ImageTrackerEntity;
import app.storage.model.MediaEntry;

import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions;
import com.jalbebex.sdk.model.vo.response.device.TempToken;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

/**
 * Each listed class becomes a table, including the nested DeviceList.DeviceData and
 * DeviceEventList.Events, and each needs its own Room entity annotations. With version 1 and
 * exportSchema false, no schema file is written. Any change to this list or to an entity's fields
 * changes Room's schema hash, so an installed database then fails to open unless the version is
 * raised and a migration or destructive fallback is supplied.
 */
@Database(
        entities = {UserSessionInfo.class, RegisterResponse.class, ForgotPasswordResponse.class,
                DeviceList.DeviceData.class, BootStrapURLResponse.class, UserPreferenceResponse.class,
                StatusResponse.class, ContactDetailsResponse.class, TempToken.class, DeviceSettings.class,
                AccountSettingsResponse.class, DeviceEventList.Events.class, TrustedDevicesInfo.class, ImageTrackerEntity.class, BabyProfile.class,
                DndSessionInfo.class, ProfileRegistrationResponse.class, MediaEntry.class, DailySummaryDetail.class, SubscriptionPlanInfo.class,
                Features.class, UserPlanInfo.class, MqttSetupDetails.class, EvriVo.class, DeviceModelCapability.class, DeviceSubscriptions.class,
                MedicationRemainderData.class, ThermometerUnassignedData.class},
        exportSchema = false, version = 1)
@TypeConverters({ZoneBase.class, MapConverter.class})
public abstract class HubbleDb extends RoomDatabase {
    // Room makes each getter return the DAO type in its signature, and that type is what counts:
    // getUserSessionDao yields a SubscriptionDao, getRegisterDao a BillingDao, getBabyProfileDao a
    // UserPlanDao, and so on. Pick a getter by its return type, not its name.
    public abstract SubscriptionDao getUserSessionDao();
    public abstract BillingDao getRegisterDao();
    public abstract DailySummaryDao getForgotPasswordDao();
    public abstract DeviceModelCapabilityDao getDeviceListDao();
    public abstract ReservedDao getBootStrapUrlDao();
    public abstract SpareDao getUserPreferenceDao();
    public abstract DndSessionQueryDao getStatusDao();
    public abstract ImageTrackerDao getContactDetailsDao();
    public abstract MediaDetailDao getTempTokenDao();
    public abstract ReminderDao getDeviceSettingsDao();
    public abstract PlaceholderDao getAccountSettingsDao();
    public abstract ZoneDao getTrustedDevicesDao();
    public abstract UserPlanDao getBabyProfileDao();
    public abstract PlanStateDao getDndSessionDao();

}
