package app.subscription.dao;

import androidx.room.Dao;

/**
 * Declares no queries; getMediaDetails lives only on MediaDetailDaoImpl.
 */
@Dao
public interface MediaDetailDao {

}
