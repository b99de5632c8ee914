/*
 * Sends and reads measurement data through the user-preferences endpoints of the API. Each call
 * builds fresh headers, adds the auth token, and returns the API's p_2 value to the caller
 * unchanged.
 */
package app.data.repository;

import android.app.Application;

import remote.api.MainApi;
import app.network.NetworkConfig;

import com.jalbebex.sdk.model.vo.request.norlera.MeasurementRequest;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementServerData;

import java.util.Map;

import javax.inject.Inject;

import k.a.p_2;

public class MeasurementRepository {
    public MainApi apiService;
    public Application application;

    @Inject
    public MeasurementRepository(MainApi apiService, Application application) {
        this.apiService = apiService;
        this.application = application;
    }

    /**
     * Sends the measurement request to updateUserPreferences with the fixed value "user"; the
     * caller decides how to run and handle the returned p_2.
     */
    public p_2<MeasurementServerData> postMeasurement(String authToken, MeasurementRequest measurementRequest) {
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        return apiService.updateUserPreferences(headers, "user", measurementRequest);
    }

    /**
     * Reads back through getUserPreferences, using the same fixed value "user" that
     * postMeasurement writes with.
     */
    public p_2<MeasurementServerData> getMeasurements(String authToken) {
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        return apiService.getUserPreferences(headers, "user");
    }
}
