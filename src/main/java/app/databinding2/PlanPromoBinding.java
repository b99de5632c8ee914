/*
 * Binds a paged promo screen: a title, a free-trial subtitle, an action button and an included
 * header binding that receives several of this binding's variables. Each setter, reached directly
 * or through setVariable, stores its value in an inherited field, sets one dirty bit and schedules
 * a rebind; invalidateAll sets 0x1000 and invalidates headerBinding as well. executeBindings takes
 * and clears the bits, recomputes texts and visibilities for the dirty inputs, pushes values into
 * headerBinding and finally runs headerBinding's own pass. A click on the action button lands in
 * onClick2, which hands the current pageCount to pagerModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.account.settings.PlanFragment;
import app.account.settings.PlanViewModel;
import app.databinding.listeners.ClickListener;
import com.hubbleconnected.hubbleready.R;

/**
 * Serves as its own ClickListener.ClickCallback, so the button listener calls back into onClick2,
 * which reads the latest stored values.
 */
public class PlanPromoBinding extends OnboardingPagerBinding implements ClickListener.ClickCallback {
    /**
     * Kept alongside the inherited pageIndex; executeBindings reads this copy.
     */
    private java.lang.Integer pageIndexValue;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 1 contains an included user_plan_details_item_view layout whose binding arrives in
        // slot 5 and is cast to DeviceCardBinding.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1
            , new String[] {"user_plan_details_item_view"}
            , new int[] {5}
            , new int[] {R.layout.user_plan_details_item_view});
        // Views found only by id occupy slots 6 to 14 of the 15-slot bindings array.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.plan_root_layout, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.view_pager_wrapper, 8);
        viewsWithIds.put(R.id.title_layout, 9);
        viewsWithIds.put(R.id.plan_promo_title, 10);
        viewsWithIds.put(R.id.promo_ready_btn, 11);
        viewsWithIds.put(R.id.camera_promo_view_pager, 12);
        viewsWithIds.put(R.id.page_indicator, 13);
        viewsWithIds.put(R.id.reference_view, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout root;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public PlanPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private PlanPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 1 reserves a single local field id, the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.jalbebex.android.app.ui.common.CirclePageIndicator) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (app.databinding2.DeviceCardBinding) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.root.setTag(null);
        this.refreshLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Built once, after the views exist, with this binding as the callback and id 1; it is
        // attached to actionButton only on a full pass.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is in every mask executeBindings tests, so the next pass recomputes and
                // rewrites every view and every headerBinding value.
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings ends by
        // running its pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included binding follows the same lifecycle
        // as this one.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids as generated in BR
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong class throws ClassCastException at its cast; an id not listed
        // returns false.
        if (147 == variableId) {
            setPageCount((java.lang.Integer) variable);
        }
        else if (324 == variableId) {
            setTabCount((java.lang.Integer) variable);
        }
        else if (154 == variableId) {
            setPageIndexValue((java.lang.Integer) variable);
        }
        else if (201 == variableId) {
            setPromoTitle((java.lang.String) variable);
        }
        else if (268 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (293 == variableId) {
            setPromoSubtitle((java.lang.String) variable);
        }
        else if (182 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (83 == variableId) {
            setPagerModel((app.account.settings.PlanFragment) variable);
        }
        else if (342 == variableId) {
            setRefreshing((java.lang.Boolean) variable);
        }
        else if (139 == variableId) {
            setPromoDescription((java.lang.String) variable);
        }
        else if (330 == variableId) {
            setPagerViewModel((app.account.settings.PlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageCount(@Nullable java.lang.Integer PageCount) {
        // Dirty bit 0x2; pageCount is the first argument of the free-trial text and is what
        // onClick2 passes on.
        this.pageCount = PageCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setTabCount(@Nullable java.lang.Integer TabCount) {
        // Bit 0x4; tabCount decides header visibility and becomes the header's max count.
        this.tabCount = TabCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }
    @Override
    public void setPageIndexValue(@Nullable java.lang.Integer PageIndexValue) {
        // One chained assignment writes both the inherited pageIndex and the local copy before bit
        // 0x8 is set.
        this.pageIndex = this.pageIndexValue = PageIndexValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setPromoTitle(@Nullable java.lang.String PromoTitle) {
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x20; title is the second format argument of the free-trial text.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    public void setPromoSubtitle(@Nullable java.lang.String PromoSubtitle) {
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // Bit 0x80; forwarded unchanged to headerBinding.setLabel.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setPagerModel(@Nullable app.account.settings.PlanFragment PagerModel) {
        // Bit 0x100; passed to headerBinding.setDeviceItem and also the receiver of button clicks.
        this.pagerModel = PagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(@Nullable java.lang.Boolean Refreshing) {
        // Bit 0x200; forwarded to headerBinding.setSelected.
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(342);
        super.requestRebind();
    }
    public void setPromoDescription(@Nullable java.lang.String PromoDescription) {
    }
    @Override
    public void setPagerViewModel(@Nullable app.account.settings.PlanViewModel PagerViewModel) {
        // Bit 0x800; forwarded to headerBinding.setDeviceStatus.
        this.pagerViewModel = PagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlanDetailsChanged(fieldId);
        }
        return false;
    }
    // field id 0 is BR._all: the whole included binding changed
    public final boolean onPlanDetailsChanged(int fieldId) {
        // Any fieldId other than 0 is ignored. Bit 0x1 is in none of the masks executeBindings
        // tests, so such a change only leads to the closing headerBinding pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy, then clear, under the lock, so changes made during this pass set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer pageCount = this.pageCount;
        Integer tabCount = this.tabCount;
        Integer pageIndexValue = this.pageIndexValue;
        String pageTitle = this.title;
        String freeTrialText = null;
        String promoSubtitle = this.subtitle;
        PlanFragment pagerModel = this.pagerModel;
        Boolean refreshing = this.refreshing;
        PlanViewModel pagerViewModel = this.pagerViewModel;

        // Mask 0x1022 covers a full pass, pageCount or title; the format arguments go in the order
        // pageCount, then title.
        if ((dirtyFlags & 0x1022L) != 0L) {
                freeTrialText = String.format(subtitleText.getResources().getString(R.string.free_trial_details_title), pageCount, pageTitle);
        }
        long tabCountFlags = dirtyFlags & 0x1004L;
        int headerVisibility;
        if (tabCountFlags != 0L) {
            // The header is GONE only when tabCount is exactly 6; a null tabCount unboxes to 0 and
            // keeps it VISIBLE.
            boolean showHeader = ViewDataBinding.safeUnbox(tabCount) != 6;
            if (tabCountFlags != 0L) {
                dirtyFlags |= showHeader ? 0x40000L : 0x20000L;
            }
            if (!showHeader) {
                headerVisibility = View.GONE;
            } else {
                headerVisibility = View.VISIBLE;
            }
        } else {
            headerVisibility = 0;
        }
        long pageIndexFlags = dirtyFlags & 0x1008L;
        int buttonVisibility;
        int textVisibility;
        if (pageIndexFlags != 0L) {
            // A null page index unboxes to 0 and counts as the first page. On page 0 the title,
            // subtitle and button are VISIBLE; on any other page the texts are GONE, freeing their
            // space, while the button is INVISIBLE and keeps its space.
            boolean firstPage = ViewDataBinding.safeUnbox(pageIndexValue) == 0;
            if (pageIndexFlags != 0L) {
                if (firstPage) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                }
            }
            buttonVisibility = firstPage ? View.VISIBLE : View.INVISIBLE;
            textVisibility = firstPage ? View.VISIBLE : View.GONE;
        } else {
            textVisibility = 0;
            buttonVisibility = 0;
        }
        // Masks for the values that are passed straight to headerBinding without computation.
        long subtitleFlags = dirtyFlags & 0x1080L;
        long pagerModelFlags = dirtyFlags & 0x1100L;
        long refreshingFlags = dirtyFlags & 0x1200L;
        long pagerViewModelFlags = dirtyFlags & 0x1800L;
        if ((dirtyFlags & 0x1008L) != 0L) {
                this.titleText.setVisibility(textVisibility);
                this.subtitleText.setVisibility(textVisibility);
                this.actionButton.setVisibility(buttonVisibility);
                // The page index becomes the header's count under the same mask as the
                // visibilities.
                this.headerBinding.setCount(pageIndexValue);
        }
        if ((dirtyFlags & 0x1022L) != 0L) {
                TextViewBindingAdapter.setText(this.subtitleText, freeTrialText);
        }
        // Only a full pass attaches the listener, and it is the same instance each time.
        if ((dirtyFlags & 0x1000L) != 0L) {
                this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1004L) != 0L) {
                // Visibility is applied to the included binding's root view, so the whole header
                // layout is shown or removed.
                this.headerBinding.getRoot().setVisibility(headerVisibility);
                this.headerBinding.setMaxCount(tabCount);
        }
        if (refreshingFlags != 0L) {
                this.headerBinding.setSelected(refreshing);
        }
        if (pagerModelFlags != 0L) {
                this.headerBinding.setDeviceItem(pagerModel);
        }
        if (pagerViewModelFlags != 0L) {
                this.headerBinding.setDeviceStatus(pagerViewModel);
        }
        if (subtitleFlags != 0L) {
                this.headerBinding.setLabel(promoSubtitle);
        }
        // Runs the included binding's pending bindings now, after its setters above, so the header
        // shows the new values within this pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void onClick2(int callbackArg, android.view.View callbackArg0) {
        // Reads pagerModel and pageCount at click time, so values set after the listener was
        // attached take effect; with no pagerModel the click does nothing.
        app.account.settings.PlanFragment pagerModel = this.pagerModel;
        java.lang.Integer pageCount = this.pageCount;
        if (pagerModel != null) {
            pagerModel.openManagePage(pageCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
