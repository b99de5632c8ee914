/*
 * Chooses the FeedingTracker for a DBType by its ordinal.
 */
package app.feeding2;

import android.app.Application;
import android.util.Log;

import app.data.repository.ImageRepository;

import com.jalbebex.sdk.utils.TrackerUtil;

public class TrackerFactory
{
   public static FeedingTracker createTracker(Application application, TrackerUtil.DBType trackerType, ImageRepository imageRepository)
   {
      Log.d("b.a.b.f.a.i", "TrackerType:" + trackerType);
      int i = trackerType.ordinal();
      // Ordinal 0 and any ordinal above 1 give the FeedingRepository singleton, while ordinal 1
      // alone gives null, so callers must handle a null tracker.
      if (i != 0) {
         return i != 1 ? FeedingRepository.getInstance(application, imageRepository) : null;
      }
      return FeedingRepository.getInstance(application, imageRepository);
   }
}
