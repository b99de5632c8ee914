package app.subscription.dao;

import androidx.room.Dao;

/**
 * Room DAO interface with no queries declared.
 */
@Dao
public interface ZoneDao {

}
