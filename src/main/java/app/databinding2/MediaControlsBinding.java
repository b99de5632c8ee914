/*
 * Binds a media list row: the item's title goes into a label, and a play or pause drawable goes
 * into the thumbnail. Three click listeners route taps to an ItemActionListener together with the
 * row's position. The listener, item and position setters each store their value, OR in a dirty
 * bit (0x2, 0x4 and 0x1 respectively) and request a rebind, while invalidateAll sets 0x8.
 * executeBindings attaches the click listeners only on a pass with bit 0x8 and refreshes the text
 * and drawable when 0x4 or 0x8 is set. Taps come back through onClick2.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hubbleconnected.hubbleready.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MediaControlsBinding extends ItemCardBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * This is the same view as slot 6, which is also passed to the parent as its second view
     * argument.
     */
    public final TextView label;
    /**
     * Set by setSettings and read only when a click arrives. While it is null, clicks are ignored.
     */
    private app.audio.upload.ItemActionListener listener;
    /**
     * Set by setBadgeCount and passed unchanged, possibly null, to each listener callback.
     */
    private Integer position;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 come from these ids. Slots 0 to 4 hold the root and the views the
        // constructor casts by position.
        sViewsWithIds.put(R.id.media_icon, 5);
        sViewsWithIds.put(R.id.hint_text, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each of these three listeners is built once in the constructor and reused. previousListener
     * carries source id 2 and goes on the thumbnail, nextListener carries id 3 and goes on the
     * arrow, and playPauseListener carries id 1 and goes on the icon.
     */
    @Nullable
    public final View.OnClickListener previousListener;
    @Nullable
    public final View.OnClickListener nextListener;
    @Nullable
    public final View.OnClickListener playPauseListener;
    public long mDirtyFlags = -1L;

    public MediaControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MediaControlsBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (TextView) bindings[6],
                (CircleImageView) bindings[5],
                (TextView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[4]);
        this.label = (TextView) bindings[6];
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.thumbnail.setTag(null);
        this.arrow.setTag(null);
        setRootTag(root);
        // Source ids route in onClick2: 1 (icon) goes to onPlayPauseClicked, 2 (thumbnail) to
        // onItemSelected, 3 (arrow) to onDownloadClicked. Keep them in step with the listeners
        // attached in executeBindings.
        previousListener = new app.databinding.listeners.ClickListener(this, 2);
        nextListener = new app.databinding.listeners.ClickListener(this, 3);
        playPauseListener = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSettings(
            @Nullable app.audio.upload.ItemActionListener mediaControlsCallback) {
        this.listener = mediaControlsCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable app.audio.upload.LullabyTrack item) {
        // item is an inherited field, and executeBindings reads it back from there.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        // The badge count is kept as the row position that onClick2 hands to the listener.
        this.position = badgeCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit that attaches the click listeners. It is also inside mask 0xc, so the
            // title and drawable are bound on the same pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 98, 12 and 314 must equal the ids that setSettings, setItem and setBadgeCount
        // pass to notifyPropertyChanged.
        if (98 == variableId) {
            setSettings((app.audio.upload.ItemActionListener) variable);
        } else if (12 == variableId) {
            setItem((app.audio.upload.LullabyTrack) variable);
        } else if (314 == variableId) {
            setBadgeCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.audio.upload.LullabyTrack item = this.item;
        String itemGetTitle = null;
        boolean itemIsPlaying = false;
        Drawable drawableFromResource;

        // Mask 0xc covers setItem (0x4) and invalidateAll (0x8). Bits 0x1 and 0x2 from
        // setBadgeCount and setSettings fall outside it, so changing only the position or the
        // listener updates no view; both values are read at click time instead.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item leaves the title null and isPlaying false, so the label is cleared and
            // the play drawable is shown.
            if (item != null) {
                itemGetTitle = item.getTitle();
                itemIsPlaying = item.isPlaying();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemIsPlaying) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, an item whose isPlaying() returns true gets ic_pause_media, and any
            // other item gets ic_play_media. The thumbnail view is passed only to resolve the
            // resource.
            drawableFromResource = ViewDataBinding.getDrawableFromResource(thumbnail,
                    itemIsPlaying ? R.drawable.ic_pause_media : R.drawable.ic_play_media);
        } else {
            // The drawable stays null only when the 0xc block is skipped, and in that case it is
            // not applied either.
            drawableFromResource = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(playPauseListener);
            this.thumbnail.setOnClickListener(previousListener);
            this.arrow.setOnClickListener(nextListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, itemGetTitle);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, drawableFromResource);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                Integer position = this.position;
                app.audio.upload.ItemActionListener settings = this.listener;
                // The listener and position are read fresh on each click, so later setter calls
                // take effect without a rebind. A null listener drops the click, while a null
                // position is passed on as is.
                if (settings != null) {
                    settings.onPlayPauseClicked(position);
                }
                break;
            }
            case 2: {
                Integer position = this.position;
                app.audio.upload.ItemActionListener settings = this.listener;
                if (settings != null) {
                    settings.onItemSelected(position);
                }
                break;
            }
            case 3: {
                Integer position = this.position;
                app.audio.upload.ItemActionListener settings = this.listener;
                if (settings != null) {
                    settings.onDownloadClicked(position);
                }
                break;
            }
        }
    }
}
