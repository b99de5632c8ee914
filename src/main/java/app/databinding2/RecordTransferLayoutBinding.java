/*
 * Binds the record transfer layout to the views of ResourceStatusBinding and drives two of them
 * from LiveData. The constructor wires three click listeners, each of which calls the
 * ViewCallbacks model only when one is set, then forces a first bind. The two LiveData setters
 * register their source in local field 0 or 1, so a change in either marks the binding dirty
 * through onFieldChange. executeBindings reads the current values directly, without checking which
 * bits are set, and updates the icon and message views on every pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.audio.upload.ViewCallbacks;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of record_transfer_layout.xml: the views of ResourceStatusBinding found by id, the variables stored by their setters.
 */
public class RecordTransferLayoutBinding extends ResourceStatusBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_animator, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.message_view, 5);
        sViewsWithIds.put(R.id.count_view, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.text_view5, 8);
    }

    public long mDirtyFlags;

    public RecordTransferLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecordTransferLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 is the number of LiveData local fields, matching registration slots 0 and 1, which the
        // count and message setters use.
        super(bindingComponent, root, 2, (View) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (LottieAnimationView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The record toggle, stop-and-save and discard taps go to the callbacks model.
        iconView.setOnClickListener(v -> { if (dataModel != null) dataModel.clear(); });
        ((View) bindings[8]).setOnClickListener(v -> { if (dataModel != null) dataModel.reload(); });
        ((View) bindings[7]).setOnClickListener(v -> { if (dataModel != null) dataModel.showEmpty(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is above the three setter bits (0x1 count, 0x2 data model, 0x4 message), and it
            // marks everything for the first bind.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    @Override
    public void setCountLiveData(@Nullable LiveData<Integer> countLiveData) {
        // Registering slot 0 stops observing the previous count LiveData, if there was one, and
        // sends changes of the new one to onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, countLiveData);
        this.countLiveData = countLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setDataModel(@Nullable ViewCallbacks dataModel) {
        // The listeners read dataModel at tap time, so clicks need no rebind to pick up a new
        // model; while the model is null, every tap does nothing.
        this.dataModel = dataModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setMessageLiveData(@Nullable LiveData<String> messageLiveData) {
        // Slot 1 holds the message source, and a change there sets 1L << 1 = 0x2 in onFieldChange.
        updateLiveDataRegistration(1, messageLiveData);
        this.messageLiveData = messageLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // State 1 (recording) shows the pause icon; the timer text comes from messageLiveData.
        Integer state = countLiveData != null ? countLiveData.getValue() : null;
        // Worked example: a count value of 1 gives ic_record_pause, while 0, 2, a null LiveData or
        // a null value gives ic_record.
        iconView.setImageResource(state != null && state == 1 ? R.drawable.ic_record_pause : R.drawable.ic_record);
        // A null message LiveData or a null value passes null to setText, which clears the text.
        messageView.setText(messageLiveData != null ? messageLiveData.getValue() : null);
    }
}
