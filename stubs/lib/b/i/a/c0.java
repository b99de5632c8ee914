// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

import android.os.AsyncTask;

/** Shortened name of IterableRequest: there is no CRM server here, so each request fails. */
public class c0 extends AsyncTask<h_2, Void, Void> {
    @Override
    protected Void doInBackground(h_2... requests) {
        for (h_2 request : requests) {
            if (request.onFailure != null) {
                request.onFailure.a("no server for " + request.baseUrl + request.resourcePath);
            }
        }
        return null;
    }
}
