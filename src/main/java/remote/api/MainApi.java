/*
 * Retrofit service interface that maps account, session, device, media, profile and upload
 * endpoints to methods; Retrofit generates the implementation and turns each call into one HTTP
 * request built from the annotations. Methods use three return styles: Call, which the caller
 * executes or enqueues; LiveData wrapping ApiResponse, which needs a LiveData call adapter on the
 * Retrofit instance; and p_2. Several endpoints are declared twice, once per style, such as
 * getDndSettings and getDndSettingsCall or getOwnedDevices and getOwnedDevicesLive, so a path
 * change must be made in both. Most methods take a header map, so each caller supplies the request
 * headers.
 */
package remote.api;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.HubbleResponse;
import com.jalbebex.sdk.model.vo.request.UpdateDNDRequest;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.request.account.EmailValidation;
import com.jalbebex.sdk.model.vo.request.account.EnableNotification;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.account.ForgotPassword;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.Register;
import com.jalbebex.sdk.model.vo.request.account.ResendVerificationEmail;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.request.account.TrustedDevicesDeleteReq;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementRequest;
import com.jalbebex.sdk.model.vo.request.device.ApplyDeviceListSubscription;
import com.jalbebex.sdk.model.vo.request.device.PublishCommand;
import com.jalbebex.sdk.model.vo.request.media.DownloadThumbnailRequest;
import com.jalbebex.sdk.model.vo.request.media.MediaDeleteRequest;
import com.jalbebex.sdk.model.vo.request.media.UploadUrlRequest;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.OpenIdTokenResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.CurrencyMeResponse;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import com.jalbebex.sdk.model.vo.response.account.Logout;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesList;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementServerData;
import com.jalbebex.sdk.model.vo.response.device.DeviceFirmwareResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceStatusResponse;
import com.jalbebex.sdk.model.vo.response.device.PublishCommandResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;
import com.jalbebex.sdk.model.vo.response.device.UpdateInfoResponse;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import com.jalbebex.sdk.model.vo.response.eventsummary.EventSummaryResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.media.DownloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;
import com.jalbebex.sdk.model.vo.response.media.PreloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.UploadUrlResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanDetailsResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import k.a.p_2;

import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MainApi {
    /**
     * Unlike most methods here it takes no header map, so this request carries no per-call
     * headers.
     */
    @POST("/v1/users/forgot_password.json")
    LiveData<ApiResponse<ForgotPasswordResponse>> forgotPassword(@Body ForgotPassword login);

    /**
     * The registration id is percent-encoded into the path. A null id, a null header map, or a map
     * with a null key or value makes Retrofit throw IllegalArgumentException while building the
     * request, before anything is sent.
     */
    @PUT("/v1/devices/{registration_id}/basic.json")
    LiveData<ApiResponse<UpdateInfoResponse>> updateDeviceBasicInfo(@Path("registration_id") String registrationID, @Body UpdateDeviceInfo update, @HeaderMap Map<String, String> authToken);

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path; a base
     * ending in /api/ gives /api/v7/user_sessions/trusted_device. Leading-slash paths start at the
     * host root.
     */
    @GET("v7/user_sessions/trusted_device")
    LiveData<ApiResponse<TrustedDevicesList>> getTrustedDevices(@HeaderMap Map<String, String> header);

    /**
     * PUT on the settings path sends an UpdateDNDRequest, while setDndSettings POSTs a DNDRequest
     * to the same path; updateDndSettingsCall sends the same request as this method.
     */
    @PUT("/v7/user_sessions/settings")
    LiveData<ApiResponse<DndSessionInfo[]>> updateDndSettings(@HeaderMap Map<String, String> headers, @Body UpdateDNDRequest settingsRequest);

    @POST("/v7/user_sessions/validate_user_account")
    LiveData<ApiResponse<UserSessionInfo>> validateUserAccount(@HeaderMap Map<String, String> header, @Body EmailValidation emailValidation);

    /**
     * login, socialLogin, validateUserAccount, getUserSession and renewSession all parse into
     * UserSessionInfo, so a change to that type affects every one of them.
     */
    @POST("/v7/user_sessions/login")
    LiveData<ApiResponse<UserSessionInfo>> login(@HeaderMap Map<String, String> header, @Body Login login);

    @POST("/v4/users/register")
    LiveData<ApiResponse<RegisterResponse>> register(@HeaderMap Map<String, String> headerMap, @Body Register registerRequest);

    @PUT("/v4/users/resend_registration_verification_email")
    LiveData<ApiResponse<ResendEmailDetails>> resendRegistrationVerificationEmail(@HeaderMap Map<String, String> header, @Body ResendVerificationEmail resendVerificationEmail);

    @POST("/v7/user_sessions/social_login")
    LiveData<ApiResponse<UserSessionInfo>> socialLogin(@HeaderMap Map<String, String> headerMap, @Body SocialLogin socialLogin);

    @HTTP(method = "DELETE", path = "v7/user_sessions/trusted_device", hasBody = true)
    LiveData<ApiResponse<StatusResponse>> deleteTrustedDevice(@HeaderMap Map<String, String> headers, @Body TrustedDevicesDeleteReq settings);

    /**
     * This method and updateContact PUT to the same path; this one sends a ValidateUpdatedEmail
     * body and no query parameter.
     */
    @PUT("/v8/users/contact_details")
    LiveData<ApiResponse<StatusResponse>> updateContactDetails(@HeaderMap Map<String, String> headers, @Body ValidateUpdatedEmail settings);

    @PUT("/v8/users/contact_details")
    LiveData<ApiResponse<StatusResponse>> updateContact(@HeaderMap Map<String, String> headers,
                                                                 @Query("uniqueRegistrationId") String registrationId
            , @Body Contact contact);


    /**
     * The offset argument is sent as time_window, so offset "7" gives ?time_window=7, and the
     * registration id becomes a path segment.
     */
    @GET("/v4/devices/{registration_id}/events_summary")
    LiveData<ApiResponse<EventSummaryResponse>> getEventsSummary(@HeaderMap Map<String, String> headerMap,
                                                                 @Path("registration_id") String registrationId,
                                                                 @Query("time_window") String offset);

    /**
     * A GET that sends all three values as query parameters; any null value is left out of the URL
     * rather than sent empty.
     */
    @GET("/v8/users/resend_verification_code")
    LiveData<ApiResponse<StatusResponse>> resendVerificationCode(@HeaderMap Map<String, String> header,
                                                                              @Query("uniqueRegistrationId") String uniqueRegnId,
                                                                              @Query("contactType") String contactType,
                                                                              @Query("otpType") String otpType);

    /**
     * Each UUID in the array becomes its own image_id parameter through toString, so two ids give
     * image_id=first&image_id=second, and an empty or null array adds none. The userId argument
     * fills tag_type.
     */
    @GET("/v6/uploads/user_content?")
    p_2<ImageServerResponse> getUserContentImages(@Query("tag_type") String userId, @Query("image_id") UUID[] apiKey);

    /**
     * The path has no leading slash and matches getUserPreferences; userId is sent as entity_type,
     * and the MeasurementRequest is serialized as the body by the configured converter.
     */
    @POST("v1/user_preferences.json")
    p_2<MeasurementServerData> updateUserPreferences(@HeaderMap Map<String, String> header,@Query("entity_type") String userId, @Body MeasurementRequest requestBody);

    @Multipart
    @POST("/v6/uploads/updateImage?")
    p_2<ImageServerResponse> uploadUpdatedImage(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part body, @Part MultipartBody.Part details, @Part MultipartBody.Part fileDoc,
                                                       @Part MultipartBody.Part fileToDelete);

    /**
     * Takes no headers and parses the response straight into CurrencyMeResponse.
     */
    @GET("/currency/me")
    Call<CurrencyMeResponse> getCurrencyMe();

    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * A Call of String needs a converter on the Retrofit instance that can produce String;
     * ResponseBody and Void are the only body types Retrofit handles without one.
     */
    @GET
    Call<String> fetchUrlAsString(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The prebuilt RequestBody is sent as it is; turning the response into JSONObject likewise
     * depends on a converter that handles that type.
     */
    @POST
    Call<JSONObject> postJsonToUrl(@Url String url, @HeaderMap Map<String, String> headers,
                                    @Body RequestBody body);

    /**
     * createBabyProfile and createProfile POST to the same path with different body types,
     * BabyProfile and RegisterProfile, and both parse into RegisterProfileResponse.
     */
    @POST("/v3/profile")
    Call<RegisterProfileResponse> createBabyProfile(@HeaderMap Map<String, String> header, @Body BabyProfile params);

    /**
     * A DELETE with a body on trusted_settings. Call of Void discards the response body, so only
     * the status code shows the outcome; deleteDndSettingsLive sends the same request.
     */
    @HTTP(method = "DELETE", path = "/v7/user_sessions/trusted_settings", hasBody = true)
    Call<Void> deleteDndSettings(@HeaderMap Map<String, String> headers, @Body DNDRequest settings);

    /**
     * Here ApiResponse is the converted body type of a plain Call, so the converter must build it
     * from the response JSON.
     */
    @POST("/v7/user_sessions/enable_notification")
    Call<ApiResponse<StatusResponse>> enableNotification(@HeaderMap Map<String, String> headerMap, @Body EnableNotification enableNotification);

    /**
     * The response stays a raw ResponseBody, which the caller reads and closes.
     */
    @PUT("/v2/devices/subscriptions.json")
    Call<ResponseBody> applyDeviceListSubscription(@HeaderMap Map<String, String> headerMap, @Body ApplyDeviceListSubscription applyDeviceListSubscription);

    @POST("/v1/uploads/audio_recording")
    Call<UploadUrlResponse> requestAudioUploadUrl(@HeaderMap Map<String, String> header, @Body UploadUrlRequest uploadUrlRequest);

    @POST("/v3/profile")
    Call<RegisterProfileResponse> createProfile(@HeaderMap Map<String, String> headers, @Body RegisterProfile registerProfile);

    /**
     * The zone id fills the path; updateEvriVo PUTs to the same path.
     */
    @DELETE("/v2/evrivo/{zone_id}")
    Call<ResponseBody> deleteEvriVo(@HeaderMap Map<String, String> headers, @Path("zone_id") String zoneId);

    /**
     * Both ints are always sent because primitives cannot be null, so page 2 of size 20 gives
     * page_no=2&page_size=20.
     */
    @GET("/v6/uploads/user_content?")
    Call<ImageServerResponse> getUserContentPage(@HeaderMap Map<String, String> authMap,
                                       @Query("tag_type") String tagType,
                                       @Query("page_no") int pageNo,
                                       @Query("page_size") int pageSize);

    /**
     * updateBabyProfile and updateProfile PUT to the same profile path with BabyProfile and
     * RegisterProfile bodies.
     */
    @PUT("/v3/profile/{profile_id}")
    Call<RegisterProfileResponse> updateBabyProfile(@HeaderMap Map<String, String> headers, @Path("profile_id") String profileId, @Body BabyProfile params);

    /**
     * The registration id selects the path and the PublishCommand is the JSON body; the result is
     * parsed as ApiResponse of PublishCommandResponse through a plain Call.
     */
    @POST("/v1/devices/{registration_id}/send_command.json")
    Call<ApiResponse<PublishCommandResponse>> sendDeviceCommand(@HeaderMap Map<String, String> headers,
                                                                @Path("registration_id") String registrationId,
                                                                @Body PublishCommand publishCommand);

    /**
     * Although the path ends in download, this is a POST with a DownloadThumbnailRequest body,
     * parsed into MediaThumbnailResponse.
     */
    @POST("/v1/media/{registration_id}/download")
    Call<MediaThumbnailResponse> downloadMediaThumbnail(@HeaderMap Map<String, String> headers,
                                                        @Path("registration_id") String registrationId,
                                                        @Body DownloadThumbnailRequest downloadThumbnailRequest);

    /**
     * deleteDeviceMedia and deleteMedia build identical body-carrying DELETE requests from a
     * MediaDeleteRequest.
     */
    @HTTP(method = "DELETE", path = "/v1/device_preferences/{registration_id}/delete_media", hasBody = true)
    Call<ResponseBody> deleteDeviceMedia(@HeaderMap Map<String, String> header, @Path("registration_id") String registrationId, @Body MediaDeleteRequest delete);

    @HTTP(method = "DELETE", path = "/v1/device_preferences/{registration_id}/delete_media", hasBody = true)
    Call<ResponseBody> deleteMedia(@HeaderMap Map<String, String> header, @Path("registration_id") String registrationId, @Body MediaDeleteRequest delete);

    @PUT("/v3/profile/{profile_id}")
    Call<RegisterProfileResponse> updateProfile(@HeaderMap Map<String, String> headers, @Path("profile_id") String profileId, @Body RegisterProfile registerProfile);

    @PUT("/v2/evrivo/{zone_id}")
    Call<EvriVo> updateEvriVo(@HeaderMap Map<String, String> headers, @Path("zone_id") String zoneId, @Body EvriVoRequest evriVoRequests);

    /**
     * A null enable leaves enable_notification out; true or false is sent through toString, as in
     * enable_notification=true. The session id fills the path.
     */
    @PUT("/v7/user_sessions/{session_id}")
    Call<ResponseBody> updateUserSessionNotification(@HeaderMap Map<String, String> headers, @Path("session_id") String sessionId, @Query("enable_notification") Boolean enable);

    /**
     * With encoded set to true, the options are appended as query pairs without further encoding,
     * so the caller must percent-encode them. A null map, or a null key or value, makes Retrofit
     * throw, so pass an empty map when there are no filters.
     */
    @GET("/v2/devices/{registration_id}/events")
    Call<DeviceEventList> getDeviceEvents(@HeaderMap Map<String, String> headers, @Path("registration_id") String registrationId, @QueryMap(encoded = true) Map<String, String> options);

    /**
     * The target comes from the uploadUrl argument; when it is absolute, the base URL is not used.
     */
    @PUT
    Call<ResponseBody> putToUrl(@HeaderMap Map<String, String> headers, @Url String uploadUrl, @Body RequestBody body);

    @Multipart
    @POST("/v1/profile/{profile_id}/picture")
    Call<HubbleResponse> uploadProfilePicture(@HeaderMap Map<String, String> headers, @Path("profile_id") String profileId, @Part MultipartBody.Part filePart);

    /**
     * The name map follows the same already-encoded query rules as the options in getDeviceEvents.
     */
    @GET("/v1/media")
    Call<MediaResponse> getMedia(@HeaderMap Map<String, String> header, @QueryMap(encoded = true) Map<String, String> name);

    /**
     * The profile id is a UUID written into the path through toString, whereas updateProfile takes
     * it as a String.
     */
    @DELETE("/v3/profile/{profile_id}")
    Call<ResponseBody> deleteProfile(@HeaderMap Map<String, String> headers, @Path("profile_id") UUID profileId);

    /**
     * Both ids become path segments through toString, so a profile UUID and tracker id 7 give
     * /v6/uploads/tracker_image/uuid/7. The two parts follow in parameter order.
     */
    @Multipart
    @POST("/v6/uploads/tracker_image/{profile_id}/{tracker_id}?")
    Call<ImageServerResponse> uploadTrackerImage(@HeaderMap Map<String, String> headers,
                                                 @Path("profile_id") UUID profileId,
                                                 @Path("tracker_id") int trackerId,
                                                 @Part MultipartBody.Part body, @Part MultipartBody.Part details);

    /**
     * Three unnamed parts are written in order: the file, the rotation and the colour code; any
     * null part is skipped.
     */
    @Multipart
    @POST("/v3/profile/{profile_id}/picture.json")
    Call<ResponseBody> uploadProfilePictureJson(@HeaderMap Map<String, String> headers,
                                                                @Path("profile_id") UUID profileId,
                                                                @Part MultipartBody.Part filePart, @Part MultipartBody.Part rotation, @Part MultipartBody.Part colorCodeMultipart);

    /**
     * The Features array is serialized as a JSON array body.
     */
    @POST("/v6/user_consents")
    Call<ResponseBody> updateUserConsents(@HeaderMap Map<String, String> headers, @Body Features[] request);

    @GET("/v7/devices/pre_register")
    LiveData<ApiResponse<TempToken>> preRegisterDevice(@HeaderMap Map<String, String> headerMap);

    /**
     * This method reuses the ValidateUpdatedEmail body type that updateContactDetails also sends.
     */
    @POST("/v6/users/change_password")
    LiveData<ApiResponse<PasswordChangeResponse>> changePassword(@HeaderMap Map<String, String> header, @Body ValidateUpdatedEmail changePasswordRequest);

    /**
     * getContactDetails and getAccountSettings GET the same path but parse it into different
     * types, and only this one adds uniqueRegistrationId.
     */
    @GET("/v8/users/contact_details")
    LiveData<ApiResponse<ContactDetailsResponse>> getContactDetails(@HeaderMap Map<String, String> headers, @Query("uniqueRegistrationId") String registrationId);

    /**
     * The options map is appended as already-encoded query pairs, with the same null rules as
     * getDeviceEvents.
     */
    @GET("/v2/evrivo")
    LiveData<ApiResponse<EvriVo []>> getSmartZones(@HeaderMap Map<String, String> headers, @QueryMap 
    (encoded = true) Map<String, String> options);

    /**
     * trackerName fills tag_type and trackerId fills tracker_id; the profile id becomes a path
     * segment.
     */
    @GET("/v6/uploads/{profile_id}/tracker_details?")
    p_2<ImageServerResponse> getTrackerDetailImages(@HeaderMap Map<String,String> headers, @Path("profile_id") String profileId, @Query("tag_type") String trackerName, @Query("tracker_id") String trackerId);

    /**
     * Sends a single image_id value, whereas getUserContentImages repeats image_id for every
     * element of an array.
     */
    @DELETE("/v6/uploads/user_content?")
    p_2<ResponseBody> deleteUserContentImage(@HeaderMap Map<String,String> headerMap, @Query("image_id") UUID imageId);

    @PUT("/v7/user_sessions/settings")
    Call<DndSessionInfo[]> updateDndSettingsCall(
            @HeaderMap Map<String, String> headers, @Body UpdateDNDRequest updateDndSettingsRequest);

    @POST("/v7/user_sessions/settings")
    Call<DndSessionInfo[]> setDndSettingsCall(@HeaderMap Map<String, String> headers, @Body DNDRequest settingsRequest);

    /**
     * POSTs to a registration id where updateEvriVo PUTs to a zone id.
     */
    @POST("/v2/evrivo/{registration_id}")
    Call<EvriVo> updateEvriVoByRegistration(@HeaderMap Map<String, String> headers, @Path("registration_id") String registrationid, @Body EvriVoRequest evriVoRequests);

    /**
     * day is sent as given as a query value; a null day leaves it out, so only the registration id
     * narrows the delete.
     */
    @DELETE("/v2/devices/{registration_id}/events_summary")
    Call<ResponseBody> deleteEventsSummary(@HeaderMap Map<String, String> headers, @Path("registration_id") String registration_id, @Query("day") String day);

    @HTTP(method = "DELETE", path = "/v2/devices/{registration_id}/events")
    Call<EventDeleteResponse> deleteDeviceEventsFiltered(@HeaderMap Map<String, String> headerMap,
                                                         @Path("registration_id") String registrationId,
                                                         @QueryMap(encoded = true) Map<String, String> options);

    @POST("/v7/user_sessions/settings")
    LiveData<ApiResponse<DndSessionInfo[]>> setDndSettings(@HeaderMap Map<String, String> headers, @Body DNDRequest settingsRequest);

    /**
     * The path has no leading slash, like updateUserPreferences on the same path; value is sent as
     * entity_type.
     */
    @GET("v1/user_preferences.json")
    p_2<MeasurementServerData> getUserPreferences(@HeaderMap Map<String, String> header, @Query("entity_type") String value);

    @GET("/v3/subscription_plans.json")
    Call<SubscriptionPlanDetailsResponse> getSubscriptionPlans(@HeaderMap Map<String, String> header);

    /**
     * The registration id fills the path and preferenceType is sent as a query value.
     */
    @GET("/v1/device_preferences/{registration_id}/downloaded")
    Call<DownloadedMediaResponse> getDownloadedMedia(@HeaderMap Map<String, String> header, @Path("registration_id") String registration_id, @Query("preferenceType") String preferenceType);

    /**
     * Uses the same already-encoded query rules as getDeviceEvents, but with no registration id in
     * the path.
     */
    @GET("/v2/devices/events")
    Call<DeviceEventList> getAllDeviceEvents(@HeaderMap Map<String, String> headers, @QueryMap(encoded = true) Map<String, String> options);

    @GET("/v7/user_sessions/settings")
    LiveData<ApiResponse<DndSessionInfo[]>> getDndSettings(@HeaderMap Map<String, String> headerMap);

    @HTTP(method = "DELETE", path = "/v7/user_sessions/trusted_settings", hasBody = true)
    LiveData<ApiResponse<Void>> deleteDndSettingsLive(@HeaderMap Map<String, String> headers, @Body DNDRequest settings);

    @GET("/v7/user_sessions/{Session-Id}")
    LiveData<ApiResponse<UserSessionInfo>> getUserSession(@HeaderMap Map<String, String> header, @Path("Session-Id") String sessionId);

    @GET("/v8/users/contact_details")
    LiveData<ApiResponse<AccountSettingsResponse>> getAccountSettings(@HeaderMap Map<String, String> headers);

    @POST("/v1/devices/{registration_id}/free_trial.json")
    Call<DeviceFreeTrialDetailsResponse> getFreeTrialDetails(@HeaderMap Map<String, String> headers, @Path("registration_id") String registrationId);

    @GET("/v3/profile")
    LiveData<ApiResponse<RegisterProfileResponse>> getProfile(@HeaderMap Map<String, String> headers);

    @GET("/v1/devices/{registration_id}/check_status.json")
    Call<DeviceStatusResponse> getDeviceStatus(@HeaderMap Map<String, String> headers, @Path("registration_id") String registrationId);

    /**
     * A bodiless DELETE whose response is parsed into Logout and delivered through LiveData.
     */
    @DELETE("/v7/user_sessions/logout")
    LiveData<ApiResponse<Logout>> logout(@HeaderMap Map<String, String> header);

    /**
     * The response is a JSON array, parsed into a List.
     */
    @GET("/v1/media/{registration_id}/preloaded_media")
    Call<List<PreloadedMediaResponse>> getPreloadedMedia(@HeaderMap Map<String, String> headerMap, @Path("registration_id") String registrationId);

    @GET("/v7/user_sessions/settings")
    Call<DndSessionInfo[]> getDndSettingsCall(@HeaderMap Map<String, String> headerMap);

    /**
     * Only the registration id is sent, with no query, so nothing narrows the delete, unlike
     * deleteDeviceEventsFiltered.
     */
    @HTTP(method = "DELETE", path = "/v2/devices/{registration_id}/events")
    Call<EventDeleteResponse> deleteAllDeviceEvents(@HeaderMap Map<String, String> headerMap, @Path("registration_id") String registrationId);

    /**
     * The path has no leading slash, so it is resolved under the base URL's path.
     */
    @GET("v1/users/me")
    Call<UserDetails> getUserDetails(@HeaderMap Map<String, String> header);

    @GET("/v1/device_firmwares/{registration_id}/planned")
    Call<DeviceFirmwareResponse> getPlannedFirmware(@HeaderMap Map<String, String> headers, @Path("registration_id") String registrationId);

    /**
     * loginId is sent as the login query parameter; a null value leaves it out.
     */
    @GET("/v4/users/exist")
    LiveData<ApiResponse<BoolStatusResponse>> checkUserExists(@HeaderMap Map<String, String> headerMap, @Query("login") String loginId);

    @GET("/v6/devices/own")
    Call<DeviceList> getOwnedDevices(@HeaderMap Map<String, String> headerMap);

    @GET("/v8/users/user_preferences")
    LiveData<ApiResponse<UserPreferenceResponse>> getUserPreferenceResponse(@HeaderMap Map<String, String> headers, @Query("uniqueRegistrationId") String registrationId);

    /**
     * The response JSON array maps directly to a DeviceModelCapability array.
     */
    @GET("/v1/users/device_models")
    Call<DeviceModelCapability[]> getDeviceModels(@HeaderMap Map<String, String> headers);

    @GET("/v8/users/mqtt_info")
    LiveData<ApiResponse<MqttSetupDetails>> getMqttSetupDetails(@HeaderMap Map<String, String> headers);

    @DELETE("/v1/devices/{registration_id}.json")
    LiveData<ApiResponse<StatusResponse>> deleteDevice(@HeaderMap Map<String, String> header, @Path("registration_id") String regId);

    @GET("/v8/users/mqtt_info")
    Call<MqttSetupDetails> getMqttSetupDetailsCall(@HeaderMap Map<String, String> headers);

    @POST("/v7/user_sessions/renew")
    Call<UserSessionInfo> renewSession(@HeaderMap Map<String, String> headerMap);

    @POST("/v1/amazon_sts/appsync/getOpenIdToken.json")
    Call<OpenIdTokenResponse> getOpenIdToken(@HeaderMap Map<String, String> headers);

    @GET("/v6/devices/device_settings")
    Call<List<DeviceSettingsResponse>> getDeviceSettings(@HeaderMap Map<String, String> headerMap);

    @GET("/v2/users/subscriptions.json")
    Call<UserPlanDetailsResponse> getUserPlanDetails(@HeaderMap Map<String, String> headers);

    @GET("/v6/devices/own")
    LiveData<ApiResponse<DeviceList>> getOwnedDevicesLive(@HeaderMap Map<String, String> headerMap);

    @GET("/v6/user_consents")
    LiveData<ApiResponse<Features[]>> getUserConsents(@HeaderMap Map<String, String> headers);

    @GET("/v3/profile")
    Call<RegisterProfileResponse> getProfileCall(@HeaderMap Map<String, String> headerMap);
}
