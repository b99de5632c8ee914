package app.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Two callbacks pass the session to onSessionStarted and three call onSessionDisconnected. The
 * rest are ignored.
 */
public class CastSessionListener implements SessionManagerListener {

    public final DailySummaryCastFragment fragment;

    public CastSessionListener(DailySummaryCastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Session session, boolean wasSuspended) {
        // The cast holds because the fragment registers this listener for CastSession only.
        onSessionStarted((CastSession) session);
    }

    @Override
    public void b(Session session, int code) {
        onSessionDisconnected();
    }

    @Override
    public void a(Session session, int code) {

    }

    @Override
    public void a(Session session, String sessionId) {

    }

    @Override
    public void b(Session session, String sessionId) {
        onSessionStarted((CastSession) session);
    }

    @Override
    public void a(Session session) {

    }

    @Override
    public void b(Session session) {

    }

    @Override
    public void c(Session session, int code) {
        onSessionDisconnected();
    }

    @Override
    public void d(Session session, int code) {
        onSessionDisconnected();
    }

    /**
     * Adopts the session and marks the fragment connected. Pending content is cast right away;
     * otherwise only the menu is refreshed.
     */
    public final void onSessionStarted(CastSession session) {
        fragment.castSession = session;
        fragment.state = CastState.CONNECTED;
        if (fragment.summaryContent != null) {
            fragment.castSummary();
        } else {
            fragment.requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * castSession keeps its previous reference; only the state and the menu change.
     */
    public final void onSessionDisconnected() {
        fragment.state = CastState.NOT_CONNECTED;
        fragment.requireActivity().invalidateOptionsMenu();
    }
}
