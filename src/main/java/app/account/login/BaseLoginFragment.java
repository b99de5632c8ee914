/*
 * Runs Google and Facebook sign-in for login screens, turns each provider's answer into a token
 * string, and sends it to the backend through SocialLoginViewModel.postSocialLogin. Google results
 * come back through onActivityResult under request code 200, and every other result goes to the
 * Facebook callbackManager, whose facebookCallback builds a signed payload. The loginProvider
 * field records which provider started the current attempt, so the login-result observer can tag
 * analytics. On a successful session the observer stores the user's details in three preference
 * stores and then requests MQTT setup. MainActivity opens only when mqttSetupObserver sees that
 * setup succeed, and it also finishes the host activity.
 */
package app.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.IterableManager;
import app.device.DeviceInfo;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.facebook.CallbackManager;
import b.f.FacebookCallback;
import b.f.a0.LoginManager;
import b.f.a0.LoginResult;
import b.h.a.b.b.a.h.GoogleSignInClient;
import b.h.a.b.b.a.h.GoogleSignInResult;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import b.h.a.b.s.Task;
import b.h.a.b.s.Tasks;
import com.google.gson.JsonObject;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.hubbleconnected.hubbleready.R;

import java.util.Collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import p.s_2;

/**
 * Subclasses supply handleStatus. The injected fields must be set before onActivityCreated runs,
 * because viewModelFactory is read there and the preference stores are read in the observers.
 */
public abstract class BaseLoginFragment extends Fragment implements Injectable {

    /**
     * Assigned in onActivityCreated. submitSocialLogin dereferences it, so a submission has to
     * come after that point.
     */
    public SocialLoginViewModel socialLoginViewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public MqttViewModel mqttViewModel;

    @Inject
    public SecurePreferences userPreferences;

    @Inject
    public UserPreferences keyValueStore;

    @Inject
    public AppPreferences appPrefs;

    /**
     * Replaced by a fresh LiveData on every successful login. mqttSetupObserver detaches itself
     * from whatever this field holds when setup succeeds.
     */
    public LiveData<Resource<MqttSetupDetails>> mqttSetupResult;

    public CallbackManager callbackManager;

    public GoogleSignInClient googleSignInClient;

    /**
     * Value 0 means a sign-in has just started or no provider has been recorded yet. Value 1 is
     * set after a Google id token is submitted and 2 after a Facebook token is submitted, and only
     * 1 and 2 lead to a trackLogin call.
     */
    public int loginProvider = 0;

    public FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {

        }

        // Signs the Facebook user id with signUserId and wraps it with the result's access token
        // in buildFacebookPayload. It sets loginProvider to 2 before submitting as FACEBOOK, so
        // the result observer sees the right provider.
        @Override
        public void onSuccess(LoginResult result) {
            AccessToken accessToken = result.a;
            String userId = signUserId(BaseLoginFragment.this, accessToken.getUserId());
            String facebookPayload = buildFacebookPayload(accessToken.getToken(), userId);
            loginProvider = 2;
            submitSocialLogin("FACEBOOK", facebookPayload);
        }
    };

    /**
     * The String parameter loginProvider shadows the int field of the same name, so this method
     * never changes the field and callers set it themselves. The client id comes from DeviceInfo
     * for the hosting application.
     */
    public final void submitSocialLogin(String loginProvider, String token) {
        String clientId =
                DeviceInfo.getClientId(requireActivity().getApplication());
        socialLoginViewModel.postSocialLogin(clientId, loginProvider, token);
    }

    /**
     * Builds a token of the form signature.payload. The payload is the Base64 of a JSON object
     * with user_id, algorithm and issued_at in seconds, so 1700000000123 ms becomes 1700000000.
     * The signature is the Base64 of the MAC over the payload's bytes. Any failure in Mac setup or
     * signing is printed and the method returns null.
     */
    public final String createSignedUserToken(String userId) {
        JsonObject payloadObject = new JsonObject();
        payloadObject.addProperty("user_id", userId);
        payloadObject.addProperty("algorithm", "HMAC-SHA256");
        payloadObject.addProperty("issued_at", System.currentTimeMillis() / 1000);
        // URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks, so the text can sit
        // in the dot-joined token; padding is kept.
        String payload = Base64.encodeToString(payloadObject.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        try {
            // Create key
            String secret = getString(R.string.facebook_secret_key);
            // The algorithm name comes from the same string resource for both Mac.getInstance and
            // the SecretKeySpec, so the key and the Mac always agree.
            Mac sha256Hmac = Mac.getInstance(getString(R.string.facebook_encryption_type));
            SecretKeySpec key = new SecretKeySpec((secret.getBytes()),
                    getString(R.string.facebook_encryption_type));
            sha256Hmac.init(key);
            // The MAC covers the Base64 text, not the raw JSON, so a verifier must hash the part
            // after the dot exactly as it appears.
            byte[] rawHmac = sha256Hmac.doFinal(payload.getBytes());
            return Base64.encodeToString(rawHmac, Base64.URL_SAFE | Base64.NO_WRAP).concat(".").concat(payload);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static bridge used by facebookCallback. It forwards to createSignedUserToken on the given
     * fragment, so it can also return null.
     */
    public static String signUserId(BaseLoginFragment fragment, String id) {
        return fragment.createSignedUserToken(id);
    }

    /**
     * Produces the FACEBOOK token: the URL-safe, unwrapped Base64 of a JSON object holding
     * accessToken and signedRequest. signedToken is the output of signUserId.
     */
    public final String buildFacebookPayload(String accessToken, String signedToken) {
        JsonObject tokenPayload = new JsonObject();
        tokenPayload.addProperty("accessToken", accessToken);
        tokenPayload.addProperty("signedRequest", signedToken);
        return Base64.encodeToString(tokenPayload.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Clears loginProvider, hands the login manager this fragment and a one-item list holding
     * email, then registers facebookCallback on callbackManager. Results later reach
     * callbackManager through the else branch of onActivityResult.
     */
    public void startFacebookLogin() {
        loginProvider = 0;
        LoginManager.b().b(BaseLoginFragment.this, Collections.singletonList("email"));
        LoginManager.b().registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Clears loginProvider and launches the chosen intent under request code 200. It relies on
     * googleSignInClient, which onCreate builds.
     */
    public void startGoogleSignIn() {
        loginProvider = 0;
        GoogleSignInClient client = googleSignInClient;
        Context context = client.a_4;
        Intent signInIntent;
        // Pick the sign-in intent that matches the client's implementation mode
        switch (b.h.a.b.b.a.h.i_2.a[client.c() - 1]) {
            case 1: {
                GoogleSignInOptions options = client.c_3;
                b.h.a.b.b.a.h.d.h_2.a.a("getFallbackSignInIntent()");
                signInIntent = b.h.a.b.b.a.h.d.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            // Case 2 launches the intent as built, while case 1 and the default case override its
            // action first.
            case 2:
                signInIntent = b.h.a.b.b.a.h.d.h_2.a(context, client.c_3);
                break;
            default: {
                GoogleSignInOptions options = client.c_3;
                b.h.a.b.b.a.h.d.h_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = b.h.a.b.b.a.h.d.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // onActivityResult matches this request code. If the two drift apart, Google results would
        // be forwarded to callbackManager instead.
        startActivityForResult(signInIntent, 200);
    }

    /**
     * Builds both provider clients once per fragment instance, before any click can reach
     * startGoogleSignIn, startFacebookLogin or onActivityResult. The options request an id token
     * for the server client id, which onActivityResult later reads with getIdToken.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configure Google sign-in options with the server client id.
        GoogleSignInOptions gso =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.server_client_id))
                        .requestEmail()
                        .build();

        // Build a GoogleSignInClient with the options specified by gso.
        FragmentActivity activity = requireActivity();
        // Throws at once if the options are null, before the client is constructed.
        Preconditions.checkNotNull(gso);
        googleSignInClient = new GoogleSignInClient(activity, gso);

        // Callback manager for Facebook login results
        callbackManager = new CallbackManagerImpl();
    }

    /**
     * Data binding adapter for the googleSignIN attribute. The layout passes in the fragment, and
     * each button click calls its startGoogleSignIn.
     */
    @BindingAdapter("googleSignIN")
    public static void bindGoogleSignIn(SignInButton signInButton, BaseLoginFragment fragment) {
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.startGoogleSignIn();
            }
        });
    }

    /**
     * Both view models are scoped to this fragment through the injected factory, so they are
     * fetched here, after injection. The observer is tied to the view lifecycle, so it stops when
     * the view is destroyed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        socialLoginViewModel =
                new ViewModelProvider(this, viewModelFactory).get(SocialLoginViewModel.class);

        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);

        // Every emitted status goes to handleStatus first. Only SUCCESS with non-null data and
        // ERROR get further handling here, so any other status reaches only the subclass.
        socialLoginViewModel.loginResult.observe(getViewLifecycleOwner(), userSessionInfoResource -> {
            handleStatus(userSessionInfoResource.status);
            if (userSessionInfoResource.status == Status.SUCCESS) {
                UserSessionInfo v = userSessionInfoResource.data;
                if (v == null) {
                    return;
                }
                // The e-mail is encrypted with the store's app key and written through the
                // editor's delegate under prefs.login.
                SecurePreferences.Editor loginEditor = userPreferences.edit();
                String email = v.getEmail();
                String encryptedEmail = KeyStoreCrypto.encryptWithKey(userPreferences.appKey, email);
                loginEditor.delegate.putString("prefs.login", encryptedEmail);
                loginEditor.commit();
                // Any entry keyed by the e-mail is removed and committed before the session id is
                // written under that same key with the editor's own putString.
                SecurePreferences.Editor removeEditor = userPreferences.edit();
                removeEditor.delegate.remove(v.getEmail());
                removeEditor.commit();
                SecurePreferences.Editor sessionEditor = userPreferences.edit();
                sessionEditor.putString(v.getEmail(), v.getUserSessionInfo().getId());
                sessionEditor.commit();
                // Plain copies of e-mail, name and user id go to keyValueStore, and the
                // social-login flag goes to appPrefs. The ERROR branch resets that flag to false.
                keyValueStore.saveString("prefs.email", v.getEmail());
                keyValueStore.saveString("prefs.name", v.getName());
                keyValueStore.saveString("prefs.id", v.getUserSessionInfo().getUserId());
                appPrefs.saveBoolean("prefs.social_login", true);
                IterableManager.getInstance().identifyUser(v.getEmail(),
                        v.getUserSessionInfo().getUserId(), v.getName());
                keyValueStore.saveBoolean("prefs.crm_update", true);
                // For example, a Google attempt leaves loginProvider at 1 and is tracked as
                // google. A value of 0 skips tracking.
                if (loginProvider == 1) {
                    IterableManager.getInstance().trackLogin("google");
                } else if (loginProvider == 2) {
                    IterableManager.getInstance().trackLogin("facebook");
                }
                DeviceUtils2.onLoginSuccess(requireContext());
                // The session's auth token drives MQTT setup. The main screen opens only from
                // mqttSetupObserver, so a failed setup leaves the user on this screen.
                String token = v.getUserSessionInfo().getAuthToken();
                mqttSetupResult = mqttViewModel.getMqttSetupDetails(token, true);
                mqttSetupResult.observe(getViewLifecycleOwner(), mqttSetupObserver);
            } else if (userSessionInfoResource.status == Status.ERROR) {
                // Makes the same two provider calls as mqttSetupObserver's error path, then clears
                // the social-login flag.
                googleSignInClient.b();
                LoginManager.b().a();
                appPrefs.saveBoolean("prefs.social_login", false);
                // With no headers the code becomes the empty string, which leads to the generic
                // message. A null header value shows no message at all.
                s_2 headers = userSessionInfoResource.headers;
                String code;
                if (headers != null) {
                    code = headers.a("X-Response-Code");
                } else {
                    code = "";
                }
                // Example: a code of 042004 shows facebook_login_invalid_email, while 001005 or an
                // empty code shows something_went_wrong.
                if (code != null) {
                    // Only the invalid e-mail code gets its own message
                    if (!code.equals("042004")) {
                        SnackbarUtils.showSnackbar(requireContext(), getString(R.string.something_went_wrong), 0);
                    } else {
                        Context context = requireContext();
                        int errStr;
                        switch (code) {
                            case "000007":
                                errStr = R.string.file_invalid_format;
                                break;
                            case "001005":
                                errStr = R.string.user_invalid_format_email;
                                break;
                            case "001019":
                                errStr = R.string.primary_number_required;
                                break;
                            case "001020":
                                errStr = R.string.secondary_number_required;
                                break;
                            case "001027":
                                errStr = R.string.email_required;
                                break;
                            case "003001":
                                errStr = R.string.user_session_invalid_client;
                                break;
                            case "042004":
                                errStr = R.string.facebook_login_invalid_email;
                                break;
                            default:
                                errStr = R.string.bad_request;
                                break;
                        }
                        SnackbarUtils.showSnackbar(context, errStr, 0);
                    }
                }
            }
        });
    }

    /**
     * Finishes the host activity right after starting MainActivity, so back navigation does not
     * return to the login screen.
     */
    public final void openMainScreen() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    /**
     * On SUCCESS it detaches itself first, so later emissions cannot start MainActivity twice. On
     * ERROR it stays attached and shows the generic message, and other statuses are ignored.
     */
    public Observer<Resource<MqttSetupDetails>> mqttSetupObserver = new Observer<Resource<MqttSetupDetails>>() {
        @Override
        public void onChanged(Resource<MqttSetupDetails> mqttSetupDetailsResource) {
            if (mqttSetupDetailsResource.status == Status.SUCCESS) {
                mqttSetupResult.removeObserver(mqttSetupObserver);
                openMainScreen();
            } else if (mqttSetupDetailsResource.status == Status.ERROR) {
                googleSignInClient.b();
                LoginManager.b().a();
                SnackbarUtils.showSnackbar(requireContext(), getString(R.string.something_went_wrong),
                        0);
            }
        }
    };

    /**
     * Request code 200 comes from startGoogleSignIn. Every other code is passed to
     * callbackManager, which is how facebookCallback receives its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            GoogleSignInResult result = b.h.a.b.b.a.h.d.h_2.a(data);
            GoogleSignInAccount account = result.a();
            Task<GoogleSignInAccount> task;
            // A successful status with a non-null account gives a completed Task holding it.
            // Anything else gives a Task holding an ApiException built from the status.
            if (result.a.isSuccess() && account != null) {
                task = Tasks.forResult(account);
            } else {
                task = Tasks.forException(ApiExceptionUtil.fromStatus(result.a));
            }
            // If any check below fails, nothing is submitted and loginProvider stays 0.
            if (task.e()) {
                GoogleSignInAccount acct = task.b();
                if (acct != null) {
                    if (acct.getIdToken() != null) {
                        String tokenId = acct.getIdToken();
                        // Set before submitting, so the login-result observer tags the attempt as
                        // google.
                        loginProvider = 1;
                        submitSocialLogin("GOOGLE", tokenId);
                    }
                }
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The login-result observer calls this for every Resource status, before this class acts on
     * SUCCESS or ERROR.
     */
    public abstract void handleStatus(Status status);

}
