/*
 * Waits once for the upload path, then saves the file through the fragment's view model and passes
 * the outcome to AudioUploadObserver. A null or empty path ends the flow with a failure snackbar.
 */
package app.audio.upload;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.dialog.SnackbarUtils;
import app.util.DialogUtils;

import com.hubbleconnected.hubbleready.R;

import java.io.File;

public class UploadUrlObserver implements Observer<String> {

    public final RecordingsFragment fragment;
    public final LiveData pathSource;
    public final File uploadFile;

    public UploadUrlObserver(RecordingsFragment fragment, LiveData source, File file) {
        this.fragment = fragment;
        this.pathSource = source;
        this.uploadFile = file;
    }

    @Override
    public void onChanged(@Nullable String path) {
        // Removing this observer keeps a later path emission from starting a second save.
        pathSource.removeObserver(this);
        if (!TextUtils.isEmpty(path)) {
            // The result is bound to the view lifecycle, so it stops arriving once the fragment's
            // view is destroyed.
            fragment.viewModel.saveToFile(path, uploadFile).observe(fragment.getViewLifecycleOwner(), new AudioUploadObserver(fragment, uploadFile));
        } else {
            DialogUtils.dismissProgressDialog();
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.upload_failed, -1);
        }
    }
}
