/*
 * Binds the server configuration dialog layout to the views of ServerConfigBinding and routes its
 * save and cancel taps back to the dialog. The setters for the four variables each store a value
 * and mark one bit. executeBindings acts on only two cases: it copies serverUrl into the URL
 * input, and it installs the click listeners on a full bind. Taps arrive in onClick2, which picks
 * the dialog action by source id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;

import app.databinding.listeners.ClickListener;

/**
 * Binding of server_config_dialog.xml: the views of ServerConfigBinding found by id, the variables stored by their setters.
 */
public class ServerConfigDialogBinding extends ServerConfigBinding implements ClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_view, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.configuration_title, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.status_view, 5);
        sViewsWithIds.put(R.id.url_scheme_text, 6);
        sViewsWithIds.put(R.id.url_input, 7);
        sViewsWithIds.put(R.id.progress_view, 8);
        sViewsWithIds.put(R.id.title_view, 9);
    }

    public long mDirtyFlags;

    public ServerConfigDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ServerConfigDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (AppCompatButton) bindings[2], (AppCompatTextView) bindings[3], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatEditText) bindings[7], (LottieAnimationView) bindings[8], (AppCompatTextView) bindings[9]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the bit past the four setter bits (0x1 dialog, 0x2 secure flag, 0x4 URL, 0x8
            // enabled), and it marks the full bind that also installs the listeners.
            this.mDirtyFlags = 0x10L;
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
    public void setServerDialog(@Nullable ServerConfigurationDialog ServerDialog) {
        this.serverDialog = ServerDialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecureFlag(@Nullable Boolean SecureFlag) {
        // The secure flag bit 0x2 and the enabled bit 0x8 are not tested in executeBindings, so
        // these two setters change no view here.
        this.secureFlag = SecureFlag;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setServerUrl(@Nullable String ServerUrl) {
        this.serverUrl = ServerUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setEnabledState(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x14 is 0x10 | 0x4, so the URL text is written on a full bind or after setServerUrl.
        // Example: if only setServerUrl ran, 0x4 & 0x14 = 0x4 and the text updates, while 0x4 &
        // 0x10 = 0 leaves the listeners alone.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.urlInput, this.serverUrl);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are created once per invalidateAll, and each ClickListener gets this
            // binding and an id, 1 for save and 2 for cancel, matching the ids that onClick2
            // tests.
            this.saveButton.setOnClickListener(new ClickListener(this, 1));
            this.cancelButton.setOnClickListener(new ClickListener(this, 2));
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // The dialog is read into a local once, so the null check and the call use the same
        // reference.
        ServerConfigurationDialog serverDialog = this.serverDialog;
        if (serverDialog == null) {
            return;
        }
        // Id 1 saves the URL, and every other id, including 2, dismisses and restarts.
        if (sourceId == 1) {
            serverDialog.saveServerUrl();
        } else {
            serverDialog.dismissAndRestart();
        }
    }
}
