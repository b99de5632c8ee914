/*
 * On click, hides the owning PumpingFragment's tips and opens a PumpingGraphFragment for its
 * selected profile. The new fragment is pushed through the owner's navigator under the owner's
 * TAG.
 */
package app.pumping;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;

public class ProfileClickListener implements View.OnClickListener {


    public final PumpingFragment owner;

    public ProfileClickListener(PumpingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mainCallbacks.setTipsVisible(false);
        FragmentNavigator navigator = owner.navigator;
        String profileId = owner.selectedProfileId.toString();
        Fragment fragment = new PumpingGraphFragment();
        Bundle bundle = new Bundle();
        // The profile id travels only as a fragment argument under the "baby_profile_id" key.
        bundle.putString("baby_profile_id", profileId);
        fragment.setArguments(bundle);
        navigator.showFragment(fragment, true, owner.TAG);
    }
}
