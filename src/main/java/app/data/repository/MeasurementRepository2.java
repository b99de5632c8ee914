/*
 * Keeps measurement data in step between the local database, the remote source and shared
 * preferences. Local clearing runs a prepared delete on a background thread. Posting a measurement
 * and pulling unit preferences go through remoteSource as RxJava streams on the io scheduler, and
 * each subscription is kept in the shared disposables container. The image upload goes straight to
 * MainApi and reports its outcome through LiveData. Unit preferences are written to the
 * process-wide PrefsStore instance.
 */
package app.data.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.BabyProfileDaoImpl;
import app.subscription.dao.BillingDao;
import app.network.NetworkConfig;
import app.storage.PrefsStore;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementKeyValue;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementRequest;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementValue;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import common.util.KeyBuilder;

public class MeasurementRepository2 {

    public MainApi api;
    public BillingDao measurementDao;
    public Application application;
    /**
     * Collects every subscription made by addMeasurement and syncUnitPreferences, so disposing or
     * clearing it cancels any request still running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public MeasurementRepository remoteSource;

    @Inject
    public MeasurementRepository2(MainApi api, BillingDao dao, AppExecutors appExecutors,
                                  HubbleDb hubbleDb, Application application, MeasurementRepository remoteSource) {
        this.api = api;
        this.measurementDao = dao;
        this.application = application;
        this.remoteSource = remoteSource;
    }

    public void clearMeasurements() {
        // AsyncTask.execute queues the work on AsyncTask's default executor, which runs one task
        // at a time, so the delete never blocks the caller's thread.
        android.os.AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The injected DAO must actually be a BabyProfileDaoImpl; any other BillingDao
                // implementation makes this cast throw inside the background task.
                BabyProfileDaoImpl dao = (BabyProfileDaoImpl) measurementDao;
                SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls back. Releasing the statement afterwards returns it to the DAO for
                    // reuse.
                    dao.database.endTransaction();
                    dao.deleteAllStatement.release(statement);
                }
            }
        });
    }

    public void addMeasurement(String registrationId, MeasurementKeyValue keyValue) {
        MeasurementRequest request = new MeasurementRequest(keyValue);
        // Success and failure are only logged, so callers learn nothing of the outcome. The
        // request body wraps the single key/value pair.
        Disposable measurementData = remoteSource.postMeasurement(registrationId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((result) -> {
                    Timber.d("MeasurementUnitAddedSuccessFully");
                }, throwable -> {
                    Timber.d("MeasurementUnitAddition failed");
                    Timber.d(KeyBuilder.buildMessage(throwable, new StringBuilder().append("Error:")));
                });
        disposables.add(measurementData);
    }


    public void syncUnitPreferences(String registrationId) {
        Disposable measurementData = remoteSource.getMeasurements(registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((result) -> {
                    MeasurementValue[] measurementValueArrayList = result.getMeasurementValues();
                    for (MeasurementValue measurementValue : measurementValueArrayList) {
                        // Only the four known keys are copied. They are matched case-insensitively
                        // but stored under the server's own spelling, so a key "weight" is saved
                        // as "weight", not "Weight".
                        if (measurementValue.mKey.equalsIgnoreCase("Weight") ||
                                measurementValue.mKey.equalsIgnoreCase("Volume") ||
                                measurementValue.mKey.equalsIgnoreCase("Length") ||
                                measurementValue.mKey.equalsIgnoreCase("unit_pref")) {
                            PrefsStore.getInstance().putString(measurementValue.mKey, measurementValue.mValue);
                        }
                    }
                    // unit_pref is always recomputed from Length, overwriting any value just
                    // copied from the server. Length "CM", or no Length at all (default "cm"),
                    // gives "metric"; "inch" gives "standard".
                    if (PrefsStore.getInstance().getString("Length", "cm").equalsIgnoreCase("cm")) {
                        PrefsStore.getInstance().putString("unit_pref", "metric");
                    } else {
                        PrefsStore.getInstance().putString("unit_pref", "standard");
                    }

                }, throwable -> {
                    Timber.d(KeyBuilder.buildMessage(throwable, KeyBuilder.newBuilder("Error:")));
                });
        disposables.add(measurementData);
    }

    public LiveData<Boolean> uploadMeasurementImage(String filePath, String token, UUID babyId) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        // Content-Type is dropped from the shared headers so it does not override the multipart
        // content type carried by the body.
        headers.remove("Content-Type");
        headers.put("X-Auth-Token", token);
        File pictureFile = new File(filePath);
        MultipartBody.Part picturePart = MultipartBody.Part.createFormData(
                "file", filePath,
                RequestBody.create(MediaType.parse("image/*"), pictureFile));
        MultipartBody.Part hubbleIdPart = MultipartBody.Part.createFormData("device_id", "123");
        MultipartBody.Part timestampPart = MultipartBody.Part.createFormData("timestamp", "123");
        Call<ResponseBody> uploadCall = api.uploadProfilePictureJson(headers, babyId, hubbleIdPart, timestampPart, picturePart);
        // Retrofit on Android delivers callbacks on the main thread, which setValue requires. The
        // result is true only for a 2xx status, and false for any other status or a transport
        // failure.
        uploadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(true);
                } else {
                    liveData.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                liveData.setValue(false);
            }
        });
        return liveData;
    }
}
