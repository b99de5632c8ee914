/*
 * Shows the audio list for one device: tracks loaded from the view model's database list, plus at
 * most one local mp3 recording found in a per-device folder, all kept in mediaList and handed to
 * the adapter. Local rows play through a MediaPlayer, while device rows send play, pause and
 * delete requests over MQTT, and the replies update row 0 in handleMqttResponse. Recording runs
 * from a bottom sheet: loadNext checks permissions, showRecordSheet binds the sheet, clear steps
 * recordingState through 0 (idle), 1 (recording) and 2 (paused), and stopRecording hands the wav
 * file to convertFile. When conversion ends, showProgressView rescans the folder. MQTT handling
 * only starts after bindDevice supplies the device.
 */
package app.audio.upload;

import android.Manifest;
import app.cameraview.listeners.AppSettingsClickListener;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.databinding.library.AppExecutors;
import app.databinding2.RefreshListBinding;
import app.databinding2.ResourceStatusBinding;
import app.di.component.Injectable;
import app.prefs.DevicePreferences;
import app.audio.engine.AudioEngine;
import app.recording.FileRecorder;
import app.recording.RecordingSession;
import app.recording.RecordingWorker;
import app.recording.format.PcmFormat;
import app.recording.wave.WaveWriterConfig;
import app.storage.model.MediaEntry;
import app.ui.adapter.MediaListAdapter;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;
import app.util.MediaStorage;
import app.util.Marker;

import com.amazonaws.mobile.client.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.media.ffmpeg.BaseAudioFFMpegFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

/**
 * The overridden callbacks are driven by the list adapter, the data-bound layouts and the base
 * class. They all read and write the shared mediaList, playingIndex and recording fields, so a
 * change in one handler affects the others.
 */
public class RecordingsFragment extends BaseAudioFFMpegFragment implements Injectable, ItemActionListener,
        Marker, ViewCallbacks {
    /**
     * Argument keys read in onCreate. The registration id names the recordings folder, scopes
     * stored preferences and goes into every MQTT request.
     */
    public static final String ARG_REG_ID = "registration_id";
    public static final String ARG_FW_VERSION = "fw_version";
    /**
     * Device-type value given to local recordings. onPlayPauseClicked and onDeleteItem use it to
     * pick local handling over MQTT requests.
     */
    private static final String LULLABY_DEVICE_TYPE = "100";

    /**
     * Name compared by restorePlayingMedia with the stored playing-media name. A match marks row 0
     * as playing.
     */
    private static final String NEW_RECORDING = "new_recording.mp3";
    /**
     * Preference key, stored per registration id, for the media name that the device last reported
     * as playing. A MEDIA_PLAY reply writes it and a successful MEDIA_STOP reply clears it to "".
     */
    private static final String PREFS_PLAYING_MEDIA = "playing_media";

    @Inject
    public MediaStorage mediaStorage;
    @Inject
    public DevicePreferences prefs;
    @Inject
    public AppExecutors appConfig;
    @Inject
    public AnalyticsLogger analytics;

    public RefreshListBinding binding;
    public ResourceStatusBinding sheetBinding;

    public SwipeRefreshLayout swipeRefresh;
    /**
     * First entry of the database list. loadRecordingsFromDisk keeps it at the head of a rebuilt
     * list, and refreshMediaViews restores the playing marker only when it is set.
     */
    public LullabyTrack preloadedMedia;
    /**
     * Backing list given to the adapter by reference. Each handler that changes it also calls a
     * notify method so the rows redraw.
     */
    public ArrayList<LullabyTrack> mediaList = new ArrayList<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public LullabyViewModel viewModel;
    public MediaListAdapter adapter;

    /**
     * Told about a pull-to-refresh through onFailure, using the registration id and the same "20"
     * value passed to the adapter.
     */
    public ResultCallback listener;

    /**
     * Set only by bindDevice, together with device. While it is null, every MQTT branch does
     * nothing.
     */
    public DeviceMqttWrapper mqttWrapper;

    public String registrationId;
    public String firmwareVersion;

    /**
     * Created fresh by each startRecording call. Other methods cast it to RecordingWorker or
     * FileRecorder, which relies on the FileRecorder built there.
     */
    public RecordingSession recorder;
    /**
     * The countdown that caps a recording. It is cancelled on pause and reset, and rebuilt on
     * resume.
     */
    public CountDownTimer timer;
    /**
     * Wall-clock time of the previous tick. It is reset on start and resume so that time spent
     * paused is not counted.
     */
    public long lastTickTime;
    /**
     * Recording time shown in the sheet, summed from the measured gaps between ticks.
     */
    public long elapsedMillis;
    /**
     * Countdown time left at the last tick. resumeRecording restarts the timer with this value.
     */
    public long remainingMillis;

    public MediaPlayer mediaPlayer;
    /**
     * Row index of the local track that is playing. stopPlayback and restorePlayingMedia set it to
     * -1 when no local row plays.
     */
    public int playingIndex;
    /**
     * Set by onStop when it pauses an active recording, so that onStart resumes that recording
     * once.
     */
    public boolean resumeOnStart = false;

    /**
     * True between onAttach and onDetach. bindDevice and setMenuVisibility only touch views and
     * observers while it is set.
     */
    public boolean attached = false;
    public Device device;
    /**
     * Mirrors setMenuVisibility. handleMqttResponse drops every reply while it is false.
     */
    public boolean visible = true;

    public String currentMediaName = "";

    /**
     * Timer text shown in the record sheet, formatted as mm:ss.
     */
    public MutableLiveData<String> timerText = new MutableLiveData<>();
    /**
     * Recording state shown in the sheet: 0 idle, 1 recording, 2 paused. onStop, clear and the
     * sheet's dismiss listener all branch on it.
     */
    public MutableLiveData<Integer> recordingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * The wav file being written. stopRecording converts it, and it is deleted when saving fails
     * or in showEmpty.
     */
    public File recordingFile;
    /**
     * The local mp3 row found on disk. While it is non-null, clear asks for confirmation before a
     * new recording starts, and setMediaItems appends it after the database rows.
     */
    public LullabyTrack newRecording;
    public BottomSheetDialog recordDialog;

    public RecordingsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            registrationId = getArguments().getString(ARG_REG_ID);
            firmwareVersion = getArguments().getString(ARG_FW_VERSION);
        }
        // Built before any view exists so that onCreateView can configure it. It holds the context
        // and the fragment through WeakReferences, so it does not keep them reachable.
        adapter = new MediaListAdapter(new WeakReference<Context>(requireContext()), "20", new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.hubbleconnected.hubbleready.R.layout.fragment_recordings, container, false);
        swipeRefresh = binding.refreshLayout;

        // Ties the adapter to the view lifecycle and shows it loading until the first list
        // arrives.
        adapter.setLifecycleOwner(getViewLifecycleOwner());
        adapter.setLoading(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so fragments of the same activity share one LullabyViewModel.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);
        loading.setValue(false);
        emptyState.setValue(false);
        binding.setIsLoading(emptyState);
        binding.setIsEmpty(loading);
        binding.setViewModel(adapter);
        binding.setListState(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Pull-to-refresh stays off until refreshMediaViews turns it on after a list is shown.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(com.hubbleconnected.hubbleready.R.color.app_refreshview_color_1,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_2,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_3,
                com.hubbleconnected.hubbleready.R.color.app_refreshview_color_4);
        // A pull turns the gesture off, shows the spinner, notifies the listener and rescans the
        // recordings folder. refreshMediaViews switches the gesture back on.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                t.a.a.c.a("User is refreshing. Loading all media");
                swipeRefresh.setEnabled(false);
                swipeRefresh.setRefreshing(true);
                if (listener != null)
                    listener.onFailure(registrationId, "20");
                loadRecordingsFromDisk();
            }
        });
        // Marks the list as loading while the database query for the device's media is observed.
        loading.setValue(true);
        emptyState.setValue(false);
        //Load initial list
        t.a.a.c.a("fetch preloaded lullaby list from db");
        LiveData<List<MediaEntry>> preloadedMediaList = viewModel.getDeviceMedia("20", registrationId);
        // Observed for the view's lifetime. The observer is given both the fragment and the
        // LiveData it observes.
        preloadedMediaList.observe(getViewLifecycleOwner(), new ListLoadObserver(this, preloadedMediaList));

        //populate all recordings
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // With read access, the local recording is listed at once. Otherwise a permission
            // dialog is shown, and a later grant under request code 300 also calls
            // loadRecordingsFromDisk.
            loadRecordingsFromDisk();
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showPermissionDialog(getContext(), getResources().getString(com.hubbleconnected.hubbleready.R.string.require_storage_permission_title),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_read_storage_description),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_location_access_btn), new StoragePermissionClickListener(this));

        } else {
            DialogUtils.showPermissionDialog(getContext(), getResources().getString(com.hubbleconnected.hubbleready.R.string.require_storage_permission_title),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_read_storage_description),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_location_access_btn), new PermissionClickListener(this));
        }

        // Only covers a device bound before the view was created; a later bindDevice registers the
        // same observers. The response stream is observed once the MQTT status reports CONNECTED.
        if (device != null && device.getDeviceMqttWrapper() != null) {
            mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), status -> {
                if (status == MqttStatus.CONNECTED) {
                    mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(),
                            this::handleMqttResponse);
                }
            });
        }

    }

    /**
     * Stores the device and its MQTT wrapper, and while attached starts watching for CONNECTED. It
     * calls getViewLifecycleOwner, so it needs the fragment's view to exist; a null device is
     * ignored.
     */
    public void bindDevice(Device device) {
        if (device != null) {
            this.device = device;
            mqttWrapper = this.device.getDeviceMqttWrapper();
            if (attached)
                mqttWrapper.getMqttStatusLiveData().observe(getViewLifecycleOwner(), status -> {
                    if (status == MqttStatus.CONNECTED) {
                        mqttWrapper.responseLiveData.observe(getViewLifecycleOwner(),
                                this::handleMqttResponse);
                    }
                });

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes: 200 is for RECORD_AUDIO (loadNext), 300 for READ_EXTERNAL_STORAGE and 400
        // for WRITE_EXTERNAL_STORAGE (requestStoragePermission). Each case checks only the first
        // permission and result.
        switch (requestCode) {
            case 200:
                // A granted microphone still needs write access before the sheet opens, so a
                // missing write grant leads to requestStoragePermission. A denial with no
                // rationale to show means the user blocked the prompt, so the snackbar offers the
                // app settings instead.
                if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED)
                            showRecordSheet();
                        else
                            requestStoragePermission();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        SnackbarUtils.showSnackbarWithAction(requireActivity(),
                                0,
                                getResources().getString(com.hubbleconnected.hubbleready.R.string.modify_app_settings),
                                getResources().getString(com.hubbleconnected.hubbleready.R.string.modify),
                                new AppSettingsClickListener(this));
                    }
                }
                break;
            case 300:
                // Granting read access fills in the local recording. A blocked denial sends the
                // user to app settings through a dialog.
                if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        loadRecordingsFromDisk();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        DialogUtils.showPermissionDialog(getContext(), getResources().getString(com.hubbleconnected.hubbleready.R.string.require_storage_permission_title),
                                getResources().getString(com.hubbleconnected.hubbleready.R.string.require_read_storage_description),
                                getResources().getString(com.hubbleconnected.hubbleready.R.string.require_location_access_btn), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.dismissPermissionDialog();
                                        DialogUtils.openAppSettings(requireActivity());
                                    }
                                });
                    }
                }
                break;
            case 400:
                // Write access is the last permission needed for recording, so a grant opens the
                // sheet directly.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showRecordSheet();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogUtils.showPermissionDialog(getContext(), getResources().getString(com.hubbleconnected.hubbleready.R.string.require_storage_permission_title),
                                getResources().getString(com.hubbleconnected.hubbleready.R.string.require_write_storage_description),
                                getResources().getString(com.hubbleconnected.hubbleready.R.string.require_location_access_btn), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.dismissPermissionDialog();
                                        DialogUtils.openAppSettings(requireActivity());
                                    }
                                });
                    }
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once cleared, setMenuVisibility and bindDevice stop touching views or observers.
        attached = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume.
        analytics.logScreen(getActivity(), "Play Recording");
    }

    @Override
    public void loadNext() {
        boolean hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean recordPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (recordPermission && hasPermission) {
            showRecordSheet();
        } else if (!recordPermission) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
                app.util.DialogUtils.showConfirmDialog(requireContext(), getResources().getString(com.hubbleconnected.hubbleready.R.string.require_record_audio_description)
                        , new RecordPermissionClickListener(this), null);
            else
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resumes a recording that onStop paused, and clears the flag so it resumes only once. In
        // every other case the sheet state returns to idle.
        if (resumeOnStart) {
            resumeRecording();
            resumeOnStart = false;
        } else {
            recordingState.setValue(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Local playback always stops when the fragment leaves the screen. An active recording is
        // paused but keeps state 1, so onStart can continue it.
        stopPlayback();
        if (recordingState.getValue() == 1) {
            pauseRecording();
            resumeOnStart = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceUtils2.hideKeyboard(getActivity());
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        this.visible = visible;
        if (attached) {
            if (this.visible) {
                //restore media status here
                restorePlayingMedia();
            } else {
                stopPlayback();
            }
        }
    }


    /**
     * Both branches show the same dialog, whose button requests WRITE_EXTERNAL_STORAGE under code
     * 400. The answer is handled in onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_storage_permission_title),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_write_storage_description),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 400);
                        }
                    });
        else
            DialogUtils.showPermissionDialog(getContext(),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_storage_permission_title),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_write_storage_description),
                    getResources().getString(com.hubbleconnected.hubbleready.R.string.require_location_access_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 400);
                        }
                    });
    }

    /**
     * Returns the sheet to 00:00 and idle, cancels any countdown and zeroes the three timing
     * fields, so the next startRecording counts from zero.
     */
    public final void resetRecordingTimer() {
        timerText.setValue("00:00");
        recordingState.setValue(0);
        if (timer != null)
            timer.cancel();
        lastTickTime = 0;
        elapsedMillis = 0;
        remainingMillis = 0;
    }

    /**
     * Pausing leaves the file open and only turns off the source flag and the timer.
     * remainingMillis keeps its last tick value, so resumeRecording continues the same countdown.
     * The casts rely on the recorder, engine and source types that startRecording builds.
     */
    public final void pauseRecording() {
        t.a.a.c.a("pause recording");
        if (recorder != null) {
            // stop pulling audio from the source
            ((WaveWriterConfig) ((AudioEngine.AbstractParams) ((RecordingWorker) recorder).engine).source).enabled = false;
            if (timer != null) timer.cancel();
        }
    }

    /**
     * Reads the stored playing name; an empty value changes nothing. The name NEW_RECORDING marks
     * row 0 as playing, and any other name clears row 0 and sets playingIndex to -1. For example,
     * a stored "song" unmarks row 0. Both cases act on row 0 only and need a non-empty list.
     */
    public final void restorePlayingMedia() {
        final String tempMedia = prefs.loadString(registrationId, PREFS_PLAYING_MEDIA, "");
        t.a.a.c.a("current playing media:" + currentMediaName);
        if (!TextUtils.isEmpty(tempMedia)) {
            currentMediaName = tempMedia;
            if (currentMediaName.equals(NEW_RECORDING) && mediaList.size() > 0) {
                playingIndex = 0;
                mediaList.get(playingIndex).setPlaying(true);
                adapter.notifyItemChanged(playingIndex);
            } else if (mediaList.size() > 0) {
                mediaList.get(0).setPlaying(false);
                adapter.notifyItemChanged(0);
                playingIndex = -1;
            }
        }
    }

    /**
     * Takes the first regular file in the device folder whose extension is exactly "mp3" as
     * newRecording, then rebuilds the list as the preloaded row, if any, followed by that
     * recording. For example, a folder holding "a.wav" and "song.mp3" gives a row titled "song".
     * An uppercase "MP3" does not match. If no file matches, the list and views stay as they were.
     */
    public final void loadRecordingsFromDisk() {
        File appRecordingsFolder = getRecordingsDirectory();
        // listFiles returns null when the path is not a directory or cannot be read, and then
        // nothing is loaded.
        File[] recordingsArray = appRecordingsFolder.listFiles();
        if (recordingsArray != null) {
            for (int i = 0; i < recordingsArray.length; i++) {
                if (recordingsArray[i].isFile() && "mp3".equals(FilenameUtils.getExtension(recordingsArray[i].getName()))) {
                    String name = FilenameUtils.removeExtension(recordingsArray[i].getName());
                    String fPath = recordingsArray[i].getAbsolutePath();
                    newRecording = new LullabyTrack();
                    newRecording.setTitle(name);
                    newRecording.setFile(fPath);
                    newRecording.setPlaying(false);
                    newRecording.setDeviceType(LULLABY_DEVICE_TYPE);
                    // Clearing before re-adding keeps repeated loads from duplicating rows, but it
                    // also drops any database rows after the first.
                    mediaList.clear();
                    if (preloadedMedia != null)
                        mediaList.add(preloadedMedia);
                    mediaList.add(newRecording);
                    refreshMediaViews();
                    // Only one recording is listed, so the scan stops at the first match.
                    break;
                }
            }

        }
    }

    @Override
    public void reload() {
        stopRecording();
    }

    @Override
    public void onPlayPauseClicked(int position) {
        // Rows tagged with LULLABY_DEVICE_TYPE are local files played on the phone. All other rows
        // are controlled on the device through MQTT.
        if (LULLABY_DEVICE_TYPE.equals(mediaList.get(position).getDeviceType())) {
            if (mediaList.get(position).isPlaying()) {
                stopPlayback();
            } else {
                //start playback of the local recording
                mediaPlayer = new MediaPlayer();
                // Each play builds a new player. The file is opened as a FileInputStream and
                // passed by descriptor, and prepare runs synchronously. The row is marked playing
                // only after start succeeds, and an IOException shows a snackbar and leaves the
                // row not playing.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(new ClipCompletionListener(this));
                try {
                    FileInputStream fis = new FileInputStream(mediaList.get(position).getFile());
                    mediaPlayer.setDataSource(fis.getFD());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    playingIndex = position;
                    mediaList.get(position).setPlaying(true);
                    adapter.notifyItemChanged(position);
                } catch (IOException e) {
                    SnackbarUtils.showSnackbar(requireContext(), com.hubbleconnected.hubbleready.R.string.failed_to_play_audio, -1);
                    mediaList.get(position).setPlaying(false);
                    adapter.notifyItemChanged(position);

                }
            }

        } else {
            // Device rows send a pause request if marked playing, otherwise a play request with
            // the file and device type. The progress dialog shown here is dismissed when
            // handleMqttResponse processes the reply, which then updates row 0.
            LullabyTrack media = mediaList.get(position);
            if (media.isPlaying()) {
                //pause media playing in device
                if (mqttWrapper != null) {
                    app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));

                    mqttWrapper.enqueuePacket(MqttRequest.sendAudioPauseRequest(
                            registrationId,
                            firmwareVersion,
                            device.getDeviceData().getMacAddress()

                    ));
                }
            } else {
                //play media in device
                if (mqttWrapper != null) {
                    app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));

                    mqttWrapper.enqueuePacket(MqttRequest.sendAudioPlayRequest(
                            registrationId,
                            firmwareVersion,
                            device.getDeviceData().getMacAddress(), media.getFile(), media.getDeviceType()
                    ));
                }
            }
        }
    }

    @Override
    public void onDeleteItem(int position) {
        if (LULLABY_DEVICE_TYPE.equals(mediaList.get(position).getDeviceType())) {
            stopPlayback();
            final LullabyTrack media = mediaList.get(position);
            File file = new File(media.getFile());
            if (file.exists()) {
                final File f = file;
                DialogUtils.
                        showMessageDialog(requireContext(), getResources().getString(com.hubbleconnected.hubbleready.R.string.delete), getResources().getString(com.hubbleconnected.hubbleready.R.string.delete_local_recording), (dialog, which) -> {
                            dialog.dismiss();
                            f.delete();
                            mediaList.remove(media);
                            adapter.setItems(mediaList);
                            adapter.notifyDataSetChanged();
                            if (mediaList.size() == 0)
                                emptyState.setValue(true);
                            newRecording = null;
                        }, (dialog, which) -> dialog.dismiss(), false);
            }
        } else {
            if (mqttWrapper != null) {
                final LullabyTrack media = mediaList.get(position);
                app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
                mqttWrapper.enqueuePacket(MqttRequest.sendAudioDeleteRequest(
                        registrationId,
                        firmwareVersion,
                        device.getDeviceData().getMacAddress(), media.getFile(), media.getDeviceType()));
            }
        }


    }

    @Override
    public void onDownloadClicked(int position) {
        File file = new File(mediaList.get(position).getFile());
        if (file.exists()) {
            app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
            LiveData<String> mediaUrlLiveData = viewModel.getMediaUrl(registrationId, file.getName());
            final UploadUrlObserver urlObserver = new UploadUrlObserver(this, mediaUrlLiveData, file);
            mediaUrlLiveData.observe(getViewLifecycleOwner(), urlObserver);
        }
    }

    /**
     * Acts only while the player is actually playing a valid row. It pauses and releases the
     * player, drops the reference, unmarks the row and sets playingIndex to -1.
     */
    public final void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying() && playingIndex >= 0) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaList.get(playingIndex).setPlaying(false);
            adapter.notifyItemChanged(playingIndex);
            playingIndex = -1;
        }
    }

    /**
     * The folder is named after the last 8 characters of the registration id, so the id must be at
     * least 8 characters long. For example, "ABCDEF0123456789" gives "23456789". mkdir creates a
     * single level, and its result is not checked.
     */
    public final File getRecordingsDirectory() {
        String deviceName = registrationId.substring(registrationId.length() - 8);
        File recordingsDirectory = new File(mediaStorage.getRecordingDir(), deviceName);
        if (!recordingsDirectory.exists()) {
            recordingsDirectory.mkdir();
        }
        return recordingsDirectory;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }


    /**
     * A non-empty list makes its first entry the preloaded row, copies every entry and then
     * appends newRecording if one exists. For example, [A, B] with recording R gives [A, B, R]. A
     * null or empty list forgets the preloaded row, clears everything and rescans the folder for a
     * local recording.
     */
    public void setMediaItems(List<LullabyTrack> preLoadedMediaList) {

        if (preLoadedMediaList != null && preLoadedMediaList.size() > 0) {
            preloadedMedia = preLoadedMediaList.get(0);
            mediaList.clear();
            mediaList.addAll(preLoadedMediaList);
            if (newRecording != null) {
                mediaList.add(newRecording);
            }
            refreshMediaViews();
        } else {
            preloadedMedia = null;
            mediaList.clear();
            loadRecordingsFromDisk();
        }
    }

    /**
     * Ends the loading state and turns pull-to-refresh back on. A non-empty list is pushed to the
     * adapter and restores the playing marker when a preloaded row exists; an empty list shows the
     * empty state.
     */
    public final void refreshMediaViews() {
        t.a.a.c.a("Set lullaby media list");
        loading.setValue(false);
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);
        if (mediaList != null && mediaList.size() > 0) {
            adapter.setItems(mediaList);
            adapter.notifyDataSetChanged();
            emptyState.setValue(false);
            if (preloadedMedia != null) {
                restorePlayingMedia();
            }
        } else {
            emptyState.setValue(true);
        }
    }

    @Override
    public void clear() {
        if (sheetBinding == null)
            return;
        if (recordingState.getValue() == 2) {
            recordingState.setValue(1);
            resumeRecording();
        } else if (recordingState.getValue() == 1) {
            recordingState.setValue(2);
            pauseRecording();
        } else {
            if (newRecording == null) {
                recordingState.setValue(1);
                startRecording();
            } else {
                DialogUtils.showMessageDialog(requireContext(), null,
                        getResources().getString(com.hubbleconnected.hubbleready.R.string.recording_warning_msg), (dialog, which) -> {
                            dialog.dismiss();
                            recordingState.setValue(1);
                            startRecording();
                        }, (dialog, which) -> dialog.dismiss(), false);
            }
        }
    }

    public final void showRecordSheet() {
        // Each call inflates a fresh sheet and binds this fragment, the state and the timer text
        // to it, then resets the display to 00:00 and idle.
        sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), com.hubbleconnected.hubbleready.R.layout.record_transfer_layout, null, false);
        recordDialog = new BottomSheetDialog(requireContext());
        recordDialog.setContentView(sheetBinding.getRoot());
        recordDialog.show();
        sheetBinding.setDataModel(this);
        sheetBinding.setCountLiveData(recordingState);
        sheetBinding.setMessageLiveData(timerText);
        sheetBinding.setLifecycleOwner(getViewLifecycleOwner());
        timerText.setValue("00:00");
        recordingState.setValue(0);
        // Closing the sheet unbinds it, which disables clear, and stops any recording or paused
        // recording so the file is converted. stopRecording sets the state to 0 before it
        // dismisses the sheet, so this check does not stop twice.
        recordDialog.setOnDismissListener(dialog -> {
            sheetBinding = null;
            if (recordingState.getValue() != 0)
                stopRecording();
        });
    }

    /**
     * Undoes pauseRecording by submitting the recording task to the worker's executor again. The
     * countdown restarts from remainingMillis; for example, a pause with 90,000 ms left gives a
     * new 90-second timer.
     */
    public final void resumeRecording() {
        t.a.a.c.a("resume recording");
        if (recorder != null) {
            RecordingWorker worker = (RecordingWorker) recorder;
            // allow pulling audio from the source again and restart the recording task
            ((WaveWriterConfig) ((AudioEngine.AbstractParams) worker.engine).source).enabled = true;
            worker.executor.submit(worker.recordTask);
            // Without this reset, the first tick after resuming would add the whole pause to
            // elapsedMillis. For example, a 20-second pause at 00:30 would jump the display to
            // about 00:51.
            lastTickTime = System.currentTimeMillis();
            startRecordingTimer(remainingMillis);
        }
    }

    /**
     * Ticks once per second. The displayed time comes from measured wall-clock gaps, not from
     * millisUntilFinished, and each tick also saves the time left so a resume can continue the
     * countdown.
     */
    public final void startRecordingTimer(long maxTime) {
        t.a.a.c.a("max time set in timer:" + maxTime);
        timer = new CountDownTimer(maxTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                long currentTime = System.currentTimeMillis();
                long deltaTime = currentTime - lastTickTime;
                lastTickTime = currentTime;
                elapsedMillis += deltaTime;
                // Whole seconds split into minutes and seconds. For example, elapsedMillis 125,400
                // gives time 125, mins 2 and secondHand 5, shown as "02:05". Below 60 seconds,
                // mins stays 0.
                long time = elapsedMillis / 1000;
                long secondHand = time;
                int mins = 0;
                if (time >= 60) {
                    mins = (int) time / 60;
                    secondHand = time % 60;
                }
                String msg = String.format(Locale.getDefault(), "%02d:%02d", mins, secondHand);
                timerText.setValue(msg);

            }

            @Override
            public void onFinish() {
                // When the countdown runs out, the recording ends and is saved just as if the user
                // had stopped it.
                remainingMillis = 0;
                stopRecording();
            }
        };
        timer.start();
    }

    /**
     * A failure while stopping is only logged, and the finally block always returns the state and
     * timer to idle. The path of recordingFile, set by startRecording, is then passed to the base
     * class convertFile, whose result reaches showProgressView.
     */
    public final void stopRecording() {
        try {
            if (recorder != null)
                ((FileRecorder) recorder).stop();
        } catch (Exception e) {
            t.a.a.c.a(e.getMessage());
        } finally {
            recordingState.setValue(0);
            resetRecordingTimer();
        }
        // convertFile takes a mutable list, so the single path is wrapped in an ArrayList.
        convertFile(new ArrayList<>(Arrays.asList(recordingFile.getAbsolutePath())));
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
    }

    public final void startRecording() {
        t.a.a.c.a("start recording");

        File mParentFile = getRecordingsDirectory();
        // Every recording writes the same new_recording.wav in the device folder, and
        // FileOutputStream without append truncates any previous file.
        String filePath = mParentFile + File.separator + "new_recording" + ".wav";
        recordingFile = new File(filePath);

        //configure audio recorder - 16000 sample rate
        AudioEngine.RecorderParams recorderParams =
                new AudioEngine.RecorderParams(new WaveWriterConfig(new PcmFormat(1, 2, 12, 16000)), new AudioBookDownloadListener(this));

        // Builds the recorder, then opens the output stream and submits the recording task on the
        // worker's executor. A file that cannot be opened raises a RuntimeException after the
        // recorder field has already been replaced.
        recorder = new FileRecorder(recorderParams, recordingFile);
        if (recorder != null) {
            lastTickTime = System.currentTimeMillis();
            RecordingWorker worker = (RecordingWorker) recorder;
            File outputFile = worker.file;
            if (outputFile == null) {
                throw new RuntimeException("file is null !");
            }
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(outputFile);
            } catch (FileNotFoundException e) {
                throw new RuntimeException("could not build OutputStream from this file " + outputFile.getName(), e);
            }
            worker.outputStream = outputStream;
            worker.executor.submit(worker.recordTask);
            // 150,000 ms is 150 seconds, so a recording stops itself when the display reaches
            // 02:30.
            startRecordingTimer(150000);
        }
    }

    @Override
    public void showProgressView(boolean show) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    app.util.DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));

                } else {
                    app.util.DialogUtils.dismissProgressDialog();
                    if (mConvertFileList != null && mConvertFileList.size() > 0) {
                        SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.save_recording_success), -1);
                        loadRecordingsFromDisk();
                        if (recordDialog != null && recordDialog.isShowing())
                            recordDialog.dismiss();
                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.save_recording_failed), -1);
                        newRecording = null;
                        recordingFile.delete();
                    }
                }
            }
        });

    }

    @Override
    public void showEmpty() {
        if (recordingFile != null) {
            recordingFile.delete();
            recordingFile = null;
            resetRecordingTimer();
        }

    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * Ignores replies while the fragment is hidden. Event hands each reply out only once, so a
     * reply already handled elsewhere is skipped. After the progress dialog is dismissed, only
     * replies with at least one device setting are dispatched by command, and only the first
     * setting value is read.
     */
    public final void handleMqttResponse(Event<MqttResponse> mqttResponseEvent) {
        if (!visible) {
            return;
        }

        if (mqttResponseEvent.getHasBeenHandled()) {
        } else {
            MqttResponse response = mqttResponseEvent.getContentIfNotHandled();
            if (response == null) return;
            t.a.a.c.a("RecordingsFragment:processResponse..isVisible:" + visible);
            t.a.a.c.a("Mqtt message received : %s", response.getPacket().getHeader().getCommand());
            t.a.a.c.a("Mqtt status:" + response.getStatusCodes());
            app.util.DialogUtils.dismissProgressDialog();
            if (response.getDeviceSettings() != null && response.getDeviceSettings().size() != 0) {
                // For a download reply with header code OK, a value of up to 2 characters is an
                // error code: "-9" shows media_exists and other codes show a generic failure. A
                // longer value counts as success. For example, "-9" gives the exists message, and
                // "song.mp3" gives success.
                if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEVICE_DOWLOAD_AUDIO)) {
                    if (response.getPacket().getHeader().getCode() == ResponseCodes.StatusCodes.OK) {
                        if (visible) {
                            String responseMessage = response.getDeviceSettings().get(0).getSettingValue().trim();
                            t.a.a.c.a(responseMessage);
                            if (responseMessage != null && responseMessage.length() <= 2) {
                                // check of error part. -7 error for memory full
                                if ("-7".equals(responseMessage.trim())) {

                                    String nomemMsg = getString(com.hubbleconnected.hubbleready.R.string.download_media_failed) + getString(com.hubbleconnected.hubbleready.R.string.memory_full);
                                    SnackbarUtils.showSnackbar(requireContext(), nomemMsg, -1);

                                } else if ("-9".equals(responseMessage.trim())) {
                                    SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_exists), -1);
                                } else
                                    SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.download_media_failed), -1);


                            } else if (responseMessage != null) {
                                SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.success), -1);
                            } else {
                                SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.download_media_failed), -1);
                            }

                        }


                    }
                } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.DEL_MEDIA_FILE)) {
                    if (visible) {
                        if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                            String responseMessage = response.getDeviceSettings().get(0).getSettingValue();
                            t.a.a.c.a(responseMessage);
                            if (responseMessage != null) {
                                if (responseMessage.trim().length() <= 2) {
                                    int deleteStatus = 0;
                                    try {
                                        deleteStatus = Integer.parseInt(responseMessage.trim());
                                    } catch (NumberFormatException e) {
                                        //todo silent
                                    }
                                    if (deleteStatus == -2) {
                                        if (visible)
                                            SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_file_deleted), -1);
                                        if (mediaList.size() > 0) {
                                            LullabyTrack media = mediaList.get(0);
                                            DeviceUtils2.removeMediaFile(requireContext(), registrationId, media.getFile(), media.getDeviceType());
                                            viewModel.setMediaState(media.getTitle(), registrationId);
                                            mediaList.remove(0);
                                            adapter.setItems(mediaList);
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (visible)
                                            SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), -1);

                                    }
                                } else {
                                    SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.success), -1);
                                    if (visible) {
                                        if (mediaList.size() > 0) {
                                            LullabyTrack media = mediaList.get(0);
                                            mediaList.remove(0);
                                            adapter.setItems(mediaList);
                                            adapter.notifyDataSetChanged();
                                            viewModel.setMediaState(media.getTitle(), registrationId);
                                        }
                                    }
                                }
                            } else {
                                SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_delete_failed), -1);
                            }
                        }
                    }
                } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY)) {
                    if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                        String responseMessage = response.getDeviceSettings().get(0).getSettingValue();
                        t.a.a.c.a(responseMessage);
                        if (responseMessage.trim().length() <= 2) {
                            int playStatus;
                            try {
                                playStatus = Integer.parseInt(responseMessage.trim());
                            } catch (NumberFormatException numberFormatException) {
                                numberFormatException.printStackTrace();
                                if (visible) {
                                    SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_play_failed), -1);
                                    if (mediaList.size() > 0) {
                                        analytics.logPlayLullaby(0, String.valueOf(device.getDeviceData().getDeviceModelId()), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), Integer.valueOf(mediaList.get(0).getDeviceType()));
                                        mediaList.get(0).setPlaying(false);
                                        adapter.notifyItemChanged(0);
                                    }
                                }
                                return;
                            }
                            if (playStatus == -2 || playStatus == -3 || playStatus == -4) {
                                if (mediaList.size() > 0)
                                    analytics.logPlayLullaby(0, String.valueOf(device.getDeviceData().getDeviceModelId()), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), Integer.valueOf(mediaList.get(0).getDeviceType()));
                                if (visible) {
                                    SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.recording_deleted), -1);
                                    if (mediaList.size() > 0) {
                                        LullabyTrack media = mediaList.get(0);
                                        DeviceUtils2.removeMediaFile(requireContext(), registrationId, media.getFile(), media.getDeviceType());
                                        viewModel.setMediaState(media.getTitle(), registrationId);
                                        mediaList.remove(0);
                                        adapter.setItems(mediaList);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                if (visible) {
                                    SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_play_failed), -1);
                                    if (mediaList.size() > 0) {
                                        analytics.logPlayLullaby(0, String.valueOf(device.getDeviceData().getDeviceModelId()), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), Integer.valueOf(mediaList.get(0).getDeviceType()));
                                        mediaList.get(0).setPlaying(false);
                                        adapter.notifyItemChanged(0);
                                    }
                                }
                            }
                        } else {
                            // A longer value must split into exactly three comma-separated
                            // key=value parts. The value of the first part is the playing name;
                            // for example, "name=abc,b=1,c=2" gives "abc". If a part has no "=",
                            // name stays null, but the finally block still runs and marks row 0 as
                            // playing.
                            String[] commaTokens = responseMessage.split(",");
                            if (commaTokens != null && commaTokens.length == 3) {
                                String name = null;
                                try {
                                    name = commaTokens[0].split("=")[1];
                                    String value = commaTokens[1].split("=")[1];

                                } catch (ArrayIndexOutOfBoundsException ex) {
                                    t.a.a.c.a("exception occured while processing media response");
                                    ex.printStackTrace();
                                } finally {
                                    //store media name in pref
                                    if (!TextUtils.isEmpty(name)) {
                                        t.a.a.c.a("storing current media in shared pref:" + name);
                                        // The name is stored under the device data's registration
                                        // id, which restorePlayingMedia reads back through the
                                        // fragment's registrationId.
                                        prefs.saveString(device.getDeviceData().getRegistrationId(), PREFS_PLAYING_MEDIA, name);
                                    }

                                    // UI is handled only if the fragment is visible
                                    if (visible) {
                                        currentMediaName = name;
                                        if (mediaList.size() > 0) {
                                            analytics.logPlayLullaby(1, String.valueOf(device.getDeviceData().getDeviceModelId()), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), Integer.valueOf(mediaList.get(0).getDeviceType()));
                                            mediaList.get(0).setPlaying(true);
                                            adapter.notifyItemChanged(0);
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else if (response.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_STOP)) {
                    // A successful stop unmarks row 0 and clears the stored name. A failed stop
                    // shows row 0 as playing again and reports that the pause failed.
                    if (response.getStatusCodes() == ResponseCodes.StatusCodes.OK) {

                        if (visible) {
                            if (mediaList.size() > 0) {
                                mediaList.get(0).setPlaying(false);
                                adapter.notifyItemChanged(0);
                                currentMediaName = "";
                                prefs.saveString(registrationId, PREFS_PLAYING_MEDIA, currentMediaName);
                            }
                        }
                    } else {
                        if (visible && mediaList.size() > 0) {
                            mediaList.get(0).setPlaying(true);
                            adapter.notifyItemChanged(0);
                            SnackbarUtils.showSnackbar(requireContext(), getString(com.hubbleconnected.hubbleready.R.string.media_pause_failed), -1);

                        }
                    }

                }

            }
        }
    }
}
