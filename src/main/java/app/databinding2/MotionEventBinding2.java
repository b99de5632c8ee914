/*
 * Binds a motion-event prompt: a formatted message naming the camera, a third button shown only
 * when the camera is on, and three buttons that call back into the interaction activity.
 * setActivity, setCameraOn and setCameraName store into parent fields and set dirty bits 1, 2 and
 * 4; invalidateAll sets bit 8. executeBindings snapshots and clears the bits under the lock, then
 * recomputes only what the set bits require. Clicks arrive through ClickListener instances whose
 * ids 1 to 3 onClick2 dispatches to the activity present at click time.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.ClickListener;

import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;
import com.hubbleconnected.hubbleready.R;

public class MotionEventBinding2 extends MotionEventBinding implements ClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListenerThree;
    @Nullable
    public final View.OnClickListener clickListenerTwo;
    @Nullable
    public final View.OnClickListener clickListenerOne;

    public MotionEventBinding2(@Nullable DataBindingComponent defaultComponent, @NonNull View rootView) {
        // 6 slots: 0 is the root, 1 the message text view, 2 to 4 the three buttons found by
        // binding tag, and 5 the image listed in sViewsWithIds.
        this(defaultComponent, rootView, mapBindings(defaultComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private MotionEventBinding2(DataBindingComponent defaultComponent, View rootView, Object[] objects) {
        super(defaultComponent, rootView, 0, (Button) objects[4], (TextView) objects[1], (Button) objects[2], (ImageView) objects[5], (Button) objects[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objects[0];
        // Slot 5 was found by id, not by tag, so it is the only mapped view whose tag is not
        // cleared.
        this.rootLayout.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.tertiaryButton.setTag((Object) null);
        this.setRootTag(rootView);
        // Listener ids must match the cases in onClick2. They exist before invalidateAll requests
        // the first pass that attaches them.
        this.clickListenerThree = new ClickListener(this, 3);
        this.clickListenerTwo = new ClickListener(this, 2);
        this.clickListenerOne = new ClickListener(this, 1);
        this.invalidateAll();
    }

    public void setActivity(@Nullable MotionEventInteractionActivity activity) {
        // Bit 1 is in no mask in executeBindings: clicks read the activity field when they occur,
        // so no view needs rebinding.
        super.activity = activity;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabled = super.enabled;
        String label = super.label;
        int tertiaryButtonVISIBLEViewGONE = 0;
        // Mask 10 is bit 2 (camera on state) or bit 8 (full pass).
        long enabledDirty = dirtyFlags & 10L;
        String cameraModel = null;
        if(enabledDirty != 0L) {
            // A null value counts as off. For example, setCameraOn(true) gives 0 (View.VISIBLE)
            // for the tertiary button, while false or null gives 8 (View.GONE).
            boolean enabledGetValue = ViewDataBinding.safeUnbox(enabled);
            if(enabledDirty != 0L) {
                if(enabledGetValue) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            tertiaryButtonVISIBLEViewGONE = enabledGetValue?0:8;
        }

        // Mask 12 is bit 4 (name) or bit 8. The name is the only format argument to the string
        // resource, looked up through the message view's resources. The setText block below checks
        // the same mask, so a result left null here is never applied.
        if((dirtyFlags & 12L) != 0L) {
            Resources view = this.messageText.getResources();
            String messageTextGetResourcesGetStringR = view.getString(R.string.motion_detection_on_blank_camera);
            cameraModel = String.format(messageTextGetResourcesGetStringR, label);
        }

        // Only a full pass attaches listeners: primaryButton gets id 3, secondaryButton id 1,
        // tertiaryButton id 2.
        if((dirtyFlags & 8L) != 0L) {
            this.primaryButton.setOnClickListener(this.clickListenerThree);
            this.secondaryButton.setOnClickListener(this.clickListenerOne);
            this.tertiaryButton.setOnClickListener(this.clickListenerTwo);
        }

        if((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, cameraModel);
        }

        if((dirtyFlags & 10L) != 0L) {
            this.tertiaryButton.setVisibility(tertiaryButtonVISIBLEViewGONE);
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
            // Bit 8 alone selects all four blocks because masks 10, 12 and 8 each include it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 112:
                this.setCameraName((String)variable);
                break;
            case 171:
                this.setCameraOn((Boolean)variable);
                break;
            case 206:
                this.setActivity((MotionEventInteractionActivity)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setCameraOn(@Nullable Boolean camera) {
        // Stored as given; null is unboxed to false when bound.
        super.enabled = camera;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(171);
        super.requestRebind();
    }

    public void setCameraName(@Nullable String cameraName) {
        // Stored as given; it becomes the format argument of the message on the next pass with bit
        // 4 or 8 set.
        super.label = cameraName;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        MotionEventInteractionActivity androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2;
        switch(sourceId) {
            case 1:
                androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2 = this.activity;
                boolean hasActivityForClose = androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2 != null;
                if(hasActivityForClose) {
                    androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2.closeActivity();
                }
                break;
            case 2:
                androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2 = this.activity;
                boolean hasActivityForBackground = androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2 != null;
                if(hasActivityForBackground) {
                    androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2.onBackgroundClick();
                }
                break;
            case 3:
                androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2 = this.activity;
                boolean hasActivityForMain = androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2 != null;
                if(hasActivityForMain) {
                    androidXViewCallbacksMotionEventInteractionActivityJavaLangObjectNull2.navigateToMain();
                }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object someLiveData, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is found by this id into slot 5 instead of by binding tag.
        sViewsWithIds.put(R.id.notificationInteraction_iv, 5);
    }
}
