/*
 * Shows the audio files stored for one device as a searchable list and sends play, pause and
 * delete commands to that device over MQTT. The list loads in two passes. MediaListObserver2
 * handles the first "02" result and then starts the "12" request. Each result goes through
 * onMediaListLoaded, which merges it into uniqueMediaItems, copies that into mediaItems for the
 * adapter and snapshots allMediaItems as the search baseline. A command stores its target row in
 * the static pendingPlayIndex or pendingDeleteIndex and shows a progress dialog;
 * handleMqttResponse later dismisses the dialog, reads that index and updates the list,
 * preferences and analytics, but only while visible is true.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.databinding2.SearchListBinding;
import app.di.component.Injectable;
import app.prefs.DevicePreferences;
import app.storage.model.MediaEntry;
import app.ui.adapter.MediaListAdapter;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;
import app.util.DialogUtils;
import app.util.Marker;
import t.a.a;

import com.amazonaws.mobile.client.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.request.media.DownloadThumbnailRequest;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;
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

public class LibraryFragment extends Fragment
        implements Injectable, ItemActionListener, Marker {
    /**
     * Content type code for the second list pass; a list of this type re-enables pull-to-refresh
     * and triggers the thumbnail request in onMediaListLoaded.
     */
    private static final String HUB_ME_FILES = "12";
    /**
     * Content type code for the first list pass, requested in onViewCreated and handed to the
     * adapter in onCreate.
     */
    private static final String DEFAULT_FILES = "02";
    /**
     * Row waiting for a delete response, or -1 when none. It is static, so it is shared by every
     * instance of this class; onCreateView resets it for each new view.
     */
    public static int pendingDeleteIndex = -1;
    /**
     * Row waiting for a play response, or -1 when none; handleMqttResponse reads it to pick the
     * track for analytics and removal. It is static like pendingDeleteIndex, but no lifecycle
     * method resets it.
     */
    public static int pendingPlayIndex = -1;
    @Inject
    public DevicePreferences preferenceStore;
    @Inject
    public AnalyticsLogger deviceAnalytics;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public SearchListBinding binding;
    public SearchView searchView;
    public LullabyViewModel viewModel;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DeviceMqttWrapper mqttWrapper;
    public String registrationId;
    public String firmwareVersion;
    /**
     * Rows the adapter currently shows; after a search submit this is only the matching subset of
     * allMediaItems.
     */
    public ArrayList<LullabyTrack> mediaItems = new ArrayList<>();
    public MediaListAdapter adapter;
    public ResultCallback listener;
    public boolean refreshing = false;
    /**
     * Full list as of the last load; search filters from it, and clearing the query restores
     * mediaItems from it.
     */
    public ArrayList<LullabyTrack> allMediaItems = new ArrayList<>();
    /**
     * Union of every loaded pass in insertion order. Being a LinkedHashSet, a track that arrives
     * in both passes appears once, as far as LullabyTrack's equals and hashCode decide.
     */
    public Set<LullabyTrack> uniqueMediaItems = new LinkedHashSet<>();
    /**
     * Observer and LiveData of the "12" pass, both set by MediaListObserver2 and kept here so
     * onDetach can detach the observer.
     */
    public Observer<List<MediaEntry>> mediaObserver;
    public LiveData<List<MediaEntry>> mediaLiveData;
    public Device device;
    /**
     * File name last applied as playing; restorePlayingMedia compares against it to skip redraws
     * when nothing changed.
     */
    public String playingMedia = "";
    /**
     * Mirrors the menu visibility set in setMenuVisibility; handleMqttResponse drops every
     * response while it is false.
     */
    public boolean visible = false;
    public boolean mqttObserved = false;
    /**
     * True from onCreateView until onDetach. It gates work that needs getViewLifecycleOwner, which
     * throws when the fragment has no view.
     */
    public boolean viewCreated = false;
    /**
     * Observable flags handed to the layout binding in onViewCreated and updated as loads start
     * and finish.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    /**
     * Stores the callback that the pull-to-refresh handler reports to; it may stay null, which the
     * handler checks.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDownloadClicked(int position) {

    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * Sets the playing flag on each track whose file name equals media and clears it on all
     * others, then redraws the whole list. For example, with files a.mp3 and b.mp3 and media
     * "b.mp3", only b is flagged. Only mediaItems is walked, so tracks hidden by an active search
     * keep their previous flag.
     */
    public final void updatePlayingState(String media) {
        for (LullabyTrack item : mediaItems) {
            if (item.getFile().equals(media)) {
                a.c.a("set playing for current media");
                item.setPlaying(true);
            } else {
                item.setPlaying(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @param selectedDevice Binds the device to the fragment.
     */
    public void bindDevice(Device selectedDevice) {
        // initialize the device
        if (selectedDevice != null) {
            this.device = selectedDevice;
            this.mqttWrapper = this.device.getDeviceMqttWrapper();
            // Without a view yet, this is skipped and onViewCreated attaches the same observers
            // once the view exists.
            if (viewCreated) {
                mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(),
                        mqttStatus -> {
                            // Responses are subscribed to only after the connection reports
                            // CONNECTED; both observers are removed when the view lifecycle ends.
                            if (mqttStatus == MqttStatus.CONNECTED) {
                                mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(),
                                        this::handleMqttResponse);
                            }
                        });
            }
        }
    }

    /**
     * Reads the file saved under "playing_media" for this registrationId, defaulting to empty, and
     * reapplies it only when it differs from playingMedia, so repeated calls do not redraw the
     * list.
     */
    public final void restorePlayingMedia() {
        // A null from the store is skipped by the check below, leaving the current flags as they
        // are.
        String currentMedia = preferenceStore.loadString(registrationId, "playing_media", "");
        a.c.a("current playing media:" + currentMedia);
        if (currentMedia != null && !currentMedia.equals(playingMedia)) {
            playingMedia = currentMedia;
            updatePlayingState(playingMedia);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them registrationId and firmwareVersion stay null and
        // are passed on that way to every later request.
        if (getArguments() != null) {
            registrationId = getArguments().getString("registration_id");
            firmwareVersion = getArguments().getString("fw_version");
        }

        // The adapter is built once per fragment, not per view, with the "02" content type. The
        // context and this fragment reach it only through weak references, so it does not hold
        // them strongly.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()), DEFAULT_FILES,
                new WeakReference<>(this));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil
                .inflate(inflater, com.hubbleconnected.hubbleready.R.layout.fragment_audio_book, container, false);
        swipeRefreshLayout = binding.refreshLayout;
        searchView = binding.searchView;
        // The adapter outlives views, so it is bound again to each new view's lifecycle and its
        // loading flag is reset.
        adapter.setLifecycleOwner(getViewLifecycleOwner());
        adapter.setLoading(false);
        viewCreated = true;
        // Clears a delete left pending from an earlier view, so a late response cannot remove a
        // row from the new list.
        pendingDeleteIndex = -1;
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mediaLiveData stays null until MediaListObserver2 has run, which is why it is checked
        // before the observer is removed.
        if (mediaLiveData != null) {
            mediaLiveData.removeObserver(mediaObserver);
        }
        // Keeps bindDevice from asking for a view lifecycle owner once the fragment is detached.
        viewCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard the search field may have opened before the screen goes to the
        // background.
        DeviceUtils2.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen is logged again.
        deviceAnalytics.logScreen(getActivity(), "Play AudioBooks");
    }


    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            // Hands the current rows to the view model; while a search is active this is only the
            // filtered subset.
            viewModel.setCachedItems(mediaItems);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtained from the activity's store, so the same LullabyViewModel instance is shared with
        // other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(LullabyViewModel.class);

        // Both flags start false before the binding sees them; the load below sets loading to true
        // again.
        this.loadingState.setValue(false);
        this.emptyState.setValue(false);
        binding.setLoadingState(emptyState);
        binding.setEmptyState(loadingState);
        binding.setViewModel(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Pull-to-refresh stays off until a "12" list reaches onMediaListLoaded, which enables it.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_1,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_2,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_3,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_4);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                a.c.a("User is refreshing. Loading all media");
                // Refresh is disabled while it runs so it cannot be started twice; a "12" list
                // arriving in onMediaListLoaded enables it again and stops the spinner.
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(true);
                // Passes this device's id and the "12" content type to the callback, if one was
                // set.
                if (listener != null) {
                    listener.onFailure(registrationId, HUB_ME_FILES);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters the full list, not the shown one, by a case-insensitive substring match
                // on title or file name. For example, "moon" matches the title "Goodnight Moon" or
                // the file "moon_AB1.mp3". A query with no matches leaves the list empty.
                ArrayList<LullabyTrack> searchResults = new ArrayList<>();
                for (LullabyTrack item : allMediaItems) {
                    if (item.getTitle().toLowerCase().contains(query.toLowerCase())
                            || item.getFile().toLowerCase().contains(query.toLowerCase())) {
                        searchResults.add(item);
                    }
                }
                mediaItems.clear();
                mediaItems.addAll(searchResults);
                adapter.setItems(mediaItems);
                adapter.notifyDataSetChanged();
                // Returning false lets the SearchView carry on with its default submit handling
                // after the list is filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not filter. Only clearing the field restores the full list and
                // drops focus, so a filtered list stays until then or until the next submit.
                if (TextUtils.isEmpty(newText)) {
                    mediaItems.clear();
                    mediaItems.addAll(allMediaItems);
                    adapter.setItems(mediaItems);
                    adapter.notifyDataSetChanged();
                    searchView.clearFocus();
                }

                return false;
            }
        });

        String contentType = DEFAULT_FILES;
        // Loading begins with the "02" list; MediaListObserver2 handles its first value and then
        // chains the "12" request.
        this.loadingState.setValue(true);
        this.emptyState.setValue(false);
        LiveData<List<MediaEntry>> deviceMediaLiveData = viewModel.getDeviceMedia(contentType, registrationId);

        deviceMediaLiveData.observe(
                getViewLifecycleOwner(), new MediaListObserver2(this, deviceMediaLiveData));

        // Covers a device bound before the view existed, when bindDevice skipped attaching
        // observers; device and mqttWrapper are set together in bindDevice.
        if (device != null && device.getDeviceMqttWrapper() != null && !mqttObserved) {
            mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(),
                    mqttStatus -> {
                        if (mqttStatus == MqttStatus.CONNECTED) {
                            mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(),
                                    this::handleMqttResponse);
                        }
                    });
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // visible also gates MQTT response handling; when the fragment becomes visible with a
        // view, the saved playing file is reapplied.
        visible = menuVisible;
        if (visible && viewCreated) {
            restorePlayingMedia();
        }
    }

    /**
     * Called once per list pass with that pass's content type. Non-empty data is merged into
     * uniqueMediaItems, so rows build up across passes and are never removed here.
     */
    public void onMediaListLoaded(List<LullabyTrack> data, String contentType) {
        this.loadingState.setValue(false);
        // A "12" pass enables pull-to-refresh, stops its spinner and sets the adapter's loading
        // flag to true; any other type sets that flag to false.
        if (HUB_ME_FILES.equals(contentType)) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
            refreshing = true;
        } else {
            refreshing = false;
        }
        if (data != null && data.size() > 0) {
            // The data is added to the set before mediaItems is cleared. This order matters
            // because MediaListObserver2 passes mediaItems itself as data, so clearing first would
            // empty the input.
            uniqueMediaItems.addAll(data);
            mediaItems.clear();
            mediaItems.addAll(uniqueMediaItems);
            adapter.setItems(mediaItems);
            adapter.notifyDataSetChanged();
            this.emptyState.setValue(false);
            restorePlayingMedia();
        } else {
            // An empty result shows the empty state only when no earlier pass produced rows;
            // otherwise the existing rows stay and the playing file is reapplied.
            if (mediaItems.size() == 0) {
                this.emptyState.setValue(true);
            } else {
                restorePlayingMedia();
            }
        }
        adapter.setLoading(refreshing);
        // Builds one thumbnail name per shown row: the text before the first "_AB" plus ".png", or
        // else the name with ".mp3" replaced by ".png". For example, "story_AB01.mp3" gives
        // "story.png" and "song.mp3" gives "song.png"; a name with neither pattern is sent
        // unchanged.
        if (HUB_ME_FILES.equals(contentType) && mediaItems.size() > 0) {
            String[] thumbnails = new String[mediaItems.size()];
            for (int i = 0; i < thumbnails.length; i++) {
                String file = mediaItems.get(i).getFile();
                if (file.contains("_AB")) {
                    thumbnails[i] = file.substring(0, file.indexOf("_AB")) + ".png";
                } else {
                    thumbnails[i] = file.replace(".mp3", ".png");

                }
            }
            DownloadThumbnailRequest request = new DownloadThumbnailRequest();
            request.setContentType(HUB_ME_FILES);
            // Thumbnails are requested under the "12" content type with file type "1";
            // ThumbnailObserver receives the result together with the same mediaItems list.
            request.setFileType("1");
            request.setFiles(thumbnails);

            LiveData<MediaThumbnailResponse> thumbnailLiveData = viewModel
                    .getThumbnail(registrationId, request);
            thumbnailLiveData
                    .observe(getViewLifecycleOwner(),
                            new ThumbnailObserver(this, thumbnailLiveData, mediaItems));
        }
        // The search baseline becomes what is now shown, so a search covers every row from all
        // passes loaded so far.
        allMediaItems.clear();
        allMediaItems.addAll(mediaItems);
    }

    /**
     * Chooses by the row's playing flag. A playing row sends a pause request and clears
     * pendingPlayIndex; any other row is remembered and sends a play request with its file and
     * device type. With no MQTT wrapper nothing is sent, though pendingPlayIndex is still updated.
     */
    @Override
    public void onPlayPauseClicked(int position) {
        LullabyTrack item = mediaItems.get(position);
        if (item.isPlaying()) {
            pendingPlayIndex = -1;
            if (mqttWrapper != null) {
                // The progress dialog stays up until handleMqttResponse dismisses it on the next
                // visible response that carries content.
                DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
                mqttWrapper.enqueuePacket(MqttRequest
                        .sendAudioPauseRequest(registrationId, firmwareVersion,
                                device.getDeviceData().getMacAddress()));
            }
        } else {
            pendingPlayIndex = position;
            if (mqttWrapper != null) {
                DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
                mqttWrapper.enqueuePacket(MqttRequest
                        .sendAudioPlayRequest(registrationId, firmwareVersion,
                                device.getDeviceData().getMacAddress(), item.getFile(),
                                item.getDeviceType()));
            }
        }
    }

    @Override
    public void onDeleteItem(final int position) {
        // The row is remembered and the delete is sent only when an MQTT wrapper exists. The index
        // refers to mediaItems as shown now, so the response handler checks it is still in range
        // before using it.
        if (mqttWrapper != null) {
            LullabyTrack item = mediaItems.get(position);
            pendingDeleteIndex = position;
            DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
            mqttWrapper.enqueuePacket(MqttRequest
                    .sendAudioDeleteRequest(registrationId, firmwareVersion,
                            device.getDeviceData().getMacAddress(), item.getFile(),
                            item.getDeviceType()));
        }
    }

    /**
     * Handler for <code>MqttResponse</code>
     *
     * @param listResponseEvent the response from mqtt server
     */
    public final void handleMqttResponse(@NonNull Event<MqttResponse> listResponseEvent) {
        // Responses that arrive while the fragment is hidden are dropped, leaving any progress
        // dialog and pending index as they are.
        if (!visible) {
            return;
        }
        // An event already consumed is skipped; the null check below covers an event whose content
        // comes back empty.
        if (listResponseEvent.getHasBeenHandled()) {
            return;
        }

        final MqttResponse response = listResponseEvent.getContentIfNotHandled();

        if (response == null) {
            return;
        }

        a.c.a("AudioBookFragment:processResponse..isVisible:" + visible);
        a.c.a("Mqtt message received : %s", response.getPacket().getHeader().getCommand());
        a.c.a("Mqtt status:" + response.getStatusCodes());
        // The dialog is dismissed before the settings check, so a response without settings still
        // closes it.
        DialogUtils.dismissProgressDialog();
        // Every branch below reads its result from the first device setting, so a missing or empty
        // list ends handling here.
        if (response.getDeviceSettings() == null || response.getDeviceSettings().size() == 0) {
            return;
        }

        // Delete result on OK: null shows a failure; a trimmed value of up to two characters is
        // parsed as a status code; any longer value takes the success path.
        if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEL_MEDIA_FILE)
                && this.visible) {
            if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                String result = ((DeviceSettings) response.getDeviceSettings().get(0)).getSettingValue();
                a.c.a(result);
                if (result == null) {
                    SnackbarUtils.showSnackbar(requireContext(),
                            getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), -1);
                } else if (result.trim().length() <= 2) {
                    // For example, " -2 " trims to "-2" and parses, while "ok" also has two
                    // characters but fails to parse and lands in the catch.
                    int status;
                    try {
                        status = Integer.parseInt(result.trim());
                        // -2 is the only code handled as a delete here.
                        // DeviceUtils2.removeMediaFile is called for the row's file, the view
                        // model is told about the title, and the row is dropped from the shown
                        // list.
                        if (status == -2) {
                            if (this.visible) {
                                SnackbarUtils.showSnackbar(requireContext(),
                                        getString(com.hubbleconnected.hubbleready.R.string.media_file_deleted), -1);
                            }
                            // The bounds check guards against the list having changed since the
                            // delete was sent.
                            if (pendingDeleteIndex >= 0 && pendingDeleteIndex < mediaItems.size()) {
                                LullabyTrack item = mediaItems.get(pendingDeleteIndex);
                                DeviceUtils2
                                        .removeMediaFile(requireContext(), registrationId, item.getFile(),
                                                item.getDeviceType());
                                viewModel.setMediaState(item.getTitle(), registrationId);
                                mediaItems.remove(pendingDeleteIndex);
                                adapter.setItems(mediaItems);
                                adapter.notifyDataSetChanged();
                                pendingDeleteIndex = -1;
                            }
                        } else {
                            if (this.visible) {
                                SnackbarUtils.showSnackbar(requireContext(),
                                        getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), -1);
                            }
                            // Any other code shows the failure message and forgets the pending
                            // row.
                            pendingDeleteIndex = -1;

                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        if (this.visible) {
                            SnackbarUtils.showSnackbar(requireContext(),
                                    getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), -1);
                        }
                        pendingDeleteIndex = -1;
                    }
                } else {
                    // A longer result counts as success. This path also removes the track from
                    // uniqueMediaItems, so a later list pass cannot copy it back from the set.
                    if (pendingDeleteIndex >= 0 && pendingDeleteIndex < mediaItems.size()) {
                        SnackbarUtils.showSnackbar(requireContext(),
                                getString(com.hubbleconnected.hubbleready.R.string.success), -1);
                        LullabyTrack item = mediaItems.get(pendingDeleteIndex);
                        mediaItems.remove(pendingDeleteIndex);
                        adapter.setItems(mediaItems);
                        adapter.notifyDataSetChanged();
                        uniqueMediaItems.remove(item);
                        viewModel.setMediaState(item.getTitle(), registrationId);
                        pendingDeleteIndex = -1;
                    }
                }
            }
        } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY)) {
            // Play result on OK: a value of up to two characters is a status code; anything longer
            // is parsed as comma-separated fields naming the file now playing.
            if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                String result = ((DeviceSettings) response.getDeviceSettings().get(0)).getSettingValue();
                a.c.a(result);
                if (result.trim().length() <= 2) {
                    int status;
                    try {
                        status = Integer.parseInt(result.trim());
                        // Codes -2, -3 and -4 go to the else branch, and every other code shows
                        // the play-failed message. Both paths log the pending row to analytics
                        // with a first argument of 0.
                        if (status != -2 && status != -3 && status != -4) {
                            if (this.visible) {
                                SnackbarUtils.showSnackbar(requireContext(),
                                        getString(com.hubbleconnected.hubbleready.R.string.media_play_failed),
                                        -1);
                            }
                            if (pendingPlayIndex >= 0 && pendingPlayIndex < mediaItems.size()) {
                                LullabyTrack item = mediaItems.get(pendingPlayIndex);
                                deviceAnalytics
                                        .logPlayLullaby(0, String
                                                        .valueOf(device.getDeviceData().getDeviceModelId()),
                                                device.getDeviceData().getFirmwareVersion(),
                                                device.getDeviceData().getMacAddress(),
                                                Integer.valueOf(item.getDeviceType()));
                            }
                            pendingPlayIndex = -1;
                        } else {
                            if (pendingPlayIndex >= 0 && pendingPlayIndex < mediaItems.size()) {
                                LullabyTrack item = mediaItems.get(pendingPlayIndex);
                                deviceAnalytics
                                        .logPlayLullaby(0, String
                                                        .valueOf(device.getDeviceData().getDeviceModelId()),
                                                device.getDeviceData().getFirmwareVersion(),
                                                device.getDeviceData().getMacAddress(),
                                                Integer.valueOf(item.getDeviceType()));
                            }
                            if (this.visible) {
                                SnackbarUtils.showSnackbar(requireContext(),
                                        getString(com.hubbleconnected.hubbleready.R.string.media_file_deleted),
                                        -1);
                            }
                            // Among codes -2, -3 and -4, the row is removed only if it is
                            // highlighted; a row that is not highlighted stays listed, and
                            // pendingPlayIndex keeps its value.
                            if (pendingPlayIndex >= 0 && pendingPlayIndex < mediaItems.size()) {
                                LullabyTrack item = mediaItems.get(pendingPlayIndex);
                                if (item.isHighlighted()) {
                                    DeviceUtils2
                                            .removeMediaFile(requireContext(), registrationId, item.getFile(),
                                                    item.getDeviceType());
                                    viewModel.setMediaState(item.getTitle(), registrationId);
                                    mediaItems.remove(pendingPlayIndex);
                                    adapter.setItems(mediaItems);
                                    adapter.notifyDataSetChanged();
                                    pendingPlayIndex = -1;
                                }
                            }

                        }
                    } catch (NumberFormatException ex) {
                        // A short value that cannot be parsed is handled like a failure code: a
                        // message, analytics with 0, and the pending row cleared.
                        ex.printStackTrace();
                        if (this.visible) {
                            SnackbarUtils.showSnackbar(requireContext(),
                                    getString(com.hubbleconnected.hubbleready.R.string.media_play_failed),
                                    -1);
                        }
                        if (pendingPlayIndex >= 0 && pendingPlayIndex < mediaItems.size()) {
                            LullabyTrack item = mediaItems.get(pendingPlayIndex);
                            deviceAnalytics
                                    .logPlayLullaby(0, String
                                                    .valueOf(device.getDeviceData().getDeviceModelId()),
                                            device.getDeviceData().getFirmwareVersion(),
                                            device.getDeviceData().getMacAddress(),
                                            Integer.valueOf(item.getDeviceType()));
                        }
                        pendingPlayIndex = -1;
                    }
                } else {
                    // parse media to find if the playback is successful
                    String[] output = result.split(",");
                    // Exactly three fields are required. For example, "file=song.mp3,pos=12,x=1"
                    // gives media "song.mp3", taken from the text after "=" in the first field.
                    if (output != null && output.length == 3) {
                        String media = null;
                        try {
                            String[] mediaInfo = output[0].split("=");
                            media = mediaInfo[1];
                            String[] positionInfo = output[1].split("=");
                            // the second field has to carry a value as well
                            String position = positionInfo[1];
                        } catch (ArrayIndexOutOfBoundsException err) {
                            a.c.a("exception occured while processing media response", new Object[0]);
                            err.printStackTrace();
                        } finally {
                            // finally runs on both paths. A parsed name is saved for the device's
                            // registration id and, if the fragment is visible, marked as playing;
                            // analytics then logs the pending row with a first argument of 1, and
                            // the pending row is cleared.
                            if (!TextUtils.isEmpty(media)) {
                                a.c.a("storing current media in shared pref:" + media);
                                preferenceStore
                                        .saveString(device.getDeviceData().getRegistrationId(),
                                                "playing_media", media);
                                if (visible) {
                                    playingMedia = media;
                                    updatePlayingState(playingMedia);
                                }
                            }
                            if (pendingPlayIndex >= 0 && pendingPlayIndex < mediaItems.size()) {
                                LullabyTrack item = mediaItems.get(pendingPlayIndex);
                                deviceAnalytics
                                        .logPlayLullaby(1, String
                                                        .valueOf(device.getDeviceData().getDeviceModelId()),
                                                device.getDeviceData().getFirmwareVersion(),
                                                device.getDeviceData().getMacAddress(),
                                                Integer.valueOf(item.getDeviceType()));
                            }
                            pendingPlayIndex = -1;
                        }
                    }


                }
            }
        } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_STOP)) {
            // On OK, the saved file for this registrationId is cleared and, if the fragment is
            // visible, playingMedia is reset and the flags are re-evaluated against an empty name;
            // any other status shows the pause-failed message.
            if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                preferenceStore.saveString(registrationId, "playing_media", "");
                if (this.visible) {
                    playingMedia = "";
                    updatePlayingState(playingMedia);
                }
            } else {
                SnackbarUtils.showSnackbar(requireContext(),
                        getString(com.hubbleconnected.hubbleready.R.string.media_pause_failed), -1);
            }
        }

    }
}
