/*
 * Launch screen shown before a baby profile is added: it either offers a button to add a profile
 * or, when created with the error flag, hides that layout and shows a network or load-error
 * message. newInstance stores the flag in the arguments, onAttach takes the host context as both
 * toolbar and navigation callback, onCreate reads the flag back, and onCreateView builds the view
 * from it. A click on the add button hands a new AddBabyProfileFragment to the navigator.
 */
package app.norlera.fragment.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.norlera.dashboard.SettingsCallback;
import com.jalbebex.android.app.ui.norlera.common.FragmentNavigator;
import app.di.component.Injectable;

import com.jalbebex.sdk.utils.TrackerUtil;
import com.hubbleconnected.hubbleready.R;

public class BabyProfileLaunchFragment extends Fragment implements Injectable {
    public SettingsCallback toolbarListener;
    public boolean showError = false;
    public TextView internetOffText;
    public LinearLayout launchLayout;
    public FragmentNavigator addProfileListener;

    /**
     * The flag travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, so the error state survives recreation.
     */
    public static Fragment newInstance(boolean showNoConnection) {
        Fragment fragment = new BabyProfileLaunchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ERROR", showNoConnection);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host context implements SettingsCallback
        // and FragmentNavigator.
        this.toolbarListener = ((SettingsCallback) context);
        this.addProfileListener = ((FragmentNavigator) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments showError keeps its default false, so the add-profile layout is shown.
        if (bundle != null) {
            showError = bundle.getBoolean("ERROR");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_baby_profile_launch_screen, container, false);
        if (toolbarListener != null) {
            toolbarListener.setTitle(getString(R.string.baby_tracker_tag));
        }

        internetOffText = (TextView) view.findViewById(R.id.internet_off_text);
        launchLayout = (LinearLayout) view.findViewById(R.id.launch_ll);

        if (showError) {
            internetOffText.setVisibility(View.VISIBLE);
            // The message depends on network state at this moment: with no network the user is
            // told to enable it, otherwise the failure is reported as a profile load error.
            if (TrackerUtil.isNetworkUnavailable())
                internetOffText.setText(getString(R.string.dialog_no_network_enabled));
            else
                internetOffText.setText(getString(R.string.tracker_profile_load_error));

            // In the error state the add-profile layout is hidden, so profile creation cannot
            // start until the view is rebuilt without the flag.
            launchLayout.setVisibility(View.GONE);
        } else {
            internetOffText.setVisibility(View.GONE);
            launchLayout.setVisibility(View.VISIBLE);
        }

        ((Button) view.findViewById(R.id.add_baby_profile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addProfileListener is assigned in onAttach, so this click relies on the fragment
                // being attached to a host that implements FragmentNavigator.
                addProfileListener.showFragment(AddBabyProfileFragment.newInstance(true, false, false, false), false, getString(R.string.create_profile_tag));
            }
        });
        return view;
    }
}
