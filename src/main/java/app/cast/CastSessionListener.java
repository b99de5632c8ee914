/*
 * Maps Cast session manager events onto a DailySummaryCastFragment's castSession and state fields.
 * Start and resume events go to onSessionStarted, which records the session, marks it connected
 * and casts the loaded summary. End, start-failure and resume-failure events go to
 * onSessionDisconnected. The remaining callbacks are empty. Both handlers call requireActivity, so
 * events must arrive while the fragment is attached.
 */
package app.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class CastSessionListener implements SessionManagerListener {

    public final DailySummaryCastFragment fragment;

    public CastSessionListener(DailySummaryCastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        onSessionStarted((CastSession) session);
    }

    @Override
    public void onSessionEnded(Session session, int code) {
        onSessionDisconnected();
    }

    @Override
    public void onSessionSuspended(Session session, int code) {

    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {

    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        onSessionStarted((CastSession) session);
    }

    @Override
    public void onSessionStarting(Session session) {

    }

    @Override
    public void onSessionEnding(Session session) {

    }

    @Override
    public void onSessionResumeFailed(Session session, int code) {
        onSessionDisconnected();
    }

    @Override
    public void onSessionStartFailed(Session session, int code) {
        onSessionDisconnected();
    }

    /**
     * Casting takes the place of the menu refresh only when a summary is already loaded, since
     * castSummary needs summaryContent. Otherwise the menu is just redrawn for the new state.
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

    public final void onSessionDisconnected() {
        fragment.state = CastState.NOT_CONNECTED;
        fragment.requireActivity().invalidateOptionsMenu();
    }
}
