/*
 * Abstract binding base for a screen with a header, two RecyclerViews, a loading animation and a
 * SwipeRefreshLayout; the constructor keeps each view it is given as a public final field. The
 * bindable variables hold a list adapter, the fragment, two LiveData<Boolean> states and several
 * Boolean flags. Some setters are abstract and left to a concrete binding, while setDeviceEmpty,
 * setIsRefreshing and setEventsEmpty only assign their field. setLoadingState and the alias fields
 * give callers a second set of names for the same objects.
 */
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
 * pull-to-refresh. Each bindable variable has a setter.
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

    /** The screens' names for the empty-list message and the pull-to-refresh layout. */
    @NonNull
    public final TextView messageText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    public DeviceListAdapter deviceItem;

    @Bindable
    public DevicesFragment fragment;

    /**
     * Held as LiveData, so the loading state can change after it is set without another setter
     * call.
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
     * Protected rather than public, so outside code reads it through getHasDevices.
     */
    @Bindable
    protected Boolean mHasDevices;

    @Bindable
    protected Boolean mEditMode;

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
        // messageText and refreshLayout refer to the same view objects as emptyText and
        // swipeRefresh, so a change made through either name affects one view.
        this.messageText = emptyText;
        this.refreshLayout = swipeRefresh;
    }

    @Nullable
    public Boolean getHasDevices() {
        return mHasDevices;
    }

    @Nullable
    public Boolean getEditMode() {
        return mEditMode;
    }

    public abstract void setHasDevices(@Nullable Boolean hasDevices);

    public abstract void setEditMode(@Nullable Boolean editMode);

    public abstract void setEmptyState(@Nullable LiveData<Boolean> emptyState);

    /** The screens' name for setIsLoading. */
    public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
        // Delegates to the abstract setIsLoading, so the behaviour a concrete binding gives that
        // method applies under both names.
        setIsLoading(loadingState);
    }


    public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setDeviceItem(@Nullable DeviceListAdapter deviceItem);

    public abstract void setFragment(@Nullable DevicesFragment fragment);

    public void setDeviceEmpty(@Nullable Boolean deviceEmpty) {
        // Assigns only: it calls neither notifyPropertyChanged nor requestRebind, so this call
        // alone does not refresh bound views.
        this.deviceEmpty = deviceEmpty;
    }

    public void setIsRefreshing(@Nullable LiveData<Boolean> isRefreshing) {
        // Like setDeviceEmpty, it stores the reference without notifying or requesting a rebind.
        this.isRefreshing = isRefreshing;
    }

    public void setEventsEmpty(@Nullable Boolean eventsEmpty) {
        // Also assign-only, with no change notification or rebind request.
        this.eventsEmpty = eventsEmpty;
    }
}
