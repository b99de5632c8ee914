/*
 * Download callback that does nothing: the constructor ignores the fragment it is given, and every
 * result passed to onDownloadResult is dropped.
 */
package app.audio.upload;

import app.audio.engine.AudioEngine;
import app.audio.engine.DownloadResult;

public class AudioBookDownloadListener implements AudioEngine.DownloadCallback {

    public AudioBookDownloadListener(RecordingsFragment fragment) {
    }

    @Override
    public void onDownloadResult(DownloadResult result) {
        // download results are ignored
    }
}
