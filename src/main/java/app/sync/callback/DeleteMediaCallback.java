/*
 * Reports the outcome of a delete-media call only through a.c.a messages. It sends a success text
 * when response.a() is true, otherwise a failure text, and a fixed failure text when the call
 * itself fails.
 */
package app.sync.callback;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import okhttp3.ResponseBody;

import s.Call;
import s.Callback;
import s.Response;

import t.a.a;

public class DeleteMediaCallback implements Callback<ResponseBody> {

    public DeleteMediaCallback(BackgroundJobIntentService service) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        a.c.a("Delete media failed", new Object[0]);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.a()) {
            a.c.a("Delete media success", new Object[0]);
        } else {
            // String concatenation uses response.b's toString, so a null value shows as "null".
            a.c.a("Delete media failed" + response.b, new Object[0]);
        }
    }
}
