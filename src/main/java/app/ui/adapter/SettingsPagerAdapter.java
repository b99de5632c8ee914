/*
 * Supplies device settings pages, with details at position 0, notification settings at 1 and
 * general settings at 2. The caller sets how many pages are shown. Only the current page's
 * fragment is resumed, and the adapter saves no page state of its own.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.device.settings.DeviceSettingsFragment2;
import app.device.settings.GeneralSettingsFragment;
import app.device.settings.SensorSettingsFragment;

import com.hubbleconnected.hubbleready.R;

public class SettingsPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;
    /**
     * Used as given; with a count of 2, the general settings page at position 2 is never shown.
     */
    public int pageCount;

    public SettingsPagerAdapter(FragmentManager fm, Context context, int pageCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.pageCount = pageCount;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Any position other than 1 or 2 yields the details fragment.
        switch (position) {
            case 2:
                return new GeneralSettingsFragment();
            case 1:
                return new SensorSettingsFragment();
            default:
            case 0:
                return new DeviceSettingsFragment2();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions above 2 use the base class title.
        switch (position) {
            case 2:
                return context.getResources().getString(R.string.settings);
            case 1:
                return context.getResources().getString(R.string.notification);
            case 0:
                return context.getResources().getString(R.string.details);
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Returning null hands the pager no saved page states, so pages are rebuilt fresh rather than
     * restored.
     */
    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
