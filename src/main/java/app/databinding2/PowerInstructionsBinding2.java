/*
 * Binds the power-on instructions screen from a device held by a discovery view model, and sends a
 * click on the view held in titleText to the fragment. setDeviceItem sets bit 1, setFragment sets
 * bit 2, and invalidateAll sets bit 4. When bit 1 or 4 is set, executeBindings reads three
 * instruction texts, two instruction icons and the base-unit flag from the device, using the root
 * view's context. The power animation's visibility comes from the negated base-unit flag. The
 * fragment is read only when a click arrives, so bit 2 on its own changes no view.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.PowerInstructionsFragment;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.setup.listeners.DiscoverViewModel;

public class PowerInstructionsBinding2 extends PowerInstructionsBinding implements ClickListener.ClickCallback {
    /**
     * Neither field is observed, because no LiveData slot is registered. A change inside the view
     * model reaches the views only after setDeviceItem or invalidateAll runs again.
     */
    private DiscoverViewModel deviceItem;
    private PowerInstructionsFragment fragment;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views with no binding expression are found by id. Each number is its slot in the mapBindings
     * array: 8 is the toolbar, and 16 is power_on.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.guide_line, 9);
        viewIdMap.put(R.id.one, 10);
        viewIdMap.put(R.id.divider1, 11);
        viewIdMap.put(R.id.two, 12);
        viewIdMap.put(R.id.divider2, 13);
        viewIdMap.put(R.id.three, 14);
        viewIdMap.put(R.id.card_view, 15);
        viewIdMap.put(R.id.power_on, 16);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView powerAnimation;

    @NonNull
    public final AppCompatTextView instruction1Text;

    @NonNull
    public final ImageView instruction2Icon;

    @NonNull
    public final AppCompatTextView instruction2Text;

    @NonNull
    public final ImageView instruction3Icon;

    @NonNull
    public final AppCompatTextView instruction3Text;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 4.
     */
    public long dirtyFlags = -1L;

    public PowerInstructionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private PowerInstructionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 0 observed-field slots are passed because neither variable is LiveData. Slots 1 to 6 are
        // kept as this class's own fields, and the remaining slots go to the superclass by
        // position.
        super(bindingComponent, root, 0
            , (CardView) bindings[15]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (Guideline) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[14]
            , (Toolbar) bindings[8]
            , (AppCompatTextView) bindings[12]
            );

        // Clears the tags on the bound views once they have been located, then marks the root as
        // belonging to this binding.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.powerAnimation = (LottieAnimationView) bindings[1];
        this.powerAnimation.setTag(null);
        this.instruction1Text = (AppCompatTextView) bindings[2];
        this.instruction1Text.setTag(null);
        this.instruction2Icon = (ImageView) bindings[3];
        this.instruction2Icon.setTag(null);
        this.instruction2Text = (AppCompatTextView) bindings[4];
        this.instruction2Text.setTag(null);
        this.instruction3Icon = (ImageView) bindings[5];
        this.instruction3Icon.setTag(null);
        this.instruction3Text = (AppCompatTextView) bindings[6];
        this.instruction3Text.setTag(null);
        setRootTag(root);

        // Source id 1 reaches onClick2, which does not check it.
        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent component, View root) {
          // Fills 17 slots, 0 to 16. Slot 0 is the root ConstraintLayout.
          return ViewDataBinding.mapBindings(component, root, 17, includedLayouts, viewIdMap);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is the full rebind and is assigned rather than ORed. Its masks 0x4 and 0x5
                // cover every view written here.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (310 == variableId) {
            setDeviceItem((DiscoverViewModel) variable);
        }
        else if (10 == variableId) {
            setFragment((PowerInstructionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceItem(@Nullable DiscoverViewModel DeviceItem) {
        this.deviceItem = DeviceItem;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable PowerInstructionsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String deviceItemDeviceInstruction1String = null;
        boolean notBaseUnit = false;
        Drawable deviceItemDeviceInstruction3Drawable = null;
        DiscoverViewModel deviceItem = this.deviceItem;
        java.lang.String deviceItemDeviceInstruction3String = null;
        Device deviceItemDevice = null;
        Drawable deviceItemDeviceInstruction2Drawable = null;
        java.lang.String deviceItemDeviceInstruction2String = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null deviceItem or a null device leaves every text and icon null and the
            // base-unit flag false. notBaseUnit is then true, so the animation is shown with empty
            // instructions. A base-unit device gives false.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (deviceItem != null) {
                        // read deviceItem.device
                        deviceItemDevice = deviceItem.getDevice();
                    }
                    boolean deviceItemDeviceBaseUnit = false;

                    if (deviceItemDevice != null) {
                        // read deviceItem.device.baseUnit
                        deviceItemDeviceBaseUnit = deviceItemDevice.isBaseUnit();
                        // read deviceItem.device.instruction3Drawable
                        deviceItemDeviceInstruction3Drawable = deviceItemDevice.getInstruction3Drawable(getRoot().getContext());
                        // read deviceItem.device.instruction3String
                        deviceItemDeviceInstruction3String = deviceItemDevice.getInstruction3String(getRoot().getContext());
                        // read deviceItem.device.instruction2String
                        deviceItemDeviceInstruction2String = deviceItemDevice.getInstruction2String(getRoot().getContext());
                        // read deviceItem.device.instruction1String
                        deviceItemDeviceInstruction1String = deviceItemDevice.getInstruction1String(getRoot().getContext());
                        // read deviceItem.device.instruction2Drawable
                        deviceItemDeviceInstruction2Drawable = deviceItemDevice.getInstruction2Drawable(getRoot().getContext());
                    }


                    // read !deviceItem.device.baseUnit
                    notBaseUnit = !deviceItemDeviceBaseUnit;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. The listener reads the fragment field at click time.
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // notBaseUnit is passed to ViewUtils.setVisible for the animation. The texts and icons
            // are set directly, including when they are null.
            ViewUtils.setVisible(this.powerAnimation, notBaseUnit);
            TextViewBindingAdapter.setText(this.instruction1Text, deviceItemDeviceInstruction1String);
            ImageViewBindingAdapter.setImageDrawable(this.instruction2Icon, deviceItemDeviceInstruction2Drawable);
            TextViewBindingAdapter.setText(this.instruction2Text, deviceItemDeviceInstruction2String);
            ImageViewBindingAdapter.setImageDrawable(this.instruction3Icon, deviceItemDeviceInstruction3Drawable);
            TextViewBindingAdapter.setText(this.instruction3Text, deviceItemDeviceInstruction3String);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        PowerInstructionsFragment fragment = this.fragment;
        // fragment != null

        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.navigateToPairInstructions();
        }
    }
}
