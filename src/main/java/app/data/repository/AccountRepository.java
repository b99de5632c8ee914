/*
 * Account operations for the app, each returning either an observable Resource or a single call
 * object. Most methods build an anonymous NetworkBoundResource and return its result. Request
 * headers come from NetworkConfig.buildHeaders(application), and each method adds X-Auth-Token or
 * username and password headers as it needs. Sessions, features, MQTT setup, trusted devices and
 * account settings are written through the AccountDao, whose LiveData getters back loadFromDisk;
 * other replies live only in a field of the anonymous subclass. Most shouldFetch overrides return
 * true, while four fetch only when nothing is stored or a refresh flag is set.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.databinding.library.AppExecutors;
import remote.api.FileDownloadApi;
import remote.api.MainApi;
import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.AccountDao;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.request.account.EmailValidation;
import com.jalbebex.sdk.model.vo.request.account.EnableNotification;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.account.ForgotPassword;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.Register;
import com.jalbebex.sdk.model.vo.request.account.ResendVerificationEmail;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.request.account.TrustedDevicesDeleteReq;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.CurrencyMeResponse;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import com.jalbebex.sdk.model.vo.response.account.Logout;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesList;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

import k.a.p_2;

import okhttp3.ResponseBody;

import s.b_2;
import s.d_2;
import s.u;

/**
 * Every DAO call in this class casts dao to AccountDao, so injecting any other
 * SubscriptionDao implementation makes those calls throw ClassCastException.
 */
public class AccountRepository {
    /**
     * Carries every backend request except the download by URL; most calls pass it the header map
     * built from application.
     */
    public MainApi apiService;
    public SubscriptionDao dao;
    /**
     * Passed to every NetworkBoundResource, and its diskIO executor runs the deletes in
     * clearLocalData and clearSessionCache.
     */
    public AppExecutors appExecutors;
    /**
     * Read only as the argument to NetworkConfig.buildHeaders.
     */
    public Application application;
    /**
     * Used only by getAccountResponse, which downloads by absolute URL instead of going through
     * apiService.
     */
    public FileDownloadApi rawClient;

    /**
     * The injector builds this; fields are assigned as given with no null checks, so a missing
     * dependency fails only when a method first uses it.
     */
    @Inject
    public AccountRepository(MainApi apiService, FileDownloadApi rawClient, SubscriptionDao dao, AppExecutors appExecutors, HubbleDb hubbleDb, Application application) {
        this.apiService = apiService;
        this.dao = dao;
        this.appExecutors = appExecutors;
        this.application = application;
        this.rawClient = rawClient;
    }

    /**
     * Always fetches, and the reply is kept only in the anonymous instance, so nothing about the
     * registration reaches the database and every call starts with no stored value.
     */
    public LiveData<Resource<RegisterResponse>> registerUser(final Register register) {
        return new NetworkBoundResource<RegisterResponse, RegisterResponse>(appExecutors) {
            // Null until saveCallResult runs, so a loadFromDisk call made before the reply arrives
            // emits null.
            public RegisterResponse registerResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<RegisterResponse>> loadFromNetwork() {
                // Changes the caller's Register object itself, not a copy, and does so again each
                // time loadFromNetwork runs.
                register.resetUserName();
                // buildHeaders must return a map that accepts put, because many methods here add
                // their own headers to it.
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.register(headers, register);
            }

            @NonNull
            @Override
            public LiveData<RegisterResponse> loadFromDisk() {
                // A new MutableLiveData is made on each call and set once, so it holds whatever
                // registerResponse held at that moment and never updates afterwards.
                LiveData<RegisterResponse> result = new MutableLiveData<>();
                ((MutableLiveData<RegisterResponse>) result).setValue(this.registerResponse);
                return result;
            }

            @Override
            public void saveCallResult(@NonNull RegisterResponse item) {
                this.registerResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable RegisterResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * Adds no X-Auth-Token here; the contact details reply is kept in memory only, not in the DAO.
     */
    public LiveData<Resource<ContactDetailsResponse>> getContactDetails(final String email) {
        return new NetworkBoundResource<ContactDetailsResponse, ContactDetailsResponse>(appExecutors) {
            public ContactDetailsResponse contactDetailsResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<ContactDetailsResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.getContactDetails(headers, email);
            }

            @NonNull
            @Override
            public LiveData<ContactDetailsResponse> loadFromDisk() {
                LiveData<ContactDetailsResponse> result = new MutableLiveData<>();
                ((MutableLiveData<ContactDetailsResponse>) result).setValue(contactDetailsResponse);
                return result;
            }

            @Override
            public void saveCallResult(@NonNull ContactDetailsResponse item) {
                this.contactDetailsResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable ContactDetailsResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * Sends no header map, unlike most calls here, and bypasses both NetworkBoundResource and the
     * DAO.
     */
    public b_2<CurrencyMeResponse> getCurrencyMe() {
        return new b_2<>(apiService.getCurrencyMe());
    }

    /**
     * Features are persisted: saveCallResult stores the network array with insertFeatures, and
     * loadFromDisk returns the DAO's LiveData rather than the reply itself.
     */
    public LiveData<Resource<Features[]>> getFeatures(final String sessionToken) {

        return new NetworkBoundResource<Features[], Features[]>(appExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<Features[]>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                // Put after buildHeaders, so it replaces any X-Auth-Token the map already held;
                // the same holds wherever a method adds this header.
                headers.put("X-Auth-Token", sessionToken);
                return apiService.getUserConsents(headers);
            }

            @NonNull
            @Override
            public LiveData<Features[]> loadFromDisk() {
                // The value observers get comes from this DAO getter, so it reflects what
                // insertFeatures stored.
                return ((AccountDao) dao).getFeatures();
            }

            @Override
            public void saveCallResult(@NonNull Features[] item) {
                ((AccountDao) dao).insertFeatures(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Features[] data) {
                return true;
            }
        }.result;
    }

    /**
     * emailOrPhone is passed unchanged to checkUserExists; the reply is kept only in this
     * instance's field.
     */
    public LiveData<Resource<BoolStatusResponse>> getBoolStatus(final String emailOrPhone) {
        return new NetworkBoundResource<BoolStatusResponse, BoolStatusResponse>(appExecutors) {
            public BoolStatusResponse boolStatusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<BoolStatusResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.checkUserExists(headers, emailOrPhone);
            }

            @NonNull
            @Override
            public LiveData<BoolStatusResponse> loadFromDisk() {
                LiveData<BoolStatusResponse> result = new MutableLiveData<>();
                ((MutableLiveData<BoolStatusResponse>) result).setValue(boolStatusResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull BoolStatusResponse item) {
                this.boolStatusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable BoolStatusResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * loadFromDisk always emits null and saveCallResult ignores the Logout it receives, so the
     * only lasting effect of this resource is that stored sessions are cleared.
     */
    public LiveData<Resource<Logout>> logout(final String sessionToken) {
        return new NetworkBoundResource<Logout, Logout>(appExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<Logout>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return apiService.logout(headers);
            }

            @NonNull
            @Override
            public LiveData<Logout> loadFromDisk() {
                LiveData<Logout> result = new MutableLiveData<>();
                ((MutableLiveData<Logout>) result).setValue(null);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull Logout item) {
                ((AccountDao) dao).clearSessions();
            }

            @Override
            public boolean shouldFetch(@Nullable Logout data) {
                return true;
            }
        }.result;
    }

    public LiveData<Resource<UserPreferenceResponse>> getUserPreference(final String authToken) {
        return new NetworkBoundResource<UserPreferenceResponse, UserPreferenceResponse>(appExecutors) {
            public UserPreferenceResponse userPreferenceResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<UserPreferenceResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                // The auth token goes to getUserPreferenceResponse as an argument, not in the
                // X-Auth-Token header that the other authenticated calls here use.
                return apiService.getUserPreferenceResponse(headers, authToken);
            }

            @NonNull
            @Override
            public LiveData<UserPreferenceResponse> loadFromDisk() {
                LiveData<UserPreferenceResponse> result = new MutableLiveData<>();
                ((MutableLiveData<UserPreferenceResponse>) result).setValue(this.userPreferenceResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull UserPreferenceResponse item) {
                this.userPreferenceResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable UserPreferenceResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * Returns the call from getMqttSetupDetailsCall without the DAO, so the reply is never stored
     * and the cache that fetchMqttSetup reads stays as it was.
     */
    public b_2<MqttSetupDetails> getMqttSetup(String token) {

        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return new b_2<>(apiService.getMqttSetupDetailsCall(headers));
    }

    /**
     * Enqueues the request and returns the empty LiveData at once; it receives a value only from
     * one of the two callbacks below.
     */
    public LiveData<UserDetails> getUserDetails(String authToken) {
        LiveData<UserDetails> result = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        apiService.getUserDetails(headers).enqueue(new d_2<UserDetails>() {
            @Override
            public void onFailure(b_2<UserDetails> call, @NonNull Throwable t) {
                ((MutableLiveData<UserDetails>) result).setValue(null);
            }

            @Override
            public void onResponse(b_2<UserDetails> call, u<UserDetails> response) {

                // Data is set only when response.a.d equals HTTP_OK (200) and response.b is
                // non-null; for example, 404 in response.a.d sets null, as does onFailure, so an
                // observer gets no reason for a missing value.
                if (response.a.d == HttpURLConnection.HTTP_OK && response.b != null) {
                    ((MutableLiveData<UserDetails>) result).setValue(response.b);
                } else {
                    ((MutableLiveData<UserDetails>) result).setValue(null);
                }
            }

        });

        return result;

    }

    /**
     * The session from the reply is written with insertSession and read back through
     * getSessionInfoLive, the same DAO source that loginWithCredentials, socialLogin and
     * refreshSession write to.
     */
    public LiveData<Resource<UserSessionInfo>> validateEmail(final EmailValidation emailValidation) {
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(appExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.validateUserAccount(headers, emailValidation);
            }

            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDisk() {
                return ((AccountDao) dao).getSessionInfoLive();
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull UserSessionInfo item) {

                ((AccountDao) dao).insertSession(item);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return true;
            }
        }.result;

    }

    /**
     * The third argument is fixed to "EMAIL"; updateUserInfo makes the same resendVerificationCode
     * call but takes that argument from the caller.
     */
    public LiveData<Resource<StatusResponse>> sendVerificationCode(String emailAddress, final String pay) {
        return new NetworkBoundResource<StatusResponse, StatusResponse>(appExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                // No X-Auth-Token is added, so this request carries only the headers from
                // buildHeaders.
                return apiService.resendVerificationCode(headers, emailAddress, "EMAIL", pay);
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDisk() {
                LiveData<StatusResponse> result = new MutableLiveData<>();
                ((MutableLiveData<StatusResponse>) result).setValue(this.statusResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull StatusResponse item) {
                this.statusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.result;
    }


    /**
     * Reads the stored session through the DAO without any network request.
     */
    public p_2<UserSessionInfo> getFirstSessionAsync() {
        return ((AccountDao) dao).getFirstSessionAsync();
    }

    /**
     * Queues all deletes as one Runnable on the disk I/O executor and returns nothing that signals
     * when they finish. Trusted devices are not deleted here.
     */
    public void clearLocalData() {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ((AccountDao) dao).clearSessions();

                // Each prepared delete statement runs in its own transaction
                AccountDao preferencesDao = (AccountDao) dao;
                // acquire and release bracket a shared prepared statement; release in finally
                // hands it back even if the delete throws. If setTransactionSuccessful is not
                // reached, endTransaction rolls the delete back.
                SupportSQLiteStatement preferencesStatement = preferencesDao.deletePreferencesStatement.acquire();
                preferencesDao.database.beginTransaction();
                try {
                    preferencesStatement.executeUpdateDelete();
                    preferencesDao.database.setTransactionSuccessful();
                } finally {
                    preferencesDao.database.endTransaction();
                    preferencesDao.deletePreferencesStatement.release(preferencesStatement);
                }

                // Each delete commits on its own, so an exception here leaves sessions and
                // preferences already cleared, while contact details, account settings and MQTT
                // setup stay, because the exception ends the Runnable.
                AccountDao contactDetailsDao = (AccountDao) dao;
                SupportSQLiteStatement contactDetailsStatement = contactDetailsDao.deleteContactDetailsStatement.acquire();
                contactDetailsDao.database.beginTransaction();
                try {
                    contactDetailsStatement.executeUpdateDelete();
                    contactDetailsDao.database.setTransactionSuccessful();
                } finally {
                    contactDetailsDao.database.endTransaction();
                    contactDetailsDao.deleteContactDetailsStatement.release(contactDetailsStatement);
                }

                ((AccountDao) dao).clearAccountSettings();
                ((AccountDao) dao).clearMqttSetup();
            }
        });
    }

    /**
     * Reply kept in memory only; the body is built fresh each time loadFromNetwork runs.
     */
    public LiveData<Resource<ResendEmailDetails>> resendVerificationEmail(final String locale, final String name, final String email) {
        return new NetworkBoundResource<ResendEmailDetails, ResendEmailDetails>(appExecutors) {
            public ResendEmailDetails resendEmailDetails;

            @NonNull
            @Override
            public LiveData<ApiResponse<ResendEmailDetails>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                // The constructor takes name, locale, email, an order that differs from this
                // method's parameters (locale, name, email), so callers must keep the two apart.
                ResendVerificationEmail resendVerificationEmail = new ResendVerificationEmail(name, locale, email);
                return apiService.resendRegistrationVerificationEmail(headers, resendVerificationEmail);
            }

            @NonNull
            @Override
            public LiveData<ResendEmailDetails> loadFromDisk() {
                LiveData<ResendEmailDetails> result = new MutableLiveData<>();
                ((MutableLiveData<ResendEmailDetails>) result).setValue(this.resendEmailDetails);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull ResendEmailDetails item) {
                this.resendEmailDetails = item;
            }

            @Override
            public boolean shouldFetch(@Nullable ResendEmailDetails data) {
                return true;
            }
        }.result;
    }


    /**
     * Same endpoint as sendVerificationCode, with paramName supplying the argument that method
     * fixes; passing "EMAIL" makes the two requests identical.
     */
    public LiveData<Resource<StatusResponse>> updateUserInfo(final String emailAddress, String paramName, final String pay) {
        return new NetworkBoundResource<StatusResponse, StatusResponse>(appExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.resendVerificationCode(headers, emailAddress, paramName, pay);
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDisk() {
                LiveData<StatusResponse> result = new MutableLiveData<>();
                ((MutableLiveData<StatusResponse>) result).setValue(this.statusResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull StatusResponse item) {
                this.statusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * MQTT setup is persisted through insertMqttSetup and read back with getMqttSetup, so
     * clearLocalData's clearMqttSetup makes the next call fetch again.
     */
    public LiveData<Resource<MqttSetupDetails>> fetchMqttSetup(String token, boolean forcedRefresh) {

        return new NetworkBoundResource<MqttSetupDetails, MqttSetupDetails>(appExecutors) {
            @NonNull
            @Override
            public LiveData<MqttSetupDetails> loadFromDisk() {
                return ((AccountDao) dao).getMqttSetup();
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull MqttSetupDetails item) {
                ((AccountDao) dao).insertMqttSetup(item);
            }

            @Override
            public boolean shouldFetch(@Nullable MqttSetupDetails data) {
                // Example: stored details with forcedRefresh false means no request and the stored
                // row is the result; no stored row, or forcedRefresh true, sends
                // getMqttSetupDetails.
                return data == null || forcedRefresh;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<MqttSetupDetails>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return apiService.getMqttSetupDetails(headers);
            }
        }.result;
    }

    /**
     * emailAddress and contact are sent as they are; saveCallResult only keeps the reply in
     * memory, so no stored contact details change here.
     */
    public LiveData<Resource<StatusResponse>> updateContact(final String emailAddress, final Contact contact) {
        return new NetworkBoundResource<StatusResponse, StatusResponse>(appExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.updateContact(headers, emailAddress, contact);
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDisk() {
                LiveData<StatusResponse> result = new MutableLiveData<>();
                ((MutableLiveData<StatusResponse>) result).setValue(this.statusResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull StatusResponse item) {
                this.statusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * The network type differs from the stored type: the API returns a TrustedDevicesList,
     * saveCallResult unwraps it, and observers receive TrustedDevicesInfo[] rows from the DAO.
     */
    public LiveData<Resource<TrustedDevicesInfo[]>> getTrustedDevices(@NonNull final String authToken, boolean refresh) {

        return new NetworkBoundResource<TrustedDevicesInfo[], TrustedDevicesList>(appExecutors) {

            @NonNull
            @Override
            public LiveData<TrustedDevicesInfo[]> loadFromDisk() {
                return ((AccountDao) dao).getTrustedDevices();
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull TrustedDevicesList item) {
                // Drop the stored trusted devices before saving the fresh list
                AccountDao deleteDao = (AccountDao) dao;
                // The delete commits in its own transaction before the insert's transaction
                // starts, so an exception during the insert leaves the table empty instead of
                // restoring the old list.
                SupportSQLiteStatement statement = deleteDao.deleteTrustedDevicesStatement.acquire();
                deleteDao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    deleteDao.database.setTransactionSuccessful();
                } finally {
                    deleteDao.database.endTransaction();
                    deleteDao.deleteTrustedDevicesStatement.release(statement);
                }

                // An empty array from the reply leaves the table empty after the delete above.
                TrustedDevicesInfo[] trustedDevices = item.getTrustedDevicesList();
                AccountDao insertDao = (AccountDao) dao;
                insertDao.database.beginTransaction();
                try {
                    insertDao.trustedDevicesInsertionAdapter.insert(trustedDevices);
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
            }

            @Override
            public boolean shouldFetch(@Nullable TrustedDevicesInfo[] data) {
                // Only the refresh flag decides: with false, the stored rows are returned even
                // when there are none, so a first load must pass true to get any devices.
                return refresh;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<TrustedDevicesList>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                return apiService.getTrustedDevices(headers);
            }
        }.result;
    }

    /**
     * Always fetches, so a session already stored from an earlier login does not stop a new login
     * request.
     */
    public LiveData<Resource<UserSessionInfo>> loginWithCredentials(final String email, final String password, final Login loginRequest) {
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(appExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                // Credentials travel as headers and loginRequest as the body; both headers are put
                // every time, unlike changePassword, which skips null values.
                headers.put("X-Auth-Username", email);
                headers.put("X-Auth-Password", password);
                return apiService.login(headers, loginRequest);
            }

            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDisk() {
                return ((AccountDao) dao).getSessionInfoLive();
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull UserSessionInfo item) {
                ((AccountDao) dao).insertSession(item);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return true;
            }
        }.result;
    }

    /**
     * Returns the shared instance, not a copy, typed as SubscriptionDao; callers that need the
     * account methods must cast it as this class does.
     */
    public SubscriptionDao getDao() {
        return dao;
    }


    public LiveData<Resource<UserSessionInfo>> refreshSession(@NonNull final String authToken, @NonNull final String resourceOwnerId,
                                                              final boolean shouldForceRefresh) {
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(appExecutors) {
            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDisk() {
                return ((AccountDao) dao).getSessionInfoLive();
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull UserSessionInfo item) {
                ((AccountDao) dao).insertSession(item);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                // Example: a stored session with shouldForceRefresh false skips getUserSession; if
                // getSessionInfoLive yields null, as after clearSessions, the request runs even
                // without forcing.
                return data == null || shouldForceRefresh;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                return apiService.getUserSession(headers, resourceOwnerId);
            }
        }.result;
    }

    /**
     * The reply is kept only in this instance's field.
     */
    public LiveData<Resource<ForgotPasswordResponse>> forgotPassword(@NonNull final ForgotPassword body) {
        return new NetworkBoundResource<ForgotPasswordResponse, ForgotPasswordResponse>(appExecutors) {

            public ForgotPasswordResponse forgotPasswordResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<ForgotPasswordResponse>> loadFromNetwork() {
                // Sends only the body, with no header map from buildHeaders; getCurrencyMe is the
                // only other apiService call here without one.
                return apiService.forgotPassword(body);
            }

            @NonNull
            @Override
            public LiveData<ForgotPasswordResponse> loadFromDisk() {
                LiveData<ForgotPasswordResponse> result = new MutableLiveData<>();
                ((MutableLiveData<ForgotPasswordResponse>) result).setValue(this.forgotPasswordResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull ForgotPasswordResponse item) {
                this.forgotPasswordResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable ForgotPasswordResponse data) {
                return true;
            }
        }.result;
    }

    public LiveData<Resource<AccountSettingsResponse>> getAccountSettings(final String storedSession, boolean refresh) {
        return new NetworkBoundResource<AccountSettingsResponse, AccountSettingsResponse>(appExecutors) {
            @NonNull
            @Override
            public LiveData<AccountSettingsResponse> loadFromDisk() {
                return ((AccountDao) dao).getAccountSettings();
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull AccountSettingsResponse item) {
                ((AccountDao) dao).clearAccountSettings();
                // clearAccountSettings runs before and outside this transaction, so the old row is
                // already gone when the insert starts; a failed insert rolls back only the insert.
                AccountDao insertDao = (AccountDao) dao;
                insertDao.database.beginTransaction();
                try {
                    insertDao.accountSettingsInsertionAdapter.insert(item);
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
            }

            @Override
            public boolean shouldFetch(@Nullable AccountSettingsResponse data) {
                // Fetches when nothing is stored or refresh is true; otherwise the stored settings
                // are returned with no request.
                return data == null || refresh;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<AccountSettingsResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", storedSession);
                return apiService.getAccountSettings(headers);
            }
        }.result;
    }

    /**
     * Sends updatedEmail to updateContactDetails under the session token; the reply is kept only
     * in memory.
     */
    public LiveData<Resource<StatusResponse>> updateEmail(String token, final ValidateUpdatedEmail updatedEmail) {

        return new NetworkBoundResource<StatusResponse, StatusResponse>(appExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return apiService.updateContactDetails(headers, updatedEmail);
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDisk() {
                LiveData<StatusResponse> result = new MutableLiveData<>();
                ((MutableLiveData<StatusResponse>) result).setValue(this.statusResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull StatusResponse item) {
                this.statusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * notificationToken becomes the registration id in the body and token becomes the session
     * header; both are Strings, so swapping the arguments still compiles.
     */
    public b_2<ApiResponse<StatusResponse>> enableNotifications(String notificationToken, String token) {
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        EnableNotification notification = new EnableNotification();
        // The body is built fresh on each call and holds only the registration id set here.
        notification.setRegistrationId(notificationToken);
        return new b_2<>(apiService.enableNotification(headers, notification));

    }

    public LiveData<Resource<PasswordChangeResponse>> changePassword(final String auth, final String email, final String password,
                                                                     final ValidateUpdatedEmail validateUpdatedEmail) {
        return new NetworkBoundResource<PasswordChangeResponse, PasswordChangeResponse>(appExecutors) {
            public PasswordChangeResponse passwordChangeResponse;

            {
                // Starts with an empty PasswordChangeResponse instead of null, so loadFromDisk
                // emits a non-null object even before any reply is saved, unlike the other
                // in-memory results here.
                this.passwordChangeResponse = new PasswordChangeResponse();
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<PasswordChangeResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                // Each header is added only when its value is non-null, so the same method serves
                // token-based and username-and-password requests; the body is sent either way.
                if (auth != null) {
                    headers.put("X-Auth-Token", auth);
                }
                if (email != null) {
                    headers.put("X-Auth-Username", email);
                }
                if (password != null) {
                    headers.put("X-Auth-Password", password);
                }
                return apiService.changePassword(headers, validateUpdatedEmail);
            }

            @NonNull
            @Override
            public LiveData<PasswordChangeResponse> loadFromDisk() {
                LiveData<PasswordChangeResponse> result = new MutableLiveData<>();
                ((MutableLiveData<PasswordChangeResponse>) result).setValue(this.passwordChangeResponse);
                return result;
            }

            @Override
            public void saveCallResult(@androidx.annotation.NonNull PasswordChangeResponse item) {
                this.passwordChangeResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable PasswordChangeResponse data) {
                return true;
            }
        }.result;
    }

    public LiveData<Resource<StatusResponse>> deleteTrustedDevices(final String authToken, final TrustedDevicesDeleteReq request) {
        return new NetworkBoundResource<StatusResponse, StatusResponse>(appExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                return apiService.deleteTrustedDevice(headers, request);
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDisk() {
                LiveData<StatusResponse> result = new MutableLiveData<>();
                ((MutableLiveData<StatusResponse>) result).setValue(this.statusResponse);
                return result;
            }

            // Does not read item; it deletes the rows for request.getTrustedDeviceIds() from the
            // local table whenever it runs, then keeps item for loadFromDisk.
            @Override
            public void saveCallResult(@Nullable StatusResponse item) {
                ((AccountDao) dao).deleteTrustedDevices(request.getTrustedDeviceIds());
                this.statusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.result;
    }

    /**
     * objectStorageUrl goes straight to rawClient, and no auth header is added here.
     */
    public b_2<ResponseBody> getAccountResponse(String objectStorageUrl) {
        return new b_2<>(rawClient.downloadFromUrl(objectStorageUrl));
    }

    /**
     * Clears only sessions on diskIO, leaving preferences, contact details, account settings, MQTT
     * setup and trusted devices in place.
     */
    public void clearSessionCache() {
        appExecutors.diskIO().execute(() -> ((AccountDao) dao).clearSessions());
    }

    /**
     * Same session flow as loginWithCredentials, but no credential headers are added; everything
     * besides buildHeaders travels in the SocialLogin body.
     */
    public LiveData<Resource<UserSessionInfo>> socialLogin(SocialLogin request) {
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(appExecutors) {
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                return apiService.socialLogin(headers, request);
            }

            @Override
            public LiveData<UserSessionInfo> loadFromDisk() {
                return ((AccountDao) dao).getSessionInfoLive();
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo sessionInfo) {
                ((AccountDao) dao).insertSession(sessionInfo);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return true;
            }
        }.result;
    }
}
