package p;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Replaces OkHttp 3's MultipartBody under its shortened name. */
public final class w {
    private w() {
    }

    /** MultipartBody.Part: {@code a(name, value)} and {@code a(name, fileName, body)} are createFormData. */
    public static final class b_2 {
        private b_2() {
        }

        public static MultipartBody.Part a(String name, String value) {
            return MultipartBody.Part.createFormData(name, value);
        }

        public static MultipartBody.Part a(String name, String fileName, RequestBody body) {
            return MultipartBody.Part.createFormData(name, fileName, body);
        }
    }
}
