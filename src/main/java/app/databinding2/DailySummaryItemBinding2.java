/*
 * Binds one daily summary list item: it maps the layout's thirteen views, turns a
 * DailySummaryDetail, a title and a time zone string into text and visibility, and routes taps on
 * four views to a DailySummaryCallback. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object's lock
 * and updates only the views whose inputs changed. Position and stats are never written to any
 * view; they are read only when a click arrives, so the callback and index current at tap time are
 * used.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.ClickListener;
import app.ui.dailysummary.DailySummaryCallback;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.util.EventUtils;
import com.hubbleconnected.hubbleready.R;

public class DailySummaryItemBinding2 extends DailySummaryItemBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * Taken from slot 12 of the mapped views, the slot VIEW_IDS reserves for R.id.ds_motion; it
     * gets the listener with source id 1.
     */
    public final ImageView videoButton;
    /**
     * Set by setSubtitle and passed with the summary date to EventUtils.formatDate; a change marks
     * bit 0x8, which reformats the date only.
     */
    private String mTimeZone;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Reserves slots 10, 11 and 12 of the thirteen-slot bindings array for these three view
        // ids.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.video_snap, 10);
        VIEW_IDS.put(R.id.ds_sound, 11);
        VIEW_IDS.put(R.id.ds_motion, 12);
    }
    /**
     * Pending-change bits: 0x1 position, 0x2 stats, 0x4 title, 0x8 subtitle time zone, 0x10
     * summary, 0x20 full rebind. Starts at -1, every bit set, and is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout alertContainer;

    @Nullable
    public final android.view.View.OnClickListener infoClickListener;
    @Nullable
    public final android.view.View.OnClickListener soundClickListener;
    @Nullable
    public final android.view.View.OnClickListener motionClickListener;
    @Nullable
    public final android.view.View.OnClickListener videoClickListener;

    public DailySummaryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private DailySummaryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the mapped views in slot order to the types the superclass expects; a layout with
        // another view type in a slot fails here with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[8],
                (ImageView) bindings[12], (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[11],
                (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6],
                (ImageView) bindings[10]);
        this.videoButton = (ImageView) bindings[12];
        this.dateText.setTag(null);
        this.thumbnail.setTag(null);
        this.alertIcon.setTag(null);
        this.videoButton.setTag(null);
        this.typeIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.alertContainer = (ConstraintLayout) bindings[0];
        this.alertContainer.setTag(null);
        this.valueText.setTag(null);
        this.summaryText.setTag(null);
        this.unitText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // listeners
        infoClickListener = new ClickListener(this, 4);
        soundClickListener = new ClickListener(this, 2);
        motionClickListener = new ClickListener(this, 3);
        videoClickListener = new ClickListener(this, 1);
        // Queues a full rebind so the first executeBindings sets every view and attaches the four
        // listeners just created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x20, so this
                // bit alone selects every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generated variable id to its typed setter; true means the id belongs to
        // this layout. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (314 == variableId) {
            setPosition((Integer) variable);
        }
        else if (327 == variableId) {
            setStats((DailySummaryCallback) variable);
        }
        else if (267 == variableId) {
            setTitle((String) variable);
        }
        else if (13 == variableId) {
            setSubtitle((String) variable);
        }
        else if (257 == variableId) {
            setSummary((DailySummaryDetail) variable);
        }
        else {
            // Unknown ids change no state and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings, so a new position changes no view; it is
            // only read in onClick2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    @Override
    public void setStats(@Nullable DailySummaryCallback Stats) {
        this.stats = Stats;
        synchronized(this) {
            // Bit 0x2 is likewise in no mask; the callback is only read when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(327);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x24, which resets badge and unit visibility and the unit
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String TimeZone) {
        // Stored as the time zone for date formatting; bit 0x8 sits only in mask 0x38, so it
        // reformats dateText alone.
        this.mTimeZone = TimeZone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable DailySummaryDetail Summary) {
        this.summary = Summary;
        synchronized(this) {
            // Bit 0x10 sits in masks 0x38 and 0x30, so a new summary updates the date, step and
            // active minute texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String title = this.title;
        String timeZone = mTimeZone;
        DailySummaryDetail summary = this.summary;
        // Stays 0 when summary is null, so valueText then shows "0".
        int summaryGetSteps = 0;
        // title != null ? View.VISIBLE : View.GONE
        int titleViewVISIBLEViewGONE;

        // Mask 0x24: title changed or full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean titleJavaLangObjectNull = (title) != (null);
            if ((dirtyFlags & 0x24L) != 0) {
                if (titleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: title "steps" gives VISIBLE; a null title gives GONE.
            titleViewVISIBLEViewGONE = ((titleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // 0 equals View.VISIBLE, but it is never applied, because the visibility update below
            // uses the same 0x24 mask.
            titleViewVISIBLEViewGONE = 0;
        }

        String formattedDate = null;
        String valueOfSummaryGetSteps;
        String valueOfSummaryGetActiveMinutes;
        // Mask 0x38: time zone, summary or full rebind. The date depends on both summary and time
        // zone, while steps and minutes need only summary, checked by the inner 0x30 mask.
        if ((dirtyFlags & 0x38L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                int summaryGetActiveMinutes;
                if (summary != null) {
                    // Example: steps 4200 and active minutes 35 become "4200" and "35"; a null
                    // summary gives "0" and "0".
                    summaryGetSteps = summary.getSteps();
                    summaryGetActiveMinutes = summary.getActiveMinutes();
                }
                else {
                    summaryGetActiveMinutes = 0;
                }
                valueOfSummaryGetSteps = java.lang.String.valueOf(summaryGetSteps);
                valueOfSummaryGetActiveMinutes = java.lang.String.valueOf(summaryGetActiveMinutes);
            }
            else {
                valueOfSummaryGetSteps = null;
                valueOfSummaryGetActiveMinutes = null;
            }
            // With a null summary, formatDate receives a null date along with the time zone.
            if (summary != null) {
                formattedDate = summary.getDate();
            }
            formattedDate = EventUtils.formatDate(formattedDate, timeZone);
        }
        else {
            valueOfSummaryGetSteps = null;
            valueOfSummaryGetActiveMinutes = null;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, formattedDate);
        }
        // Listeners are attached only on a full rebind; they read stats and position when tapped,
        // so later setter calls need no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.thumbnail.setOnClickListener(soundClickListener);
            this.alertIcon.setOnClickListener(motionClickListener);
            this.videoButton.setOnClickListener(videoClickListener);
            this.typeIcon.setOnClickListener(infoClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Badge and unit text share the title's visibility, so both hide together when title
            // is null.
            this.badgeIcon.setVisibility(titleViewVISIBLEViewGONE);
            this.unitText.setVisibility(titleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.unitText, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Steps go to valueText and active minutes to summaryText.
            TextViewBindingAdapter.setText(this.valueText, valueOfSummaryGetSteps);
            TextViewBindingAdapter.setText(this.summaryText, valueOfSummaryGetActiveMinutes);
        }
    }

    /**
     * Entry point for all four ClickListeners. A tap does nothing while stats is null, and
     * position is passed on even when null. Ids map as 1 video button to onDurationChanged, 2
     * thumbnail to onShare, 3 alert icon to onProgress, 4 type icon to onStateChanged; any other
     * id does nothing.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // position
        Integer position = this.position;
        // stats
        DailySummaryCallback stats = this.stats;
        // stats != null
        boolean statsJavaLangObjectNull = false;

        statsJavaLangObjectNull = (stats) != (null);
        if (statsJavaLangObjectNull) {
            // sourceId is the id passed to each ClickListener in the constructor
            switch (sourceId) {
                case 1: {
                    stats.onDurationChanged(position);
                    break;
                }
                case 2: {
                    stats.onShare(position);
                    break;
                }
                case 3: {
                    stats.onProgress(position);
                    break;
                }
                case 4: {
                    stats.onStateChanged(position);
                    break;
                }
            }
        }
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
        return false;
    }
}
