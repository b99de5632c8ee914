/*
 * Declares the binding for a video detail screen that pages through items with a ViewPager2 and
 * previous and next buttons. It is fed by the hosting fragment and by LiveData flags for playing
 * and loading. All five views passed to the constructor are kept as fields. A subclass implements
 * the three setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;

public abstract class VideoDetailBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public LiveData<Boolean> mIsPlaying;
    @Bindable public VideoDetailFragment mVideoDetail;
    @Bindable public LiveData<Boolean> mIsLoading;
    // Views accessible from layout
    @NonNull public final ImageButton nextButton;
    @NonNull public final ImageButton previousButton;
    @NonNull public final TextView titleText;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ViewPager2 viewPager;
    /**
     * Views arrive in the order title, next, previous, toolbar, pager, which differs from the
     * field order.
     */
    public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            ImageButton nextButton, ImageButton previousButton, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    public abstract void setIsPlaying(@Nullable LiveData<Boolean> IsPlaying);
    public abstract void setVideoDetail(@Nullable VideoDetailFragment VideoDetail);
    public abstract void setIsLoading(@Nullable LiveData<Boolean> IsLoading);
}
