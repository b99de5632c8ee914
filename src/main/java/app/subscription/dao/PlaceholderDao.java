/*
 * Declares operations on EvriVo zones: single and list inserts, a LiveData list per registration
 * id, and deletes by zone id or of all rows.
 */
package app.subscription.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.List;

/**
 * Smart zones (EvriVo). ZoneDaoImpl implements it.
 */
@Dao
public interface PlaceholderDao {

    long insert(EvriVo zone);

    long[] insert(List<EvriVo> zones);

    LiveData<List<EvriVo>> getZonesByRegistrationId(String registrationId);

    int deleteByZoneId(String zoneId);

    int deleteAll();
}
