/*
 * Binds the app-upgrade screen: a nullable Boolean picks the title text and decides whether the
 * later button shows, and two click listeners pass taps to the fragment held in the binding. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the binding's lock and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views behind the
 * bits that were set. Bit 0x1 marks the upgrade flag, 0x2 the fragment and 0x4 a full refresh;
 * invalidateAll sets 0x4 at construction, so the first bind also attaches the listeners.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.AppUpgradeFragment;
import com.hubbleconnected.hubbleready.R;

public class AppUpgradeBinding2 extends AppUpgradeBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    public final AppCompatImageView laterButton;
    public final AppCompatTextView upgradeButton;
    /**
     * Kept as a Boolean so that null is allowed; executeBindings treats null the same as false
     * through safeUnbox.
     */
    private Boolean mUpgradeAvailable;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by resource id fill slots 4 to 6 of the bindings array; slots 0 to 3 come
        // from views that the layout tags for binding.
        sViewsWithIds.put(R.id.app_upgrade_icon, 4);
        sViewsWithIds.put(R.id.app_upgrade_title_tv, 5);
        sViewsWithIds.put(R.id.animation_view, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener callbackOne;
    @Nullable
    public final android.view.View.OnClickListener callbackTwo;

    public AppUpgradeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array, and the private constructor
        // unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppUpgradeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[6], (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.laterButton = (AppCompatImageView) bindings[4];
        this.upgradeButton = (AppCompatTextView) bindings[5];
        // Clearing the binding tags that mapBindings read means they no longer stay on the views
        // once mapping is done.
        this.titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.laterButton.setTag(null);
        this.upgradeButton.setTag(null);
        setRootTag(root);
        // The number given to each listener comes back as sourceId in onClick2: 2 leads to
        // onLaterClicked and 1 leads to onUpgradeClicked.
        callbackOne = new app.databinding.listeners.ClickListener(this, 2);
        callbackTwo = new app.databinding.listeners.ClickListener(this, 1);
        // Runs after the field initializer has set every dirty bit and replaces them with just
        // 0x4, so the first bind sets the text, the visibility and the listeners.
        invalidateAll();
    }

    @Override
    public void setHasUpgrade(@Nullable Boolean UpgradeAvailable) {
        this.mUpgradeAvailable = UpgradeAvailable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 340, that setVariable matches, so both paths reach this setter.
        notifyPropertyChanged(340);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable AppUpgradeFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No view reads the fragment during a bind; a click reads this.fragment when it happens,
            // so this bit alone changes nothing on screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading the bits and zeroing them under one lock means a setter that runs during
            // this bind marks the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean upgradeAvailableJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUpgradeAvailable = false;
        java.lang.Boolean upgradeAvailable = mUpgradeAvailable;
        java.lang.String appForceUpgradeDescAppLaterUpgradeDescString = null;

        // 0x5 is the upgrade bit or the full-refresh bit. For example, setHasUpgrade(true) sets
        // 0x1 and yields the force-upgrade text and an invisible later button; null unboxes to
        // false and yields the later-upgrade text and a visible button.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ViewDataBinding.safeUnbox(upgradeAvailable)
            androidxDatabindingViewDataBindingSafeUnboxUpgradeAvailable = androidx.databinding.ViewDataBinding.safeUnbox(upgradeAvailable);
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxUpgradeAvailable) {
                    // These branch bits go only into the local copy and are not read again in this
                    // method.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read ViewDataBinding.safeUnbox(upgradeAvailable) ? View.INVISIBLE : View.VISIBLE
            upgradeAvailableJavaLangObjectNull = androidxDatabindingViewDataBindingSafeUnboxUpgradeAvailable;
            // read ViewDataBinding.safeUnbox(upgradeAvailable) ? @string/app_force_upgrade_desc : @string/app_later_upgrade_desc
            appForceUpgradeDescAppLaterUpgradeDescString = ((androidxDatabindingViewDataBindingSafeUnboxUpgradeAvailable) ? (titleText.getResources().getString(R.string.app_force_upgrade_desc)) : (titleText.getResources().getString(R.string.app_later_upgrade_desc)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, appForceUpgradeDescAppLaterUpgradeDescString);
            this.laterButton.setVisibility((upgradeAvailableJavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Listeners are attached only on a full refresh; they read the fragment at click time, so
        // a change of fragment needs no rebinding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.laterButton.setOnClickListener(this.callbackOne);
            this.upgradeButton.setOnClickListener(this.callbackTwo);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x4 lies inside every mask that executeBindings tests,
            // so no pending change is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false.
        if (340 == variableId) {
            setHasUpgrade((java.lang.Boolean) variable);
        } else if (108 == variableId) {
            setFragment((com.jalbebex.android.app.ui.AppUpgradeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base class was given zero observed fields.
        return false;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // The fragment is read when the tap happens, so a fragment set after the last bind is
        // still used.
        com.jalbebex.android.app.ui.AppUpgradeFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment != null);
        // With no fragment set, taps do nothing; source ids other than 1 and 2 are also ignored.
        if (fragmentJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {

                    fragment.onUpgradeClicked();
                    break;
                }
                case 2: {

                    fragment.onLaterClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
