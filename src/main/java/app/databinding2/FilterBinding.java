/*
 * Binds a filter panel with two clickable text views and four check boxes to an EventViewModel
 * (mSortOptions) and a SelectionListener (mFilterOptions). Checked state flows both ways:
 * executeBindings copies the model's four getters into the boxes, and an InverseBindingListener
 * per box writes user toggles back through the matching setter. Clicks on the two text views go
 * through ClickListener objects that call onClick2 with id 1 or 2, and onClick2 then notifies the
 * SelectionListener. A Boolean enabled value sets the third box's height and visibility. Setters
 * OR bits into mDirtyFlags, and listeners are attached only on a full refresh (bit 0x8).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

/**
 * Binds the event subtitleText panel. Four check boxes keep their checked state two-way with an
 * EventViewModel. There are titleText and subtitleText buttons, and the third box's height and visibility
 * follow enabled.
 */
public class FilterBinding extends FilterOptionsBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * Set through setIsEnabled; executeBindings treats null as false.
     */
    private java.lang.Boolean mEnabled;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // filter_title is placed in slot 7 and sep in slot 8 of the 9 slots that mapBindings
        // fills.
        sViewsWithIds.put(R.id.filter_title, 7);
        sViewsWithIds.put(R.id.sep, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Both click callbacks are built once in the constructor and attached on a full refresh,
     * mCallback2 to titleText and mCallback1 to subtitleText.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filterOptions.isSnapshotChecked()
            //         is filterOptions.setSnapshotChecked((boolean) callbackArg_0)
            boolean filterOptionsIsSnapshotChecked = firstCheckBox.isChecked();
            // localize variables for thread safety
            // filterOptions
            app.events.EventViewModel filterOptions = mSortOptions;
            // filterOptions != null
            boolean filterOptionsJavaLangObjectNull = false;



            // With no EventViewModel set, the new checked state is dropped and only the box itself
            // shows it.
            filterOptionsJavaLangObjectNull = (filterOptions) != (null);
            if (filterOptionsJavaLangObjectNull) {




                // Pairs with the isSnapshotChecked read in executeBindings, which is the value the
                // first box is set from.
                filterOptions.setSnapshotChecked(((boolean) (filterOptionsIsSnapshotChecked)));
            }
        }
    };
    /**
     * Same pattern for the second box; like the others, it is attached to its box only during a
     * full refresh, so before the first executeBindings a toggle writes nothing back.
     */
    public androidx.databinding.InverseBindingListener secondCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filterOptions.isMotionChecked()
            //         is filterOptions.setMotionChecked((boolean) callbackArg_0)
            boolean filterOptionsIsMotionChecked = secondCheckBox.isChecked();
            // localize variables for thread safety
            // filterOptions
            app.events.EventViewModel filterOptions = mSortOptions;
            // filterOptions != null
            boolean filterOptionsJavaLangObjectNull = false;



            filterOptionsJavaLangObjectNull = (filterOptions) != (null);
            if (filterOptionsJavaLangObjectNull) {




                filterOptions.setMotionChecked(((boolean) (filterOptionsIsMotionChecked)));
            }
        }
    };
    public androidx.databinding.InverseBindingListener thirdCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filterOptions.isSoundChecked()
            //         is filterOptions.setSoundChecked((boolean) callbackArg_0)
            boolean filterOptionsIsSoundChecked = thirdCheckBox.isChecked();
            // localize variables for thread safety
            // filterOptions
            app.events.EventViewModel filterOptions = mSortOptions;
            // filterOptions != null
            boolean filterOptionsJavaLangObjectNull = false;



            filterOptionsJavaLangObjectNull = (filterOptions) != (null);
            if (filterOptionsJavaLangObjectNull) {




                filterOptions.setSoundChecked(((boolean) (filterOptionsIsSoundChecked)));
            }
        }
    };
    /**
     * This listener reads fourthCheckBox, the fourth box, and writes setVideoChecked.
     */
    public androidx.databinding.InverseBindingListener fourthCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filterOptions.isVideoChecked()
            //         is filterOptions.setVideoChecked((boolean) callbackArg_0)
            boolean filterOptionsIsVideoChecked = fourthCheckBox.isChecked();
            // localize variables for thread safety
            // filterOptions
            app.events.EventViewModel filterOptions = mSortOptions;
            // filterOptions != null
            boolean filterOptionsJavaLangObjectNull = false;



            // As with the other three boxes, a null model leaves the toggle unrecorded.
            filterOptionsJavaLangObjectNull = (filterOptions) != (null);
            if (filterOptionsJavaLangObjectNull) {




                filterOptions.setVideoChecked(((boolean) (filterOptionsIsVideoChecked)));
            }
        }
    };

    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, two of them (7 and 8) found through sViewsWithIds, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.databinding.listeners.ClickListener(this, 1);
        mCallback2 = new app.databinding.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0x8, 0xa and 0xc tests, so a full refresh attaches all
                // listeners, sets all four boxes and sizes the third box.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 115, 44 and 259 are accepted and anything else returns false; a value of the wrong
        // type throws ClassCastException at the cast.
        if (115 == variableId) {
            setFilterOptions((app.events.SelectionListener) variable);
        }
        else if (44 == variableId) {
            setSortOptions((app.events.EventViewModel) variable);
        }
        else if (259 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterOptions(@Nullable app.events.SelectionListener FilterOptions) {
        // Sets bit 0x1, which no mask in executeBindings tests: mFilterOptions is read only when a
        // click reaches onClick2, so a new listener needs no view update.
        this.mFilterOptions = FilterOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setSortOptions(@Nullable app.events.EventViewModel SortOptions) {
        this.mSortOptions = SortOptions;
        synchronized(this) {
            // Example: after setSortOptions alone, mDirtyFlags is 0x2. Then 0x2 & 0xa is nonzero,
            // so the four boxes are refreshed from the model, while the 0x8 and 0xc tests fail and
            // the listeners and the third box's size stay as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Example: setIsEnabled alone gives 0x4, which passes only the 0xc test, so only the
            // third box's height and visibility are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so field change notifications never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that bits a setter adds during this pass wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean callbackArgDeviceCheckedFirstCheckAndroidBooleanTrueFirstCheckAndroidBooleanFalseFirstCheckIsChecked = false;
        boolean callbackArgDeviceCheckedThirdCheckAndroidBooleanTrueThirdCheckAndroidBooleanFalseThirdCheckIsChecked = false;
        app.events.EventViewModel sortOptions = mSortOptions;
        java.lang.Boolean enabled = mEnabled;
        boolean callbackArgDeviceCheckedSecondCheckAndroidBooleanTrueSecondCheckAndroidBooleanFalseSecondCheckIsChecked = false;
        boolean callbackArgDeviceCheckedFourthCheckAndroidBooleanTrueFourthCheckAndroidBooleanFalseFourthCheckIsChecked = false;
        boolean enabledSafeUnbox = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // With a null model all four values stay false, so a full refresh or
            // setSortOptions(null) unchecks every box.
            if (sortOptions != null) {
                // read sortOptions.isSnapshotChecked()
                callbackArgDeviceCheckedFirstCheckAndroidBooleanTrueFirstCheckAndroidBooleanFalseFirstCheckIsChecked = sortOptions.isSnapshotChecked();
                // read sortOptions.isMotionChecked()
                callbackArgDeviceCheckedSecondCheckAndroidBooleanTrueSecondCheckAndroidBooleanFalseSecondCheckIsChecked = sortOptions.isMotionChecked();
                // read sortOptions.isSoundChecked()
                callbackArgDeviceCheckedThirdCheckAndroidBooleanTrueThirdCheckAndroidBooleanFalseThirdCheckIsChecked = sortOptions.isSoundChecked();
                // read sortOptions.isVideoChecked()
                callbackArgDeviceCheckedFourthCheckAndroidBooleanTrueFourthCheckAndroidBooleanFalseFourthCheckIsChecked = sortOptions.isVideoChecked();
            }
        }
        float firstCheckAndroidDimenForthCheckForthCheckResourcesGetDimensionFirstCheckAndroidDimenForthCheckForthCheckResourcesGetDimension = 0f;
        boolean firstCheckAndroidBooleanTrueCallbackArgDeviceChecked = false;

        if ((dirtyFlags & 0xcL) != 0) {


                // A null enabled leaves enabledSafeUnbox false, so it behaves exactly like false
                // for both the height and the visibility.
                if (enabled != null) {
                    // read safeUnbox(enabled)
                    enabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(enabledSafeUnbox) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(enabled) ? @dimen/dp_30 : @dimen/dp_1
                firstCheckAndroidDimenForthCheckForthCheckResourcesGetDimensionFirstCheckAndroidDimenForthCheckForthCheckResourcesGetDimension = enabledSafeUnbox ? this.thirdCheckBox.getResources().getDimension(R.dimen.dp_30) : this.thirdCheckBox.getResources().getDimension(R.dimen.dp_1);
                // read safeUnbox(enabled) ? true : false
                firstCheckAndroidBooleanTrueCallbackArgDeviceChecked = enabledSafeUnbox ? true : false;
        }
        // Listeners are attached only on a full refresh, and later partial passes keep the ones
        // already set. The plain checked-change argument is null, so only the inverse listener
        // reacts to user toggles.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback1);
            // setListeners installs a checked-change listener that calls the inverse listener's
            // onChange, which writes the box's new state into mSortOptions.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, thirdCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, fourthCheckandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setChecked changes a box only when its state differs; such a change fires the
            // attached inverse listener, which writes the same value back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, callbackArgDeviceCheckedFirstCheckAndroidBooleanTrueFirstCheckAndroidBooleanFalseFirstCheckIsChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, callbackArgDeviceCheckedSecondCheckAndroidBooleanTrueSecondCheckAndroidBooleanFalseSecondCheckIsChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, callbackArgDeviceCheckedThirdCheckAndroidBooleanTrueThirdCheckAndroidBooleanFalseThirdCheckIsChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, callbackArgDeviceCheckedFourthCheckAndroidBooleanTrueFourthCheckAndroidBooleanFalseFourthCheckIsChecked);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // apply the dimension as the view height
            ViewGroup.LayoutParams thirdCheckLayoutParams = this.thirdCheckBox.getLayoutParams();
            // getDimension returns pixels as a float, and the cast truncates toward zero, so for
            // example 2.75 becomes 2.
            thirdCheckLayoutParams.height = (int) firstCheckAndroidDimenForthCheckForthCheckResourcesGetDimensionFirstCheckAndroidDimenForthCheckForthCheckResourcesGetDimension;
            // Setting the params back makes the view request a new layout with the changed height.
            this.thirdCheckBox.setLayoutParams(thirdCheckLayoutParams);
            // INVISIBLE still takes up layout space, so when enabled is false the box is hidden
            // but keeps the height taken from dp_1.
            this.thirdCheckBox.setVisibility(firstCheckAndroidBooleanTrueCallbackArgDeviceChecked ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    /**
     * Receives clicks from the two ClickListener objects; callbackId picks the branch, the clicked
     * view argument is not read, and any other id does nothing.
     */
    @Override
    public final void onClick2(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            // Clear calls filterOptions.onHide only when sortOptions exists and reports at least
            // one subtitleText. Otherwise the click does nothing.
            case 2: {
                // filterOptions
                app.events.SelectionListener filterOptions = mFilterOptions;
                // sortOptions
                app.events.EventViewModel sortOptions = mSortOptions;
                // sortOptions.hasAnyFilter()
                boolean sortOptionsHasAnyFilter = false;
                // sortOptions != null
                boolean sortOptionsJavaLangObjectNull = false;
                // sortOptions != null && sortOptions.hasAnyFilter()
                boolean sortOptionsHasAnyFilterSortOptionsJavaLangObjectNull = false;



                sortOptionsJavaLangObjectNull = (sortOptions) != (null);
                if (sortOptionsJavaLangObjectNull) {


                    sortOptionsHasAnyFilter = sortOptions.hasAnyFilter();
                }


                sortOptionsHasAnyFilterSortOptionsJavaLangObjectNull = (sortOptionsHasAnyFilter) && (sortOptionsJavaLangObjectNull);
                if (sortOptionsHasAnyFilterSortOptionsJavaLangObjectNull) {
                    // filterOptions is read at click time, so whichever listener was set last
                    // receives onHide.
                    if (filterOptions != null) {

                        filterOptions.onHide();
                    }
                }
                break;
            }
            // The subtitleText button calls onClose whenever filterOptions is set. sortOptions plays no
            // part here.
            case 1: {
                // filterOptions
                app.events.SelectionListener filterOptions = mFilterOptions;
                // filterOptions != null
                boolean sortOptionsJavaLangObjectNull = false;



                // Only filterOptions is tested here; the state of sortOptions does not affect this
                // branch.
                sortOptionsJavaLangObjectNull = (filterOptions) != (null);
                if (sortOptionsJavaLangObjectNull) {

                    if (filterOptions != null) {

                        filterOptions.onClose();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterOptions
        flag 1 (0x2L): sortOptions
        flag 2 (0x4L): enabled
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(enabled) == false
        flag 5 (0x20L): safeUnbox(enabled) == true
        flag 6 (0x40L): safeUnbox(enabled) == false
        flag 7 (0x80L): safeUnbox(enabled) == true
    flag mapping end*/
}
