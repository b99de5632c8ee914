/*
 * Copies a downloaded body into the file at the path BitmapUtils.getProfileImagePath gives for the
 * stored file name. Afterwards it may pass a DeviceValue to EventBus.d().b. It acts only when
 * response.a() is true and response.b is non-null. The body is streamed in 1 KB chunks, and both
 * streams are closed in finally.
 */
package app.sync.callback;

import android.content.Context;

import app.api.DeviceValue;
import app.util.BitmapUtils;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import r.c.a.EventBus;

import s.Call;
import s.Callback;
import s.Response;

public class FileDownloadCallback implements Callback<ResponseBody> {

    public final Context context;
    public final String fileName;
    public final boolean showNotification;

    public FileDownloadCallback(BackgroundJobIntentService service, Context context, String fileName, boolean showNotification) {
        this.context = context;
        this.fileName = fileName;
        this.showNotification = showNotification;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.a()) {
            ResponseBody body = response.b;
            if(body != null){
                String path = BitmapUtils.getProfileImagePath(context, this.fileName);
                FileOutputStream fileOutput = null;
                InputStream inputStream = null;
                try {
                    inputStream = body.byteStream();

                    // FileOutputStream opened this way truncates the file, so an earlier image at
                    // the same path is replaced, not appended to.
                    fileOutput = new FileOutputStream(path);

                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;

                    // read returns -1 at the end of the stream, which ends the loop. For example,
                    // a 2500-byte body is written as chunks of 1024, 1024 and 452 bytes.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                    }
                } catch (IOException e) {
                } finally {
                    // Each stream is null-checked because an earlier step may have thrown before
                    // it was opened.
                    try {
                        if (inputStream != null)
                            inputStream.close();
                        if (fileOutput != null)
                            fileOutput.close();
                    } catch (IOException ex) {
                    }
                }
                // The DeviceValue with codes 4102 and 16388 is sent only when showNotification is
                // set, and only after both streams are closed.
                if (showNotification) {
                    EventBus.d().b(new DeviceValue(4102, 16388));
                }

            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }

}
