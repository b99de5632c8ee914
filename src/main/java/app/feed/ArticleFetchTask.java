package app.feed;

import android.os.AsyncTask;

import java.io.IOException;

import app.prenatal.profile.tips.ContentPrefs;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ArticleFetchTask extends AsyncTask<String, Void, Integer> {
    public ArticleFetchCallback callback;
    public ContentPrefs cache;

    public ArticleFetchTask(ContentPrefs cache) {
        this.cache = cache;
    }

    /**
     * strings[0] is both the URL and the cache key; a link without a scheme is read below the
     * feeds setting. Returns 0 only when the response succeeds and its body is saved.
     */
    @Override
    public Integer doInBackground(String... strings) {
        OkHttpClient client = new OkHttpClient();
        String url = strings[0].contains("://") ? strings[0] : System.getProperty("feeds.url", "http://127.0.0.1:18080/feeds/") + strings[0];
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                cache.putString(strings[0], response.body().string());
                return 0;
            }
        } catch (IOException e) {
            // An IO failure stores null for the URL; a non-success response leaves the cached
            // value unchanged.
            cache.putString(strings[0], null);
            e.printStackTrace();
            return 1;
        }
        return 1;
    }

    /**
     * callback must be set before execute; it runs on the UI thread.
     */
    @Override
    public void onPostExecute(Integer integer) {
        if (integer == 0) {
            callback.onSuccess();
        } else callback.onFailure();
    }

    public interface ArticleFetchCallback {
        void onSuccess();
        void onFailure();
    }
}
