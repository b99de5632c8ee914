package app.subscription.dao;

import androidx.room.Dao;

/**
 * Declares no queries; only the Dao annotation is present.
 */
@Dao
public interface PlaceholderDao {

}
