/*
 * Creates OTA camera rows from ota_camera_view_holder, with the lifecycle owner set on the
 * binding. Each row is bound by resolving its parent device from the same list by registration ID,
 * which stays null without parent info, and passing the secure preferences, view model and
 * listener on. getViewHolderTag returns OTA_CAMERA_VIEW_HOLDER.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import common.util.KeyBuilder;
import app.databinding2.DeviceInfoBinding;
import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;
import app.util.DeviceUtils;
import app.prefs2.SecurePreferences;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class OTACameraViewHolderType extends ViewHolderType {
	@Override
	public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LifecycleOwner lifecycleOwner) {
		DeviceInfoBinding viewDataBinding = (DeviceInfoBinding) KeyBuilder.inflate(parent, R.layout.ota_camera_view_holder, parent, false);
		viewDataBinding.setLifecycleOwner(lifecycleOwner);
		return new OTACameraViewHolder(viewDataBinding);
	}

	@Override
	public int getViewHolderTag() {
		return ViewHolderProvider.OTA_CAMERA_VIEW_HOLDER;
	}

	@Override
	public void setupBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Device> itemList, SecurePreferences persistentSharedPrefUtil, DeviceViewModel deviceViewModel, DeviceActionListener deviceActionListener) {
		OTACameraViewHolder otaCameraViewHolder = (OTACameraViewHolder) viewHolder;
		Device parentDevice = null;
		if (itemList.get(position).getDeviceData().getParent() != null) {
			String parentRegID = itemList.get(position).getDeviceData().getParent().getParentRegID();
			parentDevice = DeviceUtils.findDeviceByRegistrationId(itemList, parentRegID);
		}

		// bindViewHolder runs updateCheck at once, which reads persistentSharedPrefUtil, so that
		// argument has to be usable here.
		otaCameraViewHolder.bindViewHolder(itemList.get(position), parentDevice, persistentSharedPrefUtil, deviceViewModel, deviceActionListener);
	}
}
