/*
 * Posts a JSON object to a caller-chosen URL through the injected MainApi and handles the reply in
 * a callback. postJson does not wait for the request: it queues the request and returns at once,
 * so callers get no result back.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import remote.api.MainApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiPostClient {

    public MainApi apiService;

    @Inject
    public ApiPostClient(MainApi apiService, Application application, AppExecutors appExecutors) {
        this.apiService = apiService;
    }

    /**
     * The object is turned into text with toString and sent as an application/json body. The
     * headers and url are passed to postJsonToUrl as given.
     */
    public void postJson(Map<String,String> headers,String url,JSONObject object) {
        String json = object.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Call<JSONObject> call = apiService.postJsonToUrl(url,headers,requestBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable error) {
                t.a.a.c.a("printing Error : : "+error.getCause(), new Object[0]);
            }

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                t.a.a.c.a("printing response : : "+response.body(), new Object[0]);
            }
        });
    }
}
