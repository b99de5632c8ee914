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

    /**
     * getInstance: the default app. On a device Firebase's init provider makes it before the Application
     * starts; a host that runs providers later gets it made here, from the same resources.
     */
    public static synchronized c f() {
        if (FirebaseApp.getApps(application()).isEmpty()) {
            FirebaseApp.initializeApp(application());
        }
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new c(app);
        }
        return instance;
    }

    private static android.content.Context application() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
