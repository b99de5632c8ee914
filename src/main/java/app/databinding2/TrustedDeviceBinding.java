/*
 * Declares the binding for one trusted-device row. Its variables are the device info record, a
 * view-model callback, and two primitive flags for the current device and for whether it can be
 * removed. Six of its ten views are kept as fields. A subclass implements the four setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.login.TrustedDevicesCallback;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

public abstract class TrustedDeviceBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public TrustedDevicesInfo mTrustedDevice;
    /**
     * Primitive boolean, so it defaults to false and cannot be null, unlike the object variables.
     */
    @Bindable public boolean mIsCurrentDevice;
    @Bindable public TrustedDevicesCallback mViewModel;
    @Bindable public boolean mIsRemovable;
    // Views accessible from layout
    @NonNull public final AppCompatTextView deviceInfo;
    @NonNull public final AppCompatImageView deviceType;
    @NonNull public final AppCompatTextView label;
    @NonNull public final AppCompatTextView label2;
    @NonNull public final AppCompatTextView locationLabel;
    @NonNull public final AppCompatTextView removeDevice;
    /**
     * Ten views arrive positionally. deviceDate, deviceName, line1 and line2 are accepted but not
     * stored.
     */
    public TrustedDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView deviceDate, AppCompatTextView deviceInfo, AppCompatTextView deviceName,
            AppCompatImageView deviceType, AppCompatTextView label, AppCompatTextView label2,
            AppCompatTextView line1, AppCompatTextView line2, AppCompatTextView locationLabel,
            AppCompatTextView removeDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceInfo = deviceInfo;
        this.deviceType = deviceType;
        this.label = label;
        this.label2 = label2;
        this.locationLabel = locationLabel;
        this.removeDevice = removeDevice;
    }
    public abstract void setTrustedDevice(@Nullable TrustedDevicesInfo TrustedDevice);
    /**
     * Takes a primitive, so a caller passing a Boolean object unboxes it, and a null would throw
     * NullPointerException at the call.
     */
    public abstract void setIsCurrentDevice(boolean IsCurrentDevice);
    public abstract void setViewModel(@Nullable TrustedDevicesCallback ViewModel);
    public abstract void setIsRemovable(boolean IsRemovable);
}
