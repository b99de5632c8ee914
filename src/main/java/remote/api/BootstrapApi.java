/*
 * Declares the same bootstrap info GET twice for Retrofit: once as LiveData wrapping ApiResponse,
 * which needs a LiveData call adapter on the Retrofit instance, and once as a plain Call, both
 * with caller-supplied headers.
 */
package remote.api;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface BootstrapApi {

    @GET("/v6/bootstrap/info")
    LiveData<ApiResponse<BootStrapURLResponse>> getBootstrapInfoLive(@HeaderMap Map<String, String> headerMap);

    @GET("/v6/bootstrap/info")
    Call<BootStrapURLResponse> getBootstrapInfo(@HeaderMap Map<String, String> headerMap);
}
