/*
 * Keeps a growing list of RemoteDevice entries and shows each one with remote_device_list_item.
 * The entry whose SSID matches selectedDevice shows its animation view. addDevices merges batches
 * without duplicates, clearDevices empties the list and setSelectedDevice picks the highlighted
 * entry. None of them notifies the RecyclerView, so callers must refresh it after each change.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RemoteDeviceBinding;
import app.setup.listeners.RemoteDeviceListener;

import common.util.KeyBuilder;

import com.jalbebex.sdk.discover.RemoteDevice;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RemoteDeviceListener listener;
    /**
     * Applied only when a holder is created, so rows that already exist keep the value they were
     * created with.
     */
    public boolean showCheck = false;
    public RemoteDevice selectedDevice;
    public List<RemoteDevice> devices = new ArrayList<>();

    public static class RemoteDeviceViewHolder extends RecyclerView.ViewHolder {
        public RemoteDeviceBinding binding;

        public RemoteDeviceViewHolder(RemoteDeviceBinding remoteDeviceBinding) {
            super(remoteDeviceBinding.getRoot());
            this.binding = remoteDeviceBinding;
        }
    }

    public RemoteDeviceAdapter(RemoteDeviceListener remoteDeviceListener) {
        this.listener = remoteDeviceListener;
    }

    public void addDevices(List<RemoteDevice> list, boolean showCheck) {
        // Sorts the caller's list in place by RemoteDevice's natural order. Only each batch is
        // sorted, not the merged list: with devices [B] and a batch [C, A], the result is [B, A,
        // C].
        Collections.sort(list);
        if (list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                RemoteDevice remoteDevice = list.get(index);
                // contains relies on RemoteDevice.equals, so a device already present is skipped,
                // including a repeat within the same batch.
                if (!this.devices.contains(remoteDevice)) {
                    this.devices.add(remoteDevice);
                }
            }
        }
        this.showCheck = showCheck;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.devices.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RemoteDeviceViewHolder remoteDeviceViewHolder = (RemoteDeviceViewHolder) viewHolder;
        RemoteDevice remoteDevice = this.devices.get(position);
        remoteDeviceViewHolder.binding.setRemoteDevice(remoteDevice);
        remoteDeviceViewHolder.binding.setViewModel(this.listener);
        RemoteDevice selected = this.selectedDevice;
        // Matching is by SSID, not by object identity, so a new object for the same network still
        // shows as selected. Unmatched rows get INVISIBLE (4), which keeps their layout space, and
        // the match gets VISIBLE (0).
        if (selected == null || !selected.getSsid().equals(remoteDevice.getSsid())) {
            remoteDeviceViewHolder.binding.animationView.setVisibility(4);
        } else {
            remoteDeviceViewHolder.binding.animationView.setVisibility(0);
        }
        // Applies the bindings immediately, so a recycled row shows the new device and visibility
        // at once.
        remoteDeviceViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RemoteDeviceBinding remoteDeviceBinding = (RemoteDeviceBinding) KeyBuilder.inflate(viewGroup, R.layout.remote_device_list_item, viewGroup, false);
        remoteDeviceBinding.setLoading(Boolean.valueOf(this.showCheck));
        return new RemoteDeviceViewHolder(remoteDeviceBinding);
    }

    public void clearDevices() {
        List<RemoteDevice> list = this.devices;
        // A null list is left as it is, and clearing does not notify the RecyclerView.
        if (list != null && list.size() > 0) {
            this.devices.clear();
        }
    }

    public void setSelectedDevice(RemoteDevice remoteDevice) {
        this.selectedDevice = remoteDevice;
    }
}
