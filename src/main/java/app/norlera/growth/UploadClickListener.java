/*
 * Upload button handler: each click hands the fragment's context and the fragment itself to
 * CropImage.a().
 */
package app.norlera.growth;

import android.view.View;

import com.jalbebex.android.app.ui.Cropper.CropImage;

public class UploadClickListener implements View.OnClickListener {

    public final GrowthEditFragment fragment;

    public UploadClickListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CropImage.a().a(fragment.context, fragment, true);
    }
}
