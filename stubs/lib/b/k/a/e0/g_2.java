package b.k.a.e0;

import com.koushikdutta.async.future.FutureCallback;

/** Replaces AndroidAsync's FutureCallback under its shortened name; it is the library callback too. */
public interface g_2<T> extends FutureCallback<T> {
}
