/*
 * Runs the email-verification step of sign-up. onStart reads the navigation arguments into fields
 * and the view model; the validation result then drives success handling, where user details are
 * stored, the user is identified for tracking and MQTT setup is requested with the returned auth
 * token. Only when that setup succeeds does mqttSetupObserver call finishVerification, which
 * queues the consent feature update and navigates to the welcome screen once per view. A separate
 * observer reports resend results and swaps in the new registration id.
 */
package com.jalbebex.android.app.ui.account;

import app.util.ScreenTracker;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.analytics.IterableManager;
import app.databinding2.VerifyEmailBinding;
import app.di.component.Injectable;
import app.prefs.UserPreferences;
import app.ui.BaseFragment;
import app.account.login.EmailVerificationFragmentArgs;
import app.account.login.EmailVerificationViewModel;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;
import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;
import app.api.FragmentScopedHolder;
import app.api.ResponseCodeParser;
import common.util.KeyBuilder;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class EmailVerificationFragment extends BaseFragment implements Injectable {
  @Inject public ViewModelProvider.Factory viewModelFactory;
  @Inject public UserPreferences prefs;
  @Inject public SecurePreferences userPrefs;

  public EmailVerificationViewModel verificationViewModel;

  public MqttViewModel mqttViewModel;

  public FragmentScopedHolder<VerifyEmailBinding> bindingHolder;

  /**
   * Held in a field so mqttSetupObserver can detach itself from this exact LiveData.
   */
  public LiveData<Resource<MqttSetupDetails>> mqtt;

  public long startTime;
  public String email;
  public String password;
  public String userName;
  public String userId;
  /**
   * Limits the sign-up tracking event to one per fragment instance, even if the validation result
   * is delivered more than once.
   */
  public boolean consentSent = false;
  public boolean stayingInTouch;
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Both view models are scoped to this fragment, not the activity, so they live and go with it.
    verificationViewModel =
        new ViewModelProvider(this, viewModelFactory).get(EmailVerificationViewModel.class);
    mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
    VerifyEmailBinding emailBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_email_verification, container, false);
    bindingHolder = new FragmentScopedHolder<>(this, emailBinding);
    emailBinding.setLifecycleOwner(this);
    emailBinding.setViewModel(verificationViewModel);
    // The binding receives the view model's result LiveData directly; setLifecycleOwner above lets
    // those bindings refresh the layout.
    emailBinding.setUserSessionState(verificationViewModel.getValidationResult());
    emailBinding.setResendEmailState(verificationViewModel.getResendResult());

    // Reset with each new view so a recreated view can navigate to the welcome screen again.
    navigatedToWelcome = false;

    return emailBinding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    ScreenTracker.logScreen(getActivity(), "EmailVerify");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set once per fragment instance; each validation result's response time is measured from
    // here. Example: created at 10000 ms and a result at 12500 ms gives 2500 ms.
    startTime = System.currentTimeMillis();
  }

  @Override
  public void onStart() {
    super.onStart();

    ((AppCompatActivity) requireActivity()).setSupportActionBar(bindingHolder.value.toolbar);

    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

    bindingHolder.value.toolbar.setNavigationOnClickListener(
            view -> requireActivity().onBackPressed());

    // Arguments are parsed on every start, not only the first. unique_registration_id and email
    // must be present and non-null; pwd, username and isStayingTouch must be present, but pwd and
    // username may be null. Any breach throws IllegalArgumentException.
    Bundle bundle = getArguments();

    // Reads and validates the navigation arguments into the args holder.
    EmailVerificationFragmentArgs args = new EmailVerificationFragmentArgs();
    if (!KeyBuilder.containsKey(EmailVerificationFragmentArgs.class, bundle, "unique_registration_id")) {
      throw new IllegalArgumentException(
          "Required argument \"unique_registration_id\" is missing and does not have an android:defaultValue");
    }
    String registrationId = bundle.getString("unique_registration_id");
    if (registrationId == null) {
      throw new IllegalArgumentException(
          "Argument \"unique_registration_id\" is marked as non-null but was passed a null value.");
    }
    args.argumentMap.put("unique_registration_id", registrationId);
    if (!bundle.containsKey("email")) {
      throw new IllegalArgumentException(
          "Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    String emailArg = bundle.getString("email");
    if (emailArg == null) {
      throw new IllegalArgumentException(
          "Argument \"email\" is marked as non-null but was passed a null value.");
    }
    args.argumentMap.put("email", emailArg);
    if (!bundle.containsKey("pwd")) {
      throw new IllegalArgumentException(
          "Required argument \"pwd\" is missing and does not have an android:defaultValue");
    }
    String pwdArg = bundle.getString("pwd");
    args.argumentMap.put("pwd", pwdArg);
    if (!bundle.containsKey("username")) {
      throw new IllegalArgumentException(
          "Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    String usernameArg = bundle.getString("username");
    args.argumentMap.put("username", usernameArg);
    if (!bundle.containsKey("isStayingTouch")) {
      throw new IllegalArgumentException(
          "Required argument \"isStayingTouch\" is missing and does not have an android:defaultValue");
    }
    boolean stayingTouchArg = bundle.getBoolean("isStayingTouch");
    args.argumentMap.put("isStayingTouch", stayingTouchArg);

    String value = args.getUniqueRegistrationId();
    email = args.getEmail();
    password = args.getPwd();
    userName = args.getUsername();

    stayingInTouch = args.isStayingTouch();
    verificationViewModel.setLogin(email);
    verificationViewModel.setPassword(password);
    // setEmailAddress receives the registration id, while the email goes to setLogin.
    verificationViewModel.setEmailAddress(value);
  }

  @Override
  public void onStop() {
    super.onStop();
    verificationViewModel.onCleared();
  }

  /**
   * Ignores every status except SUCCESS and removes itself before finishing, so a later emission
   * from the same LiveData cannot run finishVerification twice.
   */
  public Observer<Resource<MqttSetupDetails>> mqttSetupObserver =
      new Observer<Resource<MqttSetupDetails>>() {
        @Override
        public void onChanged(Resource<MqttSetupDetails> mqttSetupDetailsResource) {
          if (mqttSetupDetailsResource.status == Status.SUCCESS) {
            mqtt.removeObserver(mqttSetupObserver);
            finishVerification();
          }
        }
      };
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    verificationViewModel
        .getValidationResult()
        .observe(
            getViewLifecycleOwner(),
            userSessionInfoResource -> {
              // Computed for every emission, including LOADING, which otherwise does nothing here.
              long networkResponseTime = System.currentTimeMillis() - startTime;
              if (userSessionInfoResource.status == Status.SUCCESS) {
                // A success without session info skips all storing and MQTT setup but is still
                // logged as a success below.
                if (userSessionInfoResource.data != null && userSessionInfoResource.data.getUserSessionInfo() != null) {
                  userId = userSessionInfoResource.data.getUserSessionInfo().getUserId();
                  ScreenTracker.setUserId(userId);
                  SecurePreferences.Editor edit = userPrefs.edit();
                  // The user name is stored encrypted with the preferences' key under prefs.login,
                  // and commit writes it before the tracking calls that follow.
                  String encryptedName = KeyStoreCrypto.encrypt(userPrefs.key, userName);
                  edit.editor.putString("prefs.login", encryptedName);
                  edit.commit();
                  IterableManager.getInstance().identifyUser(email, userId, userName);

                  prefs.saveBoolean("prefs.crm_update", true);
                  if (!consentSent) {
                    IterableManager.getInstance().trackSignedUp(email);
                    consentSent = true;
                  }
                  prefs.saveString("prefs.email", email);
                  prefs.saveString("prefs.name", userName);
                  prefs.saveString("prefs.id", userId);

                  String authToken = userSessionInfoResource.data.getUserSessionInfo().getAuthToken();
                  // Verification only completes after this MQTT setup, requested with the
                  // validated session's auth token, reports success.
                  mqtt = mqttViewModel.getMqttSetupDetails(authToken, true);

                  mqtt.observe(getViewLifecycleOwner(), mqttSetupObserver);
                }

                ScreenTracker.logNetworkResponse(
                        networkResponseTime, 1, null);
              } else if (userSessionInfoResource.status == Status.ERROR) {
                // A 401 shows the invalid-code error and returns, so the header-based handling
                // below is skipped for it.
                if (userSessionInfoResource.code == 401) {
                  ScreenTracker.logNetworkResponse(
                          networkResponseTime,
                          0,
                          String.valueOf(401));
                  bindingHolder.value.emailLayout.setError(getString(R.string.valid_verify_code));
                  SnackbarUtils.showSnackbar(getActivity(), R.string.valid_verify_code, 0);
                  return;
                }
                if (userSessionInfoResource.headers != null) {

                  ScreenTracker.logNetworkResponse(
                          networkResponseTime,
                          0,
                          userSessionInfoResource.headers.a("X-Response-Code"));

                  // The X-Response-Code header value is mapped to a message resource; a zero
                  // result, or a detached fragment, falls back to the invalid-code error on the
                  // field and in a snackbar.
                  int code =
                      ResponseCodeParser.getMessageRes(
                          userSessionInfoResource.headers.a("X-Response-Code"));
                  if (code != 0 && getActivity() != null) {
                    SnackbarUtils.showSnackbar(getActivity(), code, 0);
                  } else {
                    bindingHolder.value.emailLayout.setError(getString(R.string.valid_verify_code));
                    SnackbarUtils.showSnackbar(getActivity(), R.string.valid_verify_code, 0);
                  }
                } else {
                  bindingHolder.value.emailLayout.setError(getString(R.string.valid_verify_code));
                  SnackbarUtils.showSnackbar(getActivity(), R.string.valid_verify_code, 0);
                }
              }
            });
    verificationViewModel
        .getResendResult()
        .observe(
            getViewLifecycleOwner(),
            new Observer<Resource<ResendEmailDetails>>() {
              @Override
              public void onChanged(Resource<ResendEmailDetails> emailDetailsResource) {
                if (emailDetailsResource == null) {
                  return;
                }
                int messageId = 0;
                // Success needs all three: a SUCCESS status, a body, and a body status of 200.
                // Example: SUCCESS with a body status of 500 shows the failure message.
                boolean success =
                    (emailDetailsResource.status == Status.SUCCESS)
                        && (emailDetailsResource.data != null)
                        && (emailDetailsResource.data.getStatus() == 200);

                if (success) {
                  messageId = R.string.resent_verification_code_sent;
                } else {
                  messageId = R.string.resent_verification_code_sent_fail;
                }

                if (success) {
                  // The resend returns a new registration id, which replaces the old one so the
                  // next verification uses it.
                  String registrationId =
                      emailDetailsResource.data.getUniqueRegistrationNumber();
                  verificationViewModel.setEmailAddress(registrationId);
                }
                // No message is shown while the request is still loading or when the fragment is
                // detached.
                if (getActivity() != null && emailDetailsResource.status != Status.LOADING) {
                  SnackbarUtils.showSnackbar(getActivity(), messageId, 0);
                }
              }
            });
  }

  public boolean navigatedToWelcome = false;

  /**
   * Builds a single feature entry recording the user's stay-in-touch consent and hands it to
   * BackgroundJobIntentService as queued work, so the update runs apart from this screen.
   */
  public final void finishVerification() {

    DeviceUtils2.isFlavourBuild();
    Features[] features = {new Features()};
    features[0].setFeature("UNO_Marketing");
    features[0].setConsent(stayingInTouch);
    IterableManager.getInstance().trackStayInTouch(stayingInTouch);

    Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
    intent.setAction(BackgroundJobIntentService.ACTION_UPDATE_FEATURES);
    intent.putExtra(BackgroundJobIntentService.EXTRA_FEATURES, features);
    BackgroundJobIntentService.enqueueWork(getContext(), intent);

    // When either the user name or the email is null, the profile values are not saved and
    // DeviceUtils2.handleMissingUser is called instead.
    if (userName != null && email != null) {
      prefs.saveString("prefs.email", email);
      prefs.saveString("prefs.name", userName);
      prefs.saveString("prefs.id", userId);
    } else {
      DeviceUtils2.handleMissingUser(requireContext());
    }
    // The flag keeps the welcome navigation to one per view, even if finishVerification is called
    // again.
    if (!navigatedToWelcome) {
      navigatedToWelcome = true;

      ActionOnlyNavDirections actionOnlyNavDirections =
          new ActionOnlyNavDirections(R.id.showWelcome);
      // The controller is looked up from a container view in the activity, not from this fragment.
      NavController controller =
          Navigation.findNavController(requireActivity(), androidx.navigation.ui.R.id.container);

      controller.navigate(actionOnlyNavDirections);
    }
  }
}
