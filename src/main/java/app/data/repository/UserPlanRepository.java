/*
 * Exposes the stored user plans by returning UserPlanDao's LiveData directly, with no network
 * refresh or caching of its own.
 */
package app.data.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.databinding.library.AppExecutors;
import app.subscription.dao.UserPlanDao;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import javax.inject.Inject;

import remote.api.MainApi;

public class UserPlanRepository {
    public UserPlanDao planDao;

    @Inject
    public UserPlanRepository(MainApi apiService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, UserPlanDao planDao) {
        this.planDao = planDao;
    }

    /**
     * Each call returns whatever LiveData the DAO gives, with nothing filtered or changed here.
     */
    public LiveData<UserPlanInfo[]> getUserPlans()
    {
        return planDao.getAllPlansLive();
    }
}
