/*
 * Declares the abstract data binding for an events screen. It holds a RecyclerView inside a
 * SwipeRefreshLayout, date and month texts, a retry button, loading and empty Lottie animations,
 * two constraint groups and an included header binding. Loading, refreshing and position are plain
 * boxed values that change only through their setters. Emptiness, load-more state and event count
 * arrive as LiveData and follow their sources while a lifecycle owner is set. The concrete
 * subclass implements every setter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.EventListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public abstract class EventsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView eventsList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView monthText;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView emptyAnimation;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final SpinnerBinding headerBinding;

    @Bindable
    public EventsFragment fragment;

    /**
     * isLoading and isRefreshing are boxed Booleans, so null reaches boolean expressions as false.
     * The views follow them only when the setters are called again.
     */
    @Bindable
    public Boolean isLoading;

    @Bindable
    public Boolean isRefreshing;

    @Bindable
    public EventListAdapter viewModel;

    /**
     * The LiveData variables update views on their own only after a lifecycle owner is attached to
     * the binding.
     */
    @Bindable
    public LiveData<Boolean> isEmpty;

    @Bindable
    public LiveData<Boolean> isLoadingMore;

    @Bindable
    public LiveData<Integer> eventCount;

    /**
     * position may be null; data binding unboxes it to 0 where an int is needed.
     */
    @Bindable
    public Integer position;

    /**
     * Fields are filled by argument position. eventsList takes listContainer, emptyGroup takes
     * noneRoot, dateText takes mainTitle and monthText takes optionTitle. contentGroup takes
     * optionLayout and headerBinding takes customPicker.
     */
    public EventsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HorizontalCalendarView calendarList, RecyclerView listContainer,
        SwipeRefreshLayout swipeRefresh, Group noneRoot, AppCompatTextView mainTitle,
        AppCompatTextView optionTitle, AppCompatImageView optionIcon, AppCompatTextView radioText,
        AppCompatTextView radioButton, AppCompatButton retry, LottieAnimationView loading,
        LottieAnimationView emptyAnimation, AppCompatImageView titleBar,
        AppCompatTextView taskItem, AppCompatTextView value, Group optionLayout,
        SpinnerBinding customPicker) {
        // ViewDataBinding sizes its observer table from _localFieldCount, which must match the
        // number of observable variables the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.eventsList = listContainer;
        this.refreshLayout = swipeRefresh;
        this.emptyGroup = noneRoot;
        this.dateText = mainTitle;
        this.monthText = optionTitle;
        this.retryButton = retry;
        this.loadingAnimation = loading;
        this.emptyAnimation = emptyAnimation;
        this.contentGroup = optionLayout;
        this.headerBinding = customPicker;
        // Registering the header include makes this binding its container, so rebind requests from
        // headerBinding are forwarded here and its bindings execute with this one.
        setContainedBinding(this.headerBinding);
    }

    public abstract void setFragment(@Nullable EventsFragment fragment);

    public abstract void setLoading(@Nullable Boolean isLoading);

    public abstract void setRefreshing(@Nullable Boolean isRefreshing);

    public abstract void setViewModel(@Nullable EventListAdapter viewModel);

    public abstract void setEmpty(@Nullable LiveData<Boolean> isEmpty);

    public abstract void setLoadingMore(@Nullable LiveData<Boolean> isLoadingMore);

    public abstract void setEventCount(@Nullable LiveData<Integer> eventCount);

    public abstract void setPosition(@Nullable Integer position);
}
