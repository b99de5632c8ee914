package app.sytalio.dashboard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Instance of this class will open the Sytalio Graph page when clicked.
 */
public class OpenSytalioGraphClickListener implements View.OnClickListener {

    private final SytalioDashboardFragment fragment;

    OpenSytalioGraphClickListener(SytalioDashboardFragment _fragment) {
        this.fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        // Paging is switched off before the graph page is opened.
        fragment.pagingControl.setTipsVisible(false);
        String profileId = fragment.profileId.toString();
        Fragment graphFragment = new SytalioGraphFragment();
        Bundle bundle = new Bundle();
        // The key must match the one SytalioGraphFragment reads in onCreateView. The value must be a
        // UUID string, or parsing throws.
        bundle.putString("baby_profile_id", profileId);
        graphFragment.setArguments(bundle);
        fragment.navigator
                .showFragment(graphFragment,
                        true,
                        "");
    }
}
