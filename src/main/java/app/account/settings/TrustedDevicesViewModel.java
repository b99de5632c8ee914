/*
 * Drives deletion of device entries for one user: each request pushed into deleteRequest is mapped
 * by switchMap to the repository's delete call, and the result surfaces through deleteStatus. The
 * user id is read when the list is fetched or a delete is mapped, so setUserId must come first.
 */
package app.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.TrustedDevicesDeleteReq;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class TrustedDevicesViewModel  extends ViewModel {
    public LiveData<Resource<StatusResponse>> deleteStatus;
    @Inject
    public AccountRepository repository;
    public MutableLiveData<TrustedDevicesDeleteReq> deleteRequest;
    public String userId;

    @Inject
    public TrustedDevicesViewModel(AccountRepository repository) {
        deleteRequest = new MutableLiveData<TrustedDevicesDeleteReq>();
        this.repository = repository;
        // switchMap calls the repository only while deleteStatus has an active observer, and each
        // new request drops the previous delete's LiveData as its source.
        deleteStatus = Transformations.switchMap(deleteRequest, request -> {
            if(deleteRequest == null)
            {
                return new NullLiveData<>();
            }
            return this.repository.deleteTrustedDevices(userId, request);
        });
    }

    public LiveData<Resource<TrustedDevicesInfo[]>> getTrustedDevices() {
        return repository.getTrustedDevices(userId, true);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LiveData<Resource<StatusResponse>> getDeleteStatus() {
        return deleteStatus;
    }

    public void deleteTrustedDevice(TrustedDevicesInfo trustedDevice) {
        TrustedDevicesDeleteReq request = new TrustedDevicesDeleteReq();
        // Wraps a single id in a list, so one call requests deletion of one entry.
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(trustedDevice.getTrustedDeviceId());
        request.setTrustedDeviceIds(ids);
        // setValue requires the main thread.
        deleteRequest.setValue(request);
    }
}
