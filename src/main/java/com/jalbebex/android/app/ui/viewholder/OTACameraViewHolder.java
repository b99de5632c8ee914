/*
 * Shows a camera row whose firmware upgrade starts from its icon and is tracked as a start time in
 * SecurePreferences, keyed by the device MAC. Tapping the icon of an available device calls
 * showUpgrade, which publishes "request_fw_upgrade2" through the view model. After two 200
 * responses it saves the start time and calls updateCheck. updateCheck keeps the row enabled while
 * the start time is under 15 minutes old and rechecks each minute through runHandler. After 15
 * minutes, it clears the stored keys and shows a failure dialog. bindViewHolder must run first,
 * because it sets the device, preferences and view model that these methods read.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.util.KeyBuilder;
import app.databinding2.DeviceInfoBinding;
import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;
import app.ui.dialog.DialogUtils;
import app.prefs2.SecurePreferences;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.request.device.PublishCommand;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.device.PublishCommandResponse;
import com.hubbleconnected.hubbleready.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTACameraViewHolder extends RecyclerView.ViewHolder {

    public static final String OTA_FLOW_STARTED = "request_fw_upgrade2: 0";
    public static final String OTA_FLOW_FAILED = "request_fw_upgrade2: -1";
	/**
	 * Last start time read by updateCheck; -1 when none is stored.
	 */
	public long otaStartTime;
	public DeviceInfoBinding mBinding;
	/**
	 * Created on first use in runHandler; it runs the one-minute recheck of updateCheck.
	 */
	public Handler timerHandler;
	public Device device;
	public DeviceViewModel deviceViewModel;
	public SecurePreferences persistentSharedPrefUtil;

    /**
     * Runs the five-second repeats and retries of showUpgrade.
     */
    public Handler handler;
    
    /**
     * Count of 200 responses in the current attempt. It is reset to 0 on each tap, and it must
     * reach 2 before the start time is saved.
     */
    public int commandCount = 0;
    /**
     * Count of failed publish calls; at 4 the row is disabled and the count reset. A tap does not
     * reset it.
     */
    public int failCount = 0;

	public OTACameraViewHolder(@NonNull DeviceInfoBinding viewDataBinding) {
		super(viewDataBinding.getRoot());
		this.mBinding = viewDataBinding;
        this.handler = new Handler();
	}

	/**
	 * Keeps at most one pending recheck: an existing handler has all its callbacks and messages
	 * removed before updateCheck is posted again 60000 ms later.
	 */
	private void runHandler() {
		if (timerHandler == null) {
			timerHandler = new Handler();
			timerHandler.postDelayed(this::updateCheck, 60 * 1000);
		} else {
			timerHandler.removeCallbacksAndMessages(null);
			timerHandler.postDelayed(this::updateCheck, 60 * 1000);
		}
	}

	/**
	 * updateCheck runs during bind, so the enabled state and any pending recheck reflect the
	 * stored start time at once. The click listener checks availability on the binding's device at
	 * click time.
	 */
	public void bindViewHolder(Device device, Device parent, SecurePreferences persistentSharedPrefUtil, DeviceViewModel deviceViewModel, DeviceActionListener deviceActionListener) {
		this.device = device;
		mBinding.setDevice(device);
		mBinding.setSelectedDevice(parent);
		mBinding.setViewState(deviceActionListener);
		this.persistentSharedPrefUtil = persistentSharedPrefUtil;
		this.deviceViewModel = deviceViewModel;
		updateCheck();
		mBinding.device_info.iconView.setOnClickListener(view -> {
			if(mBinding.getDevice().getDeviceData().isIsAvailable()) {
                commandCount = 0;
                showUpgrade(device);
                mBinding.setEnabled(true);
            }
			else {
				Toast.makeText(mBinding.getRoot().getContext(), R.string.ota_offline_msg, Toast.LENGTH_SHORT).show();
			}
        });

		if (!mBinding.title.isSelected()) {
			mBinding.title.setSelected(true);
		}
		if (!mBinding.hintText.isSelected()) {
			mBinding.hintText.setSelected(true);
		}
	}

	/**
	 * The stored start time has three outcomes. None (-1) disables the row. At 15 * 60 * 1000 =
	 * 900000 ms or more, the row is disabled, the upgrade-status and start-time keys are removed,
	 * the failure dialog shows and true is posted to the view model. Anything younger enables the
	 * row and schedules another check in a minute. For example, a start 600000 ms ago stays
	 * enabled. Once the keys are removed, later checks take the -1 branch, so the dialog shows
	 * once.
	 */
	private void updateCheck() {
		otaStartTime = persistentSharedPrefUtil.getLong(
				KeyBuilder.prefixed("ota_start_time").append(device.getDeviceData().getMacAddress()).toString(),
				-1);
		if (otaStartTime == -1) {
			mBinding.setEnabled(false);
        } else if ((System.currentTimeMillis() - otaStartTime) >= (15 * 60 * 1000)) {
            mBinding.setEnabled(false);
            {
        	    SecurePreferences.SecureEditor editor = persistentSharedPrefUtil.edit();
                String key = KeyBuilder.prefixed("firmware_upgrade_status_key").append(device.getDeviceData().getMacAddress()).toString();
                editor.delegate.remove(key);
                editor.commit();
            }

			{
				SecurePreferences.SecureEditor editor = persistentSharedPrefUtil.edit();
				String key = KeyBuilder.prefixed("ota_start_time").append(device.getDeviceData().getMacAddress()).toString();
				editor.delegate.remove(key);
				editor.commit();
			}
			showUpgradeFailed();
			deviceViewModel.postMessage(true);
        } else {
        	mBinding.setEnabled(true);
            runHandler();
        }
	}

	/**
	 * Publishes "request_fw_upgrade2" for the device's registration ID asynchronously. On a 200
	 * response, commandCount rises: below 2 it repeats after 5 s, and at 2 it saves the current
	 * time as the start time and runs updateCheck. Other response codes do nothing. On failure,
	 * failCount rises: the fourth failure disables the row and shows a timeout toast, and other
	 * failures retry after 5 s while commandCount is below 2. For example, tap, 200, then 200
	 * saves the start time about 5 s after the first response.
	 */
	private void showUpgrade(Device device) {

		PublishCommand publishCommand = new PublishCommand();
		publishCommand.setRegistrationID(device.getDeviceData().getRegistrationId());
		publishCommand.setCommand("request_fw_upgrade2");

        Call<ApiResponse<PublishCommandResponse>> upgradeCallback = deviceViewModel.publishCommand(publishCommand);
        upgradeCallback.enqueue(new Callback<ApiResponse<PublishCommandResponse>>() {
            @Override
            public void onFailure(Call<ApiResponse<PublishCommandResponse>> call, Throwable t) {
                failCount++;
                if(failCount == 4){
                    mBinding.setEnabled(false);
                    Toast.makeText(mBinding.getRoot().getContext(), R.string.request_time_out, Toast.LENGTH_SHORT).show();
                    failCount = 0;
                } else {
                if(commandCount < 2) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showUpgrade(device);
                        }
                    }, 5 * 1000);
                	}
                }
            }

            @Override
            public void onResponse(Call<ApiResponse<PublishCommandResponse>> call, Response<ApiResponse<PublishCommandResponse>> response) {
                if(response.code() == 200) {
                    commandCount++;
                    if (commandCount < 2) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showUpgrade(device);
                            }
                        }, 5 * 1000);
                    } else {
                        SecurePreferences.SecureEditor editor = persistentSharedPrefUtil.edit();
                        String key = KeyBuilder.prefixed("ota_start_time").append(device.getDeviceData().getMacAddress()).toString();
                        editor.putLong(key, System.currentTimeMillis());
                        editor.commit();
                        updateCheck();
                    }
                }
            }
        });

	}

	/**
	 * Uses the device name as the dialog title and upgrade_failed as the message; the positive
	 * action only dismisses the dialog.
	 */
	private void showUpgradeFailed() {
		DialogUtils.showMessageDialog(
				mBinding.getRoot().getContext(),
				device.getDeviceData().getName(),
				mBinding.getRoot().getContext().getResources().getString(R.string.upgrade_failed),
				(dialog, which) -> dialog.dismiss(),
				null,
				true,
				false);
	}
}
