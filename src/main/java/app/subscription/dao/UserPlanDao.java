package app.subscription.dao;

import androidx.room.Dao;

/**
 * Declares no methods; UserPlanDaoImpl adds its queries as public members of its own.
 */
@Dao
public interface UserPlanDao {
}
