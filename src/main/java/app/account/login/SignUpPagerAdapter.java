/*
 * Pager adapter that reports a page count supplied by the caller. It creates a new fragment for
 * each requested position: user details at 0, password at 1, and DeviceSettingsFragment2 at any
 * other index.
 */
package app.account.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.device.settings.DeviceSettingsFragment2;

public class SignUpPagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;

    public SignUpPagerAdapter(FragmentManager fm, Context context, int pageCount) {
        // The 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page reaches the resumed state.
        super(fm, 1);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        // No check ties this count to the three cases in getItem; any position from 2 upward gets
        // the default fragment.
        return pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return new SignUpUserDetailsFragment();
            }
            case 1: {
                return new SignUpPasswordFragment();
            }
            default: {
                return new DeviceSettingsFragment2();
            }
        }
    }
}
