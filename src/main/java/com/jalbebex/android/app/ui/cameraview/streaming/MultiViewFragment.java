/*
 * Shows up to four camera streams in a landscape, fullscreen grid, one CameraStreamFragment per
 * device, each added as a child fragment tagged with the device's registration id. onViewCreated
 * gets the subscribed devices from the activity-scoped DeviceViewModel, or rebuilds them from ids
 * kept in the saved state, then calls layoutDevices. layoutDevices reshapes the ConstraintLayout
 * for the device count and attaches one stream per frame. The containers map, keyed by
 * registration id, ties each device to its frame, and removeDevice, setStreamHighlight and the
 * role setters use it and the fragment tags to reach the right stream.
 */
package com.jalbebex.android.app.ui.cameraview.streaming;

import app.util.ScreenTracker;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.databinding2.ImageFrameBinding;
import app.di.component.Injectable;
import app.prefs.AppPreferences;
import app.ui.BaseFragment;
import app.account.settings.DeviceViewModel;
import app.live.stream.session.CameraStreamFragment;
import app.util.DeviceUtils2;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MultiViewFragment extends BaseFragment implements Injectable {

    @Inject
    public AppPreferences prefs;
    @Inject
    public AnalyticsLogger analyticsLogger;

    /**
     * Registration id to the frame hosting that device's stream; filled by attachStreamView,
     * shrunk by removeDevice, cleared in onDetach. Its size drives the relayout in removeDevice.
     */
    public HashMap<String, FrameLayout> containers = new HashMap<>();
    /**
     * Order matters: index 0 to 3 map to frameOne to frameFour in layoutDevices. Devices past the
     * fourth get no frame.
     */
    public List<Device> devices;
    public ImageFrameBinding binding;
    public DeviceViewModel viewModel;
    public String primaryRegId;
    public String secondaryRegId;
    public String tertiaryRegId;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * One label per attached stream, joined for the multi-view tracking calls; cleared only in
     * onDetach.
     */
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * Registration ids of the laid-out devices, written to and read back from the saved state so
     * the device set can be rebuilt after recreation.
     */
    public ArrayList<String> deviceIds = new ArrayList<>();
    /**
     * Per-camera stream result; attachStreamView seeds each id with false and updateStreamStatus
     * flips it.
     */
    public HashMap<String, Boolean> streamSuccess = new HashMap<>();

    /**
     * Records one camera's result, then counts the true entries. The preference is true only when
     * every tracked camera has succeeded; for example, 2 of 3 successes stores false, and 3 of 3
     * stores true.
     */
    public void updateStreamStatus(String regId, boolean success) {
        streamSuccess.put(regId, success);
        if (success) {
            t.a.a.c.a("stream success for " + regId, new Object[0]);
        }
        int count = 0;
        for (String id : streamSuccess.keySet()) {
            if (streamSuccess.get(id)) {
                count++;
            }
        }
        t.a.a.c.a("no of successful streams/no of cameras:" + count + "/" + streamSuccess.size(), new Object[0]);
        if (count == streamSuccess.size()) {
            prefs.saveBoolean("multi_view_success_rating", true);
        } else {
            prefs.saveBoolean("multi_view_success_rating", false);
        }
    }

    /**
     * Drops one stream and reflows the remaining frames. Does nothing to the layout when the id
     * has no container, but still re-lays out previews at the end.
     */
    public void removeDevice(String id) {
        FrameLayout selectedLayout = containers.get(id);
        if (selectedLayout != null) {
            // This device is the last one shown, so the whole screen is left instead; the early
            // return also skips refreshChildFragments.
            if (containers.size() == 1) {
                //cancel entire activity
                requireActivity().onBackPressed();
                return;
            }
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fm.findFragmentByTag(id));
            // Allowing state loss lets the removal go through even after the state has been saved,
            // instead of throwing.
            fragmentTransaction.commitAllowingStateLoss();
            selectedLayout.setVisibility(View.GONE);
            containers.remove(id);
            // Also removes the device from the list so later refreshes and highlights skip it;
            // only the first matching entry is removed.
            Iterator<Device> iterator = devices.iterator();
            //remove from list
            while (iterator.hasNext()) {
                Device device = iterator.next();
                if (device.getDeviceData().getRegistrationId().equals(id)) {
                    iterator.remove();
                    break;
                }
            }
            // Three frames left means one grid cell emptied. The frame sharing a row with the
            // removed one (container1 with frameTwo, container3 with frameFour, and so on) is
            // re-laid at half width between both parent edges, which centres it in its row.
            if (containers.size() == 3) {
                switch (selectedLayout.getId()) {
                    case R.id.container1:
                        applyContainerLayout(binding.frameTwo);
                        break;
                    case R.id.container2:
                        applyContainerLayout(binding.frameOne);
                        break;
                    case R.id.container3:
                        applyContainerLayout(binding.frameFour);
                        break;
                    case R.id.container4:
                        applyContainerLayout(binding.frameThree);
                        break;

                }
            } else if (containers.size() == 2) {
                int k = 1;
                for (Map.Entry<String, FrameLayout> entry : containers.entrySet()) {
                    FrameLayout value = entry.getValue();
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.rootLayout);
                    set.connect(value.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(value.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    if (k == 1) {
                        set.connect(value.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                        set.connect(value.getId(), ConstraintSet.END, R.id.guideline1, ConstraintSet.START);
                    } else {
                        set.connect(value.getId(), ConstraintSet.START, R.id.guideline1, ConstraintSet.END);
                        set.connect(value.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    }
                    set.applyTo(binding.rootLayout);

                    Transition transition = new ChangeBounds();
                    transition.setInterpolator(new OvershootInterpolator());
                    TransitionManager.beginDelayedTransition(binding.rootLayout, transition);
                    k++;
                }
            } else if (containers.size() == 1) {
                for (Map.Entry<String, FrameLayout> entry : containers.entrySet()) {
                    FrameLayout value = entry.getValue();
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.rootLayout);
                    set.connect(value.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(value.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.connect(value.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(value.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    set.constrainPercentWidth(value.getId(), 1.0f);
                    set.constrainPercentHeight(value.getId(), 1.0f);
                    set.applyTo(binding.rootLayout);

                    Transition transition = new ChangeBounds();
                    transition.setInterpolator(new OvershootInterpolator());
                    TransitionManager.beginDelayedTransition(binding.rootLayout, transition);
                }
            } else if (containers.size() == 0) {
                //cancel entire activity
                requireActivity().onBackPressed();
            }

        }
        refreshChildFragments();
    }

    /**
     * Before replacing the primary id with a different one, the stream fragment tagged with the
     * old primary id gets onVideoStarted. Setting the same id again, or setting the first one,
     * calls nothing.
     */
    public void setPrimaryRegId(String regId) {
        if (primaryRegId != null && !primaryRegId.equals(regId)) {
            Fragment primaryFragement = getChildFragmentManager().findFragmentByTag(primaryRegId);
            if (primaryFragement != null && primaryFragement instanceof CameraStreamFragment) {
                ((CameraStreamFragment) primaryFragement).onVideoStarted();
            }
        }
        this.primaryRegId = regId;
    }

    /**
     * Same pattern as setPrimaryRegId: a change of id calls resumeRecording on the fragment tagged
     * with the previous secondary id.
     */
    public void setSecondaryRegId(String regId) {
        if (secondaryRegId != null && !secondaryRegId.equals(regId)) {
            Fragment secondaryFragement = getChildFragmentManager().findFragmentByTag(secondaryRegId);
            if (secondaryFragement != null && secondaryFragement instanceof CameraStreamFragment) {
                ((CameraStreamFragment) secondaryFragement).resumeRecording();
            }
        }
        this.secondaryRegId = regId;
    }

    /**
     * Same pattern again: a change of id calls stopTalkback on the fragment tagged with the
     * previous tertiary id.
     */
    public void setTertiaryRegId(String regId) {

        if (tertiaryRegId != null && !tertiaryRegId.equals(regId)) {
            Fragment tertiaryFragment = getChildFragmentManager().findFragmentByTag(tertiaryRegId);
            if (tertiaryFragment != null && tertiaryFragment instanceof CameraStreamFragment) {
                ((CameraStreamFragment) tertiaryFragment).stopTalkback();
            }
        }

        this.tertiaryRegId = regId;
    }

    /**
     * Rebuilds deviceIds from the device list, adapts the grid for 2 or 3 devices, attaches
     * streams in list order, reports the labels, then re-lays out every preview. Four devices keep
     * the layout as inflated.
     */
    public final void layoutDevices() {
        t.a.a.c.a("devices selected: %d", new Object[]{devices.size()});
        deviceIds.clear();
        for (Device device : devices) {
            final String regId = device.getDeviceData().getRegistrationId();
            deviceIds.add(regId);
        }

        // Three devices: the fourth frame is hidden and container3 is centred across the bottom
        // row below guideline2 at half width.
        if (devices.size() == 3) {
            binding.frameFour.setVisibility(View.GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.rootLayout);
            set.connect(R.id.container3, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.container3, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(R.id.container3, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(R.id.container3, ConstraintSet.TOP, R.id.guideline2, ConstraintSet.BOTTOM);
            set.constrainPercentWidth(R.id.container3, 0.5f);
            set.applyTo(binding.rootLayout);
        } else if (devices.size() == 2) {
            binding.frameThree.setVisibility(View.GONE);
            binding.frameFour.setVisibility(View.GONE);
            //adjust containers
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.rootLayout);
            set.connect(R.id.container1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(R.id.container2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(binding.rootLayout);
        }

        // The nested checks attach devices 0 to 3 to frameOne to frameFour, stopping at the list
        // size. An empty list attaches nothing.
        if (devices.size() > 0) {
            final String regId = devices.get(0).getDeviceData().getRegistrationId();
            attachStreamView(regId, binding.frameOne);
            if (devices.size() > 1) {
                final String regId1 = devices.get(1).getDeviceData().getRegistrationId();
                attachStreamView(regId1, binding.frameTwo);
                if (devices.size() > 2) {
                    final String regId2 = devices.get(2).getDeviceData().getRegistrationId();
                    attachStreamView(regId2, binding.frameThree);

                    if (devices.size() > 3) {
                        final String regId3 = devices.get(3).getDeviceData().getRegistrationId();
                        attachStreamView(regId3, binding.frameFour);
                    }
                }
            }
        }
        if (labels.size() > 0) {
            // Builds a comma-joined list with a trailing comma, then substring drops the last
            // character: labels A and B give "A,B," and then "A,B".
            StringBuilder s = new StringBuilder("");
            for (String label : labels) {
                s.append(label).append(",");
            }
            String lables = s.toString();
            if (lables.length() > 0) {
                IterableManager.getInstance().trackMultiViewStream(lables.substring(0, lables.length() - 1));
                analyticsLogger.logStreamingMultiview(lables.substring(0, lables.length() - 1));
            }
        }
        refreshChildFragments();


    }

    /**
     * Asks each device's stream fragment, found by its registration id tag, to recompute its
     * preview after frame sizes change. Devices with no fragment are skipped.
     */
    public final void refreshChildFragments() {
        for (Device device : devices) {
            final String regId = device.getDeviceData().getRegistrationId();
            Fragment fragment = getChildFragmentManager().findFragmentByTag(regId);
            if (fragment != null && fragment instanceof CameraStreamFragment) {
                ((CameraStreamFragment) fragment).relayoutPreview();
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The casts require the host activity to be MainActivity; the top and bottom bars are
        // hidden so the grid can use the whole screen.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).setTopViewVisible(false);
        ((MainActivity) requireActivity()).toggleBottomView(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces the root layout to redraw after a configuration change.
        binding.rootLayout.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is requested as early as onCreate so the grid is built in that orientation.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_view, container, false);
        binding.setLifecycleOwner(this);
        binding.imageView.setOnClickListener(v -> requireActivity().onBackPressed());
        // The saved ids are read here, before onViewCreated, which needs them when the view model
        // has no subscribed devices yet. A missing key gives null, which onViewCreated checks for.
        if (savedInstanceState != null) {
            deviceIds = savedInstanceState.getStringArrayList("device_list");
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing these lets a later attach start from empty maps instead of stale frames and
        // labels.
        containers.clear();
        labels.clear();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the ids that layoutDevices collected so onCreateView can restore them.
        outState.putStringArrayList("device_list", deviceIds);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Landscape and fullscreen are kept while the fragment is started; onStop undoes both.
        if (requireActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Portrait is set back only if the activity is still in landscape.
        if (requireActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceViewModel.class);
        // If the view model already has subscribed devices they are laid out at once; otherwise
        // the device list LiveData is observed and the set is rebuilt from deviceIds.
        devices = viewModel.getSubscribedDevices();
        if (devices == null || devices.size() == 0) {
            viewModel.getDevicesLiveData().observe(getViewLifecycleOwner(), devices1 -> {
                // Acts only while the list is still empty, so later LiveData updates do not lay
                // the grid out again.
                if (this.devices == null || this.devices.size() == 0) {
                    if (deviceIds != null) {
                        for (Device device : devices1) {
                            // Only devices whose registration id was saved are subscribed again;
                            // with no saved ids none are, and layoutDevices runs with whatever
                            // list the view model returns.
                            if (deviceIds.contains(device.getDeviceData().getRegistrationId())) {
                                viewModel.addSubscribedDevice(device.getDeviceData().getRegistrationId());
                            }
                        }
                        devices = viewModel.getSubscribedDevices();
                        layoutDevices();
                    }
                }
            });
        } else {
            layoutDevices();
        }
    }

    /**
     * Each stream fragment gets its registration id under "reg_id" and is tagged with that same
     * id, which is how every other method here finds it.
     */
    public final void attachStreamView(String regId, FrameLayout frameLayout) {
        CameraStreamFragment fragment = new CameraStreamFragment();
        Bundle data = new Bundle();
        data.putString("reg_id", regId);
        fragment.setArguments(data);
        final int id = frameLayout.getId();

        FragmentManager fm = getChildFragmentManager();
        Fragment fragment_check = fm.findFragmentByTag(regId);
        // Adds the fragment only if none with this tag is already added, so two streams for one
        // device are not stacked in a frame.
        if (fragment_check == null || !fragment_check.isAdded()) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(id, fragment, regId);
            fragmentTransaction.commitAllowingStateLoss();
        }
        // Bookkeeping runs even when no fragment was added: the frame is recorded, the result is
        // reset to false, and a label is appended.
        containers.put(regId, frameLayout);
        streamSuccess.put(regId, false);
        labels.add(DeviceUtils2.getDeviceLabel(regId));
    }

    /**
     * With highlight on, the chosen device's frame turns green and its preview is re-laid out,
     * while every other frame gets the background colour and its stream gets onPaused. With
     * highlight off, only the given frame turns white and no stream is touched.
     */
    public void setStreamHighlight(String regId, boolean highlight) {
        if (highlight) {
            for (Device device : devices) {
                final String id = device.getDeviceData().getRegistrationId();
                //for each container
                FrameLayout container = containers.get(id);
                if (container != null) {
                    if (id.equals(regId)) {
                        container.setBackgroundColor(getResources().getColor(R.color.green));
                        Fragment fragment = getChildFragmentManager().findFragmentByTag(id);
                        if (fragment != null && fragment instanceof CameraStreamFragment) {
                            ((CameraStreamFragment) fragment).relayoutPreview();
                        }
                    } else {
                        container.setBackgroundColor(getResources().getColor(R.color.background));
                        Fragment fragment = getChildFragmentManager().findFragmentByTag(id);
                        if (fragment != null && fragment instanceof CameraStreamFragment) {
                            ((CameraStreamFragment) fragment).onPaused();
                        }
                    }
                }
            }
        } else {
            FrameLayout container = containers.get(regId);
            if (container != null) {
                container.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Centres a frame horizontally at half width and keeps it in its row: container1 and
     * container2 sit above guideline2, container3 and container4 below it. The bounds change is
     * then animated with an overshoot.
     */
    public final void applyContainerLayout(FrameLayout frameLayout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.rootLayout);
        set.connect(frameLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(frameLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.constrainPercentWidth(frameLayout.getId(), 0.5f);
        switch (frameLayout.getId()) {
            case R.id.container1:
            case R.id.container2:
                set.connect(frameLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(frameLayout.getId(), ConstraintSet.BOTTOM, R.id.guideline2, ConstraintSet.TOP);
                break;

            case R.id.container3:
            case R.id.container4:
                set.connect(frameLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                set.connect(frameLayout.getId(), ConstraintSet.TOP, R.id.guideline2, ConstraintSet.BOTTOM);
                break;

        }
        set.applyTo(binding.rootLayout);
        Transition transition = new ChangeBounds();
        transition.setInterpolator(new OvershootInterpolator());
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition);
    }
}
