/*
 * Drives a MediatorLiveData through loading, success and error states by combining a disk source
 * with an optional network fetch. The constructor starts the whole flow, so it must run on the
 * main thread. The abstract hooks it calls run before a subclass constructor body, so they cannot
 * rely on fields that body sets.
 */
package app.data.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.databinding.library.AppExecutors;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param <ResultType>  result from the db / final output of the repo
 * @param <RequestType> result form the API
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    public final AppExecutors appExecutors;
    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDisk();
        result.addSource(dbSource, data -> {
            // MediatorLiveData rejects re-adding a source with a different observer, so dbSource
            // is removed before each re-add below.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                LiveData<ApiResponse<RequestType>> apiSource = loadFromNetwork();
                // While the request is pending, disk updates are re-emitted as loading with the
                // cached data.
                result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
                result.addSource(apiSource, response -> {
                    result.removeSource(apiSource);
                    result.removeSource(dbSource);
                    if (response.isSuccessful()) {
                        // The body is saved on diskIO. A fresh disk query is then observed on the
                        // main thread, so the success value carries the stored data plus the
                        // response headers and code.
                        appExecutors.diskIO().execute(() -> {
                            saveCallResult(response.body);
                            appExecutors.mainThread().execute(() -> result.addSource(loadFromDisk(),
                                    newData -> result.setValue(Resource.success(newData, response.headers, response.code))));
                        });
                    } else {
                        processResponse(response);
                        result.addSource(dbSource, newData -> result.setValue(Resource.error(response.errorMessage, newData, response.headers, response.code)));
                    }
                });
            } else {
                // When no fetch is needed, disk data is emitted as success with no headers and
                // code -1.
                result.addSource(dbSource, newData -> result.setValue(Resource.success(newData, null, -1)));
            }
        });
    }

    public void processResponse(ApiResponse<RequestType> response) {
    }

    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    public abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    public abstract LiveData<ResultType> loadFromDisk();

    @NonNull
    @MainThread
    public abstract LiveData<ApiResponse<RequestType>> loadFromNetwork();
}
