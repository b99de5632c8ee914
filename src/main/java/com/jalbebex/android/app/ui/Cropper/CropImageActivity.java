/*
 * Runs a whole crop in one pass. onCreate opens a chooser, and onActivityResult loads the picked
 * bitmap through readBitmap, places the crop window over it, cuts that region out and writes it as
 * a JPEG in the cache directory. The file's uri or the exception goes back under the extras that
 * CropImage reads.
 */
package com.jalbebex.android.app.ui.Cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Lets the user pick a photo (gallery, or camera when asked), cuts the crop window out of it and
 * answers with the file written.
 */
public class CropImageActivity extends Activity {

    public static final int PICK_REQUEST = 200;

    public CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        setContentView(cropImageView);
        // The chooser opens only on first creation; after a recreation the earlier request is
        // still pending, and starting another would stack a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent chooser = Intent.createChooser(pick, null);
            if (getIntent().getBooleanExtra(CropImage.EXTRA_CAMERA, false)) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            startActivityForResult(chooser, PICK_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST) {
            return;
        }
        // Back from the picker, or an empty answer, cancels with no data, which CropImage.a reads
        // as a result with neither uri nor error.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent answer = new Intent();
        try {
            Bitmap bitmap = readBitmap(data);
            cropImageView.setImageBitmapForCrop(bitmap);
            // No touch can happen between placing the window and reading it here, so the region
            // cut is wherever setImageBitmapForCrop left the window. For a 4000x3000 photo that
            // method asks for the square from 500,0 to 3500,3000.
            Bitmap cropped = CropImageView.crop(bitmap, cropImageView.windowHelper.copyCropRect());
            // The millisecond timestamp gives successive crops distinct file names.
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            answer.putExtra(CropImage.EXTRA_URI, Uri.fromFile(file).toString());
            setResult(RESULT_OK, answer);
        } catch (Exception e) {
            answer.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, answer);
        }
        finish();
    }

    /** The picked image: the camera's bitmap, or the file behind the returned uri. */
    public Bitmap readBitmap(Intent data) throws Exception {
        if (data.getData() == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for content it cannot decode, so this raises an error that
            // names the uri.
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + data.getData());
            }
            return bitmap;
        }
    }
}
