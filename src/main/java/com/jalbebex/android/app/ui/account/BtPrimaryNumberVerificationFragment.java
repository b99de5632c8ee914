/*
 * Runs a one-time-code verification screen for a user's primary contact and, once the code is
 * accepted, sets up the session and opens the main screen. onCreateView builds the view models and
 * binding, onStart checks the navigation arguments and seeds the activity-scoped
 * ContactVerificationViewModel2, and onViewCreated starts observing the login result and resend
 * status. When login succeeds, userSessionObserver stores the session data, then a chain runs: the
 * device list is refreshed, deviceListObserver requests MQTT setup, and mqttSetupObserver launches
 * MainActivity. onCreateView must run before onStart, onViewCreated and onDestroyView, because all
 * of them use verificationViewModel, binding or userSessionLiveData. A dialog, built on each
 * request, lets the user switch the code target or move on to device discovery.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding2.PhoneVerificationBindingBase;
import app.databinding2.PrimaryNumberVerificationBinding;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.account.login.ContactVerificationViewModel2;
import app.account.login.PrimaryNumberVerificationArgs;
import app.ui.dialog.SnackbarUtils;
import app.account.settings.DeviceViewModel;
import app.security2.KeyStoreCrypto;
import app.api.ResponseCodeParser;
import app.prefs2.SecurePreferences;
import common.util.KeyBuilder;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

import javax.inject.Inject;

import t.a.a;

/**
 * Each observer field below removes itself once it has acted, so each step of the post-login chain
 * runs once per successful login result.
 */
public class BtPrimaryNumberVerificationFragment extends Fragment implements Injectable {

    /**
     * Used by all three ViewModelProvider lookups in onCreateView, so injection must be done
     * before the view is created.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppSettings sessionManager;
    /**
     * Comes from the activity's store, so it is shared with other fragments of the same activity;
     * the device and MQTT models below are scoped to this fragment.
     */
    public ContactVerificationViewModel2 verificationViewModel;
    public DeviceViewModel deviceListViewModel;
    /**
     * Set to LOADING only after a successful login and then bound to the layout's status; nothing
     * else in this class changes it.
     */
    public MediatorLiveData<Resource<Status>> fetchStatusLiveData = new MediatorLiveData<>();
    public MqttViewModel mqttViewModel;
    public PrimaryNumberVerificationBinding binding;
    /**
     * Bound to the layout's loading variable and filled from the change_primary_number argument in
     * onStart.
     */
    public MutableLiveData<Boolean> isPrimaryVisible = new MutableLiveData<>();
    /**
     * Bound to the layout's resending variable; onStart sets it to true only when
     * change_primary_number is false, otherwise it stays unset.
     */
    public MutableLiveData<Boolean> isSecondaryHidden = new MutableLiveData<>();
    /**
     * Holds the email argument, not a phone number; it is shown in the verification options
     * dialog.
     */
    public MutableLiveData<String> primaryNumber = new MutableLiveData<>();
    /**
     * Starts as the sec_phone_number argument, then is replaced by fetched contact details or by
     * toggleVerificationOption.
     */
    public MutableLiveData<String> secondaryNumber = new MutableLiveData<>();
    /**
     * True when sec_phone_number was given, then replaced by the verified flag from the fetched
     * contact details, or false if those have no secondary value.
     */
    public MutableLiveData<Boolean> isSecondaryVerified = new MutableLiveData<>();
    public Dialog verificationOptionsDialog;
    @Inject
    public SecurePreferences preferences;
    @Inject
    public UserPreferences preferenceHelper;
    /**
     * Assigned in onViewCreated; onDestroyView removes userSessionObserver from it.
     */
    public LiveData<Resource<UserSessionInfo>> userSessionLiveData;
    /**
     * Assigned only inside deviceListObserver, which is why mqttSetupObserver can remove itself
     * from it.
     */
    public LiveData<Resource<MqttSetupDetails>> mqttSetupLiveData;
    /**
     * LOADING results and results with null data do nothing. An ERROR result clears the typed code
     * first and may end early with a server-specific snackbar. A SUCCESS result with session info
     * stores the session and starts the device-list step. Any other non-loading result with data
     * shows the generic invalid-code snackbar.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = userSessionInfoResource -> {
        if (userSessionInfoResource != null) {
            boolean isSuccess = false;
            if (userSessionInfoResource.status == Status.SUCCESS) {
                isSuccess = true;
            } else if (userSessionInfoResource.status == Status.ERROR) {
                verificationViewModel.resetOtp();
                if (userSessionInfoResource.headers != null) {
                    // The server's reason for the failure is read from this response header and
                    // mapped to a message by ResponseCodeParser.
                    final String xResponseCode = userSessionInfoResource.headers.a("X-Response-Code");

                    final int responseCode = ResponseCodeParser.parseResponseCode(xResponseCode);

                    // A non-zero parsed code is shown and ends handling. A zero code, or a
                    // response with no headers, falls through to the generic branch below when
                    // data is present.
                    if (responseCode != 0 && getActivity() != null) {
                        SnackbarUtils.showSnackbar(getActivity(), responseCode, 0);
                        return;
                    }
                }
            }

            // SUCCESS with null session info also lands in the else branch below and is reported
            // as an invalid code.
            if (userSessionInfoResource.status != Status.LOADING && userSessionInfoResource.data != null) {
                if (isSuccess && userSessionInfoResource.data.getUserSessionInfo() != null) {
                    // The session info's id is the value stored under both encrypted keys below
                    // and is also handed to sessionManager.setTimeZone.
                    String timeZone = userSessionInfoResource.data.getUserSessionInfo().getId();
                    // Two entries map the encrypted user value and the encrypted primary contact
                    // to the same id. Each editor is committed on its own.
                    SecurePreferences.Editor emailKeyEditor = preferences.edit();
                    emailKeyEditor.putString(
                            KeyStoreCrypto.encrypt(verificationViewModel.getEmailValue()),
                            timeZone);
                    emailKeyEditor.commit();
                    SecurePreferences.Editor contactKeyEditor = preferences.edit();
                    contactKeyEditor.putString(
                            KeyStoreCrypto.encrypt(
                                    verificationViewModel.getPrimaryContact()),
                            timeZone);
                    contactKeyEditor.commit();

                    // The refresh token goes under a plain key, its value encrypted with the store's key
                    SecurePreferences.Editor refreshTokenEditor = preferences.edit();
                    // Whatever reads this entry back has to decrypt it with the same
                    // preferences.appKey.
                    refreshTokenEditor.delegate.putString(
                            "refresh_token",
                            KeyStoreCrypto.encryptWithKey(
                                    preferences.appKey,
                                    userSessionInfoResource
                                            .data
                                            .getUserSessionInfo()
                                            .getRefreshToken()));
                    refreshTokenEditor.commit();
                    // deviceListObserver later passes getRegistrationId2() from this same model to
                    // the MQTT setup request.
                    getDeviceListViewModel(this).setRegistrationId(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());

                    // The same id and auth token also go into AppSettings, so other screens can
                    // read the session.
                    sessionManager.setTimeZone(timeZone);
                    sessionManager.setSessionToken(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                    preferenceHelper.saveString(
                            "prefs.email", userSessionInfoResource.data.getEmail());
                    preferenceHelper.saveString(
                            "prefs.name", userSessionInfoResource.data.getName());

                    // The layout shows a loading state while the device list and MQTT setup steps
                    // run after login.
                    fetchStatusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
                    binding.setStatus(fetchStatusLiveData);

                    // The refresh flag is set before the device list LiveData is observed, so it
                    // is already in place when the list is requested.
                    deviceListViewModel.setForceRefresh(true);

                    // Observed with the fragment itself as lifecycle owner, not the view lifecycle
                    // owner used by the other observers.
                    deviceListViewModel.getDeviceListResource().observe(this, this.deviceListObserver);

                    // Detaching here stops a later emission of the same login result from storing
                    // the session and starting the chain again.
                    userSessionLiveData.removeObserver(this.userSessionObserver);
                } else {
                    // The typed code is cleared so the user can enter it again.
                    verificationViewModel.resetOtp();
                    SnackbarUtils.showSnackbar(
                            getActivity(),
                            R.string.verification_code_not_valid,
                            1);
                }
            }
        }
    };
    /**
     * On the emission it handles, it detaches itself before requesting MQTT setup with the forced
     * flag set to true. This means one MQTT request is made per device list subscription.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = listResource -> {
        if (listResource.status != Status.SUCCESS) {
            a.c.a("Device list fetch success ", new Object[0]);
            getDeviceListViewModel(this).getDeviceListResource().removeObserver(this.deviceListObserver);
            mqttSetupLiveData =
                    mqttViewModel.getMqttSetupDetails(deviceListViewModel.getRegistrationId2(), true);
            mqttSetupLiveData.observe(getViewLifecycleOwner(), this.mqttSetupObserver);
        }
    };
    /**
     * Success and error both lead to the main screen, so a failed MQTT setup does not block login.
     * LOADING emissions are ignored.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = mqttSetupDetailsResource -> {
        if (mqttSetupDetailsResource.status == Status.SUCCESS) {
            mqttSetupLiveData.removeObserver(this.mqttSetupObserver);
            openMainScreen(this);
        } else if (mqttSetupDetailsResource.status == Status.ERROR) {
            openMainScreen(this);
        }
    };

    /**
     * Static forwarders used from the observer lambdas; each just reads or calls the instance
     * member.
     */
    public static DeviceViewModel getDeviceListViewModel(BtPrimaryNumberVerificationFragment fragment) {
        return fragment.deviceListViewModel;
    }

    public static void openMainScreen(BtPrimaryNumberVerificationFragment fragment) {
        fragment.launchMainActivity();
    }

    /**
     * Navigation runs through the nav host with id container in the hosting activity.
     */
    public void navigateToChangePrimaryNumber() {
        NavController controller =
                Navigation.findNavController(requireActivity(), R.id.container);

        controller.navigate(R.id.btChangePrimaryNumberFragment);
    }

    /**
     * Email verification is requested before leaving, and the options dialog is closed afterwards
     * so it does not stay on top of the next screen.
     */
    public void navigateToDeviceDiscovery() {
        verificationViewModel.requestEmailVerification();
        NavController controller =
                Navigation.findNavController(requireActivity(), R.id.container);

        controller.navigate(R.id.btDeviceDiscoveryFragment);
        dismissVerificationOptionsDialog();
    }

    /**
     * The current target flag is read, flipped, and a new code is requested for the new target.
     * Example: onStart sets the flag to true, so the first call stores false, shows the
     * secondary-number text and puts the contact message in secondaryNumber. A second call stores
     * true and shows the email message. The dialog is dismissed even when the flag LiveData is
     * null.
     */
    public void toggleVerificationOption() {
        if (verificationViewModel.observePrimaryNumber() != null) {
            boolean verificationOption =
                    verificationViewModel.observePrimaryNumber().getValue().booleanValue();

            verificationViewModel.setPrimaryNumber(!verificationOption);
            verificationViewModel.requestNumberVerification();
            if (!verificationOption) {
                binding.phoneText.setText(
                        getResources().getString(R.string.verification_code_sent));
                secondaryNumber.setValue(verificationViewModel.observeEmailMessage().getValue());
            } else {
                binding.phoneText.setText(
                        getResources().getString(R.string.verification_code_sent_secondary_number));
                secondaryNumber.setValue(verificationViewModel.observeContactMessage().getValue());
            }
        }

        dismissVerificationOptionsDialog();
    }

    /**
     * Any dialog still showing is closed first, so only one is on screen. A new Dialog and binding
     * are built on every call. The fragment is bound into the layout so its buttons can call
     * toggleVerificationOption or navigateToDeviceDiscovery.
     */
    public void showVerificationOptionsDialog() {
        if (verificationOptionsDialog != null && verificationOptionsDialog.isShowing()) {
            verificationOptionsDialog.dismiss();
        }

        verificationOptionsDialog =
                new Dialog(requireActivity(), R.style.MyDialog);
        PhoneVerificationBindingBase dialogViewBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()),
                        R.layout.dialog_verification_option,
                        null,
                        false);
        verificationOptionsDialog.setContentView(dialogViewBinding.getRoot());
        dialogViewBinding.setPrimaryNumber(primaryNumber);
        dialogViewBinding.setSecondaryNumber(secondaryNumber);
        dialogViewBinding.setSecondaryVerified(isSecondaryVerified);
        dialogViewBinding.setFragment(this);
        verificationOptionsDialog.show();
    }

    /**
     * Does nothing when no dialog has been built or the current one is already hidden.
     */
    public void dismissVerificationOptionsDialog() {
        if (verificationOptionsDialog != null && verificationOptionsDialog.isShowing()) {
            verificationOptionsDialog.dismiss();
        }
    }

    /**
     * Finishing the host activity removes this verification flow from the back stack once
     * MainActivity is started.
     */
    public final void launchMainActivity() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Scoped to the activity so the entered code and contact state are shared with sibling
        // fragments; the next two models live only as long as this fragment.
        verificationViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(ContactVerificationViewModel2.class);
        deviceListViewModel =
                new ViewModelProvider(this, viewModelFactory).get(DeviceViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_mobile_number_verify, container, false);
        // setLetterSpacing exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Setting the letter spacing for OTP input value
            binding.codeInput.setLetterSpacing(0.2f);
        }
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(verificationViewModel);
        // The layout watches the same login-result LiveData that userSessionObserver handles.
        binding.setSessionInfo(verificationViewModel.observeLoginResult());
        binding.setFragment(this);
        binding.setLoading(isPrimaryVisible);
        binding.setResending(isSecondaryHidden);
        // Each new view starts with an empty code, even though the view model outlives the view.
        verificationViewModel.resetOtp();

        return binding.getRoot();
    }

    /**
     * userSessionLiveData must already be assigned in onViewCreated. onCleared is called directly
     * on the shared verification model each time this view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userSessionLiveData.removeObserver(userSessionObserver);
        verificationViewModel.onCleared();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow acts like the system back button.
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        // Each required key must be present or an IllegalArgumentException is thrown. String
        // values other than sec_phone_number must also be non-null; boolean values are only
        // checked for presence.
        Bundle args = getArguments();
        PrimaryNumberVerificationArgs primaryNumberVerificationArgs = new PrimaryNumberVerificationArgs();
        // Only this key is checked through KeyBuilder.hasArgument; the rest use Bundle.containsKey.
        if (!KeyBuilder.hasArgument(PrimaryNumberVerificationArgs.class, args, "unique_registration_id")) {
            throw new IllegalArgumentException("Required argument \"unique_registration_id\" is missing and does not have an android:defaultValue");
        }
        String uniqueIdArg = args.getString("unique_registration_id");
        if (uniqueIdArg == null) {
            throw new IllegalArgumentException("Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
        }
        primaryNumberVerificationArgs.arguments.put("unique_registration_id", uniqueIdArg);
        if (!args.containsKey("user_name")) {
            throw new IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue");
        }
        String userNameArg = args.getString("user_name");
        if (userNameArg == null) {
            throw new IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.");
        }
        primaryNumberVerificationArgs.arguments.put("user_name", userNameArg);
        if (!args.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String emailArg = args.getString("email");
        if (emailArg == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        primaryNumberVerificationArgs.arguments.put("email", emailArg);
        if (!args.containsKey("phone_number")) {
            throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }
        String phoneNumberArg = args.getString("phone_number");
        if (phoneNumberArg == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
        primaryNumberVerificationArgs.arguments.put("phone_number", phoneNumberArg);
        if (!args.containsKey("sec_phone_number")) {
            throw new IllegalArgumentException("Required argument \"sec_phone_number\" is missing and does not have an android:defaultValue");
        }
        String secPhoneNumberArg = args.getString("sec_phone_number");
        // Only presence is checked here, so a null secondary number is accepted; its nullness
        // drives isSecondaryVerified below.
        primaryNumberVerificationArgs.arguments.put("sec_phone_number", secPhoneNumberArg);
        if (!args.containsKey("pwd")) {
            throw new IllegalArgumentException("Required argument \"pwd\" is missing and does not have an android:defaultValue");
        }
        String pwdArg = args.getString("pwd");
        if (pwdArg == null) {
            throw new IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.");
        }
        primaryNumberVerificationArgs.arguments.put("pwd", pwdArg);
        if (!args.containsKey("change_primary_number")) {
            throw new IllegalArgumentException("Required argument \"change_primary_number\" is missing and does not have an android:defaultValue");
        }
        boolean changePrimaryNumberArg = args.getBoolean("change_primary_number");
        primaryNumberVerificationArgs.arguments.put("change_primary_number", changePrimaryNumberArg);
        if (!args.containsKey("device_available")) {
            throw new IllegalArgumentException("Required argument \"device_available\" is missing and does not have an android:defaultValue");
        }
        boolean deviceAvailableArg = args.getBoolean("device_available");
        primaryNumberVerificationArgs.arguments.put("device_available", deviceAvailableArg);
        if (!args.containsKey("isLogin")) {
            throw new IllegalArgumentException("Required argument \"isLogin\" is missing and does not have an android:defaultValue");
        }
        boolean isLoginArg = args.getBoolean("isLogin");
        primaryNumberVerificationArgs.arguments.put("isLogin", isLoginArg);
        // Values are read back through the typed getters of PrimaryNumberVerificationArgs, not
        // from the Bundle.
        String uniqueId = primaryNumberVerificationArgs.getUniqueRegistrationId();
        String email = primaryNumberVerificationArgs.getEmail();
        String phoneNumber = primaryNumberVerificationArgs.getPhoneNumber();
        String secondaryNumberValue = primaryNumberVerificationArgs.getSecPhoneNumber();
        String userName = primaryNumberVerificationArgs.getUserName();
        boolean isLogin = primaryNumberVerificationArgs.isLogin();
        boolean deviceAvailable = primaryNumberVerificationArgs.isDeviceAvailable();
        primaryNumber.setValue(email);
        secondaryNumber.setValue(secondaryNumberValue);
        // Example: a null sec_phone_number gives false, and any string, even an empty one, gives
        // true.
        isSecondaryVerified.setValue(!(secondaryNumberValue == null));
        isPrimaryVisible.setValue(primaryNumberVerificationArgs.isChangePrimaryNumber());
        if (!primaryNumberVerificationArgs.isChangePrimaryNumber())
            isSecondaryHidden.setValue(true);
        // The order matters only for the fetch: fetchContactDetails uses the unique id set just
        // before it. The remaining setters seed the values used by resend and login.
        verificationViewModel.setPrimaryContact(email);
        verificationViewModel.setUniqueLoginId(uniqueId);
        // The result is read through observeContactDetails below, which LiveData still delivers if
        // it arrives before the observer is attached.
        verificationViewModel.fetchContactDetails(uniqueId);
        verificationViewModel.setContactMessage(phoneNumber);
        verificationViewModel.setEmailMessage(secondaryNumberValue);
        // The target flag starts as true, which is what the first toggleVerificationOption call
        // flips.
        verificationViewModel.setPrimaryNumber(true);
        verificationViewModel.setContactValue(primaryNumberVerificationArgs.getPwd());
        // userSessionObserver later reads getEmailValue() as one of its storage keys, and that
        // value is set here from the user_name argument.
        verificationViewModel.setEmailValue(userName);
        verificationViewModel.setEmailContact(deviceAvailable);
        verificationViewModel.setLoginFlow(isLogin);

        // Only a successful response with contact details changes anything. The fetched primary
        // value replaces the contact message only when present. A missing secondary value clears
        // secondaryNumber and marks it unverified; otherwise both come from the response.
        verificationViewModel
                .observeContactDetails()
                .observe(
                        getViewLifecycleOwner(),
                        responseResource -> {
                            if (responseResource.status == Status.SUCCESS
                                    && responseResource.data != null
                                    && responseResource.data.getContactDetails() != null) {

                                if (responseResource.data.getContactDetails().getPrimaryNumberValue() != null
                                        && responseResource
                                        .data
                                        .getContactDetails()
                                        .getPrimaryNumberValue()
                                        .getContactValue()
                                        != null) {
                                    verificationViewModel.setContactMessage(
                                            responseResource
                                                    .data
                                                    .getContactDetails()
                                                    .getPrimaryNumberValue()
                                                    .getContactValue());
                                }

                                if (responseResource
                                        .data
                                        .getContactDetails()
                                        .getSecondaryNumberValue()
                                        == null) {
                                    secondaryNumber.setValue(null);
                                    isSecondaryVerified.setValue(false);

                                } else {
                                    boolean isSecondaryNumberVerified =
                                            responseResource
                                                    .data
                                                    .getContactDetails()
                                                    .getSecondaryNumberValue()
                                                    .isVerified();
                                    secondaryNumber.setValue(
                                            responseResource
                                                    .data
                                                    .getContactDetails()
                                                    .getSecondaryNumberValue()
                                                    .getContactValue());
                                    isSecondaryVerified.setValue(isSecondaryNumberVerified);
                                }
                            }
                        });
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs after onCreateView, so verificationViewModel is already set when the observers are
     * attached to the view lifecycle.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userSessionLiveData = verificationViewModel.observeLoginResult();
        userSessionLiveData.observe(getViewLifecycleOwner(), userSessionObserver);
        verificationViewModel
                .observeNumberVerification()
                .observe(
                        getViewLifecycleOwner(),
                        statusResponseResource -> {
                            // The success text needs a SUCCESS status, non-null data and a body
                            // status of exactly 200. A SUCCESS with body status 500, or any ERROR,
                            // picks the failure text.
                            final int messageResId =
                                    statusResponseResource.status
                                                    == Status.SUCCESS
                                                    && statusResponseResource.data != null
                                                    && statusResponseResource.data.getStatus()
                                                    == 200
                                            ? R.string.resent_verification_code_sent
                                            : R.string.resent_verification_code_sent_fail;
                            // LOADING emissions show nothing, and a detached fragment skips the
                            // snackbar to avoid a null activity.
                            if (getActivity() != null
                                    && statusResponseResource.status != Status.LOADING) {
                                SnackbarUtils.showSnackbar(
                                        getActivity(), messageResId, -1);
                            }
                        });
    }
}
