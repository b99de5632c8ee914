/*
 * Keeps locally stored profile records in step with a remote API. Listing runs through a
 * NetworkBoundResource that reads the DAO's live list, fetches when nothing is stored or a refresh
 * is forced, and replaces every stored row with the response after normalizing each birth date.
 * Register, update and delete each build auth headers, enqueue one call and return a
 * MutableLiveData that the matching inner callback fills with a Resource when the call ends. On
 * success a callback hands its DAO write to the disk-IO executor and posts right away, so
 * observers can see success before the write lands.
 */
package app.data.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SupportSQLiteStatement
import app.databinding.library.AppExecutors
import app.network.NetworkConfig
import app.subscription.dao.PlanStateDao
import app.subscription.dao.ProfileRegistrationDao_Impl
import app.subscription.dao.ReservedDao
import com.jalbebex.sdk.model.entity.BabyProfile
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.response.ApiResponse
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import k.a.p_2
import okhttp3.ResponseBody
import remote.api.MainApi
import s.b_2
import s.d_2
import s.u

class ProfileRepository2 @Inject constructor(
    val mAppExecutors: AppExecutors,
    val mUserProfileDao: PlanStateDao,
    val mApplication: Application,
    val mHubbleService: MainApi,
    mDeviceDao: ReservedDao
) {

    /**
     * matches() needs the whole string to fit, so "2020-01-31" is left alone while "31-01-2020"
     * fails and goes on to conversion.
     */
    val dateRegex = "([0-9]{4})-([0-9]{2})-([0-9]{2})".toRegex()

    fun loadProfiles(
        authToken: String?,
        forceRefresh: Boolean
    ): LiveData<Resource<List<ProfileRegistrationResponse>>> {

        return object :
            NetworkBoundResource<List<ProfileRegistrationResponse>, RegisterProfileResponse>(
                mAppExecutors
            ) {

            override fun saveCallResult(item: RegisterProfileResponse) {
                // Clearing first drops profiles the server no longer returns; if the response
                // array is null the table is simply left empty.
                mUserProfileDao.deleteAll()
                item.profileRegistrationResponseArray?.run {
                    for (profileRegistrationResponse in this) {
                        // Stored dates are normalized on the way in, so a dob of "05-03-2021" is
                        // saved as "2021-03-05".
                        profileRegistrationResponse.dob = profileRegistrationResponse.dob.normalizeDate()
                        mUserProfileDao.insert(profileRegistrationResponse)
                    }
                }
            }

            override fun shouldFetch(data: List<ProfileRegistrationResponse>?): Boolean {
                // Only a null disk value triggers a fetch on its own; an empty stored list is
                // non-null and fetches only when forceRefresh is true.
                return data == null || forceRefresh
            }

            override fun loadFromDisk(): LiveData<List<ProfileRegistrationResponse>> {
                return mUserProfileDao.allLive
            }

            override fun loadFromNetwork(): LiveData<ApiResponse<RegisterProfileResponse>> {
                val headerMap = NetworkConfig.buildHeaders(mApplication)
                // authToken is nullable here and goes into the header map as given.
                headerMap["X-Auth-Token"] = authToken
                return mHubbleService.getProfile(headerMap)
            }

        }.result
    }

    fun registerProfile(authToken: String, profileData: BabyProfile): LiveData<Resource<ProfileRegistrationResponse>> {
        // The LiveData is returned with no value set; its only value arrives later from
        // RegisterProfileCallback.
        return MutableLiveData<Resource<ProfileRegistrationResponse>>().apply {
            val headerMap = NetworkConfig.buildHeaders(mApplication)
            headerMap["X-Auth-Token"] = authToken
            mHubbleService.createBabyProfile(headerMap, profileData)
                .enqueue(RegisterProfileCallback(this))
        }
    }

    fun getProfile(id: String?): LiveData<ProfileRegistrationResponse?> {
        return mUserProfileDao.getLiveById(id)
    }

    fun updateProfile(
        authToken: String,
        profileID: String,
        profileData: BabyProfile
    ): LiveData<Resource<ProfileRegistrationResponse>> {
        return MutableLiveData<Resource<ProfileRegistrationResponse>>().apply {
            val headerMap = NetworkConfig.buildHeaders(mApplication)
            headerMap["X-Auth-Token"] = authToken
            mHubbleService.updateBabyProfile(
                headerMap,
                profileID,
                profileData
            ).enqueue(UpdateProfileCallback(this))
        }
    }

    fun observeProfile(profileID: String): p_2<ProfileRegistrationResponse?> {
        // Wraps the DAO's getById source through p_2.a rather than the LiveData path that
        // getProfile uses.
        return p_2.a(mUserProfileDao.getById(profileID))
    }

    fun updateProfileId(
        authToken: String,
        profileData: BabyProfile
    ): LiveData<Resource<Boolean?>> {
        return MutableLiveData<Resource<Boolean?>>().apply {
            val headerMap = NetworkConfig.buildHeaders(mApplication)
            headerMap["X-Auth-Token"] = authToken
            // Sends a delete request for profileData.id; the local row is removed only after a
            // response for which response.a() returns true.
            mHubbleService.deleteProfile(headerMap, profileData.id)
                .enqueue(UpdateProfileIdCallback(this, profileData))
        }
    }

    inner class UpdateProfileIdCallback(
        private val data: MutableLiveData<Resource<Boolean?>>,
        private val profile: BabyProfile
    ) : d_2<ResponseBody> {
        override fun onFailure(call: b_2<ResponseBody>, t: Throwable) {
            // Any transport failure is reported with data false and code 500, carrying the
            // throwable's message.
            data.postValue(
                Resource.error<Boolean?>(
                    t.message,
                    false,
                    null,
                    500
                )
            )
        }

        override fun onResponse(call: b_2<ResponseBody>, response: u<ResponseBody>) {
            // The local delete is queued before success is posted; every other response is posted
            // as an error with code 400, whatever status the server sent.
            if (response.a()) {
                mAppExecutors.diskIO().execute(UpdateProfileIdTask())

                this.data.postValue(
                    Resource.success<Boolean?>(
                        true, null, 200
                    )
                )
            } else {
                this.data.postValue(
                    Resource.error<Boolean?>(
                        null,
                        false,
                        null,
                        400
                    )
                )
            }
        }

        internal inner class UpdateProfileIdTask() : Runnable {
            override fun run() {
                // Runs on the disk-IO thread and uses the DAO implementation's shared prepared
                // delete statement and database directly.
                val dao = mUserProfileDao as ProfileRegistrationDao_Impl
                val id = profile.id.toString()
                // removes the stored profile in one transaction
                val statement: SupportSQLiteStatement = dao.__preparedStmtOfDeleteById.acquire()
                dao.__db.beginTransaction()
                try {
                    if (id == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, id)
                    }
                    statement.executeUpdateDelete()
                    // Without this mark, endTransaction rolls the delete back.
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                    // Releasing in finally returns the shared statement for reuse even when
                    // executeUpdateDelete throws.
                    dao.__preparedStmtOfDeleteById.release(statement)
                }
            }
        }
    }

    inner class RegisterProfileCallback(
        private val data: MutableLiveData<Resource<ProfileRegistrationResponse>>
    ) : d_2<RegisterProfileResponse> {

        override fun onFailure(call: b_2<RegisterProfileResponse>, t: Throwable) {
            // The response body is not read on failure, so data stays null and the code is 500.
            data.postValue(Resource.error(t.message, null, null, HttpURLConnection.HTTP_INTERNAL_ERROR))
        }

        override fun onResponse(call: b_2<RegisterProfileResponse>, response: u<RegisterProfileResponse>) {
            val result = response.b?.profileRegistrationResponseArray
            when {
                // A null body, a null array and an empty array all fall here and become error 400.
                result.isNullOrEmpty() -> {
                    data.postValue(Resource.error(null, null, null, HttpURLConnection.HTTP_BAD_REQUEST))
                }
                else -> {
                    mAppExecutors.diskIO().execute(SaveRegisteredProfilesTask(result))
                    // Every returned profile is saved, but only the first is posted; with two
                    // entries, both are inserted and result[0] is the value.
                    data.postValue(Resource.success(result[0], null, HttpURLConnection.HTTP_OK))
                }
            }
        }

        inner class SaveRegisteredProfilesTask(private val responses: Array<ProfileRegistrationResponse>) : Runnable {
            override fun run() {
                // The array is spread into the DAO's vararg insert, so all entries go in one call.
                mUserProfileDao.insertAll(*responses)
            }
        }
    }

    inner class UpdateProfileCallback(
        private val data: MutableLiveData<Resource<ProfileRegistrationResponse>>
    ) : d_2<RegisterProfileResponse> {

        override fun onFailure(call: b_2<RegisterProfileResponse>, t: Throwable) {
            data.postValue(Resource.error(t.message, null, null, HttpURLConnection.HTTP_INTERNAL_ERROR))
        }

        override fun onResponse(call: b_2<RegisterProfileResponse>, response: u<RegisterProfileResponse>) {
            // Handled exactly like registration: an empty or missing array gives 400, otherwise
            // all entries are saved and the first is posted with 200.
            val result = response.b?.profileRegistrationResponseArray
            when {
                result.isNullOrEmpty() -> {
                    data.postValue(Resource.error(null, null, null, HttpURLConnection.HTTP_BAD_REQUEST))
                }
                else -> {
                    mAppExecutors.diskIO().execute(SaveUpdatedProfilesTask(result))
                    data.postValue(Resource.success(result[0], null, HttpURLConnection.HTTP_OK))
                }
            }
        }

        inner class SaveUpdatedProfilesTask(private val responses: Array<ProfileRegistrationResponse>) : Runnable {
            override fun run() {
                mUserProfileDao.insertAll(*responses)
            }
        }
    }

    fun observeProfiles(): p_2<List<ProfileRegistrationResponse?>> {
        // Exposes the DAO's getAllRx source through p_2.a.
        return p_2.a(mUserProfileDao.getAllRx())
    }

    /**
     * A null receiver comes back null and an already matching yyyy-MM-dd string comes back
     * unchanged. Anything else is parsed as dd-MM-yyyy and reformatted. SimpleDateFormat is
     * lenient by default, so "31-02-2021" rolls over to "2021-03-03". New formatters are made on
     * each call, so no instance is shared between threads.
     */
    fun String?.normalizeDate(): String? {
        var date = this
        try {
            if (date != null && dateRegex.matches(date).not()) {
                date = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date)
                    .run { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this)
                }
            }
        } catch (ex: Exception) {
            // dates that cannot be parsed are returned unchanged
        }
        return date
    }

}
