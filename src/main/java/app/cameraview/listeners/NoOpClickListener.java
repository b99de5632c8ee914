/*
 * A dialog click listener whose click does nothing. The fragment passed to the constructor is not
 * kept.
 */
package app.cameraview.listeners;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class NoOpClickListener  implements DialogInterface.OnClickListener {

    public NoOpClickListener(CameraViewFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
