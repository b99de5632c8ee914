// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

import org.json.JSONObject;

/** Shortened name of IterableApiRequest. */
public class h_2 {
    public final String apiKey;
    public final String baseUrl;
    public final String resourcePath;
    public final JSONObject json;
    public final String method;
    public final f_2 onSuccess;
    public final g_2 onFailure;

    public h_2(String apiKey, String baseUrl, String resourcePath, JSONObject json, String method, f_2 onSuccess,
               g_2 onFailure) {
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
        this.resourcePath = resourcePath;
        this.json = json;
        this.method = method;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
