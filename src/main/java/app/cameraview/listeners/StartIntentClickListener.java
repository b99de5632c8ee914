/*
 * A dialog click listener that sets the fragment's permissionRequested flag and then launches the
 * stored intent for a result. It uses request code 4118, and that code comes back with the result.
 */
package app.cameraview.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class StartIntentClickListener implements DialogInterface.OnClickListener {

    public final CameraViewFragment fragment;

    public final Intent intent;

    public StartIntentClickListener(CameraViewFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.permissionRequested = true;
        fragment.startActivityForResult(intent, 4118);
    }
 }
