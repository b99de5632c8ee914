/*
 * Binds a pairing-instructions screen to a DiscoverViewModel and a PairInstructionsFragment.
 * Setting the view model marks bit 0x2 and schedules a rebind. executeBindings then reads the
 * model's Device and, depending on whether it is a base unit and whether its setup mode is BLE,
 * chooses the subtitle text, the instruction drawable and string, and which of the animation,
 * image and step text are visible. A single click listener on titleText forwards clicks to the
 * fragment's navigateToNextStep.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;
import app.setup.listeners.DiscoverViewModel;
import com.jalbebex.android.app.ui.setup.PairInstructionsFragment;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

public class PairInstructionsBinding2 extends PairInstructionsBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression, mapped to slots 6 to 15 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.one, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.two, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.three, 12);
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.power_on, 14);
        sViewsWithIds.put(R.id.guide_line_4, 15);
    }
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PairInstructionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 16 slots, indexes 0 to 15; slot 0 holds the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PairInstructionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.animation.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Queues the first full bind, which attaches mCallback1, so the listener has to be created
        // before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, with 0x1 for the fragment and 0x2 for the view
                // model. executeBindings never tests 0x1 on its own, so setting the fragment
                // updates no view; the click handler reads this.fragment when the click happens.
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
            // Routes a value by its framework-assigned variable id to the matching setter; any
            // other id returns false and stores nothing.
            if (131 == variableId) {
                setFragment((PairInstructionsFragment) variable);
            }
            else if (310 == variableId) {
                setViewModel((DiscoverViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PairInstructionsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DiscoverViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 together with the full-rebind bit 0x4 forms the 0x6 mask behind every
            // computed view value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change made during the pass
            // triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverViewModel viewModel = this.viewModel;
        java.lang.String viewModelSetupModeBLEViewSubtitleTextViewGetResourcesGetStringRSubtitleTextViewGetResourcesGetStringRStringGeneralPairMsg = null;
        boolean viewModelIsNotBaseUnitAndSetupModeNotBLE = false;
        java.lang.String viewModelDevicePairInstructionStringViewContext = null;
        Drawable viewModelDevicePairInstructionDrawableViewContext = null;
        boolean viewModelIsBaseUnit = false;
        boolean viewModelIsNotBaseUnit = false;
        boolean viewModelSetupModeNotBLE = false;
        boolean viewModelSetupModeBLE = false;
        boolean viewModelIsBaseUnitOrSetupModeBLE = false;

        // With a null view model or device, the string and drawable stay null, isBaseUnit stays
        // false and setupMode stays null, which compares as not BLE.
        if ((dirtyFlags & 0x6L) != 0) {
                Device viewModelDevice = null;
                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                Device.SETUP_MODE viewModelDeviceSetupMode = null;
                // The device resolves its instruction string and drawable with the root view's
                // Context.
                if (viewModelDevice != null) {
                    // read viewModel.device.pairInstructionString(viewContext)
                    viewModelDevicePairInstructionStringViewContext = viewModelDevice.getPairInstructionString(getRoot().getContext());
                    // read viewModel.device.pairInstructionDrawable(viewContext)
                    viewModelDevicePairInstructionDrawableViewContext = viewModelDevice.getPairInstructionDrawable(getRoot().getContext());
                    // read viewModel.device.baseUnit
                    viewModelIsBaseUnit = viewModelDevice.isBaseUnit();
                    // read viewModel.device.setupMode
                    viewModelDeviceSetupMode = viewModelDevice.getSetupMode();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsBaseUnit) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                }
                // Worked case with a null device: not base unit is true, not BLE is true, BLE is
                // false, so the animation and stepText are shown and the subtitle falls back to
                // the general pairing message.
                viewModelIsNotBaseUnit = !viewModelIsBaseUnit;
                // read viewModel.device.setupMode != BLE
                viewModelSetupModeNotBLE = (viewModelDeviceSetupMode) != (Device.SETUP_MODE.BLE);
                // read viewModel.device.setupMode == BLE
                viewModelSetupModeBLE = (viewModelDeviceSetupMode) == (Device.SETUP_MODE.BLE);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsNotBaseUnit) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSetupModeBLE) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                        }
                }
        }
        // In BLE mode the subtitle carries the device's instruction string; in any other mode,
        // including a null mode, it uses the general_pair_msg resource.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.device.setupMode == BLE ? viewModel.device.pairInstructionString(viewContext) : subtitleText.getResources().getString(R.string.general_pair_msg)
                viewModelSetupModeBLEViewSubtitleTextViewGetResourcesGetStringRSubtitleTextViewGetResourcesGetStringRStringGeneralPairMsg = ((viewModelSetupModeBLE) ? (viewModelDevicePairInstructionStringViewContext) : (subtitleText.getResources().getString(R.string.general_pair_msg)));
                // Acts as a short-circuit AND: it stays false unless the device is not a base
                // unit, and is then true only when the mode is not BLE.
                if (viewModelIsNotBaseUnit) {
                    viewModelIsNotBaseUnitAndSetupModeNotBLE = viewModelSetupModeNotBLE;
                }
                // This is exactly the negation of the animation flag above, so exactly one of
                // animation and imageView is passed true.
                viewModelIsBaseUnitOrSetupModeBLE = viewModelIsBaseUnit ? true : viewModelSetupModeBLE;
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSetupModeBLEViewSubtitleTextViewGetResourcesGetStringRSubtitleTextViewGetResourcesGetStringRStringGeneralPairMsg);
            ViewUtils.setVisible(this.animation, viewModelIsNotBaseUnitAndSetupModeNotBLE);
            ViewUtils.setVisible(this.imageView, viewModelIsBaseUnitOrSetupModeBLE);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelDevicePairInstructionDrawableViewContext);
            ViewUtils.setVisible(this.stepText, viewModelSetupModeNotBLE);
            // stepText is given the instruction string whatever its visibility; in BLE mode the
            // same string goes to the subtitle and stepText is passed false.
            TextViewBindingAdapter.setText(this.stepText, viewModelDevicePairInstructionStringViewContext);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        PairInstructionsFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // The fragment is read at click time; with none set the click is dropped. sourceId is not
        // checked because only one listener exists.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.navigateToNextStep();
        }
    }
}
