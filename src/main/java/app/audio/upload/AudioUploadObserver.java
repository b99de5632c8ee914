/*
 * Handles the result of saving a recording. On success it logs the file's path and MD5 and queues
 * an MQTT audio download request built from the fragment's registration ID, the device's firmware
 * version and MAC address, and the file's name, size and MD5. On failure it closes the progress
 * dialog and shows an upload-failed snackbar. If the fragment has no MQTT wrapper, a successful
 * result does nothing.
 */
package app.audio.upload;

import androidx.lifecycle.Observer;

import app.ui.dialog.SnackbarUtils;
import app.util.DialogUtils;
import app.util.ExternalLinks;
import common.util.KeyBuilder;
import app.logging.Logger;

import com.jalbebex.sdk.mqtt.MqttRequest;
import com.hubbleconnected.hubbleready.R;

import java.io.File;

public class AudioUploadObserver implements Observer<Boolean> {
    public final RecordingsFragment fragment;
    public final File audioFile;

    public AudioUploadObserver(RecordingsFragment fragment, File file) {
        this.fragment = fragment;
        this.audioFile = file;
    }

    @Override
    public void onChanged(Boolean success) {
        if (success) {
            if (fragment.mqttWrapper != null) {
                // file size in KB
                long sizeKb = audioFile.length() / 1024L;
                String md5 = ExternalLinks.fileMd5(audioFile);
                String message = KeyBuilder.newBuilder("file path:").append(audioFile.getAbsolutePath()).append(" md5:").append(md5).toString();
                Logger.log(message, new Object[0]);
                // The size is sent as a string of whole kilobytes cut down by integer division,
                // e.g. 1,535,000 bytes gives "1499".
                fragment.mqttWrapper.enqueuePacket(MqttRequest.sendAudioDownloadRequest(fragment.registrationId, fragment.device.getDeviceData().getFirmwareVersion(),
                        fragment.device.getDeviceData().getMacAddress(), audioFile.getName(), String.valueOf(sizeKb), "20", md5));
            }
        } else {
            // The progress dialog opened for the upload must be closed here, since no later step
            // will close it on failure.
            DialogUtils.dismissProgressDialog();
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.upload_failed, -1);
        }
    }
}
