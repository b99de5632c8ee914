/*
 * Inflates baby_tracker_splash_screen with attachToRoot false, leaving attachment to the fragment
 * framework. The class keeps no fields, and onDestroy only calls super.
 */
package app.norlera.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.di.component.Injectable;

import com.hubbleconnected.hubbleready.R;

/**
 * Fragment showing the baby tracker splash screen.
 */
public class SplashFragment2 extends Fragment implements Injectable {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baby_tracker_splash_screen, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
