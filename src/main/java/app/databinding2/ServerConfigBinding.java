/*
 * Declares the base binding for a server configuration dialog. It holds cancel and save buttons, a
 * status text, a title, a URL input field and a progress animation. It exposes the dialog, the
 * server URL and two Boolean flags as bindable variables, and subclasses implement their setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;

/**
 * Only six of the nine views passed to the constructor are kept as fields.
 */
public abstract class ServerConfigBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final LottieAnimationView progressView;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatTextView statusView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatEditText urlInput;
    // variables
    @Bindable
    public Boolean enabledFlag;
    /**
     * Bindable string set through setServerUrl.
     */
    @Bindable
    public String serverUrl;
    /**
     * The dialog object bound into this layout through setServerDialog.
     */
    @Bindable
    public ServerConfigurationDialog serverDialog;
    @Bindable
    public Boolean secureFlag;

    /**
     * The views arrive in this parameter order from the subclass, which differs from the order of
     * the fields.
     */
    public ServerConfigBinding(Object bindingComponent, View root, int localFieldCount
            , View bottomView
            , AppCompatButton cancelButton
            , AppCompatTextView configurationTitle
            , AppCompatButton saveButton
            , AppCompatTextView statusView
            , AppCompatTextView urlSchemeText
            , AppCompatEditText urlInput
            , LottieAnimationView progressView
            , AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.progressView = progressView;
        this.saveButton = saveButton;
        this.statusView = statusView;
        this.titleView = titleView;
        this.urlInput = urlInput;
    }

    /**
     * Returns the raw Boolean, which is null until a value has been set.
     */
    @Nullable
    public Boolean getSecureFlag() {
        return secureFlag;
    }

    public abstract void setServerDialog(@Nullable ServerConfigurationDialog ServerDialog);

    public abstract void setSecureFlag(@Nullable Boolean SecureFlag);

    public abstract void setServerUrl(@Nullable String ServerUrl);

    /**
     * The setter is named setEnabledState, while the field it matches is enabledFlag.
     */
    public abstract void setEnabledState(@Nullable Boolean EnabledFlag);
}
