/*
 * Abstract binding base for a paged screen. It holds a ViewPager with left and right arrows, a
 * page indicator, a list, a refresh layout, a button, a logo and an included grid-item binding. It
 * also declares @Bindable fields for an EventsFragmentCallback and a page index, and leaves their
 * setters to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;

import app.account.settings.EventsFragmentCallback;

public abstract class PagerScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftArrow;
    @NonNull
    public final AppCompatImageView rightArrow;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NonConnectedSingleGridItemBinding stepContent;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public EventsFragmentCallback mPageViewModel;
    @Bindable
    public Integer mPageIndex;

    /**
     * The parameters after _localFieldCount arrive in slot order. Only the nine assigned below are
     * kept as fields, so the remaining views can be reached only through the view tree.
     */
    public PagerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager, AppCompatImageView leftArrow, AppCompatImageView rightArrow, TextView pageTitle, AppCompatImageView logoImage, Button nextButton, RecyclerView recyclerView, ConstraintLayout pageLayout, NonConnectedSingleGridItemBinding stepContent, CirclePageIndicator pageIndicator, AppCompatTextView pageLabel, AppCompatTextView pageCaption, View pageDivider, RelativeLayout pageHeader, SwipeRefreshLayout refreshLayout, LinearLayout pageFooter, View pageOverlay, View pageSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.logoImage = logoImage;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.stepContent = stepContent;
        // Makes this binding the parent of the included grid-item binding, so rebind requests from
        // the child are routed through this one instead of being scheduled separately.
        setContainedBinding(this.stepContent);
        this.pageIndicator = pageIndicator;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPagerViewModel(@Nullable EventsFragmentCallback PageViewModel);

    public abstract void setPageIndex(@Nullable Integer PageIndex);

}
