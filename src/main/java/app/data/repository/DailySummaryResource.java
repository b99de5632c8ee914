/*
 * Caches and refreshes one device's daily event summaries. The network side requests the "daily"
 * summary for deviceId on every run, and the disk side observes the stored summaries for that
 * device. A successful reply is flattened into DailySummaryDetail records, one per day filled from
 * that day's alerts, and inserted in one transaction. loadFromDisk can run before this constructor
 * assigns its fields, so in that case it hands out the placeholder early, and the constructor
 * later feeds the real database source into it.
 */
package app.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.databinding.library.AppExecutors;
import app.subscription.dao.DailySummaryDaoImpl;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.eventsummary.EventSummaryResponse;
import com.jalbebex.sdk.util.EventUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is for daily summary
 */

public class DailySummaryResource extends NetworkBoundResource {

    /**
     * Its apiService, application and dao are read by the methods below; it is still null while
     * the base constructor runs.
     */
    public final EventSummaryRepository summaryRepository;
    public final String deviceId;
    public final String authToken;
    /** The disk source handed out while the super constructor runs, before the fields above are set. */
    public MediatorLiveData<List<DailySummaryDetail>> early;

    public DailySummaryResource(EventSummaryRepository summaryRepository, AppExecutors appExecutors,
                                String deviceId, String authToken) {
        super(appExecutors);
        this.summaryRepository = summaryRepository;
        this.deviceId = deviceId;
        this.authToken = authToken;
        // The fields are set by now, so this loadFromDisk call returns the DAO's per-device query,
        // and each value it emits is copied into early. This line needs early to be non-null,
        // which holds only if loadFromDisk already ran during super(...).
        early.addSource(loadFromDisk(), early::setValue);
    }

    @NonNull
    @Override
    public LiveData<ApiResponse<EventSummaryResponse>> loadFromNetwork() {
        // Starts from the shared headers for the application and adds the caller's token; the
        // third argument asks for the daily period.
        Map<String, String> map = NetworkConfig.buildHeaders(summaryRepository.application);
        map.put("X-Auth-Token", authToken);
        return summaryRepository.apiService.getEventsSummary(map, deviceId, "daily");
    }

    @Override
    public boolean shouldFetch(@Nullable Object data) {
        // Returns true for any cached value, including null or an empty list, so every run goes to
        // the network.
        List<DailySummaryDetail> summaryDetails = (List<DailySummaryDetail>) data;
        return true;
    }

    @NonNull
    @Override
    public LiveData<List<DailySummaryDetail>> loadFromDisk() {
        // A null summaryRepository means the fields are not assigned yet, so a fresh
        // MediatorLiveData is stored in early and returned.
        if (summaryRepository == null) return early = new MediatorLiveData<>();
        return ((DailySummaryDaoImpl) summaryRepository.dao).observeByDevice(deviceId);
    }

    @Override
    public void saveCallResult(@NonNull Object response) {
        t.a.a.c.a("daily summary repsonse received", new Object[0]);
        EventSummaryResponse summaryResponse = (EventSummaryResponse) response;
        // Stops without writing anything when the body is missing or its status field is not 200,
        // so the stored rows stay as they were.
        if (summaryResponse == null || summaryResponse.getStatus() != 200) {
            return;
        }

        List<DailySummaryDetail> summaryDetails = new ArrayList<>();

        // Each day entry yields one record carrying the top-level device and that entry's day;
        // days whose alert list is null or empty add nothing.
        for (EventSummaryResponse.DeviceSummaryDetail summaryDetail : summaryResponse.getDeviceSummaryDaily().getDeviceSummaryDailyDetail()) {
            DailySummaryDetail daily = new DailySummaryDetail();
            daily.setDevice(summaryResponse.getDeviceSummaryDaily().getDevice());
            daily.setDay(summaryDetail.getDay());

            List<EventSummaryResponse.DailySummaryDetail> detailList = summaryDetail.getDailySummaryDetail();
            if (detailList != null && detailList.size() > 0) {
                for (EventSummaryResponse.DailySummaryDetail dailyAlert : detailList) {
                    // Alerts with this error code are skipped entirely: the day's record is not
                    // touched and nothing is appended for them.
                    if (dailyAlert.getErrorCode() == 32020L) {
                        continue;
                    }
                    // Every kept alert writes into the same record for its day, so a later alert
                    // overwrites the error code set by an earlier one.
                    daily.setErrorCode(dailyAlert.getErrorCode());
                    // map the alert type code to its event type
                    EventUtils.EventType type;
                    // For example, alert type 2 becomes TEMP_HIGH and fills the maximum
                    // temperature, while type 7 becomes INVALID and sets only the error code.
                    switch (dailyAlert.getAlertType()) {
                        case 1:
                            type = EventUtils.EventType.SOUND;
                            break;
                        case 2:
                            type = EventUtils.EventType.TEMP_HIGH;
                            break;
                        case 3:
                            type = EventUtils.EventType.TEMP_LOW;
                            break;
                        case 4:
                            type = EventUtils.EventType.MOTION;
                            break;
                        case 16:
                            type = EventUtils.EventType.BATTERY;
                            break;
                        case 36:
                            type = EventUtils.EventType.BABY_ACTIVITY;
                            break;
                        default:
                            type = EventUtils.EventType.INVALID;
                            break;
                    }

                    // Motion and baby activity alerts fill the clip links and the motion count
                    // only when a summary URL is present; without one they match no branch, as
                    // BATTERY and INVALID do.
                    if ((type.equals(EventUtils.EventType.MOTION) ||
                            type.equals(EventUtils.EventType.BABY_ACTIVITY)) && dailyAlert.getSummaryUrl() != null) {
                        daily.setSummaryUrl(dailyAlert.getSummaryUrl());
                        daily.setSummarySnapUrl(dailyAlert.getSummarySnapUrl());
                        daily.setMotionCount(dailyAlert.getTotal());
                    } else if (type == EventUtils.EventType.SOUND) {
                        daily.setSoundCount(dailyAlert.getTotal());
                    } else if (type == EventUtils.EventType.TEMP_HIGH) {
                        daily.setMaxTemperature(dailyAlert.getMax());
                    } else if (type == EventUtils.EventType.TEMP_LOW) {
                        daily.setMinTemperature(dailyAlert.getMin());
                    }
                    // The day's record is appended after each kept alert, so a day with three kept
                    // alerts puts that one object in the list three times.
                    summaryDetails.add(daily);
                }
            }
        }

        // An empty list skips the database. Otherwise the insert runs inside a transaction, and
        // reaching endTransaction without setTransactionSuccessful rolls the insert back.
        if (summaryDetails.size() > 0) {
            DailySummaryDaoImpl dao = (DailySummaryDaoImpl) summaryRepository.dao;
            dao.database.beginTransaction();
            long ids[];
            try {
                ids = dao.insertAdapter.insertAndReturnIdsArray(summaryDetails);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
            t.a.a.c.a("rows inserted to db:" + ids.length, new Object[0]);
        }
    }

    @Override
    public void processResponse(ApiResponse response) {
        // Only a 404 is handled, by logging that no summary exists; other codes get no action
        // here.
        if (response.code == 404) {
            t.a.a.c.a("404 received for daily summary..summary unavilable", new Object[0]);
        }
    }
}
