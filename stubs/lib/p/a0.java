package p;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Replaces OkHttp 3's RequestBody factory under its shortened name; {@code a(type, file)} is create. */
public final class a0 {
    private a0() {
    }

    public static RequestBody a(MediaType contentType, File file) {
        return RequestBody.create(contentType, file);
    }
}
