/*
 * Shows the user's subscription plan or, failing that, per-device free trial state, by writing
 * into planBinding and planDetails. applyUserPlans handles the plan list; when it leaves no plan
 * id or only a freemium one, it starts observing the device list through DeviceViewModel, and
 * deviceListObserver ranks each eligible device and picks the binding state from the first ranked
 * entry. Plan lookups run on the disk IO executor through PlanDetailsTask or lambdas. Swipe
 * refresh sets forceRefresh before re-observing, and subclasses supply refreshData. planBinding,
 * planDetails, bindingHolder and deviceViewModel must be assigned before these methods run.
 */
package app.account.settings;

import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.BaseHubbleFragment;
import app.analytics.IterableManager;
import app.analytics.PushOpenViewModel;
import app.databinding2.OnboardingPagerBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.trial.SortableItem;
import app.trial.TrialUtils;
import app.ui.adapter.PromoCardPagerAdapter;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;

import common.util.KeyBuilder;

import app.databinding.library.AppExecutors;
import app.api.DeviceValue;
import app.api.FragmentScopedHolder;
import app.subscription.dao.ZoneDao;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;
import com.hubbleconnected.hubbleready.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import r.c.a.c;

/**
 * Abstract: subclasses implement refreshData, which refreshPlanPrice calls before its price
 * lookup.
 */
public abstract class PlanFragment extends BaseHubbleFragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppExecutors executor;

    @Inject
    public ZoneDao subscriptionDataSource;

    @Inject
    public AppPreferences appConfig;

    @Inject
    public AppSettings accountRepository;

    @Inject
    public RemoteSettings remoteConfig4;

    public OnboardingPagerBinding planBinding;
    public FragmentScopedHolder<OnboardingPagerBinding> bindingHolder;

    /**
     * Read from the arguments in onCreate and cleared in onViewCreated once tracked.
     */
    public String crmTrackerNotification = null;
    public PushOpenViewModel crmViewModel;
    /**
     * Assigned in applyUserPlans only for active or canceled plans and not reset there, so a value
     * carries over between calls.
     */
    public String selectedPlanId;
    public boolean planLoaded = false;
    public DeviceViewModel deviceViewModel;
    public PlanViewModel planDetails;
    /**
     * Rebuilt by deviceListObserver on each non-empty result; its first entry drives the binding
     * state.
     */
    public ArrayList<SortableItem> planItems = new ArrayList<>();

    public void applyUserPlans(UserPlanInfo[] userPlans) {
        // The tab count starts at 0 and is replaced per plan by a state bit combined with the
        // current page index, e.g. page index 2 with an active plan gives 1 | 2 = 3.
        planBinding.setTabCount(0);
        // Plans are applied in order, so a later plan overwrites subtitles and details written by
        // an earlier one.
        for (UserPlanInfo plan : userPlans) {
            String subscriptionState = plan.getPlanState();
            if ("active".equals(subscriptionState) || "canceled".equals(subscriptionState)) {
                planDetails.setDeviceName(subscriptionState);
                planDetails.setPlanName(plan.getPlanId());
                selectedPlanId = plan.getPlanId();
                planDetails.setPlanStatus(plan.getSubscriptionUUID());
                if ("active".equals(subscriptionState)) {
                    planBinding.setSubtitle(getResources().getString(R.string.active));
                    // Active uses bit 1; canceled uses 4, pending 2 and expired 0 below.
                    planBinding.setTabCount(1 | planBinding.getPageIndex());
                } else {
                    planBinding.setSubtitle(getResources().getString(R.string.cancelled));
                    planBinding.setTabCount(4 | planBinding.getPageIndex());
                }
                // A date that fails to parse leaves the previous plan type text in place.
                Date expiresAtDate = DeviceUtils2.parseDate(plan.getExpireAt());
                if (expiresAtDate != null) {
                    // Two-digit day, short English month name and four-digit year, whatever the
                    // device locale.
                    SimpleDateFormat dateformat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    planDetails.setPlanType(dateformat.format(expiresAtDate));
                }
                planBinding.setPageIndexValue(7);
                planBinding.setRefreshing(false);
                String planId = plan.getPlanId();
                // Plan limits and price load off the main thread; the task writes into planDetails
                // when it finishes.
                executor.diskIO().execute(new PlanDetailsTask(PlanFragment.this, planId));

            } else if ("pending".equals(subscriptionState)) {
                String planId = plan.getPlanId();
                // Capitalized for display only; the disk lookup below still uses the raw plan id.
                planId = Character.toUpperCase(planId.charAt(0)) + planId.substring(1);
                planDetails.setSelectedPlanId(planId);
                planBinding.setSubtitle(getResources().getString(R.string.pending));
                planBinding.setTabCount(2 | planBinding.getPageIndex());
                planBinding.setRefreshing(false);
                // Mirrors PlanDetailsTask but fills the pending-plan setters of planDetails
                // instead.
                executor.diskIO().execute(() -> {
                    SubscriptionPlanInfo info = subscriptionDataSource.findByPlanId(plan.getPlanId());
                    if (info != null) {
                        planDetails.setPlanCount(info.getMaxDevices());
                        planDetails.setSelectedCount(info.getCloudStorage());
                        planDetails.setTotalCount(info.getSubRenewalPeriodMonth());
                        int price = info.getSubPlanPriceCents();
                        String id = plan.getPlanId();
                        id = Character.toUpperCase(id.charAt(0)) + id.substring(1);
                        if (info.getSubRenewalPeriodMonth() == 1) {
                            planDetails.setPlanPrice(DeviceUtils2.formatPrice(price / 100f).concat(getResources().getString(R.string.monthly)));
                        } else if (info.getSubRenewalPeriodMonth() == 12) {
                            planDetails.setPlanPrice(DeviceUtils2.formatPrice(price / 100f).concat(getResources().getString(R.string.yearly)));
                        }
                        planDetails.postSelectedPlanId(id);
                    }
                });

            } else if ("expired".equals(subscriptionState)) {
                planBinding.setSubtitle(getResources().getString(R.string.expired));
                planDetails.setErrorMessage(plan.getPlanId());
                // 0 | page index leaves the page index itself as the tab count.
                planBinding.setTabCount(0 | planBinding.getPageIndex());
            }
        }
        // Falls back to device trial state when no active or canceled plan set an id, or the set
        // one is freemium; a list with only pending or expired plans also ends up here.
        if (TextUtils.isEmpty(selectedPlanId) || TrialUtils.isFreemium(selectedPlanId)) {
            planBinding.setRefreshing(true);
            observeDeviceList();
        }
    }

    public final void fetchPlanDetails(String planId) {
        // The id must be non-empty, because PlanDetailsTask capitalizes its first letter.
        executor.diskIO().execute(new PlanDetailsTask(PlanFragment.this, planId));
    }

    public void openSubscriptionScreen() {
        IterableManager.getInstance().trackPlanPage(accountRepository.getPlanLabel(), DeviceUtils2.getAppVersion());
        ShowManagePlanDirections actionDirection = new ShowManagePlanDirections();
        actionDirection.setChangeBillingCycle(true);
        NavHostFragment.findNavController(this).navigate(actionDirection);
    }

    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = resource -> {
        // LOADING results are handled like SUCCESS, so data already present is shown while a fetch
        // runs; null or empty data leaves the binding unchanged.
        if (resource != null) {
            if (resource.status == Status.SUCCESS || resource.status == Status.LOADING) {
                if (resource.data != null && resource.data.size() > 0) {
                    List<DeviceList.DeviceData> devices = resource.data;
                    // Cleared only when new data arrives, so an empty result keeps the previous
                    // items.
                    planItems.clear();
                    for (DeviceList.DeviceData item : devices) {
                        String modelName = DeviceUtils2.getModelId(item.getRegistrationId());
                        // The test is a substring search on the whole remote string, so a model id
                        // found anywhere in it is skipped; ids starting with 070 are skipped as
                        // well.
                        String cameraWithoutFreemium = remoteConfig4.getString("no_plan_camera_model_list");
                        if (!cameraWithoutFreemium.contains(modelName) && !item.getRegistrationId().startsWith("070")) {
                            // Each trial flag is false when the device has no free trial object.
                            boolean isActive = (item.getDeviceFreeTrial() != null && KeyBuilder.hasTrialStatus(item, "active"));
                            boolean isExpired = (item.getDeviceFreeTrial() != null && KeyBuilder.hasTrialStatus(item, "expired"));
                            boolean isCanceled = (item.getDeviceFreeTrial() != null && KeyBuilder.hasTrialStatus(item, "canceled"));
                            String planId = item.getPlanId();
                            if (isActive || (isCanceled)) {
                                // Priorities: 1 active trial, 4 canceled trial, then for freemium
                                // plans 2 expired, 3 no quota left, 0 quota remaining, and 5 for
                                // any other plan.
                                int printRank = isActive ? 1 : 4;
                                SortableItem printer = new SortableItem(item.getName(), item.getRegistrationId(), printRank, planId);
                                int daysLeft = item.getFreeTrialDaysLeft();
                                // A negative day count keeps the constructor rank and writes no
                                // warning; 7 days gives description "07" and rank 7, and 0 gives
                                // the last-day text.
                                if (daysLeft >= 0) {
                                    printer.description = String.format(Locale.ENGLISH, "%02d", daysLeft);
                                    printer.setRank(daysLeft);
                                    if (daysLeft > 0) {
                                        planDetails.setWarningMessage(String.format(getString(R.string.days_remain), daysLeft));
                                    } else {
                                        planDetails.setWarningMessage(String.format(getString(R.string.last_day)));
                                    }
                                }
                                String userPlanId = item.getDeviceFreeTrial().getUserPlanId();
                                Date expiresAtDate = DeviceUtils2.parseDate(item.getDeviceFreeTrial().getRenewDate());
                                if (expiresAtDate != null) {
                                    SimpleDateFormat dateformat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                                    String expiresAt = dateformat.format(expiresAtDate);
                                    planDetails.setPlanType(dateformat.format(expiresAtDate));
                                }
                                // The trial's user plan id feeds PlanDetailsTask, so it must be
                                // non-empty.
                                fetchPlanDetails(item.getDeviceFreeTrial().getUserPlanId());
                                planItems.add(printer);
                                // Each trial device overwrites the subtitle, so the last one
                                // processed wins.
                                if (isActive) {
                                    planBinding.setSubtitle(getResources().getString(R.string.free_trial));
                                } else {
                                    planBinding.setSubtitle(getResources().getString(R.string.cancelled));
                                }
                            } else if (TrialUtils.isFreemium(planId)) {
                                if (isExpired) {
                                    SortableItem printer = new SortableItem(item.getName(), item.getRegistrationId(), 2, planId);
                                    planItems.add(printer);
                                } else if (item.getFreeTrialQuota() < 1) {
                                    SortableItem printer = new SortableItem(item.getName(), item.getRegistrationId(), 3, planId);
                                    planItems.add(printer);
                                } else if (item.getFreeTrialQuota() > 0) {
                                    SortableItem printer = new SortableItem(item.getName(), item.getRegistrationId(), 0, planId);
                                    printer.setRank(item.getFreeTrialDaysLeft());
                                    planItems.add(printer);
                                }
                            } else {
                                SortableItem paid = new SortableItem(item.getName(), item.getRegistrationId(), 5, planId);
                                planItems.add(paid);
                            }
                        }
                    }
                    // Nothing sorts the list here: the first device that passed the filters
                    // decides the state, and priority 5 changes nothing.
                    if (!planItems.isEmpty()) {
                        if (planItems.get(0).priority == 0) {
                            planBinding.setPageIndexValue(0);
                            planBinding.setTabCount(6);
                            planBinding.setRefreshing(false);
                            planBinding.setPageCount(planItems.get(0).rank);
                        } else if (planItems.get(0).priority == 2 || planItems.get(0).priority == 3) { // 2: free trial expired, 3: no free trial quota left
                            planBinding.setPageIndexValue(planItems.get(0).priority);
                            planBinding.setTabCount(0);
                            planBinding.setRefreshing(true);
                        } else if (planItems.get(0).priority == 1) {
                            planBinding.setPageIndexValue(1);
                            planBinding.setRefreshing(false);
                        } else if (planItems.get(0).priority == 4) {
                            planBinding.setPageIndexValue(4);
                            planBinding.setRefreshing(false);
                            // A canceled trial strikes through the header label text while keeping
                            // its other paint flags.
                            TextView tv = bindingHolder.value.headerBinding.labelView;
                            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                }
            } else if (resource.status == Status.ERROR) {
                // A failed load shows page 3 with refreshing on and the tab count reset.
                planBinding.setPageIndexValue(3);
                planBinding.setTabCount(0);
                planBinding.setRefreshing(true);
            }
            // A final status removes this view lifecycle owner's observers from the resource
            // returned by getDeviceListResource; LOADING keeps observing.
            if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                deviceViewModel.getDeviceListResource().removeObservers(getViewLifecycleOwner());
            }

            // After a forced refresh a DeviceValue is passed to c.d().b; the flag is then cleared
            // for any non-null result, so only the first result after a swipe sees it set.
            if (deviceViewModel.isForceRefresh()) {
                DeviceValue deviceValue = new DeviceValue(4104, 28672);
                c.d().b(deviceValue);
            }
            deviceViewModel.setForceRefresh(false);
        }
    };

    public final void observeDeviceList() {
        // getDeviceListResource reads forceRefresh at call time, so set the flag before calling
        // this.
        deviceViewModel.getDeviceListResource().observe(getViewLifecycleOwner(), deviceListObserver);
    }

    public void refreshPlanPrice() {
        refreshData();
        // The lookup runs in the background, while the spinner below is stopped right away rather
        // than after the lookup.
        executor.diskIO().execute(() -> {
            SubscriptionPlanInfo info = subscriptionDataSource.findCheapestMonthlyPaidPlan();
            if (info != null) {
                int price = info.getSubPlanPriceCents();
                // Cents to units, e.g. 499 gives 4.99 before formatting.
                planBinding.setTitle(DeviceUtils2.formatPrice(price / 100f));
            }
        });
        bindingHolder.value.refreshLayout.setRefreshing(false);
    }

    public void openManagePage(int freeTrialEnable) {
        IterableManager.getInstance().trackPlanPage(accountRepository.getPlanLabel(), DeviceUtils2.getAppVersion());
        Bundle bundle = new Bundle();
        // The free trial flag travels in the bundle under the key enable_free_trial.
        bundle.putInt("enable_free_trial", freeTrialEnable);
        NavHostFragment.findNavController(this).navigate(R.id.managePageFragment, bundle);
    }

    public void setupViews() {
        planBinding.setTabCount(0);
        planBinding.setRefreshing(true);
        planBinding.setPagerModel(this);
        // retrieve the card details
        List<String> titleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hubble_hint_title)));
        TypedArray imageArray = getResources().obtainTypedArray(R.array.hubble_hint_image);
        PromoCardPagerAdapter promoCardPagerAdapter = new PromoCardPagerAdapter(titleList, imageArray);
        bindingHolder.value.viewPager.setVisibility(View.VISIBLE);
        bindingHolder.value.viewPager.setAdapter(promoCardPagerAdapter);

        // Indicator dots are shown only for more than one card; with a single card it is hidden
        // but keeps its layout space.
        if (titleList.size() > 1) {
            bindingHolder.value.pageIndicator.setViewPager(bindingHolder.value.viewPager);
            bindingHolder.value.pageIndicator.setFillColor(getResources().getColor(R.color.white));
            bindingHolder.value.pageIndicator.setPageColor(getResources().getColor(R.color.blue_dot));
            bindingHolder.value.pageIndicator.setStrokeColor(getResources().getColor(R.color.white));
            bindingHolder.value.pageIndicator.setVisibility(View.VISIBLE);
        } else {
            bindingHolder.value.pageIndicator.setVisibility(View.INVISIBLE);
        }

        bindingHolder.value.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                t.a.a.c.a("User is refreshing...fetching plan list", new Object[0]);
                bindingHolder.value.refreshLayout.setRefreshing(true);
                DeviceUtils2.setRefreshRequested(requireContext(), true);
                // forceRefresh must be true before observeDeviceList requests the resource, so
                // loadDeviceList receives true.
                deviceViewModel.setForceRefresh(true);
                observeDeviceList();
                // refreshPlanPrice stops the spinner started just above.
                refreshPlanPrice();
            }
        });
    }

    public abstract void refreshData();

    public void onPlanSetupDone() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("launch_crm_notification_fragment")) {
                crmTrackerNotification = getArguments().getString("crm_tracker_notification");
                // The launch key is removed once read, so a later onCreate with the same arguments
                // does not read the tracker again.
                getArguments().remove("launch_crm_notification_fragment");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        crmViewModel = new ViewModelProvider(this, viewModelFactory).get(PushOpenViewModel.class);
        if (crmTrackerNotification != null) {
            crmViewModel.trackPushOpen(crmTrackerNotification, accountRepository.getCountryCode());
            // Cleared after tracking, so a recreated view does not track the same push twice.
            crmTrackerNotification = null;
        }
    }

    /**
     * Resets the tab count and shows the free plan name, then takes trial details from the device
     * list.
     */
    public void showFreePlan() {
        planBinding.setTabCount(0);
        planBinding.setRefreshing(true);
        planDetails.setPlanName(getResources().getString(R.string.free_plan));
        observeDeviceList();
    }
}
