/*
 * Shows a paged, searchable list of media tracks fetched through LullabyViewModel, lets the user
 * preview a track with a MediaPlayer, and asks a connected device over MQTT to download a track.
 * loadPage fetches one page and appends its tracks to items, the list handed to MediaListAdapter.
 * Scrolling near the end, pull-to-refresh and the search box all drive loadPage. Play state is
 * split across playingIndex, pendingIndex and playingId, which PlaybackPreparedListener and
 * PlaybackCompletionListener also update. A download request records downloadIndex, and
 * onMqttResponse later uses it to mark that row as no longer downloadable.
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
import app.databinding2.AudioBookLibraryBinding;
import app.di.component.Injectable;
import app.ui.adapter.MediaListAdapter;
import app.ui.dialog.SnackbarUtils;
import app.util.DialogUtils;
import app.util.Marker;

import com.amazonaws.mobile.client.R;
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

import common.util.KeyBuilder;
import app.logging.Logger;

public class AudioBookLibraryFragment extends Fragment implements Injectable,ItemActionListener,Marker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public LullabyViewModel viewModel;
    public AudioBookLibraryBinding binding;
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    /**
     * Last page number requested. It is set to 1 once the view is created, and the scroll listener
     * advances it before each next-page request.
     */
    public int page = 0;
    public String registrationId;
    /**
     * All tracks loaded so far across pages. Adapter rows, the play indexes and downloadIndex all
     * index into this list.
     */
    public ArrayList<LullabyTrack> items;
    /**
     * Set by loadPage from totalPages and passed to the adapter through setLoading.
     */
    public boolean endReached = false;
    public MediaPlayer mediaPlayer;
    /**
     * playingIndex is the row now playing, or -1. pendingIndex is the row clicked for play, which
     * PlaybackPreparedListener promotes to playingIndex once the player is ready.
     */
    public int playingIndex=-1,pendingIndex=-1;
    /**
     * File name of the playing track, or empty when nothing plays. loadPage uses it to restore the
     * playing flag on freshly built rows.
     */
    public String playingId = "";
    @Inject
    public AnalyticsLogger analyticsTracker;
    /**
     * Tracks the view model reports as cached. loadPage marks any equal track as not downloadable.
     */
    public List<LullabyTrack> cachedItems;
    public int totalPages = 0;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Row of the last download request, or -1. It is read when the device's reply arrives.
     */
    public int downloadIndex = -1;
    public SearchView searchView;
    /**
     * Both are bound to the layout. loading also stops the scroll listener from starting a second
     * page load while one is running.
     */
    public MutableLiveData<Boolean> loading,emptyState;
    public Device device;
    public DeviceMqttWrapper deviceMqttWrapper;
    /**
     * Mirrors setMenuVisibility. MQTT replies are ignored while this is false.
     */
    public boolean visible = false;

    /**
     * A null device is ignored, so any earlier device and wrapper are kept.
     */
    public void setDevice(Device device) {
        if(null != device) {
            this.device = device;
            deviceMqttWrapper = this.device.getDeviceMqttWrapper();
        }
    }

    /**
     * The LiveData objects and the list are made here so they exist before any view or listener
     * touches them.
     */
    public AudioBookLibraryFragment() {
        // Required empty public constructor
        loading = new MutableLiveData<>();
        emptyState = new MutableLiveData<>();
        items = new ArrayList<>();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null without arguments, and is sent as-is in download requests.
            registrationId = getArguments().getString("registration_id");
        }
        // Built once per fragment instance, so it outlives view recreation. onCreateView only
        // rebinds its lifecycle owner.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()),"12",new WeakReference<ItemActionListener>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, com.hubbleconnected.hubbleready.R.layout.fragment_audio_book_library, container, false);
        recyclerView = binding.recyclerView;
        swipeRefresh = binding.swipeRefresh;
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

        analyticsTracker.logScreen(getActivity(), "Download AudioBooks");
    }


    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this view model and its
        // cached items.
        viewModel = new ViewModelProvider(requireActivity(),viewModelFactory).get(LullabyViewModel.class);
        loading.setValue(false);
        emptyState.setValue(false);
        binding.setEmptyState(emptyState);
        binding.setLoading(loading);
        binding.setAdapter(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers the next page when the last visible row is within three of the end and
                // no load is running. Example: with 20 rows and row 17 last visible, 17 >= 17, so
                // page goes from 2 to 3 and loads. The cast requires a LinearLayoutManager.
                final int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                final int lastVisibleItem =((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (lastVisibleItem >= totalItemCount - 3 &&
                        !loading.getValue())
                {
                    // The pre-increment updates the field before the request, so loadPage's end
                    // check sees the new page.
                    if(page!=totalPages)
                        loadPage(++page,null,false);
                }

            }
        });


        // Kept off until the first page answers; loadPage's observer turns it back on.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(com.hubbleconnected.hubbleready.R.color.app_refreshview_color_1,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_2,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_3,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_4);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.tree.log("User is refreshing. Loading all events", new Object[0]);
                // Clearing first keeps the reloaded page 1 from being appended after the old rows.
                items.clear();
                endReached = false;
                page = 1;
                adapter.setLoading(endReached);
                swipeRefresh.setRefreshing(true);
                loadPage(page,null,true);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts from page 1 with the filter. Returning false leaves
                // the default submit handling to the SearchView.
                page = 1;
                items.clear();
                loading.setValue(true);
                loadPage(page,query,true);
                swipeRefresh.setEnabled(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied query acts here: it reloads the unfiltered list from page 1 and
                // drops focus.
                if (TextUtils.isEmpty(newText)) {
                    items.clear();
                    endReached = false;
                    page = 1;
                    loadPage(page, null, true);
                    searchView.clearFocus();
                    swipeRefresh.setEnabled(true);
                }
                return false;
            }
        });
        endReached = false;
        page = 1;
        // Fetched once per view creation and reused by every loadPage call.
        cachedItems = viewModel.getCachedItems();
        loadPage(page,null, true);

        // The response stream is observed only after the MQTT status reports CONNECTED. Both
        // observers follow the view lifecycle.
        if (null != device && null != device.getDeviceMqttWrapper()) {
            deviceMqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), status -> {
                if (status == MqttStatus.CONNECTED) {
                    deviceMqttWrapper.responseLiveData.observe(getViewLifecycleOwner(), this::onMqttResponse);
                }
            });
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        visible = menuVisible;
        if(visible){
            // Becoming visible drops any play state and clears the playing flag on each loaded
            // row.
            playingIndex = -1;
            playingId = "";

            if(adapter!=null && items.size()>0){
                for(LullabyTrack item : items){
                    item.setPlaying(false);
                }
                adapter.notifyDataSetChanged();
            }
        }else{
            // Becoming hidden stops playback and resets the playing row, if its index is valid.
            if(playingIndex>=0 && playingIndex<items.size()){
                stopPlayback();
                items.get(playingIndex).setPlaying(false);
                adapter.notifyItemChanged(playingIndex);
                playingIndex = -1;
                playingId = "";
            }
        }
    }

    /**
     * Requests one page and appends its tracks to items when the answer arrives. The loading
     * argument sets the loading flag shown in the meantime, and swipe refresh stays disabled until
     * the reply comes.
     */
    public final void loadPage(int page, String query, boolean loading) {
        emptyState.setValue(false);
        this.loading.setValue(loading);
        swipeRefresh.setEnabled(false);
        Logger.tree.log("fetching lullaby list", new Object[0]);
        // The page number and 10 are sent as strings, together with the fixed "12" and the query;
        // a null query means unfiltered.
        LiveData<MediaResponse> liveData = viewModel.getMediaList("12",String.valueOf(page),String.valueOf(10),query);
        liveData.observe(getViewLifecycleOwner(), new Observer<MediaResponse>() {
            @Override
            public void onChanged(MediaResponse mediaResponse) {
                // Removing itself makes the observer one-shot, so a later emission from the same
                // LiveData cannot append the page again.
                liveData.removeObserver(this);
                AudioBookLibraryFragment.this.loading.setValue(false);
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);

                if(mediaResponse!=null) {
                    MediaResponse.Content[] contents = mediaResponse.getContents();


                    // A total of zero pages shows the empty state, but the content loop below
                    // still runs.
                    totalPages = mediaResponse.getTotalPages();
                    if(totalPages==0)
                        emptyState.setValue(true);

                    // Uses the field page, not the argument. Example: totalPages 3 and page 2
                    // gives 2 >= 2, so endReached is true.
                    if (AudioBookLibraryFragment.this.page >= totalPages - 1) {
                        endReached = true;
                    } else {
                        endReached = false;
                    }
                    if (contents!=null && contents.length != 0) {
                        playingIndex = -1;
                        for (int i=0;i<contents.length;i++) {
                            MediaResponse.Content content = contents[i];
                            LullabyTrack item = new LullabyTrack(
                                    content.getFileUrl(),
                                    content.getThumbnail(),
                                    content.getFile(),
                                    content.getSize(),
                                    content.getLength(),
                                    content.getMD5Checksum(),
                                    content.getTitle(),
                                    content.getThumbnailUrl(),
                                    "12"
                            );
                            // contains relies on LullabyTrack.equals.
                            if(cachedItems.contains(item)){
                                item.setDownloadable(false);
                            }
                            // A track whose file matches playingId is shown as playing again after
                            // a reload.
                            if(item.getFile().equals(playingId)) {
                                item.setPlaying(true);
                                playingIndex = i;
                            }else{
                                item.setPlaying(false);
                            }
                            items.add(item);
                        }
                        // The adapter receives the whole accumulated list, so notifyDataSetChanged
                        // redraws every page.
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                        emptyState.setValue(false);

                    } else {
                        Logger.tree.log("no contents found..end reached", new Object[0]);
                        // An empty page keeps the existing rows. The empty state appears only if
                        // nothing was loaded before.
                        if(items.size()==0)
                            emptyState.setValue(true);
                    }
                }else{
                    emptyState.setValue(true);
                }
                adapter.setLoading(endReached);
            }
        });
    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void onDownloadClicked(int index) {
        // Does nothing until setDevice has supplied a device with an MQTT wrapper. The progress
        // dialog opened here is closed by onMqttResponse.
        if(null != deviceMqttWrapper) {
            LullabyTrack item = items.get(index);
            // Only the last requested row is remembered, so a second click before the reply
            // replaces it.
            downloadIndex = index;
            DialogUtils.showProgressDialog(requireContext(),getString(R.string.please_wait));
            deviceMqttWrapper.enqueuePacket(MqttRequest.sendAudioDownloadRequest(registrationId,
                    device.getDeviceData().getFirmwareVersion(),
                    device.getDeviceData().getMacAddress(),
                    item.getFile(),
                    String.valueOf(item.getSize()),
                    item.getDeviceType(),
                    item.getMd5()));
        }
    }


    /**
     * Only a player that is currently playing is paused, released and cleared.
     */
    public final void stopPlayback(){
        if(mediaPlayer!=null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    public void onPlayPauseClicked(int index) {
        if(index<0 || index>=items.size())
            return;
        // Stored for PlaybackPreparedListener, which reads it once the async prepare completes.
        pendingIndex = index;

        boolean status  = items.get(index).isPlaying();

        if(!status){
            // Starting a new track stops any other track first.
            if(mediaPlayer!=null && mediaPlayer.isPlaying()){
                stopPlayback();
            }

            String url = items.get(index).getUrl();
            DialogUtils.showProgressDialog(requireContext(),getString(R.string.please_wait));
            try {

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                mediaPlayer.setDataSource(url);
                // Preparation is asynchronous. Playback starts and the dialog closes in
                // PlaybackPreparedListener.
                mediaPlayer.prepareAsync();

            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.dismissProgressDialog();
                SnackbarUtils.showSnackbar(requireActivity(), getString(com.hubbleconnected.hubbleready.R.string.media_play_failed), -1);

                items.get(index).setPlaying(false);
                adapter.notifyItemChanged(index);
                return;
            }

        }else{
            // Stopping clears the play state here. Starting sets it later, in
            // PlaybackPreparedListener.
            stopPlayback();
            playingIndex = -1;
            playingId = "";
        }
        // The row flips at once, before the player is ready, so the button reflects the click
        // straight away.
        items.get(index).setPlaying(!status);
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onDeleteItem(int index) {

    }


    public final void onMqttResponse(Event<MqttResponse> mqttResponseEvent) {
        // Replies are skipped while hidden, and an Event already handled elsewhere is not consumed
        // again.
        if (!visible) return;
        if (mqttResponseEvent.getHasBeenHandled()) return;
        MqttResponse mqttResponse = mqttResponseEvent.getContentIfNotHandled();
        if (null == mqttResponse) return;
        Logger.tree.log("Mqtt message received : %s", mqttResponse.getPacket().getHeader().getCommand());
        Logger.tree.log("Mqtt status:" + mqttResponse.getPacket().getHeader().getCode(), new Object[0]);
        // Every reply that gets past the checks above closes the progress dialog, including
        // replies for other commands.
        DialogUtils.dismissProgressDialog();

        // Only audio-download replies with status OK and at least one setting are acted on.
        if (null != mqttResponse.getDeviceSettings() && mqttResponse.getDeviceSettings().size() != 0) {

            if(mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO)){
                if (mqttResponse.getPacket().getHeader().getCode() == ResponseCodes.StatusCodes.OK) {


                    // The first setting's value is taken as the download status.
                    String downloadStatus =  ((DeviceSettings) mqttResponse.getDeviceSettings().get(0)).getSettingValue().trim();
                    Logger.tree.log(downloadStatus, new Object[0]);
                    // Values of two characters or fewer are treated as failures: -7 adds the
                    // memory-full text, -9 shows that the media already exists, and any other
                    // value shows a generic failure. Longer values count as success.
                    if (null != downloadStatus && downloadStatus.length() <= 2) {
                        if("-7".equals(downloadStatus.trim())){
                            String message = getString(com.hubbleconnected.hubbleready.R.string.download_media_failed) + getString(com.hubbleconnected.hubbleready.R.string.memory_full);
                            SnackbarUtils.showSnackbar(requireContext(), message, -1);
                        }else if("-9".equals(downloadStatus.trim())){
                            SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_exists), -1);
                        }else{
                            SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.download_media_failed), -1);
                        }
                    }else if(null != downloadStatus){
                        SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.success), -1);
                        // Marks the recorded row as downloaded and resets downloadIndex.
                        if(downloadIndex!=-1){
                            items.get(downloadIndex).setDownloadable(false);
                            adapter.notifyItemChanged(downloadIndex);
                            downloadIndex = -1;
                        }
                    }else{
                        SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.download_media_failed), -1);
                    }
                }
            }

        }
    }
}
