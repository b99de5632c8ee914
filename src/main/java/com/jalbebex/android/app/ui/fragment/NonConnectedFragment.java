/*
 * Builds the dashboard for users with no connected device: a promo pager with a page indicator, a
 * grid of three cards and pull-to-refresh. onPageSelected turns an index into an action. Index 4
 * opens device setup after checks on location services, location permission and Wi-Fi. Index 3
 * opens the shop web view, 2 opens feeds and 1 opens NorleRaLaunchActivity. The grid cards carry
 * ids 1 to 3, and the binding is given page index 4. onStart may start a background sync, clears
 * pending flags after a reset, registers with EventBus and rebuilds the cards; onStop unregisters.
 * The location permission result, under request code 4135, either continues to device setup or
 * points the user to app settings.
 */
package com.jalbebex.android.app.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.BaseHubbleFragment;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.account.settings.DeviceViewModel;
import app.account.settings.EventsFragmentCallback;
import app.ui.LocationSettingsClickListener;
import app.ui.adapter.PromoCardPagerAdapter;
import app.ui.adapter.NonConnectedGridAdapter;
import app.databinding2.PagerScreenBinding;
import app.di.component.Injectable;
import app.device.TrackerItem;
import app.util.AppSettings;
import app.analytics.IterableManager;
import app.network.connect.NetworkUtils;
import app.api.FragmentScopedHolder;
import app.api.DeviceValue;
import app.prefs.AppPreferences;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NonConnectedFragment extends BaseHubbleFragment implements Injectable,
        EventsFragmentCallback {
    /**
     * Created in onCreateView. setupCards and onViewCreated reach the views through value, so both
     * need the view to exist.
     */
    public FragmentScopedHolder<PagerScreenBinding> bindingHolder;
    @Inject
    public AppSettings appSettings;
    @Inject
    public AppPreferences preferences;
    /**
     * When true, the next index-4 check requests the permission straight away, with no dialog, and
     * clears the flag. It starts false and is otherwise only cleared here.
     */
    public boolean permissionRequested = false;

    @Override
    public void onRefresh() {
        // Pull-to-style refresh callback: it moves this fragment's nav graph to the manage page
        // instead of reloading in place.
        final NavController navController = NavHostFragment.findNavController(this);
        navController.navigate(R.id.managePageFragment);
    }

    @Override
    public void onPageSelected(int i) {
        // Example: a tap on the card with id 2 arrives as i = 2 and starts FeedsActivity. Indices
        // outside 1 to 4 fall through to default and do nothing.
        switch (i) {
            case 4:
                // Location services must be on before the permission is checked. If they are off,
                // the dialog's listener takes the user to location settings instead.
                if (app.util.DialogUtils.isLocationEnabled(requireActivity().getApplication())) {
                    boolean permissionRequired = false;
                    if (ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Setup is deferred here. It continues only in onRequestPermissionsResult,
                        // once request 4135 is granted.
                        permissionRequired = true;
                        if (permissionRequested) {
                            permissionRequested = false;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4135);
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            DialogUtils.showPermissionDialog(requireContext(),
                                    getResources().getString(R.string.require_location_access_title),
                                    getResources().getString(R.string.require_location_access_description),
                                    getResources().getString(R.string.require_location_access_btn),
                                    view -> {
                                        DialogUtils.dismissPermissionDialog();
                                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4135);
                                    }, true
                            );
                        } else {

                            DialogUtils.showPermissionDialog(requireContext(),
                                    getResources().getString(R.string.require_location_access_title),
                                    getResources().getString(R.string.require_location_access_description),
                                    getResources().getString(R.string.require_location_access_btn),
                                    view -> {
                                        DialogUtils.dismissPermissionDialog();
                                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4135);
                                    }, true
                            );
                        }
                    }
                    // The permission was already granted, so setup opens at once.
                    if (!permissionRequired) {
                        openDeviceSetup();
                    }

                } else {
                    DialogUtils.showPermissionDialog(requireContext(),
                            getResources().getString(R.string.require_location_services_title),
                            getResources().getString(R.string.require_location_services_description),
                            getResources().getString(R.string.require_location_services_btn),
                            new LocationSettingsClickListener(this),
                            true);
                }
                break;
            case 3:
                // The store visit is tracked before the web view starts. The extras pass the shop
                // URL and turn JavaScript on.
                IterableManager.getInstance().trackStoreVisit();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "https://shop.example?utm_source=app&utm_medium=android");
                intent.putExtra("java_script_enable", true);
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(requireContext(), FeedsActivity.class));
                break;
            case 1:
                startActivity(new Intent(requireContext(), NorleRaLaunchActivity.class));
                break;
            default:
                break;
        }
    }

    public TypedArray hintImages;
    public List<String> hintTitles;

    public TrackerItem[] menuItems;

    @Inject
    public DeviceViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public final void setupCards() {
        // Each card id matches the onPageSelected case for its action, e.g. id 3 (shop) maps to
        // case 3.
        menuItems = new TrackerItem[3];
        menuItems[0] = new TrackerItem(1,
                getString(R.string.baby_tracker),
                R.drawable.ic_baby_tracker);
        menuItems[1] = new TrackerItem(2,
                getString(R.string.baby_content),
                R.drawable.ic_sleep_parenting_tips);
        menuItems[2] = new TrackerItem(3,
                getString(R.string.shop_now),
                R.drawable.ic_shop);
        // A new adapter replaces the old one on every call, and this runs on each onStart and on
        // each matching EventBus event.
        bindingHolder.value.recyclerView
                .setAdapter(new NonConnectedGridAdapter(menuItems, this));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final PagerScreenBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.non_connected_dashboard, container, false);
        bindingHolder = new FragmentScopedHolder<>(this, dataBinding);
        dataBinding.setLifecycleOwner(this);
        // Page index 4 is the value onPageSelected handles as device setup.
        dataBinding.setPageIndex(4);
        dataBinding.setPagerViewModel(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casting to MainActivity assumes that host; the null check only guards against a detached
        // fragment.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showHomeTitle(true);
            ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.blank));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded once per fragment creation, not on each return to the screen.
        IterableManager.getInstance().trackUserType("non-connected");
    }

    /**
     * Events arrive only while registered, between onStart and onStop. Kind 20484 rebuilds the
     * cards, and every other kind is ignored.
     */
    @Subscribe
    public void onEventMainThread(DeviceValue deviceValue) {
        switch (deviceValue.kind) {
            case 20484:
                setupCards();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 4135:
                // Denied with no rationale to show: a dialog offers the app settings screen
                // instead of asking again. Denied while a rationale is still allowed: nothing
                // happens. Granted, or an empty result array: the else branch opens device setup.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        DialogUtils.showPermissionDialog(requireContext(),
                                getResources().getString(R.string.require_location_access_title),
                                getResources().getString(R.string.require_location_access_description),
                                getResources().getString(R.string.require_location_access_btn),
                                view -> {
                                    DialogUtils.dismissPermissionDialog();
                                    DialogUtils.openAppSettings(requireActivity());
                                },
                                true
                        );
                    }
                } else {
                    openDeviceSetup();
                }
                break;
        }
        // The superclass still receives every request code after the handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void openDeviceSetup() {
        // WifiManager is taken from the application context. Setup proceeds only with Wi-Fi
        // enabled; otherwise a short snackbar is shown.
        WifiManager wifiManager = (WifiManager) requireContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_wifi_connection, Snackbar.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(requireActivity(), DeviceSetupActivity.class);
            // The extra tells the setup screen it was launched from the no-device flow.
            intent.putExtra("non_connected", true);
            requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // TextUtils.isEmpty is true for both null and empty strings, so either case queues the
        // sync job with the sync action.
        if(TextUtils.isEmpty(preferences.getSyncedData())) {
            final Intent intentBackground = new Intent(requireContext(), BackgroundJobIntentService.class);
            intentBackground.setAction(BackgroundJobIntentService.ACTION_SYNC_DATA);
            BackgroundJobIntentService.enqueueWork(requireContext(), intentBackground);
        }
        // A pending reset clears the setup, refresh and sync flags. The reset flag itself is not
        // cleared here.
        if (preferences.isResetPending()) {
            preferences.setSetupPending(false);
            preferences.setRefreshPending(false);
            preferences.setSyncPending(false);
        }
        // Pairs with the unregister in onStop. EventBus throws if the same subscriber registers
        // twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        setupCards();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.CURRENT_TAB.NON_CONNECTED);
        requireActivity().invalidateOptionsMenu();
        ((MainActivity) requireActivity()).showToolbar();
        // The ViewModel is scoped to the activity, so its plan-loaded state is shared with
        // anything else that uses the same activity scope.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        bindingHolder.value.refreshLayout.setOnRefreshListener(() -> {
            // Offline: the spinner is stopped at once. Online: the spinner shows, the device list
            // is refreshed and plan-loaded is set true.
            if (!NetworkUtils.isNetworkConnected(requireContext())) {
                SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, Snackbar.LENGTH_SHORT);
                bindingHolder.value.refreshLayout.setRefreshing(false);
            } else {
                bindingHolder.value.refreshLayout.setRefreshing(true);
                bindingHolder.value.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
                ((MainActivity) requireActivity()).refreshDeviceList();
                viewModel.setPlanLoaded(true);
            }
        });
        // The spinner stops only when plan-loaded turns false. The observer is tied to the view
        // lifecycle, so it is removed when the view is destroyed.
        viewModel.getPlanLoaded().observe(getViewLifecycleOwner(), planLoaded -> {
            if (!planLoaded) {
                bindingHolder.value.refreshLayout.setRefreshing(false);
            }
        });
        // Titles and images are read from parallel resource arrays and handed to the pager adapter
        // together.
        hintTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hubble_hint_title)));
        hintImages = getResources().obtainTypedArray(R.array.hubble_hint_image);
        final PromoCardPagerAdapter promoCardPagerAdapter = new PromoCardPagerAdapter(hintTitles, hintImages);
        bindingHolder.value.viewPager.setVisibility(View.VISIBLE);
        bindingHolder.value.viewPager.setAdapter(promoCardPagerAdapter);
        // The indicator appears only with two or more cards. For 0 or 1 it is INVISIBLE, which
        // keeps its space in the layout.
        if (hintTitles.size() > 1) {
            bindingHolder.value.pageIndicator.setViewPager(bindingHolder.value.viewPager);
            bindingHolder.value.pageIndicator.setFillColor(getResources().getColor(R.color.white));
            bindingHolder.value.pageIndicator.setPageColor(getResources().getColor(R.color.blue_dot));
            bindingHolder.value.pageIndicator.setStrokeColor(getResources().getColor(R.color.white));
            bindingHolder.value.pageIndicator.setVisibility(View.VISIBLE);
        } else {
            bindingHolder.value.pageIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
