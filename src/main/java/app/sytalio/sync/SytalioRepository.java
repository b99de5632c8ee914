package app.sytalio.sync;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.norlera.sytalio.SytalioDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import k.a.j_2;

/**
 * Keeps the diaper entries of the baby profiles: saves, changes and deletes them and fetches them
 * a page at a time.
 */
public interface SytalioRepository {
    LiveData<Boolean> getSyncStatus();

    LiveData<Boolean> addSytalio(SytalioEntry sytalioEntry);

    LiveData<Boolean> updateSytalio(SytalioEntry sytalioEntry);

    LiveData<Boolean> deleteSytalio(String profileId, int epochValue);

    j_2<SytalioDataList> fetchSytalioData(String profileId, boolean sortOrder, int pageSize, String token, TrackerUtil.ResponseType responseType);

    void clear();
}
