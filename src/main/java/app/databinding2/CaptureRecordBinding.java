/*
 * Binds a status row to two LiveData sources: a Boolean loading value picks the status icon's
 * drawable and, together with a String title value, the text shown in subtitleView. Three click
 * listeners forward taps to the bound item's onMute, hideSettings and onPlay. Setters and LiveData
 * change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and writes just the views whose inputs changed. The item is read
 * only at click time in onClick2, never during binding, so replacing it changes no view.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hubbleconnected.hubbleready.R;

/**
 * Uses this dirtyFlags layout: 0x1 loading, 0x2 title, 0x4 item, 0x8 full refresh. Bits 0x10 to
 * 0x200 are set only inside executeBindings, to record which branch each expression took.
 */
public class CaptureRecordBinding extends ItemStatusBinding2 implements app.databinding.listeners.ClickListener.ClickCallback {
    private app.live.stream.session.PlayerActionListener item;
    private androidx.lifecycle.LiveData<java.lang.Boolean> loading;
    private androidx.lifecycle.LiveData<java.lang.String> title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();

    static {
        // Views without binding tags are found by id and put in these slots of the bindings array:
        // capture_text in slot 5 and galley_text in slot 6, matching the casts in the constructor.
        sparseIntArray.put(R.id.capture_text, 5);
        sparseIntArray.put(R.id.galley_text, 6);
    }

    @Nullable
    public final android.view.View.OnClickListener onClickListenerThree;
    @Nullable
    public final android.view.View.OnClickListener onClickListenerOne;
    @Nullable
    public final android.view.View.OnClickListener onClickListenerTwo;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x8.
     * That one bit still refreshes everything, because every mask executeBindings tests includes
     * 0x8 or a bit derived from it.
     */
    public long dirtyFlags = -1L;

    public CaptureRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots: indexes 0 to 4 come from tagged views in the layout, and 5 and 6 from the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
    }
    private CaptureRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 gives the base class two observer slots, used by the LiveData registrations with
        // local ids 0 and 1.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The tags were needed only for the lookup in mapBindings, so they are cleared once the
        // views are mapped.
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.actionIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListenerThree = new app.databinding.listeners.ClickListener(this, 3);
        // Each listener carries a source id that onClick2 switches on: 1 is set on iconView, 2 on
        // statusIcon and 3 on actionIcon in executeBindings.
        onClickListenerOne = new app.databinding.listeners.ClickListener(this, 1);
        onClickListenerTwo = new app.databinding.listeners.ClickListener(this, 2);
        // Placed after the listener fields are assigned, so the binding pass that attaches them
        // never reads a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any partial bits with the single
                // full-refresh bit.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 for item, even though no view depends
            // on item.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout lacks the variable; a value
        // of the wrong type for a known id fails at the cast.
        if (116 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (93 == variableId) {
            setItem((app.live.stream.session.PlayerActionListener) variable);
        }
        else if (277 == variableId) {
            setTitle((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Moves the observer in slot 0 to the new LiveData, so later value changes reach
        // onFieldChange with local id 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) Loading);
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable androidx.lifecycle.LiveData<java.lang.String> Title) {
        // Same pattern as setLoading, using observer slot 1, so title value changes arrive at
        // onFieldChange with local id 1.
        updateLiveDataRegistration(1, Title);
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable app.live.stream.session.PlayerActionListener Item) {
        // Item is stored but not observed; its 0x4 bit triggers a rebind pass that changes no
        // view, and the new item is used on the next click.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes LiveData callbacks by the slot given at registration: 0 is loading and 1 is
        // title; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.LiveData loadingData = (androidx.lifecycle.LiveData) object;
                return onRecordingChanged(fieldId);
            }
            case 1 : {
                androidx.lifecycle.LiveData titleData = (androidx.lifecycle.LiveData) object;
                return onStatusChanged(fieldId);
            }
        }
        return false;
    }
    public final boolean onRecordingChanged(int fieldId) {
        // Only field id 0 marks loading dirty; returning true makes the base class schedule a
        // rebind, while false leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(int fieldId) {
        // Same rule for title: field id 0 sets bit 0x2 and returns true, and anything else returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and causes another pass instead of being wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.loading;
        java.lang.String buttonLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> title = this.title;
        android.graphics.drawable.Drawable statusIconAndroidDrawableDrawableRStyleableDrawableRecordPauseStatusIconAndroidDrawableDrawableRStyleableDrawableRecord = null;
        java.lang.String titleGetValue = null;
        java.lang.Boolean loadingGetValue1 = null;
        boolean loadingAndroidDatabindingViewDataBindingSafeUnbox = false;
        boolean titleGetValueJavaLangObjectNull = false;
        boolean showTitle = false;

        // 0xb covers loading, title and full refresh, which can all change the label. safeUnbox
        // turns a null LiveData or a null value into false, so a missing source behaves as not
        // loading.
        if ((dirtyFlags & 0xbL) != 0) {


                // read loading.getValue()
                loadingGetValue1 = (loading != null) ? loading.getValue() : null;


                // read safeUnbox(loading.getValue())
                loadingAndroidDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loadingGetValue1);
            // Records the icon branch taken, 0x20 when loading and 0x10 when not; these bits only
            // mark the choice and are not tested later in this method.
            if((dirtyFlags & 0x9L) != 0) {
                if(loadingAndroidDatabindingViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x200 marks that loading is true, so the title must be read below; 0x100 marks the
            // branch where reading it is skipped.
            if((dirtyFlags & 0xbL) != 0) {
                if(loadingAndroidDatabindingViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x9 limits the drawable lookup to loading changes or a full refresh: true picks
            // ic_record_pause and false picks ic_record.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read safeUnbox(loading.getValue()) ? @drawable/ic_record_pause : @drawable/ic_record
                    statusIconAndroidDrawableDrawableRStyleableDrawableRecordPauseStatusIconAndroidDrawableDrawableRStyleableDrawableRecord = androidx.databinding.ViewDataBinding.getDrawableFromResource(this.statusIcon, loadingAndroidDatabindingViewDataBindingSafeUnbox ? R.drawable.ic_record_pause : R.drawable.ic_record);
            }
        }
        // the title is only read while loading is true
        if ((dirtyFlags & 0x200L) != 0) {


                // read title.getValue()
                titleGetValue = (title != null) ? title.getValue() : null;


                // read title.getValue() != null
                titleGetValueJavaLangObjectNull = (titleGetValue) != (null);
        }
        // showTitle is true only when loading is true and the title value is non-null. For
        // example, loading true with title "Cam" gives true and sets 0x80; loading false keeps it
        // false whatever the title, and sets 0x40.
        if ((dirtyFlags & 0xbL) != 0) {

            if (loadingAndroidDatabindingViewDataBindingSafeUnbox) {
                showTitle = titleGetValueJavaLangObjectNull;
            }
            if(showTitle) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // When the title will be shown, its value is taken again here and becomes the label.
        if ((dirtyFlags & 0x80L) != 0) {
            if (title != null) {
                // read title.getValue()
                titleGetValue = title.getValue();
            }
        }
        // For example, loading true and title "Cam" give the label "Cam"; loading false or a null
        // title gives the record string from subtitleView's resources.
        if ((dirtyFlags & 0xbL) != 0) {
            if (showTitle) {
                    buttonLabel = titleGetValue;
            }
            else {
                    buttonLabel = this.subtitleView.getResources().getString(R.string.record);
            }
        }
        // Listeners are attached only on a full refresh, that is after construction or an explicit
        // invalidateAll; the setters never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconView.setOnClickListener(onClickListenerOne);
            this.actionIcon.setOnClickListener(onClickListenerThree);
            this.statusIcon.setOnClickListener(onClickListenerTwo);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs only when loading or a full refresh could have changed the drawable choice.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconAndroidDrawableDrawableRStyleableDrawableRecordPauseStatusIconAndroidDrawableDrawableRStyleableDrawableRecord);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, buttonLabel);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        app.live.stream.session.PlayerActionListener item = this.item;


        // Item is read once per click, so a null item makes every tap do nothing. Source 3 calls
        // onMute, 1 calls hideSettings and 2 calls onPlay; any other id is ignored.
        switch(sourceId) {
            case 3: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onMute();
                }
                break;
            }
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.hideSettings();
                }
                break;
            }
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onPlay();
                }
                break;
            }
        }
    }
}
