/*
 * Drives the login screen: it checks the typed credentials, sends them through the login view
 * model, then runs a post-login chain before it opens the main activity. The chain is built from
 * observers that each detach themselves and start the next step: the session result leads to the
 * device list, which leads to MQTT setup details, then the MQTT connection, then profile
 * registration, and finally startMainActivity. A successful login writes the session token, the
 * encrypted login and refresh token, and user identity to several preference stores. A 202 result
 * instead goes to email verification. Error results are sorted by HTTP code and the
 * X-Response-Code header into dialogs, snackbars or an automatic retry.
 */
package com.jalbebex.android.app.ui.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.ui.R;

import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.databinding2.LoginBindingBase;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.ui.BaseFragment;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.DeviceViewModel;
import app.account.login.DismissDialogListener;
import app.account.login.LoginDeviceSettingsCallback;
import app.account.login.LoginDialogDismissListener;
import app.account.login.LoginDialogShowListener;
import app.account.login.LoginDialogShowListenerCopy;
import app.account.login.LoginViewModel;
import app.account.login.ShowEmailVerificationDirections2;
import app.ui.dialog.SnackbarUtils;
import app.account.data.MotherProfile;
import app.util.AppSettings;
import app.util.DeviceUtils;
import app.util.ExternalLinks;
import app.databinding.library.AppExecutors;
import app.api.ResponseCodeParser;
import app.security2.KeyStoreCrypto;
import app.prefs2.SecurePreferences;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.logging.Logger;

/**
 * Keeps its view models, observers and pending LiveData results in fields, so that every chained
 * observer can detach itself by reference and reach the next step's data.
 */
public class LoginFragment extends BaseFragment implements Injectable {

    @Inject
    public AppSettings sessionManager;
    public LoginBindingBase binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public MotherProfile profileData;

    public LoginViewModel loginViewModel;
    public SignUpViewModel signUpViewModel;
    public DeviceViewModel deviceViewModel;
    public MqttViewModel mqttViewModel;
    public AccountSettingsViewModel motherProfileViewModel;

    @Inject
    public SecurePreferences prefs;
    @Inject
    public AppExecutors config;
    @Inject
    public AppPreferences prefsStore;
    @Inject
    public UserPreferences userPrefs;
    @Inject
    public AnalyticsLogger deviceRepository;

    /**
     * Starts with no value; the success path sets it to LOADING and binds it to the layout as the
     * login status.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData = new MediatorLiveData<>();

    /**
     * Holds the one alert dialog this fragment may show, either the account error dialog or the
     * repeated-failure dialog; each builder dismisses any dialog still showing here before it
     * replaces it.
     */
    public AlertDialog dialog2;
    /**
     * Counts 401 responses with code 000009; showLoginErrorDialog sets it back to zero.
     */
    public int failedLoginCount = 0;
    /**
     * Once set, the clear-and-retry path for a 404 login result is skipped, so it runs at most
     * once for each fragment instance.
     */
    public boolean retriedRegistration = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding so the layout can call this fragment's methods and read
        // the view model and login result set below.
        binding = DataBindingUtil.inflate(
                inflater, com.hubbleconnected.hubbleready.R.layout.fragment_login, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        // The bitwise OR adds the underline flag and keeps any paint flags the view already has.
        binding.linkText.setPaintFlags(binding.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // Scoped to the activity rather than this fragment, so the terms-accepted state is shared
        // with other fragments of the same activity.
        signUpViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
        deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        motherProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel.class);
        // The saved login only fills the username when the view model has none yet, so a value it
        // already holds is not overwritten.
        loginViewModel.markStayLoggedIn();
        String saveedLogin = prefs.getString("prefs.login", null);
        if (saveedLogin != null && loginViewModel.getUsername() == null) {
            loginViewModel.setUsername(saveedLogin);
        }

        binding.setViewModel(loginViewModel);
        binding.setLoginResult(loginViewModel.getLoginResult());

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar()
                    .setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) requireActivity()).getSupportActionBar()
                    .setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow acts the same as the system back button.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-view event named "Login" each time the fragment resumes.
        deviceRepository.trackScreen(getActivity(), "Login");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observes only from start to stop; bound to the view lifecycle, the observer is also
        // dropped when the view is destroyed.
        loginViewModel.getLoginResult().observe(getViewLifecycleOwner(), userSessionObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the observer and calls onCleared by hand, so no login result reaches the screen
        // while it is stopped; the same two steps also run after a successful login.
        loginViewModel.getLoginResult().removeObserver(userSessionObserver);
        loginViewModel.onCleared();
    }

    public void openForgotPassword() {
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showForgotPassword);
        Navigation.findNavController(requireActivity(), R.id.container).navigate(action);
    }

    /**
     * Dismisses any progress indicator, then shows the terms dialog only when the terms LiveData
     * exists and holds an explicit false; a missing or null value goes straight to the sign-up
     * destination.
     */
    public void openSignUp() {
        DeviceUtils.dismissProgress();
        if (this.signUpViewModel.getTermsAccepted() != null && this.signUpViewModel.getTermsAccepted().getValue() != null && !(Boolean) this.signUpViewModel.getTermsAccepted().getValue()) {
            this.signUpViewModel.showTermsDialog(this.signUpViewModel, requireContext(), requireActivity());
        } else {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.showSingUp);
            Navigation.findNavController(requireActivity(), R.id.container).navigate(action);
        }
    }

    public void openKnowMore() {
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(com.hubbleconnected.hubbleready.R.id.knowMore);
        Navigation.findNavController(requireActivity(), R.id.container).navigate(action);
    }

    /**
     * Passes a from_login flag to MainActivity and finishes the host activity, so that back
     * navigation cannot return to the login screen.
     */
    public final void startMainActivity() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.putExtra("from_login", true);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Static accessor that takes the fragment as an argument, so a class holding only a fragment
     * reference can start the main activity.
     */
    public static void launchMainActivity(LoginFragment fragment) {
        fragment.startMainActivity();
    }

    /**
     * Static accessor returning the fragment's MQTT view model, which stays null until
     * onCreateView runs.
     */
    public static MqttViewModel getMqttViewModel(LoginFragment fragment) {
        return fragment.mqttViewModel;
    }


    /**
     * Last network step of the chain, reached only once MQTT reports CONNECTED; the registration
     * id comes from the device view model.
     */
    public void checkMotherProfile() {
        DeviceUtils.dismissProgress();
        registerProfileResult = motherProfileViewModel.registerProfile(deviceViewModel.getRegistrationId2(), "IS_MOTHER_PROFILE");
        registerProfileResult.observe(getViewLifecycleOwner(), registerProfileObserver);
    }

    /**
     * Kept in a field so that registerProfileObserver can remove itself from this exact LiveData.
     */
    public LiveData<Resource<RegisterProfileResponse>> registerProfileResult;

    /**
     * Validates in order and marks only the first empty field: with an empty username the password
     * is not checked, and the login request starts only when both fields hold text.
     */
    public void attemptLogin() {
        if (TextUtils.isEmpty(this.loginViewModel.getUsername())) {
            this.binding.trackerDate.setError(getString(com.hubbleconnected.hubbleready.R.string.username_empty_warning));
        } else if (TextUtils.isEmpty(this.loginViewModel.getPassword())) {
            this.binding.passwordInput.setError(getString(com.hubbleconnected.hubbleready.R.string.password_empty_warning));
        } else {
            this.loginViewModel.login(requireContext());
        }
    }

    /**
     * Handles every emission of the login result. A LOADING status matches neither branch and does
     * nothing. SUCCESS either goes to email verification or starts the post-login chain, and ERROR
     * is sorted by HTTP code and header.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            if (userSessionInfoResource != null) {
                // event code differs for e-mail logins
                int eventLabel = 1210;
                if (loginViewModel.getUsername().contains("@")) {
                    eventLabel = 1211;
                }
                // The login text is encrypted with the app key before it is stored under
                // "prefs.login", the same key that onCreateView reads to prefill the username.
                if (userSessionInfoResource.status == Status.SUCCESS) {

                    prefsStore.saveBoolean("prefs.social_login", false);
                    SecurePreferences.SecureEditor editor = prefs.edit();
                    String login = loginViewModel.getUsername();
                    String currentPassword = KeyStoreCrypto.encryptWithKey(prefs.appKey, login);
                    editor.delegate.putString("prefs.login", currentPassword);
                    editor.commit();
                    // A 202 code sends the user to email verification instead of finishing the
                    // session. For each value, the response body comes first and then a fallback:
                    // the registration id falls back to the X-UniqueRegistrationId header, and the
                    // username falls back to the typed username.
                    if (userSessionInfoResource.code == 202) {
                        String newUniqueRegistrationId = null;
                        String newUserName = null;
                        if (userSessionInfoResource.data != null) {
                            newUniqueRegistrationId = userSessionInfoResource.data.getUniqueRegistrationId();
                            newUserName = userSessionInfoResource.data.getEmail();
                        }
                        if (newUniqueRegistrationId == null) {
                            newUniqueRegistrationId = userSessionInfoResource.headers.get("X-UniqueRegistrationId");
                        }

                        if (newUserName == null) {
                            newUserName = loginViewModel.getUsername();
                        }

                        String deviceAvailable = userSessionInfoResource.headers.get("X-DeviceAvailable");
                        String password = loginViewModel.getPassword();
                        // The typed password is passed on to the verification destination with the
                        // registration id and username. The session is then cleared because this
                        // login is not complete.
                        ShowEmailVerificationDirections2 action = new ShowEmailVerificationDirections2(
                                newUniqueRegistrationId, newUserName, password, null, true, null);
                        Navigation.findNavController(requireActivity(), R.id.container).navigate(action);
                        loginViewModel.clearSession();
                    } else {
                        String sessionId = null;
                        String email = null;
                        String name = null;
                        String userId = null;

                        if (userSessionInfoResource.data != null) {
                            // Reads the session id, email, name and user id from the body. The
                            // session id goes to setTimeZone and the auth token to setSessionToken
                            // on the injected settings object.
                            sessionId = userSessionInfoResource.data.getUserSessionInfo().getId();
                            email = userSessionInfoResource.data.getEmail();
                            name = userSessionInfoResource.data.getName();
                            userId = userSessionInfoResource.data.getUserSessionInfo().getUserId();

                            // Store  session token
                            sessionManager.setTimeZone(sessionId);
                            sessionManager.setSessionToken(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                            // store email
                            if (email != null) {
                                // The preference key is the encrypted, lower-cased email, and its
                                // value is the session id. The old entry is removed and committed
                                // before the new one is written. Locale.ENGLISH keeps the
                                // lower-casing the same on every device locale, for example with
                                // the Turkish dotted i.
                                String emailKey = KeyStoreCrypto.encrypt(email.toLowerCase(Locale.ENGLISH));
                                editor = prefs.edit();
                                editor.delegate.remove(emailKey);
                                editor.commit();

                                editor = prefs.edit();
                                editor.putString(emailKey, sessionId);
                                editor.commit();

                            }
                            // store username
                            if (name != null) {
                                // Same scheme as the email entry, keyed on the encrypted,
                                // lower-cased display name and holding the session id.
                                String nameKey = KeyStoreCrypto.encrypt(name.toLowerCase(Locale.ENGLISH));
                                editor = prefs.edit();
                                editor.delegate.remove(nameKey);
                                editor.commit();

                                editor = prefs.edit();
                                editor.putString(nameKey, sessionId);
                                editor.commit();

                            }

                            // Identifies the user to the shared tracking manager instance with
                            // email, user id and name, then records a login event.
                            IterableManager.getInstance().identifyUser(email, userSessionInfoResource.data.getUserSessionInfo().getUserId(), name);
                            IterableManager.getInstance().trackLogin("nimbus");

                            userPrefs.saveBoolean("prefs.crm_update", true);
                            editor = prefs.edit();
                            // The refresh token is encrypted with the app key and written through
                            // the delegate editor under "refresh_token".
                            String refreshToken = KeyStoreCrypto.encryptWithKey(prefs.appKey, userSessionInfoResource.data.getUserSessionInfo().getRefreshToken());
                            editor.delegate.putString("refresh_token", refreshToken);
                            editor.commit();

                            // Saves email, name and id to user preferences only when both email
                            // and name came back; otherwise the user details are fetched
                            // separately.
                            if (email != null && name != null) {
                                userPrefs.saveString("prefs.email", email);
                                userPrefs.saveString("prefs.name", name);
                                userPrefs.saveString("prefs.id", userId);
                            } else {
                                DeviceUtils.fetchUserDetails(requireContext());
                            }
                        }


                        // The device view model gets the new auth token and a forced refresh, so
                        // the device list requested below comes from the server rather than cached
                        // data.
                        deviceViewModel.setSessionToken(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                        deviceViewModel.setForceRefresh(true);


                        mqttViewModel.setUserName(userSessionInfoResource.data.getUserSessionInfo().getId(),
                                userSessionInfoResource.data.getUserSessionInfo().getAuthToken());

                        // Enqueues a background sync job through the job intent service and
                        // carries on without waiting for it.
                        startBackgroundSync();
                        Logger.tree.log("User details fetch success ", new Object[0]);

                        // Publishes a LOADING resource with code -1 to the layout while the device
                        // list, MQTT setup and profile steps run.
                        statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
                        binding.setLoginStatus(statusLiveData);
                        // Next link of the chain: deviceListObserver takes over from here.
                        deviceListResource = deviceViewModel.getDeviceListResource();
                        deviceListResource.observe(getViewLifecycleOwner(), deviceListObserver);
                    }
                    // The analytics user id is set whenever session info is present. This runs for
                    // both the 202 path and the full login path.
                    if (!(userSessionInfoResource.data == null) && userSessionInfoResource.data.getUserSessionInfo() != null) {
                        deviceRepository.setUserId(userSessionInfoResource.data.getUserSessionInfo().getUserId());
                    }
                    // Success is logged with a final argument of 1; the error paths below pass 0.
                    deviceRepository.logLogin(eventLabel, null, 1);
                    // Detaches itself after a success so that later emissions, such as the result
                    // of clearSession, are not handled a second time.
                    loginViewModel.getLoginResult().removeObserver(userSessionObserver);
                    loginViewModel.onCleared();
                } else if (userSessionInfoResource.status == Status.ERROR) {

                    // On error the observer stays attached, so a retried login inside this block
                    // sends its result back through this same observer.
                    loginViewModel.markStayLoggedIn();
                    // Every branch below logs the login failure with the response code header;
                    // results without headers get a generic message and a code of "0".
                    if (userSessionInfoResource.headers != null) {
                        deviceRepository.logLogin(eventLabel, userSessionInfoResource.headers.get("X-Response-Code"), 0);
                        boolean responseHandled = false;
                        // handle other error codes from response header

                        if (userSessionInfoResource.code == 424) {
                            String code = userSessionInfoResource.headers.get("X-Response-Code");
                            // For a 424 code, only these two header codes count as handled; any
                            // other 424 falls through to the generic message lookup.
                            if (code != null && (code.compareToIgnoreCase("002040") == 0 || code.compareToIgnoreCase("002039") == 0)) {
                                responseHandled = true;
                                // show message
                                DeviceUtils.dismissProgress();
                                // Dismissing the old dialog first keeps at most one dialog in
                                // dialog2.
                                if (dialog2 != null && dialog2.isShowing()) {
                                    dialog2.dismiss();
                                }
                                // The title is the app name, coloured with the primary colour over
                                // its whole length. Button -1 is AlertDialog.BUTTON_POSITIVE, and
                                // the dialog background is set once show() has run.
                                dialog2 = new AlertDialog.Builder(requireContext()).create();
                                SpannableString title = new SpannableString(getResources().getString(com.zenvivio.libm2m.R.string.app_name));
                                title.setSpan(new ForegroundColorSpan(getResources().getColor(com.hubbleconnected.hubbleready.R.color.colorPrimary)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                dialog2.setTitle(title);
                                dialog2.setMessage(getResources().getString(com.hubbleconnected.hubbleready.R.string.hubble_ready_login_account_error));
                                dialog2.setButton(-1, getResources().getString(com.hubbleconnected.hubbleready.R.string.ok), new DismissDialogListener(LoginFragment.this));
                                dialog2.setOnShowListener(new LoginDialogShowListener(LoginFragment.this));
                                dialog2.show();
                                if (dialog2.getWindow() != null) {
                                    dialog2.getWindow().setBackgroundDrawable(getResources().getDrawable(com.hubbleconnected.hubbleready.R.drawable.rounded_dialog_corner));
                                }
                            }

                        } else if (userSessionInfoResource.code == 422) {
                            String code = userSessionInfoResource.headers.get("X-Response-Code");
                            String deviceAvailable = userSessionInfoResource.headers.get("X-DeviceAvailable");

                            if (code != null && code.compareToIgnoreCase("001023") == 0) {

                            } else if (code != null && code.compareToIgnoreCase("001024") == 0) {

                            }
                        } else if (userSessionInfoResource.code == 401) {
                            String code = userSessionInfoResource.headers.get("X-Response-Code");
                            // For 401 with code 030005, every secure preference is cleared, the
                            // login state is reset, and login runs again at once. A clear-data job
                            // is then queued. The new result comes back through this observer.
                            if (code != null && code.compareToIgnoreCase("030005") == 0) {
                                responseHandled = true;
                                SecurePreferences.SecureEditor editor = prefs.edit();
                                editor.clear();
                                editor.apply();

                                loginViewModel.clearLogin();
                                loginViewModel.login(getContext());
                                Intent intent = new Intent(requireContext(), BackgroundJobIntentService.class);
                                intent.setAction(BackgroundJobIntentService.ACTION_CLEAR_DATA);
                                BackgroundJobIntentService.enqueueWork(requireContext(), intent);
                            }
                            // Example: the first and second 000009 responses only show a snackbar.
                            // The third also opens the login error dialog, which resets the count,
                            // so three more failures are needed to show it again.
                            if (code != null && code.compareToIgnoreCase("000009") == 0) {
                                responseHandled = true;
                                failedLoginCount++;
                                DeviceUtils.dismissProgress();
                                if (failedLoginCount >= 3) {
                                    SnackbarUtils.showSnackbar(requireActivity(), com.hubbleconnected.hubbleready.R.string.invalid_user_name_pwd, 0);

                                    showLoginErrorDialog(LoginFragment.this);

                                } else {
                                    SnackbarUtils.showSnackbar(requireActivity(), com.hubbleconnected.hubbleready.R.string.invalid_user_name_pwd, 0);
                                }
                            }
                        } else if (userSessionInfoResource.code == 403) {
                            // With a 403 code the snackbar only shows while the fragment is
                            // attached to an activity, but progress is dismissed either way.
                            if (getActivity() != null) {
                                responseHandled = true;
                                SnackbarUtils.showSnackbar(getActivity(), com.hubbleconnected.hubbleready.R.string.invalid_user_name_pwd, 0);
                            }
                            DeviceUtils.dismissProgress();
                        } else if (userSessionInfoResource.code == 404) {
                            // For a 404 code, the clear-and-retry runs the same steps as the 401
                            // reset, but only once per fragment because of retriedRegistration. A
                            // second 404 falls through to the generic message lookup.
                            if (!retriedRegistration) {
                                responseHandled = true;
                                retriedRegistration = true;
                                SecurePreferences.SecureEditor editor = prefs.edit();
                                editor.clear();
                                editor.apply();

                                loginViewModel.clearLogin();
                                loginViewModel.login(getContext());
                                Intent intent = new Intent(requireContext(), BackgroundJobIntentService.class);
                                intent.setAction(BackgroundJobIntentService.ACTION_CLEAR_DATA);
                                BackgroundJobIntentService.enqueueWork(requireContext(), intent);
                            }
                        }

                        // Unhandled errors look up a message for the header code. A result of 0
                        // means none was found, and the generic message is used instead.
                        if (!responseHandled) {
                            int messageResource = ResponseCodeParser.getMessageResource(userSessionInfoResource.headers.get("X-Response-Code"));
                            if (messageResource != 0 && getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), messageResource, 0);
                            } else if (getActivity() != null) {
                                SnackbarUtils.showSnackbar(getActivity(), com.hubbleconnected.hubbleready.R.string.something_went_wrong, 0);
                            }
                        }
                    } else {
                        if (getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), com.hubbleconnected.hubbleready.R.string.something_went_wrong, 0);
                        }
                        deviceRepository.logLogin(eventLabel, String.valueOf(0), 0);
                    }
                }

            }
        }
    };

    /**
     * Kept in a field so that deviceListObserver can detach itself from the same LiveData
     * instance.
     */
    public LiveData<Resource<List<DeviceList.DeviceData>>> deviceListResource;

    /**
     * On SUCCESS it turns off forced refresh, detaches, queues the settings request with a
     * callback that holds this fragment, and moves on to MQTT setup. On ERROR it skips all
     * remaining steps and opens the main activity. LOADING is ignored.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = value -> {
        if (value.status == Status.SUCCESS) {
            Logger.tree.log("Device list fetch success ", new Object[0]);
            deviceViewModel.setForceRefresh(false);
            deviceListResource.removeObserver(this.deviceListObserver);
            deviceViewModel.getSettingsList().enqueue(new LoginDeviceSettingsCallback(this));
            fetchMqttSetupDetails();
        } else if (value.status == Status.ERROR) {

            startMainActivity();
        }
    };

    public LiveData<Resource<MqttSetupDetails>> mqttSetupDetails;

    /**
     * Requests MQTT setup details for the device view model's registration id; the second argument
     * is passed as true. The result is stored so its observer can detach itself.
     */
    public final void fetchMqttSetupDetails() {
        Logger.tree.log("MqttSetupdetails : LoginFragment", new Object[0]);
        mqttSetupDetails = mqttViewModel.getMqttSetupDetails(deviceViewModel.getRegistrationId2(), true);
        mqttSetupDetails.observe(getViewLifecycleOwner(), mqttSetupObserver);
    }

    /**
     * Runs on the first emission of any status, loading included, and detaches itself straight
     * away. It then connects only when the connection is not already up, and waits for CONNECTED
     * through the status observer.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = value -> {
        mqttSetupDetails.removeObserver(this.mqttSetupObserver);
        if (!mqttViewModel.getMqttConnection().isConnected()) {
            mqttViewModel.connect();
        }
        mqttViewModel.getMqttStatus().observe(getViewLifecycleOwner(), this.mqttStatusObserver);
    };

    /**
     * Any status other than CONNECTED is ignored and the observer stays attached. The first
     * CONNECTED detaches it and starts the profile registration check.
     */
    public Observer<MqttStatus> mqttStatusObserver = status -> {
        if (status == MqttStatus.CONNECTED) {
            mqttViewModel.getMqttStatus().removeObserver(this.mqttStatusObserver);

            checkMotherProfile();

        }
    };

    /**
     * Waits past LOADING, then detaches and always ends by opening the main activity, on SUCCESS
     * or ERROR alike.
     */
    public Observer<Resource<RegisterProfileResponse>> registerProfileObserver = profileResource -> {
        if (profileResource.status != Status.LOADING) {
            registerProfileResult.removeObserver(this.registerProfileObserver);
            if (profileResource.data != null) {
                ProfileRegistrationResponse[] response1 = profileResource.data.getProfileRegistrationResponseArray();
                // Each response whose settings contain IS_MOTHER_PROFILE starts tracker sync,
                // sends the injected profile's details to the tracking manager, records event 0088
                // and sets a preference flag. Any exception in the loop is caught, so the main
                // activity still opens.
                if (!(response1 == null || response1.length <= 0)) {
                    try {
                        for (ProfileRegistrationResponse response : response1) {
                            if (response.getProfileSettings().containsKey("IS_MOTHER_PROFILE")) {
                                MotherProfile motherProfile = this.profileData;
                                ExternalLinks.startTrackerSync(getActivity());
                                IterableManager.getInstance().trackBabyProfileDetails(this.profileData.profileId,
                                        this.profileData.name.toLowerCase(Locale.ENGLISH),
                                        this.profileData.email,
                                        this.profileData.isActive());
                                DeviceUtils.trackEvent("0088");

                                userPrefs.saveBoolean("prefs.user.rooMotherProfile", true);

                            }

                        }
                    } catch (Exception e) {
                    }
                }
            }
            startMainActivity();
        }
    };

    /**
     * Static so it can be called with the fragment as an argument. It resets the failure count
     * first, so the next dialog needs another three 000009 failures.
     */
    public static void showLoginErrorDialog(LoginFragment fragment) {
        fragment.failedLoginCount = 0;
        // Follows the same steps as the 424 dialog, with login error texts and separate show and
        // dismiss listener classes.
        if (fragment.dialog2 != null && fragment.dialog2.isShowing()) {
            fragment.dialog2.dismiss();
        }
        fragment.dialog2 = new AlertDialog.Builder(fragment.requireContext()).create();
        SpannableString spannableString = new SpannableString(fragment.getResources().getString(com.hubbleconnected.hubbleready.R.string.login_error));
        spannableString.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(com.hubbleconnected.hubbleready.R.color.colorPrimary)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.dialog2.setTitle(spannableString);
        fragment.dialog2.setMessage(fragment.getResources().getString(com.hubbleconnected.hubbleready.R.string.login_error_message));
        fragment.dialog2.setButton(-1, fragment.getResources().getString(com.hubbleconnected.hubbleready.R.string.ok), new LoginDialogDismissListener(fragment));
        fragment.dialog2.setOnShowListener(new LoginDialogShowListenerCopy(fragment));
        fragment.dialog2.show();
        if (fragment.dialog2.getWindow() != null) {
            fragment.dialog2.getWindow().setBackgroundDrawable(fragment.getResources().getDrawable(com.hubbleconnected.hubbleready.R.drawable.rounded_dialog_corner));
        }
    }

    /**
     * Uses getContext rather than requireContext, so the context is not checked for null before
     * the sync job is enqueued.
     */
    public void startBackgroundSync() {
        Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
        intent.setAction(BackgroundJobIntentService.ACTION_START_SYNC);
        BackgroundJobIntentService.enqueueWork(getContext(), intent);
    }

}
