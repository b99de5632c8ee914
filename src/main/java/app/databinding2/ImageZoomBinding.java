/*
 * Binds an image viewer's title, three action icons and their clicks to a description string, a
 * nullable Boolean and the viewer activity. Each setter stores its value in a parent field and
 * sets its own dirty bit (1 hasProfile, 2 description, 4 activity), then notifies and requests a
 * rebind. executeBindings snapshots the bits and updates only the views they affect, with bit 8
 * from invalidateAll covering everything. Clicks enter through three ClickListener instances that
 * call onClick2 with ids 1 to 3, which dispatches to whatever activity is set at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.hubbleconnected.hubbleready.R;

public class ImageZoomBinding extends AbstractImageZoomBinding implements ClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListenerTwo;
    @Nullable
    public final View.OnClickListener clickListenerOne;
    @Nullable
    public final View.OnClickListener clickListenerThree;

    public ImageZoomBinding(@Nullable DataBindingComponent defaultComponent, @NonNull View rootView) {
        // 7 slots: index 0 is the root, 1 the title text view, 2 to 4 three image views found by
        // binding tag, and 5 and 6 the views listed in sViewsWithIds.
        this(defaultComponent, rootView, mapBindings(defaultComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    private ImageZoomBinding(DataBindingComponent defaultComponent, View rootView, Object[] objects) {
        super(defaultComponent, rootView, 0, (AppCompatTextView) objects[1], (AppCompatImageView) objects[5], (AppCompatImageView) objects[4], (AppCompatImageView) objects[2], (AppCompatImageView) objects[3], (Toolbar) objects[6]);
        this.dirtyFlags = -1;
        // Tags are cleared only on views found by binding tag; slots 5 and 6 were found by id, so
        // their tags are left alone.
        this.titleView.setTag((Object) null);
        this.deleteIcon.setTag((Object) null);
        this.resetIcon.setTag((Object) null);
        this.clearIcon.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(rootView);
        // Each listener carries a source id that onClick2 switches on. They are created before
        // invalidateAll so they exist when the first pass attaches them.
        this.clickListenerTwo = new ClickListener(this, 2);
        this.clickListenerOne = new ClickListener(this, 1);
        this.clickListenerThree = new ClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public void setHasProfile(@Nullable Boolean selectedState) {
        // A null value is stored as is; executeBindings unboxes it to false.
        super.hasProfile = selectedState;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean video = super.hasProfile;
        String title = super.description;
        boolean isSelected = false;
        // Bit 1 or bit 8 (mask 9) means the Boolean must be unboxed; otherwise isSelected keeps
        // its default and is not read, since the visibility block below checks the same mask.
        long loading = dirtyFlags & 9L;
        if(loading != 0L) {
            isSelected = ViewDataBinding.safeUnbox(video);
        }

        // Mask 10 is bit 2 (description changed) or bit 8 (full pass).
        if((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        // All three icons share one visibility. For example, hasProfile true shows all three,
        // while false or null passes false for each.
        if((dirtyFlags & 9L) != 0L) {
            ViewUtils.setVisible(this.deleteIcon, isSelected);
            ViewUtils.setVisible(this.resetIcon, isSelected);
            ViewUtils.setVisible(this.clearIcon, isSelected);
        }

        // Listeners are attached only on a full pass. Bit 4 from setActivity sits in no mask,
        // because clicks read the activity field when they happen. Wiring: deleteIcon gets id 3,
        // resetIcon id 1, clearIcon id 2.
        if((dirtyFlags & 8L) != 0L) {
            this.deleteIcon.setOnClickListener(this.clickListenerThree);
            this.resetIcon.setOnClickListener(this.clickListenerOne);
            this.clearIcon.setOnClickListener(this.clickListenerTwo);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone selects every block in executeBindings, since each mask (9, 10, 8)
            // includes it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 77:
                this.setActivity((ImageZoomActivity)variable);
                break;
            case 132:
                this.setHasProfile((Boolean)variable);
                break;
            case 158:
                this.setDescription((String)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setDescription(@Nullable String title) {
        super.description = title;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ImageZoomActivity imageActivity) {
        super.activity = imageActivity;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        ImageZoomActivity androidXViewCallbacksImageZoomActivityJavaLangObjectNull1;
        switch(sourceId) {
            case 1:
                androidXViewCallbacksImageZoomActivityJavaLangObjectNull1 = super.activity;
                boolean androidXViewCallbacksImageZoomActivityJavaLangObjectNull = androidXViewCallbacksImageZoomActivityJavaLangObjectNull1 != null;
                if(androidXViewCallbacksImageZoomActivityJavaLangObjectNull) {
                    androidXViewCallbacksImageZoomActivityJavaLangObjectNull1.clearSelection();
                }
                break;
            case 2:
                androidXViewCallbacksImageZoomActivityJavaLangObjectNull1 = super.activity;
                boolean androidXViewCallbacksImageZoomActivityJavaLangObjectNull2 = androidXViewCallbacksImageZoomActivityJavaLangObjectNull1 != null;
                if(androidXViewCallbacksImageZoomActivityJavaLangObjectNull2) {
                    androidXViewCallbacksImageZoomActivityJavaLangObjectNull1.reset();
                }
                break;
            case 3:
                androidXViewCallbacksImageZoomActivityJavaLangObjectNull1 = super.activity;
                boolean androidXViewCallbacksImageZoomActivityJavaLangObjectNull3 = androidXViewCallbacksImageZoomActivityJavaLangObjectNull1 != null;
                if(androidXViewCallbacksImageZoomActivityJavaLangObjectNull3) {
                    androidXViewCallbacksImageZoomActivityJavaLangObjectNull1.showDeleteDialog();
                }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object someLiveData, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // fullscreen_image and toolbar are located by id into slots 5 and 6 rather than by binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fullscreen_image, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
}
