/*
 * Plugs the base-station row into the list's view-holder scheme. getViewHolder inflates
 * base_station_view_holder into a DeviceItemBinding, sets its lifecycle owner and wraps it in
 * BaseStationViewHolder. setUpBindViewHolder passes the device at the position and the shared
 * collaborators to bindViewHolder. getViewHolderTag returns BASE_STATION_VIEW_HOLDER, the id that
 * ViewHolderProvider.getViewHolderType matches.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import common.util.KeyBuilder;
import app.databinding2.DeviceItemBinding;
import app.prefs.DevicePreferences;
import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class BaseStationViewHolderType extends ViewHolderType {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LifecycleOwner lifecycleOwner) {
        DeviceItemBinding viewDataBinding = (DeviceItemBinding) KeyBuilder.inflate(parent, R.layout.base_station_view_holder, parent, false);
        // The holder observes LiveData with getBoundLifecycleOwner(), so the owner must be set
        // here before any bind.
        viewDataBinding.setBoundLifecycleOwner(lifecycleOwner);
        return new BaseStationViewHolder(viewDataBinding);
    }

    @Override
    public void setUpBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Device> itemList, DeviceActionListener deviceActionListener, DeviceViewModel deviceViewModel, DevicePreferences mDeviceSharedPrefUtil) {
        // position must be a valid index into itemList, and the cast relies on the holder having
        // come from this type's getViewHolder.
        Device selectedItem = itemList.get(position);
        BaseStationViewHolder baseStationViewHolder = (BaseStationViewHolder) viewHolder;
        baseStationViewHolder.bindViewHolder(selectedItem, deviceActionListener, deviceViewModel, mDeviceSharedPrefUtil);
    }

    @Override
    public int getViewHolderTag() {
        return ViewHolderProvider.BASE_STATION_VIEW_HOLDER;
    }
}
