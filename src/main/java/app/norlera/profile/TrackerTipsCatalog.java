/*
 * Builds lookup tables from localized tip and tracker labels to fixed tag suffixes such as
 * _FEEDING_TIPS, one table per tracker kind. Each getter clears its map and refills it from the
 * app-wide context's string resources, so the labels follow the locale in force at the time of the
 * call. Feeding and growth have their own maps, while the diaper, pumping and sleep getters all
 * share otherTips.
 */
package app.norlera.profile;

import app.api.AppContext;

import com.hubbleconnected.hubbleready.R;

import java.util.HashMap;

public class TrackerTipsCatalog {
  public HashMap<String, String> growthTips = new HashMap<>();
  public HashMap<String, String> feedingTips = new HashMap<>();
  /**
   * Shared by three getters: the map returned by getDiaperTips is the same object later cleared
   * and refilled by getPumpingTips or getSleepTips, so a caller that needs two of them at once
   * must copy the first.
   */
  public HashMap<String, String> otherTips = new HashMap<>();

  public HashMap<String, String> getFeedingTips() {
    // Clearing first means repeated calls replace the entries instead of piling up stale labels
    // from an earlier locale.
    feedingTips.clear();
    feedingTips.put(AppContext.appContext.getString(R.string.feeding_tips), "_FEEDING_TIPS");
    // Compound keys join two labels with one space, the tracker name and then the feedback label;
    // the value is the tag for that entry.
    feedingTips.put(AppContext.appContext.getString(R.string.feeding_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_analysis), "_FEEDING_ANALYSIS");
    feedingTips.put(AppContext.appContext.getString(R.string.feeding_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_reminder), "_FEEDING_REMINDER");
    feedingTips.put(AppContext.appContext.getString(R.string.food_options), "_FEEDING_FOOD_OPTION");
    return feedingTips;
  }

  /**
   * A HashMap keeps no insertion order, so iterating a returned map does not list entries in the
   * order they are put.
   */
  public HashMap<String, String> getGrowthTips() {
    growthTips.clear();
    // Keys are display text: if two labels resolve to the same string, the later put replaces the
    // earlier entry and the map holds fewer items.
    growthTips.put(AppContext.appContext.getString(R.string.growth_tips), "_GROWTH_TIPS");
    growthTips.put(AppContext.appContext.getString(R.string.growth_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_analysis), "_GROWTH_ANALYSIS");
    growthTips.put(AppContext.appContext.getString(R.string.growth_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_input), "_GROWTH_QUICK_INPUT");
    return growthTips;
  }

  public HashMap<String, String> getDiaperTips() {
    otherTips.clear();
    otherTips.put(AppContext.appContext.getString(R.string.sytalio_tips), "_DIAPER_TIPS");
    otherTips.put(AppContext.appContext.getString(R.string.sytalio_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_analysis), "_DIAPER_ANALYSIS");
    otherTips.put(AppContext.appContext.getString(R.string.sytalio_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_reminder), "_DIAPER_REMINDER");
    return otherTips;
  }

  public HashMap<String, String> getPumpingTips() {
    otherTips.clear();
    otherTips.put(AppContext.appContext.getString(R.string.pumping_tips), "_PUMPING_TIPS");
    otherTips.put(AppContext.appContext.getString(R.string.pumping_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_analysis), "_PUMPING_ANALYSIS");
    otherTips.put(AppContext.appContext.getString(R.string.pumping_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_reminder), "_PUMPING_REMINDER");
    return otherTips;
  }

  public HashMap<String, String> getSleepTips() {
    otherTips.clear();
    // The sleep table has four entries, one more than diaper and pumping, because it adds the
    // sleep widget label.
    otherTips.put(AppContext.appContext.getString(R.string.sleep_widget), "_SLEEP_WIDGET");
    otherTips.put(AppContext.appContext.getString(R.string.sleep_tips), "_SLEEP_TIPS");
    otherTips.put(AppContext.appContext.getString(R.string.sleeping_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_analysis), "_SLEEP_ANALYSIS");
    otherTips.put(AppContext.appContext.getString(R.string.sleeping_tracker) + " " + AppContext.appContext.getString(R.string.rating_feedback_reminder), "_SLEEP_REMINDER");
    return otherTips;
  }
}
