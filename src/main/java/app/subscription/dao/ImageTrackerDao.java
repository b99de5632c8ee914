/*
 * Declares Room reads and writes for image_tracker_table; Room supplies the abstract bodies, and
 * getTrackers wraps queryByTypeAndProfile.
 */
package app.subscription.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import app.storage.model.ImageTrackerEntity;

import java.util.List;
import java.util.UUID;

@Dao
public abstract class ImageTrackerDao {

  /**
   * REPLACE makes a row that conflicts on a unique key overwrite the stored row instead of failing
   * the insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(ImageTrackerEntity event);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  public abstract void insertAll(List<ImageTrackerEntity> events);

  /**
   * Passes both filters straight to queryByTypeAndProfile; rows come ordered by image_epoch_id,
   * then image_updated_at, both ascending.
   */
  public k.a.c<List<ImageTrackerEntity>> getTrackers(String trackerType, String profileId) {
    return queryByTypeAndProfile(trackerType, profileId).a();
  }

  @Query(
      "SELECT * from image_tracker_table WHERE tracker_type = :trackerType AND profile_id = :profileId order by image_epoch_id, image_updated_at")
  public abstract k.a.c<List<ImageTrackerEntity>> queryByTypeAndProfile(String trackerType, String profileId);

  /**
   * Returns how many rows carried this image id, which is 0 when none did.
   */
  @Query("DELETE FROM image_tracker_table WHERE image_id = :imageId")
  public abstract int deleteByImageId(UUID imageId);

  /**
   * Unlike queryByTypeAndProfile, this sorts epoch ids descending but keeps image_updated_at
   * ascending within each epoch.
   */
  @Query("SELECT * from image_tracker_table WHERE tracker_type = :trackerType order by image_epoch_id DESC, image_updated_at")
  public abstract k.a.p_2<List<ImageTrackerEntity>> queryByType(String trackerType);

  @Transaction
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertAllTrackers(List<ImageTrackerEntity> imageTrackerEntities);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  public abstract void update(ImageTrackerEntity imageTrackerEntity);
}
