/*
 * Binds a geofence settings layout to a fragment and a view model. Setters store the object, set a
 * dirty bit and request a rebind. executeBindings then reads the view model's status and radius
 * into two radio buttons, a seek bar and a radius text. Click listeners are built once with
 * numeric source ids, and each of them calls onClick2, which routes the id to the fragment or the
 * view model. Nothing here observes the view model, so status and radius are read again only after
 * setViewModel or invalidateAll marks the binding dirty.
 */
package app.databinding2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.hubbleconnected.hubbleready.R;

public class GeoFencingFragmentBinding extends GeoFencingBinding implements app.databinding.listeners.ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included. Slots 8 to 16 are filled by id lookup, and slots 0 to 7 hold
        // the views that carry binding expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.toolbar, 8);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.top_card_view, 9);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.no_active_geofence, 10);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.geo_frenc_caption, 11);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.create_geo_fencing, 12);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.bottom_card, 13);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.radius_value, 14);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.divider_view, 15);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.notify_group, 16);
    }
    /**
     * Bit 0x1 marks the fragment as changed, 0x2 the view model and 0x4 a full invalidation, which
     * also attaches the listeners and sets the caption.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mSaveAndEnableClick;
    @Nullable
    public final android.view.View.OnClickListener mInsideRadioClick;
    @Nullable
    public final android.view.View.OnClickListener mSaveClick;
    @Nullable
    public final android.view.View.OnClickListener mOutsideRadioClick;
    @Nullable
    public final android.view.View.OnClickListener mDeleteClick;

    public GeoFencingFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: the root plus every bound or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GeoFencingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local field slots nothing is observed, which is why onFieldChange returns
        // false for any input.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        // Clearing the tags on the tagged views keeps them from being mapped again.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.insideButton.setTag(null);
        this.outsideButton.setTag(null);
        this.fenceTypeTextView.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.radiusValue.setTag(null);
        setRootTag(root);
        // listeners
        mSaveAndEnableClick = new app.databinding.listeners.ClickListener(this, 4);
        // Each number is a case in onClick2: 1 is delete, 2 inside, 3 outside, 4 save and enable,
        // and 5 save.
        mInsideRadioClick = new app.databinding.listeners.ClickListener(this, 2);
        mSaveClick = new app.databinding.listeners.ClickListener(this, 5);
        mOutsideRadioClick = new app.databinding.listeners.ClickListener(this, 3);
        mDeleteClick = new app.databinding.listeners.ClickListener(this, 1);
        // The binding starts with flag 0x4, so the first pass attaches the listeners and sets the
        // caption.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every mask tested in executeBindings (0x7, 0x6 and 0x4), so a
                // full invalidation redoes all views.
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
        // Ids other than these two return false and leave the variable unset.
        if (264 == variableId) {
            setFragment((GeoFencingFragment) variable);
        }
        else if (274 == variableId) {
            setViewModel((app.account.settings.GeoFenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable GeoFencingFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // A fragment change passes only the 0x7 checks, so the seek bar listener is rebuilt
            // with the new fragment while the radio buttons are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.account.settings.GeoFenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 and 0x7 checks, which refreshes the radio buttons, the radius
            // text and the seek bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(274);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeoFencingFragment fragment = this.fragment;
        app.account.settings.GeoFenceViewModel viewModel = this.viewModel;
        boolean viewModelStatusEqual1 = false;
        boolean viewModelStatusEqual2 = false;
        int viewModelRadius = 0;
        int viewModelStatus = 0;

        // When the view model is null, status and radius stay 0, so both radio buttons end up
        // unchecked and the radius falls back to 50.
        if ((dirtyFlags & 0x7L) != 0) {
            // Status 1 checks the inside button and status 2 the outside button; any other value,
            // such as 0, leaves both unchecked.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                // read viewModel.status == 1
                viewModelStatusEqual1 = (viewModelStatus) == (1);
                // read viewModel.status == 2
                viewModelStatusEqual2 = (viewModelStatus) == (2);
            }

                // The radius is read for any dirty bit because the seek bar block below runs for
                // each of them.
                if(viewModel!=null) {
                    // read viewModel.radius
                    viewModelRadius = viewModel.getRadius();
                }
        }
        // Only a full invalidation attaches the click listeners and builds the caption; ordinary
        // setter calls skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(mSaveClick);
            this.deleteButton.setOnClickListener(mDeleteClick);
            this.insideButton.setOnClickListener(mInsideRadioClick);
            this.outsideButton.setOnClickListener(mOutsideRadioClick);
                    int colorGreyText = androidx.databinding.ViewDataBinding.getColorFromResource(fenceTypeTextView, R.color.grey_text);

                // For example, the strings "Radius" and "in meters" give "Radius(in meters)" here
                // and "(in meters)" on the next line.
                java.lang.String captionRadiusMInMeters = fenceTypeTextView.getResources().getString(R.string.radius) + "(" + fenceTypeTextView.getResources().getString(R.string.in_meters) + ")";

                java.lang.String captionInMeters = "(" + fenceTypeTextView.getResources().getString(R.string.in_meters) + ")";

            app.callbacks.ButtonBindingAdapters.setCaption(
                    fenceTypeTextView, captionRadiusMInMeters, captionInMeters, colorGreyText, null, null, null,
                    null, 28, null, null, null);

            // The radius text uses source id 4, so tapping it calls the fragment's save-and-enable
            // handler.
            this.radiusValue.setOnClickListener(mSaveAndEnableClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.insideButton, viewModelStatusEqual1);
                CompoundButtonBindingAdapter.setChecked(this.outsideButton, viewModelStatusEqual2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            SeekBar radiusSeekBar = this.radiusSeekBar;
            TextView radiusValue = this.radiusValue;
            // The max is set before the progress, so a radius up to 1000 is kept; a larger radius
            // is clamped to 1000 by the seek bar.
            radiusSeekBar.setMax(1000);
            if (radiusValue != null) {
                // a radius of 0 falls back to 50
                if (viewModelRadius != 0) {
                    // For example, a radius of 300 shows the text "300" and moves the thumb to
                    // 300; the text and the progress always come from the same value.
                    radiusValue.setText(String.valueOf(viewModelRadius));
                    radiusSeekBar.setProgress(viewModelRadius);
                } else {
                    radiusValue.setText(String.valueOf(50));
                    radiusSeekBar.setProgress(50);
                }
            }
            // A new listener is built on every pass and holds the current fragment, which may be
            // null, the radius text and the same 50 used as the fallback.
            radiusSeekBar.setOnSeekBarChangeListener(new app.callbacks.RadiusSeekBarListener(50, fragment, radiusValue));
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener, and unknown ids do nothing. The view
        // argument is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                GeoFencingFragment fragment = this.fragment;
                // If the fragment is null, the click is ignored; the same holds in cases 4 and 5.
                if (fragment != null) {
                    fragment.onDeleteClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.account.settings.GeoFenceViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Only the view model changes here. The radio buttons are set from the status
                    // again when the binding is next marked dirty.
                    viewModel.setStatus(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.account.settings.GeoFenceViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setStatus(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                GeoFencingFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onSaveAndEnableClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                GeoFencingFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onSaveClicked();
                }
                break;
            }
        }
    }
}
