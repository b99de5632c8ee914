/*
 * Holds the daily summary screen's views as public final fields and declares the abstract setters
 * a concrete binding implements. Through those setters the screen supplies a title, three
 * LiveData<Boolean> flags and the list adapter. This class only stores view references. What each
 * setter does to the views lies in the subclass that implements it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.adapter.DailySummaryAdapter;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the SummaryBinding binding: the views it passes up, in constructor order, and the setters
 * its screen calls.
 */
public abstract class FragmentDailySummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingIcon;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final RecyclerView summaryList;

    @NonNull
    public final ImageView summaryIcon;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LottieAnimationView headerAnimation;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps each view in the field of the same name. A subclass must pass
     * the views in exactly this argument order, or a view lands in the wrong field.
     */
    public FragmentDailySummaryBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView loadingIcon,
            TextView loadingText,
            RecyclerView summaryList,
            ImageView summaryIcon,
            TextView summaryText,
            LottieAnimationView headerAnimation,
            SwipeRefreshLayout refreshLayout,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIcon = loadingIcon;
        this.loadingText = loadingText;
        this.summaryList = summaryList;
        this.summaryIcon = summaryIcon;
        this.summaryText = summaryText;
        this.headerAnimation = headerAnimation;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable String Title);

    /**
     * The three flag setters take LiveData rather than plain Booleans, so an implementation can
     * observe them and rebind when their values change.
     */
    public abstract void setShowEmpty(@Nullable LiveData<Boolean> SummaryVisible);

    public abstract void setShowError(@Nullable LiveData<Boolean> HeaderVisible);

    public abstract void setIsLoading(@Nullable LiveData<Boolean> LoadingState);

    public abstract void setAdapter(@Nullable DailySummaryAdapter Adapter);
}
