package app.subscription.dao;

import androidx.room.Dao;

/**
 * Declares no queries. The annotation alone makes Room process it as a DAO.
 */
@Dao
public interface DndSessionQueryDao {
}
