/*
 * A ViewModel that forwards each call to a SytalioRepository. The repository is built once in the
 * constructor through RepositoryFactory, with the AWS DB type and the injected image repository.
 * Every method returns what the repository returns, including its LiveData. deleteEntry sends the
 * whole entry to updateSytalio, while deleteEntryById passes an id and a delete type to
 * deleteSytalio.
 */
package app.sytalio.dashboard;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ImageRepository;
import app.sytalio.sync.SytalioEntry;
import app.sytalio.sync.SytalioRepository;
import app.sytalio.sync.RepositoryFactory;

import com.jalbebex.sdk.norlera.sytalio.SytalioDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import javax.inject.Inject;

import k.a.j_2;

public class SytalioViewModel extends ViewModel {

    public SytalioRepository repository;

    @Inject
    public SytalioViewModel(Application application, ImageRepository imageRepository) {
        repository = RepositoryFactory.createRepository(application, TrackerUtil.DBType.AWS, imageRepository);
    }

    public LiveData<Boolean> saveEntry(SytalioEntry entry) {
        return repository.addSytalio(entry);
    }

    public LiveData<Boolean> deleteEntry(SytalioEntry entry) {
        return repository.updateSytalio(entry);
    }

    public LiveData<Boolean> deleteEntryById(String entryId, int deleteType) {
        return repository.deleteSytalio(entryId, deleteType);
    }

    public LiveData<Boolean> syncEntries() {
        return repository.getSyncStatus();
    }

    public j_2<SytalioDataList> fetchSytalioData(String cid, boolean isAllEntries, int epoch, String isBefore, TrackerUtil.ResponseType responseType) {
        return repository.fetchSytalioData(cid, isAllEntries, epoch, isBefore, responseType);
    }

    public void clearCache() {
        repository.clear();
    }
}
