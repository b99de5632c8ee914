/*
 * On a successful temp token result, stores the token as the QR fragment's device key and
 * refreshes the view model's token. It then requests the bootstrap URL and attaches a
 * BootStrapUrlObserver to that LiveData. This observer stays attached, so every successful
 * emission with data starts another bootstrap request.
 */
package app.setup.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import t.a.a;

public class TempTokenObserver implements Observer<Resource<TempToken>> {

    public final QrCodeGenerationFragment fragment;

    public TempTokenObserver(QrCodeGenerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<TempToken> tempTokenResource) {
        if (tempTokenResource.status == Status.SUCCESS) {
            a.c.a("Fetching temp token success");
            // A success without data does nothing.
            if (null != tempTokenResource.data) {
                fragment.viewModel.setDeviceKey(tempTokenResource.data.getTempAuthToken());
                fragment.viewModel.refreshToken();

                LiveData<Resource<BootStrapURLResponse>> bootStrapURLResponse = fragment.setupRepository.loadBootstrapUrl(true);
                // The new observer receives the same LiveData it watches, so it can remove itself
                // after its first usable result.
                bootStrapURLResponse.observe(fragment.getViewLifecycleOwner(), new BootStrapUrlObserver(fragment, bootStrapURLResponse));
            }

        }
    }
}
