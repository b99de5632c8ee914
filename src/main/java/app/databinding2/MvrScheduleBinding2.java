/*
 * Binds a layout's views to an MvrScheduleViewModel and an MVRAddEditScheduleFragment using the
 * Android data binding library. Setting either variable, or a change in one of four observed
 * LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and pushes only the affected values into the views. Clicks go through
 * ClickListener instances, each tagged with an id, back into onClick2, which calls whichever view
 * model or fragment is held at click time. The switch's checked-change listener is a
 * CheckedChangeHandler that is re-pointed at the current fragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import androidx.lifecycle.LiveData;

import app.ui.adapter.MvrScheduleAdapter;
import app.databinding.listeners.ClickListener;
import app.callbacks.ViewUtils;
import app.device.settings.MvrScheduleViewModel;
import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;
import com.hubbleconnected.hubbleready.R;

/**
 * Dirty bits used throughout: 0x1 is the start time text, 0x2 the end time text, 0x4 allDay and
 * 0x8 isValid (LiveData slots 0 to 3). 0x10 is the fragment, 0x40 the view model and 0x80 a full
 * rebind. executeBindings tests unions of these; for example, 0xc1 = 0x80|0x40|0x1.
 */
public class MvrScheduleBinding2 extends MvrScheduleBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Maps the ids of views that are found by id rather than by binding tag to slots 14
        // through 26 of the 27-slot bindings array. Slots 0 to 13 hold the tagged views.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 14);
        sViewIds.put(R.id.set_time, 15);
        sViewIds.put(R.id.select_time_msg, 16);
        sViewIds.put(R.id.view, 17);
        sViewIds.put(R.id.divider2, 18);
        sViewIds.put(R.id.divider1, 19);
        sViewIds.put(R.id.divider3, 20);
        sViewIds.put(R.id.from, 21);
        sViewIds.put(R.id.to, 22);
        sViewIds.put(R.id.days, 23);
        sViewIds.put(R.id.days_layout, 24);
        sViewIds.put(R.id.mvr_msg, 25);
        sViewIds.put(R.id.guideline1, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and then reused; each fragment change only re-points it
     * through setFragment.
     */
    public CheckedChangeHandler checkedHandler;
    // listener callbacks
    @Nullable
    public final android.view.View.OnClickListener day0Listener;
    @Nullable
    public final android.view.View.OnClickListener saveListener;
    @Nullable
    public final android.view.View.OnClickListener cancelListener;
    @Nullable
    public final android.view.View.OnClickListener day2Listener;
    @Nullable
    public final android.view.View.OnClickListener day1Listener;
    @Nullable
    public final android.view.View.OnClickListener enableListener;
    @Nullable
    public final android.view.View.OnClickListener day5Listener;
    @Nullable
    public final android.view.View.OnClickListener day3Listener;
    @Nullable
    public final android.view.View.OnClickListener day6Listener;
    @Nullable
    public final android.view.View.OnClickListener setTimeListener;
    @Nullable
    public final android.view.View.OnClickListener day4Listener;

    // dirty flag
    public long mDirtyFlags = -1L;

    public MvrScheduleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 27-element array, both from
        // binding tags and from the ids in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewIds));
    }

    private MvrScheduleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of observable slots that updateLiveDataRegistration uses (0 to 3).
        // The casts must line up with the array slots filled by mapBindings, or they fail at
        // runtime.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (androidx.appcompat.widget.Toolbar) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[8]
        );
        // Clearing the tags on the tagged views frees each view's tag slot once mapping is done.
        this.scheduleSwitch.setTag(null);
        this.button.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        // Slot 0 is the root layout itself; it is kept here rather than passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView3.setTag(null);
        this.appCompatTextView.setTag(null);
        this.textView4.setTag(null);
        this.button2.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        day0Listener = new ClickListener(this, 3);
        saveListener = new ClickListener(this, 11);
        cancelListener = new ClickListener(this, 7);
        day2Listener = new ClickListener(this, 8);
        day1Listener = new ClickListener(this, 4);
        enableListener = new ClickListener(this, 1);
        day5Listener = new ClickListener(this, 9);
        day3Listener = new ClickListener(this, 5);
        day6Listener = new ClickListener(this, 2);
        setTimeListener = new ClickListener(this, 10);
        day4Listener = new ClickListener(this, 6);
        // Runs last so every listener exists before the first pass sets bit 0x80 and attaches
        // them.
        invalidateAll();
    }

    public void setAllDayFlag(@Nullable Boolean allDayFlag) {

    }

    @Override
    public void setFragment(@Nullable MVRAddEditScheduleFragment fragment) {
        // Only bit 0x10 is set, and executeBindings tests it only inside 0x90. A new fragment
        // therefore rewires just the switch's checked listener; the click listeners read
        // this.fragment when clicked. The 339 passed below is the same id that setVariable maps to
        // the fragment.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }

    /**
     * Callback
     */
    @SuppressWarnings("unchecked")
    private boolean onToTimeChanged(int localFieldId) {
        // The argument is the observed property id. Only 0, which LiveData changes report, marks
        // bit 0x8 (the isValid slot) and returns true, which lets the base class schedule a
        // rebind. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }

                return true;
            default:
                return false;

        }
    }

    /**
     * Callback
     */
    @SuppressWarnings("unchecked")
    private boolean onTimeChanged(int localFieldId) {
        // Reached for slot 2 (allDay). Property id 0 sets bit 0x4 so that the switch's checked
        // state is refreshed.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }

                return true;
            default:
                return false;

        }
    }

    /**
     * Callback
     */
    @SuppressWarnings("unchecked")
    private boolean onEnabledChanged(int localFieldId) {
        // Reached for slot 1 (end time text). Property id 0 sets bit 0x2.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }

                return true;
            default:
                return false;

        }
    }

    /**
     * Callback
     */
    @SuppressWarnings("unchecked")
    private boolean onTitleChanged(int localFieldId) {
        // Reached for slot 0 (start time text). Property id 0 sets bit 0x1.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }

                return true;
            default:
                return false;

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while binding sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copied into locals so that one pass works against a single view model and fragment even
        // if a setter runs meanwhile.
        MVRAddEditScheduleFragment localFragment = this.fragment;
        MvrScheduleViewModel localViewModel = this.viewModel;
        android.widget.CompoundButton.OnCheckedChangeListener androidWidgetCompoundBu = null;
        java.lang.String viewModelStartTimeTextValue = null;
        boolean startTimeTextNotNull = false;
        java.lang.String viewModelEndTimeTextValue = null;
        boolean endTimeTextNotNull = false;
        boolean viewModelEnableSwitchGet = false;
        boolean viewModelIsValidGet = false;
        boolean day0Selected = false;
        boolean day1Selected = false;
        boolean day2Selected = false;
        boolean day3Selected = false;
        boolean day4Selected = false;
        boolean day5Selected = false;
        boolean day6Selected = false;
        java.lang.String viewModelStartTimeTextGet;
        java.lang.String viewModelEndTimeTextGet;

        // Runs only on a full rebind or a fragment change. With a null fragment this block is
        // skipped, so androidWidgetCompoundBu stays null and the setListeners call below removes
        // the switch's listener.
        if ((dirtyFlags & 0x90L) != 0 && localFragment != null) {
            // read fragment::onAllDayToggled
            if (this.checkedHandler == null) {
                this.checkedHandler = new CheckedChangeHandler();
            }
            // For a non-null fragment, setFragment returns the handler itself.
            androidWidgetCompoundBu = this.checkedHandler.setFragment(localFragment);
        }
        // 0xcf covers a full rebind, a new view model and each LiveData bit. A change to the
        // fragment alone (0x10) skips all view model reads.
        if ((dirtyFlags & 0xcfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.startTimeText
                androidx.lifecycle.LiveData<java.lang.String> viewModelStartTimeText = null;
                if (localViewModel != null) {
                    viewModelStartTimeText = localViewModel.getStartTimeText();
                }
                // Registers slot 0 on this LiveData so that value changes come back through
                // onFieldChange with slot 0. Passing null when there is no view model drops any
                // earlier observation. The registration is redone on each such pass because the
                // view model may have been replaced.
                updateLiveDataRegistration(0, viewModelStartTimeText);

                // read viewModel.startTimeText.getValue()
                if (viewModelStartTimeText != null) {
                    viewModelStartTimeTextValue = viewModelStartTimeText.getValue();
                }

                // read viewModel.startTimeText.getValue() != null
                startTimeTextNotNull = viewModelStartTimeTextValue != null;
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (startTimeTextNotNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // The day mask is a plain array, not an observed value. It is read only when bit 0x80
            // or 0x40 is set.
            if ((dirtyFlags & 0xc0L) != 0) {
                // read viewModel.dayMask
                char[] dayMask = null;
                if (localViewModel != null) {
                    dayMask = localViewModel.getDayMask();
                }
                char viewModelDay0Get = '\0';
                char viewModelDay1Get = '\0';
                char viewModelDay2Get = '\0';
                char viewModelDay3Get = '\0';
                char viewModelDay4Get = '\0';
                char viewModelDay5Get = '\0';
                char viewModelDay6Get = '\0';
                // getFromArray yields '\0' for an index past the end, so a mask shorter than seven
                // leaves its missing days counted as selected. Example:
                // {'0','#','2','3','4','5','#'} selects days 0 and 2 to 5, but not 1 or 6. A null
                // view model or mask leaves every entry '\0', so all seven days count as selected.
                if (dayMask != null) {
                    viewModelDay2Get = ViewDataBinding.getFromArray(dayMask, 2);
                    viewModelDay3Get = ViewDataBinding.getFromArray(dayMask, 3);
                    viewModelDay6Get = ViewDataBinding.getFromArray(dayMask, 6);
                    viewModelDay4Get = ViewDataBinding.getFromArray(dayMask, 4);
                    viewModelDay0Get = ViewDataBinding.getFromArray(dayMask, 0);
                    viewModelDay1Get = ViewDataBinding.getFromArray(dayMask, 1);
                    viewModelDay5Get = ViewDataBinding.getFromArray(dayMask, 5);
                }

                // a day is selected unless its mask entry is '#'
                day3Selected = viewModelDay3Get != '#';
                day4Selected = viewModelDay4Get != '#';
                day0Selected = viewModelDay0Get != '#';
                day2Selected = viewModelDay2Get != '#';
                day5Selected = viewModelDay5Get != '#';
                day6Selected = viewModelDay6Get != '#';
                day1Selected = viewModelDay1Get != '#';
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.endTimeText
                androidx.lifecycle.LiveData<java.lang.String> viewModelEndTimeText = null;
                if (localViewModel != null) {
                    viewModelEndTimeText = localViewModel.getEndTimeText();
                }
                // Same pattern as the start time, on slot 1, so that end time changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelEndTimeText);

                // read viewModel.endTimeText.getValue()
                if (viewModelEndTimeText != null) {
                    viewModelEndTimeTextValue = viewModelEndTimeText.getValue();
                }

                // read viewModel.endTimeText.getValue() != null
                endTimeTextNotNull = viewModelEndTimeTextValue != null;
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (endTimeTextNotNull) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.allDay
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllDay = null;
                if (localViewModel != null) {
                    viewModelAllDay = localViewModel.getAllDay();
                }
                // Slot 2 observes allDay, so its changes set bit 0x4.
                updateLiveDataRegistration(2, viewModelAllDay);

                // read ViewDataBinding.safeUnbox(viewModel.allDay.getValue())
                viewModelEnableSwitchGet = ViewDataBinding.safeUnbox(viewModelAllDay != null ? viewModelAllDay.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.isValid
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsValid = null;
                if (localViewModel != null) {
                    viewModelIsValid = localViewModel.getIsValid();
                }
                // Slot 3 observes isValid; a null value here likewise becomes false, and the
                // target view is disabled.
                updateLiveDataRegistration(3, viewModelIsValid);

                // read ViewDataBinding.safeUnbox(viewModel.isValid.getValue())
                viewModelIsValidGet = ViewDataBinding.safeUnbox(viewModelIsValid != null ? viewModelIsValid.getValue() : null);
            }
        }
        // read viewModel.startTimeText.getValue() != null ? viewModel.startTimeText.getValue() : @string/empty_
        if ((dirtyFlags & 0xc1L) != 0) {
            // Example: when the start time LiveData holds null, textView5 shows the
            // R.string.empty_ resource rather than an empty or null text.
            if (startTimeTextNotNull) {
                viewModelStartTimeTextGet = viewModelStartTimeTextValue;
            }
            else {
                viewModelStartTimeTextGet = this.textView5.getResources().getString(R.string.empty_);
            }
        }
        else {
            // Left null when not dirty. The matching setText is guarded by the same 0xc1 mask, so
            // it is never applied in that case.
            viewModelStartTimeTextGet = null;
        }
        // read viewModel.endTimeText.getValue() != null ? viewModel.endTimeText.getValue() : @string/empty_
        if ((dirtyFlags & 0xc2L) != 0) {
            if (endTimeTextNotNull) {
                viewModelEndTimeTextGet = viewModelEndTimeTextValue;
            }
            else {
                viewModelEndTimeTextGet = this.textView.getResources().getString(R.string.empty_);
            }
        }
        else {
            viewModelEndTimeTextGet = null;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // The library adapter calls setChecked only when the state differs, so an unchanged
            // value does not fire the checked listener again.
            CompoundButtonBindingAdapter.setChecked(this.scheduleSwitch, viewModelEnableSwitchGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null InverseBindingListener means the checked state is not written back to the
            // view model. User toggles reach the fragment only through the checked listener.
            CompoundButtonBindingAdapter.setListeners(this.scheduleSwitch, androidWidgetCompoundBu, (androidx.databinding.InverseBindingListener) null);
        }
        // The click listeners are final and read this.viewModel or this.fragment only when clicked.
        // Attaching them once on a full rebind is enough, and replacing the view model or fragment
        // needs no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {
            this.button.setOnClickListener(this.saveListener);
            this.textView.setOnClickListener(this.day6Listener);
            this.textView2.setOnClickListener(this.day2Listener);
            this.textView3.setOnClickListener(this.day1Listener);
            this.textView4.setOnClickListener(this.day5Listener);
            this.button2.setOnClickListener(this.setTimeListener);
            this.textView5.setOnClickListener(this.enableListener);
            this.textView6.setOnClickListener(this.day0Listener);
            this.textView7.setOnClickListener(this.cancelListener);
            this.textView8.setOnClickListener(this.day3Listener);
            this.textView9.setOnClickListener(this.day4Listener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelEndTimeTextGet);
        }
        // Uses the same mask as the day mask read, so these flags are always freshly computed when
        // applied.
        if ((dirtyFlags & 0xc0L) != 0) {
            MvrScheduleAdapter.bindSelected(this.textView2, day5Selected);
            MvrScheduleAdapter.bindSelected(this.textView3, day1Selected);
            MvrScheduleAdapter.bindSelected(this.textView4, day6Selected);
            MvrScheduleAdapter.bindSelected(this.textView6, day0Selected);
            MvrScheduleAdapter.bindSelected(this.textView7, day4Selected);
            MvrScheduleAdapter.bindSelected(this.textView8, day2Selected);
            MvrScheduleAdapter.bindSelected(this.textView9, day3Selected);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The isValid value drives whether appCompatTextView is enabled, through ViewUtils.
            ViewUtils.setEnabled(this.appCompatTextView, viewModelIsValidGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textView5, viewModelStartTimeTextGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick2(int sourceId, android.view.View view) {
        // sourceId is the id given to each ClickListener in the constructor. Each case reads its
        // target from the field at click time, so a click before the view model or fragment is set
        // does nothing.
        switch (sourceId) {
            // Ids 1 and 2, attached to textView5 and textView, both open the time picker on the
            // root's context, passing true and false respectively.
            case 1: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.pickTime(getRoot().getContext(), true);
                }
                break;
            }
            case 2: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.pickTime(getRoot().getContext(), false);
                }
                break;
            }
            // Ids 3 to 9 pass the clicked view, a day index from 0 to 6 and the matching character
            // '0' to '6' to toggleDay.
            case 3: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDay(view, 0, '0');
                }
                break;
            }
            case 4: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDay(view, 1, '1');
                }
                break;
            }
            case 5: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDay(view, 2, '2');
                }
                break;
            }
            case 6: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDay(view, 3, '3');
                }
                break;
            }
            case 7: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDay(view, 4, '4');
                }
                break;
            }
            case 8: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDay(view, 5, '5');
                }
                break;
            }
            case 9: {
                MvrScheduleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDay(view, 6, '6');
                }
                break;
            }
            // Ids 10 and 11 come from button2 and button, and act on the fragment rather than the
            // view model.
            case 10: {
                MVRAddEditScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.subscribeMqttStatus();
                }
                break;
            }
            case 11: {
                MVRAddEditScheduleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * One instance per binding. setFragment returns null for a null fragment, so its result can go
     * straight into setListeners and clear the listener. onCheckedChanged forwards the button and
     * its new state to the stored fragment.
     */
    public static class CheckedChangeHandler implements android.widget.CompoundButton.OnCheckedChangeListener {
        public MVRAddEditScheduleFragment value;
        public CheckedChangeHandler setFragment(MVRAddEditScheduleFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton androidWidgetCompoundButton, boolean androidWidgetCompoundButtonIsChecked) {
            value.onAllDayToggled(androidWidgetCompoundButton, androidWidgetCompoundButtonIsChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the three ids handled below so callers can tell which variables this
        // layout accepts; any other id leaves everything unchanged and returns false.
        boolean variableSet = true;
        if (339 == variableId) {
            setFragment((MVRAddEditScheduleFragment) variable);
        }
        else if (241 == variableId) {
            setAllDayFlag((java.lang.Boolean) variable);
        }
        else if (185 == variableId) {
            setViewModel((MvrScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MvrScheduleViewModel ViewModel) {
        // Bit 0x40 is in every LiveData and day mask test but not in 0x90 or 0x80. Swapping the
        // view model therefore re-reads and re-registers all four slots and the mask, but leaves
        // the listeners alone.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map to the start time, end time, allDay and isValid registrations. Each
        // callback sets the bit of its own slot (0x1, 0x2, 0x4, 0x8), whatever its name.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged(fieldId);
            case 1 :
                return onEnabledChanged(fieldId);
            case 2 :
                return onTimeChanged(fieldId);
            case 3 :
                return onToTimeChanged(fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 0x80 is in every mask executeBindings tests, so this one
            // bit forces a complete pass and any other pending bits add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
