/*
 * Shows the plan-management web page in a WebView and lets that page drive native navigation
 * through a JavaScript bridge registered as "Android". onCreateView builds the plan URL from the
 * session token and user email, appends free-trial and billing-cycle flags from setup state and
 * fragment arguments, and loads it. The WebViewClient pushes loading, finished and error states
 * into statusLiveData, which the layout binds. Bridge calls from the page log plan changes, open
 * browser pages, or queue plan jobs and then leave the screen, either by finishing a
 * ManagePlanActivity host or by popping the navigation back stack. isFromSetup, isFreeTrial and
 * hasLaunchedBrowser carry state between setup, bridge calls and onDestroy.
 */
package com.jalbebex.android.app.ui.subs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.dialog.SnackbarUtils;
import app.account.settings.DeviceViewModel;
import app.analytics.AnalyticsLogger;
import app.databinding2.ManagePlanBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.util.AppSettings;
import app.util.DeviceUtils;
import app.network.NetworkConfig;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.ManagePlanActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.tls.KeyStoreUtils;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class ManagePlanFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppSettings apiSession;

    @Inject
    public AppPreferences preferences;
    @Inject
    public AnalyticsLogger analyticsManager;
    /**
     * Bound to the layout as the plan status. It starts as LOADING in onCreateView and becomes
     * SUCCESS once a page commits or finishes, and also after a non-404 load error, so every
     * handled outcome ends the loading state.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData = new MediatorLiveData<>();

    /**
     * isFromSetup must be set through setFromSetup before onCreateView runs, because it is read
     * there to add the free-trial flag. isFreeTrial then decides where closePlanPage pops to, and
     * hasLaunchedBrowser makes onDestroy reset the stored plan interval.
     */
    public boolean isFromSetup = false, isFreeTrial = false,hasLaunchedBrowser = false;

    public void setFromSetup(boolean isFromSetup) {
        this.isFromSetup = isFromSetup;
    }

    public ManagePlanBinding binding;

    /**
     * Each method marked JavascriptInterface can be called from page script as Android.<method>.
     * WebView calls them on a background thread, which is why the back-stack pops are posted with
     * runOnUiThread.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void logEvent(String name, String data) {
            Gson gson = new Gson();
            try {
                // data is a JSON object with plan_id and old_plan_id keys, so
                // {"plan_id":"p2","old_plan_id":"p1"} gives planId p2 and oldPlanId p1. A null
                // data string yields null and nothing is logged, and malformed JSON is caught and
                // only printed.
                PlanIdentifiers identifiers = gson.fromJson(data,PlanIdentifiers.class);
                if(identifiers != null) {
                    analyticsManager.logPlanChange(name, identifiers.getPlanId(), identifiers.getOldPlanId());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void launchInBrowser(String url) {
            // Records a refresh request before the URL, taken as given, is handed to an external
            // app.
            app.util.DeviceUtils2.setRefreshRequested(requireContext(), true);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Component and selector stay null, so the VIEW intent is resolved only by its
            // BROWSABLE category and its data.
            intent.setComponent(null);
            intent.setSelector(null);
            // setFlags replaces all flags with NEW_TASK, so the browser opens in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Once the browser starts, the screen closes. A dedicated ManagePlanActivity is
            // finished, while inside the main navigation graph the back stack is popped on the UI
            // thread.
            if(isAdded() && getActivity() != null) {
                if(getActivity() instanceof ManagePlanActivity){
                    getActivity().finish();
                }else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NavHostFragment.findNavController(ManagePlanFragment.this).popBackStack();
                        }
                    });
                }

            }
        }

        @JavascriptInterface
        public void launchBrowserPlanPage(String url){
            // Paths from the page are prefixed with the billing origin. That is a fixed staging
            // address when the API base URL contains "staging", and otherwise the discount
            // redirect with one trailing slash removed, so a redirect ending in "/" plus the path
            // "/plans" joins with a single slash.
            String planUrl = NetworkConfig.baseUrl.contains("staging") ? "https://staging.billing.example" :
                    KeyStoreUtils.getDiscountRedirect().replaceAll("/$", "");
            url = planUrl + url;
            Uri planUri = Uri.parse(url);
            String planHost = Uri.parse(planUrl).getHost();
            // The joined URL must parse to the same host as the billing origin, compared without
            // regard to case. Input that moves the parsed host elsewhere, such as a path starting
            // with "@name", makes the call return without opening anything.
            if (planHost == null || !planHost.equalsIgnoreCase(planUri.getHost())) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, planUri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Read by onDestroy, which clears the stored user_plan_interval once the user has left
            // for the browser.
            hasLaunchedBrowser = true;
            if (isAdded() && getActivity() != null) {
                if (getActivity() instanceof ManagePlanActivity){
                    getActivity().finish();
                }else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NavHostFragment.findNavController(ManagePlanFragment.this).popBackStack();
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void closePlanPage(boolean refreshPlan) {
            if (refreshPlan) {
                app.util.DeviceUtils2.setRefreshRequested(requireContext(), true);
                Context context = requireContext();
                // The job is queued with the application context, which outlives the activity that
                // is finished just after.
                Intent broadcastIntent = new Intent(context.getApplicationContext(), BackgroundJobIntentService.class);
                broadcastIntent.setAction(BackgroundJobIntentService.JOB_UPDATE_USER_PLAN);
                BackgroundJobIntentService.enqueueWork(context.getApplicationContext(), broadcastIntent);

                if(isAdded()) {
                    if(getActivity() instanceof ManagePlanActivity){
                        getActivity().finish();

                    }else {
                        if(isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // After a free trial, the stack is popped back to
                                    // devicesFragment, which is kept. If that call throws
                                    // IllegalArgumentException, a plain single pop is done
                                    // instead.
                                    if(isFreeTrial){
                                        try{
                                          NavHostFragment.findNavController(ManagePlanFragment.this).popBackStack(R.id.devicesFragment,false);
                                        }catch (IllegalArgumentException e){
                                            NavHostFragment.findNavController(ManagePlanFragment.this).popBackStack();
                                        }
                                    }else{
                                        NavHostFragment.findNavController(ManagePlanFragment.this).popBackStack();
                                    }
                                }
                            });
                        }
                    }
                }
            } else {
                if(getActivity()!=null && isAdded()) {
                    Intent broadcastIntent = new Intent(getActivity().getApplicationContext(), BackgroundJobIntentService.class);
                    broadcastIntent.setAction(BackgroundJobIntentService.JOB_GET_USER_PLAN);
                    broadcastIntent.putExtra(BackgroundJobIntentService.EXTRA_USER_PLAN_FORCE, true);
                    BackgroundJobIntentService.enqueueWork(getActivity().getApplicationContext(), broadcastIntent);

                    // The forced plan fetch is queued before StartActivity is started and this
                    // activity is finished, so the fetch does not depend on this screen staying
                    // alive.
                    Intent intent = new Intent(getActivity(), StartActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Back first walks the WebView's own history. Only when there is none does it leave the
     * screen, in the same two ways the bridge uses. The toolbar up button and the OK action of
     * each error snackbar call it.
     */
    public void navigateBack() {
        if(isAdded()) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                if(getActivity() instanceof ManagePlanActivity){
                    getActivity().finish();
                }else {
                    NavHostFragment.findNavController(ManagePlanFragment.this).popBackStack();
                }
            }
        }
    }
    /**
     * Gson target for logEvent's data. SerializedName maps the snake_case JSON keys onto the two
     * fields.
     */
    public class PlanIdentifiers{
        @com.google.gson.annotations.SerializedName("plan_id")
        public String planId;
        @com.google.gson.annotations.SerializedName("old_plan_id")
        public String oldPlanId;

        public String getOldPlanId() {
            return oldPlanId;
        }
        public String getPlanId() {
            return planId;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_web_page, container, false);
        binding.setLifecycleOwner(this);
        statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        binding.setFragment(this);
        binding.setPlanStatus(statusLiveData);

        // The production template fills in the session token, the user email and the fixed version
        // string "100030", in that order. The staging template has only two %s, so String.format
        // ignores the third argument, and it carries lang=en instead.
        String url = String.format(NetworkConfig.baseUrl.contains("staging") ? "https://staging.billing.example/plans?" +
                        "authentication_token=%s&name=%s&lang=en" : KeyStoreUtils.getDiscountRedirect().replaceAll("/$", "") + "/plans?authentication_token=%s&name=%s&version=%s",
                apiSession.getSessionToken(), apiSession.getUserEmail(),String.valueOf(100030));
        // The bound URL is set before the free-trial and billing-cycle flags are appended below,
        // so it can differ from the URL that is actually loaded.
        binding.setPlanUrl(url);
        binding.setPlanName(getResources().getString(R.string.manage_plan));
        binding.toolbar.setTitle(getResources().getString(R.string.manage_plan));
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        // JavaScript must be on for the Android bridge added below to be callable, and DOM storage
        // lets the page use web storage.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.addJavascriptInterface(new WebAppInterface(), "Android");
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // Both commit-visible and finished set SUCCESS, so the loading state clears as
                // soon as content is first drawn.
                statusLiveData.setValue(new Resource<Status>(Status.SUCCESS, null, null, null, -1));

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                statusLiveData.setValue(new Resource<Status>(Status.SUCCESS, null, null, null, -1));

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // just ignore the error for resources unavailable error
                if (errorCode == 404) {
                    return;
                }
                statusLiveData.setValue(new Resource<Status>(Status.SUCCESS, null, null, null, -1));
                // isAdded guards requireActivity and getResources, which throw once the fragment
                // is detached.
                if (isAdded()) {
                    SnackbarUtils.showSnackbarWithAction(requireActivity(), 0, getResources().getString(R.string.unknown_error), getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateBack();
                        }
                    });
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // This callback fires for HTTP error statuses on any resource, including
                // subresources. Null responses and 404s return early, while a status such as 500
                // clears the loading state and shows the snackbar.
                super.onReceivedHttpError(view, request, errorResponse);
                // just ignore the error for resources unavailable error
                if (errorResponse == null || errorResponse.getStatusCode() == 404) {
                    return;
                }
                statusLiveData.setValue(new Resource<Status>(Status.SUCCESS, null, null, null, -1));

                if (isAdded()) {
                    SnackbarUtils.showSnackbarWithAction(requireActivity(), 0, getResources().getString(R.string.unknown_error), getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateBack();
                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the load, so the page never continues past a
                // certificate error. SUCCESS is set here only to end the loading state before the
                // secure-connection snackbar is shown.
                super.onReceivedSslError(view, handler, error);

                statusLiveData.setValue(new Resource<Status>(Status.SUCCESS, null, null, null, -1));

                if (isAdded()) {
                    SnackbarUtils.showSnackbarWithAction(requireActivity(), 0, getResources().getString(R.string.unable_to_establish_secure_connection), getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateBack();
                        }
                    });
                }
            }
        });

        // Setup state and arguments each add query flags. Both can append freeTrial=true, and
        // either one sets isFreeTrial for closePlanPage.
        if(isFromSetup){
            isFreeTrial = true;
            url = url + "&freeTrial=true";
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            if(arguments.getBoolean("isChangeBillingCycle",false)){
                url = url + "&changeBillingCycle=true";
            }

            // enable_free_trial is an int. A value of 0, a negative value or a missing key leaves
            // the flag off, while a value such as 14 turns it on.
            int freeTrial = arguments.getInt("enable_free_trial",0);
            if(freeTrial > 0 ){
                url = url + "&freeTrial=true";
                isFreeTrial = true;
            }
        }
        // the query holds the session token, so only host and path are logged
        Uri loadingUri = Uri.parse(url);
        t.a.a.c.a("loading url : " + loadingUri.getHost() + loadingUri.getPath(), new Object[0]);

        binding.webView.loadUrl(url);

        // The chrome client replaces the default video poster with a blank 50x50 ARGB_8888 bitmap,
        // which starts fully transparent.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            }
        });

        t.a.a.c.a("is from setup : "+isFromSetup, new Object[0]);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only after launchBrowserPlanPage has opened a page, resetting the stored
        // user_plan_interval to 0.
        if(hasLaunchedBrowser){
            preferences.saveLong("user_plan_interval",0L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not just the first.
        analyticsManager.logScreen(getActivity(), "Manage Plan");

    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(
                v -> navigateBack()
        );

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setTopViewVisible(false);
            ((MainActivity) requireActivity()).toggleBottomView(false);
            ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
        }

        DeviceUtils.refreshState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DeviceViewModel viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
    }
}
