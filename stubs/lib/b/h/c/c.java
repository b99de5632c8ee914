// Firebase app under its shortened name: hands on to the served com.google.firebase.FirebaseApp.
package b.h.c;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import b.h.c.s.m_2;

/** Shortened name of FirebaseApp. */
public class c {
    private static c instance;

    public final FirebaseApp app;
    /** the app's components */
    public final Components d = new Components();

    private c(FirebaseApp app) {
        this.app = app;
    }

    /** getInstance: the default app (FirebaseApp must be initialised) */
    public static synchronized c f() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new c(app);
        }
        return instance;
    }

    /** checkNotDeleted */
    public void a() {
        app.getApplicationContext();
    }

    /** The components an app hands out, one of each kind. */
    public class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        /** get */
        @SuppressWarnings("unchecked")
        public synchronized <T> T a(Class<T> kind) {
            Object component = made.get(kind);
            if (component == null && kind == m_2.class) {
                component = new m_2(app.getApplicationContext());
                made.put(kind, component);
            }
            return (T) component;
        }
    }
}
