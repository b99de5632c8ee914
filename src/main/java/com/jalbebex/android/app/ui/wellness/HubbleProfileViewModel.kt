/*
 * A ViewModel that forwards each profile operation to the injected ProfileRepository2 and returns
 * the repository's LiveData unchanged, so observers see whatever loading and result states the
 * repository emits. It keeps no state of its own.
 */
package com.jalbebex.android.app.ui.wellness

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository2
import com.jalbebex.sdk.model.entity.BabyProfile
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import javax.inject.Inject

class HubbleProfileViewModel @Inject constructor(private val repository: ProfileRepository2) : ViewModel() {

    /**
     * The nullable token and the forceRefresh flag are passed through untouched, and the ViewModel
     * adds no caching of its own.
     */
    fun fetchProfiles(authToken: String?, forceRefresh: Boolean): LiveData<Resource<List<ProfileRegistrationResponse>>> {
        return repository.loadProfiles(authToken, forceRefresh)
    }

    /**
     * The star-projected return type lets callers read emitted values only as Any?.
     */
    fun updateProfile(authToken: String, profile: BabyProfile): LiveData<*> {
        return repository.registerProfile(authToken, profile)
    }

    /**
     * The id sent to the repository is the string form of the profile's id.
     */
    fun updateProfileById(authToken: String, profile: BabyProfile): LiveData<Resource<ProfileRegistrationResponse>> {
        return repository.updateProfile(authToken, profile.id.toString(), profile)
    }

    /**
     * Unlike the other calls, this one takes no auth token, and the emitted response may be null.
     */
    fun fetchProfile(profileId: String) : LiveData<ProfileRegistrationResponse?> {
        return repository.getProfile(profileId)
    }

    enum class ProfileType {
        BABY, MOTHER, ACCOUNT, USER
    }

    fun deleteProfile(authToken: String, profile: BabyProfile): LiveData<Resource<Boolean?>> {
        val createdLiveData = repository.updateProfileId(authToken, profile)
        return createdLiveData
    }
}
