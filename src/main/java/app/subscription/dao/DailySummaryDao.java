/*
 * Declares an empty Room DAO interface that DailySummaryDaoImpl implements.
 */
package app.subscription.dao;

import androidx.room.Dao;

@Dao
public interface DailySummaryDao {
}
