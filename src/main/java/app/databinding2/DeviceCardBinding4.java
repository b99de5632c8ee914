/*
 * Binds one device card: a name label and background come from a LiveData<Device>, four labels
 * take their text and clickability from a hit count looked up in a DeviceViewModel, and clicks go
 * to a DeviceActionListener. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose bits are set. The LiveData is observed through local field slot 0,
 * so a change to its value comes back through onFieldChange and sets the same bit as
 * setDeviceData.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;
import app.databinding.listeners.ClickListener;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.hubbleconnected.hubbleready.R;

/**
 * onClick2 switches on the ids, 1 to 5, that the constructor gives to its ClickListener instances.
 */
public class DeviceCardBinding4 extends DeviceItemBinding implements ClickListener.ClickCallback {
    /**
     * Read only by the menu button click handler, which passes it to onDeviceSwapped; no view
     * update depends on it.
     */
    private Device device;
    /**
     * Observed in local field slot 0; its current value feeds the name, the background and the
     * registration id used for the hit-count lookup.
     */
    private LiveData<Device> deviceData;
    private LifecycleOwner owner;
    /**
     * Supplies getHitCount for the device's registration id; while it is null every count is
     * treated as 0.
     */
    private DeviceViewModel statusModel;
    /**
     * Receives every click; while it is null every click does nothing.
     */
    private DeviceActionListener viewModel;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go into slots 8 to 12 of the array that
        // mapBindings fills; the constructor reads slots 0 to 7 for the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 8);
        sViewsWithIds.put(R.id.camera_status, 9);
        sViewsWithIds.put(R.id.guide_line_1, 10);
        sViewsWithIds.put(R.id.sd_card, 11);
        sViewsWithIds.put(R.id.sd_card_value, 12);
    }

    // views
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final ConstraintLayout contentLayout;
    // listeners
    @Nullable
    public final View.OnClickListener onNameClick;
    @Nullable
    public final View.OnClickListener onGroupClick;
    @Nullable
    public final View.OnClickListener onStatusClick;
    @Nullable
    public final View.OnClickListener onSettingsClick;
    @Nullable
    public final View.OnClickListener onCardClick;
    // dirty flags
    public long mDirtyFlags = -1L;

    public DeviceCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 13-slot array, one slot for each view index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DeviceCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable slot that setDeviceData registers as
        // slot 0.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageButton) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (Guideline) bindings[8]
                , (Guideline) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
        );
        // Clears the tags that mapBindings used to find these views.
        this.nameLabel.setTag(null);
        this.menuButton.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Tags the root with this binding so that the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.onNameClick = new ClickListener(this, 2);
        this.onGroupClick = new ClickListener(this, 3);
        this.onStatusClick = new ClickListener(this, 4);
        this.onSettingsClick = new ClickListener(this, 5);
        this.onCardClick = new ClickListener(this, 1);
        // Sets mDirtyFlags to 0x20, so the first executeBindings binds every view, including the
        // menuButton listener that no other bit covers.
        invalidateAll();
    }

    @Override
    public void setDeviceData(@Nullable LiveData<Device> DeviceData) {
        // Moves the observer from the previously registered LiveData to the new one, so only the
        // current instance can mark the card dirty.
        updateLiveDataRegistration(0, DeviceData);
        this.deviceData = DeviceData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 42, that setVariable maps to this setter.
        notifyPropertyChanged(42);
        // Schedules executeBindings rather than running it, so several setter calls in a row fold
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs while views are being
        // updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        LiveData<Device> deviceData = this.deviceData;
        DeviceViewModel statusModel = this.statusModel;
        String deviceDataRegistrationId = null;
        Device deviceDataValue = null;
        DeviceList.DeviceData deviceDataValueDeviceData = null;
        Drawable androidXDatabindingViewDatabindingAdaptersViewBindingAdapterSetBackgroundDeviceDataValueDeviceDataGetDashboardDrawableRootGetContext = null;
        Integer statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationId = null;
        int statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt = 0;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1 = false;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2 = false;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3 = false;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4 = false;
        String deviceDataValueDeviceDataGetName = null;
        String child1OrPlus = null;
        String child2OrPlus = null;
        String child3OrPlus = null;
        String child4OrPlus = null;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1Boolean1 = false;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2Boolean1 = false;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3Boolean1 = false;
        boolean statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4Boolean1 = false;

        // Bits 0x25 cover deviceData, statusModel and a full rebind; the device value is read here
        // because both the name and background and the hit-count lookup need it.
        if ((dirtyFlags & 0x25L) != 0) {
            // A null LiveData, or one with no value yet, leaves deviceDataValue null, so the name
            // and background become null and getHitCount receives a null registration id.
            if (deviceData != null) {
                // read deviceData.getValue()
                deviceDataValue = deviceData.getValue();
            }


            // Computed only under 0x21, so a change to statusModel alone (0x4) leaves the name
            // label and background untouched.
            if ((dirtyFlags & 0x21L) != 0) {
                // read deviceData.getValue().getDashboardDrawable(root.getContext())
                androidXDatabindingViewDatabindingAdaptersViewBindingAdapterSetBackgroundDeviceDataValueDeviceDataGetDashboardDrawableRootGetContext = (deviceDataValue != null) ? deviceDataValue.getDashboardDrawable(getRoot().getContext()) : null;
            }
            // Read outside the 0x21 guard because the registration id for the hit count also comes
            // from this object.
            if (deviceDataValue != null) {
                // read deviceData.getValue().getDeviceData()
                deviceDataValueDeviceData = deviceDataValue.getDeviceData();
            }


            if ((dirtyFlags & 0x21L) != 0) {
                // read deviceData.getValue().getDeviceData().getName()
                deviceDataValueDeviceDataGetName = (deviceDataValueDeviceData) != null ? deviceDataValueDeviceData.getName() : null;
            }
            if (deviceDataValueDeviceData != null) {
                // read deviceData.getValue().getDeviceData().getRegistrationId()
                deviceDataRegistrationId = deviceDataValueDeviceData.getRegistrationId();
            }
            // With no statusModel the count stays null, so every label shows the plus string and
            // stays clickable.
            if (statusModel != null) {
                // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId())
                statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationId = statusModel.getHitCount(deviceDataRegistrationId);
            }
            // a missing count counts as 0
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt = safeUnbox(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationId);


            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 2
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2 = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt) >= (2);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) == 4
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4 = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt) == (4);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 1
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1 = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt) >= (1);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 3
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3 = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt) >= (3);
            if ((dirtyFlags & 0x25L) != 0) {
                if (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }


            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 2
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2Boolean1 = !(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 2 ? @string/child_2 : @string/plus
            child2OrPlus = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2) ? (this.labelTwo.getResources().getString(R.string.child_2)) : (this.labelTwo.getResources().getString(R.string.plus));
            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) == 4
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4Boolean1 = !(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) == 4 ? @string/child_4 : @string/plus
            child4OrPlus = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4) ? (this.labelFour.getResources().getString(R.string.child_4)) : (this.labelFour.getResources().getString(R.string.plus));
            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 1
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1Boolean1 = !(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 1 ? @string/child_1 : @string/plus
            child1OrPlus = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1) ? (this.labelOne.getResources().getString(R.string.child_1)) : (this.labelOne.getResources().getString(R.string.plus));
            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 3
            statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3Boolean1 = !(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 3 ? @string/child_3 : @string/plus
            child3OrPlus = (statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3) ? (this.labelThree.getResources().getString(R.string.child_3)) : (this.labelThree.getResources().getString(R.string.plus));
        }
        // Runs on a deviceData change or a full rebind; with no device value it passes null for
        // both the text and the background.
        if ((dirtyFlags & 0x21L) != 0) {
            // read deviceData.getValue().getDeviceData().getName()
            TextViewBindingAdapter.setText(this.nameLabel, deviceDataValueDeviceDataGetName);
            // read deviceData.getValue().getDashboardDrawable(root.getContext())
            ViewBindingAdapter.setBackground(this.contentLayout, androidXDatabindingViewDatabindingAdaptersViewBindingAdapterSetBackgroundDeviceDataValueDeviceDataGetDashboardDrawableRootGetContext);
        }
        // This listener is the same object for the whole life of the binding, so it is set only on
        // a full rebind, which the constructor's invalidateAll triggers. It is onCardClick, id 1,
        // so tapping the menu button calls onDeviceSwapped.
        if ((dirtyFlags & 0x20L) != 0) {
            this.menuButton.setOnClickListener(this.onCardClick);
        }
        // Example: a count of 2 makes the >= 1 and >= 2 tests true and the >= 3 and == 4 tests
        // false. Labels one and two then show child_1 and child_2 and are neither focusable nor
        // clickable, while labels three and four show plus and stay clickable.
        if ((dirtyFlags & 0x25L) != 0) {
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 1 ? @string/child_1 : @string/plus
            TextViewBindingAdapter.setText(this.labelOne, child1OrPlus);
            // setOnClick sets both the listener and the view's clickable state, and focusable
            // follows the same negated flag, so a label can be used only while its count test
            // fails.
            this.labelOne.setFocusable(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1Boolean1);
            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 1
            ViewBindingAdapter.setOnClick(this.labelOne, onNameClick, statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt1Boolean1);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 2 ? @string/child_2 : @string/plus
            TextViewBindingAdapter.setText(this.labelTwo, child2OrPlus);
            this.labelTwo.setFocusable(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2Boolean1);
            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 2
            ViewBindingAdapter.setOnClick(this.labelTwo, onGroupClick, statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt2Boolean1);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 3 ? @string/child_3 : @string/plus
            TextViewBindingAdapter.setText(this.labelThree, child3OrPlus);
            this.labelThree.setFocusable(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3Boolean1);
            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) >= 3
            ViewBindingAdapter.setOnClick(this.labelThree, onStatusClick, statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt3Boolean1);
            // read !statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) == 4
            this.labelFour.setFocusable(statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4Boolean1);
            // read statusModel.getHitCount(deviceData.getValue().getDeviceData().getRegistrationId()) == 4 ? @string/child_4 : @string/plus
            TextViewBindingAdapter.setText(this.labelFour, child4OrPlus);
            // Label four's flag comes from an equality test, so only a count of exactly 4 makes it
            // show child_4 and drop its click.
            ViewBindingAdapter.setOnClick(this.labelFour, onSettingsClick, statusModelGetHitCountDeviceDataValueDeviceDataGetRegistrationIdInt4Boolean1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is due; sIncludes is null, so there are no included
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x20 rather than adding to them; that bit alone passes every
            // test in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the only observed field; a change reported for any other slot is not
        // handled.
        switch (localFieldId) {
            case 0:
                return onChangeDeviceData(fieldId);
        }
        return false;
    }

    public final boolean onChangeDeviceData(int fieldId) {
        // 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to any other single property returns false, so it does not cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged, with 240 going to
        // setBoundLifecycleOwner. A value of the wrong class makes the cast throw
        // ClassCastException, and an unknown id returns false without setting anything.
        if (42 == variableId) {
            setDeviceData((LiveData<Device>) variable);
        } else if (23 == variableId) {
            setViewModel((DeviceActionListener) variable);
        } else if (265 == variableId) {
            setStatusModel((DeviceViewModel) variable);
        } else if (240 == variableId) {
            setBoundLifecycleOwner((LifecycleOwner) variable);
        } else if (1 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceActionListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setStatusModel(@Nullable DeviceViewModel statusModel) {
        this.statusModel = statusModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setBoundLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Only stores the owner; unlike the other setters it sets no dirty bit and requests no
        // rebind.
        this.owner = owner;
    }

    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            // No view block tests bit 0x10; the menu button click handler reads device when the
            // click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Ids 2 to 5, from the four label listeners, all call onRefresh; id 1, from the menu
        // button, calls onDeviceSwapped.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                DeviceActionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRefresh();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                DeviceActionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRefresh();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                DeviceActionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRefresh();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                DeviceActionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRefresh();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // device
                Device device = this.device;
                // deviceData
                LiveData<Device> deviceData = this.deviceData;
                // viewModel
                DeviceActionListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // deviceData != null
                boolean deviceDataJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                deviceDataJavaLangObjectNull = (deviceData) != (null);
                // Both viewModel and deviceData must be set; deviceData.getValue() can still be
                // null and is passed on as it is, together with the device field, which may also
                // be null.
                if ((viewModelJavaLangObjectNull) && (deviceDataJavaLangObjectNull)) {


                    viewModel.onDeviceSwapped(deviceData.getValue(), device);
                }
                break;
            }
        }
    }
}
