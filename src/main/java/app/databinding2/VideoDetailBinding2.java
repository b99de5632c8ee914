/*
 * Binds the video detail screen from two LiveData flags, playing and loading, and a fragment. The
 * flags decide whether the title, the toolbar and the two image buttons show, and the buttons send
 * clicks to the fragment. setIsPlaying, setIsLoading and setVideoDetail set bits 1, 2 and 4, and
 * invalidateAll sets 8. LiveData changes arrive through onFieldChange and set bits 1 and 2 again.
 * executeBindings adds bit 0x40 when loading is false and only then reads the playing value.
 * onClick2 maps source id 1 to shareCurrentItem and id 2 to deleteCurrentItem.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;
import com.hubbleconnected.hubbleready.R;

import app.callbacks.ViewUtils;
import app.databinding.listeners.ClickListener;

public class VideoDetailBinding2 extends VideoDetailBinding implements ClickListener.ClickCallback {
    private LiveData<Boolean> isLoading;
    private LiveData<Boolean> isPlaying;
    private VideoDetailFragment videoDetail;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The view pager has no binding expression and is found by id into slot 5.
        viewIdMap.put(R.id.viewpager, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener previousListener;
    /**
     * previousListener carries source id 1 and NextListener carries id 2. executeBindings attaches
     * NextListener to previousButton and previousListener to nextButton.
     */
    @Nullable
    public final android.view.View.OnClickListener NextListener;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1L;

    public VideoDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private VideoDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 observed-field slots are passed, one for each LiveData. The casts must follow the
        // superclass constructor's argument order.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (Toolbar) bindings[1]
            , (ViewPager2) bindings[5]
            );

        this.titleText.setTag(null);
        this.previousButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);

        // Ids 1 and 2 are the sourceId values that onClick2 branches on.
        previousListener = new ClickListener(this, 1);
        NextListener = new ClickListener(this, 2);

        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent component, View root) {
          return ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIdMap);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is in every mask that writes a view, so assigning it alone rewrites
                // everything.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (144 == variableId) {
            setIsPlaying((LiveData<Boolean>) variable);
        }
        else if (214 == variableId) {
            setVideoDetail((VideoDetailFragment) variable);
        }
        else if (244 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPlaying(@Nullable LiveData<Boolean> IsPlaying) {
        updateLiveDataRegistration(0, IsPlaying);
        this.isPlaying = IsPlaying;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> IsLoading) {
        updateLiveDataRegistration(1, IsLoading);
        this.isLoading = IsLoading;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setVideoDetail(@Nullable VideoDetailFragment VideoDetail) {
        this.videoDetail = VideoDetail;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsPlaying(fieldId);
            case 1 :
                return onChangeIsLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeIsPlaying(int fieldId) {
        // Only fieldId 0 counts as a value change. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so LiveData updates during a pass are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> IsPlaying = this.isPlaying;
        LiveData<Boolean> IsLoading = this.isLoading;
        boolean isLoadingValue = false;
        boolean IsLoadingValueFalse = false;
        boolean hideButtons = false;
        int buttonVisibility = 0;

        // A null LiveData or a null value counts as not loading.
        if ((dirtyFlags & 0xbL) != 0) {

            // read safeUnbox(IsLoading.value)
            isLoadingValue = ViewDataBinding.safeUnbox(IsLoading != null ? IsLoading.getValue() : null);
            if ((dirtyFlags & 0xbL) != 0) {
                if (isLoadingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    // read !safeUnbox(IsLoading.value)
                    IsLoadingValueFalse = !isLoadingValue;
            }
        }
        // Derived bit 0x40 means not loading. Only then is the playing value read, so while
        // loading it is never read.
        if ((dirtyFlags & 0x40L) != 0) {

            // read !safeUnbox(IsPlaying.value)
            hideButtons = !ViewDataBinding.safeUnbox(IsPlaying != null ? IsPlaying.getValue() : null);
        }
        // Example: not loading and playing gives VISIBLE buttons. Not loading and not playing
        // hides them with GONE. Loading hides them whatever the playing value is.
        if ((dirtyFlags & 0xbL) != 0) {

            // the buttons are hidden while loading or when not playing
            if (isLoadingValue) {
                    hideButtons = true;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (hideButtons) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            buttonVisibility = hideButtons ? 8 : 0;
        }
        // The title and toolbar are passed true only while not loading.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewUtils.setVisible(this.titleText, IsLoadingValueFalse);
            ViewUtils.setVisible(this.toolbar, IsLoadingValueFalse);
        }
        // Attached once on a full rebind. previousButton gets id 2, so its click reaches
        // deleteCurrentItem. nextButton gets id 1, so its click reaches shareCurrentItem.
        if ((dirtyFlags & 0x8L) != 0) {

            this.previousButton.setOnClickListener(this.NextListener);
            this.nextButton.setOnClickListener(this.previousListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.previousButton.setVisibility(buttonVisibility);
            this.nextButton.setVisibility(buttonVisibility);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                VideoDetailFragment videoDetail = this.videoDetail;
                if (videoDetail != null) {
                    videoDetail.deleteCurrentItem();
                }
            }
        }
        else {
            VideoDetailFragment videoDetail = this.videoDetail;
            if (videoDetail != null) {
                videoDetail.shareCurrentItem();
            }
        }
    }
}
