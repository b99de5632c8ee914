/*
 * Binds a media list screen to an isLoading LiveData and a MediaListActivity that receives clicks.
 * setIsLoading registers the LiveData in observer slot 0 and sets bit 0x1, and later value changes
 * come back through onFieldChange to set the same bit. Each pass snapshots the bits, sets the
 * icon's visibility, and picks the heading text from one of two string resources. The first full
 * pass attaches click listeners to the toolbar and icon. Those listeners dispatch through onClick2
 * and read mActivity at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.hubbleconnected.hubbleready.R;
import app.databinding.listeners.ClickListener;

@SuppressWarnings("unchecked")
public class MediaListBinding extends MediaListActivityBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 6 are toolbar, tabs and pager found by id; the lower slots hold the root and the
     * views with bound properties.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 isLoading, 0x2 activity, 0x4 full rebind. The value is -1 only until the
     * constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.media_tabs, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public MediaListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MediaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 is the single observer slot that setIsLoading registers into.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TabLayout) bindings[5]
                , (TextView) bindings[2]
                , (Toolbar) bindings[4]
                , (ImageView) bindings[1]
                , (ViewPager) bindings[6]
        );
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.heading.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the source ids onClick2 switches on.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // This call must run after the callbacks are built, since its 0x4 pass is the only one
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> IsLoading) {
        // Registering in slot 0 drops any LiveData observed before, so changes to the old one stop
        // triggering rebinds.
        updateLiveDataRegistration(0, (LiveData<Boolean>) IsLoading);
        this.mIsLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock, so a change during the pass sets a
        // fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> isLoading = mIsLoading;
        Boolean isLoadingGetValue = null;

        int viewGONEViewVISIBLE = 0;
        String toolbarTitleAndroidStringAudioPlaylistToolbarTitleLeftAndroidStringAudioStoreTitle = null;
        boolean androidDataBindingBooleanSafeUnboxIsLoadingGetValue = false;

        // 0x5 is 0x4|0x1. The activity bit 0x2 is not included, so setActivity alone changes no
        // views; clicks read mActivity when they happen.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isLoading != null) {
                // read isLoading.getValue()
                isLoadingGetValue = isLoading.getValue();
            }
            // A null LiveData or a null value counts as not loading. The title string is resolved
            // through heading's resources on each such pass.
            androidDataBindingBooleanSafeUnboxIsLoadingGetValue = ViewDataBinding.safeUnbox(isLoadingGetValue);
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidDataBindingBooleanSafeUnboxIsLoadingGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // read isLoading ? View.GONE : View.VISIBLE
            viewGONEViewVISIBLE = androidDataBindingBooleanSafeUnboxIsLoadingGetValue ? View.GONE : View.VISIBLE;

            // read isLoading ? @string/audio_store_title : @string/audio_playlist
            toolbarTitleAndroidStringAudioPlaylistToolbarTitleLeftAndroidStringAudioStoreTitle = this.heading.getResources().getString(androidDataBindingBooleanSafeUnboxIsLoadingGetValue ? R.string.audio_store_title : R.string.audio_playlist);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setVisibility(viewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.heading, toolbarTitleAndroidStringAudioPlaylistToolbarTitleLeftAndroidStringAudioStoreTitle);
        }
        // Listeners go on only in a full pass, so they are attached once, not on every isLoading
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(mCallback2);
            this.toolbar.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough, because it lies inside 0x5 and is tested alone for
            // listeners, so it drives every block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 80 and 37 are accepted, and other ids return false. The casts throw
        // ClassCastException for a value of the wrong type.
        boolean variableSet = true;
        if (80 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        } else if (37 == variableId) {
            setActivity((MediaListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable MediaListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds isLoading. A true return lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onIsLoadingChange(fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 just as setIsLoading does, so a new value re-runs the icon and heading block.
     */
    public final boolean onIsLoadingChange(int fieldId) {
        switch (fieldId) {
            // any property of the observed value
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        boolean androidDataBindingCallbackNotNull = false;
        switch(sourceId) {
            // sourceId 1 is toolbar and 2 is icon. With no activity set, the click is
            // ignored.
            case 1: {
                MediaListActivity activity = mActivity;
                androidDataBindingCallbackNotNull = (activity) != (null);

                if (androidDataBindingCallbackNotNull) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                MediaListActivity activity = mActivity;
                androidDataBindingCallbackNotNull = (activity) != (null);

                if (androidDataBindingCallbackNotNull) {
                    activity.showSubView();
                }
                break;
            }
        }
    }
}
