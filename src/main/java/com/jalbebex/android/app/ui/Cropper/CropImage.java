/*
 * Holds the keys and codes shared by callers and CropImageActivity. The builder starts that
 * activity from a fragment, and a(Intent) turns the intent it sends back into an ActivityResult.
 * Because the start goes through the fragment, the answer arrives in that fragment's
 * onActivityResult under request code 203, and a or getActivityResult reads it there.
 */
package com.jalbebex.android.app.ui.Cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts the crop screen (request 203) and reads its answer: RESULT_OK with the cropped file, or
 * 204 with the error.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static final String EXTRA_URI = "crop_image_uri";

    public static final String EXTRA_ERROR = "crop_image_error";

    public static final String EXTRA_CAMERA = "crop_image_camera";

    /**
     * a, builder and activity each return a new builder that holds no state, so the three names
     * are interchangeable.
     */
    public static ActivityBuilder a() {
        return new ActivityBuilder();
    }

    public static ActivityBuilder builder() {
        return a();
    }

    public static ActivityBuilder activity() {
        return a();
    }

    /**
     * A cancelled pick comes back with no intent, which yields a result whose uri and error are
     * both null. Otherwise the uri string written by CropImageActivity is parsed back into a Uri.
     */
    public static CropImageView.ActivityResult a(Intent data) {
        if (data == null) {
            return new CropImageView.ActivityResult(null, null);
        }
        String uri = data.getStringExtra(EXTRA_URI);
        Exception error = (Exception) data.getSerializableExtra(EXTRA_ERROR);
        return new CropImageView.ActivityResult(uri != null ? Uri.parse(uri) : null, error);
    }

    public static CropImageView.ActivityResult getActivityResult(Intent data) {
        return a(data);
    }

    public static final class ActivityBuilder {

        /** Opens the crop screen for fragment; withCamera offers the camera beside the gallery. */
        public void a(Context context, Fragment fragment, boolean withCamera) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_CAMERA, withCamera);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment, boolean withCamera) {
            a(context, fragment, withCamera);
        }
    }
}
