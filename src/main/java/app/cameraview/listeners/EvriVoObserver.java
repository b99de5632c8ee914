/*
 * Applies the first entry of a loaded list to the fragment's zone. When the list is null or empty,
 * it sets the zone status to ZONE_NEW instead. After a SUCCESS result it unregisters itself from
 * the LiveData it was given, so it handles at most one successful emission.
 */
package app.cameraview.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.logging.Logger;

import com.jalbebex.android.app.constants.ZoneConstants$ZoneStatus;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.List;

public class EvriVoObserver implements Observer {

    public final CameraViewFragment fragment;
    public final LiveData liveData;

    public EvriVoObserver(CameraViewFragment fragment, LiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object result) {
        Resource<List<EvriVo>> res = (Resource<List<EvriVo>>) result;
        if (res.status == Status.SUCCESS) {
            // Removal happens before the data is applied. Emissions with any other status keep the
            // observer attached, so a later success still arrives.
            liveData.removeObserver(this);
        }
        if (res.data != null && res.data.size() > 0) {
            CameraViewFragment.updateZone(fragment,res.data.get(0));
        } else {
            fragment.zoneStatus.setValue(ZoneConstants$ZoneStatus.ZONE_NEW);
            Logger.Logger.debug("zone status 4 :" + fragment.zoneStatus.getValue());
        }
    }
}
