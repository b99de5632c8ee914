/*
 * View model for the baby measurement setup screen that forwards each call straight to the
 * injected MeasurementRepository2 and keeps no state of its own beyond that reference.
 */
package app.norlera.fragment.setup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.MeasurementRepository2;
import app.data.repository.ProfileRepository;

import com.jalbebex.sdk.model.vo.request.norlera.MeasurementKeyValue;

import java.util.UUID;

import javax.inject.Inject;

public class BabyMeasurementViewModel extends ViewModel {
  /**
   * Public and set once in the constructor; all four methods read it, so replacing it redirects
   * every call.
   */
  public MeasurementRepository2 repository;

  @Inject
  public BabyMeasurementViewModel(
      MeasurementRepository2 repository,
      ProfileRepository profileRepository) {
    this.repository = repository;
  }

  public void reset() {
    this.repository.clearMeasurements();
  }

  public void saveMeasurement(String token, MeasurementKeyValue measurement) {
    this.repository.addMeasurement(token, measurement);
  }

  public void deleteMeasurement(String name) {
    this.repository.syncUnitPreferences(name);
  }

  /**
   * Returns the repository's LiveData from uploadMeasurementImage unchanged; callers observe it to
   * get the Boolean outcome for the file at filePath under uuid.
   */
  public LiveData<Boolean> observeMeasurement(String token,
                                              String filePath,
                                              UUID uuid) {
    return this.repository.uploadMeasurementImage(token, filePath, uuid);
  }
}
