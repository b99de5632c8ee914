/*
 * Binds a schedule row in which the enable switch mirrors dndSession.dndData.enabled. Clicks and
 * toggles are forwarded to the DndSessionListener held in viewModel. setDndSession sets bit 0x1
 * and invalidateAll sets 0x4. executeBindings snapshots and clears the bits, attaches the three
 * listeners only on a 0x4 pass, and updates the checked state on 0x1 or 0x4. The event handlers
 * read viewModel and dndSession at the moment the event fires and do nothing while viewModel is
 * null.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.CheckedChangeListener;
import app.databinding.listeners.ClickListener;

public class DndSettingsBindingImpl extends DndSettingsBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Views that have ids take slots 3 to 13 of the 14-slot array. Slots 0 to 2 hold the root
        // layout, the image view and the switch, whose tags the constructor clears.
        VIEW_IDS.put(R.id.time_text, 3);
        VIEW_IDS.put(R.id.next_day_text, 4);
        VIEW_IDS.put(R.id.days_wrapper, 5);
        VIEW_IDS.put(R.id.day_sun, 6);
        VIEW_IDS.put(R.id.day_mon, 7);
        VIEW_IDS.put(R.id.day_tue, 8);
        VIEW_IDS.put(R.id.day_wed, 9);
        VIEW_IDS.put(R.id.day_thu, 10);
        VIEW_IDS.put(R.id.day_fri, 11);
        VIEW_IDS.put(R.id.day_sat, 12);
        VIEW_IDS.put(R.id.view_divider, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;
    @Nullable
    public final android.view.View.OnClickListener buttonClickListener;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener switchCheckedListener;

    public DndSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }
    private DndSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[13]
            );
        this.iconView.setTag(null);
        this.enableSwitch.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.rootClickListener = new app.databinding.listeners.ClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values onClick2 switches on: 1, from the root container,
        // calls onScheduleDeleted, and 2, from the icon, calls onScheduleAdded. The listeners are
        // created once here and attached in the first executeBindings.
        this.buttonClickListener = new app.databinding.listeners.ClickListener(this, 2);
        this.switchCheckedListener = new app.databinding.listeners.CheckedChangeListener(this, 3);
        // Sets the flags to 0x4, the only bit that attaches listeners, so they are wired on the
        // first pass. It also replaces the all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (109 == variableId) {
            setDndSession((com.jalbebex.sdk.model.vo.response.account.DndSessionInfo) variable);
        }
        else if (336 == variableId) {
            setViewModel((app.account.login.DndSessionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The session is read at bind time for the switch state and again by each event handler. A new
     * session therefore affects both the next bind and the next click or toggle.
     */
    @Override
    public void setDndSession(@Nullable com.jalbebex.sdk.model.vo.response.account.DndSessionInfo DndSession) {
        this.dndSession = DndSession;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.account.login.DndSessionListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No mask tests flag 0x2. Callbacks read this.viewModel when an event fires, so a new
            // value applies to the next click without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbebex.sdk.model.vo.response.account.DndSessionInfo dndSession = this.dndSession;
        app.storage.model.ScheduleConfig dndSessionDndData = null;
        boolean dndSessionDndDataIsEnabled = false;

        // A null session or null dndData leaves the value false, so the switch shows unchecked.
        if ((dirtyFlags & 0x5L) != 0) {


                if (dndSession != null) {
                    // read dndSession.dndData
                    dndSessionDndData = dndSession.getDndData();
                }


                if (dndSessionDndData != null) {
                    // read dndSession.dndData.enabled
                    dndSessionDndDataIsEnabled = dndSessionDndData.isEnabled();
                }
        }
        // The listener fields are final, so they are attached only on a full refresh. A pass
        // caused by setDndSession alone skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(buttonClickListener);
            // No inverse listener is passed, so toggling the switch does not write back into
            // dndSession. The new state reaches other code only as the isChecked argument of
            // onCheckedChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enableSwitch, switchCheckedListener, (androidx.databinding.InverseBindingListener)null);
            this.container.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Order matters here. On the first pass the checked-change listener is already
            // attached, so if the bound value differs from the switch's current state, the
            // platform's checked-change callback fires and onScheduleChanged receives it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, dndSessionDndDataIsEnabled);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.account.login.DndSessionListener viewModel = this.viewModel;
        // dndSession
        com.jalbebex.sdk.model.vo.response.account.DndSessionInfo dndSession = this.dndSession;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null viewModel drops the click. dndSession may be null and is passed on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId 1 comes from the root container and 2 from the icon. Any other id does
            // nothing.
            switch(sourceId) {
                case 2: {
                    // localVariable.onScheduleAdded(dndSession)
                    viewModel.onScheduleAdded(dndSession);
                    break;
                }
                case 1: {
                    // localVariable.onScheduleDeleted(dndSession)
                    viewModel.onScheduleDeleted(dndSession);
                    break;
                }
            }
        }
    }
    @Override
    public final void onCheckedChange(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        app.account.login.DndSessionListener viewModel = this.viewModel;
        // dndSession
        com.jalbebex.sdk.model.vo.response.account.DndSessionInfo dndSession = this.dndSession;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one checked-change listener (id 3) exists. The new
        // checked state is passed along with the session.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // localVariable.onScheduleChanged(dndSession, isChecked)
            viewModel.onScheduleChanged(dndSession, callbackArg_1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dndSession
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
