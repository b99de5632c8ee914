package com.jalbebex.android.app.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.R;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ui.adapter.RemoteDeviceAdapter;
import app.databinding2.DeviceDiscoverBinding;
import app.di.component.Injectable;
import app.setup.listeners.DiscoverNavigation;
import app.setup.listeners.DeviceDiscoverTimer;
import app.setup.listeners.DiscoverViewModel;
import app.setup.listeners.ProcessNetworkCallback;
import app.setup.listeners.RemoteDeviceListener;
import app.util.AppSettings;
import app.util.RemoteSettings;
import app.data.repository.BootstrapUrlRepository;
import app.api.FragmentScopedHolder;
import app.network.connect.NetworkUtils;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import t.a.a;

/**
 * Finds the camera to set up, then steps through setup with a chain of one-shot observers on the
 * shared view model. Each observer removes itself before attaching the next, so a repeated
 * emission cannot re-run a step or stack duplicate observers. The chain ends by navigating to
 * registration (LAN) or detect success.
 */
public class DeviceDiscoverFragment extends Fragment
    implements Injectable, RemoteDeviceListener {


  @Inject
  public HubbleApplication application;

  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  @Inject
  public BootstrapUrlRepository bootStrapRepository;

  public DiscoverViewModel viewModel;

  public RemoteDeviceAdapter deviceListAdapter;

  public NavController navController;

  @Inject
  public AppSettings deviceNavigator;
  public ConnectivityManager connectivityManager;
  public Object networkCallback;
  public CountDownTimer countDownTimer;
  @Inject
  public RemoteSettings appConfig;
  /**
   * Bound as the scanning indicator. It is true while no device is listed.
   */
  public MutableLiveData<Boolean> loading = new MutableLiveData<>();

  public FragmentScopedHolder<DeviceDiscoverBinding> binding;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    DeviceDiscoverBinding viewBinding =
        DataBindingUtil.inflate(
            inflater, com.hubbleconnected.hubbleready.R.layout.fragment_device_discover, container, false);
    // Created here so that onViewCreated and later callbacks can reach the binding through value.
    binding = new FragmentScopedHolder<>(this, viewBinding);
    return viewBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view model is scoped to the activity, so the device, tokens and selection it holds are
    // shared with other fragments of the same activity.
    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
        .get(DiscoverViewModel.class);
    binding.value.setFragment(this);
    binding.value.setLifecycleOwner(this);
    binding.value.setScanning(loading);
    if (viewModel.getDevice().getSetupMode() == Device.SETUP_MODE.LAN) {
      binding.value.setScanEnabled(false);
    } else {
      binding.value.setScanEnabled(true);
    }
    deviceListAdapter = new RemoteDeviceAdapter(this);
    binding.value.setViewModel(deviceListAdapter);
    binding.value
        .deviceList
        .addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
    loading.setValue(true);
    // R in this file is the navigation UI library's R. App resources are always written with their
    // full package.
    navController = Navigation.findNavController(requireActivity(), R.id.container);

    ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.value.toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    binding.value
        .toolbar
        .setNavigationOnClickListener(
            v -> {
              requireActivity().onBackPressed();
            });
    try {
      Runtime.getRuntime().exec("settings get global wifi_scan_throttle_enabled 0");
    } catch (IOException e) {
      a.c.b(Log.getStackTraceString(e), new Object[0]);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    connectivityManager =
        (ConnectivityManager)
            requireContext()
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    String ssid = NetworkUtils.getConnectedSsid(application);
    WifiManager wifiManager =
        (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    // The phone is already on the device's own network, so that device is listed directly and no
    // scan is started.
    if (ssid != null && ssid.startsWith(viewModel.getDevice().getSSIDPrefix())) {
      RemoteDevice device = new RemoteDevice();
      device.setSsid(ssid);
      // The current network's DHCP server address becomes the device address.
      int ipAddress = wifiManager.getDhcpInfo().serverAddress;
      device.setAddress(NetworkUtils.formatIpAddress(ipAddress));
      // Security 2 sends this device down the Wi-Fi branch of onDeviceFound.
      device.setSecurity(2);
      device.setTlsSupported(viewModel.getDevice().isTLSSupported());
      List<RemoteDevice> remoteDevices = new ArrayList<>();
      remoteDevices.add(device);
      loading.setValue(false);
      deviceListAdapter.addDevices(remoteDevices, false);
      deviceListAdapter.notifyDataSetChanged();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        networkCallback = new ProcessNetworkCallback(this);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (connectivityManager != null) {
          try {
            connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build(),
                (ConnectivityManager.NetworkCallback) networkCallback);
          } catch (UnsupportedOperationException e) {
            // If registration fails, it is only logged, and setup continues without the network
            // callback.
            a.c.b(e.getMessage(), new Object[0]);
          }
        }
      }

      // Select the device whose network the phone is already connected to
      new android.os.Handler()
          .postDelayed(
              new Runnable() {

                @Override
                public void run() {
                  // The delay of 100 ms gives the list time to lay out row 0. If that row has no
                  // view holder yet, nothing is selected automatically.
                  if (binding.value.deviceList.findViewHolderForAdapterPosition(0) != null) {
                    binding.value.deviceList.findViewHolderForAdapterPosition(0).itemView.performClick();
                  }
                }
              },
              100);
    } else if (ssid != null && ssid.startsWith("CameraHD-") && ssid.length() > 13) {
      // "CameraHD-" is 9 characters, so substring(9, 13) takes the next four as the model code.
      // For example, "CameraHD-ABCDxyz" gives "ABCD". The length check guarantees at least 14
      // characters.
      boolean isH3oDevice = false;
      String deviceName = ssid.substring(9, 13);
      // This is a comma-separated list of models. A model matches when any entry starts with the
      // four-character code. Navigation happens only when the value contains a comma.
      String h3oDevices = appConfig.getString("h3o_support_model");
      if (h3oDevices != null && h3oDevices.contains(",")) {
        for (String deviceModel : h3oDevices.split(",")) {
          if (deviceModel.startsWith(deviceName)) {
            isH3oDevice = true;
            break;
          }
        }
        ActionOnlyNavDirections directions =
            isH3oDevice
                ? new ActionOnlyNavDirections(
                    com.hubbleconnected.hubbleready.R.id.showh3oDeviceSupportFragment)
                : new ActionOnlyNavDirections(
                    com.hubbleconnected.hubbleready.R.id.showDeviceSupportFragment);
        Navigation.findNavController(requireActivity(), R.id.container).navigate(directions);
      }
    } else {
      // The phone is not on a device network, so a temporary token is needed before discovery.
      fetchTempToken();
    }
  }

  /**
   * The observer detaches on the first SUCCESS. Other statuses leave it attached, so it keeps
   * waiting.
   */
  public final void fetchTempToken() {
    LiveData<Resource<TempToken>> liveData =
        viewModel.requestTempToken(deviceNavigator.getSessionToken());
    liveData.observe(
        getViewLifecycleOwner(),
        new Observer<Resource<TempToken>>() {

          @Override
          public void onChanged(Resource<TempToken> resource) {
            if (Status.SUCCESS == resource.status) {
              liveData.removeObserver(this);
              if (resource.data != null) {
                viewModel.setDeviceKey(resource.data.getTempAuthToken());
                viewModel.refreshToken();

                if (viewModel.getDevice().getSetupMode().ordinal() == 1) {
                  // The timer runs for 60000 ms with 1000 ms ticks, which is 60 ticks. It is
                  // cancelled early when LAN devices arrive or the fragment stops.
                  countDownTimer = new DeviceDiscoverTimer(DeviceDiscoverFragment.this, 60000, 1000);
                  countDownTimer.start();
                  // This is a DNS-SD service type. Every emitted list goes to onLanDevicesFound.
                  viewModel
                      .observeDevicesFor("_camera._tcp.local.")
                      .observe(
                          getViewLifecycleOwner(),
                          new Observer<List>() {

                            @Override
                            public void onChanged(List remoteDevices) {
                              onLanDevicesFound(remoteDevices);
                            }
                          });
                }
              }
            }
          }
        });
  }

  @Override
  public void onStop() {
    super.onStop();
    // Cancelling here keeps the timer from firing after the fragment stops. onStart begins
    // discovery again.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  public void onLanDevicesFound(List remoteDevices) {
    a.c.a("Lan devices list : %d", new Object[] {remoteDevices.size()});
    // An empty list is ignored and the timer keeps running.
    if (remoteDevices.size() > 0) {
      loading.setValue(false);
      deviceListAdapter.addDevices(remoteDevices, false);
      deviceListAdapter.notifyDataSetChanged();
      if (countDownTimer != null) {
        countDownTimer.cancel();
        countDownTimer = null;
      }
    }
  }

  @Override
  public void onDeviceFound(RemoteDevice remoteDevice) {
    // Security values other than 2 and 3 are ignored.
    switch (remoteDevice.getSecurity()) {
      case 2:
        viewModel.enableWifiDiscovery();
        deviceListAdapter.setSelectedDevice(remoteDevice);
        deviceListAdapter.notifyDataSetChanged();
        viewModel.setRemoteDevice(remoteDevice);
        viewModel.selectRemoteDevice();
        viewModel.searchWifiDevices().observe(getViewLifecycleOwner(), deviceStatusObserver);
        break;
      case 3:
        deviceListAdapter.setSelectedDevice(remoteDevice);
        deviceListAdapter.notifyDataSetChanged();
        viewModel.setRemoteDevice(remoteDevice);
        viewModel.connectToDevice();
        viewModel.observeBleResult().observe(getViewLifecycleOwner(), wifiStateObserver);
        break;
    }
  }

  /**
   * Does nothing before the adapter exists. Otherwise it empties the list, clears the selection
   * and shows scanning again.
   */
  public void clearDeviceList() {
    if(deviceListAdapter != null){
      deviceListAdapter.clearDevices();
      deviceListAdapter.notifyDataSetChanged();
      deviceListAdapter.setSelectedDevice(null);
      loading.setValue(true);
    }
  }

  public void openWifiSettings() {
    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
    // This is needed because the settings screen may open outside the current task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  public Observer<String> wifiNameObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel.observeWifiError().removeObserver(wifiNameObserver);
          viewModel.setDeviceName(s);
          viewModel.observeWifiState().observe(getViewLifecycleOwner(), qrCodeObserver);
        }
      };
  public Observer<String> qrCodeObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel.observeWifiState().removeObserver(qrCodeObserver);
          viewModel.onSsidSelected(s);
          // When the reported version requires an upgrade, Wi-Fi is dropped and setup leaves for
          // the support screen instead of sending bootstrap data.
          if (viewModel.getDevice().isQRCOdeCompatibilityCheckNeeded()) {
            if (NetworkUtils.isOlderVersion(
                s, viewModel.getDevice().getForceUpgradeVersion())) {
              viewModel.disconnectWifi();
              Navigation.findNavController(requireActivity(), R.id.container)
                  .navigate(DiscoverNavigation.toDeviceSupport());
            } else {
              observeBootStrap();
            }
          } else {
            observeBootStrap();
          }
        }
      };
  /**
   * BLE chain: wifiStateObserver, ssidObserver, setupInfoObserver, bootstrap, lanListObserver,
   * connectionObserver.
   */
  public Observer<String> wifiStateObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel.observeBleResult().removeObserver(wifiStateObserver);
          viewModel.observeBleError().observe(getViewLifecycleOwner(), ssidObserver);
        }
      };

  /**
   * Wi-Fi chain: deviceStatusObserver, wifiNameObserver, qrCodeObserver, bootstrap,
   * wifiSetupObserver.
   */
  public Observer<String> deviceStatusObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String error) {
          viewModel.searchWifiDevices().removeObserver(deviceStatusObserver);
          viewModel.refreshToken();
          viewModel.observeWifiError().observe(getViewLifecycleOwner(), wifiNameObserver);
        }
      };

  public Observer<Resource<BootStrapURLResponse>> bootStrapResponseObserver =
      new Observer<Resource<BootStrapURLResponse>>() {
        @Override
        public void onChanged(Resource<BootStrapURLResponse> bootStrapURLResponseResource) {
          // Only SUCCESS moves setup on. Setup modes other than LAN and WI_FI stop after the
          // observer is removed.
          if (bootStrapURLResponseResource.status == Status.SUCCESS) {
            bootStrapRepository
                .loadBootstrapUrl(false)
                .removeObserver(bootStrapResponseObserver);
            if (viewModel.getDevice().getSetupMode() == Device.SETUP_MODE.LAN) {

              viewModel.sendBootstrapToBle(bootStrapURLResponseResource.data);
              viewModel.observeBleStatus().observe(getViewLifecycleOwner(), lanListObserver);
            } else if (viewModel.getDevice().getSetupMode() == Device.SETUP_MODE.WI_FI) {
              viewModel.sendBootstrapToWifi(bootStrapURLResponseResource.data);
              viewModel.observeWifiStatus().observe(getViewLifecycleOwner(), wifiSetupObserver);
            }
          }
        }
      };

  /**
   * Both chains meet here once the device name and SSID are known.
   */
  private void observeBootStrap() {
    bootStrapRepository
        .loadBootstrapUrl(false)
        .observe(getViewLifecycleOwner(), bootStrapResponseObserver);
  }

  public Observer<String> lanListObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel.observeBleStatus().removeObserver(lanListObserver);
          viewModel.stopBleScan();
          viewModel.observeBleState().observe(getViewLifecycleOwner(), connectionObserver);
        }
      };

  public Observer<String> wifiSetupObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel.observeBleStatus().removeObserver(wifiSetupObserver);
          navigateNext();
        }
      };

  public Observer<String> connectionObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel.observeBleState().removeObserver(connectionObserver);
          navigateNext();
        }
      };

  /**
   * LAN setup goes straight to registration. Every other mode goes to the detect-success screen.
   */
  private void navigateNext() {
    if (viewModel.getDevice().getSetupMode() == Device.SETUP_MODE.LAN) {
      ActionOnlyNavDirections directions =
          new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showDeviceRegisterFragment);
      navController.navigate(directions);

    } else {
      ActionOnlyNavDirections detectSuccess =
          new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showDeviceDetectSuccess);
      navController.navigate(detectSuccess);
    }
  }



  public Observer<String> setupInfoObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel
              .observeBleScanStatus()
              .removeObserver(setupInfoObserver);
          viewModel.onSsidSelected(s);
          observeBootStrap();
        }
      };
  public Observer<String> ssidObserver =
      new Observer<String>() {
        @Override
        public void onChanged(String s) {
          viewModel.observeBleError().removeObserver(ssidObserver);
          viewModel.setDeviceName(s);
          viewModel.observeBleScanStatus().observe(getViewLifecycleOwner(),setupInfoObserver);
        }
      };
}
