/*
 * Declares Room access to ProfileRegistrationResponse records. It covers single and bulk inserts,
 * deleting all rows, and lookup by profile ID. Reads come either as one-shot RxJava Singles or as
 * LiveData of a list, an array, or one record.
 */
package app.subscription.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

import io.reactivex.Single;

/**
 * Registered user profiles. ProfileRegistrationDao_Impl implements it.
 */
@Dao
public interface PlanStateDao {

    void insert(ProfileRegistrationResponse profileRegistrationResponse);

    int deleteAll();

    /**
     * A Single emits one value per subscription and does not track later changes, unlike the
     * LiveData reads.
     */
    Single<ProfileRegistrationResponse> getById(String profileID);

    LiveData<List<ProfileRegistrationResponse>> getAllLive();

    LiveData<ProfileRegistrationResponse> getLiveById(String profileID);

    LiveData<ProfileRegistrationResponse[]> getAllLiveArray();

    Single<List<ProfileRegistrationResponse>> getAllRx();

    void insertAll(ProfileRegistrationResponse... profileRegistrationResponse);
}
