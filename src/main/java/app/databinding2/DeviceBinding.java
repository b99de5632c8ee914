/*
 * Base binding for a device card layout. The constructor receives the card's many views but keeps
 * only the included device-status binding. It registers that binding as contained, so the child
 * layout's binding is tied to this one. The device and activity are bindable fields with no
 * setters declared here.
 */
package app.databinding2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceBinding extends ViewDataBinding {

    /**
     * The included layout's own binding, taken from the constructor's includedBinding2 argument;
     * non-null by contract.
     */
    @NonNull
    public final DeviceStatusBinding includedBinding;

    @Bindable
    public Device device;
    @Bindable
    public Activity activity;

    public DeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alexaBadge
        , ImageView alexaBadgeSmall
        , ImageView bgCard
        , ImageView bgCardSmall
        , Group deviceAvailabilityGroup
        , ImageView deviceAvailabilityImage
        , TextView deviceAvailabilityStatus
        , View deviceAvailabilityStatusTint
        , Group deviceBatteryGroup
        , ImageView deviceBatteryImage
        , ImageView deviceBatteryIssueImage
        , ImageView deviceConnectionImage
        , ImageView deviceImage
        , Group deviceOnlineGroup
        , View deviceOnlineStatusTint
        , ImageView deviceTypeImage
        , ImageView deviceTypeImageSmall
        , ImageView deviceTypeImageStatus
        , View discoveryIssue
        , ImageView discoveryIssueSmall
        , ImageView discoveryIssueStatus
        , ImageView discoveryIssueTopDetail
        , LottieAnimationView loading
        , ImageView mediaAIcon
        , ImageView mediaBIcon
        , RelativeLayout mediaBadge
        , ImageView optionGear
        , Group progress
        , ImageView progressBar
        , TextView progressText
        , DeviceStatusBinding includedBinding2
        , SeekBar volumeSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding2;
        // setContainedBinding records this binding as the child's container, so rebind requests
        // from the included layout are routed through this binding rather than run on their own.
        setContainedBinding(this.includedBinding);
    }
}
