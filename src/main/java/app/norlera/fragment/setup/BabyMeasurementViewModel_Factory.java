/*
 * Dagger factory that builds BabyMeasurementViewModel instances from two providers, resolving both
 * on every get() call so each call yields a new view model.
 */
package app.norlera.fragment.setup;

import app.data.repository.MeasurementRepository2;
import app.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BabyMeasurementViewModel_Factory implements Factory {
  public final Provider<MeasurementRepository2> repositoryProvider;
  public final Provider<ProfileRepository> otherRepositoryProvider;

  public BabyMeasurementViewModel_Factory(
      Provider<MeasurementRepository2> repositoryProvider,
      Provider<ProfileRepository> otherRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.otherRepositoryProvider = otherRepositoryProvider;
  }

  public static BabyMeasurementViewModel_Factory create(
      Provider<MeasurementRepository2> repositoryProvider,
      Provider<ProfileRepository> otherRepositoryProvider) {
    return new BabyMeasurementViewModel_Factory(repositoryProvider, otherRepositoryProvider);
  }

  @Override
  public Object get() {
    // Provider order must match the constructor's parameter order: the measurement repository
    // first, the profile repository second.
    return new BabyMeasurementViewModel(repositoryProvider.get(), otherRepositoryProvider.get());
  }
}
