package com.jalbebex.android.app.ui.cameraview;

/**
 * Applies a new display mode to a {@link CameraViewFragment}. A display mode of -1 restarts
 * the stream timer and clears the fragment's streaming flag.
 */
public class CameraPositionRunnable implements Runnable {
    private final int position;
    private final CameraViewFragment fragment;

    public CameraPositionRunnable(final CameraViewFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // inform the fragment of the new position
        fragment.displayMode = position;
        fragment.streamViewModel.setMode(fragment.displayMode);
        // Only display mode -1 restarts the stream timer. The streaming flag is cleared after the
        // timer starts, and only in that case.
        if (fragment.displayMode == -1) {
            fragment.startStreamTimer();
            fragment.streaming = false;
        }
    }
}
