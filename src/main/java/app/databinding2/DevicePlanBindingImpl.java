/*
 * Fills a plan card with title, summary and action texts and a divider, from a SortableItem plan,
 * a planActive flag and a switchChecked flag. Each setter stores its value, ORs in a dirty bit
 * (0x1 plan, 0x2 planActive, 0x8 switchChecked, while 0x20 means refresh all) and requests a
 * rebind. executeBindings snapshots and clears those bits, then ORs branch bits into its local
 * copy so that later steps build only the strings and colors the chosen branches need. Plan
 * priority chooses the texts, planActive hides or shows the summary, action and divider, and
 * switchChecked greys the texts.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

public class DevicePlanBindingImpl extends SwitchItemBinding  {
    /**
     * The three bound values. Their setters write them, and each executeBindings pass reads them
     * into locals at its start. A null Boolean unboxes to false.
     */
    private app.trial.SortableItem mPlan;
    private java.lang.Boolean mPlanActive;
    private java.lang.Boolean mSwitchChecked;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // The switch is found by id into slot 5 and handed to the superclass. Unlike the five
        // views whose tags the constructor clears, nothing in executeBindings binds to it.
        VIEW_IDS.put(R.id.device_plan_switch, 5);
    }

    public DevicePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private DevicePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.jalbebex.android.app.ui.common.HubbleSwitchCompat) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.actionText.setTag(null);
        this.cardView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x20, which every mask in executeBindings includes, so the first pass
        // fills every text, color and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 110 and 314 are accepted and return true even though their setters store nothing. An
        // id not listed here returns false.
        if (154 == variableId) {
            setPlan((app.trial.SortableItem) variable);
        }
        else if (276 == variableId) {
            setPlanActive((java.lang.Boolean) variable);
        }
        else if (110 == variableId) {
            setPlanListener((app.evrivo.dialog.DialogCallback) variable);
        }
        else if (207 == variableId) {
            setSwitchChecked((java.lang.Boolean) variable);
        }
        else if (314 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlan(@Nullable app.trial.SortableItem Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setPlanActive(@Nullable java.lang.Boolean PlanActive) {
        this.mPlanActive = PlanActive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    /**
     * Only this setter sets bit 0x8. The masks 0x28 and 0x29 that test it drive the title, action
     * and summary colors but no text.
     */
    public void setSwitchChecked(@Nullable java.lang.Boolean SwitchChecked) {
        this.mSwitchChecked = SwitchChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setPlanListener(@Nullable app.evrivo.dialog.DialogCallback PlanListener) {
        // not bound in this layout
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // not bound in this layout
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
        // Each pass reads the fields once into locals. Because the flags were already cleared, a
        // setter called during the pass sets its bit again and the next pass picks it up.
        app.trial.SortableItem plan = mPlan;
        java.lang.Boolean planActive = mPlanActive;
        java.lang.Boolean switchChecked = mSwitchChecked;
        boolean isAppSubscriptionPlan = false;
        java.lang.String planLabel = null;
        int planPriority = 0;
        boolean isFreeTrialPlan = false;
        boolean planActiveBoolean = false;
        int summaryTextAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int dividerAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean switchCheckedBoolean = false;
        int titleTextColorInt = 0;
        int actionTextColorInt = 0;
        boolean isSubscriptionPlan = false;
        java.lang.String summaryTextPlanStateString = null;
        int planStateColorInt = 0;
        java.lang.String planDescription = null;
        java.lang.String actionTextResourcesGetStringIdEndDays = null;
        java.lang.String actionTextEndDaysString = null;
        int summaryTextColorInt = 0;
        java.lang.String summaryTextString = null;
        boolean isActivePlan = false;
        java.lang.String actionTextActivePlanString = null;
        java.lang.String actionTextString = null;

        if ((dirtyFlags & 0x21L) != 0) {

                // A null plan leaves planLabel null and planPriority 0. The title is then cleared
                // and none of the priority tests for 1, 2 or 3 matches, so the summary reads
                // freemium and the action reads active_free_trial.
                if (plan != null) {
                    // read plan.label
                    planLabel = plan.label;
                    // read plan.priority
                    planPriority = plan.priority;
                }


                // read (plan.priority) == (1)
                isFreeTrialPlan = (planPriority) == (1);
            // Branch bits: a priority-1 plan adds 0x20000 so the end-days text is built below. Any
            // other priority adds 0x10000 for the active-plan text and 0x4000000 for the
            // plan-state summary.
            if((dirtyFlags & 0x21L) != 0) {
                if(isFreeTrialPlan) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // A null planActive unboxes to false, so the summary and action stay visible and the
        // divider is hidden.
        if ((dirtyFlags & 0x22L) != 0) {

                // read Boolean.valueOf(planActive)
                planActiveBoolean = androidx.databinding.ViewDataBinding.safeUnbox(planActive);
            if((dirtyFlags & 0x22L) != 0) {
                if(planActiveBoolean) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read Boolean.valueOf(planActive) ? View.GONE : View.VISIBLE
                summaryTextAndroidViewViewGONEAndroidViewViewVISIBLE = ((planActiveBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read Boolean.valueOf(planActive) ? View.VISIBLE : View.GONE
                dividerAndroidViewViewVISIBLEAndroidViewViewGONE = ((planActiveBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // read Boolean.valueOf(switchChecked)
                switchCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(switchChecked);
            if((dirtyFlags & 0x28L) != 0) {
                if(switchCheckedBoolean) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                }
            }
            // An unchecked switch adds 0x400000 so the plan-state color is computed below, while a
            // checked switch adds 0x800000 and the summary takes grey_99 instead. The mask
            // includes 0x1 because that color also depends on plan priority.
            if((dirtyFlags & 0x29L) != 0) {
                if(switchCheckedBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Only a switchChecked change or a full refresh recolors the title and action. A plan
            // change alone leaves their colors as they are.
            if((dirtyFlags & 0x28L) != 0) {

                // read Boolean.valueOf(switchChecked) ? @color/grey_99 : @color/normal_text_color
                titleTextColorInt = ((switchCheckedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.grey_99)) : (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.normal_text_color)));


                // read Boolean.valueOf(switchChecked) ? @color/grey_99 : @color/normal_text_color
                actionTextColorInt = ((switchCheckedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(actionText, R.color.grey_99)) : (androidx.databinding.ViewDataBinding.getColorFromResource(actionText, R.color.normal_text_color)));
            }
        }
        if ((dirtyFlags & 0x4430000L) != 0) {

            // Priority is read again because the 0x21 block may not have run. Example: only
            // setSwitchChecked(false) is pending, so dirtyFlags is 0x8 and the 0x21 block is
            // skipped, leaving planPriority at 0. Then 0x400000 is added, and this re-read lets a
            // priority-2 plan still get plan_reactive.
            if ((dirtyFlags & 0x4410000L) != 0) {

                if (plan != null) {
                    // read plan.priority
                    planPriority = plan.priority;
                }


                // read (plan.priority) == (2)
                isSubscriptionPlan = (planPriority) == (2);
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(isSubscriptionPlan) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x400000L) != 0) {
                    if(isSubscriptionPlan) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // On the active-plan path, a plan that is not priority 2 adds 0x40000 so the
                // priority-3 test below runs. A priority-2 plan already counts as active.
                if((dirtyFlags & 0x10000L) != 0) {
                    if(isSubscriptionPlan) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // This string is the summary only for plans that are not priority 1. Priority 2
                // gives free_trial_got_over, and any other priority gives freemium.
                if ((dirtyFlags & 0x4000000L) != 0) {
                    // read isSubscriptionPlan ? @string/free_trial_got_over : @string/freemium
                    summaryTextPlanStateString = summaryText.getResources().getString(((isSubscriptionPlan) ? R.string.free_trial_got_over : R.string.freemium));
                }


                if ((dirtyFlags & 0x400000L) != 0) {
                    // read isSubscriptionPlan ? @color/plan_reactive : @color/colorPrimary
                    planStateColorInt = ((isSubscriptionPlan) ? (androidx.databinding.ViewDataBinding.getColorFromResource(summaryText, R.color.plan_reactive)) : (androidx.databinding.ViewDataBinding.getColorFromResource(summaryText, R.color.colorPrimary)));
                }
            }
            // Only priority-1 plans reach this step. The end_days resource serves as the format
            // string, and plan.description is its single argument.
            if ((dirtyFlags & 0x20000L) != 0) {

                if (plan != null) {
                    // read plan.description
                    planDescription = plan.description;
                }


                // read actionText.getResources().getString(R.string.end_days)
                actionTextResourcesGetStringIdEndDays = actionText.getResources().getString(R.string.end_days);


                // read String.format(actionText.getResources().getString(R.string.end_days), plan.description)
                actionTextEndDaysString = java.lang.String.format(actionTextResourcesGetStringIdEndDays, planDescription);
            }
        }
        // A checked switch shows grey_99. An unchecked switch uses planStateColorInt, set above
        // from priority: plan_reactive for 2 and colorPrimary otherwise.
        if ((dirtyFlags & 0x29L) != 0) {

                // read Boolean.valueOf(switchChecked) ? @color/grey_99 : planStateColor
                summaryTextColorInt = ((switchCheckedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(summaryText, R.color.grey_99)) : (planStateColorInt));
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // read isFreeTrialPlan ? @string/free_trial : planStateString
                summaryTextString = ((isFreeTrialPlan) ? summaryText.getResources().getString(R.string.free_trial) : summaryTextPlanStateString);
        }
        // Runs only for plans that are neither priority 1 nor 2. For priority 2,
        // isAppSubscriptionPlan therefore stays false, and the OR below still holds through
        // isSubscriptionPlan.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read (plan.priority) == (3)
                isAppSubscriptionPlan = (planPriority) == (3);
        }
        // Example: priority 3 gives isSubscriptionPlan false, so 0x40000 is set and
        // isAppSubscriptionPlan is true, and the action reads active_plan. Priority 0 or a null
        // plan gives active_free_trial.
        if ((dirtyFlags & 0x10000L) != 0) {

                isActivePlan = isSubscriptionPlan || isAppSubscriptionPlan;
            if((dirtyFlags & 0x10000L) != 0) {
                if(isActivePlan) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read isActivePlan ? @string/active_plan : @string/active_free_trial
                actionTextActivePlanString = actionText.getResources().getString(((isActivePlan) ? R.string.active_plan : R.string.active_free_trial));
        }
        // Priority-1 plans show the formatted end-days text. All others show the active-plan
        // string built above.
        if ((dirtyFlags & 0x21L) != 0) {

                // read isFreeTrialPlan ? endDaysString : activePlanString
                actionTextString = ((isFreeTrialPlan) ? actionTextEndDaysString : actionTextActivePlanString);
        }
        // Texts change only with the plan or a full refresh. A switchChecked or planActive change
        // alone leaves them untouched.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, planLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summaryTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextString);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleText.setTextColor(titleTextColorInt);
            this.actionText.setTextColor(actionTextColorInt);
        }
        // The summary color uses the wider 0x29 mask because it depends on both the switch state
        // and plan priority. The title and action colors need only 0x28.
        if ((dirtyFlags & 0x29L) != 0) {

            this.summaryText.setTextColor(summaryTextColorInt);
        }
        // Summary and action get the same value, so they always show or hide together and opposite
        // to the divider.
        if ((dirtyFlags & 0x22L) != 0) {

            this.summaryText.setVisibility(summaryTextAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.actionText.setVisibility(summaryTextAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.divider.setVisibility(dividerAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): planActive
        flag 3 (0x8L): switchChecked
        flag 5 (0x20L): null
    flag mapping end*/
}
