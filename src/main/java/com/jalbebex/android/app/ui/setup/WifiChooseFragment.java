/*
 * Lets the user pick the Wi-Fi network and password the device will join, and then continues to
 * the power instructions. The SSID starts as the phone's current network and changes when
 * onDeviceFound reports the user's choice. For each SSID, restoreSavedWifi loads a password stored
 * under that SSID, KeyStoreCrypto-encrypted, in AppPreferences, and fills the view model and the
 * input field with it. validateAndContinue requires an SSID and a password of at least six
 * characters. It stores the encrypted password only when none was restored.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.setup.listeners.DiscoverViewModel;
import app.setup.listeners.RemoteDeviceListener;
import app.ui.adapter.RemoteDeviceAdapter;
import app.databinding2.WifiChooseBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.security2.KeyStoreCrypto;
import app.network.connect.NetworkUtils;
import app.ui.dialog.SnackbarUtils;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

// User chooses the Wi-Fi SSID and enters its password
public class WifiChooseFragment extends Fragment implements Injectable, RemoteDeviceListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public DiscoverViewModel viewModel;
    public RemoteDeviceAdapter networkAdapter;

    @Inject
    public AppPreferences preferences;

    @Inject
    public HubbleApplication application;

    /**
     * The binding is kept in a field because restoreSavedWifi writes to passwordInput after
     * onCreateView.
     */
    public WifiChooseBinding binding;
    /**
     * Holds the currently selected SSID. The SSID also serves as the preferences key for that
     * network's encrypted password.
     */
    public String deviceId;

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    /**
     * Despite its name, this holds the decrypted password restored for the current SSID, or null
     * when nothing was stored.
     */
    public String savedSsid = null;

    /**
     * Clears savedSsid first, so a password restored for a previous network is not taken to belong
     * to this one. Both branches write the view model and the input field, so the two always match
     * after a switch.
     */
    public final void restoreSavedWifi() {
        savedSsid = null;
        if (preferences.getString(deviceId, null) != null) {
            // get the saved password
            String encryptedPassword = preferences.getString(deviceId, null);
            if (encryptedPassword != null) {
                savedSsid = KeyStoreCrypto.decrypt(encryptedPassword);
                viewModel.setWifiPassword(savedSsid);
                binding.passwordInput.setText(savedSsid);
            }
        } else {
            // reset password
            viewModel.setWifiPassword("");
            binding.passwordInput.setText("");
        }
    }

    /**
     * Sets scanning and empty to true, then flips empty to false whenever a non-empty list
     * arrives. For example, a list of three networks sets empty to false, while an empty list
     * leaves it true. This method never sets isLoading back to false.
     */
    public void observeWifiNetworks() {
        isLoading.setValue(true);
        isEmpty.setValue(true);
        viewModel.observeWifiNetworks().observe(getViewLifecycleOwner(), remoteDevices -> {

            if (remoteDevices.size() > 0) {
                isEmpty.setValue(false);
            }

            networkAdapter.addDevices(remoteDevices, true);
            networkAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Validation runs in order and stops at the first failure. For example, an empty SSID shows
     * select_wifi, a five-character password is rejected, and a six-character password passes.
     */
    public void validateAndContinue() {

        if (TextUtils.isEmpty(viewModel.observeWifiSsid().getValue())) {
            SnackbarUtils.showSnackbar(getContext(), R.string.select_wifi, 0);
        } else {

            if (viewModel.getWifiPassword() == null || viewModel.getWifiPassword().length() < 6) {
                SnackbarUtils.showSnackbar(getContext(), R.string.enter_valid_wifi_password, 0);
            } else {

                // Storing happens only when no password was restored, so editing the field for a
                // network that already has a saved password leaves the stored value unchanged.
                if (TextUtils.isEmpty(savedSsid)) {
                    String encryptedPassword = KeyStoreCrypto.encrypt(viewModel.getWifiPassword());
                    preferences.saveString(deviceId, encryptedPassword);
                }
                // open power instructions
                ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showPowerInstructions);
                Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container).navigate(navDirections);
            }
        }
    }





    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Uses the activity-scoped DiscoverViewModel, so the SSID and password chosen here stay
        // available to later screens.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DiscoverViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_choose, container, false);

        // The lifecycle owner must be set for the layout to follow the isLoading and isEmpty
        // LiveData it is given below.
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        // Both flags start false, so the layout shows neither the scanning state nor the empty
        // state until observeWifiNetworks runs.
        isLoading.setValue(false);
        binding.setScanning(isLoading);

        isEmpty.setValue(false);
        binding.setLoadingState(isEmpty);

        // Passes this fragment to the adapter as its RemoteDeviceListener, which is how
        // onDeviceFound is reached.
        networkAdapter = new RemoteDeviceAdapter(this);
        binding.setWifiState(networkAdapter);

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // Uses the phone's current network as the default choice. If the result is empty, the
        // snackbar below prompts the user to select one.
        deviceId = NetworkUtils.getCurrentSsid(application);
        // initially set the ssid
        viewModel.setWifiSsid(deviceId);

        if (TextUtils.isEmpty(viewModel.observeWifiSsid().getValue())) {
            SnackbarUtils.showSnackbar(getContext(), R.string.select_wifi, 0);
        }

        // This must come after binding and deviceId are set, because restoreSavedWifi reads
        // deviceId and writes to binding.passwordInput.
        restoreSavedWifi();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Handles the user's pick. It re-enables discovery, clears the shown list, and turns scanning
     * off. It then makes the picked SSID current and restores any password stored under it.
     */
    @Override
    public void onDeviceFound(RemoteDevice remoteDevice) {


        viewModel.enableWifiDiscovery();
        networkAdapter.clearDevices();
        networkAdapter.notifyDataSetChanged();


        isLoading.setValue(false);

        deviceId = remoteDevice.getSsid();
        viewModel.setWifiSsid(deviceId);

        restoreSavedWifi();


    }
}
