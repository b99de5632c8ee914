/*
 * Binds a media control layout to a LullabyTrack. On each rebind it sets the title, a formatted
 * length and size line, badge and icon visibility, and a play or pause drawable on indicator.
 * Setters mark a bit in dirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits under the object's lock, then writes only the views whose bits are set. Two click listeners
 * route taps back through onClick2 to the ItemActionListener, passing the current count.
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

import app.databinding.listeners.ClickListener;
import app.audio.upload.ItemActionListener;
import app.audio.upload.LullabyTrack;
import de.hdodenhof.circleimageview.CircleImageView;

public class MediaControlBinding extends UserProfileBinding implements ClickListener.ClickCallback {
    /**
     * count is handed to the listener on each click, status is that listener, and profile is the
     * track on display. All three may be null.
     */
    private Integer count;
    private LullabyTrack profile;
    private ItemActionListener status;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * mapBindings uses this map to put the media_icon view into slot 6 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;
    /**
     * Bits: 1 count, 2 status, 4 profile, 8 full refresh from invalidateAll. Higher bits record
     * branches taken during executeBindings; 4096 marks a changed track whose type is not "10".
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Built with source id 2 and attached to icon, so taps reach onDownloadClicked.
     * firstClickListener carries id 1, is attached to indicator, and reaches onPlayPauseClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    public MediaControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-slot view array taken from root. Every index the private
        // constructor reads must stay below 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, idIndexMap));
    }

    // The views are mapped once and then handed to the superclass.
    private MediaControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 go to the superclass in its parameter order. Slot 0, the root
        // ConstraintLayout, is kept in this class.
        super(bindingComponent, root, 0, (ImageView)bindings[5], (TextView)bindings[2], (CircleImageView)bindings[6], (TextView)bindings[1], (ImageView)bindings[3], (ImageView)bindings[4]);
        // -1 marks every bit dirty, but invalidateAll at the end replaces it with 8. The first
        // pass therefore recomputes all track views and attaches the listeners.
        this.dirtyFlags = -1L;
        // The views are now held in fields, so their tags are cleared. setRootTag then ties root
        // to this binding.
        this.icon.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.badge.setTag((Object)null);
        this.indicator.setTag((Object)null);
        this.setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them under bit 8.
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Bit 1 changes no view in executeBindings. The new count is read only when a click reaches
     * onClick2.
     */
    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        // dirtyFlags is guarded by this object's lock, because executeBindings may read and clear
        // it while a setter runs on another thread.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // 314 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            // Snapshotting and clearing under the lock means bits set by a setter during this pass
            // are kept for the next rebind instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LullabyTrack track = this.profile;
        String length = null;
        // Mask 12 is bit 4 (profile changed) or bit 8 (full refresh). Everything derived from the
        // track is recomputed only then.
        long profileDirty = dirty & 12L;
        String deviceType;
        String title;
        int iconVisibility;
        boolean isTypeTen;
        Drawable indicatorDrawable;
        int badgeVisibility;
        String detailText;
        if (profileDirty != 0L) {
            boolean highlighted;
            boolean downloadable;
            boolean playing;
            double size;
            // A null track reads as empty: no title, type or length, size 0.0 and all three flags
            // false. The badge and icon then end up GONE and the play drawable is chosen.
            if (track != null) {
                highlighted = track.isHighlighted();
                downloadable = track.isDownloadable();
                playing = track.isPlaying();
                size = track.getSize();
                title = track.getTitle();
                deviceType = track.getDeviceType();
                length = track.getLength();
            } else {
                size = 0.0D;
                title = null;
                deviceType = null;
                highlighted = false;
                downloadable = false;
                playing = false;
            }

            if (profileDirty != 0L) {
                if (highlighted) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            if ((dirty & 12L) != 0L) {
                if (downloadable) {
                    dirty |= 2048L;
                } else {
                    dirty |= 1024L;
                }
            }

            if ((dirty & 12L) != 0L) {
                if (playing) {
                    dirty |= 128L;
                } else {
                    dirty |= 64L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. A highlighted track shows the badge, and a
            // downloadable one shows the icon.
            if (highlighted) {
                badgeVisibility = 0;
            } else {
                badgeVisibility = 8;
            }

            if (downloadable) {
                iconVisibility = 0;
            } else {
                iconVisibility = 8;
            }

            ImageView target;
            int drawableId;
            // Both branches resolve against indicator. A playing track gets the pause drawable,
            // any other gets play.
            if (playing) {
                target = this.indicator;
                drawableId = R.drawable.ic_pause_media;
            } else {
                target = this.indicator;
                drawableId = R.drawable.ic_play_media;
            }

            indicatorDrawable = getDrawableFromResource(target, drawableId);
            // Comparing from the literal side keeps a null device type from throwing and counts it
            // as not "10".
            isTypeTen = "10".equals(deviceType);
            // length and size fill the media_detail format in that order. With no track they are
            // null and 0.0.
            detailText = this.nameText.getResources().getString(R.string.media_detail, new Object[]{length, size});
            // Bit 4096 records that the track changed and its type is not "10". The next step
            // needs it to test for "12".
            if ((dirty & 12L) != 0L) {
                if (isTypeTen) {
                    dirty |= 8192L;
                } else {
                    dirty |= 4096L;
                }
            }
        } else {
            // These defaults only satisfy definite assignment. The view writes below run under
            // mask 12, which is zero on this path.
            title = null;
            detailText = null;
            deviceType = null;
            indicatorDrawable = null;
            iconVisibility = 0;
            badgeVisibility = 0;
            isTypeTen = false;
        }

        // The detail text is shown for device types "10" and "12" only.
        boolean showDetail = (dirty & 4096L) != 0L && "12".equals(deviceType);
        long detailDirty = dirty & 12L;
        int detailVisibility;
        // Example: type "12" sets bit 4096, so showDetail is already true and nameText is VISIBLE.
        // Type "10" turns showDetail on here. Type "7" or null leaves it false and nameText GONE.
        if (detailDirty != 0L) {
            if (isTypeTen) {
                showDetail = true;
            }

            if (detailDirty != 0L) {
                if (showDetail) {
                    dirty |= 512L;
                } else {
                    dirty |= 256L;
                }
            }

            if (showDetail) {
                detailVisibility = 0;
            } else {
                detailVisibility = 8;
            }
        } else {
            detailVisibility = 0;
        }

        // All track-derived views are written in one block, so a profile change refreshes them
        // together. A change to count or status alone skips this block.
        if ((12L & dirty) != 0L) {
            this.icon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.nameText, detailText);
            this.nameText.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            this.badge.setVisibility(badgeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.indicator, indicatorDrawable);
        }

        // Listeners are attached only on a full refresh. They read count and status when clicked,
        // so later changes to those need no rebind.
        if ((dirty & 8L) != 0L) {
            this.icon.setOnClickListener(this.secondClickListener);
            this.indicator.setOnClickListener(this.firstClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one a setter marked after the last pass.
        synchronized(this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending bits 1, 2 and 4 are replaced by 8. Bit 8 still
            // falls in mask 12, so every track view is recomputed and the listeners are
            // reattached.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Returns false for any other id, so the caller learns this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (314 == variableId) {
            this.setCount((Integer)variable);
            handled = true;
        } else if (98 == variableId) {
            this.setStatus((ItemActionListener)variable);
            handled = true;
        } else if (12 == variableId) {
            this.setProfile((LullabyTrack)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setStatus(@Nullable ItemActionListener status) {
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable LullabyTrack profile) {
        this.profile = profile;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * ClickListener calls this with the id it was built with. Id 1 from indicator goes to
     * onPlayPauseClicked and id 2 from icon goes to onDownloadClicked, each with the count as read
     * now, which may be null. With no status set, or any other id, the click does nothing.
     */
    @Override
    public final void onClick2(int sourceId, View view) {
        boolean hasStatus;
        switch(sourceId) {
            case 1:
                Integer count = this.count;
                ItemActionListener status = this.status;
                if (status != null) {
                    hasStatus = true;
                } else {
                    hasStatus = false;
                }

                if (hasStatus) {
                    status.onPlayPauseClicked(count);
                }
                break;
            case 2:
                count = this.count;
                status = this.status;
                if (status != null) {
                    hasStatus = true;
                } else {
                    hasStatus = false;
                }

                if (hasStatus) {
                    status.onDownloadClicked(count);
                }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is reported because localFieldCount is 0, so no observable field is registered
        // with this binding.
        return false;
    }

    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        includedLayouts = null;
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.media_icon, 6);
    }
}
