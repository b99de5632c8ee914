/*
 * Converts server profile responses into app models. loadBabyProfiles builds BabyProfile objects
 * on the disk IO executor and delivers the whole list through a LiveData once the loop ends,
 * optionally keeping only baby profiles; getBabyEntries builds ImageRecord2 entries for baby
 * profiles only, synchronously on the caller's thread. A profile counts as a baby when its type
 * equals the BABY profile type name or its IS_BABY_PROFILE setting starts with 1 or true in any
 * letter case. The two string fields name the settings keys both methods read.
 */
package app.norlera.profile;

import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.storage.model.ImageRecord2;

import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BabyProfileMapper {
  /**
   * Settings key whose value marks a profile as a baby; both the filter in loadBabyProfiles and
   * getBabyEntries read it.
   */
  public String babyProfileKey = "IS_BABY_PROFILE";

  /**
   * Settings key holding the country; when it is absent the country passed to BabyProfile and its
   * settings is null.
   */
  public String countryKey = "country";


  /**
   * The returned LiveData starts with no value and is filled later from the IO thread, so callers
   * must observe it rather than read getValue right away.
   */
  public MutableLiveData<List<BabyProfile>> loadBabyProfiles(
      final List<ProfileRegistrationResponse> userProfiles,
      boolean restrictToBaby,
      AppExecutors appExecutors) {
    MutableLiveData<List<BabyProfile>> resultLD = new MutableLiveData<>();
    // Filled only on the IO thread and posted once, so observers never see a partly built list; an
    // empty input posts an empty list.
    final List<BabyProfile> profiles = new ArrayList<>();
    appExecutors
            .diskIO()
            .execute(
                    new Runnable() {
                      @Override
                      public void run() {
                        // Output keeps the input order. A response whose ID is not a UUID string
                        // makes UUID.fromString throw inside the runnable, and postValue is then
                        // never reached.
                        for (int i = 0; i < userProfiles.size(); i++) {
                          ProfileRegistrationResponse response = userProfiles.get(i);
                          // With restrictToBaby false every response is converted, baby or not.
                          if (restrictToBaby) {
                            // Skip profiles that are neither typed nor flagged as baby profiles
                            if ((response.getType() == null
                                    || (response.getType() != null && !response.getType().equals(HubbleProfileViewModel.ProfileType.BABY.toString())))
                                    && (!response.getProfileSettings().containsKey(babyProfileKey)
                                    || response.getProfileSettings().get(babyProfileKey) == null
                                    || !response.getProfileSettings().get(babyProfileKey).matches("^(?i)(1|true).*$"))) {
                                // The regex accepts any value beginning with 1 or true in any
                                // case, so "1", "TRUE" and "true_x" qualify while "yes" or "0" do
                                // not; a profile is skipped only when both the type test and this
                                // setting test fail.
                                continue;
                            }
                            // The second ProfileSettings argument is the literal "1" in both
                            // branches, so every converted profile carries that value whatever the
                            // response holds.
                            final BabyProfile.ProfileSettings settings =
                                    new BabyProfile.ProfileSettings(response.getProfileSettings().containsKey(countryKey) ? response.getProfileSettings().get(countryKey) : null,
                                            "1");
                            if (response.getProfileSettings().containsKey(countryKey)) {
                              // Both branches build the profile from the same fields; the last
                              // argument repeats the country lookup, giving null when the key is
                              // missing.
                              profiles.add(
                                  new BabyProfile(
                                      UUID.fromString(response.getID()),
                                      response.getUserID(),
                                      response.getName(),
                                      response.getDOB(),
                                      response.getGender(),
                                      response.getPicturePath(),
                                      response.getUpdatedAt(),
                                      settings,
                                      response.getProfileSettings().containsKey(countryKey)
                                          ? response.getProfileSettings().get(countryKey)
                                          : null));
                            } else {
                              profiles.add(
                                  new BabyProfile(
                                      UUID.fromString(response.getID()),
                                      response.getUserID(),
                                      response.getName(),
                                      response.getDOB(),
                                      response.getGender(),
                                      response.getPicturePath(),
                                      response.getUpdatedAt(),
                                      settings,
                                      response.getProfileSettings().containsKey(countryKey)
                                          ? response.getProfileSettings().get(countryKey)
                                          : null));
                            }
                          } else {
                            // The same conversion as the restricted branch, applied to every
                            // response.
                            final BabyProfile.ProfileSettings settings =
                                new BabyProfile.ProfileSettings(response.getProfileSettings().containsKey(countryKey) ? response.getProfileSettings().get(countryKey) : null, "1");
                            if(response.getProfileSettings().containsKey(countryKey)) {
                              profiles.add(
                                      new BabyProfile(
                                              UUID.fromString(response.getID()),
                                              response.getUserID(),
                                              response.getName(),
                                              response.getDOB(),
                                              response.getGender(),
                                              response.getPicturePath(),
                                              response.getUpdatedAt(),
                                              settings,
                                              response.getProfileSettings().containsKey(countryKey) ? response.getProfileSettings().get(countryKey) : null));
                            }else{
                              profiles.add(
                                      new BabyProfile(
                                              UUID.fromString(response.getID()),
                                              response.getUserID(),
                                              response.getName(),
                                              response.getDOB(),
                                              response.getGender(),
                                              response.getPicturePath(),
                                              response.getUpdatedAt(),
                                              settings,
                                              response.getProfileSettings().containsKey(countryKey) ? response.getProfileSettings().get(countryKey) : null));
                            }
                          }
                        }
                        // postValue is used because this runs off the main thread; observers
                        // receive the list on the main thread.
                        resultLD.postValue(profiles);
                      }
                    });
    return resultLD;
  }

  /**
   * Returns a LiveData with no value set, so its observers are not called until a value is set.
   */
  public MutableLiveData emptyLiveData() {
    MutableLiveData<List<BabyProfile>> resultLD = new MutableLiveData<>();
    return resultLD;
  }

  public List<ImageRecord2> getBabyEntries(List<ProfileRegistrationResponse> userProfiles) {
    List<ImageRecord2> entries = new ArrayList<>();
    // Runs on the caller's thread and keeps the input order.
    for (int i = 0; i < userProfiles.size(); i++) {
      ProfileRegistrationResponse response = userProfiles.get(i);
      // && binds tighter than ||, so this reads as: type is BABY, or the setting exists, is
      // non-null and matches the same regex as loadBabyProfiles, for example "1" or "True".
      if ((response.getType() != null && response.getType().equals(HubbleProfileViewModel.ProfileType.BABY.toString()))
              || response.getProfileSettings().containsKey(babyProfileKey)
              && response.getProfileSettings().get(babyProfileKey) != null &&
              response.getProfileSettings().get(babyProfileKey).matches("^(?i)(1|true).*$")) {

        // Only ID, name, date of birth and gender are copied; a malformed ID makes UUID.fromString
        // throw and the whole call fails.
        entries.add(
            new ImageRecord2(
                UUID.fromString(response.getID()),
                response.getName(),
                response.getDOB(),
                response.getGender()));
      }
    }

    return entries;
  }
}
