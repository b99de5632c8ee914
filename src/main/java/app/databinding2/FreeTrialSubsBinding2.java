/*
 * Binds a free-trial dialog layout to a handful of values. Each setter stores a value, sets one
 * bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. Bit 0x200 stands for a
 * full rebind: invalidateAll sets it from the constructor, so the first pass fills every text and
 * attaches the click listeners. Clicks on textB and upgradeButton arrive through ClickListener
 * objects tagged 1 and 2, and onClick2 routes them to the stored dialog fragment.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.evrivo.dialog.FreeTrialDialogFragment;
import app.databinding.listeners.ClickListener;
import com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment;
import com.hubbleconnected.hubbleready.R;

public class FreeTrialSubsBinding2 extends FreeTrialProgressBinding implements ClickListener.ClickCallback {
    /**
     * These three views are also passed to the superclass; the constructor reads each of them from
     * the same slot of the mapped bindings array that it hands to super.
     */
    public final AppCompatTextView closeView;
    public final AppCompatTextView readyUpgradeDesc;
    public final AppCompatTextView upgradeButton;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids of views that have no binding expression to their slot in the array that
        // mapBindings fills, so slots 9 to 14 come from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 9);
        sViewsWithIds.put(R.id.feedback_iv, 10);
        sViewsWithIds.put(R.id.free_trial_dear_user_tv, 11);
        sViewsWithIds.put(R.id.enjoying_free_trial_tv, 12);
        sViewsWithIds.put(R.id.smart_zone_tv, 13);
        sViewsWithIds.put(R.id.video_event_history_tv, 14);
    }

    /**
     * Holds one bit per variable, from 0x1 to 0x100, plus 0x200 for a full rebind. Starting at -1
     * sets every bit, but invalidateAll in the constructor replaces that with 0x200 alone.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener supportQueryClickListener;
    @Nullable
    public final View.OnClickListener upgradeClickListener;

    public FreeTrialSubsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns 15 slots, which is the highest index used
        // below (14) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FreeTrialSubsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots 0 to 8 hold the tagged views of the layout and slots 9 to 14 come from
        // sViewsWithIds. The 0 passed to super means no observable fields are tracked, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[11], (Group) bindings[8],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[14], (View) bindings[9], (AppCompatButton) bindings[7]);
        this.closeView = (AppCompatTextView) bindings[12];
        this.readyUpgradeDesc = (AppCompatTextView) bindings[11];
        this.upgradeButton = (AppCompatTextView) bindings[13];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        headerText.setTag(null);
        bodyText.setTag(null);
        footerText.setTag(null);
        closeView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        readyUpgradeDesc.setTag(null);
        textA.setTag(null);
        textB.setTag(null);
        upgradeButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        supportQueryClickListener = new ClickListener(this, 1);
        upgradeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a numeric variable id to the matching typed setter. An unknown id changes
        // nothing and returns false, while a value of the wrong type for a known id fails at the
        // cast.
        boolean variableSet = true;
        if (127 == variableId) {
            setDialogFragment((FreeTrialProgressDialogFragment) variable);
        } else if (124 == variableId) {
            setDayCount((Integer) variable);
        } else if (136 == variableId) {
            setShowClose((Boolean) variable);
        } else if (47 == variableId) {
            setFreeTrial((Boolean) variable);
        } else if (147 == variableId) {
            setProgress((Integer) variable);
        } else if (162 == variableId) {
            setSubtitle((String) variable);
        } else if (208 == variableId) {
            setMessage((String) variable);
        } else if (258 == variableId) {
            setShowProgress((Boolean) variable);
        } else if (316 == variableId) {
            setPrice((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogFragment(@Nullable FreeTrialProgressDialogFragment DialogFragment) {
        // Every setter keeps the same order: store the field, set its dirty bit under the lock,
        // announce the change, then schedule executeBindings. Bit 0x1 is tested by no mask in
        // executeBindings, so the fragment is read only when a click arrives.
        this.dialogFragment = DialogFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setDayCount(@Nullable Integer DayCount) {
        // The dayCount bit 0x2 is what makes executeBindings rebuild bodyText.
        this.dayCount = DayCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setShowClose(@Nullable Boolean ShowClose) {
        this.showClose = ShowClose;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setFreeTrial(@Nullable Boolean FreeTrial) {
        this.freeTrial = FreeTrial;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(@Nullable Boolean ShowProgress) {
        this.showProgress = ShowProgress;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable Integer Progress) {
        this.progress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them, so only 0x200 remains. Every view
            // update in executeBindings tests a mask that includes 0x200, so the next pass updates
            // all views.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter or invalidateAll call until the next executeBindings
            // has taken and cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this binding, so a field change never schedules a rebind
        // here.
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String Price) {
        this.price = Price;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(316);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the pass marks
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer dayCountJavaLangInteger = this.dayCount;
        Boolean showCloseJavaLangBoolean = this.showClose;
        Boolean freeTrialJavaLangBoolean = this.freeTrial;
        Integer progressJavaLangInteger = this.progress;
        String subtitleJavaLangString = this.subtitle;
        String messageJavaLangString = this.message;
        Boolean showProgressJavaLangBoolean = this.showProgress;
        String priceJavaLangString = this.price;

        // The day count is formatted into the connected_camera string only when dayCount changed
        // (0x2) or a full rebind runs (0x200), which together make 0x202.
        String connectedCamera = (dirtyFlags & 0x202L) != 0
                ? String.format(bodyText.getResources().getString(R.string.connected_camera),
                        dayCountJavaLangInteger) : null;
        long showCloseFlags = dirtyFlags & 0x204L;
        int closeVisibility;
        if (showCloseFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showClose hides closeView.
            // The bits 0x8000 and 0x4000 record which branch was taken but no later test reads
            // them.
            boolean showCloseUnboxed = ViewDataBinding.safeUnbox(showCloseJavaLangBoolean);
            if (showCloseFlags != 0) {
                dirtyFlags |= showCloseUnboxed ? 0x8000L : 0x4000L;
            }
            closeVisibility = showCloseUnboxed ? View.VISIBLE : View.GONE;
        } else {
            // This placeholder is never applied, because the matching setVisibility call is
            // guarded by the same 0x204 mask.
            closeVisibility = 0;
        }
        long freeTrialFlags = dirtyFlags & 0x208L;
        String summary;
        if (freeTrialFlags != 0) {
            boolean freeTrialUnboxed = ViewDataBinding.safeUnbox(freeTrialJavaLangBoolean);
            if (freeTrialFlags != 0) {
                dirtyFlags |= freeTrialUnboxed ? 0x2000L : 0x1000L;
            }
            // A true freeTrial picks video_sleep_dairy, while false or null picks daily_summary.
            summary = freeTrialUnboxed
                    ? footerText.getResources().getString(R.string.video_sleep_dairy)
                    : footerText.getResources().getString(R.string.daily_summary);
        } else {
            summary = null;
        }
        String storageDuration = (dirtyFlags & 0x210L) != 0
                ? String.format(textA.getResources().getString(R.string.storage_duration_free_trial),
                        progressJavaLangInteger) : null;
        // The text is rebuilt when message (0x40) or subtitle (0x20) changes, giving 0x40 | 0x20 |
        // 0x200 = 0x260. message fills the first format argument and subtitle the second, and
        // Html.fromHtml turns the markup into styled text.
        Spanned upgradeDescription = (dirtyFlags & 0x260L) != 0
                ? Html.fromHtml(String.format(readyUpgradeDesc.getResources().getString(R.string.ready_upgrade_desc),
                        messageJavaLangString, subtitleJavaLangString)) : null;
        long showProgressFlags = dirtyFlags & 0x280L;
        int progressVisibility;
        if (showProgressFlags != 0) {
            boolean showProgressUnboxed = ViewDataBinding.safeUnbox(showProgressJavaLangBoolean);
            if (showProgressFlags != 0) {
                dirtyFlags |= showProgressUnboxed ? 0x800L : 0x400L;
            }
            // showProgress decides whether readyUpgradeDesc is shown. Null counts as false, so the
            // view is hidden with GONE.
            progressVisibility = showProgressUnboxed ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }
        long priceFlags = dirtyFlags & 0x300L;
        // price uses bit 0x100, so together with the full-rebind bit the mask is 0x300.
        Spanned freeTrialDescription = priceFlags != 0
                ? Html.fromHtml(String.format(headerText.getResources().getString(R.string.enjoying_free_trial_desc),
                        priceJavaLangString)) : null;
        // Each view update below repeats the mask of the value it uses, so a view whose inputs did
        // not change keeps its current state.
        if (priceFlags != 0) {
            TextViewBindingAdapter.setText(this.headerText, freeTrialDescription);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, connectedCamera);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, summary);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.closeView.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            TextViewBindingAdapter.setText(this.readyUpgradeDesc, upgradeDescription);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.readyUpgradeDesc.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.textA, storageDuration);
        }
        // static content and click listeners, bound after invalidateAll()
        if ((dirtyFlags & 0x200L) != 0) {
            // textB gets its formatted text, and both buttons get their listeners, only on a full
            // rebind, because none of these depends on a bound variable.
            TextViewBindingAdapter.setText(this.textB,
                    Html.fromHtml(String.format(textB.getResources().getString(R.string.support_query),
                            "support@vendor.example")));
            this.textB.setOnClickListener(this.supportQueryClickListener);
            this.upgradeButton.setOnClickListener(this.upgradeClickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor. Id 2 (upgradeButton)
        // calls goToManagePage and id 1 (textB) calls resetPreferences. A click made while no
        // dialog fragment is set does nothing.
        switch (sourceId) {
        case 2: {
            FreeTrialDialogFragment dialogFragment = this.dialogFragment;
            if (dialogFragment != null) {
                dialogFragment.goToManagePage();
            }
            break;
        }
        case 1: {
            FreeTrialDialogFragment dialogFragment = this.dialogFragment;
            if (dialogFragment != null) {
                dialogFragment.resetPreferences();
            }
            break;
        }
        }
    }
}
