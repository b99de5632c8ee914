/*
 * Binds the add-schedule screen's views to a fragment, a view model and an enabled LiveData, and
 * turns clicks back into calls on the fragment or view model. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, updates only the views whose inputs changed, and then runs the included
 * loading overlay's bindings. Five LiveData sources are observed through local field slots 0 to 4.
 * Each click listener is a ClickListener carrying a numeric id that onClick2 switches on, and the
 * constructor ends with invalidateAll so the first pass refreshes every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.login.DndViewModel;
import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import com.jalbebex.android.app.ui.account.DndAddScheduleFragment;
import com.hubbleconnected.hubbleready.R;

/**
 * Implements ClickCallback so that each ClickListener created in the constructor calls back into
 * onClick2 with its own id.
 */
public class DndAddScheduleBinding2 extends DndAddScheduleBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-eight binding slots: index 0 is the root, 1 to 13 are tagged views, 14 holds the
        // included loading_animation layout, and 15 to 27 are views looked up by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"loading_animation"}, new int[]{14}, new int[]{R.layout.loading_animation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.dummy_view, 16);
        sViewsWithIds.put(R.id.set_schedule_title, 17);
        sViewsWithIds.put(R.id.set_schedule_msg, 18);
        sViewsWithIds.put(R.id.all_day_enable_divider, 19);
        sViewsWithIds.put(R.id.from_text, 20);
        sViewsWithIds.put(R.id.from_time_divider, 21);
        sViewsWithIds.put(R.id.to_text, 22);
        sViewsWithIds.put(R.id.to_time_divider, 23);
        sViewsWithIds.put(R.id.days_text, 24);
        sViewsWithIds.put(R.id.week_divider, 25);
        sViewsWithIds.put(R.id.buttons_view, 26);
        sViewsWithIds.put(R.id.guideline1, 27);
    }

    /**
     * A single checked-change adapter, created lazily in executeBindings, reused on later passes
     * and pointed at the current fragment each time.
     */
    public FragmentCheckListener mFragmentCheckListener;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with
     * 0x80. Bit layout: 0x1 enabled, 0x2 start time text, 0x4 valid range, 0x8 saving, 0x10 end
     * time text, 0x20 fragment, 0x40 view model, 0x80 full invalidation. Each mask in
     * executeBindings ORs the bits an update depends on; for example 0xc2 is full invalidation,
     * view model or start text.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;
    @Nullable
    public final LoadingOverlayBinding loadingBinding;
    /**
     * Eleven click listeners, one per clickable label, each built with the id that onClick2
     * switches on. They never change, so they are attached only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;

    public DndAddScheduleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 28-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DndAddScheduleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observed-field slots, matching ids 0 to 4 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (SwitchCompat) bindings[1]
            , (View) bindings[19]
            , (View) bindings[26]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[24]
            , (View) bindings[16]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[20]
            , (View) bindings[21]
            , (Guideline) bindings[27]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[22]
            , (View) bindings[23]
            , (Toolbar) bindings[15]
            , (View) bindings[25]
            );
        // Clears the lookup tag each bound view carried in the layout, now that mapBindings has
        // found the view.
        this.switchView.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.actionLabel.setTag(null);
        this.detailLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingBinding = (LoadingOverlayBinding) bindings[14];
        // Links the included overlay binding to this one as its container.
        setContainedBinding(this.loadingBinding);
        this.statusLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.repeatLabel.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListener(this, 10);
        mCallback6 = new ClickListener(this, 6);
        mCallback5 = new ClickListener(this, 5);
        mCallback11 = new ClickListener(this, 11);
        mCallback7 = new ClickListener(this, 7);
        mCallback1 = new ClickListener(this, 1);
        mCallback8 = new ClickListener(this, 8);
        mCallback2 = new ClickListener(this, 2);
        mCallback9 = new ClickListener(this, 9);
        mCallback4 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass fills all views and attaches
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 on its own passes every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The included overlay keeps its own dirty state, so it is invalidated separately.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included overlay also counts, since executeBindings runs it at the
        // end.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the overlay's LiveData observers follow the same lifecycle as this
        // binding's.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. Any other id
        // leaves state untouched and returns false.
        if (339 == variableId) {
            setFragment((DndAddScheduleFragment) variable);
        }
        else if (305 == variableId) {
            setEnabled((LiveData<Boolean>) variable);
        }
        else if (142 == variableId) {
            setViewModel((DndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DndAddScheduleFragment Fragment) {
        // The fragment is not observed; setting it only raises bit 0x20, which re-points the
        // switch's checked-change adapter on the next pass.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable LiveData<Boolean> enabled) {
        // Registers the LiveData in slot 0 before storing it, so later value changes arrive in
        // onFieldChange case 0 and set bit 0x1.
        updateLiveDataRegistration(0, (LiveData<?>) enabled);
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DndViewModel viewModel) {
        // Bit 0x40 is part of every view-model mask (0xc2, 0xc4, 0xc8, 0xd0). A new view model
        // therefore makes the next pass fetch and re-register all four of its LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case maps to one
        // dirty bit. Returning true reports that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 : {
                LiveData<?> enabled = (LiveData<?>) object;
                return onChangeEnabled(fieldId);
            }
            case 1 : {
                MutableLiveData<?> viewModelStartTimeText = (MutableLiveData<?>) object;
                return onChangeViewModelStartTimeText(fieldId);
            }
            case 2 : {
                MutableLiveData<?> viewModelValidRange = (MutableLiveData<?>) object;
                return onChangeViewModelValidRange(fieldId);
            }
            case 3 : {
                MutableLiveData<?> viewModelSaving = (MutableLiveData<?>) object;
                return onChangeViewModelSaving(fieldId);
            }
            case 4 : {
                MutableLiveData<?> viewModelEndTimeText = (MutableLiveData<?>) object;
                return onChangeViewModelEndTimeText(fieldId);
            }
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    public final boolean onChangeEnabled(int fieldId) {
        // Only a whole-value change sets bit 0x1; any other field id is ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStartTimeText(int fieldId) {
        // Same rule as above, for the start time text and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelValidRange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSaving(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEndTimeText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A change arriving while the views are
            // being updated then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // inputs.
        DndAddScheduleFragment fragment = this.fragment;
        LiveData<Boolean> enabled = this.enabled;
        DndViewModel viewModel = this.viewModel;
        String viewModelStartTimeTextString = null;
        boolean viewModelStartTimeTextObjectNull = false;
        String noteLabelAndroidStringDefaultTime = null;
        String repeatLabelAndroidStringDefaultTime = null;
        String viewModelEndTimeTextString = null;
        boolean viewModelEndTimeTextObjectNull = false;
        FragmentCheckListener fragmentSetAllDayStateListener = null;
        // These false defaults are what the views get when the view model or one of its LiveData
        // is null.
        Boolean viewModelValidRangeGetValue = false;
        boolean viewModelValidRangeGetValueBoxed = false;
        boolean viewModelSavingGetValueBoxed = false;
        Boolean viewModelSavingGetValue = false;
        Boolean enabledGetValue = false;
        String viewModelStartTimeText = null;
        String viewModelEndTimeText = null;
        MutableLiveData<String> viewModelEndTimeText1 = null;
        MutableLiveData<String> viewModelStartTimeText1 = null;
        MutableLiveData<Boolean> viewModelValidRange = null;
        MutableLiveData<Boolean> viewModelSaving = null;

        // 0xa0 is fragment (0x20) or full invalidation (0x80). With a null fragment the listener
        // local stays null, so the setListeners step below passes no checked-change listener.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (fragment != null) {
                // fragment::setAllDayState
                fragmentSetAllDayStateListener = (((mFragmentCheckListener == null) ? (mFragmentCheckListener = new FragmentCheckListener()) : mFragmentCheckListener).setValue(fragment));
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            if (enabled != null) {
                // read enabled.getValue()
                enabledGetValue = enabled.getValue();
            }
        }
        // 0xde gathers every bit that a view-model input depends on (0x2, 0x4, 0x8, 0x10, 0x40,
        // 0x80); each inner block then narrows to one LiveData.
        if ((dirtyFlags & 0xdeL) != 0) {


                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.startTimeText
                            viewModelStartTimeText1 = viewModel.getStartTimeText();
                        }
                        // Slot 1 is re-pointed at the current view model's start time LiveData on
                        // each pass, so swapping view models moves the observation to the new one.
                        updateLiveDataRegistration(1, viewModelStartTimeText1);


                        // A missing view model or LiveData leaves the text null, which selects the
                        // default_time fallback below.
                        if (viewModelStartTimeText1 != null) {
                            // read viewModel.startTimeText.getValue()
                            viewModelStartTimeText = viewModelStartTimeText1.getValue();
                        }


                        // read (viewModel.startTimeText.getValue()) != (null)
                        viewModelStartTimeTextObjectNull = (viewModelStartTimeText) != (null);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelStartTimeTextObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.validRange
                            viewModelValidRange = viewModel.getValidRange();
                        }
                        updateLiveDataRegistration(2, viewModelValidRange);


                        // If the view model or its validRange is null the value stays false, and
                        // safeUnbox also maps a null Boolean to false. In either case statusLabel
                        // is hidden.
                        if (viewModelValidRange != null) {
                            // read viewModel.validRange.getValue()
                            viewModelValidRangeGetValue = viewModelValidRange.getValue();
                        }


                        // read safeUnbox(viewModel.validRange.getValue())
                        viewModelValidRangeGetValueBoxed = ViewDataBinding.safeUnbox(viewModelValidRangeGetValue);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saving
                            viewModelSaving = viewModel.getSaving();
                        }
                        // Slot 3 follows the saving LiveData; a null view model or a null value
                        // ends up as an unchecked switch.
                        updateLiveDataRegistration(3, viewModelSaving);


                        if (viewModelSaving != null) {
                            // read viewModel.saving.getValue()
                            viewModelSavingGetValue = viewModelSaving.getValue();
                        }


                        // read safeUnbox(viewModel.saving.getValue())
                        viewModelSavingGetValueBoxed = ViewDataBinding.safeUnbox(viewModelSavingGetValue);
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.endTimeText
                            viewModelEndTimeText1 = viewModel.getEndTimeText();
                        }
                        // Slot 4 tracks the end time text the same way slot 1 tracks the start
                        // time text.
                        updateLiveDataRegistration(4, viewModelEndTimeText1);


                        if (viewModelEndTimeText1 != null) {
                            // read viewModel.endTimeText.getValue()
                            viewModelEndTimeText = viewModelEndTimeText1.getValue();
                        }


                        // read (viewModel.endTimeText.getValue()) != (null)
                        viewModelEndTimeTextObjectNull = (viewModelEndTimeText) != (null);
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelEndTimeTextObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
        }

        // Falls back to the default_time string resource when the start text is null. For example,
        // a null value shows that resource on noteLabel, while "07:30" is shown as is.
        if ((dirtyFlags & 0xc2L) != 0) {
                if (!viewModelStartTimeTextObjectNull) {
                    noteLabelAndroidStringDefaultTime = noteLabel.getResources().getString(R.string.default_time);
                }
                // read viewModel.startTimeText.getValue() != null ? viewModel.startTimeText.getValue() : @string/default_time
                viewModelStartTimeTextString = viewModelStartTimeTextObjectNull ? viewModelStartTimeText : noteLabelAndroidStringDefaultTime;
        }
        // The same fallback applies to the end time text, which is shown on repeatLabel.
        if ((dirtyFlags & 0xd0L) != 0) {
                if (!viewModelEndTimeTextObjectNull) {
                    repeatLabelAndroidStringDefaultTime = repeatLabel.getResources().getString(R.string.default_time);
                }
                // read viewModel.endTimeText.getValue() != null ? viewModel.endTimeText.getValue() : @string/default_time
                viewModelEndTimeTextString = viewModelEndTimeTextObjectNull ? viewModelEndTimeText : repeatLabelAndroidStringDefaultTime;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The switch's checked state follows viewModel.saving, not anything on the fragment.
            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelSavingGetValueBoxed);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Reattached only when the fragment changed or everything was invalidated. The null
            // third argument leaves the attribute-change listener unset.
            CompoundButtonBindingAdapter.setListeners(this.switchView, fragmentSetAllDayStateListener, null);
        }
        // The click listeners are final fields, so they are set only on a full invalidation, not
        // on every pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.subtitleLabel.setOnClickListener(mCallback4);
            this.titleLabel.setOnClickListener(mCallback8);
            this.hintLabel.setOnClickListener(mCallback9);
            this.actionLabel.setOnClickListener(mCallback7);
            this.valueLabel.setOnClickListener(mCallback3);
            this.detailLabel.setOnClickListener(mCallback5);
            this.repeatLabel.setOnClickListener(mCallback2);
            this.noteLabel.setOnClickListener(mCallback1);
            this.footerLabel.setOnClickListener(mCallback6);
            this.timeLabel.setOnClickListener(mCallback10);
            this.dateLabel.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.noteLabel, viewModelStartTimeTextString);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The overlay receives the LiveData object itself, not a value read from it.
            this.loadingBinding.setLoading(enabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // ViewUtils.setViewVisible shows or hides statusLabel from the unboxed validRange
            // value.
            ViewUtils.setViewVisible(this.statusLabel, viewModelValidRangeGetValueBoxed);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.repeatLabel, viewModelEndTimeTextString);
        }
        // Runs the included overlay's own pending bindings after this layout's views are updated.
        executeBindingsOn(loadingBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor. 10 on timeLabel
        // saves, 11 on dateLabel sets defaults, and 1 and 2 on noteLabel and repeatLabel open the
        // time picker with true and false. Ids 3 to 9 pass day numbers 1 to 7 to onDayToggled (day
        // = id − 2, e.g. 6 → 4). Every case does nothing when its target is null.
        switch(sourceId) {
            case 10: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.saveSchedule();
                }
                break;
            }
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDayToggled(4);
                }
                break;
            }
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDayToggled(3);
                }
                break;
            }
            case 11: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setupDefaults();
                }
                break;
            }
            case 7: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDayToggled(5);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DndViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // true pairs with noteLabel, which shows the start time text; the picker gets
                    // the root view's context.
                    viewModel.showTimePicker(getRoot().getContext(), true);
                }
                break;
            }
            case 8: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDayToggled(6);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DndViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // false pairs with repeatLabel, which shows the end time text.
                    viewModel.showTimePicker(getRoot().getContext(), false);
                }
                break;
            }
            case 9: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDayToggled(7);
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDayToggled(2);
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                DndAddScheduleFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDayToggled(1);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations

    public static class FragmentCheckListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * The fragment that checked changes are forwarded to, replaced on each pass through
         * setValue.
         */
        public DndAddScheduleFragment value;
        public FragmentCheckListener setValue(DndAddScheduleFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller attach no listener at all rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Passes both the button and its new checked state on to the fragment.
            this.value.setAllDayState(arg0, arg1);
        }
        }
}
