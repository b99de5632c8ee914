/*
 * Waits for a successful bootstrap URL result on the LiveData it is given. It then stores the
 * value looked up under X-Checksum in the response headers as the QR fragment's session id, clears
 * the connecting flag, and shows the bitmap the view model generates. It detaches after the first
 * usable result.
 */
package app.setup.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import t.a.a;

public class BootStrapUrlObserver implements Observer<Resource<BootStrapURLResponse>> {

    public final QrCodeGenerationFragment fragment;
    public final LiveData data;

    public BootStrapUrlObserver(QrCodeGenerationFragment fragment, LiveData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onChanged(Resource<BootStrapURLResponse> bootStrapURLResponseResource) {
        // Loading states, errors and results without an API URL are skipped, and the observer
        // stays attached for the next emission.
        if (bootStrapURLResponseResource.status == Status.SUCCESS && bootStrapURLResponseResource.data != null && bootStrapURLResponseResource.data.getApiURL() != null) {
            a.c.a("Fetched bootstrap URL from application");
            // Removed before the UI updates, so the session id and bitmap are set once even if the
            // LiveData emits again.
            data.removeObserver(this);

            fragment.viewModel.setSessionId(bootStrapURLResponseResource.headers.a("X-Checksum"));
            fragment.isConnecting.setValue(false);
            fragment.bindingHolder.value.qrCode.setImageBitmap(fragment.viewModel.generateQrBitmap());
        }
    }
}
