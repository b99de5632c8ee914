/*
 * Marks a Room data-access interface that declares no operations.
 */
package app.subscription.dao;

import androidx.room.Dao;

@Dao
public interface BillingDao {
}
