/*
 * Creates and binds general camera rows. getViewHolder inflates general_camera_view_holder, gives
 * the binding the lifecycle owner and wraps it in GeneralCameraViewHolder. setUpBindViewHolder
 * resolves the row's parent device and forwards it, with the media storage, online/offline event
 * map, preferences, app settings, request flag and the row's do-not-disturb animation flag, to
 * bindViewHolder. getViewHolderTag returns GENERAL_CAMERA_VIEW_HOLDER.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import common.util.KeyBuilder;
import app.databinding2.DeviceStatusBinding2;
import app.prefs.DevicePreferences;
import app.account.settings.DeviceActionListener;
import app.util.AppSettings;
import app.util.DeviceUtils;
import app.util.MediaStorage;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;
import java.util.List;

public class GeneralCameraViewHolderType extends ViewHolderType {
	@Override
	public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LifecycleOwner lifecycleOwner) {
		DeviceStatusBinding2 viewDataBinding = (DeviceStatusBinding2) KeyBuilder.inflate(parent, R.layout.general_camera_view_holder, parent, false);
		viewDataBinding.setLifecycleOwnerValue(lifecycleOwner);
		return new GeneralCameraViewHolder(viewDataBinding);
	}

	@Override
	public int getViewHolderTag() {
		return ViewHolderProvider.GENERAL_CAMERA_VIEW_HOLDER;
	}

	@Override
	public void setUpBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Device> itemList, DeviceActionListener deviceActionListener, MediaStorage mediaStorage,
	                                HashMap<String, DeviceEventList.Events> onlineOfflineEventsHashMap, DevicePreferences sharedPreferences, AppSettings cameraItemSupport, boolean isRequested, SparseBooleanArray dontDisturbAnimationList) {
		GeneralCameraViewHolder generalCameraViewHolder = (GeneralCameraViewHolder) viewHolder;
		Device parentDevice = null;
		// A device with parent info gets its parent looked up by registration ID in the same
		// itemList; without parent info, parentDevice stays null.
		if (itemList.get(position).getDeviceData().getParent() != null) {
			String parentRegID = itemList.get(position).getDeviceData().getParent().getParentRegID();
			parentDevice = DeviceUtils.findDeviceByRegistrationId(itemList, parentRegID);
		}
		// SparseBooleanArray.get returns false for a position that was never stored, so rows
		// without an entry pass false.
		generalCameraViewHolder.bindViewHolder(itemList.get(position), parentDevice, deviceActionListener, mediaStorage, onlineOfflineEventsHashMap, sharedPreferences, cameraItemSupport, isRequested, dontDisturbAnimationList.get(position));
	}
}
