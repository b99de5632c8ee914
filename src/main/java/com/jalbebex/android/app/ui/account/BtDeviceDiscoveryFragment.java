/*
 * Completes login and device discovery for an account screen. userSessionObserver watches the
 * login result on an activity-scoped ContactVerificationViewModel2; on success it writes session
 * values to SecurePreferences, AppSettings and UserPreferences, then requests MQTT setup details.
 * When observeEmailContact holds true, onViewCreated starts a scan for devices advertising
 * "_camera._tcp.local." and passes the matching devices' upper-cased passwords to the view model.
 * Both flows share statusLiveData, which is bound to the layout as the loading state.
 * deviceListObserver, on a successful list, either opens MainActivity or navigates to the welcome
 * screen.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.login.BtDeviceDialogShowListener;
import app.account.login.BtDeviceDiscoveryObserver;
import app.account.login.BtDeviceDiscoveryCancelListener;
import app.account.login.BtDeviceDiscoveryOkListener;
import app.account.login.BtDeviceDiscoveryRetryListener;
import app.account.login.ContactVerificationViewModel2;
import app.account.settings.DeviceViewModel;
import app.api.ResponseCodeParser;
import app.callbacks.ActionHandler;
import app.callbacks.CountryCodeCallback;
import app.databinding2.BtDeviceDiscoveryBinding;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;
import app.setup.listeners.DiscoverViewModel;
import app.ui.adapter.CountryCodeAdapter;
import app.ui.dialog.SnackbarUtils;
import app.util.AppSettings;
import app.util.DeviceUtils2;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import t.a.a;

/**
 * Implements CountryCodeCallback because onCreateView passes this fragment to the
 * CountryCodeAdapter as its callback, so country picks come back through onCountryCodeSelected.
 */
public class BtDeviceDiscoveryFragment extends Fragment implements Injectable, CountryCodeCallback {

    /**
     * The injected fields must be set before onCreateView runs, because every view model there is
     * built with viewModelFactory.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SecurePreferences prefs;
    @Inject
    public UserPreferences userPrefs;
    @Inject
    public AppSettings sessionManager;
    public BtDeviceDiscoveryBinding binding;
    public ContactVerificationViewModel2 discoveryViewModel;
    public DeviceViewModel accountViewModel;
    public MqttViewModel mqttViewModel;
    public DiscoverViewModel phoneViewModel;
    /**
     * Holds the loading state for both the login path and the device scan. Each flow sets it to
     * LOADING before async work, and devicesObserver or deviceListObserver set it back to SUCCESS.
     * The layout only sees it once binding.setStatus has been called.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData =
            new MediatorLiveData<>();
    /**
     * Kept in a field so that a repeated 030007 error dismisses the dialog already showing before
     * a new one is built, rather than stacking dialogs.
     */
    public AlertDialog dialog;

    /**
     * Error handling runs first and may return early. Any non-LOADING result that is not a SUCCESS
     * carrying session info falls through to the invalid-code snackbar at the end. For example, an
     * ERROR with no headers resets the OTP twice and shows verification_code_not_valid.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(@Nullable Resource<UserSessionInfo> resource) {
            if (resource != null) {
                boolean isReady = resource.status == Status.SUCCESS ? true : false;
                // Stays -1 when the error carries no headers; otherwise it takes
                // ResponseCodeParser's result and is passed straight to SnackbarUtils as the
                // message argument.
                int responseCode = -1;
                if (resource.status == Status.ERROR) {
                    discoveryViewModel.resetOtp();
                    if (resource.headers != null) {
                        String code = resource.headers.a("X-Response-Code");
                        responseCode = ResponseCodeParser.parse(code);
                        if (code != null) {
                            // A code equal to 030007, ignoring case, gets a dialog instead of a
                            // snackbar. Its positive, negative and neutral buttons are labelled
                            // retry, back to login and request cancellation, and each listener
                            // receives this fragment.
                            if (code.compareToIgnoreCase("030007") == 0) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                dialog = new AlertDialog.Builder(requireContext()).create();
                                SpannableString titleStr = new SpannableString(getResources().getString(R.string.discovery_failed));
                                // The span runs from 0 to the title length, so the whole title is
                                // drawn in colorPrimary.
                                titleStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                dialog.setTitle(titleStr);
                                dialog.setMessage(getResources().getString(R.string.discovery_failed_msg));
                                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.retry), new BtDeviceDiscoveryOkListener(BtDeviceDiscoveryFragment.this));
                                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.back_to_login), new BtDeviceDiscoveryCancelListener(BtDeviceDiscoveryFragment.this));
                                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.request_cancellation), new BtDeviceDiscoveryRetryListener(BtDeviceDiscoveryFragment.this));
                                dialog.setOnShowListener(new BtDeviceDialogShowListener(BtDeviceDiscoveryFragment.this));
                                dialog.show();
                                // Returning here skips the generic invalid-code handling below.
                                return;
                            } else if (responseCode != 0 && getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), responseCode, 0);
                                return;
                            }
                        }
                    }
                }
                // LOADING results are ignored so that only a final result writes preferences or
                // shows a message.
                if (resource.status != Status.LOADING) {
                    // SUCCESS alone is not enough: a response without session info is handled like
                    // a failure.
                    if (isReady && resource.data.getUserSessionInfo() != null) {
                        // The session info id, held in the local timeZone, is stored as the value
                        // under both the encrypted email key and the encrypted primary contact
                        // key, and is also given to AppSettings.setTimeZone.
                        String timeZone = resource.data.getUserSessionInfo().getId();
                        // Each key gets its own editor, which is committed before the next editor
                        // is taken.
                        SecurePreferences.SecureEditor secureEditor = prefs.edit();
                        secureEditor.putString(KeyStoreCrypto.encrypt(discoveryViewModel.getEmailValue()), timeZone);
                        secureEditor.commit();
                        secureEditor = prefs.edit();
                        secureEditor.putString(KeyStoreCrypto.encrypt(discoveryViewModel.getPrimaryContact()), timeZone);
                        secureEditor.commit();
                        secureEditor = prefs.edit();
                        // Unlike the two entries above, this entry uses the literal key
                        // refresh_token and is written through the wrapped editor rather than
                        // SecureEditor.putString.
                        String refreshToken = resource.data.getUserSessionInfo().getRefreshToken();
                        // The refresh token is stored encrypted with the preferences' own key
                        secureEditor.editor.putString("refresh_token", KeyStoreCrypto.encryptWithKey(prefs.encryptionKey, refreshToken));
                        secureEditor.commit();
                        // The auth token goes to DeviceViewModel through the static accessor and
                        // to AppSettings as the session token. The MQTT request below then reads
                        // getRegistrationId2 from the same view model.
                        getAccountViewModel(BtDeviceDiscoveryFragment.this).setRegistrationId(resource.data.getUserSessionInfo().getAuthToken());
                        sessionManager.setTimeZone(timeZone);
                        sessionManager.setSessionToken(resource.data.getUserSessionInfo().getAuthToken());
                        // Save on UserPreferences
                        userPrefs.saveString("prefs.email", resource.data.getEmail());
                        userPrefs.saveString("prefs.name", resource.data.getName());
                        // Binding and setting LOADING here shows the indicator while MQTT setup
                        // details are fetched. BtDeviceDiscoveryObserver is given this fragment to
                        // handle the result.
                        binding.setStatus(statusLiveData);
                        statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
                        mqttViewModel.getMqttSetupDetails(accountViewModel.getRegistrationId2(), true).observe(getViewLifecycleOwner(), new BtDeviceDiscoveryObserver(BtDeviceDiscoveryFragment.this));
                    } else {
                        // Reached for any non-LOADING result that is not a usable success,
                        // including ERROR cases that did not return above.
                        discoveryViewModel.resetOtp();
                        SnackbarUtils.showSnackbar(getActivity(), R.string.verification_code_not_valid, 1);
                    }
                }

            }
        }
    };

    /**
     * Removes the login observer before clearing the view model, so a pending login result cannot
     * reach this fragment. Because discoveryViewModel is activity-scoped, it outlives this
     * fragment, so it is cleared here explicitly. The back stack is then popped to loginFragment,
     * which stays on the stack because inclusive is false.
     */
    public final void logout() {
        discoveryViewModel.observeLoginResult().removeObserver(userSessionObserver);
        discoveryViewModel.onCleared();
        discoveryViewModel.clearCodes();
        NavController navController = Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container);
        navController.popBackStack(R.id.loginFragment, false);
    }

    /**
     * Opens a chooser for a support email with a fixed recipient, a subject built from the app
     * name and a fixed body. Request code 888 is what onActivityResult checks before logging out.
     */
    public final void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_brand_application_name) + ", V1.0.3");
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_content));
        startActivityForResult(Intent.createChooser(emailIntent, getString(R.string.request_cancellation)), 888);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * discoveryViewModel is taken from the activity scope, so its state lives at activity level,
     * while the other three view models are scoped to this fragment and are rebuilt with it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        discoveryViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ContactVerificationViewModel2.class);
        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        phoneViewModel = new ViewModelProvider(this, viewModelFactory).get(DiscoverViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_discovery, container, false);

        int version = Build.VERSION.SDK_INT;
        binding.passwordInput.setLetterSpacing(0.2f);
        binding.ssidInput.setLetterSpacing(0.1f);

        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(discoveryViewModel);
        // The adapter lists DeviceUtils2.countryCodes and receives this fragment as its
        // CountryCodeCallback.
        binding.setDeviceInfo(new CountryCodeAdapter(requireActivity(), android.R.layout.simple_spinner_item, Arrays.asList(DeviceUtils2.countryCodes), this, getResources().getColor(R.color.colorPrimary)));
        // ActionHandler receives this fragment and the initial country label "United
        // Kingdom(+44)".
        binding.setConnection(new ActionHandler(BtDeviceDiscoveryFragment.this, "United Kingdom(+44)"));
        binding.setSessionInfo(discoveryViewModel.observeLoginResult());
        // Clears OTP state in the activity-scoped view model each time the view is built.
        discoveryViewModel.resetOtp();
        return binding.getRoot();
    }

    /**
     * Requires the host to be an AppCompatActivity, or the casts throw. The up button clears the
     * stored codes before delegating to the activity's back press, so the shared view model does
     * not keep them.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> {
            discoveryViewModel.clearCodes();
            requireActivity().onBackPressed();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        discoveryViewModel.observeLoginResult().observe(getViewLifecycleOwner(), userSessionObserver);
        // A SUCCESS counts only when data is present and its status is 200. An ERROR with headers
        // takes the parsed response code. If no code was found (-1) or it parsed to 0, the generic
        // sent or failed string replaces it. For example, SUCCESS with status 200 leaves -1, which
        // becomes resent_verification_code_sent.
        discoveryViewModel.observeEmailVerification().observe(getViewLifecycleOwner(), statusResponseResource -> {
            boolean isSuccess = false;
            int responseCode = -1;
            if (statusResponseResource.status == Status.SUCCESS && statusResponseResource.data != null && statusResponseResource.data.getStatus() == 200) {
                isSuccess = true;
            } else if (statusResponseResource.status == Status.ERROR) {
                if (statusResponseResource.headers != null) {
                    responseCode = ResponseCodeParser.parse(statusResponseResource.headers.a("X-Response-Code"));
                }
            }
            if (responseCode == -1 || responseCode == 0) {
                if (isSuccess) {
                    responseCode = R.string.resent_verification_code_sent;
                } else {
                    responseCode = R.string.resent_verification_code_sent_fail;
                }
            }
            // LOADING emissions show nothing.
            if (getActivity() != null && statusResponseResource.status != Status.LOADING)
                SnackbarUtils.showSnackbar(getActivity(), responseCode, 0);
        });
        // observeEmailContact must already hold a value: unboxing a null Boolean throws. Discovery
        // starts only when the value is true.
        Boolean isNumberSame = discoveryViewModel.observeEmailContact().getValue();
        if (isNumberSame)
            startDiscovery();
    }

    /**
     * Starts discovery of camera devices advertising the "_camera._tcp.local." service.
     */
    public final void startDiscovery() {
        // Status is bound and set to LOADING before subscribing, so the indicator shows until
        // devicesObserver receives the first list.
        binding.setStatus(statusLiveData);
        statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        phoneViewModel.observeBleDevicesFor("_camera._tcp.local.").observe(getViewLifecycleOwner(), devicesObserver);
    }

    /**
     * For each prefix in DeviceUtils2.macPrefixes, scans every device and collects the upper-cased
     * password of each device whose SSID starts with that prefix. The result is ordered by prefix,
     * and a device that matches two prefixes is added twice. For example, prefixes [A, B] with
     * devices A1 (password ab) and C2 give [AB]. An empty list still clears the loading state but
     * leaves the previous MAC addresses unchanged.
     */
    public Observer<List<RemoteDevice>> devicesObserver = new Observer<List<RemoteDevice>>() {
        @Override
        public void onChanged(@Nullable List<RemoteDevice> remoteDevices) {
            if (remoteDevices != null) {
                statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
                List<String> userMac = new ArrayList<>();
                if (remoteDevices.size() > 0) {
                    for (int i = 0; i < DeviceUtils2.macPrefixes.size(); i++) {
                        String macPrefix = DeviceUtils2.macPrefixes.get(i);
                        for (int j = 0; j < remoteDevices.size(); j++) {
                            if (remoteDevices.get(j).getSsid() != null && remoteDevices.get(j).getSsid().startsWith(macPrefix)) {
                                userMac.add(remoteDevices.get(j).getPassword().toUpperCase());
                            }

                        }
                    }
                    discoveryViewModel.setMacAddresses(userMac.toArray(new String[userMac.size()]));

                }
            }

        }
    };

    /**
     * Only a RESULT_OK return for request 888, the support-email chooser, logs out; any other
     * result leaves the user on this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 888)
            logout();
    }

    /**
     * Finishing the current activity after starting MainActivity removes it from the task, so back
     * does not return here.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Static pass-throughs to instance members, for code that holds a reference to this fragment.
     */
    public static void runStartDiscovery(BtDeviceDiscoveryFragment fragment) {
        fragment.startDiscovery();
    }

    public static void runLogout(BtDeviceDiscoveryFragment fragment) {
        fragment.logout();
    }

    public static void runSendEmail(BtDeviceDiscoveryFragment fragment) {
        fragment.sendEmail();
    }

    public static DeviceViewModel getAccountViewModel(BtDeviceDiscoveryFragment fragment) {
        return fragment.accountViewModel;
    }

    public static MediatorLiveData<Resource<Status>> getStatusLiveData(BtDeviceDiscoveryFragment fragment) {
        return fragment.statusLiveData;
    }

    public static void runOpenMainActivity(BtDeviceDiscoveryFragment fragment) {
        fragment.openMainActivity();
    }

    /**
     * Fires at most once: on the first value, whatever its status, it removes itself and clears
     * the loading state. Only SUCCESS navigates: a non-empty list opens MainActivity and an empty
     * list goes to welcomeFragment. A first value of LOADING or ERROR ends observation without
     * navigating.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {

        @Override
        public void onChanged(@Nullable Resource<List<DeviceList.DeviceData>> listResource) {
            getAccountViewModel(BtDeviceDiscoveryFragment.this).getDeviceListResource().removeObserver(deviceListObserver);
            getStatusLiveData(BtDeviceDiscoveryFragment.this).setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));

            if (listResource.status == Status.SUCCESS) {
                a.c.a("Device list fetch success ", new Object[0]);
                if (listResource.data.size() > 0) {
                    openMainActivity();
                } else {
                    NavController navController = Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container);
                    navController.navigate(R.id.action_btDeviceDiscoveryFragment_to_welcomeFragment, null, null, null);
                }
            }
        }
    };

    /**
     * Callback for the adapter built in onCreateView; it stores the choice as the primary country
     * code on the activity-scoped view model.
     */
    @Override
    public void onCountryCodeSelected(String countryCode) {
        discoveryViewModel.setPrimaryCountryCode(countryCode);
    }
}
