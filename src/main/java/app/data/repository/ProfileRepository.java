/*
 * Keeps the user's profile list in the PlanStateDao table and refreshes it from the server through
 * NetworkBoundResource. registerProfile fetches when the cache is empty, a refresh is forced, or
 * no cached profile has the requested settings key. Before each profile is saved, formatDob
 * rewrites its birth date as year-month-day. loadFromDisk wraps the DAO's array in a
 * RegisterProfileResponse, and clearProfiles empties the table on the disk executor.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.network.NetworkConfig;
import app.prefs.AppPreferences;
import app.subscription.dao.PlanStateDao;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import remote.api.MainApi;

public class ProfileRepository {
    public MainApi apiService;
    public AppExecutors appExecutors;
    public PlanStateDao profileDao;
    public Application application;
    /**
     * Matches four digits, two digits and two digits joined by dashes, e.g. 1990-04-23.
     * String.matches requires the whole string to match.
     */
    public String dobPattern = "([0-9]{4})-([0-9]{2})-([0-9]{2})";
    @Inject
    public ProfileRepository(Application application, MainApi apiService, AppExecutors appExecutors, AppPreferences prefsHelper, PlanStateDao profileDao) {
        this.apiService = apiService;
        this.appExecutors = appExecutors;
        this.application = application;
        this.profileDao = profileDao;
    }
    public LiveData<Resource<RegisterProfileResponse>> registerProfile(@NonNull String authToken, String key,boolean forceRefresh) {
        return new NetworkBoundResource<RegisterProfileResponse, RegisterProfileResponse>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull RegisterProfileResponse registerProfileResponse) {
                final ProfileRegistrationResponse[] items = registerProfileResponse.getProfileRegistrationResponseArray();
                // Only a non-empty reply replaces the table: deleteAll runs first, then each
                // profile is inserted. A null or empty array leaves the old rows in place.
                if (items != null && items.length > 0) {
                    profileDao.deleteAll();
                    for (int i = 0; i < items.length; i++) {
                        ProfileRegistrationResponse item=items[i];
                        // A null DOB is stored as it is. Any other DOB goes through formatDob,
                        // which never throws.
                        if (item.getDOB() != null) {
                            item.setDOB(formatDob(item.getDOB()));
                        }
                        profileDao.insert(item);
                    }
                }
            }

            @Override
            public boolean shouldFetch(@Nullable RegisterProfileResponse data) {
                // Example: a cached array of two profiles where neither settings map contains key
                // returns true, so a fetch runs. If either map contains key, the result is false
                // and the cache is used. Null entries and null settings maps are skipped, not
                // treated as errors.
                if(data==null || forceRefresh || data.getProfileRegistrationResponseArray() == null || data.getProfileRegistrationResponseArray().length == 0) {
                    return true;
                }else{
                    for (ProfileRegistrationResponse item : data.getProfileRegistrationResponseArray()) {
                        if(item!=null && item.getProfileSettings()!=null && item.getProfileSettings().containsKey(key)) {
                            return false;
                        }
                    }
                    return true;
                }
            }

            @NonNull
            @Override
            public LiveData<RegisterProfileResponse> loadFromDisk() {
                final MutableLiveData<RegisterProfileResponse> values = new MutableLiveData<>();
                // observeForever must be called on the main thread. Each array the DAO emits is
                // wrapped in a new RegisterProfileResponse. A null or empty array still yields a
                // wrapper, but no array is set on it, so shouldFetch then asks for a fetch.
                profileDao.getAllLiveArray().observeForever((ProfileRegistrationResponse[] items)->{
                    if(items!=null && items.length>0){
                        RegisterProfileResponse profileRegistrationResponse=new RegisterProfileResponse();
                        profileRegistrationResponse.setProfileRegistrationResponseArray(items);
                        values.setValue(profileRegistrationResponse);
                    }else{
                        final RegisterProfileResponse profileRegistrationResponse=new RegisterProfileResponse();
                        values.setValue(profileRegistrationResponse);
                    }

                } );
                return values;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<RegisterProfileResponse>> loadFromNetwork() {
                Map<String, String> headers = NetworkConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                return apiService.getProfile(headers);
            }
        }.result;
    }

    public void clearProfiles()
    {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                profileDao.deleteAll();
            }
        });
    }

    /**
     * Turns a dd-MM-yyyy date into yyyy-MM-dd, so 23-04-1990 becomes 1990-04-23. Input that
     * already matches dobPattern comes back untouched. Because SimpleDateFormat is lenient by
     * default, 32-01-1990 rolls over to 1990-02-01. A parse error returns the input unchanged, and
     * a null input also returns null because the NullPointerException is caught.
     */
    public String formatDob(String dobInput){
        try{
        String dob=dobInput;
        if (!dob.matches(dobPattern)) { //ignore if the dob is in proper format
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            dob=outputFormat.format(inputFormat.parse(dob));
        }
        return dob;
            }catch (Exception e)
            {
                return dobInput;
            }

    }
}
