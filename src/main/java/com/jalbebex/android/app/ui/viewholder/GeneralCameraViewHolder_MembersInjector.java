/*
 * Dagger members injector for GeneralCameraViewHolder. injectMembers takes a UserPreferences from
 * the provider on each call and writes it into the holder's userSharedPrefUtil field through
 * injectUserSharedPrefUtil, which can also be called directly with a given value. create wraps a
 * provider in a new injector.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.prefs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralCameraViewHolder_MembersInjector implements MembersInjector<GeneralCameraViewHolder> {
  public final Provider<UserPreferences> userSharedPrefUtilProvider;

  public GeneralCameraViewHolder_MembersInjector(
      Provider<UserPreferences> userSharedPrefUtilProvider) {
    this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
  }

  public static MembersInjector<GeneralCameraViewHolder> create(
      Provider<UserPreferences> userSharedPrefUtilProvider) {
    return new GeneralCameraViewHolder_MembersInjector(userSharedPrefUtilProvider);
  }

  @Override
  public void injectMembers(GeneralCameraViewHolder instance) {
    injectUserSharedPrefUtil(instance, userSharedPrefUtilProvider.get());
  }

  public static void injectUserSharedPrefUtil(GeneralCameraViewHolder instance,
      UserPreferences userSharedPrefUtil) {
    instance.userSharedPrefUtil = userSharedPrefUtil;
  }
}
