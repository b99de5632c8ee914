/*
 * Stops and then closes the talkback view model's session; shutdown runs it on a new thread.
 */
package app.live.stream.session;

import android.os.Process;

import app.talkback.TalkbackSession;

public class StopSessionTask implements Runnable {
    public final TalkbackViewModel viewModel;

    public StopSessionTask(TalkbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // -2 is the value of Process.THREAD_PRIORITY_FOREGROUND.
        Process.setThreadPriority(-2);
        TalkbackSession session = viewModel.session;
        if (session != null) {
            session.stop();
            viewModel.session.close();
        }
    }
}
