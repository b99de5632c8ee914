/*
 * Manages daily event summaries for devices. getDailySummary gives each request to a new
 * DailySummaryResource, which reads apiService, application and dao from this object.
 * deleteDailySummary removes one day on the server and, only after a successful reply, removes the
 * matching local rows. The other two deletes touch only the local database on the disk executor.
 * Every DAO access casts dao to DailySummaryDaoImpl.
 */
package app.data.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.DailySummaryDao;
import app.subscription.dao.DailySummaryDaoImpl;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.db.HubbleDb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import s.Call;
import s.Callback;
import s.Response;

public class EventSummaryRepository {

    public MainApi apiService;
    public AppExecutors appExecutor;
    public Application application;

    /**
     * DailySummaryResource reads this directly and also casts it to DailySummaryDaoImpl.
     */
    public DailySummaryDao dao;

    @Inject
    public EventSummaryRepository(MainApi apiService,
                                  AppExecutors appExecutor,
                                  HubbleDb database,
                                  Application application,
                                  DailySummaryDao dao) {
        this.apiService = apiService;
        this.appExecutor = appExecutor;
        this.application = application;
        this.dao = dao;
    }


    public LiveData getDailySummary(String token, String deviceId) {
        // The constructor takes the device id before the token, the reverse of this method's
        // parameters.
        DailySummaryResource resource = new DailySummaryResource(this, appExecutor, deviceId, token);
        return resource.result;
    }

    public LiveData<Boolean> deleteDailySummary(String token, String deviceId, String date) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        Map<String, String> map = NetworkConfig.buildHeaders(application);
        map.put("X-Auth-Token", token);
        t.a.a.c.a("Sending request:delete summary for device:"+ deviceId + " for day:"+date, new Object[0]);
        // The caller's date is read with the yyyyMMdd pattern and sent in the
        // yyyy-MM-dd'T'HH:mm:ss form. The input has no time, so the time part always comes out as
        // 00:00:00.
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Date d = null;
        try {
            d = in.parse(date);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        String out_date = out.format(d);
        Call<ResponseBody> call = new Call<>(apiService.deleteEventsSummary(map, deviceId, out_date));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // When no reply arrives, the method reports false and leaves the local rows
                // untouched.
                result.setValue(false);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // When a() is true, result is set to true first and the local delete then runs on
                // AsyncTask's background executor, so observers can see true before the row is
                // gone.
                if (response.a()) {
                    result.setValue(true);

                    AsyncTask.execute(() -> {
                        DailySummaryDaoImpl daoImpl = (DailySummaryDaoImpl) dao;
                        SupportSQLiteStatement statement = daoImpl.deleteByDeviceAndDate.acquire();
                        daoImpl.database.beginTransaction();
                        try {
                            if (deviceId == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindString(1, deviceId);
                            }
                            if (date == null) {
                                statement.bindNull(2);
                            } else {
                                // Binds the caller's original date string as parameter 2, not
                                // out_date.
                                statement.bindString(2, date);
                            }
                            statement.executeUpdateDelete();
                            daoImpl.database.setTransactionSuccessful();
                        } finally {
                            daoImpl.database.endTransaction();
                            daoImpl.deleteByDeviceAndDate.release(statement);
                        }
                    });
                } else {
                    // A reply for which a() is false reports false and leaves the local rows
                    // untouched.
                    result.setValue(false);
                }
            }
        });
        return result;
    }

    /**
     * Deletes every stored summary for all devices; the server is not contacted.
     */
    public void deleteAllSummaries() {
        appExecutor.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DailySummaryDaoImpl daoImpl = (DailySummaryDaoImpl) dao;
                SupportSQLiteStatement statement = daoImpl.deleteAllStatement.acquire();
                daoImpl.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.deleteAllStatement.release(statement);
                }
            }
        });
    }

    /**
     * Deletes one device's stored summaries on the disk executor; a null deviceId is bound as SQL
     * NULL.
     */
    public void deleteSummariesByDevice(String deviceId) {
        appExecutor.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DailySummaryDaoImpl daoImpl = (DailySummaryDaoImpl) dao;
                SupportSQLiteStatement statement = daoImpl.deleteByDevice.acquire();
                daoImpl.database.beginTransaction();
                try {
                    if (deviceId == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, deviceId);
                    }
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.deleteByDevice.release(statement);
                }
            }
        });
    }
}
