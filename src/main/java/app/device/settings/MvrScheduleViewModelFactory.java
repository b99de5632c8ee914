/*
 * Creates a new MvrScheduleViewModel on every get(), taking the Application from the injected
 * provider at call time; create is a static shortcut for the constructor.
 */
package app.device.settings;

import android.app.Application;

import g.b.d_2;

import javax.inject.Provider;

public final class MvrScheduleViewModelFactory implements d_2 {
  public final Provider<Application> application;

  public MvrScheduleViewModelFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public Object get() {
    return new MvrScheduleViewModel(application.get());
  }

  public static MvrScheduleViewModelFactory create(Provider<Application> application1) {
    return new MvrScheduleViewModelFactory(application1);
  }
}
