/*
 * Forwards each Boolean result from a LiveData to PumpingFragment2.notifySaveResult, which
 * finishes the save on that fragment.
 */
package app.pumping;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class ResultObserver implements Observer<Boolean> {
    public final PumpingFragment2 fragment;

    public ResultObserver(PumpingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean success) {
        PumpingFragment2.notifySaveResult(fragment, success);
    }
}
