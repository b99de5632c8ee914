/*
 * Requests the RECORD_AUDIO runtime permission from the recordings fragment whenever any dialog
 * button is pressed, with request code 200. The result is delivered to that fragment's
 * onRequestPermissionsResult under that code.
 */
package app.audio.upload;

import android.Manifest;
import android.content.DialogInterface;

//when the dialog is clicked, request the record audio permission
public class RecordPermissionClickListener implements DialogInterface.OnClickListener {

    public final RecordingsFragment fragment;

    public RecordPermissionClickListener(RecordingsFragment recordingsFragment) {
        this.fragment = recordingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 200);

    }
}
