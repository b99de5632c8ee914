/*
 * Shows a list of devices using two data-bound row layouts: a regular card for most devices, and a
 * support card for the final device when its setup mode is NONE. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it with the device
 * and the shared DeviceCallback. Every method reads the list passed to setDevices directly, so it
 * must be set before the RecyclerView asks for a count.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DeviceCardBinding3;
import app.databinding2.DeviceProgressBinding;
import app.setup.listeners.DeviceCallback;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class DeviceBindingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int CAMERA = 0;
    private static final int SUPPORT = 1;

    public List<Device> devices;
    public DeviceCallback callback;

    public DeviceBindingAdapter(DeviceCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must trigger a
     * refresh afterwards.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can become SUPPORT; for three devices whose last has setup mode
        // NONE, positions 0 and 1 get CAMERA and position 2 gets SUPPORT.
        if (position == devices.size() - 1 && devices.get(position).getSetupMode() == Device.SETUP_MODE.NONE) {
            return SUPPORT;
        }
        return CAMERA;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by onCreateViewHolder from the view type, decides which
        // binding gets filled.
        if (holder instanceof DeviceBindingAdapter.DeviceViewHolder) {
            DeviceBindingAdapter.DeviceViewHolder h = (DeviceBindingAdapter.DeviceViewHolder) holder;
            Device device = devices.get(position);
            // Progress and total alternate by position parity: even rows get 0.9 and 0.1, odd rows
            // get 0.1 and 0.9.
            h.binding.setProgress(position % 2 == 0 ? .9f : 0.1f);
            h.binding.setTotal(position % 2 == 0 ? 0.1f : 0.9f);
            h.binding.setDevice(device);
            h.binding.setDataModel(callback);
            // Applies the new variables immediately rather than on the next frame, so a recycled
            // row does not briefly show the previous device.
            h.binding.executePendingBindings();
        } else {
            SupportViewHolder h = (SupportViewHolder) holder;
            Device device = devices.get(position);
            h.binding.setDevice(device);
            h.binding.setViewModel(callback);
            h.binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == CAMERA) {
            // CAMERA rows use device_list_item; every other view type gets the support layout.
            DeviceProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.device_list_item, parent, false);
            return new DeviceViewHolder(binding);
        } else {
            DeviceCardBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.device_list_support_item, parent, false);
            return new SupportViewHolder(binding);
        }
    }

    public static class SupportViewHolder extends RecyclerView.ViewHolder {
        public DeviceCardBinding3 binding;

        public SupportViewHolder(DeviceCardBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        public DeviceProgressBinding binding;

        public DeviceViewHolder(DeviceProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
