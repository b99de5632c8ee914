package app.subscription.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

/**
 * The user's plans. UserPlanDaoImpl implements it.
 */
@Dao
public interface UserPlanDao {

    LiveData<UserPlanInfo[]> getAllPlansLive();
}
