/*
 * Passes the first EvriVo item of a LiveData resource list to SensorSettingsFragment.applyEvriVo.
 * Once a SUCCESS status arrives, it detaches itself from that LiveData, so later emissions are
 * ignored.
 */
package app.device.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.List;

public class EvriVoObserver implements Observer {

    public final SensorSettingsFragment fragment;
    public final LiveData liveData;

    public EvriVoObserver(SensorSettingsFragment fragment, LiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object value) {

        Resource<List<EvriVo>> resource = (Resource<List<EvriVo>>) value;
        if (resource.status == Status.SUCCESS) {
            // The observer is removed before the data is applied, and only on SUCCESS; loading and
            // error emissions keep it attached.
            liveData.removeObserver(EvriVoObserver.this);
        }
        // Data is applied whatever the status, so a non-SUCCESS emission that carries a list also
        // updates the fragment. A null or empty list is skipped, and only element 0 is used.
        if (resource.data != null && resource.data.size() > 0) {
            fragment.applyEvriVo(resource.data.get(0));
        }
    }
}
