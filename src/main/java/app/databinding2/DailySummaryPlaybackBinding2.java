/*
 * Binds a playback screen's views to a playback activity and a set of LiveData values: the title
 * text, a loader guideline, two control groups, the speed buttons' selection and color, and a
 * thumbnail icon. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * The LiveData setters also register their value in one of five observed slots, so later value
 * changes come back through onFieldChange and set the same bit. executeBindings takes and clears
 * the bits under the object lock, recomputes only the outputs whose mask overlaps them, and then
 * writes those outputs to the views.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;
import com.jalbebex.sdk.util.EventUtils;
import com.hubbleconnected.hubbleready.R;
import app.databinding.listeners.ClickListener;

public class DailySummaryPlaybackBinding2 extends DailySummaryPlaybackBinding implements ClickListener.ClickCallback {
    /**
     * The same view object as binding slot 15, which is also passed to the superclass;
     * executeBindings shows or hides it according to ShowControls.
     */
    public final Guideline loaderAnimation;
    /**
     * Declared in this class; setShowSpeedOptions writes it and executeBindings reads it to decide
     * the visibility of both control groups.
     */
    private LiveData<java.lang.Boolean> mShowSpeedOptions;

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings to put the views with these ids at indices 14 and 15 of the 16-slot array;
     * the constructor casts index 14 to VideoView and index 15 to Guideline.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 14);
        sViewsWithIds.put(R.id.guideline, 15);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mPlayButtonClick;
    @Nullable
    public final View.OnClickListener mSpeedButtonClick;
    @Nullable
    public final View.OnClickListener mCloseButtonClick;
    @Nullable
    public final View.OnClickListener mForwardButtonClick;
    @Nullable
    public final View.OnClickListener mBackButtonClick;
    @Nullable
    public final View.OnClickListener mDownloadButtonClick;
    @Nullable
    public final View.OnClickListener mThumbnailImageClick;
    @Nullable
    public final View.OnClickListener mRewindButtonClick;
    @Nullable
    public final View.OnClickListener mShareButtonClick;

    /**
     * mapBindings walks root and fills a 16-entry view array, and the private constructor casts
     * each entry into a typed field.
     */
    public DailySummaryPlaybackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DailySummaryPlaybackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots, matching registration indices 0 to 4 in the
        // LiveData setters; each cast must match the view type at that array index or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 5
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (Group) bindings[13]
                , (Group) bindings[8]
                , (Guideline) bindings[15]
                , (LottieAnimationView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[7]
                , (Button) bindings[10]
                , (Button) bindings[6]
                , (Button) bindings[9]
                , (Button) bindings[5]
                , (Button) bindings[11]
                , (Button) bindings[4]
                , (Button) bindings[12]
                , (VideoView) bindings[14]
                );
        this.loaderAnimation = (Guideline) bindings[15];
        // Clears the tags mapBindings used to find these views; setRootTag then ties the root view
        // to this binding.
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.headerGroup.setTag(null);
        this.speedGroup.setTag(null);
        this.loaderAnimation.setTag(null);
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.playButton.setTag(null);
        this.downloadButton.setTag(null);
        this.playButton.setTag(null);
        this.shareButton.setTag(null);
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        this.downloadButton.setTag(null);
        setRootTag(root);
        // listeners
        mPlayButtonClick = new ClickListener(this, 7);
        mSpeedButtonClick = new ClickListener(this, 3);
        mCloseButtonClick = new ClickListener(this, 8);
        mForwardButtonClick = new ClickListener(this, 4);
        mBackButtonClick = new ClickListener(this, 5);
        mDownloadButtonClick = new ClickListener(this, 9);
        mThumbnailImageClick = new ClickListener(this, 1);
        mRewindButtonClick = new ClickListener(this, 6);
        mShareButtonClick = new ClickListener(this, 2);
        // Replaces the initial all-ones flags with the single 0x100 bit, so the first pass
        // attaches listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask in executeBindings
                // includes 0x100, so this one bit refreshes every output.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or LiveData change until executeBindings copies and zeroes
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to setters; for example, id 13 with a String calls
        // setTimeText. An unknown id leaves everything unchanged and returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (284 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setTimeText((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setPlaybackActivity((DailySummaryPlaybackActivity) variable);
        }
        else if (241 == variableId) {
            setShowControls((LiveData<java.lang.Boolean>) variable);
        }
        else if (73 == variableId) {
            setPlaybackSpeed((LiveData<DailySummaryPlaybackActivity.PLAYBACK_SPEED>) variable);
        }
        else if (143 == variableId) {
            setShowProgress((LiveData<java.lang.Boolean>) variable);
        }
        else if (34 == variableId) {
            setShowSpeedOptions((LiveData<java.lang.Boolean>) variable);
        }
        else if (244 == variableId) {
            setIsLoading((LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Plain values are not observed, so the view changes only when this setter runs; bit 0x20,
        // together with 0x40 from setTimeText, feeds the 0x160 mask that rebuilds the title text.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }
    @Override
    public void setTimeText(@Nullable java.lang.String TimeText) {
        this.mTimeText = TimeText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPlaybackActivity(@Nullable DailySummaryPlaybackActivity PlaybackActivity) {
        // Sets bit 0x80, which no mask in executeBindings tests; onClick2 reads the field directly
        // when a button is tapped.
        this.mPlaybackActivity = PlaybackActivity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setShowControls(@Nullable LiveData<java.lang.Boolean> ShowControls) {
        // Registration comes before the store, so slot 0 follows the new LiveData. Later changes
        // to its value reach onFieldChange with localFieldId 0 and set this same 0x1 bit.
        updateLiveDataRegistration(0, ShowControls);
        this.mShowControls = ShowControls;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setPlaybackSpeed(@Nullable LiveData<DailySummaryPlaybackActivity.PLAYBACK_SPEED> PlaybackSpeed) {
        // Slot 1 and bit 0x2; when set, executeBindings recolors and reselects the speed buttons.
        updateLiveDataRegistration(1, PlaybackSpeed);
        this.mPlaybackSpeed = PlaybackSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable LiveData<java.lang.Boolean> ShowProgress) {
        // Slot 2 and bit 0x4; ShowProgress matters only to the header group, and only while
        // loading.
        updateLiveDataRegistration(2, ShowProgress);
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setShowSpeedOptions(@Nullable LiveData<java.lang.Boolean> ShowSpeedOptions) {
        // Slot 3 and bit 0x8, which drives both the speed group and the header group.
        updateLiveDataRegistration(3, ShowSpeedOptions);
        this.mShowSpeedOptions = ShowSpeedOptions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable LiveData<java.lang.Boolean> IsLoading) {
        // Slot 4 and bit 0x10; IsLoading feeds the thumbnail icon and both group visibilities.
        updateLiveDataRegistration(4, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot: slot 0 is the ShowControls LiveData, 1 PlaybackSpeed, 2
        // ShowProgress, 3 ShowSpeedOptions and 4 IsLoading, each to the handler that sets that
        // slot's bit; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIsReadyChanged(fieldId);
            case 1 :
                return onPlaybackSpeedChanged(fieldId);
            case 2 :
                return onIsPlayingChanged(fieldId);
            case 3 :
                return onIsMutedChanged(fieldId);
            case 4 :
                return onIsEnabledChanged(fieldId);
        }
        return false;
    }
    public final boolean onIsReadyChanged(int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observed LiveData's value changed; returning true lets the base
            // class schedule a rebind, while any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPlaybackSpeedChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIsPlayingChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIsMutedChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIsEnabledChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies of the fields, so every computation in this pass sees one
        // consistent set of values.
        java.lang.String Title = mTitle;
        java.lang.String TimeText = mTimeText;
        LiveData<java.lang.Boolean> ShowControls = mShowControls;
        LiveData<DailySummaryPlaybackActivity.PLAYBACK_SPEED> PlaybackSpeed = mPlaybackSpeed;
        LiveData<java.lang.Boolean> ShowProgress = mShowProgress;
        LiveData<java.lang.Boolean> ShowSpeedOptions = mShowSpeedOptions;
        LiveData<java.lang.Boolean> IsLoading = mIsLoading;
        java.lang.Boolean showSpeedOptionsValue = null;

        java.lang.String titleTextValue = null;
        boolean showControlsGetValue = false;
        int loaderAnimationVisibility = 0;
        DailySummaryPlaybackActivity.PLAYBACK_SPEED playbackSpeedGetValue = null;
        boolean isPlaybackSpeedSlowest = false;
        boolean isPlaybackSpeedSlow = false;
        boolean isPlaybackSpeedSlower = false;
        boolean isPlaybackSpeedNormal = false;
        int shareButtonTextColor = 0;
        int downloadButtonTextColor = 0;
        int forwardButtonTextColor = 0;
        int speedButtonTextColor = 0;
        int playButtonTextColor = 0;
        int backButtonTextColor = 0;
        int rewindButtonTextColor = 0;
        int closeButtonTextColor = 0;
        boolean isLoadingGetValue = false;
        boolean isNotLoading = false;
        Drawable thumbnailImageDrawable = null;
        boolean showProgressGetValue = false;
        boolean showSpeedOptionsGetValue = false;
        int controlsGroupVisibility = 0;
        int headerGroupVisibility = 0;

        // 0x160 covers Title, TimeText and a full refresh; the formatted string is applied to
        // titleText near the end.
        if ((dirtyFlags & 0x160L) != 0) {
            // read EventUtils.formatDate(Title, TimeText)
            titleTextValue = EventUtils.formatDate(Title, TimeText);
        }
        // A null LiveData or a null value unboxes to false, which hides the loader guideline with
        // GONE.
        if ((dirtyFlags & 0x101L) != 0) {
            // read ShowControls
            showControlsGetValue = ViewDataBinding.safeUnbox(ShowControls != null ? ShowControls.getValue() : null);
            if((dirtyFlags & 0x101L) != 0) {
                if(showControlsGetValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


            // read ShowControls ? View.VISIBLE : View.GONE
            loaderAnimationVisibility = ((showControlsGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // The value is compared by identity against each enum constant, so at most one flag is
        // true. A null speed makes all four false, which leaves every button unselected and white.
        if ((dirtyFlags & 0x102L) != 0) {
            // read PlaybackSpeed
            playbackSpeedGetValue = PlaybackSpeed != null ? PlaybackSpeed.getValue() : null;


            // read PlaybackSpeed == PLAYBACK_SPEED.SLOWEST
            isPlaybackSpeedSlowest = (playbackSpeedGetValue) == (DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOWEST);
            // read PlaybackSpeed == PLAYBACK_SPEED.SLOW
            isPlaybackSpeedSlow = (playbackSpeedGetValue) == (DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOW);
            // read PlaybackSpeed == PLAYBACK_SPEED.SLOWER
            isPlaybackSpeedSlower = (playbackSpeedGetValue) == (DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOWER);
            // read PlaybackSpeed == PLAYBACK_SPEED.NORMAL
            isPlaybackSpeedNormal = (playbackSpeedGetValue) == (DailySummaryPlaybackActivity.PLAYBACK_SPEED.NORMAL);
            if((dirtyFlags & 0x102L) != 0) {
                if(isPlaybackSpeedSlowest) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(isPlaybackSpeedSlow) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(isPlaybackSpeedSlower) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(isPlaybackSpeedNormal) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
            }


            // read isPlaybackSpeedSlowest ? @color/gray_2 : @color/white
            shareButtonTextColor = ((isPlaybackSpeedSlowest) ? (ViewDataBinding.getColorFromResource(shareButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(shareButton, R.color.white)));
            // read isPlaybackSpeedSlowest ? @color/gray_2 : @color/white
            downloadButtonTextColor = ((isPlaybackSpeedSlowest) ? (ViewDataBinding.getColorFromResource(downloadButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(downloadButton, R.color.white)));
            // read isPlaybackSpeedSlow ? @color/gray_2 : @color/white
            forwardButtonTextColor = ((isPlaybackSpeedSlow) ? (ViewDataBinding.getColorFromResource(downloadButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(downloadButton, R.color.white)));
            // read isPlaybackSpeedSlower ? @color/gray_2 : @color/white
            speedButtonTextColor = ((isPlaybackSpeedSlower) ? (ViewDataBinding.getColorFromResource(shareButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(shareButton, R.color.white)));
            // read isPlaybackSpeedNormal ? @color/gray_2 : @color/white
            playButtonTextColor = ((isPlaybackSpeedNormal) ? (ViewDataBinding.getColorFromResource(playButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(playButton, R.color.white)));
            // read isPlaybackSpeedNormal ? @color/gray_2 : @color/white
            backButtonTextColor = ((isPlaybackSpeedNormal) ? (ViewDataBinding.getColorFromResource(backButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(backButton, R.color.white)));
            // read isPlaybackSpeedSlow ? @color/gray_2 : @color/white
            rewindButtonTextColor = ((isPlaybackSpeedSlow) ? (ViewDataBinding.getColorFromResource(playButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(playButton, R.color.white)));
            // read isPlaybackSpeedSlower ? @color/gray_2 : @color/white
            closeButtonTextColor = ((isPlaybackSpeedSlower) ? (ViewDataBinding.getColorFromResource(closeButton, R.color.gray_2)) : (ViewDataBinding.getColorFromResource(closeButton, R.color.white)));
        }
        // 0x11c is IsLoading, ShowSpeedOptions, ShowProgress or a full refresh; IsLoading is read
        // whenever any of them changes, because the header group depends on all three.
        if ((dirtyFlags & 0x11cL) != 0) {
            // read IsLoading.getValue()
            isLoadingGetValue = ViewDataBinding.safeUnbox(IsLoading != null ? IsLoading.getValue() : null);
            if((dirtyFlags & 0x110L) != 0) {
                if(isLoadingGetValue) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x11cL) != 0) {
                if(isLoadingGetValue) {
                        // This bit is set only while loading, and it gates the ShowProgress read
                        // below, so ShowProgress is never read while not loading.
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // Only IsLoading (0x10) or a full refresh recomputes the icon: ic_exit_fullscreen
            // while loading, ic_full otherwise.
            if ((dirtyFlags & 0x110L) != 0) {
                // read IsLoading.getValue() ? @drawable/ic_exit_fullscreen : @drawable/ic_full
                thumbnailImageDrawable = ((isLoadingGetValue) ? (ViewDataBinding.getDrawableFromResource(thumbnailImage, R.drawable.ic_exit_fullscreen)) : (ViewDataBinding.getDrawableFromResource(thumbnailImage, R.drawable.ic_full)));
            }
            if ((dirtyFlags & 0x118L) != 0) {
                // read !IsLoading.getValue()
                isNotLoading = !isLoadingGetValue;
                if((dirtyFlags & 0x118L) != 0) {
                    if(isNotLoading) {
                            // Bit 0x400 lets the ShowSpeedOptions read below happen only while not
                            // loading.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Reached only when the IsLoading value read above was true.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // read ShowProgress.getValue()
            showProgressGetValue = ViewDataBinding.safeUnbox(ShowProgress != null ? ShowProgress.getValue() : null);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // read ShowSpeedOptions.getValue()
            if (ShowSpeedOptions != null) {
                showSpeedOptionsValue = ShowSpeedOptions.getValue();
            }
            showSpeedOptionsGetValue = ViewDataBinding.safeUnbox(showSpeedOptionsValue);
        }
        // Speed group visibility is computed here, before the ShowSpeedOptions value is reread and
        // possibly forced false for the header. Example: IsLoading false and ShowSpeedOptions true
        // make it VISIBLE, while IsLoading true makes it GONE whatever the option says.
        if ((dirtyFlags & 0x118L) != 0) {
            // read !IsLoading.getValue() ? ShowSpeedOptions.getValue() : false
            boolean showSpeedOptionsWhenNotLoading = ((isNotLoading) ? (showSpeedOptionsGetValue) : (false));
            if((dirtyFlags & 0x118L) != 0) {
                if(showSpeedOptionsWhenNotLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // read showSpeedOptionsWhenNotLoading ? View.VISIBLE : View.GONE
            controlsGroupVisibility = ((showSpeedOptionsWhenNotLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Forces ShowProgress to false when not loading, so the header below needs IsLoading and
        // ShowProgress to both be true.
        if ((dirtyFlags & 0x11cL) != 0) {
            // read IsLoading.getValue() ? ShowProgress.getValue() : false
            if (!isLoadingGetValue) {
                showProgressGetValue = false;
            }
            if((dirtyFlags & 0x11cL) != 0) {
                if(showProgressGetValue) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        else {
            showProgressGetValue = false;
        }
        // Reread here because during loading the earlier read was skipped and the value was left
        // false; if the LiveData is null, the fallback value is null, which unboxes to false.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // read ShowSpeedOptions.getValue()
            showSpeedOptionsGetValue = ViewDataBinding.safeUnbox(ShowSpeedOptions != null ? ShowSpeedOptions.getValue() : showSpeedOptionsValue);
        }
        // The header is visible only when all three are true. Example: IsLoading true,
        // ShowProgress true and ShowSpeedOptions true set 0x1000000000 and then 0x4000000000, the
        // value is read as true, and the header becomes VISIBLE.
        if ((dirtyFlags & 0x11cL) != 0) {
            // read showProgress ? ShowSpeedOptions.getValue() : false
            if (!showProgressGetValue) {
                showSpeedOptionsGetValue = false;
            }
            if((dirtyFlags & 0x11cL) != 0) {
                if(showSpeedOptionsGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


            // read showSpeedOptions ? View.VISIBLE : View.GONE
            headerGroupVisibility = ((showSpeedOptionsGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are set only in a full-refresh pass, such as the one the constructor starts;
        // value changes never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.backButton.setOnClickListener(mBackButtonClick);
            this.downloadButton.setOnClickListener(mDownloadButtonClick);
            this.downloadButton.setOnClickListener(mForwardButtonClick);
            this.playButton.setOnClickListener(mPlayButtonClick);
            this.closeButton.setOnClickListener(mCloseButtonClick);
            this.playButton.setOnClickListener(mRewindButtonClick);
            this.shareButton.setOnClickListener(mShareButtonClick);
            this.shareButton.setOnClickListener(mSpeedButtonClick);
            this.thumbnailImage.setOnClickListener(mThumbnailImageClick);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Applied for any change in the three inputs, so a change in IsLoading alone also
        // refreshes the header.
        if ((dirtyFlags & 0x11cL) != 0) {
            this.headerGroup.setVisibility(headerGroupVisibility);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.speedGroup.setVisibility(controlsGroupVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.loaderAnimation.setVisibility(loaderAnimationVisibility);
        }
        // Speed button state is written only after a PlaybackSpeed change or a full refresh;
        // backButton's selection goes through the activity's static helper rather than
        // setSelected.
        if ((dirtyFlags & 0x102L) != 0) {
            DailySummaryPlaybackActivity.setViewSelected(this.backButton, isPlaybackSpeedNormal);
            this.backButton.setTextColor(backButtonTextColor);
            this.closeButton.setSelected(isPlaybackSpeedSlower);
            this.closeButton.setTextColor(closeButtonTextColor);
            this.downloadButton.setSelected(isPlaybackSpeedSlowest);
            this.downloadButton.setTextColor(downloadButtonTextColor);
            this.downloadButton.setSelected(isPlaybackSpeedSlow);
            this.downloadButton.setTextColor(forwardButtonTextColor);
            this.playButton.setSelected(isPlaybackSpeedNormal);
            this.playButton.setTextColor(playButtonTextColor);
            this.playButton.setSelected(isPlaybackSpeedSlow);
            this.playButton.setTextColor(rewindButtonTextColor);
            this.shareButton.setSelected(isPlaybackSpeedSlowest);
            this.shareButton.setTextColor(shareButtonTextColor);
            this.shareButton.setSelected(isPlaybackSpeedSlower);
            this.shareButton.setTextColor(speedButtonTextColor);
        }
        // Uses the same 0x110 mask as the computation, so a stale null drawable is never applied.
        if ((dirtyFlags & 0x110L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, thumbnailImageDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // playbackActivity
        DailySummaryPlaybackActivity playbackActivity = mPlaybackActivity;
        // playbackActivity != null
        boolean playbackActivityJavaLangObjectNull = false;



        // With no playback activity bound, every tap is ignored.
        playbackActivityJavaLangObjectNull = (playbackActivity) != (null);
        if (playbackActivityJavaLangObjectNull) {
            // The cases use the numbers the constructor gives each listener; for example,
            // mThumbnailImageClick has 1, which toggles orientation, and mShareButtonClick has 2,
            // which selects SLOWEST.
            switch(sourceId) {
                case 1: {
                    playbackActivity.toggleOrientation();
                    break;
                }
                case 2: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOWEST);
                    break;
                }
                case 3: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOWER);
                    break;
                }
                case 4: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOW);
                    break;
                }
                case 5: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.NORMAL);
                    break;
                }
                case 6: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOW);
                    break;
                }
                case 7: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.NORMAL);
                    break;
                }
                case 8: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOWER);
                    break;
                }
                case 9: {
                    playbackActivity.setPlaybackSpeed(DailySummaryPlaybackActivity.PLAYBACK_SPEED.SLOWEST);
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
