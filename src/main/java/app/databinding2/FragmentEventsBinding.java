/*
 * Connects the events screen layout, including an embedded toolbar layout, to this binding and
 * tracks changed variables in one bit mask. mapBindings builds the included layout into slot 17,
 * and it is handed to the superclass as a SpinnerBinding. invalidateAll, hasPendingBindings and
 * executeBindings each forward to headerBinding, so the nested binding is invalidated, checked and
 * bound along with this one. Setters store their value, set one bit under the lock and request a
 * rebind; the three LiveData setters also observe through slots 0 to 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.events.EventListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/**
 * Binding of fragment_events.xml: the views of EventsFragmentBinding found by id, the variables stored by their setters.
 */
public class FragmentEventsBinding extends EventsFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized 18 to match the number of binding slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Declares that the view in slot 0, the root, contains the events_toolbar layout, whose
        // binding mapBindings places in slot 17.
        sIncludes.setIncludes(0, new String[] {"events_toolbar"}, new int[] {17}, new int[] {R.layout.events_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarList, 1);
        sViewsWithIds.put(R.id.listContainer, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.noneRoot, 4);
        sViewsWithIds.put(R.id.mainTitle, 5);
        sViewsWithIds.put(R.id.optionTitle, 6);
        sViewsWithIds.put(R.id.optionIcon, 7);
        sViewsWithIds.put(R.id.radioText, 8);
        sViewsWithIds.put(R.id.radioButton, 9);
        sViewsWithIds.put(R.id.retry, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.emptyAnimation, 12);
        sViewsWithIds.put(R.id.titleBar, 13);
        sViewsWithIds.put(R.id.taskItem, 14);
        sViewsWithIds.put(R.id.value, 15);
        sViewsWithIds.put(R.id.optionLayout, 16);
    }

    /**
     * Bits from 0x1 for fragment to 0x80 for position, in setter order; 0x100 is set by
     * invalidateAll.
     */
    public long mDirtyFlags;

    public FragmentEventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentEventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the observer slot count used by setEmpty, setLoadingMore and setEventCount.
        // Slot 17 holds a binding object, not a view, hence its SpinnerBinding cast.
        super(bindingComponent, root, 3, (HorizontalCalendarView) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3], (Group) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatButton) bindings[10], (LottieAnimationView) bindings[11], (LottieAnimationView) bindings[12], (AppCompatImageView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (Group) bindings[16], (SpinnerBinding) bindings[17]);
        // Makes this binding the container of the included binding, so rebind requests from the
        // included binding are routed through this one.
        setContainedBinding((SpinnerBinding) bindings[17]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x100 and also invalidates the header binding, so both are bound on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x100L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's mask first, then the header's; for example, a pending header with a
     * zero mask here still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    @Override
    public void setFragment(@Nullable EventsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Plain Boolean with no observer; it changes only through this setter.
     */
    @Override
    public void setLoading(@Nullable Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setRefreshing(@Nullable Boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EventListAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 0, recorded in the mask as 0x10.
     */
    @Override
    public void setEmpty(@Nullable LiveData<Boolean> isEmpty) {
        updateLiveDataRegistration(0, isEmpty);
        this.isEmpty = isEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 1, recorded as 0x20.
     */
    @Override
    public void setLoadingMore(@Nullable LiveData<Boolean> isLoadingMore) {
        updateLiveDataRegistration(1, isLoadingMore);
        this.isLoadingMore = isLoadingMore;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 2, recorded as 0x40.
     */
    @Override
    public void setEventCount(@Nullable LiveData<Integer> eventCount) {
        updateLiveDataRegistration(2, eventCount);
        this.eventCount = eventCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    /**
     * Sets 1 << slot for any ids; for example, slot 2 sets 0x4. Returning true schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Clears this binding's mask without reading it; no view here is updated from the variables.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the header binding's own pending bindings; executeBindingsOn skips it when it has
        // nothing pending.
        executeBindingsOn(headerBinding);
    }
}
