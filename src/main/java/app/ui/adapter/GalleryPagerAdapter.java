/*
 * Supplies the two tabs of a gallery pager: photos at position 0 and videos at position 1, each
 * with a localized title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the current page's
 * fragment resumed.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery.PhotosFragment;
import app.gallery.VideosFragment;

import com.hubbleconnected.hubbleready.R;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;

    public GalleryPagerAdapter(FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Creates a new fragment on each call; any position other than 1 falls through to the
        // photos page.
        switch (position) {
            case 1:
                return new VideosFragment();
            default:
            case 0:
                return new PhotosFragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 use the base class title.
        switch (position) {
            case 1:
                return context.getResources().getString(R.string.videos);
            case 0:
                return context.getResources().getString(R.string.photos);
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two fragments getItem can return.
        return 2;
    }
}
