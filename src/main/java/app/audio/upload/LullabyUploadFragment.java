/*
 * Shows each MP3 in the phone's public music folder as a row and sends the picked one toward the
 * camera. A pick goes through onItemSelected to onItemDownload. onItemDownload asks the shared
 * view model for a URL, passes that URL and the file to saveToFile, then queues an MQTT audio
 * download request on the hosting activity's device. A progress dialog stays up across these steps
 * and is closed on success or on any failed step.
 */
package app.audio.upload;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.component.Injectable;
import app.ui.dialog.SnackbarUtils;
import app.util.DialogUtils;
import app.util.ExternalLinks;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.mqtt.MqttRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the phone's own lullabies (the MP3 files in its music folder) on the media screen and
 * uploads the one picked to the camera: an upload URL from the API, the file PUT to it, then the
 * camera told over MQTT to fetch it as a lullaby.
 */
public class LullabyUploadFragment extends Fragment implements Injectable, LullabyActionListener {
    /**
     * Sent as the media type field of the MQTT audio download request.
     */
    private static final String LULLABY_TYPE = "10";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of that
     * activity.
     */
    public LullabyViewModel viewModel;
    public String registrationId;
    public String fwVersion;
    /**
     * Kept in the same order as the adapter's names, so a row position indexes the file directly.
     */
    public final List<File> files = new ArrayList<>();
    public ListView listView;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are passed on as null in later calls.
        if (getArguments() != null) {
            registrationId = getArguments().getString("registration_id");
            fwVersion = getArguments().getString("fw_version");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lullaby_upload, container, false);
        listView = root.findViewById(R.id.lullaby_upload_list);
        emptyView = root.findViewById(R.id.lullaby_upload_empty);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        List<String> names = new ArrayList<>();
        if (music != null) {
            for (File f : music) {
                // The extension test ignores case, so "Song.MP3" is listed; folders are skipped.
                if (f.isFile() && f.getName().toLowerCase().endsWith(".mp3")) {
                    files.add(f);
                    names.add(f.getName());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, row, position, id) -> onItemSelected(position));
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemSelected(int index) {
        onItemDownload(index);
    }

    /** Uploads the file at index and, once the store has it, asks the camera to fetch it. */
    @Override
    public void onItemDownload(int index) {
        File file = files.get(index);
        DialogUtils.showProgressDialog(requireContext(), getString(R.string.please_wait));
        LiveData<String> url = viewModel.getMediaUrl(registrationId, file.getName());
        url.observe(getViewLifecycleOwner(), path -> {
            if (path == null || path.isEmpty()) {
                uploadFailed();
                return;
            }
            // Reached only for a non-empty URL; a result other than TRUE, or a missing device or
            // MQTT wrapper, counts as failure.
            viewModel.saveToFile(path, file).observe(getViewLifecycleOwner(), done -> {
                // The cast holds only while the fragment sits in MediaListActivity; another host
                // throws ClassCastException.
                Device device = ((MediaListActivity) requireActivity()).device;
                if (!Boolean.TRUE.equals(done) || device == null || device.getDeviceMqttWrapper() == null) {
                    uploadFailed();
                    return;
                }
                // Size is sent in whole kilobytes rounded down, e.g. a 1,500,000-byte file gives
                // "1464", along with the file's MD5.
                device.getDeviceMqttWrapper().enqueuePacket(MqttRequest.sendAudioDownloadRequest(registrationId, fwVersion,
                        device.getDeviceData().getMacAddress(), file.getName(), String.valueOf(file.length() / 1024L),
                        LULLABY_TYPE, ExternalLinks.fileMd5(file)));
                DialogUtils.dismissProgressDialog();
                // Success is shown once the request is queued; whether the camera fetches the file
                // is not awaited here.
                SnackbarUtils.showSnackbar(requireContext(), R.string.success, -1);
            });
        });
    }

    /**
     * Left empty: lullabies on the phone are neither played nor removed from this screen.
     */
    @Override
    public void onItemPlay(int index) {
    }

    @Override
    public void onItemRemoved(int index) {
    }

    /**
     * Closes the dialog before reporting, so it does not stay up after a failed step.
     */
    private void uploadFailed() {
        DialogUtils.dismissProgressDialog();
        SnackbarUtils.showSnackbar(requireContext(), R.string.upload_failed, -1);
    }
}
