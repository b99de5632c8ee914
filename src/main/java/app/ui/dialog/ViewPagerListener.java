/*
 * Declares a named alias of ViewPager.OnPageChangeListener that adds no methods of its own.
 */
package app.ui.dialog;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerListener extends ViewPager.OnPageChangeListener {
}
