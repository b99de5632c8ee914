/*
 * Binds a daily summary screen to three LiveData flags, a title string and a list adapter, with no
 * included layouts. setShowError, setShowEmpty and setIsLoading register their LiveData in slots
 * 0, 1 and 2, so value changes return through onFieldChange as bits 0x1, 0x2 and 0x4; title and
 * adapter are plain values with bits 0x8 and 0x10. executeBindings snapshots and clears the bits,
 * turns each flag into View.VISIBLE or View.GONE, and applies only the blocks whose masks they
 * hit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

import app.ui.adapter.DailySummaryAdapter;

public class SummaryBinding extends FragmentDailySummaryBinding  {
    /**
     * Adapter given to setAdapter and installed on summaryList.
     */
    private DailySummaryAdapter mAdapter;
    /**
     * Holds the LiveData passed to setShowError; its value sets headerAnimation visibility.
     */
    private LiveData<Boolean> mHeaderVisible;
    /**
     * Holds the LiveData passed to setIsLoading; its value drives the loading views and the list.
     */
    private LiveData<Boolean> mLoadingState;
    /**
     * Holds the LiveData passed to setShowEmpty; its value drives summaryIcon and summaryText
     * visibility.
     */
    private LiveData<Boolean> mSummaryVisible;
    /**
     * Shown raw in the toolbar and formatted into summaryText.
     */
    private String mTitle;

    /**
     * Null because the layout has no included layouts, which is also why hasPendingBindings and
     * invalidateAll have no child bindings to visit.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the swipe layout is found by id, in slot 8; slots 1 to 7 are tagged views and slot
        // 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public SummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the count of observable slots: 0 header, 1 summary, 2 loading, matching
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[2], (ImageView) bindings[4], (TextView) bindings[5], (LottieAnimationView) bindings[3], (SwipeRefreshLayout) bindings[8], (Toolbar) bindings[1]
        );
        // Clears the binding tag that mapBindings used to find each tagged view; the swipe layout
        // was found by id and is left alone.
        this.loadingIcon.setTag(null);
        this.loadingText.setTag(null);
        this.summaryList.setTag(null);
        this.summaryIcon.setTag(null);
        this.summaryText.setTag(null);
        this.headerAnimation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to the setters' registrations: 0 from setShowError, 1 from setShowEmpty, 2
        // from setIsLoading; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged(fieldId);
            case 1 :
                return onSummaryChanged(fieldId);
            case 2 :
                return onLoadingChanged(fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    public final boolean onHeaderChanged(int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit and returns true to request a rebind;
        // the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSummaryChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(@Nullable LiveData<Boolean> SummaryVisible) {
        // Observes slot 1 and sets 0x2, so the value of this LiveData controls summaryIcon and
        // summaryText; null stops observing.
        updateLiveDataRegistration(1, SummaryVisible);
        this.mSummaryVisible = SummaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setShowError(@Nullable LiveData<Boolean> HeaderVisible) {
        // Observes slot 0 and sets 0x1, so the value of this LiveData controls headerAnimation.
        updateLiveDataRegistration(0, HeaderVisible);
        this.mHeaderVisible = HeaderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> LoadingState) {
        // Observes slot 2 and sets 0x4, so the value of this LiveData switches between the loading
        // views and the list.
        updateLiveDataRegistration(2, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable DailySummaryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock so changes made during this pass set bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean headerVisibleGetValue = null;
        LiveData<Boolean> headerVisible = mHeaderVisible;
        Boolean summaryVisibleGetValue = null;
        LiveData<Boolean> summaryVisible = mSummaryVisible;
        String title = mTitle;
        LiveData<Boolean> loadingState = mLoadingState;
        DailySummaryAdapter adapter = mAdapter;

        int headerVisibleViewVISIBLEViewGONE = 0;
        int summaryVisibleViewVISIBLEViewGONE = 0;
        String AdapterTitleJavaLangObjectNullStringformatStringSummaryTextGetResourcesGetStringRIdDaily_summary_generatingTitle = null;

        boolean loadingStateGetValue = false;
        int loadingStateViewGONEViewVISIBLE = 0;
        int loadingStateViewVISIBLEViewGONE = 0;
        // 0x21 is the header bit 0x1 plus the full-rebind bit 0x20; a null LiveData or null value
        // unboxes to false and yields View.GONE.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read headerVisible != null ? headerVisible.getValue() : null
                    headerVisibleGetValue = (headerVisible != null) ? headerVisible.getValue() : null;

            if ((dirtyFlags & 0x21L) != 0) {
                // read ViewDataBinding.safeUnbox(headerVisible != null ? headerVisible.getValue() : null)
                Boolean headerVisibleGetValueViewDataBindingSafeUnboxHeaderVisibleGetValue = false;
                headerVisibleGetValueViewDataBindingSafeUnboxHeaderVisibleGetValue = ViewDataBinding.safeUnbox(headerVisibleGetValue);
                if((dirtyFlags & 0x21L) != 0) {
                    if(headerVisibleGetValueViewDataBindingSafeUnboxHeaderVisibleGetValue) {
                            // These higher bits go only into the local copy; mDirtyFlags was
                            // already cleared above.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(headerVisible != null ? headerVisible.getValue() : null) ? View.VISIBLE : View.GONE
                    headerVisibleViewVISIBLEViewGONE = ((headerVisibleGetValueViewDataBindingSafeUnboxHeaderVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Same conversion for the summary flag under mask 0x22: true gives VISIBLE, false or null
        // gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {

                    // read summaryVisible != null ? summaryVisible.getValue() : null
                    summaryVisibleGetValue = (summaryVisible != null) ? summaryVisible.getValue() : null;

            if ((dirtyFlags & 0x22L) != 0) {
                // read ViewDataBinding.safeUnbox(summaryVisible != null ? summaryVisible.getValue() : null)
                Boolean summaryVisibleGetValueViewDataBindingSafeUnboxSummaryVisibleGetValue = false;
                summaryVisibleGetValueViewDataBindingSafeUnboxSummaryVisibleGetValue = ViewDataBinding.safeUnbox(summaryVisibleGetValue);
                if((dirtyFlags & 0x22L) != 0) {
                    if(summaryVisibleGetValueViewDataBindingSafeUnboxSummaryVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(summaryVisible != null ? summaryVisible.getValue() : null) ? View.VISIBLE : View.GONE
                    summaryVisibleViewVISIBLEViewGONE = ((summaryVisibleGetValueViewDataBindingSafeUnboxSummaryVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0x28 is title or full rebind; the daily_summary_generating resource is used as a format
        // pattern with title as its argument.
        if ((dirtyFlags & 0x28L) != 0) {

                    // read summaryText.getResources().getString(R.string.daily_summary_generating)
                    AdapterTitleJavaLangObjectNullStringformatStringSummaryTextGetResourcesGetStringRIdDaily_summary_generatingTitle = String.format(summaryText.getResources().getString(R.string.daily_summary_generating), title);
        }

        // Loading true makes the icon and text VISIBLE and the list GONE; false or null does the
        // reverse. Example: a LiveData holding null unboxes to false, so the list shows and the
        // loading views hide.
        if ((dirtyFlags & 0x24L) != 0) {

                    // read ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null)
                    loadingStateGetValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if ((dirtyFlags & 0x24L) != 0) {
                if(loadingStateGetValue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                    // read ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null) ? View.GONE : View.VISIBLE
                    loadingStateViewGONEViewVISIBLE = ((loadingStateGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null) ? View.VISIBLE : View.GONE
                    loadingStateViewVISIBLEViewGONE = ((loadingStateGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.loadingIcon.setVisibility(loadingStateViewVISIBLEViewGONE);
            this.loadingText.setVisibility(loadingStateViewVISIBLEViewGONE);
            // The list uses the inverted loading value, so it and the loading views are never
            // visible together.
            this.summaryList.setVisibility(loadingStateViewGONEViewVISIBLE);
        }
        // 0x30 is an adapter change or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            this.summaryList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.summaryIcon.setVisibility(summaryVisibleViewVISIBLEViewGONE);
            this.summaryText.setVisibility(summaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // summaryText gets the formatted string while the toolbar gets the raw title.
            TextViewBindingAdapter.setText(this.summaryText, AdapterTitleJavaLangObjectNullStringformatStringSummaryTextGetResourcesGetStringRIdDaily_summary_generatingTitle);
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // headerAnimation is the only view driven by the header flag.
            this.headerAnimation.setVisibility(headerVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerVisible
        flag 1 (0x2L): summaryVisible
        flag 2 (0x4L): loadingState
        flag 3 (0x8L): title
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(summaryVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(summaryVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(headerVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(headerVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(loadingState.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): safeUnbox(loadingState.getValue()) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): safeUnbox(loadingState.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(loadingState.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask of executeBindings, so this one bit makes the next
                // pass update every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter; an unknown id returns false and sets
        // nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (241 == variableId) {
            setShowError((LiveData<Boolean>) variable);
        }
        else if (24 == variableId) {
            setShowEmpty((LiveData<Boolean>) variable);
        }
        else if (319 == variableId) {
            setTitle((String) variable);
        }
        else if (64 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        }
        else if (341 == variableId) {
            setAdapter((DailySummaryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
