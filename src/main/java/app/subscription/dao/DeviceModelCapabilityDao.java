/*
 * Declares an empty Room DAO interface that DeviceModelCapabilityDaoImpl implements.
 */
package app.subscription.dao;

import androidx.room.Dao;

@Dao
public interface DeviceModelCapabilityDao {
}
