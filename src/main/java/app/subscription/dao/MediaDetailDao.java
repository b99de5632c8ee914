package app.subscription.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import app.storage.model.MediaEntry;

import java.util.List;

/**
 * Media (lullabies, audio books) stored per device. MediaDetailDaoImpl implements it.
 */
@Dao
public interface MediaDetailDao {

    LiveData<List<MediaEntry>> getMediaDetails(String type, String registrationId);
}
