/*
 * Serves media listings and uploads by pairing MainApi calls with a local media table behind
 * MediaDetailDao. Most network methods build headers from NetworkConfig, put the caller's id in
 * X-Auth-Token and enqueue one Retrofit call. They return a fresh MutableLiveData that receives
 * the result on success, or null otherwise. Local writes cast the DAO to MediaDetailDaoImpl and
 * run its prepared statements or insert adapter inside a transaction on a background executor,
 * while local reads return the DAO's LiveData unchanged. requestUploadUrl yields only a URL
 * string, and uploadFile sends a file's raw bytes to a given URL.
 */
package app.data.repository;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.MediaDetailDao;
import app.subscription.dao.MediaDetailDaoImpl;
import app.storage.model.MediaEntry;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.request.media.DownloadThumbnailRequest;
import com.jalbebex.sdk.model.vo.request.media.UploadUrlRequest;
import com.jalbebex.sdk.model.vo.response.media.DownloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;
import com.jalbebex.sdk.model.vo.response.media.PreloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.UploadUrlResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MediaRepository {
    public MainApi api;
    public AppExecutors appExecutors;
    public MediaDetailDao mediaDao;
    public Application application;

    @Inject
    public MediaRepository(MainApi api, AppExecutors appExecutors, HubbleDb db, Application application, MediaDetailDao mediaDao) {
        this.api = api;
        this.appExecutors = appExecutors;
        this.application = application;
        this.mediaDao = mediaDao;
        this.mediaDao = mediaDao;
    }

    /**
     * Paging values go into the query map as given, even when null. keyword is added only when it
     * is neither null nor empty, so a blank search sends no keyword parameter.
     */
    public LiveData<MediaResponse> fetchMedia(String registrationId, String contentType, String pageNo, String size,
                                              String keyword) {
        MutableLiveData<MediaResponse> liveData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", registrationId);
        Map<String, String> params = new HashMap<>();
        params.put("content_type", contentType);
        params.put("page_no", pageNo);
        params.put("page_size", size);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        Call<MediaResponse> response = api.getMedia(headers, params);

        // Callbacks arrive on the main thread, where setValue is allowed. A 2xx status yields the
        // body, which may itself be null. Any other status or a transport failure yields null, so
        // observers cannot tell a failure from an empty body.
        response.enqueue(new Callback<MediaResponse>() {
            @Override
            public void onResponse(Call<MediaResponse> call, Response<MediaResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(response.body());
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MediaResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    public LiveData<DownloadedMediaResponse> fetchDownloadedMedia(String registrationId, String hardwareId) {
        MutableLiveData<DownloadedMediaResponse> liveData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", registrationId);
        // The third argument is the fixed string "downloaded_media"; only the hardware id varies
        // per call.
        Call<DownloadedMediaResponse> response = api.getDownloadedMedia(headers, hardwareId, "downloaded_media");

        response.enqueue(new Callback<DownloadedMediaResponse>() {
            @Override
            public void onResponse(Call<DownloadedMediaResponse> call, Response<DownloadedMediaResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(response.body());
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<DownloadedMediaResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    /**
     * Reads only the local table. No network request is made, and the returned LiveData comes
     * straight from the DAO.
     */
    public LiveData<List<MediaEntry>> queryLocalMedia(String registrationId, String contentType) {
        return mediaDao.getMediaDetails(registrationId, contentType);
    }

    public LiveData<List<PreloadedMediaResponse>> fetchPreloadedMedia(String registrationId, String contentType) {
        MutableLiveData<List<PreloadedMediaResponse>> liveData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", registrationId);
        // Follows the same success/null contract as fetchMedia, with contentType as the only
        // request argument besides the headers.
        Call<List<PreloadedMediaResponse>> response = api.getPreloadedMedia(headers, contentType);

        response.enqueue(new Callback<List<PreloadedMediaResponse>>() {
            @Override
            public void onResponse(Call<List<PreloadedMediaResponse>> call, Response<List<PreloadedMediaResponse>> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(response.body());
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<List<PreloadedMediaResponse>> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    public void deleteMedia(String regId, String mediaName) {
        // AsyncTask.execute uses AsyncTask's default executor, which runs one task at a time. This
        // delete, insertAllMediaData and deleteByContentType therefore run in the order they are
        // submitted.
        android.os.AsyncTask.execute(() -> {
            // runs the DAO's prepared delete statement inside a transaction
            MediaDetailDaoImpl dao = (MediaDetailDaoImpl) mediaDao;
            // The statement is pooled by the DAO, so it must be released after use; the finally
            // block does this even when the delete throws.
            SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteByName.acquire();
            dao.__db.beginTransaction();
            int countDeleted;
            try {
                // Placeholder 1 is the registration id and placeholder 2 the media name. A null is
                // bound as SQL NULL rather than skipped, so the positions stay aligned with the
                // DAO's statement.
                if (regId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, regId);
                }
                if (mediaName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, mediaName);
                }
                countDeleted = statement.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.__preparedStmtOfDeleteByName.release(statement);
            }
            // Reached only when the delete did not throw, which is why countDeleted is always
            // assigned here.
            Timber.d("delete" + regId + "resp:" + countDeleted);
        });
    }

    public LiveData<MediaThumbnailResponse> fetchThumbnail(String registrationId, String hardwareId, DownloadThumbnailRequest bodyParam) {
        MutableLiveData<MediaThumbnailResponse> liveData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", registrationId);
        // The thumbnail request body is sent as given, under the caller's hardware id. The result
        // follows the same success/null contract as fetchMedia.
        Call<MediaThumbnailResponse> response = api.downloadMediaThumbnail(headers, hardwareId, bodyParam);

        response.enqueue(new Callback<MediaThumbnailResponse>() {
            @Override
            public void onResponse(Call<MediaThumbnailResponse> call, Response<MediaThumbnailResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(response.body());
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MediaThumbnailResponse> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    public void insertAllMediaData(List<MediaEntry> mediaEntryList) {
        android.os.AsyncTask.execute(() -> {
            MediaDetailDaoImpl dao = (MediaDetailDaoImpl) mediaDao;
            dao.__db.beginTransaction();
            try {
                // The whole list is inserted in one transaction, so an exception on any row rolls
                // back every row of this call.
                dao.__insertionAdapterOfMediaEntry.insert(mediaEntryList);
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
            }
        });
    }

    public void deleteByContentType(String contentType, String registrationId) {
        android.os.AsyncTask.execute(() -> {
            MediaDetailDaoImpl dao = (MediaDetailDaoImpl) mediaDao;
            SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteByType.acquire();
            dao.__db.beginTransaction();
            int countDeleted;
            try {
                // Binding order here is content type first, then registration id, which is the
                // reverse of deleteMedia's parameter order. It must match the placeholders in the
                // DAO's delete-by-type statement.
                if (contentType == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, contentType);
                }
                if (registrationId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, registrationId);
                }
                countDeleted = statement.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.__preparedStmtOfDeleteByType.release(statement);
            }
            Timber.d("delete content type" + contentType + "resp:" + countDeleted);
        });
    }

    public LiveData<String> requestUploadUrl(String hardwareId, String fileName, String mediaType) {
        MutableLiveData<String> urlLiveData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        // Here the hardware id, not a registration id, goes into X-Auth-Token.
        headers.put("X-Auth-Token", hardwareId);
        UploadUrlRequest request = new UploadUrlRequest(mediaType, fileName);
        Call<UploadUrlResponse> urlCall = api.requestAudioUploadUrl(headers, request);
        urlCall.enqueue(new Callback<UploadUrlResponse>() {
            @Override
            public void onResponse(Call<UploadUrlResponse> call, Response<UploadUrlResponse> response) {
                // Emits the URL from the response data only for a 2xx status with a body;
                // otherwise it emits null.
                if (response.isSuccessful() && response.body() != null) {
                    urlLiveData.setValue(response.body().getData().getUrl());
                } else {
                    urlLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<UploadUrlResponse> call, Throwable t) {
                urlLiveData.setValue(null);
            }
        });
        return urlLiveData;
    }

    public LiveData uploadFile(String url, File file) {
        MutableLiveData<Boolean> uploadResult = new MutableLiveData<>();
        // The file is sent as raw octet-stream bytes, not as multipart.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Headers are built from scratch instead of through NetworkConfig, so none of the app's
        // standard headers or auth token go to this URL. The request asks the server for AES256
        // server-side encryption of the stored object.
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/octet-stream");
        header.put("x-amz-server-side-encryption", "AES256");
        Call<ResponseBody> uploadCall = api.putToUrl(header, url, requestBody);
        // UploadResultCallback sets true on a 2xx response and false otherwise.
        uploadCall.enqueue(new UploadResultCallback(this, uploadResult));
        return uploadResult;
    }

    public void clearMediaCache() {
        // Unlike the other local writes, this runs on the diskIO executor rather than AsyncTask's.
        // It is therefore not ordered against deletes or inserts queued there.
        appExecutors.diskIO().execute(() -> {
            MediaDetailDaoImpl dao = (MediaDetailDaoImpl) mediaDao;
            SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAll.acquire();
            dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.__preparedStmtOfDeleteAll.release(statement);
            }
        });
    }
}
