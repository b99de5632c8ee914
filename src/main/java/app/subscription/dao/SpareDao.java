/*
 * Declares an empty Room DAO interface with no query methods.
 */
package app.subscription.dao;

import androidx.room.Dao;

@Dao
public interface SpareDao {
}
