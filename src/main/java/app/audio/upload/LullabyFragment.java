/*
 * Lists the lullaby tracks stored for one device, sends play, pause and delete requests for them
 * over MQTT, and updates the rows from the replies. The view starts a two-step load.
 * LullabyListObserver handles the "00" list once and then calls observeDownloadedMedia for the
 * "10" list. Both steps merge rows into mediaSet and rebuild mediaList, and showMediaList keeps an
 * unfiltered copy in allMedia for the search box. A click records its row in the static playIndex
 * or deleteIndex before the request is queued, and handleMqttResponse reads that index when the
 * reply arrives. The playing file name is kept in DevicePreferences so syncPlayingMedia can
 * re-mark it when the page becomes visible.
 */
package app.audio.upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.dialog.SnackbarUtils;
import app.analytics.AnalyticsLogger;
import app.databinding2.SearchListBinding2;
import app.di.component.Injectable;
import app.prefs.DevicePreferences;
import app.util.DialogUtils;
import app.util.DeviceUtils2;
import app.util.Marker;
import app.storage.model.MediaEntry;
import app.ui.adapter.MediaListAdapter;

import com.amazonaws.mobile.client.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import t.a.a;

public class LullabyFragment extends Fragment implements Injectable, ItemActionListener, Marker {
    
    // Positions of the tracks with a pending play or delete request
    public static int playIndex = -1; 
    /**
     * Both are static, so every instance of this fragment shares them; -1 means no pending
     * request, and the reply handling sets them back to -1 once a reply has been applied to the
     * row.
     */
    public static int deleteIndex = -1;

    @Inject
    public AnalyticsLogger analytics;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public DevicePreferences prefs;

    /**
     * Kept as fields so the anonymous observer in observeDownloadedMedia can detach itself after
     * its first emission.
     */
    public LiveData<List<MediaEntry>> mediaLiveData;
    public Observer<List<MediaEntry>> mediaObserver;
    public LullabyViewModel viewModel;
    public SearchListBinding2 binding;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Rows the adapter shows, and the list that playIndex and deleteIndex point into; rebuilt from
     * mediaSet after each load and replaced by search results while a query is submitted.
     */
    public ArrayList<LullabyTrack> mediaList = new ArrayList<>();
    public MediaListAdapter adapter;

    public ResultCallback callback;
    /**
     * Set once the "10" list has been handled, cleared by any other load; showMediaList passes it
     * to adapter.setLoading.
     */
    public boolean reachedEnd = false;
    public SearchView searchView;
    /**
     * Unfiltered copy of mediaList taken at the end of showMediaList; submitted queries filter
     * from it and an emptied query restores it.
     */
    public ArrayList<LullabyTrack> allMedia = new ArrayList<>();
    /**
     * Accumulates rows from both loads; as a LinkedHashSet it keeps insertion order and skips
     * tracks that LullabyTrack's equality treats as already present.
     */
    public Set<LullabyTrack> mediaSet = new LinkedHashSet<>();
    public Device device;
    /**
     * File last marked as playing; syncPlayingMedia compares the stored value with it so rows are
     * only re-marked on a change.
     */
    public String playingMedia = "";

    public DeviceMqttWrapper mqttWrapper;
    public String registrationId;
    public String fwVersion;

    /**
     * Mirrors the value given to setMenuVisibility; while false, handleMqttResponse drops every
     * reply.
     */
    public boolean isVisible = true;
    /**
     * True from onCreateView until onDetach; setDevice only registers view-scoped observers when
     * it is set, because getViewLifecycleOwner needs a view.
     */
    public boolean isViewCreated = false;


    /**
     * Bound to the layout in onViewCreated as the refreshing and empty flags.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    /**
     * Can run before or after the view exists: if after, the observers are registered here, if
     * before, onViewCreated registers them. Responses are only observed once the status LiveData
     * reports CONNECTED. A null device is ignored and keeps the previous one.
     */
    public void setDevice(Device device) {
        if (device != null) {
            this.device = device;
            mqttWrapper = this.device.getDeviceMqttWrapper();

            if (isViewCreated) {
                mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), mqttStatus -> {
                    if (mqttStatus == MqttStatus.CONNECTED) {
                        mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::handleMqttResponse);
                    }
                });
            }
        }
    }

    /**
     * Reads the stored playing file for this registration id and re-marks rows only when it
     * differs from playingMedia; for example, stored "b" with playingMedia "a" sets playingMedia
     * to "b" and marks the rows whose file is "b".
     */
    public final void syncPlayingMedia() {
        String currentMedia = prefs.loadString(registrationId, "playing_media", "");
        a.c.a("current playing media:" + currentMedia, new Object[0]);
        if (currentMedia == null) {
            return;
        }
        if (!currentMedia.equals(playingMedia)) {
            playingMedia = currentMedia;
            updatePlayingState(playingMedia);
        }
    }

    /**
     * Second load step, started by LullabyListObserver after the "00" list: reads the "10" list
     * once and turns each entry into a highlighted, non-downloadable track merged into mediaSet.
     */
    public final void observeDownloadedMedia() {
        a.c.a("fetch downloaded lullaby list from db", new Object[0]);
        mediaLiveData = viewModel.getDeviceMedia("10", registrationId);
        mediaObserver = new Observer<List<MediaEntry>>() {
            @Override
            public void onChanged(List<MediaEntry> mediaEntries) {
                // Detaches on the first emission, so later database changes do not run the merge
                // again.
                mediaLiveData.removeObserver(mediaObserver);
                isLoading.setValue(false);
                if (mediaEntries != null && mediaEntries.size() > 0) {
                    List<LullabyTrack> dlTracks = new ArrayList<>();
                    for (MediaEntry r : mediaEntries) {
                        LullabyTrack l = new LullabyTrack();
                        l.setFile(r.mediaTitle);
                        l.setTitle(r.mediaName);
                        l.setDeviceType(r.mediaPath);
                        l.setDownloadable(false);
                        l.setHighlighted(true);
                        mediaSet.add(l);
                    }

                    // Rebuilt from the set, so each row appears once, and rows added in the "00"
                    // step come first.
                    mediaList.clear();
                    mediaList.addAll(mediaSet);
                    showMediaList(mediaList, "10");
                } else {
                    // Nothing in the "10" list: ends the load as showMediaList does for "10",
                    // enabling pull-to-refresh, and shows the empty state only if the "00" step
                    // also left the list empty.
                    adapter.setLoading(true);
                    swipeRefresh.setEnabled(true);
                    swipeRefresh.setRefreshing(false);
                    reachedEnd = true;
                    if (mediaList.size() == 0) {
                        isEmpty.setValue(true);
                    }
                }
            }
        };
        mediaLiveData.observe(getViewLifecycleOwner(), mediaObserver);
    }

    /**
     * Marks each row whose file equals mediafile exactly, case-sensitive, clears the mark on every
     * other row, then redraws the whole list.
     */
    public final void updatePlayingState(String mediafile) {
        for (LullabyTrack l : mediaList) {
            if (l.getFile().equals(mediafile)) {
                a.c.a("set playing for current media", new Object[0]);
                l.setPlaying(true);
            } else {
                l.setPlaying(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayPauseClicked(int position) {
        final LullabyTrack track = mediaList.get(position);
        // Toggles by the row's playing mark. A playing row sends a pause request and clears
        // playIndex. Any other row stores its position in playIndex and sends a play request with
        // its file and device type. handleMqttResponse closes the progress dialog when a reply
        // arrives. Without an MQTT wrapper no request is sent, but playIndex still changes.
        if (track.isPlaying()) {
            playIndex = -1;
            // send pause
            if (mqttWrapper != null) {
                DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
                mqttWrapper.enqueuePacket(MqttRequest.sendAudioPauseRequest(registrationId, 
                                                                        fwVersion,
                                                                        device.getDeviceData().getMacAddress()));
            }

        } else {
            playIndex = position; 
            if (mqttWrapper != null) {
                DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
                mqttWrapper.enqueuePacket(MqttRequest.sendAudioPlayRequest(registrationId,
                                                                        fwVersion,
                                                                        device.getDeviceData().getMacAddress(),
                                                                        track.getFile(),
                                                                        track.getDeviceType()));
            }
        }    
    }

    @Override
    public void onItemSelected(int position) {
        // not used
    }

    @Override
    public void onDeleteItem(int position) {
        // deleteIndex is only set when a request can be sent; the row stays in the list until
        // handleMqttResponse applies the device's reply.
        if (mqttWrapper != null) {
            LullabyTrack deletingTrack = mediaList.get(position);
            deleteIndex = position;
            DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
            
            mqttWrapper.enqueuePacket(MqttRequest.sendAudioDeleteRequest(registrationId,
                                                                        fwVersion,
                                                                        device.getDeviceData().getMacAddress(),
                                                                        deletingTrack.getFile(),
                                                                        deletingTrack.getDeviceType()));
        }
        
    }

    @Override
    public void onDownloadClicked(int position) {
        // not used
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values go into every request; without arguments they stay null.
        if (getArguments() != null) {
            registrationId = getArguments().getString("registration_id");
            fwVersion = getArguments().getString("fw_version");
        }
        // Created before any view, so it persists across onCreateView calls; the context and this
        // listener are held through weak references.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()),
                "00", new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.hubbleconnected.hubbleready.R.layout.fragment_lullaby,
                container, false);
        RecyclerView rv = binding.recyclerView;
        swipeRefresh = binding.refreshLayout;
        searchView = binding.searchView;
        adapter.setLifecycleOwner(getViewLifecycleOwner());
        adapter.setLoading(false);
        // Lets later setDevice calls register observers, and clears any delete index left from an
        // earlier view.
        isViewCreated = true;
        deleteIndex = -1;
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isViewCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceUtils2.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.logScreen(getActivity(), "Play Lullaby");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            // Hands the current rows to the activity-scoped ViewModel each time the page stops.
            viewModel.setDownloadedItems(mediaList);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment shares the ViewModel with any other fragment
        // that gets LullabyViewModel from the same activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);
        isLoading.setValue(false);
        isEmpty.setValue(false);
        binding.setIsEmpty(isEmpty);
        binding.setIsRefreshing(isLoading);
        binding.setListViewModel(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Pull-to-refresh stays off until the "10" list is handled in showMediaList or
        // observeDownloadedMedia.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(com.hubbleconnected.hubbleready.R.color.app_refreshview_color_1,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_2,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_3,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_4);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                a.c.a("User is refreshing. Loading all media", new Object[0]);
                // Disabled while a refresh runs; showMediaList enables it again when it receives a
                // "10" list. Which callback runs depends only on whether mediaList is empty.
                swipeRefresh.setEnabled(false);
                swipeRefresh.setRefreshing(true);
                if (callback != null) {
                    // no items yet: load the preloaded media, else the downloaded ones
                    if (mediaList.size() == 0) {
                        callback.onSuccess(registrationId, "00");
                    } else {
                        callback.onFailure(registrationId, "10");
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Case-insensitive substring match on title or file over allMedia rather than
                // mediaList, so each query starts from the full list; for example, "rain" matches
                // a title "Rain Song". Returning false leaves SearchView's default submit handling
                // in place.
                List<LullabyTrack> searchResults = new ArrayList<>();
                for (LullabyTrack l : allMedia) {
                    if (l.getTitle().toLowerCase().contains(s.toLowerCase()) ||
                            l.getFile().toLowerCase().contains(s.toLowerCase())) {
                        searchResults.add(l);
                    }
                }
                mediaList.clear();
                mediaList.addAll(searchResults);
                adapter.setItems(mediaList);
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only an emptied query restores the full list; typing alone does not filter until
                // submit.
                if (TextUtils.isEmpty(s)) {
                    mediaList.clear();
                    mediaList.addAll(allMedia);
                    adapter.setItems(mediaList);
                    adapter.notifyDataSetChanged();
                    searchView.clearFocus();
                }
                return false;
            }
        });

        // load preloaded and then downloaded
        isLoading.setValue(true);
        isEmpty.setValue(false);
        a.c.a("fetch preloaded lullaby list from db", new Object[0]);
        // LullabyListObserver handles this list once and then calls observeDownloadedMedia, so the
        // two lists always load in this order.
        LiveData<List<MediaEntry>> liveData = viewModel.getDeviceMedia("00", registrationId);
        liveData.observe(getViewLifecycleOwner(), new LullabyListObserver(this, liveData));

        // Covers the case where setDevice ran before the view existed and skipped registering
        // these observers.
        if (device != null && device.getDeviceMqttWrapper() != null) {
            mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), mqttStatus -> {
                if (mqttStatus == MqttStatus.CONNECTED) {
                    mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::handleMqttResponse);
                }
            });
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Used as this page's visibility: when it becomes visible with a view, the stored playing
        // file is read again and shown.
        this.isVisible = menuVisible;
        if (isVisible && isViewCreated) {
            syncPlayingMedia();
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    // Merges the given items into the shown list
    public void showMediaList(List<LullabyTrack> result, String type) {
        a.c.a("Set lullaby media list", new Object[0]);
        isLoading.setValue(false);

        // A "10" load is the last step: it enables pull-to-refresh and sets reachedEnd; any other
        // type clears reachedEnd.
        if ("10".equals(type)) {
            swipeRefresh.setEnabled(true);
            swipeRefresh.setRefreshing(false);
            reachedEnd = true;
        } else {
            reachedEnd = false;
        }

        // mediaSet skips rows it already holds, and mediaList is rebuilt from it in insertion
        // order. An empty result shows the empty state only when nothing is listed yet.
        if (result != null && result.size() > 0) {
            mediaSet.addAll(result);
            mediaList.clear();
            mediaList.addAll(mediaSet);
            adapter.setItems(mediaList);
            adapter.notifyDataSetChanged();
            isEmpty.setValue(false);
            syncPlayingMedia();
        } else {
            if (mediaList.size() == 0) {
                isEmpty.setValue(true);
            } else {
                syncPlayingMedia();
            }
        }
        adapter.setLoading(reachedEnd);

        // Refreshed after every load, so a search covers rows from both steps.
        allMedia.clear();
        allMedia.addAll(mediaList);
    }

    public final void handleMqttResponse(Event<MqttResponse> event) {

        // Replies are ignored while the page is hidden or when getHasBeenHandled is true.
        if (!isVisible || event.getHasBeenHandled()) return;

        MqttResponse response = event.getContentIfNotHandled();
        if (response == null) return;

        a.c.a("LullabyFragment:processResponse.." + "isVisible:" + isVisible, new Object[0]);

        a.c.a("Mqtt message received : %s", new Object[]{response.getPacket().getHeader().getCommand()});
        a.c.a("Mqtt status:" + response.getStatusCodes(), new Object[0]);
        // Every reply that gets this far closes the progress dialog, even one without settings,
        // which then stops at the next check.
        DialogUtils.dismissProgressDialog();

        if ((response.getDeviceSettings() == null) ||
                (response.getDeviceSettings().size() == 0)) {
            return;
        }

        // Dispatches on the reply's command; each branch reads only the first DeviceSettings
        // entry.
        if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEL_MEDIA_FILE) &&  isVisible) {
            if ((response.getStatusCodes() == ResponseCodes.StatusCodes.OK) &&
                    isVisible) {
                DeviceSettings setting = (DeviceSettings) response.getDeviceSettings().get(0);
                String value = setting.getSettingValue();
                a.c.a(value, new Object[0]);
                if (value == null) {
                    SnackbarUtils.showSnackbar(requireContext(),
                            getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), -1);
                    deleteIndex = -1;
                    return;
                }

                // A value of at most two characters after trimming is read as a status number. For
                // example, " -2" trims to "-2" and parses to -2, which removes the row. Any other
                // number, or text such as "x" that fails to parse, shows the failure snackbar and
                // leaves deleteIndex set. Longer values take the success branch below.
                if (value.trim().length() <= 2) {
                    try {
                        int status = Integer.parseInt(value.trim());
                        if (status == -2) {
                            if (isVisible) {
                                SnackbarUtils.showSnackbar(requireContext(),
                                        getString(com.hubbleconnected.hubbleready.R.string.media_file_deleted),
                                        -1);
                            }

                            // Bounds-checked against the current mediaList. The track's file is
                            // removed through DeviceUtils2, its state is updated in the ViewModel,
                            // and the row is dropped from mediaList.
                            if ((deleteIndex >= 0) && (deleteIndex < mediaList.size())) {
                                LullabyTrack deletedTrack = mediaList.get(deleteIndex);
                                DeviceUtils2.removeMediaFile(requireContext(), registrationId, deletedTrack.getFile(), deletedTrack.getDeviceType());
                                viewModel.setMediaState(deletedTrack.getTitle(), registrationId);
                                mediaList.remove(deleteIndex);
                                adapter.setItems(mediaList);
                                adapter.notifyDataSetChanged();
                                deleteIndex = -1;
                            }
                        } else {
                           if (isVisible) {
                                SnackbarUtils.showSnackbar(requireContext(),
                                    getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), 
                                    -1);
                           }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        if (isVisible) {
                            SnackbarUtils.showSnackbar(requireContext(),
                                    getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), -1);
                        }
                    }
                } else {
                    // This path also drops the track from mediaSet, so a later rebuild from the
                    // set leaves it out; no file is removed through DeviceUtils2 here.
                    SnackbarUtils.showSnackbar(requireContext(),
                            getString(com.hubbleconnected.hubbleready.R.string.success), -1);
                    if ((deleteIndex >= 0) && (deleteIndex < mediaList.size())) {
                        LullabyTrack deletedTrack = mediaList.get(deleteIndex);
                        mediaList.remove(deleteIndex);
                        adapter.setItems(mediaList);
                        adapter.notifyDataSetChanged();
                        mediaSet.remove(deletedTrack);
                        viewModel.setMediaState(deletedTrack.getTitle(), registrationId);
                        deleteIndex = -1;
                    }
                }
            }
        } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY)) {
            if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                DeviceSettings setting = (DeviceSettings) response.getDeviceSettings().get(0);
                String value = setting.getSettingValue();
                a.c.a(value, new Object[0]);

                // For values of at most two characters, -2, -3 or -4 log the play with result 0
                // and show the file-deleted snackbar. A highlighted row, which only the "10" load
                // creates, also has its file and row removed, and then the method returns. Any
                // other number or unparsable text shows the play failure, logs result 0 and clears
                // playIndex.
                if (value.trim().length() <= 2) {
                    try {
                        int status = Integer.parseInt(value.trim());
                        if (status == -2 || status == -3 || status == -4) {
                            if ((playIndex >= 0) && (playIndex < mediaList.size())) {
                                analytics.logPlayLullaby(0,
                                        String.valueOf(device.getDeviceData().getDeviceModelId()),
                                        device.getDeviceData().getFirmwareVersion(),
                                        device.getDeviceData().getMacAddress(),
                                        Integer.valueOf(mediaList.get(playIndex).getDeviceType()));
                            }
                            if (isVisible) {
                                SnackbarUtils.showSnackbar(requireContext(),
                                        getString(com.hubbleconnected.hubbleready.R.string.media_file_deleted),
                                        -1);
                            }

                            if ((playIndex >= 0) && (playIndex < mediaList.size())) {
                                LullabyTrack playedTrack = mediaList.get(playIndex);
                                if (playedTrack.isHighlighted()) {
                                    DeviceUtils2.removeMediaFile(requireContext(), registrationId, playedTrack.getFile(), playedTrack.getDeviceType());
                                    viewModel.setMediaState(playedTrack.getTitle(), registrationId);
                                    mediaList.remove(playIndex);
                                    adapter.setItems(mediaList);
                                    adapter.notifyDataSetChanged();
                                    playIndex = -1;
                                }
                            }
                            return;
                        }

                        // play failed
                        if (isVisible) {
                            SnackbarUtils.showSnackbar(requireContext(),
                                getString(com.hubbleconnected.hubbleready.R.string.media_play_failed), 
                                -1);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        if (isVisible) {
                            SnackbarUtils.showSnackbar(requireContext(),
                                    getString(com.hubbleconnected.hubbleready.R.string.media_play_failed), -1);
                        }
                    }
                    if ((playIndex >= 0) && (playIndex < mediaList.size())) {
                        analytics.logPlayLullaby(0,
                                String.valueOf(device.getDeviceData().getDeviceModelId()),
                                device.getDeviceData().getFirmwareVersion(),
                                device.getDeviceData().getMacAddress(),
                                Integer.valueOf(mediaList.get(playIndex).getDeviceType()));
                    }
                    playIndex = -1;
                } else {
                    // Longer values must split into exactly three comma parts. The second
                    // '='-separated piece of the first part becomes mediaName, so
                    // "k=v1,k2=v2,k3=v3" gives "v1". Any other part count leaves the reply
                    // unapplied and playIndex unchanged.
                    String[] result = value.split(",");
                    if (result != null && result.length == 3) {
                        String mediaName = null;

                        try {
                            mediaName = result[0].split("=")[1];
                            String secondValue = result[1].split("=")[1];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            a.c.a("exception occured while processing media response", new Object[0]);
                            e.printStackTrace();
                        } finally {
                            // Runs even when a part lacks '=': the play is logged with result 1,
                            // and only a non-empty mediaName is stored, under the device data's
                            // registration id, and marked as playing. playIndex is cleared either
                            // way.
                            if ((playIndex >= 0) && (playIndex < mediaList.size())) {
                                LullabyTrack track = mediaList.get(playIndex);
                                analytics.logPlayLullaby(1,
                                        String.valueOf(device.getDeviceData().getDeviceModelId()),
                                        device.getDeviceData().getFirmwareVersion(),
                                        device.getDeviceData().getMacAddress(),
                                        Integer.valueOf(track.getDeviceType()));
                            }
                            if (!TextUtils.isEmpty(mediaName)) {
                                a.c.a("storing current media in shared pref:" + mediaName, new Object[0]);
                                prefs.saveString(device.getDeviceData().getRegistrationId(), "playing_media", mediaName);
                                if (isVisible) {
                                    playingMedia = mediaName;
                                    updatePlayingState(playingMedia);
                                }
                                
                            }
                            playIndex = -1;
                        }
                    }
                }
            }
        } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_STOP)) {
            // A successful stop clears the stored playing file and unmarks every row; a failed one
            // only shows the pause-failed snackbar.
            if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                prefs.saveString(registrationId, "playing_media", "");
                if (isVisible) {
                    playingMedia = "";
                    updatePlayingState(playingMedia);
                }
               
            } else {
                if (isVisible) {
                    SnackbarUtils.showSnackbar(requireContext(),
                            getString(com.hubbleconnected.hubbleready.R.string.media_pause_failed), -1);
                }
            }
        }
    }
}
