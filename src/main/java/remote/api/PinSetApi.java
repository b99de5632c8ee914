/*
 * Declares one Retrofit GET that fetches the CERTIFICATE_PINSET configuration with caller-supplied
 * headers as a HubblePinSetResponse through a Call.
 */
package remote.api;

import com.jalbebex.sdk.model.vo.HubblePinSetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface PinSetApi {

    @GET("/v1/configurations/CERTIFICATE_PINSET")
    Call<HubblePinSetResponse> getPinSetConfig(@HeaderMap Map<String, String> headers);
}
