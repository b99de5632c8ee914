/*
 * Shows a paged, searchable list of lullaby tracks from the view model, streams a tapped track
 * through a MediaPlayer, and asks the bound device over MQTT to download a track. loadPage fetches
 * one page of ten and appends it to items. It marks tracks found in localTracks as not
 * downloadable and re-marks the track whose file equals currentFile as playing. Playback state is
 * shared with LullabyPreparedListener and LullabyCompletionListener through the public fields
 * mediaPlayer, playingIndex, pendingPlayIndex and currentFile. setDevice must run before
 * onViewCreated for MQTT responses to be observed, and onCreate must run before onCreateView
 * because it creates the adapter.
 */
package app.audio.upload;

import android.content.Context;
import android.media.MediaPlayer;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.databinding2.SearchListBinding3;
import app.di.component.Injectable;
import app.ui.adapter.MediaListAdapter;
import app.ui.dialog.SnackbarUtils;
import app.util.DialogUtils;
import app.util.Marker;
import t.a.a;

import com.amazonaws.mobile.client.R;
import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LullabyLibraryFragment extends Fragment implements Injectable, ItemActionListener, Marker {

    public MediaListAdapter adapter;

    public MediaPlayer mediaPlayer;
    public RecyclerView recyclerView;
    public SearchListBinding3 binding;
    public SwipeRefreshLayout swipeRefresh;
    public SearchView searchView;
    /**
     * Set to 1 before the first load and incremented by scrolling. Scrolling stops requesting
     * pages once it equals totalPages, which comes from the latest response.
     */
    public int pageNumber = 0;
    public int totalPages = 0;
    public LullabyViewModel viewModel;
    public ArrayList<LullabyTrack> items = new ArrayList<>();
    /**
     * Recomputed by each response as pageNumber >= totalPages - 1 and passed to
     * adapter.setLoading.
     */
    public boolean endReached = false;
    /**
     * Row of the track now playing, or -1. The prepared listener sets it from pendingPlayIndex.
     * Completion, stop, a visibility change or a list reload resets it.
     */
    public int playingIndex = -1;
    /**
     * Row the user last tapped to play. It becomes playingIndex only once the player reports it is
     * prepared.
     */
    public int pendingPlayIndex = -1;
    public String registrationId;
    /**
     * File name of the playing track, or empty when nothing plays. loadPage matches it to keep the
     * playing highlight after the list is rebuilt.
     */
    public String currentFile = "";
    /**
     * Row whose download request is awaiting a device reply, or -1. A successful reply marks that
     * row as not downloadable.
     */
    public int downloadingIndex = -1;

    /**
     * Mirrors the last setMenuVisibility value. onMqttResponse ignores responses while it is
     * false.
     */
    public boolean visible = true;

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    @Inject
    public AnalyticsLogger analytics;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Already-downloaded tracks, read from the view model in onViewCreated before the first
     * loadPage. Membership is tested with LullabyTrack.equals, which compares titles only.
     */
    public List<LullabyTrack> localTracks;

    public LullabyLibraryFragment() {

    }

    public Device device;
    public DeviceMqttWrapper deviceMqttWrapper;

    /**
     * A null device leaves the previous device and MQTT wrapper in place.
     */
    public void setDevice(Device device) {
        if (device != null) {
            this.device = device;
            this.deviceMqttWrapper = this.device.getDeviceMqttWrapper();
        }
    }

    /**
     * stops the media player
     */
    public final void stopPlayback() {
        // Only a player that is currently playing is paused and released. A player that is still
        // preparing keeps its reference here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null)
            registrationId = getArguments().getString("regid");

        // Built here rather than in onCreateView because onCreateView and setMenuVisibility both
        // use it. The fragment is handed over as a weak reference for item callbacks.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()), "10", new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.hubbleconnected.hubbleready.R.layout.fragment_lullaby_library, null, false);
        recyclerView = binding.itemList;
        swipeRefresh = binding.refreshLayout;
        searchView = binding.searchView;
        adapter.setLifecycleOwner(getViewLifecycleOwner());
        adapter.setLoading(false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.logScreen(getActivity(), "Download Lullaby");
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance and the same downloaded-item list.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);
        loadingState.setValue(false);
        emptyState.setValue(false);
        binding.setLoadingState(emptyState);
        binding.setEmptyState(loadingState);
        binding.setSearchItem(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page when the last visible row is within three rows of the end
                // and loadingState is false. For example, with 20 items loaded and row 17 last
                // visible, 17 >= 20 - 3 triggers a load of pageNumber + 1.
                int totalCount = recyclerView.getLayoutManager().getItemCount();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                if (lastVisibleItem >= totalCount - 3 && !loadingState.getValue()) {
                    if (pageNumber != totalPages) {
                        pageNumber += 1;
                        loadPage(pageNumber, null, false);
                    }
                }
            }
        });
        // Kept off until a page arrives. loadPage's observer turns it back on.
        swipeRefresh.setEnabled(false);
        swipeRefresh
                .setColorSchemeResources(com.hubbleconnected.hubbleready.R.color.app_refreshview_color_1,
                        com.hubbleconnected.hubbleready.R.color.app_refreshview_color_2,
                        com.hubbleconnected.hubbleready.R.color.app_refreshview_color_3,
                        com.hubbleconnected.hubbleready.R.color.app_refreshview_color_4);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                a.c.a("User is refreshing. Loading all events");
                // Clearing first makes the refresh rebuild the list from page 1 instead of
                // appending to it.
                items.clear();
                endReached = false;
                pageNumber = 1;
                adapter.setLoading(endReached);
                swipeRefresh.setRefreshing(true);
                loadPage(pageNumber, null, true);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts paging at page 1 with the query as a filter. The old
                // rows are cleared so the results replace them.
                pageNumber = 1;
                items.clear();
                loadingState.setValue(true);
                loadPage(pageNumber, query, true);
                swipeRefresh.setEnabled(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An emptied query box reloads the unfiltered list from page 1. A non-empty change
                // does nothing until the query is submitted.
                if (TextUtils.isEmpty(s)) {
                    items.clear();
                    endReached = false;
                    pageNumber = 1;
                    loadPage(pageNumber, null, true);
                    searchView.clearFocus();
                    swipeRefresh.setEnabled(true);
                }
                return false;
            }
        });
        // Initial load. localTracks is read before loadPage because the response handler consults
        // it for every track.
        endReached = false;
        pageNumber = 1;
        localTracks = viewModel.getDownloadedItems();
        loadPage(pageNumber, null, true);

        // MQTT responses are observed only once the connection status reports CONNECTED, and only
        // for the view's lifetime.
        if(device != null && device.getDeviceMqttWrapper() != null) {
            deviceMqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), mqttStatus -> {
                if (mqttStatus == MqttStatus.CONNECTED)
                    deviceMqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::onMqttResponse);
            });
        }


    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        visible = menuVisible;

        if (visible) {
            //swiped in to view. hence change all playing to false
            playingIndex = -1;
            currentFile = "";
            if (adapter != null && items.size() > 0) {
                for (LullabyTrack track : items) {
                    track.setPlaying(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            //moved away from viewing LullabyLibraryFragment. stop playing.
            if (playingIndex >= 0 && playingIndex < items.size()) {
                stopPlayback();
                items.get(playingIndex).setPlaying(false);
                adapter.notifyItemChanged(playingIndex);
                playingIndex = -1;
                currentFile = "";
            }
        }
    }

    /**
     * when the user clicks on a particular play button this function is called
     * toggles the play button and starts or stops playing the corresponding song.
     *
     * @param position - position in list
     */
    @Override
    public void onPlayPauseClicked(int position) {
        // Out-of-range positions are ignored. pendingPlayIndex is recorded first so that
        // LullabyPreparedListener can promote it to playingIndex when asynchronous preparation
        // finishes.
        if (position >= 0 && position < items.size()) {
            pendingPlayIndex = position;
            boolean playing = items.get(position).isPlaying();
            if (!playing) {
                // A track that is already playing is stopped before the new one starts. Its row
                // flag is cleared later by the prepared listener through playingIndex.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    stopPlayback();
                }

                String playUrl;
                playUrl = items.get(position).getUrl();
                // This progress dialog stays up until LullabyPreparedListener dismisses it, or
                // until the catch block below does.
                DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(new LullabyPreparedListener(this));
                    mediaPlayer.setOnCompletionListener(new LullabyCompletionListener(this));
                    mediaPlayer.setDataSource(playUrl);
                    // Playback does not start here. LullabyPreparedListener starts the player once
                    // preparation completes.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.dismissProgressDialog();
                    SnackbarUtils.showSnackbar(requireActivity(), getString(com.hubbleconnected.hubbleready.R.string.media_play_failed), Snackbar.LENGTH_SHORT);
                    items.get(position).setPlaying(false);
                    adapter.notifyItemChanged(position);
                    return;
                }

            } else {
                stopPlayback();
                playingIndex = -1;
                currentFile = "";
            }
            // Flips the tapped row at once. A started track shows as playing before its
            // preparation finishes.
            items.get(position).setPlaying(!playing);

            adapter.notifyItemChanged(position);
        }
    }

    public static boolean isEndReached(LullabyLibraryFragment fragment) {
        return fragment.endReached;
    }

    /**
     * Requests one page of ten items, filtered by search when it is non-null, and appends the
     * results to items. Callers clear items first when they want a fresh list. animate decides
     * whether loadingState shows the loading view while the request runs.
     */
    public final void loadPage(int pageNumber, String search, boolean animate) {
        emptyState.setValue(false);
        loadingState.setValue(animate);
        swipeRefresh.setEnabled(false);
        a.c.a("fetching lullaby list");

        // The page number and the page size are sent as strings, for example page 2 as "2" and
        // size as "10".
        LiveData<MediaResponse> mediaData = viewModel.getMediaList("10", String.valueOf(pageNumber), String.valueOf(10), search);
        //the observer removes itself once the first result arrives

        mediaData.observe(getViewLifecycleOwner(), new Observer<MediaResponse>() {
            @Override
            public void onChanged(MediaResponse mediaResponse) {
                // The observer detaches on the first result, so each loadPage call handles exactly
                // one response.
                mediaData.removeObserver(this);
                loadingState.setValue(false);
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                if (mediaResponse != null) {
                    MediaResponse.Content[] contents = mediaResponse.getContents();
                    totalPages = mediaResponse.getTotalPages();
                    if(totalPages == 0)
                        emptyState.setValue(true);
                    // This compares the fragment's pageNumber field, not the parameter, with
                    // totalPages - 1. For example, with totalPages 3 and pageNumber 2, 2 >= 2 sets
                    // endReached to true.
                    if(
                            LullabyLibraryFragment.this.pageNumber >= totalPages - 1
                    )
                        endReached = true;
                    else
                        endReached = false;
                    if (contents == null || contents.length == 0) {
                        a.c.a("no contents found..end reached");
                        if(items.size() == 0)
                            emptyState.setValue(true);
                    } else {

                        LullabyTrack track;
                        // Reset for every non-empty page, then set to i, which is the track's
                        // position within this page's contents.
                        playingIndex = -1;
                        for (int i = 0; i < contents.length; i++) {
                            MediaResponse.Content content = contents[i];
                            track = new LullabyTrack(
                                    content.getFileUrl(),
                                    content.getThumbnail(),
                                    content.getFile(),
                                    content.getSize(),
                                    content.getLength(),
                                    content.getMD5Checksum(),
                                    content.getTitle(), content.getThumbnailUrl(),
                                    "10"
                            );
                            // Because equals compares titles only, any downloaded track with the
                            // same title marks this one as not downloadable.
                            if (localTracks.contains(track)) {
                                track.setDownloadable(false);
                            } else {
                                track.setDownloadable(true);
                            }
                            // Restores the playing highlight after a reload by matching the stored
                            // file name.
                            if (track.getFile().equals(currentFile)) {
                                track.setPlaying(true);
                                playingIndex = i;
                            } else {
                                track.setPlaying(false);
                            }
                            items.add(track);
                        }

                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                        emptyState.setValue(false);

                    }
                } else {
                    // A null response shows the empty view but leaves the existing rows untouched.
                    emptyState.setValue(true);
                }
                // Once endReached is true, the adapter is told to stop showing its loading row.
                adapter.setLoading(LullabyLibraryFragment.this.isEndReached(LullabyLibraryFragment.this));
            }
        });
    }

    /**
     * sends a download request for the lullaby/sound to the device
     *
     * @param position - position of the object in list
     */
    @Override
    public void onDownloadClicked(int position) {
        // Without a bound MQTT wrapper the tap does nothing. The position is not range-checked, so
        // it must be a valid row.
        if(deviceMqttWrapper != null) {
            LullabyTrack track = items.get(position);
            downloadingIndex = position;
            DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
            // The reply arrives through onMqttResponse. The size is sent as the text of a double,
            // so 2048 becomes "2048.0".
            deviceMqttWrapper.enqueuePacket(
                    MqttRequest.sendAudioDownloadRequest(
                            registrationId,
                            device.getDeviceData().getFirmwareVersion(),
                            device.getDeviceData().getMacAddress(),
                            track.getFile(),
                            String.valueOf(track.getSize()),
                            track.getDeviceType(),
                            track.getMd5()
                    )
            );
        }
    }

    /**
     * handles the device's response to a download request based on its status
     */
    public final void onMqttResponse(Event<MqttResponse> event) {
        // Responses are ignored while the page is hidden. Each Event is consumed only once through
        // getContentIfNotHandled.
        if (!visible) return;
        if (event.getHasBeenHandled()) return;
        MqttResponse response = event.getContentIfNotHandled();
        if(response == null) return;
        a.c.a("Mqtt message received : %s", response.getPacket().getHeader().getCommand());
        String responseMsg = "Mqtt header status:" + response.getPacket().getHeader().getCode() + " mqtt status code:" + response.getStatusCodes();
        a.c.a(responseMsg);
        // The progress dialog is dismissed for every response that gets this far, whatever its
        // command.
        DialogUtils.dismissProgressDialog();
        // Only an OK-coded DEVICE_DOWLOAD_AUDIO response carrying at least one setting is
        // interpreted. The first setting's value is the download status.
        if (response.getDeviceSettings() != null &&
                response.getDeviceSettings().size() != 0 &&
                response.getPacket().getHeader().getCommand()
                        .equals(CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO) &&
                response.getPacket().getHeader().getCode() == ResponseCodes.StatusCodes.OK) {
            String downloadStatus = ((DeviceSettings) response.getDeviceSettings().get(0)).getSettingValue().trim();
            a.c.a(downloadStatus);
            //status values of up to two characters are error codes
            if (downloadStatus != null && downloadStatus.length() <= 2) {
                //operation failed
                String message;
                // The status "-7" appends the memory-full text to the failure message. The status
                // "-9" shows the media-exists text instead. Any other short status shows the plain
                // failure text.
                if ("-7".equals(downloadStatus.trim())) {
                    message = getString(com.hubbleconnected.hubbleready.R.string.download_media_failed) + getString(com.hubbleconnected.hubbleready.R.string.memory_full);
                    SnackbarUtils.showSnackbar(requireContext(), message, Snackbar.LENGTH_SHORT);
                } else if ("-9".equals(downloadStatus.trim())) {
                    message = getString(com.hubbleconnected.hubbleready.R.string.media_exists);
                    SnackbarUtils.showSnackbar(requireContext(), message, Snackbar.LENGTH_SHORT);
                } else {
                    message = getString(com.hubbleconnected.hubbleready.R.string.download_media_failed);
                    SnackbarUtils.showSnackbar(requireContext(), message, Snackbar.LENGTH_SHORT);
                }

            } else {
                //operation success
                if (downloadStatus != null) {
                    String message = getString(com.hubbleconnected.hubbleready.R.string.success);
                    SnackbarUtils.showSnackbar(requireContext(), message, Snackbar.LENGTH_SHORT);
                    // On success the requested row is marked not downloadable and redrawn, and the
                    // pending index is cleared.
                    if (downloadingIndex != -1) {
                        items.get(downloadingIndex).setDownloadable(false);
                        adapter.notifyItemChanged(downloadingIndex);
                        downloadingIndex = -1;
                    }
                } else {
                    String message = getString(com.hubbleconnected.hubbleready.R.string.download_media_failed);
                    SnackbarUtils.showSnackbar(requireContext(), message, Snackbar.LENGTH_SHORT);
                }
            }

        }
    }

    /**
     * Selecting an item has no effect on this page.
     */
    @Override
    public void onItemSelected(int position) {

    }

    /**
     * Deleting an item has no effect on this page.
     */
    @Override
    public void onDeleteItem(int position) {

    }
}
