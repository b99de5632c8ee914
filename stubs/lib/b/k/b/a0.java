package b.k.b;

import com.koushikdutta.ion.ProgressCallback;

/** Replaces Ion's ProgressCallback under its shortened name; it is the library callback too. */
public interface a0 extends ProgressCallback {
}
