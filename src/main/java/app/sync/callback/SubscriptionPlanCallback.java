/*
 * Stores the subscription plans from a plan details reply. On success, a background task wraps
 * each returned plan in a SubscriptionPlanInfo and inserts it in its own database transaction. It
 * then records the current time under "prefs.plan_entitlement_time" and posts a DeviceValue event
 * on the default EventBus. A null or empty plan list skips all of this, so neither the time nor
 * the event is updated.
 */
package app.sync.callback;

import app.api.DeviceValue;
import app.subscription.dao.SubscriptionPlanDao;
import app.util.BackgroundTasks;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetails;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionPlanCallback implements Callback<SubscriptionPlanDetailsResponse> {

    private final BackgroundJobIntentService service;

    public SubscriptionPlanCallback(BackgroundJobIntentService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<SubscriptionPlanDetailsResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<SubscriptionPlanDetailsResponse> call, Response<SubscriptionPlanDetailsResponse> result) {
        if (result.isSuccessful() && result.body() != null) {
            final SubscriptionPlanDetails[] planDetails = result.body().getSubscriptionList();

            BackgroundTasks.runInBackground(new Runnable() {
                @Override
                public void run() {

                    if (planDetails != null && planDetails.length > 0) {

                        for (SubscriptionPlanDetails planDetail : planDetails) {
                            SubscriptionPlanInfo planInfo = new SubscriptionPlanInfo(planDetail);
                            // The DAO is read from zoneDao and cast to SubscriptionPlanDao.
                            SubscriptionPlanDao planDao = (SubscriptionPlanDao) service.zoneDao;
                            // Each plan gets its own transaction, and endTransaction runs in
                            // finally. If an insert throws, only that plan is rolled back, earlier
                            // plans stay committed and the exception stops the rest of the loop.
                            planDao.__db.beginTransaction();
                            try {
                                planDao.__insertionAdapterOfSubscriptionPlanInfo.insert(planInfo);
                                planDao.__db.setTransactionSuccessful();
                            } finally {
                                planDao.__db.endTransaction();
                            }
                        }

                        // Written only after every insert has finished, on the background task,
                        // and before the event is posted.
                        service.timestamps.putLong("prefs.plan_entitlement_time", System.currentTimeMillis());

                        EventBus.getDefault().post(new DeviceValue(24578, 0));
                    }
                }
            });
        }
    }
}
