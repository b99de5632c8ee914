/*
 * Binds a schedule item layout. The first seven characters of a pin code array decide which of
 * seven text views are marked selected. Three listeners turn taps on the root view, taps on the
 * back button and switch toggles into calls on the schedule listener or the view model. The
 * schedule, the listener and the view model are read only inside the callbacks, at event time, so
 * whatever value is current when the user acts is the one passed on.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.hubbleconnected.hubbleready.R;
import app.databinding.listeners.CheckedChangeListener;
import app.databinding.listeners.ClickListener;
import app.device.settings.MvrScheduleListener;
import app.device.settings.MvrScheduleViewModel;
import app.ui.adapter.MvrScheduleAdapter;

public class ScheduleMvrListItemBinding extends MvrScheduleBinding3
        implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {
    /**
     * These three fields are kept only for the callbacks, and executeBindings never reads them.
     */
    private MvrSchedule mSchedule;
    private MvrScheduleListener mScheduleState;
    private MvrScheduleViewModel mSettingsState;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.next_day, 11);
        sViewsWithIds.put(R.id.days_wrapper, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback36;
    @Nullable
    public final View.OnClickListener mCallback35;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback38;

    /**
     * Bits are 0x1 for schedule state, 0x2 for the schedule, 0x4 for settings state, 0x8 for the
     * pin code and 0x10 for a full invalidate. The -1 start value is replaced by 0x10 in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public ScheduleMvrListItemBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ScheduleMvrListItemBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // A local field count of 0 means this binding registers no observers, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (View) bindings[12],
                (ImageButton) bindings[1],
                (SwitchCompat) bindings[2],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10],
                (View) bindings[13]);
        this.backButton.setTag(null);
        this.dayText.setTag(null);
        this.endText.setTag(null);
        this.enableSwitch.setTag(null);
        this.enabledText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.repeatText.setTag(null);
        this.saveText.setTag(null);
        this.startText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new ClickListener(this, 2);
        // The source ids given here are what onClick2 and onCheckedChange switch on: 2 is wired to
        // the back button, 1 to the root view and 3 to the enable switch.
        mCallback35 = new ClickListener(this, 1);
        mCallback38 = new CheckedChangeListener(this, 3);
        // invalidateAll sets 0x10, so the first pass both binds the pin state and attaches these
        // listeners.
        invalidateAll();
    }

    @Override
    public void setSchedule(@Nullable MvrSchedule Schedule) {
        // executeBindings tests no bit that this setter sets, so the rebind it requests changes no
        // view. The value matters only to the click and checked callbacks.
        this.mSchedule = Schedule;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setSettingsState(@Nullable MvrScheduleViewModel SettingsState) {
        // Like setSchedule, this value feeds only the callbacks: back-button taps and switch
        // toggles.
        this.mSettingsState = SettingsState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setPinCode(@Nullable char[] PinCode) {
        // Only the pin code drives view state, because bit 0x8 falls inside the 0x18 mask that
        // executeBindings tests.
        this.schedulePinCode = PinCode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setScheduleState(@Nullable MvrScheduleListener ScheduleState) {
        // This value is read only by the root-view click callback.
        this.mScheduleState = ScheduleState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        char pinCode = 0;
        char pinCodeI = 0;
        char pinCodeI1 = 0;
        char pinCodeI2 = 0;
        char pinCodeI3 = 0;
        char pinCodeI4 = 0;
        char pinCodeI5 = 0;
        char[] PinCode = schedulePinCode;
        boolean pinCodeI4Int35 = false;
        boolean pinCodeI5Int35 = false;
        boolean pinCodeI1Int35 = false;
        boolean pinCodeI3Int35 = false;
        boolean pinCodeIInt35 = false;
        boolean pinCodeIInt351 = false;
        boolean pinCodeI2Int35 = false;

        // This branch runs on a pin change or a full invalidate. getFromArray returns 0 for an
        // index past the end of the array, and 0 is not 35, so a null or short pin marks every
        // affected view as selected.
        if ((dirtyFlags & 0x18L) != 0) {

            if (PinCode != null) {
                // read PinCode[1]
                pinCodeI = getFromArray(PinCode, 1);
                // read PinCode[3]
                pinCodeI1 = getFromArray(PinCode, 3);
                // read PinCode[5]
                pinCodeI2 = getFromArray(PinCode, 5);
                // read PinCode[0]
                pinCode = getFromArray(PinCode, 0);
                // read PinCode[2]
                pinCodeI3 = getFromArray(PinCode, 2);
                // read PinCode[4]
                pinCodeI4 = getFromArray(PinCode, 4);
                // read PinCode[6]
                pinCodeI5 = getFromArray(PinCode, 6);
            }

            // PinCode[1] != '#'
            pinCodeI4Int35 = pinCodeI != 35;
            // PinCode[3] != '#'
            pinCodeI5Int35 = pinCodeI1 != 35;
            // PinCode[5] != '#'
            pinCodeI1Int35 = pinCodeI2 != 35;
            // PinCode[0] != '#'
            pinCodeI3Int35 = pinCode != 35;
            // PinCode[2] != '#'
            pinCodeIInt35 = pinCodeI3 != 35;
            // PinCode[4] != '#'
            pinCodeIInt351 = pinCodeI4 != 35;
            // PinCode[6] != '#'
            pinCodeI2Int35 = pinCodeI5 != 35;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Index to view: 6 is title, 0 is day, 1 is start, 3 is end, 5 is repeat, 2 is enabled
            // and 4 is save. For example, the pin "#A#A#A#" has '#' at 0, 2, 4 and 6, so day,
            // enabled, save and title get false while start, end and repeat get true.
            MvrScheduleAdapter.bindSelected(titleText, pinCodeI2Int35);
            MvrScheduleAdapter.bindSelected(dayText, pinCodeI3Int35);
            MvrScheduleAdapter.bindSelected(startText, pinCodeI4Int35);
            MvrScheduleAdapter.bindSelected(endText, pinCodeI5Int35);
            MvrScheduleAdapter.bindSelected(repeatText, pinCodeI1Int35);
            MvrScheduleAdapter.bindSelected(enabledText, pinCodeIInt35);
            MvrScheduleAdapter.bindSelected(saveText, pinCodeIInt351);
        }
        // The listener objects never change, so they are attached only on a full invalidate. With
        // a null attribute-change listener, CompoundButtonBindingAdapter sets mCallback38 on the
        // switch directly.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback36);
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, mCallback38, null);
            this.mboundView0.setOnClickListener(mCallback35);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Case 2, the back button, needs both the view model and the schedule, and passes the
        // schedule id with the root view's context. Case 1, the root view, needs only the listener
        // and may pass a null schedule.
        switch (sourceId) {
            case 2: {
                // settingsState
                MvrScheduleViewModel settingsState = mSettingsState;
                // settingsState != null
                boolean settingsStateJavaLangObjectNull = false;
                // schedule != null
                boolean scheduleJavaLangObjectNull = false;
                // schedule id
                String scheduleId = null;
                // settingsState != null
                settingsStateJavaLangObjectNull = (settingsState) != (null);
                // schedule
                MvrSchedule schedule = mSchedule;
                // schedule != null
                scheduleJavaLangObjectNull = (schedule) != (null);
                if (scheduleJavaLangObjectNull && settingsStateJavaLangObjectNull) {
                    // schedule.id
                    scheduleId = schedule.getId();

                    settingsState.confirmDeleteSchedule(getRoot().getContext(), scheduleId);
                }
                break;
            }
            case 1: {
                // scheduleState
                MvrScheduleListener scheduleState = mScheduleState;
                // scheduleState != null
                boolean scheduleStateJavaLangObjectNull = false;
                // schedule
                MvrSchedule schedule = mSchedule;
                // scheduleState != null
                scheduleStateJavaLangObjectNull = (scheduleState) != (null);
                if (scheduleStateJavaLangObjectNull) {

                    scheduleState.onScheduleChanged(schedule);
                }
                break;
            }
        }
    }

    /**
     * The source id is not checked. The new checked state is passed along with the current
     * schedule, which may be null.
     */
    @Override
    public final void onCheckedChange(int sourceId, CompoundButton callbackArg_0,
                                                        boolean callbackArg_1) {
        // settingsState
        MvrScheduleViewModel settingsState = mSettingsState;
        // settingsState != null
        boolean settingsStateJavaLangObjectNull = false;
        // schedule
        MvrSchedule schedule = mSchedule;
        // settingsState != null
        settingsStateJavaLangObjectNull = (settingsState) != (null);
        if (settingsStateJavaLangObjectNull) {

            settingsState.updateSchedule(schedule, callbackArg_1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any bit is pending, including 0x1, 0x2 and 0x4, which no pass
        // acts on.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits with 0x10, which matches both the 0x18 test and the
            // 0x10 test, so the pin state and the listeners are both redone.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the notifyPropertyChanged id of its setter. An unknown id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (128 == variableId) {
            setScheduleState((MvrScheduleListener) variable);
        } else if (67 == variableId) {
            setSchedule((MvrSchedule) variable);
        } else if (185 == variableId) {
            setSettingsState((MvrScheduleViewModel) variable);
        } else if (196 == variableId) {
            setPinCode((char[]) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
