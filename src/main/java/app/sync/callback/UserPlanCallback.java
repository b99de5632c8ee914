/*
 * Keeps the locally stored user plans in step with a plan details reply. On success with a
 * non-null subscription plan response, a background task clears all stored plans in one
 * transaction and then inserts each returned plan in its own transaction. After that it calls
 * notifyPlansUpdated on the service and posts a DeviceValue event. The "user_plan_interval"
 * timestamp is written on the callback thread right after the task is queued, so it does not wait
 * for the database work.
 */
package app.sync.callback;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.subscription.dao.UserPlanDaoImpl;
import app.util.BackgroundTasks;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import app.api.DeviceValue;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPlanCallback implements Callback<UserPlanDetailsResponse> {
    private final BackgroundJobIntentService service;
    public UserPlanCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<UserPlanDetailsResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<UserPlanDetailsResponse> call, Response<UserPlanDetailsResponse> result) {
        if (result.isSuccessful() && result.body() != null) {

            final UserPlanDetailsResponse userPlanDetailsResponse = result.body();

            // A missing subscription plan response leaves the stored plans and the timestamp
            // untouched.
            if (userPlanDetailsResponse.getSubscriptionPlanResponse() == null)
                return;

            final UserPlanInfo[] planInfos = userPlanDetailsResponse.getSubscriptionPlanResponse().getUserPlanInfo();

            BackgroundTasks.runInBackground(new Runnable() {
                @Override
                public void run() {

                    // replace the stored plans with the ones from the response
                    UserPlanDaoImpl userPlanDao = (UserPlanDaoImpl) service.userPlanDao;
                    // The prepared statement is released in finally, after the transaction ends,
                    // so it goes back to the DAO even when the delete throws.
                    SupportSQLiteStatement statement = userPlanDao.__preparedStmtOfClearAllPlans.acquire();
                    userPlanDao.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        userPlanDao.db.setTransactionSuccessful();
                    } finally {
                        userPlanDao.db.endTransaction();
                        userPlanDao.__preparedStmtOfClearAllPlans.release(statement);
                    }

                    // A null or empty list still leaves the table cleared and still triggers the
                    // notification and the event, so no plans remain stored.
                    if (planInfos != null && planInfos.length > 0) {
                        for (UserPlanInfo userPlanInfo : planInfos) {
                            UserPlanDaoImpl planDao = (UserPlanDaoImpl) service.userPlanDao;
                            planDao.db.beginTransaction();
                            try {
                                planDao.__insertionAdapterOfUserPlanInfo.insert(userPlanInfo);
                                planDao.db.setTransactionSuccessful();
                            } finally {
                                planDao.db.endTransaction();
                            }
                        }
                    }

                    // Runs only after the clear and all inserts have finished, so the notification
                    // follows the completed writes.
                    service.notifyPlansUpdated();

                    EventBus.getDefault().post(new DeviceValue(4101, 24576));

                }
            });

            service.timestamps.putLong("user_plan_interval", System.currentTimeMillis());
        }
    }
}
