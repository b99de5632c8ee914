/*
 * Turns a feeding-data result into the text shown by a tracker widget and hands it, with the
 * profile id, to the service's user session repository. The Object overload handles a delivered
 * list, the Throwable overload sends the default start-tracker text, and the other two overloads
 * do nothing.
 */
package app.feeding.widget;

import android.util.Log;

import app.api.AppContext;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.hubbleconnected.hubbleready.R;

import k.a.n_2;
import k.a.u.b_2;

public class FeedingWidgetCallback implements n_2 {
    public final TrackerWidgetJobIntentService service;
    public final String profileId;

    public FeedingWidgetCallback(TrackerWidgetJobIntentService service, String profileId) {
        this.service = service;
        this.profileId = profileId;
    }


    @Override
    public void a(b_2 disposable) {

    }

    @Override
    public void a(Object o) {
        FeedingDataList feedingDataList = (FeedingDataList) o;
        String text = service.getString(R.string.start_tracker_text);
        // A null or empty list keeps the start-tracker text and skips recording the profile.
        if(feedingDataList != null && feedingDataList.getFeedingDataList().size() > 0) {
            // Only the first entry of the list is used for the last-feed text.
            FeedingData feedingData = (FeedingData) feedingDataList.getFeedingDataList().get(0);
            text =  AppContext.appContext.getResources().getString(R.string.feeding_widget_last_feed) + " " +
                    NorleRaUtil.getTimeAgo(feedingData.feedingType, false);
            service.userSessionRepository.recordProfile(profileId);
        }
            Log.d("feedingWidget", "send updae feeding time");
            // Runs for both the filled and the empty case, so the widget gets some text either
            // way.
            service.userSessionRepository.sendTimeUpdate(AppContext.appContext, text, profileId);

    }

    @Override
    public void a(Throwable e) {
        String text = service.getString(R.string.start_tracker_text);
        service.userSessionRepository.sendTimeUpdate(AppContext.appContext, text, profileId);
        e.printStackTrace();
    }

    @Override
    public void a() {

    }
}
