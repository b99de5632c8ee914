/*
 * Binds a subscription plans screen onto the views of ProfileDetailBinding. The inherited
 * profile-style setters carry plan prices, discount text and a PlanRangeBenefitsFragment.
 * executeBindings formats two HTML resource strings from those values into valueView and
 * labelView, and sets plain text on titleView and headerView. Clicks on titleView, cardView and
 * headerView go through onClick2, which passes their source id to the fragment's setSelectedIndex.
 * Nothing is observed, so views change only after a setter sets its bit in mDirtyFlags and
 * requests a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.R;

import app.databinding.PlanRangeBenefitsFragment;

/**
 * ClickCallback lets the three ClickListener objects call onClick2 with their source id.
 */
public class PlansBinding extends ProfileDetailBinding  implements app.databinding.listeners.ClickListener.ClickCallback{
    private java.lang.String annualPrice;
    private java.lang.String discountLabel;
    private java.lang.String discountValue;
    private java.lang.String monthlyPrice;
    private java.lang.String planName;
    /**
     * Used only by onClick2 to forward plan selections.
     */
    private PlanRangeBenefitsFragment planViewModel;
    private java.lang.String priceLabel;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // bits: 0x1 planName, 0x2 monthlyPrice, 0x4 planViewModel, 0x8 discountLabel,
    // 0x10 discountValue, 0x20 annualPrice, 0x40 priceLabel, 0x80 initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.title comes from the imported androidx.work.R, while the other ids use the app's R;
        // slots 6 to 12 are views with ids but no expressions.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.plans_title_view, 7);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.plan_list_text, 8);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.plans_recycler_view, 9);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.bottom_card, 10);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.start_trial, 11);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.price_per_camera, 12);
    }

    public PlansBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PlansBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (RecyclerView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );

        this.titleView.setTag(null);
        this.cardView.setTag(null);

        this.rootLayout = ( androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.headerView.setTag(null);

        setRootTag(root);
        // listeners
        this.firstClickListener = new app.databinding.listeners.ClickListener(this, 2);
        this.thirdClickListener = new app.databinding.listeners.ClickListener(this, 3);
        // Source ids: firstClickListener is 2, thirdClickListener 3 and secondClickListener 1;
        // onClick2 forwards the id unchanged.
        this.secondClickListener = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80: every mask tested in executeBindings contains 0x80, so this bit
                // refreshes every view.
                mDirtyFlags = 0x80L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids lead to the inherited setters that carry plan values; an unknown id returns false.
        if (20 == variableId) {
            setPlanName((java.lang.String) variable);
        }
        else if (236 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setProfile((PlanRangeBenefitsFragment) variable);
        }
        else if (53 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (208 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (299 == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (123 == variableId) {
            setPriceLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlanName(@Nullable java.lang.String PlanName) {
        this.planName = PlanName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        // The value is stored as monthlyPrice and becomes the second argument of
        // annual_monthly_price.
        this.monthlyPrice = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable PlanRangeBenefitsFragment Profile) {
        // Kept for click handling; bit 0x4 is not in any mask in executeBindings, so setting it
        // redraws nothing.
        this.planViewModel = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Stored as discountLabel, the first argument of plan_show_discount.
        this.discountLabel = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        // Stored as discountValue, the second argument of plan_show_discount.
        this.discountValue = Email;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable java.lang.String Address) {
        // Stored as annualPrice, the first argument of annual_monthly_price.
        this.annualPrice = Address;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    public void setPriceLabel(@Nullable java.lang.String PriceLabel) {
        this.priceLabel = PriceLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planName = this.planName;
        java.lang.String phone = this.monthlyPrice;
        java.lang.String name = this.discountLabel;
        java.lang.String email = this.discountValue;
        java.lang.String address = this.annualPrice;
        android.text.Spanned addressPhoneJavaLangStringAddressPhone = null;
        java.lang.String priceLabel = this.priceLabel;
        android.text.Spanned nameJavaLangStringEmail = null;

        // 0xa2 is annualPrice 0x20, monthlyPrice 0x2 and initial 0x80. getString fills the
        // resource with address and then phone, and Html.fromHtml turns the markup in the result
        // into styled text.
        if ((dirtyFlags & 0xa2L) != 0) {
                // read @string/annual_monthly_price
                addressPhoneJavaLangStringAddressPhone = android.text.Html.fromHtml(java.lang.String.format(valueView.getResources().getString(com.hubbleconnected.hubbleready.R.string.annual_monthly_price, address, phone)));
        }
        // 0x98 is discountLabel 0x8, discountValue 0x10 and initial 0x80; name fills the first
        // placeholder of plan_show_discount and email the second.
        if ((dirtyFlags & 0x98L) != 0) {
                // read @string/plan_show_discount
                nameJavaLangStringEmail = android.text.Html.fromHtml(java.lang.String.format(labelView.getResources().getString(com.hubbleconnected.hubbleready.R.string.plan_show_discount, name, email)));
        }
        // 0xc0 is priceLabel 0x40 plus initial 0x80; titleView shows priceLabel, not planName.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, priceLabel);
        }
        // Click listeners are attached only on the first pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.titleView.setOnClickListener(firstClickListener);
            this.cardView.setOnClickListener(secondClickListener);
            this.headerView.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, nameJavaLangStringEmail);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, addressPhoneJavaLangStringAddressPhone);
        }
        // 0x81 is planName 0x1 plus initial 0x80; headerView shows the plan name.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, planName);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // The source id becomes the selected index: cardView gives 1, titleView 2 and headerView
        // 3; with a null fragment the click is ignored.
        switch(sourceId) {
            case 1: {

                PlanRangeBenefitsFragment profile = planViewModel;
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.setSelectedIndex(1);
                }
                break;
            }
            case 2: {

                PlanRangeBenefitsFragment profile = planViewModel;
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.setSelectedIndex(2);
                }
                break;
            }
            case 3: {

                PlanRangeBenefitsFragment profile = planViewModel;
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {


                    profile.setSelectedIndex(3);
                }
                break;
            }
        }
    }
}
