/*
 * Connects a settings screen's switches, radio buttons and labels to two view models and a
 * fragment, pushing LiveData values into the views and routing taps and toggles back out. Setters
 * and LiveData observers each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose bits are set. Listener objects
 * carry a numeric source id and call back into onClick2 or onCheckedChange, which switch on that
 * id and forward to whichever settings listener or fragment is stored at that moment. Two inverse
 * listeners write switch states back into view model LiveData, which closes a two-way loop.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.account.settings.AccountSettingsListener;
import app.account.settings.AccountSettingsViewModel;

import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.android.app.ui.util.BindingUtils;
import com.hubbleconnected.hubbleready.R;

/**
 * Acts as its own click and checked-change callback, so all twelve listener objects built in the
 * constructor funnel into the two dispatch methods below, each with a distinct id from 1 to 12.
 */
public class AppSettingsBindingImpl extends AppSettingsBinding
    implements app.databinding.listeners.ClickListener.ClickCallback, app.databinding.listeners.CheckedChangeListener.CheckedChangeCallback {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 30 of the array that mapBindings fills; the private constructor
     * reads those views back out of the same slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Click source id 12; attached to radioFirst, it ends in setLoading(true) on the settings
     * listener.
     */
    @Nullable
    public final android.view.View.OnClickListener onDndClickListener;
    /**
     * Checked-change source id 8; attached to switchVibrate, it ends in onPasswordSwitchChanged.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener onGeoFencingCheckedListener;
    @Nullable
    public final android.view.View.OnClickListener onSwitchAClickListener;
    @Nullable
    public final android.view.View.OnClickListener onSwitchBClickListener;
    /**
     * Checked-change source id 6 for switchSound, ending in onPhoneSwitchChanged.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener onSwitchCCheckedListener;
    @Nullable
    public final android.view.View.OnClickListener onFragmentClickListener;
    @Nullable
    public final android.view.View.OnClickListener onDisableClickListener;
    /**
     * Checked-change source id 5 for switchNotify, ending in onEmailSwitchChanged.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener onSwitchDCheckedListener;
    @Nullable
    public final android.view.View.OnClickListener onBackClickListener;
    @Nullable
    public final android.view.View.OnClickListener onEnableOtherClickListener;
    @Nullable
    public final android.view.View.OnClickListener onEventClickListener;
    /**
     * Click source id 4; attached to labelFifth, it ends in onDismiss rather than onSave.
     */
    @Nullable
    public final android.view.View.OnClickListener onSaveClickListener;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding
    public long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener switchAListener = new InverseBindingListener() {
        // Runs when switchNotify's checked state changes, through the combined listener installed
        // by setListeners in executeBindings, and copies the new state into the background
        // monitoring LiveData.
        @Override
        public void onChange() {
            // Inverse of mPreferenceViewModel.getBackgroundMonitoringLiveData()
            // is mPreferenceViewModel.getBackgroundMonitoringLiveData().setValue(switchNotify.isChecked())
            boolean valuePreferenceViewModelGetBackgroundMonitoringLiveDataGetValue = switchNotify.isChecked();
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> preferenceViewModelBackgroundMonitoringLiveData = null;
            // mPreferenceViewModel
            app.account.settings.AccountSettingsViewModel preferenceViewModel = mPreferenceViewModel;
            // mPreferenceViewModel != null
            boolean preferenceViewModelJavaLangObjectNull = false;
            // mPreferenceViewModel.getBackgroundMonitoringLiveData() != null
            boolean preferenceViewModelBackgroundMonitoringLiveDataJavaLangObjectNull = false;

            // If either the view model or its LiveData is null, the new switch state is dropped
            // and nothing is written.
            preferenceViewModelJavaLangObjectNull = (preferenceViewModel) != (null);
            if (preferenceViewModelJavaLangObjectNull) {
                preferenceViewModelBackgroundMonitoringLiveData = preferenceViewModel.getBackgroundMonitoringLiveData();

                preferenceViewModelBackgroundMonitoringLiveDataJavaLangObjectNull = (preferenceViewModelBackgroundMonitoringLiveData) != (null);
                if (preferenceViewModelBackgroundMonitoringLiveDataJavaLangObjectNull) {
                    // Runs on the UI thread from a view event, as setValue requires. The write
                    // notifies the observer registered at slot 2, which sets bit 0x4 and rebinds.
                    // setChecked then finds the switch already in that state and does nothing, so
                    // the round trip ends without another change event.
                    preferenceViewModelBackgroundMonitoringLiveData.setValue(((valuePreferenceViewModelGetBackgroundMonitoringLiveDataGetValue)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener switchPListener = new InverseBindingListener() {
        // Same pattern for switchSound and the pip mode LiveData; the write comes back through
        // slot 1 as bit 0x2.
        @Override
        public void onChange() {
            // Inverse of mPreferenceViewModel.getPipMode()
            // is mPreferenceViewModel.getPipMode().setValue(switchSound.isChecked())
            boolean valuePreferenceViewModelGetPipModeGetValue = switchSound.isChecked();
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> preferenceViewModelPipMode = null;
            // mPreferenceViewModel
            app.account.settings.AccountSettingsViewModel preferenceViewModel = mPreferenceViewModel;
            // mPreferenceViewModel != null
            boolean preferenceViewModelJavaLangObjectNull = false;
            // mPreferenceViewModel.getPipMode() != null
            boolean preferenceViewModelPipModeJavaLangObjectNull = false;

            preferenceViewModelJavaLangObjectNull = (preferenceViewModel) != (null);
            if (preferenceViewModelJavaLangObjectNull) {
                preferenceViewModelPipMode = preferenceViewModel.getPipMode();

                preferenceViewModelPipModeJavaLangObjectNull = (preferenceViewModelPipMode) != (null);
                if (preferenceViewModelPipModeJavaLangObjectNull) {
                    preferenceViewModelPipMode.setValue(((valuePreferenceViewModelGetPipModeGetValue)));
                }
            }

        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 is the toolbar, which is passed last to the superclass constructor.
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.do_not_disturb_divider, 18);
        sViewsWithIds.put(R.id.geo_fencing_divider, 19);
        sViewsWithIds.put(R.id.temperature_divider, 20);
        sViewsWithIds.put(R.id.background_monitor_tv, 21);
        sViewsWithIds.put(R.id.background_monitor_divider, 22);
        sViewsWithIds.put(R.id.event_timeline_format_tv, 23);
        sViewsWithIds.put(R.id.event_timeline_format_desc_tv, 24);
        sViewsWithIds.put(R.id.event_timeline_format_divider, 25);
        sViewsWithIds.put(R.id.staying_touch_tv, 26);
        sViewsWithIds.put(R.id.staying_touch_divider, 27);
        sViewsWithIds.put(R.id.manage_devices_divider, 28);
        sViewsWithIds.put(R.id.send_app_log_divider, 29);
        // Slot 30, the do-not-disturb switch, is the highest index, which is why mapBindings is
        // asked for 31 slots.
        sViewsWithIds.put(R.id.do_not_disturb_switch, 30);
    }

    /**
     * Dispatches a click by the source id stored in each ClickListener; the view argument is
     * ignored. The target is read from its field at click time, so a null target makes the click a
     * no-op, and a later setter takes effect without any rebind.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // Reached from titleLabel through onBackClickListener, id 1.
                    settingsViewModel.onReset();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingsFragment
                com.jalbebex.android.app.ui.dashboard.AppSettingsFragment settingsFragment = mSettingsFragment;
                // settingsFragment != null
                boolean settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {
                    // Reached from labelFirst, id 2; the only case that calls the fragment instead
                    // of the settings listener.
                    settingsFragment.navigateToGeoFencing();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // Reached from labelSecond through onSwitchAClickListener, id 3.
                    settingsViewModel.onBackPressed2();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // Reached from labelFifth through onSaveClickListener, id 4.
                    settingsViewModel.onDismiss();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // Reached from a click on switchVibrate through onEventClickListener, id 7;
                    // the same switch also reports check changes as id 8.
                    settingsViewModel.onSave();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // Reached from radioCelsius through onSwitchBClickListener, id 9; id 10 from
                    // radioFahrenheit passes false instead.
                    settingsViewModel.onAllSwitchesChanged(true);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    settingsViewModel.onAllSwitchesChanged(false);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // Reached from radioSecond through onEnableOtherClickListener, id 11;
                    // radioFirst, id 12, passes true.
                    settingsViewModel.setLoading(false);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    settingsViewModel.setLoading(true);
                }
                break;
            }
            // Ids 5, 6 and 8 are checked-change sources handled by onCheckedChange, so they land
            // here if they ever arrive as clicks.
            default:
                break;
        }
    }
    /**
     * Dispatches checked changes the same way, passing the button and its new state through
     * unchanged; unmatched ids simply fall out of the switch.
     */
    @Override
    public final void onCheckedChange(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // From switchNotify, id 5. It fires just before switchAListener in the
                    // combined listener, so the view model LiveData may still hold the old value
                    // during this call.
                    settingsViewModel.onEmailSwitchChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // From switchSound, id 6, which is paired with switchPListener for the
                    // LiveData write.
                    settingsViewModel.onPhoneSwitchChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // settingsViewModel
                app.account.settings.AccountSettingsListener settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {
                    // From switchVibrate, id 8. This switch has no inverse listener, so only this
                    // callback learns of its new state.
                    settingsViewModel.onPasswordSwitchChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }

    /**
     * mapBindings walks sourceView and fills a 31-slot array with the views found by index or
     * through sViewsWithIds, then hands the array to the private constructor.
     */
    public AppSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View sourceView) {
        this(bindingComponent, sourceView, mapBindings(bindingComponent, sourceView, 31, sIncludes, sViewsWithIds));
    }
    private AppSettingsBindingImpl(DataBindingComponent bindingComponent, View sourceView, Object[] superArgs) {
        // The 5 tells the base class how many observation slots to reserve, matching slots 0 to 4
        // in executeBindings and onFieldChange. Each cast picks a fixed array slot, so changing
        // layout indices means changing these indexes too.
        super(bindingComponent, sourceView, 5
            , (android.view.View) superArgs[22]
            , (androidx.appcompat.widget.SwitchCompat) superArgs[9]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[21]
            , (androidx.appcompat.widget.AppCompatRadioButton) superArgs[13]
            , (android.view.View) superArgs[18]
            , (androidx.appcompat.widget.SwitchCompat) superArgs[30]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[1]
            , (android.widget.RadioButton) superArgs[16]
            , (android.widget.RadioButton) superArgs[15]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[24]
            , (android.view.View) superArgs[25]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) superArgs[14]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[2]
            , (android.view.View) superArgs[19]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[7]
            , (android.view.View) superArgs[28]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[5]
            , (android.view.View) superArgs[6]
            , (androidx.appcompat.widget.SwitchCompat) superArgs[10]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[4]
            , (android.view.View) superArgs[29]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[8]
            , (android.view.View) superArgs[27]
            , (androidx.appcompat.widget.SwitchCompat) superArgs[11]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[26]
            , (android.widget.RadioGroup) superArgs[12]
            , (android.view.View) superArgs[20]
            , (androidx.appcompat.widget.AppCompatTextView) superArgs[3]
            , (androidx.appcompat.widget.Toolbar) superArgs[17]
            );

        // Clears the tags that mapBindings used to locate these views by index.
        this.switchNotify.setTag(null);
        this.radioCelsius.setTag(null);
        this.titleLabel.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioFahrenheit.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        // The root LinearLayout from slot 0 is held here rather than in the superclass.
        this.mboundView0 = (android.widget.LinearLayout) superArgs[0];
        this.mboundView0.setTag(null);
        this.labelThird.setTag(null);
        this.divider.setTag(null);
        this.switchSound.setTag(null);
        this.labelFourth.setTag(null);
        this.labelFifth.setTag(null);
        this.switchVibrate.setTag(null);
        this.radioGroup.setTag(null);
        this.subtitleLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(sourceView);
        // listeners
        this.onDndClickListener = new app.databinding.listeners.ClickListener(this, 12);
        this.onGeoFencingCheckedListener = new app.databinding.listeners.CheckedChangeListener(this, 8);
        this.onSwitchAClickListener = new app.databinding.listeners.ClickListener(this, 3);
        this.onSwitchBClickListener = new app.databinding.listeners.ClickListener(this, 9);
        this.onSwitchCCheckedListener = new app.databinding.listeners.CheckedChangeListener(this, 6);
        this.onFragmentClickListener = new app.databinding.listeners.ClickListener(this, 2);
        this.onDisableClickListener = new app.databinding.listeners.ClickListener(this, 10);
        this.onSwitchDCheckedListener = new app.databinding.listeners.CheckedChangeListener(this, 5);
        this.onBackClickListener = new app.databinding.listeners.ClickListener(this, 1);
        this.onEnableOtherClickListener = new app.databinding.listeners.ClickListener(this, 11);
        this.onEventClickListener = new app.databinding.listeners.ClickListener(this, 7);
        this.onSaveClickListener = new app.databinding.listeners.ClickListener(this, 4);
        // Replaces the all-ones starting value with only bit 0x400. Every mask in executeBindings
        // includes that bit, so the first pass reads all five LiveData values, binds every view
        // and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so setters called
        // together are combined into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x80 and 0x100 from the listener and fragment setters,
            // even though executeBindings updates no view for them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its id to the typed setter. An unknown id returns false, and a
        // value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (114 == variableId) {
            setPreferenceViewModel((app.account.settings.AccountSettingsViewModel) variable);
        }
        else if (308 == variableId) {
            // Id 308 reaches setSoundEnabled, which stores into mNotifyEnabled; id 16 reaches
            // setNotifyEnabled, which stores into mSoundEnabled.
            setSoundEnabled((Boolean) variable);
        }
        else if (152 == variableId) {
            setSettingsViewModel((app.account.settings.AccountSettingsListener) variable);
        }
        else if (11 == variableId) {
            setSettingsFragment((com.jalbebex.android.app.ui.dashboard.AppSettingsFragment) variable);
        }
        else if (16 == variableId) {
            setNotifyEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreferenceViewModel(@Nullable app.account.settings.AccountSettingsViewModel PreferenceViewModel) {
        // Bit 0x20 is in every LiveData mask, so swapping the view model makes executeBindings
        // move all five observers to the new model's LiveData.
        this.mPreferenceViewModel = PreferenceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding as an Observable see the variable change.
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setSoundEnabled(@Nullable Boolean SoundEnabled) {
        // The value is read in executeBindings as soundEnabled, and bit 0x40 drives the visibility
        // of labelThird, divider, switchSound and labelFourth.
        this.mNotifyEnabled = SoundEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable app.account.settings.AccountSettingsListener SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x80 is in no mask of executeBindings; the new listener is used on the next
            // event because both dispatch methods read this field directly.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setSettingsFragment(@Nullable com.jalbebex.android.app.ui.dashboard.AppSettingsFragment SettingsFragment) {
        this.mSettingsFragment = SettingsFragment;
        synchronized(this) {
            // The same holds for the fragment and bit 0x100; only case 2 of onClick2 reads it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setNotifyEnabled(@Nullable Boolean CameraTempUnit) {
        // The value is read in executeBindings as cameraTempUnit; bit 0x200 drives labelFirst
        // through BindingUtils and the subtitle text.
        this.mSoundEnabled = CameraTempUnit;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when the LiveData registered at slot localFieldId changes;
        // returning true asks for a rebind. Slot n sets bit 1 << n: 0 event time format, 1 pip
        // mode, 2 background monitoring, 3 push enabled, 4 use fahrenheit.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0(fieldId);
            case 1 :
                return onLiveDataChanged1(fieldId);
            case 2 :
                return onLiveDataChanged2(fieldId);
            case 3 :
                return onLiveDataChanged3(fieldId);
            case 4 :
                return onLiveDataChanged4(fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged0(int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other id returns false, so
        // no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the pip mode LiveData; bit 0x2 reapplies switchSound's checked state.
     */
    public final boolean onLiveDataChanged1(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the background monitoring LiveData; bit 0x4 reapplies switchNotify's checked state.
     */
    public final boolean onLiveDataChanged2(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, the push enabled LiveData; bit 0x8 reselects the radio in radioGroup.
     */
    public final boolean onLiveDataChanged3(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, the use fahrenheit LiveData; bit 0x10 reapplies switchVibrate's checked state.
     */
    public final boolean onLiveDataChanged4(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the same lock the setters use, so a bit set while this pass
        // runs survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        AccountSettingsViewModel preferenceViewModel = mPreferenceViewModel;
        Boolean soundEnabled = mNotifyEnabled;
        Boolean cameraTempUnit = mSoundEnabled;
        boolean eventTimeFormat;
        boolean eventTimeFormatNot;
        boolean pipMode;
        boolean backgroundMonitoring;
        int temperatureCheckedId;
        boolean geoFencing;
        // 0x43f joins the five LiveData bits, the view model bit 0x20 and 0x400. The false and 0
        // defaults set when a mask misses never reach a view, because each apply step below checks
        // the same narrower mask.
        if ((dirtyFlags & 0x43fL) != 0) {
            if ((dirtyFlags & 0x421L) != 0) {
                // Example: bit 0x1 alone matches 0x421, so only this block reads. A null view
                // model gives a null LiveData, safeUnbox turns null into false, and so radioFirst
                // ends up unchecked and radioSecond checked.
                LiveData<Boolean> eventTimeFormatLiveData = preferenceViewModel != null ? preferenceViewModel.getEventTimeFormat() : null;
                // Registering at slot 0 replaces whatever LiveData was observed there before;
                // passing null just drops the old observer.
                updateLiveDataRegistration(0, eventTimeFormatLiveData);
                eventTimeFormat = ViewDataBinding.safeUnbox(eventTimeFormatLiveData != null ? eventTimeFormatLiveData.getValue() : null);
                // The negation feeds radioSecond, so the two buttons show opposite states.
                eventTimeFormatNot = !eventTimeFormat;
            } else {
                eventTimeFormat = false;
                eventTimeFormatNot = false;
            }
            if ((dirtyFlags & 0x422L) != 0) {
                LiveData<Boolean> pipModeLiveData = preferenceViewModel != null ? preferenceViewModel.getPipMode() : null;
                updateLiveDataRegistration(1, pipModeLiveData);
                pipMode = ViewDataBinding.safeUnbox(pipModeLiveData != null ? pipModeLiveData.getValue() : null);
            } else {
                pipMode = false;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                LiveData<Boolean> backgroundMonitoringLiveData = preferenceViewModel != null ? preferenceViewModel.getBackgroundMonitoringLiveData() : null;
                updateLiveDataRegistration(2, backgroundMonitoringLiveData);
                backgroundMonitoring = ViewDataBinding.safeUnbox(backgroundMonitoringLiveData != null ? backgroundMonitoringLiveData.getValue() : null);
            } else {
                backgroundMonitoring = false;
            }
            if ((dirtyFlags & 0x428L) != 0) {
                // The push enabled value picks the radio: true selects R.id.celsius, while false
                // or null selects R.id.fahrenheit.
                LiveData<Boolean> temperatureUnitLiveData = preferenceViewModel != null ? preferenceViewModel.getPushEnabled() : null;
                updateLiveDataRegistration(3, temperatureUnitLiveData);
                boolean celsius = ViewDataBinding.safeUnbox(temperatureUnitLiveData != null ? temperatureUnitLiveData.getValue() : null);
                if ((dirtyFlags & 0x428L) != 0) {
                    dirtyFlags |= celsius ? 0x10000L : 0x8000L;
                }
                temperatureCheckedId = celsius ? R.id.celsius : R.id.fahrenheit;
            } else {
                temperatureCheckedId = 0;
            }
            if ((dirtyFlags & 0x430L) != 0) {
                // The use fahrenheit value, observed at slot 4, sets switchVibrate's checked
                // state.
                LiveData<Boolean> geoFencingLiveData = preferenceViewModel != null ? preferenceViewModel.getUseFahrenheit() : null;
                updateLiveDataRegistration(4, geoFencingLiveData);
                geoFencing = ViewDataBinding.safeUnbox(geoFencingLiveData != null ? geoFencingLiveData.getValue() : null);
            } else {
                geoFencing = false;
            }
        } else {
            geoFencing = false;
            eventTimeFormat = false;
            eventTimeFormatNot = false;
            pipMode = false;
            backgroundMonitoring = false;
            temperatureCheckedId = 0;
        }
        int soundViewsVisibility;
        // A false or null soundEnabled gives GONE, which also removes the views from layout, while
        // true gives VISIBLE.
        if ((dirtyFlags & 0x440L) != 0) {
            boolean soundEnabledValue = ViewDataBinding.safeUnbox(soundEnabled);
            if ((dirtyFlags & 0x440L) != 0) {
                dirtyFlags |= soundEnabledValue ? 0x1000L : 0x800L;
            }
            soundViewsVisibility = soundEnabledValue ? View.VISIBLE : View.GONE;
        } else {
            soundViewsVisibility = 0;
        }
        boolean cameraTempUnitValue;
        String temperatureText;
        // A true mSoundEnabled picks the camera temperature unit string and false or null picks
        // the plain temperature string, both looked up from subtitleLabel's resources.
        if ((dirtyFlags & 0x600L) != 0) {
            cameraTempUnitValue = ViewDataBinding.safeUnbox(cameraTempUnit);
            if ((dirtyFlags & 0x600L) != 0) {
                dirtyFlags |= cameraTempUnitValue ? 0x4000L : 0x2000L;
            }
            temperatureText = cameraTempUnitValue
                    ? this.subtitleLabel.getResources().getString(R.string.temperature_unit_for_camera)
                    : this.subtitleLabel.getResources().getString(R.string.temperature);
        } else {
            cameraTempUnitValue = false;
            temperatureText = null;
        }
        if ((dirtyFlags & 0x424L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchNotify, backgroundMonitoring);
        }
        // On a CompoundButton, setListeners installs one checked-change listener that calls the
        // given listener and then the inverse one.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchNotify, onSwitchDCheckedListener, switchAListener);
            this.radioCelsius.setOnClickListener(onSwitchBClickListener);
            this.titleLabel.setOnClickListener(onBackClickListener);
            this.radioFirst.setOnClickListener(onDndClickListener);
            this.radioSecond.setOnClickListener(onEnableOtherClickListener);
            this.radioFahrenheit.setOnClickListener(onDisableClickListener);
            this.labelFirst.setOnClickListener(onFragmentClickListener);
            this.labelSecond.setOnClickListener(onSwitchAClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchSound, onSwitchCCheckedListener, switchPListener);
            this.labelFifth.setOnClickListener(onSaveClickListener);
            // switchVibrate gets both a click listener, id 7, and a checked-change listener, id 8,
            // so one tap can reach both onClick2 and onCheckedChange.
            this.switchVibrate.setOnClickListener(onEventClickListener);
            // With a null inverse listener, toggling switchVibrate never writes back to the use
            // fahrenheit LiveData.
            CompoundButtonBindingAdapter.setListeners(this.switchVibrate, onGeoFencingCheckedListener, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // Both radios are driven from one value, so exactly one of them is checked after each
            // pass.
            CompoundButtonBindingAdapter.setChecked(this.radioFirst, eventTimeFormat);
            CompoundButtonBindingAdapter.setChecked(this.radioSecond, eventTimeFormatNot);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Uses the same snapshot value that picked the subtitle text above, so the label and
            // the subtitle agree.
            BindingUtils.bindCameraTempUnit(this.labelFirst, cameraTempUnitValue);
            TextViewBindingAdapter.setText(this.subtitleLabel, temperatureText);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // The four views share one visibility, so they appear and disappear together.
            this.labelThird.setVisibility(soundViewsVisibility);
            this.divider.setVisibility(soundViewsVisibility);
            this.switchSound.setVisibility(soundViewsVisibility);
            this.labelFourth.setVisibility(soundViewsVisibility);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            // Skipped when only other bits are dirty, so a pip mode change alone touches no other
            // view.
            CompoundButtonBindingAdapter.setChecked(this.switchSound, pipMode);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchVibrate, geoFencing);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            // temperatureCheckedId here is R.id.celsius or R.id.fahrenheit, never the 0 default,
            // because this runs under the same 0x428 mask that computed it.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, temperatureCheckedId);
        }
    }
}
