/*
 * Sends a push-open record. The metadata JSON string gains an email field and is posted through
 * ApiPostClient to the Iterable trackPushOpen endpoint, with the CRM key and fixed SDK headers.
 * Malformed metadata is logged, and nothing is posted.
 */
package app.analytics;

import androidx.lifecycle.ViewModel;

import app.data.repository.ApiPostClient;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOpenViewModel extends ViewModel {

  public ApiPostClient repository;

  @Inject public PushOpenViewModel(
      ApiPostClient repository) {
    this.repository = repository;
  }

  public void trackPushOpen(String metadata, String email) {
    JSONObject payload = null;
    try {
      payload = new JSONObject(metadata);
      payload.put("email", email);
    } catch (JSONException e) {
      payload = null;
      t.a.a.c.a(e.getCause());
    }

    if (payload != null) {
      HashMap<String, String> headers = new HashMap<>();
      // The key is a static field, so reading it does not depend on initialize having run.
      headers.put("Api-Key", IterableManager.getInstance().getCrmKey());
      headers.put("SDK-Platform", "Android");
      headers.put("SDK-Version", "3.2.3");
      headers.put("Content-Type", "application/json");
      repository.postJson(headers, "https://api.iterable.com/api/events/trackPushOpen", payload);
    }
  }
}
