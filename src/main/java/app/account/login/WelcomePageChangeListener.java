/*
 * Passes ViewPager page selections to a WelcomeFragment by setting its lastPageReached LiveData to
 * true on the last page index and false on any other page. Scroll callbacks are ignored.
 */
package app.account.login;

import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.account.WelcomeFragment;

public class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final WelcomeFragment fragment;

    public WelcomePageChangeListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The last index is pages.length() - 1. For example, with four pages, position 3 sets true
        // and positions 0 to 2 set false.
        if (fragment.pages.length() - 1 == position) {
            fragment.lastPageReached.setValue(true);
        } else {
            fragment.lastPageReached.setValue(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
