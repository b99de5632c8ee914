package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.DeviceListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

/**
 * Base binding for the devices screen: header, device and event lists, loading state and
 * pull-to-refresh. Each of its six bindable variables has an abstract setter.
 */
public abstract class DevicesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View titleDragon;

    @NonNull
    public final AppCompatTextView titleInfo;

    @NonNull
    public final AppCompatImageView settingsButton;

    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final View dragonBack;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final TextView eventsDot;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final RecyclerView eventList;

    @NonNull
    public final TextView tip1;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    public DeviceListAdapter deviceItem;

    @Bindable
    public DevicesFragment fragment;

    /**
     * isLoading and isRefreshing are LiveData, so the subclass can follow their changes.
     * deviceEmpty and eventsEmpty are plain values that change only through their setters.
     */
    @Bindable
    public LiveData<Boolean> isLoading;

    @Bindable
    public LiveData<Boolean> isRefreshing;

    @Bindable
    public Boolean deviceEmpty;

    @Bindable
    public Boolean eventsEmpty;

    /**
     * Arguments follow field order one to one. titleDragon and dragonBack are both plain Views, so
     * swapping them still compiles.
     */
    public DevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, View titleDragon, AppCompatTextView titleInfo, AppCompatImageView settingsButton, AppCompatTextView versionText, ImageView headerImage, TextView emptyText, TextView loadingText, View dragonBack, LottieAnimationView loadingAnimation, TextView eventsDot, RecyclerView deviceList, RecyclerView eventList, TextView tip1, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleDragon = titleDragon;
        this.titleInfo = titleInfo;
        this.settingsButton = settingsButton;
        this.versionText = versionText;
        this.headerImage = headerImage;
        this.emptyText = emptyText;
        this.loadingText = loadingText;
        this.dragonBack = dragonBack;
        this.loadingAnimation = loadingAnimation;
        this.eventsDot = eventsDot;
        this.deviceList = deviceList;
        this.eventList = eventList;
        this.tip1 = tip1;
        this.swipeRefresh = swipeRefresh;
    }


    public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setDeviceItem(@Nullable DeviceListAdapter deviceItem);

    public abstract void setFragment(@Nullable DevicesFragment fragment);

    public abstract void setDeviceEmpty(@Nullable Boolean deviceEmpty);

    public abstract void setIsRefreshing(@Nullable LiveData<Boolean> isRefreshing);

    public abstract void setEventsEmpty(@Nullable Boolean eventsEmpty);
}
