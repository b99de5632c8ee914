/*
 * Declares the binding for a device discovery result screen. Its variables are a discover view
 * model, the owning fragment, an adapter held as mStatusIcon, and LiveData loading and progress
 * flags. The constructor accepts eighteen views in a fixed order but keeps only ten as fields. A
 * subclass implements the five setters to push values into those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.setup.listeners.DiscoverViewModel;
import app.ui.adapter.RemoteDeviceAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;

public abstract class DeviceDiscoverSuccessBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public LiveData<Boolean> mIsLoading;
    @Bindable public DiscoverViewModel mDeviceDiscover;
    @Bindable public DeviceDiscoverSuccessFragment mFragment;
    /**
     * Typed as RemoteDeviceAdapter, and setStatusIcon takes the same type.
     */
    @Bindable public RemoteDeviceAdapter mStatusIcon;
    /**
     * LiveData flags update views only while a lifecycle owner is set on the binding.
     */
    @Bindable public LiveData<Boolean> mShowProgress;
    // Views accessible from layout
    @NonNull public final AppCompatTextView actionButton;
    @NonNull public final AppCompatTextView actionText;
    @NonNull public final LottieAnimationView checkAnimation;
    @NonNull public final AppCompatTextView connectText;
    @NonNull public final RecyclerView deviceList;
    @NonNull public final AppCompatTextView hintText;
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final AppCompatTextView redirectText;
    /**
     * statusText is a plain TextView, the only text field not typed AppCompatTextView, and it is
     * the last constructor parameter.
     */
    @NonNull public final TextView statusText;
    @NonNull public final Toolbar toolbar;
    /**
     * Order matters because views are matched by position. cardView, both guidelines and the info,
     * detail, header, subtitle and title texts are accepted but not stored, so they cannot be
     * reached through the binding.
     */
    public DeviceDiscoverSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, LottieAnimationView checkAnimation, AppCompatTextView actionButton,
            AppCompatTextView actionText, AppCompatTextView connectText, AppCompatTextView infoText,
            AppCompatTextView detailText, Guideline guidelineEnd, Guideline guidelineStart,
            AppCompatTextView headerText, RecyclerView deviceList, AppCompatTextView hintText,
            LottieAnimationView loadingAnimation, AppCompatTextView redirectText, AppCompatTextView subtitleText,
            Toolbar toolbar, AppCompatTextView titleText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAnimation = checkAnimation;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.connectText = connectText;
        this.deviceList = deviceList;
        this.hintText = hintText;
        this.loadingAnimation = loadingAnimation;
        this.redirectText = redirectText;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }
    /**
     * Every setter accepts null; the subclass decides how the views respond to a null model,
     * fragment or LiveData.
     */
    public abstract void setIsLoading(@Nullable LiveData<Boolean> IsLoading);
    public abstract void setDeviceDiscover(@Nullable DiscoverViewModel DeviceDiscover);
    public abstract void setStatusIcon(@Nullable RemoteDeviceAdapter StatusIcon);
    public abstract void setFragment(@Nullable DeviceDiscoverSuccessFragment Fragment);
    public abstract void setShowProgress(@Nullable LiveData<Boolean> ShowProgress);
}
