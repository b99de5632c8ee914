/*
 * Fetches any URL through Retrofit and returns its unconverted body.
 */
package remote.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileDownloadApi {
  @GET
    Call<ResponseBody> downloadFromUrl(@Url String url);
}
