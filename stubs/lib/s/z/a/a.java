package s.z.a;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

/** Replaces Retrofit's GsonConverterFactory under its shortened name; {@code a(gson)} is create. */
public final class a {
    private a() {
    }

    public static GsonConverterFactory a(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
