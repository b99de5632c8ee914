/*
 * Retrofit callback that reports an upload's outcome as a boolean on the LiveData it was given:
 * true for a 2xx status, false for any other status or a transport failure.
 */
package app.data.repository;

import androidx.lifecycle.MutableLiveData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadResultCallback implements Callback<ResponseBody> {

    public final MutableLiveData liveData;

    public UploadResultCallback(MediaRepository mediaRepository, MutableLiveData uploadResult) {
        this.liveData = uploadResult;
    }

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
}
