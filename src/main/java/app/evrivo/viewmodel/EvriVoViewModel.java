/*
 * View model that turns zone configurations into requests for the EvriVo repository and returns
 * its LiveData results. Each call reads the session token from AppSettings at call time. Creation
 * and update build an EvriVoRequest from a ZoneConfig's center, size and resolution, while listing
 * and deletion pass ids straight through.
 */
package app.evrivo.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.util.AppSettings;
import app.data.repository.EvriVoRepository;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.List;

import javax.inject.Inject;

public class EvriVoViewModel extends ViewModel {

    public AppSettings userSession;

    public EvriVoRepository evriVoRepository;

    @Inject
    public EvriVoViewModel(
            EvriVoRepository evriVoRepository,
            Application application,
            AppSettings appSettings) {
        this.evriVoRepository = evriVoRepository;
        this.userSession = appSettings;
    }

    /**
     * Creates a zone with the fixed name "zone1", type 0, status 1, a single detector 0 and a
     * single notification channel 0. Only geometry and resolution come from zoneConfig, whose
     * center must be non-null. Resolution is null for configs built without w and h.
     */
    public LiveData<EvriVo> createEvriVo(String regId, ZoneConfig zoneConfig){
        EvriVoRequest request = new EvriVoRequest();
        request.setName("zone1");
        request.setType(0);
        request.setStatus(1);
        EvriVoRequest.Coordinates coordinates =
        new EvriVoRequest.Coordinates(zoneConfig.getCenter().x, zoneConfig.getCenter().y,
                zoneConfig.getWidth(),zoneConfig.getHeight());
        request.setCoordinate(coordinates);
        request.setDetectors(new int[]{0});
        request.setNotificationChannel(new int[]{0});
        request.setResolution(zoneConfig.getResolution());
        return evriVoRepository.createZone(userSession.getSessionToken(),regId,request);
    }

    public LiveData<Resource<List<EvriVo>>> getSmartZones(String regId) {
        return evriVoRepository.syncSmartZones(userSession.getSessionToken(), regId);
    }

    public LiveData<EvriVo> updateEvriVo(ZoneConfig zoneConfig,boolean isZoneChanged) {
        EvriVoRequest request = new EvriVoRequest();
        request.setName(zoneConfig.getName());
        request.setType(0);
        request.setStatus(zoneConfig.getStatus());
        // Coordinates and resolution are sent only when the zone changed; otherwise they stay
        // unset on the request.
        if(isZoneChanged) {
            EvriVoRequest.Coordinates coordinates =
                    new EvriVoRequest.Coordinates(zoneConfig.getCenter().x, zoneConfig.getCenter().y,
                            zoneConfig.getWidth(), zoneConfig.getHeight());
            request.setCoordinate(coordinates);
            request.setResolution(zoneConfig.getResolution());
        }
        // Unboxing copies the detector list into an int array, so the list must be non-null and
        // hold no null elements; [1, 3] becomes {1, 3}.
        int[] detectors = new int[zoneConfig.getDetectors().size()];
        int index = 0;
        for(Integer detector : zoneConfig.getDetectors()) {
            detectors[index++] = detector;
        }
        request.setDetectors(detectors);
        request.setNotificationChannel(new int[]{0});
        // Updates by zone id alone; unlike creation, no device registration id is sent.
        return evriVoRepository.updateZone(userSession.getSessionToken(),zoneConfig.getZoneId(),request);
    }

    public LiveData<Boolean> deleteEvriVo(String zoneId) {
        return evriVoRepository.deleteZone(userSession.getSessionToken(),zoneId);
    }
}
