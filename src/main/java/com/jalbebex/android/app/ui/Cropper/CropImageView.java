package com.jalbebex.android.app.ui.Cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.crop.CropWindowHelper;

/**
 * Shows the picked image and cuts the crop window out of it.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public final CropWindowHelper windowHelper = new CropWindowHelper();

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows bitmap with a crop window over the largest centred square. */
    public void setImageBitmapForCrop(Bitmap bitmap) {
        setImageBitmap(bitmap);
        windowHelper.setImageGeometry(bitmap.getWidth(), bitmap.getHeight(), 1, 1);
        float side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float left = (bitmap.getWidth() - side) / 2;
        float top = (bitmap.getHeight() - side) / 2;
        windowHelper.setCropRect(new RectF(left, top, left + side, top + side));
    }

    /** The part of bitmap under the crop window. */
    public static Bitmap crop(Bitmap bitmap, RectF rect) {
        int left = Math.max(0, (int) rect.left);
        int top = Math.max(0, (int) rect.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, (int) rect.width()));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, (int) rect.height()));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** The outcome of a crop: the file written, or the error that stopped it. */
    public static class CropResult {

        public final Uri uri;

        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public Uri g() {
            return uri;
        }

        public Exception c() {
            return error;
        }
    }

    public static class b_2 extends CropResult {

        public b_2(Uri uri, Exception error) {
            super(uri, error);
        }
    }

    /** A crop result as the crop screen hands it back. */
    public static class ActivityResult extends b_2 {

        public ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }
    }
}
