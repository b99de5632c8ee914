/*
 * Builds AWSSleepTrackerRepository objects for dependency injection from javax.inject providers of
 * the Application and an ImageRepository. get() delegates to provideInstance, which calls each
 * provider's get() and passes both results to the repository constructor, so every call makes a
 * new repository. create() only wraps the two providers, and newAWSSleepTrackerRepository takes
 * ready values and bypasses providers.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.app.Application;

import app.data.repository.ImageRepository;

import g.b.Factory;

import javax.inject.Provider;

public final class AWSSleepTrackerRepository_Factory implements Factory<AWSSleepTrackerRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<ImageRepository> imageTrackerRepositoryProvider;

  public AWSSleepTrackerRepository_Factory(Provider<Application> applicationProvider,
      Provider<ImageRepository> imageTrackerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.imageTrackerRepositoryProvider = imageTrackerRepositoryProvider;
  }

  @Override
  public AWSSleepTrackerRepository get() {
    return provideInstance(applicationProvider, imageTrackerRepositoryProvider);
  }

  public static AWSSleepTrackerRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<ImageRepository> imageTrackerRepositoryProvider) {
    return new AWSSleepTrackerRepository_Factory(applicationProvider, imageTrackerRepositoryProvider);
  }

  public static AWSSleepTrackerRepository provideInstance(
      Provider<Application> applicationProvider,
      Provider<ImageRepository> imageTrackerRepositoryProvider) {
    // Providers are read here at call time, not when the factory is built, so the repository gets
    // whatever each provider supplies when get() runs.
    return new AWSSleepTrackerRepository(applicationProvider.get(), imageTrackerRepositoryProvider.get());
  }

  public static AWSSleepTrackerRepository newAWSSleepTrackerRepository(Application application,
      ImageRepository imageTrackerRepository) {
    return new AWSSleepTrackerRepository(application, imageTrackerRepository);
  }
}
