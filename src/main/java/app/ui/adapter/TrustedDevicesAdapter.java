/*
 * Shows trusted devices, mixing device rows with text rows. An entry that is null or has no
 * trusted device id becomes a text row; every other entry becomes a device row. A text row at
 * position 0 shows the where_sign_in string, and one at any other position shows where_sign_out.
 * Device rows flag the entry whose id matches currentDeviceId, ignoring case, and bind the
 * TrustedDevicesCallback. setDevices replaces the list without notifying the RecyclerView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login.TrustedDevicesCallback;
import app.databinding2.SimpleTextBinding2;
import app.databinding2.TrustedDeviceBinding;
import app.util.DeviceUtils2;

import common.util.KeyBuilder;

import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;

public class TrustedDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String currentDeviceId;
    public ArrayList<TrustedDevicesInfo> devices;
    public TrustedDevicesCallback listener;

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public SimpleTextBinding2 binding;

        public EmptyViewHolder(SimpleTextBinding2 simpleTextBinding2) {
            super(simpleTextBinding2.getRoot());
            this.binding = simpleTextBinding2;
        }
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TrustedDeviceBinding binding;

        public DeviceViewHolder(TrustedDeviceBinding trustedDeviceBinding) {
            super(trustedDeviceBinding.getRoot());
            this.binding = trustedDeviceBinding;
        }
    }

    public void setDevices(ArrayList<TrustedDevicesInfo> devices) {
        this.devices = devices;
    }

    /**
     * Returns null instead of throwing for out-of-range positions, such as -1 or devices.size().
     */
    public TrustedDevicesInfo getDevice(int position) {
        if (position < 0 || position >= this.devices.size()) {
            return null;
        }
        return this.devices.get(position);
    }

    public TrustedDevicesAdapter(Context context, TrustedDevicesCallback trustedDevicesCallback, String currentDeviceId) {
        this.context = context;
        this.currentDeviceId = currentDeviceId;
        this.listener = trustedDevicesCallback;
        this.devices = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<TrustedDevicesInfo> deviceList = this.devices;
        // Shows no rows when the list is null, which setDevices can install.
        if (deviceList == null || deviceList.size() <= 0) {
            return 0;
        }
        return this.devices.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Type 1 is a text row and type 2 a device row, so any row bound as a device row has a
        // non-null id.
        return (this.devices.get(position) == null || this.devices.get(position).getTrustedDeviceId() == null) ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
            TrustedDevicesInfo trustedDevicesInfo = this.devices.get(position);
            String deviceId = this.currentDeviceId;
            // A compareToIgnoreCase result of 0 means equal ignoring case, so "ABC" and "abc" both
            // mark the current device. A null currentDeviceId marks no row as current. The
            // argument is never null here, because entries without an id became text rows.
            if (deviceId == null || deviceId.compareToIgnoreCase(trustedDevicesInfo.getTrustedDeviceId()) != 0) {
                deviceViewHolder.binding.setIsCurrentDevice(false);
            } else {
                deviceViewHolder.binding.setIsCurrentDevice(true);
            }
            deviceViewHolder.binding.setTrustedDevice(trustedDevicesInfo);
            deviceViewHolder.binding.setViewModel(this.listener);
            DeviceUtils2.checkDevice();
            // Every device row is marked not removable.
            deviceViewHolder.binding.setIsRemovable(false);
            deviceViewHolder.binding.executePendingBindings();
        } else if (viewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
            // Only position 0 gets the sign-in text. For example, entries [null, A, null, B]
            // display as sign-in, A, sign-out, B.
            if (position == 0) {
                emptyViewHolder.binding.setText(this.context.getResources().getString(R.string.where_sign_in));
            } else {
                emptyViewHolder.binding.setText(this.context.getResources().getString(R.string.where_sign_out));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 1 gets the empty-text layout; any other value, including 2, gets the device layout.
        if (viewType == 1) {
            SimpleTextBinding2 simpleTextBinding2 = (SimpleTextBinding2) KeyBuilder.inflate(viewGroup, R.layout.list_manage_device_empty, viewGroup, false);
            return new EmptyViewHolder(simpleTextBinding2);
        }
        TrustedDeviceBinding trustedDeviceBinding = (TrustedDeviceBinding) KeyBuilder.inflate(viewGroup, R.layout.list_manage_devices, viewGroup, false);
        return new DeviceViewHolder(trustedDeviceBinding);
    }
}
