/*
 * Shows the account's registered devices in a paged list and deletes one after the user confirms a
 * dialog, reached either by swiping a row or through the adapter's callback. The device-list
 * LiveData feeds devicesObserver. It splits entries by whether they have an SNS endpoint, puts an
 * empty entry before each group in allDevices, and copies at most 20 of them into visibleDevices;
 * the scroll listener appends further pages. sessionObserver records currentSessionId, which
 * deleteDevice compares with the chosen device's id. When a delete succeeds, deleteObserver either
 * observes the list again or, if the device was the current session, wipes stored session and
 * preference data and restarts at StartActivity.
 */
package com.jalbebex.android.app.ui.dashboard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DividerItemDecoration2;
import app.ui.adapter.TrustedDevicesAdapter;
import app.analytics.AnalyticsLogger;
import app.databinding2.TrustedDevicesBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.ui.dialog.DialogUtils;
import app.account.login.LoginViewModel;
import app.account.login.TrustedDevicesCallback;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.ManageDevicesFragmentArgs;
import app.account.settings.TrustedDevicesViewModel;
import app.util.AppSettings;
import app.security2.KeyStoreCrypto;
import app.prefs2.SecurePreferences;
import common.util.KeyBuilder;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ManageDevicesFragment extends Fragment implements Injectable, TrustedDevicesCallback {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppSettings accountManager;

    /**
     * Fragment-scoped ViewModel that supplies both the device list and the delete status used by
     * the observers below.
     */
    public TrustedDevicesViewModel manageDevicesViewModel;

    /**
     * Layout binding object
     */
    public TrustedDevicesBinding binding;

    @Inject
    public UserPreferences userPrefs;

    @Inject
    public DevicePreferences sessionStore;

    @Inject
    public AppPreferences userDataCache;

    @Inject
    public SecurePreferences preferences;

    @Inject
    public AnalyticsLogger analytics;

    /**
     * Built in onCreateView with this fragment as its TrustedDevicesCallback, so adapter events
     * come back through onTrustedDevicesReceived.
     */
    public TrustedDevicesAdapter adapter;
    /**
     * Full list including the two empty group entries; cleared and rebuilt on each device-list
     * update.
     */
    public ArrayList<TrustedDevicesInfo> allDevices;
    /**
     * Entries handed to the adapter, always copied from allDevices starting at index 0, so it is a
     * leading part of allDevices in the same order.
     */
    public ArrayList<TrustedDevicesInfo> visibleDevices;

    /**
     * Set by deleteDevice and read later by deleteObserver, once the server confirms the delete.
     */
    public boolean isOwnSession;
    public AccountSettingsViewModel sessionViewModel;
    public LoginViewModel userSessionViewModel;

    /**
     * Filled by sessionObserver; deleteDevice calls equals on it, so it must be set before any
     * delete is requested.
     */
    public String currentSessionId;

    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The casts require the host activity to be both a MainActivity and a FlavourBaseActivity,
        // or a ClassCastException is thrown.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.OTHERS);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view, so the same lists are reused
        // when the view is recreated; the observers clear and refill them.
        allDevices = new ArrayList<>();
        visibleDevices = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The device ViewModel lives with this fragment, while the login and account-settings
        // ViewModels come from the activity's store and are shared with other fragments of the
        // same activity.
        manageDevicesViewModel = new ViewModelProvider(this, viewModelFactory).get(TrustedDevicesViewModel.class);
        userSessionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);
        sessionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AccountSettingsViewModel.class);

        Bundle arguments = getArguments();
        ManageDevicesFragmentArgs args = new ManageDevicesFragmentArgs();
        // Throws IllegalArgumentException when the "authToken" key is absent or its value is null,
        // so the fragment cannot start without a token.
        if (!KeyBuilder.hasArgument(ManageDevicesFragmentArgs.class, arguments, "authToken")) {
            throw new IllegalArgumentException("Required argument \"authToken\" is missing and does not have an android:defaultValue");
        }
        String authToken = arguments.getString("authToken");
        if (authToken == null) {
            throw new IllegalArgumentException("Argument \"authToken\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("authToken", authToken);
        // The auth token becomes the ViewModel's user id for the later list and delete requests.
        manageDevicesViewModel.setUserId(args.getAuthToken());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_devices, container, false);
        binding.setLifecycleOwner(this);
        binding.setTrustedDevices(manageDevicesViewModel.getTrustedDevices());
        binding.setStatus(manageDevicesViewModel.getDeleteStatus());
        // Looks up the uuid under the encrypted country-code key and falls back to the encrypted
        // user-email key; it stays null if neither key is stored.
        String uuid = preferences.getString(KeyStoreCrypto.encrypt(accountManager.getCountryCode()), null);
        if (uuid == null) {
            uuid = preferences.getString(KeyStoreCrypto.encrypt(accountManager.getUserEmail()), null);
        }

        adapter = new TrustedDevicesAdapter(getContext(), this, uuid);
        // Swiping a row left or right goes through SwipeToDeleteCallback into the same
        // deleteDevice confirmation.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback());
        itemTouchHelper.attachToRecyclerView(binding.deviceList);
        if (getActivity() != null) {
            Drawable divider = getActivity().getResources().getDrawable(R.drawable.item_divider);
            DividerItemDecoration2 decoration = new DividerItemDecoration2(divider);
            binding.deviceList.addItemDecoration(decoration);
            binding.setAccountViewModel(adapter);
        }
        binding.deviceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // At the end of the list, append the next page of up to 20 devices
                if (!recyclerView.canScrollVertically(1)) {
                    // Adds at most 20 entries per scroll to the bottom. Example: with 47 in
                    // allDevices and 20 visible, 27 remain, so endIndex is 40; the next time 7
                    // remain, so endIndex is 47. After that the sizes match and nothing more is
                    // added.
                    if (visibleDevices.size() < allDevices.size()) {
                        int startIndex = visibleDevices.size();
                        int endIndex;
                        if ((allDevices.size() - visibleDevices.size()) >= 20) {
                            endIndex = startIndex + 20;
                        } else {
                            endIndex = startIndex + allDevices.size() - visibleDevices.size();
                        }
                        for (int i = startIndex; i < endIndex; i++) {
                            visibleDevices.add(allDevices.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });


        return binding.getRoot();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to analytics under the name "Manage Device" each time the fragment
        // resumes.
        analytics.logScreen(getActivity(), "Manage Device");
    }



    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow defers to the activity's normal back handling through navigateBack.
        binding.toolbar.setNavigationOnClickListener(view -> navigateBack());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle, and each removes itself after its first
        // successful result.
        userSessionViewModel.fetchSession().observe(getViewLifecycleOwner(), sessionObserver);
        manageDevicesViewModel.getTrustedDevices().observe(getViewLifecycleOwner(), devicesObserver);
    }

    public Observer<Resource<TrustedDevicesInfo[]>> devicesObserver = new Observer<Resource<TrustedDevicesInfo[]>>() {
        @Override
        public void onChanged(Resource<TrustedDevicesInfo[]> res) {

            // LOADING data is rendered too, so any data available while loading shows up before
            // the final result; other statuses leave the list unchanged.
            if (res.status == Status.SUCCESS || res.status == Status.LOADING) {
                TrustedDevicesInfo[] devicesInfoArray = res.data;
                ArrayList<TrustedDevicesInfo> androidView = new ArrayList<>();
                ArrayList<TrustedDevicesInfo> iOSView = new ArrayList<>();
                allDevices.clear();

                // A null or empty array skips the loop, but the two empty group entries are still
                // added below.
                if (devicesInfoArray != null && devicesInfoArray.length > -0) {

                    for (int i = 0; i < devicesInfoArray.length; i++) {
                        // Entries whose SNS endpoint is null or empty go to iOSView, which is
                        // placed second; all others go to androidView, placed first.
                        if (TextUtils.isEmpty(devicesInfoArray[i].getSnsEndPoint())) {
                            iOSView.add(devicesInfoArray[i]);
                        } else {
                            androidView.add(devicesInfoArray[i]);
                        }
                    }
                }

                // An empty entry is placed before each of the two groups
                allDevices.add(new TrustedDevicesInfo());
                // Example: 3 entries with an endpoint and 2 without give [empty, A1, A2, A3,
                // empty, I1, I2], seven items in all.
                if (androidView.size() > 0) {
                    allDevices.addAll(androidView);
                }
                allDevices.add(new TrustedDevicesInfo());
                if (iOSView.size() > 0) {
                    allDevices.addAll(iOSView);
                }

                // Only the first 20 entries are shown until the list is scrolled
                visibleDevices.clear();
                // Example: 25 entries put the first 20 in visibleDevices, and the scroll listener
                // later adds the remaining 5.
                if (allDevices.size() > 20) {
                    for (int i = 0; i < 20; i++) {
                        visibleDevices.add(allDevices.get(i));
                    }
                } else {
                    visibleDevices.addAll(allDevices);
                }
                adapter.setDevices(visibleDevices);
                adapter.notifyDataSetChanged();

                // The observer stays attached through LOADING so the SUCCESS update still arrives.
                // After removal, later list updates are shown only when deleteObserver observes
                // the list again.
                if(res.status == Status.SUCCESS) {
                    manageDevicesViewModel.getTrustedDevices().removeObserver(devicesObserver);
                }
            }
        }
    };

    public Observer<Resource<StatusResponse>> deleteObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(Resource<StatusResponse> statusResponseResource) {
            // Non-success statuses are ignored and the observer stays registered.
            if (statusResponseResource.status == Status.SUCCESS) {
                // Detached first, so each confirmed delete is handled only once.
                manageDevicesViewModel.getDeleteStatus().removeObserver(deleteObserver);
                if (!isOwnSession) {
                    // Observing again lets LiveData deliver its latest value, so the list is
                    // rebuilt from the ViewModel's current data.
                    manageDevicesViewModel.getTrustedDevices().observe(getViewLifecycleOwner(), devicesObserver);
                } else {
                    // The user removed their own session: session state, device, user and app
                    // preferences, and all SecurePreferences entries are cleared before
                    // StartActivity is launched and this activity finishes.
                    sessionViewModel.clearSession();
                    accountManager.clearSession();
                    sessionStore.clearAll();
                    userPrefs.clearKeepingRating();
                    userDataCache.clearAll();
                    SecurePreferences.SecureEditor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    Intent intent = new Intent(requireActivity(), StartActivity.class);
                    requireActivity().startActivity(intent);
                    requireActivity().finish();
                }
            }
        }
    };

    /**
     * Asks for confirmation before deleting. Confirming detaches the row, requests the delete and
     * waits on the delete status. Declining or cancelling redraws the whole list so a swiped row
     * comes back into view.
     */
    public void deleteDevice(TrustedDevicesInfo device, int index) {
        isOwnSession = currentSessionId.equals(device.getTrustedDeviceId());
        // The current session gets its own warning text; any other device is named through
        // getDisplayDeviceName, with the app brand name passed as its argument.
        String msg = isOwnSession ? getString(R.string.delete_own_session) : getString(R.string.do_you_want_to_delete, device.getDisplayDeviceName(getString(R.string.app_brand_application_name)));
        DialogUtils.showMessageDialog(requireActivity(), null, msg,
                (dialog, which) -> {
                    dialog.dismiss();
                    isOwnSession = currentSessionId.equals(device.getTrustedDeviceId());
                    // The row is animated out right away, before the server has answered.
                    adapter.notifyItemRemoved(index);
                    manageDevicesViewModel.deleteTrustedDevice(device);
                    // The observer is attached only after the request, and deleteObserver removes
                    // it again once a SUCCESS arrives.
                    manageDevicesViewModel.getDeleteStatus().observe(getViewLifecycleOwner(), deleteObserver);
                },
                (dialog, which) -> {
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                },
                true,
                (dialog) -> {
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
                , true);
    }

    @Override
    public void onTrustedDevicesReceived(TrustedDevicesInfo device) {
        // indexOf matches by equals and returns -1 when the device is not in visibleDevices.
        int index = visibleDevices.indexOf(device);
        deleteDevice(device, index);
    }

    public Observer<Resource<UserSessionInfo>> sessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> res) {
            // Only a successful response with nested session info sets the id; until then the
            // observer stays attached.
            if (res.status == Status.SUCCESS && res.data != null && res.data.getUserSessionInfo() != null) {
                currentSessionId = res.data.getUserSessionInfo().getId();
                userSessionViewModel.fetchSession().removeObserver(sessionObserver);

            }
        }
    };

    /**
     * Drag flags of 0 turn off reordering; only horizontal swipes are handled.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
        public SwipeToDeleteCallback() {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The swiped row's adapter position picks the device from the adapter, and the tap
            // path's confirmation runs from there.
            int index = viewHolder.getAdapterPosition();
            TrustedDevicesInfo device = adapter.getDevice(index);
            deleteDevice(device, index);
        }
    }


}
