/*
 * Binds a free-trial-over screen to nine variables, each stored by its own setter, which ORs one
 * bit into mDirtyFlags, notifies observers and schedules a rebind. executeBindings later takes and
 * clears those bits under a lock. For each group of views whose inputs changed, it recomputes
 * text, color and visibility from string and color resources, then writes them to the views. Two
 * click listeners are created once in the constructor; they route footer and subscribe-button
 * clicks through onClick2 to whatever FreeTrialOverDialog is set when the click happens. Bit
 * 0x200, set by invalidateAll, makes every group refresh at once.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.ClickListener;
import com.jalbebex.android.app.ui.subs.FreeTrialOverDialog;
import com.hubbleconnected.hubbleready.R;

public class FreeTrialOverBinding2 extends FreeTrialOverBinding implements ClickListener.ClickCallback {
    /**
     * Backing value for setShowTrial; the other bound values are read through this.m… fields that
     * this class does not declare, so they come from FreeTrialOverBinding.
     */
    private java.lang.Boolean mShowTrialFlag;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression, mapped to their slots in the bindings
        // array so mapBindings can place them at indexes 14 to 17 next to the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_zone_tv, 14);
        sViewsWithIds.put(R.id.video_event_history_tv, 15);
        sViewsWithIds.put(R.id.need_time_tv, 16);
        sViewsWithIds.put(R.id.ready_upgrade_tv, 17);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200 before any
     * binding runs, and every later read or write of it happens under synchronized(this).
     */
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final ConstraintLayout mRootView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FreeTrialOverBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an 18-slot array, indexes 0 to 17, from the layout's binding tags plus
        // sViewsWithIds; slot 0 holds the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FreeTrialOverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; there are none, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate each bound view, now that the
        // views are held in fields.
        this.actionView.setTag(null);
        this.buttonRow.setTag(null);
        this.closeIcon.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.detailView.setTag(null);
        this.divider.setTag(null);
        this.footerView.setTag(null);
        this.iconView.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.priceView.setTag(null);
        this.subscribeButton.setTag(null);
        this.titleView.setTag(null);
        this.trialGroup.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // The numbers are source ids handed back to onClick2: 2 is attached to subscribeButton and
        // 1 to footerView in executeBindings.
        mCallback1 = new ClickListener(this, 1);
        // Queues the first full bind; both listeners must already exist here because that bind is
        // what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any single-variable bits; this is harmless
                // because 0x200 is part of every mask executeBindings tests, so each view group
                // refreshes.
                mDirtyFlags = 0x200L;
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
            // Routes a value by its framework-assigned variable id to the matching setter after a
            // cast; an unknown id stores nothing and returns false, and a value of the wrong type
            // throws ClassCastException.
            if (124 == variableId) {
                setCountValue((java.lang.Integer) variable);
            }
            else if (25 == variableId) {
                setEnabledFlag((java.lang.Boolean) variable);
            }
            else if (136 == variableId) {
                setHiddenFlag((java.lang.Boolean) variable);
            }
            else if (47 == variableId) {
                setShowTrial((java.lang.Boolean) variable);
            }
            else if (162 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (208 == variableId) {
                setText((java.lang.String) variable);
            }
            else if (125 == variableId) {
                setFreeTrialDialog((FreeTrialOverDialog) variable);
            }
            else if (258 == variableId) {
                setVisibleFlag((java.lang.Boolean) variable);
            }
            else if (49 == variableId) {
                setNumberValue((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCountValue(@Nullable java.lang.Integer CountValue) {
        this.mCountValue = CountValue;
        synchronized(this) {
            // Bit 0x1 selects only the priceView text; notifyPropertyChanged tells observers of
            // this binding, and requestRebind schedules executeBindings instead of running it
            // immediately. The other setters follow the same pattern with their own bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            // Bit 0x2 drives the largest group: title color, date and button text, footer text,
            // and the icon, close icon and divider visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHiddenFlag(@Nullable java.lang.Boolean HiddenFlag) {
        this.mHiddenFlag = HiddenFlag;
        synchronized(this) {
            // Bit 0x4 controls only trialGroup visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setShowTrial(@Nullable java.lang.Boolean ShowTrialFlag) {
        this.mShowTrialFlag = ShowTrialFlag;
        synchronized(this) {
            // Bit 0x8 selects only the descriptionView text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x10 shares the 0x230 mask with setText's 0x20, because detailView text is built
            // from both values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setFreeTrialDialog(@Nullable FreeTrialOverDialog FreeTrialDialog) {
        this.mFreeTrialDialog = FreeTrialDialog;
        synchronized(this) {
            // Bit 0x40 is in none of the masks executeBindings tests; the dialog is read only when
            // a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(@Nullable java.lang.Boolean VisibleFlag) {
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            // Bit 0x80 controls only buttonRow visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setNumberValue(@Nullable java.lang.Integer NumberValue) {
        this.mNumberValue = NumberValue;
        synchronized(this) {
            // Bit 0x100 selects only the actionView text.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees one consistent
        // set of values.
        java.lang.Integer countValue = mCountValue;
        java.lang.Boolean enabledFlag = mEnabledFlag;
        java.lang.Boolean hiddenFlag = mHiddenFlag;
        java.lang.Boolean showTrialFlag = mShowTrialFlag;
        java.lang.String subtitle = mSubtitle;
        java.lang.String text = mText;
        java.lang.Boolean visibleFlag = mVisibleFlag;
        java.lang.Integer numberValue = mNumberValue;
        java.lang.String priceText = null;
        int titleColor = 0;
        int iconVisibility = 0;
        int closeIconVisibility = 0;
        java.lang.String dateText = null;
        java.lang.String subscribeButtonText = null;
        Spanned footerText = null;
        int trialGroupVisibility = 0;
        java.lang.String descriptionText = null;
        Spanned detailText = null;
        int buttonRowVisibility = 0;
        java.lang.String actionText = null;

        // Every block tests its variable's bit together with 0x200; for example, after only
        // setCountValue, dirtyFlags is 0x1, so just this block and the priceView write run.
        if ((dirtyFlags & 0x201L) != 0) {
                // read String.format(@string/connected_camera, countValue)
                priceText = String.format(priceView.getResources().getString(R.string.connected_camera), countValue);
        }
        if ((dirtyFlags & 0x202L) != 0) {
                // A null Boolean unboxes to false, so an unset enabledFlag yields the not-enabled
                // strings, the black_3 title color, a hidden icon and a visible close icon.
                boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
                if((dirtyFlags & 0x202L) != 0) {
                    if(enabled) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                        }
                }

                // read enabledFlag ? @string/get_most_camera : @string/free_trial_over
                dateText = ((enabled) ? (dateView.getResources().getString(R.string.get_most_camera)) : (dateView.getResources().getString(R.string.free_trial_over)));
                // read enabledFlag ? @string/view_plans : @string/upgrade_now_title
                subscribeButtonText = ((enabled) ? (subscribeButton.getResources().getString(R.string.view_plans)) : (subscribeButton.getResources().getString(R.string.upgrade_now_title)));
                // read enabledFlag ? @color/colorPrimary : @color/black_3
                titleColor = ViewDataBinding.getColorFromResource(titleView, (enabled) ? R.color.colorPrimary : R.color.black_3);
                // read enabledFlag ? View.VISIBLE : View.GONE
                iconVisibility = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read enabledFlag ? View.GONE : View.VISIBLE
                closeIconVisibility = ((enabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                java.lang.String footerHtml;
                // Both branches format a resource string with the same fixed argument; only the
                // chosen resource differs with enabledFlag.
                if (enabled) {
                    footerHtml = String.format(footerView.getResources().getString(R.string.need_time_desc), "support@vendor.example");
                }
                else {
                    footerHtml = String.format(footerView.getResources().getString(R.string.need_more_time_desc), "support@vendor.example");
                }
                // Parsed as HTML so markup in the resource text shows as styling in footerView.
                footerText = Html.fromHtml(footerHtml);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                // A true hiddenFlag makes trialGroup VISIBLE, while false or null makes it GONE.
                boolean hidden = ViewDataBinding.safeUnbox(hiddenFlag);
                if((dirtyFlags & 0x204L) != 0) {
                    if(hidden) {
                            dirtyFlags |= 0x8000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000L;
                        }
                }

                // read hiddenFlag ? View.VISIBLE : View.GONE
                trialGroupVisibility = ((hidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x208L) != 0) {
                boolean showTrial = ViewDataBinding.safeUnbox(showTrialFlag);
                if((dirtyFlags & 0x208L) != 0) {
                    if(showTrial) {
                            dirtyFlags |= 0x800000L;
                        }
                        else {
                            dirtyFlags |= 0x400000L;
                        }
                }

                // read showTrialFlag ? @string/video_sleep_dairy : @string/daily_summary
                descriptionText = ((showTrial) ? (descriptionView.getResources().getString(R.string.video_sleep_dairy)) : (descriptionView.getResources().getString(R.string.daily_summary)));
        }
        // Re-run when either text (0x20) or subtitle (0x10) changes, since both feed one format:
        // text fills the first placeholder and subtitle the second; the result is parsed as HTML.
        if ((dirtyFlags & 0x230L) != 0) {
                // read String.format(@string/ready_upgrade_desc, text, subtitle)
                detailText = Html.fromHtml(String.format(detailView.getResources().getString(R.string.ready_upgrade_desc), text, subtitle));
        }
        if ((dirtyFlags & 0x280L) != 0) {
                // A null visibleFlag counts as false, so buttonRow is GONE until a true value is
                // set.
                boolean visible = ViewDataBinding.safeUnbox(visibleFlag);
                if((dirtyFlags & 0x280L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                }

                // read visibleFlag ? View.VISIBLE : View.GONE
                buttonRowVisibility = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Kept in a local so the same test guards both computing and writing actionText; 0x300 is
        // setNumberValue's 0x100 plus the full-rebind bit.
        long numberValueDirty = dirtyFlags & 0x300L;
        if (numberValueDirty != 0) {
                // read String.format(@string/storage_duration_free_trial, numberValue)
                actionText = String.format(actionView.getResources().getString(R.string.storage_duration_free_trial), numberValue);
        }
        // Writes come only after every value is computed, and only for groups whose bits are set,
        // so views whose inputs did not change are left as they are.
        if ((dirtyFlags & 0x202L) != 0) {
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.footerView, footerText);
            this.closeIcon.setVisibility(closeIconVisibility);
            // The divider shares the close icon's visibility: both show only when enabledFlag is
            // false or null.
            this.divider.setVisibility(closeIconVisibility);
            TextViewBindingAdapter.setText(this.subscribeButton, subscribeButtonText);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.trialGroup.setVisibility(trialGroupVisibility);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.footerView.setOnClickListener(mCallback1);
            this.subscribeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.buttonRow.setVisibility(buttonRowVisibility);
        }
        if (numberValueDirty != 0) {
            TextViewBindingAdapter.setText(this.actionView, actionText);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // The subscribe button (id 2) opens the manage page through the dialog.
            case 2: {
                // freeTrialDialog
                FreeTrialOverDialog freeTrialDialog = mFreeTrialDialog;
                // freeTrialDialog != null
                boolean freeTrialDialogJavaLangObjectNull = false;

                // The dialog is read when the click happens, not at bind time; if none has been
                // set, the click does nothing.
                freeTrialDialogJavaLangObjectNull = (freeTrialDialog) != (null);
                if (freeTrialDialogJavaLangObjectNull) {
                    freeTrialDialog.goToManagePage();
                }
                break;
            }
            // The footer (id 1) calls resetPreferences on the dialog, with the same null check.
            case 1: {
                // freeTrialDialog
                FreeTrialOverDialog freeTrialDialog = mFreeTrialDialog;
                // freeTrialDialog != null
                boolean freeTrialDialogJavaLangObjectNull = false;

                freeTrialDialogJavaLangObjectNull = (freeTrialDialog) != (null);
                if (freeTrialDialogJavaLangObjectNull) {
                    freeTrialDialog.resetPreferences();
                }
                break;
            }
        }
    }
}
