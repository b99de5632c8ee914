/*
 * Declares no queries; ReminderDaoImpl implements it with a RoomDatabase-taking constructor.
 */
package app.subscription.dao;

import androidx.room.Dao;

@Dao
public interface ReminderDao {

}
