/*
 * Base for a gallery screen binding that exposes a toolbar, a ViewPager and its TabLayout. It also
 * holds a bindable GalleryPagerAdapter that subclasses set through setTabModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.GalleryPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @Bindable
    public GalleryPagerAdapter tabModel;

    /**
     * The parameters come as tabLayout, toolbar, viewPager, which differs from the field
     * declaration order; each is copied to the field of the same name.
     */
    public ViewPagerTabBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount, TabLayout tabLayout,
                                 Toolbar toolbar,
                                 ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Accepts null; the tabModel field stays null until this is called.
     */
    public abstract void setTabModel(@Nullable GalleryPagerAdapter tabModel);
}
