package p;

import okhttp3.MediaType;

/** Replaces OkHttp 3's MediaType under its shortened name; {@code b(text)} is parse. */
public final class v {
    private v() {
    }

    public static MediaType b(String text) {
        return MediaType.parse(text);
    }
}
