/*
 * Gives the daily summary screen its data calls. Each call reads the current session token from
 * AppSettings at call time and passes it, with the device registration id, to
 * EventSummaryRepository. The repository's LiveData is returned for the caller to observe.
 */
package app.ui.dailysummary;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.EventSummaryRepository;
import app.util.AppSettings;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.model.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class DailySummaryViewModel extends ViewModel {
    public EventSummaryRepository repository;
    public AppSettings accountManager;

    @Inject
    public DailySummaryViewModel(EventSummaryRepository repository, Application application, AppSettings accountManager) {
        this.repository = repository;
        this.accountManager = accountManager;
    }

    public LiveData<Boolean> deleteSummary(String regId, String id) {
        return repository.deleteDailySummary(accountManager.getSessionToken(), regId, id);
    }

    public LiveData<Resource<List<DailySummaryDetail>>> getSummaries(String regId) {
        return repository.getDailySummary(accountManager.getSessionToken(), regId);
    }

    /**
     * Unlike the other two calls, clearing by device sends no session token to the repository.
     */
    public void clearSummaries(String regId) {
        repository.deleteSummariesByDevice(regId);
    }
}
