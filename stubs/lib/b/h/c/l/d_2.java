// Firebase instance id result under its shortened names: hands on to the served firebase-iid result.
package b.h.c.l;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import b.h.a.b.s.g_2;

/** Shortened name of the InstanceIdResult the service gives: the instance id and its token. */
public class d_2 implements a {
    /** id */
    public final String a;
    /** token */
    public final String b;

    public d_2(String id, String token) {
        a = id;
        b = token;
    }

    /** The served getInstanceId() task, its result given as this type. */
    public static g_2<a> from(Task<InstanceIdResult> task) {
        return new g_2<>(task.continueWith(t -> (a) new d_2(t.getResult().getId(), t.getResult().getToken())));
    }

    @Override
    public String getId() { return a; }

    @Override
    public String getToken() { return b; }
}
