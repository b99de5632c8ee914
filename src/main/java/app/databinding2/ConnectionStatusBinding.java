/*
 * Binds a status card's views to three LiveData<Boolean> inputs and picks texts and visibilities
 * from them. setConnected, setPaired and setDeviceOn, reached directly or through setVariable,
 * register their LiveData under local field ids 0, 1 and 2, store it in showContent, showError or
 * showProgress and set dirty bit 0x1, 0x2 or 0x4. invalidateAll sets 0x8 for a full pass, and
 * later LiveData changes arrive through onFieldChange and set the same bits. executeBindings takes
 * and clears the bits under the lock, reads only the inputs those bits ask for and writes icon,
 * animation and text views; for the description, showProgress outranks showError, which outranks
 * showContent.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.hubbleconnected.hubbleready.R;

/**
 * Reuses the views declared by StatusCardBinding and adds its own root; mDirtyFlags, declared at
 * the end, is read and written under synchronized(this) by the setters, the change callbacks and
 * executeBindings.
 */
public class ConnectionStatusBinding extends StatusCardBinding {
    /**
     * Holds whatever setConnected receives; executeBindings reads its current value, and a null
     * LiveData counts as false.
     */
    private androidx.lifecycle.LiveData<java.lang.Boolean> showContent;
    /**
     * Holds whatever setPaired receives; true swaps the title and icon for the loading animation
     * and, with progress off, picks the Bluetooth description.
     */
    private androidx.lifecycle.LiveData<java.lang.Boolean> showError;
    /**
     * Holds whatever setDeviceOn receives; true overrides both texts with continue_ and
     * turn_device_on.
     */
    private androidx.lifecycle.LiveData<java.lang.Boolean> showProgress;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Views found only by layout id fill slots 6 to 8 of the nine-slot bindings array; slots 0
        // to 5 are the tagged views that the constructor casts and then untags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.card_view, 7);
        viewsWithIds.put(R.id.description_msg, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public ConnectionStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 9 slots, which the private
        // constructor casts to the superclass's view fields in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ConnectionStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 reserves local field ids 0 to 2 for the three LiveData registrations; each cast
        // must match the view type found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Once mapBindings has found these views their binding tags have served their purpose, so
        // they are cleared and the tag slot is left free.
        this.iconView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.titleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.successAnimation.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. With no LiveData set, every input reads as false: success
        // animation INVISIBLE, icon and title VISIBLE, loading INVISIBLE, title text retry and
        // description not_connected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 is in every mask executeBindings tests (0x9, 0xa,
                // 0xd, 0xf), so it alone forces every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, change callback or invalidateAll until the next
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids as generated in BR
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognized BR id routes to its setter; an object that is not a LiveData throws
        // ClassCastException at the cast, and an unknown id returns false so the caller knows the
        // variable is not part of this layout.
        if (313 == variableId) {
            setConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (59 == variableId) {
            setPaired((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (89 == variableId) {
            setDeviceOn((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConnected(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Connected) {
        // Re-registers local field 0: the previously observed LiveData stops driving updates,
        // changes to the new one reach onFieldChange with id 0, and null leaves nothing observed.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) Connected);
        this.showContent = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers under the same BR id setVariable uses, then schedules
        // executeBindings.
        notifyPropertyChanged(313);
        super.requestRebind();
    }
    public void setPaired(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Paired) {
        // Same pattern as setConnected, with field id 1, dirty bit 0x2 and BR id 59.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<java.lang.Boolean>) Paired);
        this.showError = Paired;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setDeviceOn(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> DeviceOn) {
        // Same pattern, with field id 2, dirty bit 0x4 and BR id 89.
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<java.lang.Boolean>) DeviceOn);
        this.showProgress = DeviceOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onConnectedChanged(fieldId);
            case 1 :
                return onPairedChanged(fieldId);
            case 2 :
                return onDeviceOnChanged(fieldId);
        }
        return false;
    }
    // field id 0 is BR._all: the whole observable changed
    public final boolean onConnectedChanged(int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind is scheduled for it.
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
    public final boolean onPairedChanged(int fieldId) {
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
    public final boolean onDeviceOnChanged(int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy, then clear, under the lock, so that a setter or callback running during this
            // pass sets fresh bits and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Boolean> showContentLiveData = this.showContent;
        LiveData<Boolean> showErrorLiveData = this.showError;
        LiveData<Boolean> showProgressLiveData = this.showProgress;
        boolean progressShown = false;
        // Bit masks: 0x1 showContent, 0x2 showError, 0x4 showProgress, 0x8 full pass; 0x9 means
        // content or full, 0xa error or full, 0xd content, progress or full, and 0xf any input.
        // Bits from 0x10 upward are set only inside this pass to record which branch a value took.
        long contentFlags = dirtyFlags & 0x9L;
        Boolean showContentValue;
        int successVisibility;
        if (contentFlags != 0L) {
            if (showContentLiveData != null) {
                showContentValue = showContentLiveData.getValue();
            } else {
                showContentValue = null;
            }
            // safeUnbox turns a null value into false, so an unset or empty LiveData acts as
            // false.
            boolean contentShown = ViewDataBinding.safeUnbox(showContentValue);
            if (contentFlags != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // The success animation is VISIBLE only when showContent is true; INVISIBLE keeps its
            // space in the layout.
            if (!contentShown) {
                successVisibility = View.INVISIBLE;
            } else {
                successVisibility = View.VISIBLE;
            }
        } else {
            // These placeholders are never applied, because successAnimation is written only under
            // the same 0x9 mask.
            showContentValue = null;
            successVisibility = 0;
        }
        Boolean showErrorValue;
        boolean errorShown;
        int iconVisibility;
        int titleVisibility;
        int loadingVisibility;
        if ((dirtyFlags & 0xaL) != 0L) {
            if (showErrorLiveData != null) {
                showErrorValue = showErrorLiveData.getValue();
            } else {
                showErrorValue = null;
            }
            errorShown = ViewDataBinding.safeUnbox(showErrorValue);
            if ((dirtyFlags & 0x40L) != 0L) {
                if (errorShown) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (errorShown) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                }
            }
            boolean noError = !errorShown;
            // An error swaps the header: title and icon become INVISIBLE and loadingAnimation
            // becomes VISIBLE; with no error it is the reverse.
            titleVisibility = errorShown ? View.INVISIBLE : View.VISIBLE;
            loadingVisibility = errorShown ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= noError ? 0x200L : 0x100L;
            }
            iconVisibility = noError ? View.VISIBLE : View.INVISIBLE;
        } else {
            showErrorValue = null;
            errorShown = false;
            iconVisibility = 0;
            titleVisibility = 0;
            loadingVisibility = 0;
        }
        long progressFlags = dirtyFlags & 0xfL;
        if (progressFlags != 0L) {
            // showProgress is read whenever any input is dirty, because both texts depend on it;
            // when it is false it sets 0x40, which lets the error recheck and status branches
            // below run, and under 0xd it sets 0x100000 so that actionText is built.
            progressShown = ViewDataBinding.safeUnbox(showProgressLiveData != null ? showProgressLiveData.getValue() : null);
            if (progressFlags != 0L) {
                if (progressShown) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (progressShown) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        String actionText;
        // Only when progress is off does the title fall back to actionText: continue_ if
        // showContent is true, retry if false. The value is read from the LiveData again because
        // the content block is skipped when only showProgress changed.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (showContentLiveData != null) {
                showContentValue = showContentLiveData.getValue();
            }
            boolean contentShown = ViewDataBinding.safeUnbox(showContentValue);
            if ((dirtyFlags & 0x9L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            Resources resources;
            int textRes;
            if (contentShown) {
                resources = titleText.getResources();
                textRes = R.string.continue_;
            } else {
                resources = titleText.getResources();
                textRes = R.string.retry;
            }
            actionText = resources.getString(textRes);
        } else {
            actionText = null;
        }
        // With progress off, showError is read again; when only showProgress or showContent
        // changed, the error block was skipped and errorShown would still hold its false
        // placeholder. No error sets 0x10 for the status branch.
        long errorRecheckFlags = dirtyFlags & 0x40L;
        if (errorRecheckFlags != 0L) {
            errorShown = ViewDataBinding.safeUnbox(showErrorLiveData != null ? showErrorLiveData.getValue() : showErrorValue);
            if (errorRecheckFlags != 0L) {
                if (errorShown) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (errorShown) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                }
            }
        }
        // Title text is continue_ while progress is on, otherwise actionText; for example,
        // progress false with content true gives continue_, and content false gives retry.
        String titleTextValue = (dirtyFlags & 0xdL) != 0L
                ? (progressShown ? titleText.getResources().getString(R.string.continue_) : actionText)
                : null;
        String statusText;
        // 0x10 is set here only when progress is off and there is no error, so the connected or
        // not_connected text is built just for that case, from a fresh read of showContent.
        if ((dirtyFlags & 0x10L) != 0L) {
            boolean contentShown = ViewDataBinding.safeUnbox(showContentLiveData != null ? showContentLiveData.getValue() : showContentValue);
            if ((dirtyFlags & 0x9L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (contentShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= contentShown ? 0x20000L : 0x10000L;
            }
            Resources resources;
            int textRes;
            if (contentShown) {
                resources = descriptionText.getResources();
                textRes = R.string.connected;
            } else {
                resources = descriptionText.getResources();
                textRes = R.string.not_connected;
            }
            statusText = resources.getString(textRes);
        } else {
            statusText = null;
        }
        // With progress off, an error replaces statusText with connect_bluetooth_device; with
        // progress on, statusText is dropped because the description uses turn_device_on instead.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (errorShown) {
                statusText = descriptionText.getResources().getString(R.string.connect_bluetooth_device);
            }
        } else {
            statusText = null;
        }
        long allFlags = dirtyFlags & 0xfL;
        // Description priority: showProgress gives turn_device_on, else showError gives
        // connect_bluetooth_device, else showContent picks connected or not_connected. Example:
        // only setPaired fires, with both error and progress false; 0xf is set, 0x40 and 0x10
        // follow, and the description is rebuilt from showContent, while the title stays untouched
        // because 0xd is clear.
        String descriptionValue = allFlags != 0L
                ? (progressShown ? descriptionText.getResources().getString(R.string.turn_device_on) : statusText)
                : null;
        // Each view is written only under the mask its value was computed with, so a placeholder
        // value never reaches a view.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.iconView.setVisibility(iconVisibility);
            this.loadingAnimation.setVisibility(loadingVisibility);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.successAnimation.setVisibility(successVisibility);
        }
        if (allFlags != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
