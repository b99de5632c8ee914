/*
 * Drives the feeding and sleep home-screen widgets from the app's baby profiles. updateWidget,
 * updateWidgetOnChange and updateWidgetState all lead into updateWidgetProfiles, which subscribes
 * to the profile repository and on each result picks the profile to show, checks its yyyy-MM-dd
 * date to decide whether the widget is active, draws the main and side profile images, sets the
 * name and pushes the RemoteViews through AppWidgetManager. Per-widget choices live in preferences
 * under widget_selected_profile plus the widget id and under numeric keys at the widget id plus
 * 1000 (shown profile), 4000 and 5000 (two side slots). showProfiles and switchProfile write these
 * keys and the update path reads them. Widget types 0 and 1 go to the feeding widget code, type 2
 * to the sleep helper.
 */
package app.feeding.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import app.api.AppContext;
import app.storage.model.ImageRecord2;
import app.data.repository.ProfileRepository2;
import app.norlera.profile.BabyProfileMapper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.prefs.AppPreferences;
import app.util.AppSettings;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;
import com.hubbleconnected.hubbleready.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import k.a.u.b_2;

import t.a.a;

public class FeedingWidgetHelper {
    public AppPreferences preferences;
    private static Handler uiHandler = new Handler();
    /**
     * Static, so one reference is shared by every instance and every widget; each
     * updateWidgetProfiles call overwrites it, and disposeSubscription acts only on the latest
     * value.
     */
    public static b_2 subscription;
    public ProfileRepository2 profileRepository;
    public FeedingWidget widgetUpdater;

    /**
     * Only the preferences, profile repository and feeding widget are kept; the settings and
     * scheduler arguments are not stored.
     */
    @Inject
    public FeedingWidgetHelper(AppSettings appSettings,
                               AppPreferences preferences,
                               ProfileRepository2 profileRepository,
                               FeedingWidget feedingWidget,
                               FeedingUpdateScheduler scheduler
    ) {
        this.preferences = preferences;
        this.profileRepository = profileRepository;
        this.widgetUpdater = feedingWidget;
    }

    public void logEnableDisable() {
        a.c.b("enableDisableWidget", new Object[0]);
    }

    /**
     * Each intent names its provider class, so only the two feeding providers and the sleep
     * provider receive action_view_logout.
     */
    public static void sendLogoutBroadcasts(Context context) {
        a.c.b("Line Number 236", new Object[0]);
        Intent refreshV2 = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        refreshV2.setAction("action_view_logout");
        context.sendBroadcast(refreshV2);

        Intent refreshNoProfileV4 = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        refreshNoProfileV4.setAction("action_view_logout");
        context.sendBroadcast(refreshNoProfileV4);

        Intent refreshNoProfileSleepV4 = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        refreshNoProfileSleepV4.setAction("action_view_logout");
        context.sendBroadcast(refreshNoProfileSleepV4);
    }
    /**
     * Same three targets with action_view_no_profile; updateWidgetProfiles calls it when there are
     * no profiles or none map to baby entries.
     */
    public static void sendNoProfileBroadcasts(Context context) {
        Intent refreshNoProfileV2 = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX2.class);
        refreshNoProfileV2.setAction("action_view_no_profile");
        context.sendBroadcast(refreshNoProfileV2);

        Intent refreshNoProfileV4 = new Intent(context.getApplicationContext(), FeedingAppWidgetProviderX4.class);
        refreshNoProfileV4.setAction("action_view_no_profile");
        context.sendBroadcast(refreshNoProfileV4);

        Intent refreshNoProfileSleepV4 = new Intent(context.getApplicationContext(), SleepAppWidgetProviderX4.class);
        refreshNoProfileSleepV4.setAction("action_view_no_profile");
        context.sendBroadcast(refreshNoProfileSleepV4);
    }

    /**
     * Passes sendEvent false, so only images, side slots and the name are redrawn, not the active
     * state or the feeding and sleep content.
     */
    public void updateWidget(Context context, RemoteViews remoteView, int appWidgetId, int widgetType, SleepWidgetHelper sleepWidgetHelper) {
        updateWidgetState(context, remoteView, appWidgetId, widgetType, false, 1, sleepWidgetHelper);

    }

    /**
     * Without a bitmap from NorleRaUtil a placeholder is used: the sleep icon for type 2, the baby
     * icon otherwise. size is in dp and circleCrop turns it into pixels.
     */
    public static void setProfileImage(RemoteViews rv, int id, String profileId, int size, int widgetType) {
        Bitmap profileImage = NorleRaUtil.loadProfileImage(profileId);
        if (profileImage != null) {
            profileImage = circleCrop(profileImage, size);
            rv.setImageViewBitmap(id, profileImage);
        } else {
            if (widgetType == 2) {
                rv.setImageViewResource(id, R.drawable.ic_sleep_baby);
            } else {
                rv.setImageViewResource(id, R.drawable.ic_baby);
            }
        }
    }

    /**
     * Passes sendEvent true, so the active state and the feeding or sleep content are rebuilt as
     * well.
     */
    public void updateWidgetOnChange(Context context, RemoteViews rv, int appWidgetId, int widgetType, SleepWidgetHelper sleepWidgetHelper) {
        updateWidgetState(context, rv, appWidgetId, widgetType, true, 1, sleepWidgetHelper);

    }

    public static void disposeSubscription() {
        if (subscription != null) {
            subscription.b();
        }
    }
    /**
     * Compares ids exactly, with case. Every match sets the text, so with duplicates the last one
     * wins; with no match the view keeps its old text and visibility.
     */
    public static void setBabyName(List<ImageRecord2> babyEntries, String profileId, RemoteViews remoteViews, int viewId) {
        for (ImageRecord2 contentItem : babyEntries) {
            if (profileId.equals(contentItem.id.toString())) {
                Log.d("feedingWidget", "setBaby name");
                remoteViews.setViewVisibility(viewId, View.VISIBLE);
                remoteViews.setTextViewText(viewId, contentItem.label);
            }
        }
    }
    /**
     * A type 2 tap goes to SleepAppWidgetProviderX4, any other type to FeedingWidgetReceiver; the
     * receiver gets the widget id and type from the two extras.
     */
    public static void setClickIntent(RemoteViews rv, Context context, int appWidgetId, String action, int requestCode, int viewId, int widgetType) {
        Intent clickIntent = new Intent(context, FeedingWidgetReceiver.class);

        if (widgetType == 2) {
            clickIntent = new Intent(context, SleepAppWidgetProviderX4.class);
        }
        clickIntent.setAction(action);
        clickIntent.putExtra("app_widget_id", appWidgetId);
        clickIntent.putExtra("tracker_widget_type", widgetType);
        // Pending intents match on action and component, not extras, so the request code is offset
        // by the widget id to keep one per widget and slot. Example: widget 7 gets 107 for slot
        // one and 117 for slot two; widget 17's slot one is also 117 but has a different action.
        // FLAG_UPDATE_CURRENT puts these extras into a matching pending intent.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, requestCode + appWidgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(viewId, clickPendingIntent);
    }

    /**
     * Fixes minVersion at -1; only the action 2 sleep path uses it.
     */
    public synchronized void updateWidgetState(Context context, RemoteViews rv, int appWidgetId, int widgetType, boolean sendEvent, int action, SleepWidgetHelper sleepWidgetHelper) {
        updateWidgetProfiles(context, rv, appWidgetId, widgetType, sendEvent, action, -1, sleepWidgetHelper);
    }

    /**
     * The first lambda handles the profile list and the second only logs, so on error the widget
     * keeps what it last showed.
     */
    public synchronized void updateWidgetProfiles(Context context, RemoteViews rv, int appWidgetId, int widgetType, boolean sendEvent, int action, int minVersion, SleepWidgetHelper sleepWidgetHelper) {
        subscription = profileRepository.observeProfiles()
                .b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(profiles -> {
                    // A null or empty list sends the no-profile broadcasts instead of updating
                    // this widget.
                    if (profiles != null && profiles.size() > 0) {
                        List<ImageRecord2> babyEntries = new BabyProfileMapper().getBabyEntries(profiles);
                        if (babyEntries != null && babyEntries.size() > 0) {
                            String profileId = preferences.getString("widget_selected_profile" + appWidgetId, "");
                            // Falls back to the first entry when there is only one, when none is
                            // stored, or when the stored id is no longer present, and saves it so
                            // later calls agree. containsProfile ignores case, but the date loop
                            // and setBabyName compare exactly.
                            if (babyEntries.size() == 1 || TextUtils.isEmpty(profileId) || !containsProfile(babyEntries, profileId)) {
                                profileId = babyEntries.get(0).id.toString();
                                preferences.putString("widget_selected_profile" + appWidgetId, profileId);
                            }
                            // Only the entry whose id equals profileId exactly is checked, so if
                            // none matches the widget stays active.
                            boolean activePregnancyModeSelected = true;

                            // a date in the future (or one that can't be parsed) keeps the widget inactive
                            for (int i = 0; i < babyEntries.size(); i++) {
                                if (profileId.equals(babyEntries.get(i).id.toString())) {

                                    SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        // The date is read from the entry's url field and parses
                                        // to local midnight, so today's date is already past and
                                        // the widget stays active; only a later day makes it
                                        // inactive.
                                        date = inFormat.parse(babyEntries.get(i).url);
                                        long currentMillis = System.currentTimeMillis();
                                        if (currentMillis < date.getTime()) {
                                            activePregnancyModeSelected = false;
                                            break;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        activePregnancyModeSelected = false;
                                    }
                                }
                            }

                            // Only the change path rebuilds content; types other than 0, 1 and 2
                            // get none here.
                            if (sendEvent) {
                                Log.d("feedingWidget", "isUpdateProfile "+sendEvent+"type "+widgetType);

                                if (widgetType == 0
                                        || widgetType == 1) {
                                    Log.d("feedingWidget", "isUpdateProfile  before setUpFeedingWidget -- "+activePregnancyModeSelected);

                                    // The two helpers take opposite flags for the same case:
                                    // feeding passes false when inactive, sleep passes true.
                                    if (!activePregnancyModeSelected) {
                                        widgetUpdater.showFutureBabyState(false, rv);
                                    } else {
                                        widgetUpdater.showFutureBabyState(true, rv);
                                        // Click intents and feeding content are set only for an
                                        // active profile.
                                        widgetUpdater.bindClickIntents(context, rv, appWidgetId, widgetType);
                                        widgetUpdater.updateWidgetByType(appWidgetId, rv, widgetType);

                                    }
                                } else if (widgetType == 2) {
                                    if (!activePregnancyModeSelected) {
                                        sleepWidgetHelper.applyInactiveState(true, rv);
                                    } else {
                                        sleepWidgetHelper.applyInactiveState(false, rv);
                                        sleepWidgetHelper.setupSleepWidget(context, rv, appWidgetId, widgetType);

                                    }
                                }


                            }

                            // Placeholder size in dp: 70 for type 1, 55 for the others.
                            int iMagePlaceHolderSize = 55;
                            if (widgetType == 1) {
                                Log.d("feedingWidget", "isUpdateProfile size is 70");

                                iMagePlaceHolderSize = 70;
                            }
                            setProfileImage(rv, R.id.baby_profile_image, profileId, iMagePlaceHolderSize, widgetType);


                            // Side slots come from the +4000 and +5000 keys saved by showProfiles.
                            // Lists longer than three match no case, so the slot views and their
                            // click intents stay as they were.
                            switch (babyEntries.size()) {
                                case 1: {
                                    rv.setViewVisibility(R.id.baby_profile_image1, View.GONE);
                                    rv.setViewVisibility(R.id.baby_profile_image2, View.GONE);
                                    break;
                                }
                                case 2: {
                                    rv.setViewVisibility(R.id.baby_profile_image1, View.VISIBLE);
                                    rv.setViewVisibility(R.id.baby_profile_image2, View.GONE);
                                    // Gives an empty string if showProfiles never saved this slot,
                                    // and setProfileImage then gets an empty id.
                                    String profileId1 = loadProfileId(appWidgetId + 4000);
                                    setProfileImage(rv, R.id.baby_profile_image1, profileId1, iMagePlaceHolderSize, widgetType);

                                    setClickIntent(rv,
                                            context,
                                            appWidgetId,
                                            "action_view_switch_profile_one",
                                            100,
                                            R.id.baby_profile_image1,
                                            widgetType);
                                    break;
                                }
                                case 3: {
                                    rv.setViewVisibility(R.id.baby_profile_image1, View.VISIBLE);
                                    rv.setViewVisibility(R.id.baby_profile_image2, View.VISIBLE);

                                    String profileId1 = loadProfileId(appWidgetId + 4000);
                                    String profileId2 = loadProfileId(appWidgetId + 5000);
                                    setProfileImage(rv, R.id.baby_profile_image1, profileId1, iMagePlaceHolderSize, widgetType);
                                    setProfileImage(rv, R.id.baby_profile_image2, profileId2, iMagePlaceHolderSize, widgetType);

                                    setClickIntent(rv,
                                            context,
                                            appWidgetId,
                                            "action_view_switch_profile_one",
                                            100,
                                            R.id.baby_profile_image1,
                                            widgetType);
                                    setClickIntent(rv,
                                            context,
                                            appWidgetId,
                                            "action_view_switch_profile_two",
                                            110,
                                            R.id.baby_profile_image2,
                                            widgetType);
                                    break;
                                }
                            }



                            // action 1 sets the baby name, action 2 lets the sleep helper draw
                            // progress, and any other value does neither.
                            if (action == 1) {

                                if (babyEntries.size() > 0) {
                                    // The name follows the id at widget id + 1000 from
                                    // showProfiles or switchProfile, not the
                                    // widget_selected_profile value chosen above, so the two can
                                    // differ until one of those runs.
                                    int id = appWidgetId + 1000;
                                    String newProfileId = loadProfileId(id);

                                    if (widgetType == 0
                                            || widgetType == 1) {
                                        setBabyName(babyEntries, newProfileId, rv, R.id.feeding_profile_name);
                                    } else if (widgetType == 2) {
                                        // For sleep widgets the name goes in the message line,
                                        // which is tinted with the orange widget colour first.
                                        rv.setTextColor(R.id.sleep_message_one, AppContext.appContext.getResources().getColor(R.color.color_orange_widget));
                                        setBabyName(babyEntries, newProfileId, rv, R.id.sleep_message_one);
                                    }
                                }
                            } else if (action == 2) {
                                if (widgetType == 2) {
                                    sleepWidgetHelper.updateBabyProgress(babyEntries, loadProfileId(appWidgetId + 1000), rv, R.id.sleep_message_one, minVersion);
                                }
                            }

                            // Pushes the whole RemoteViews to this one widget; only reached when
                            // baby entries exist.
                            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);

                        } else {
                            sendNoProfileBroadcasts(context);
                        }
                    } else {
                        sendNoProfileBroadcasts(context);
                    }
                }, error -> {
                    Log.d("feedingData", "Error:" + error.getMessage());
                });


    }

    /**
     * Stops at the first id that matches ignoring case; an empty list gives false.
     */
    public static boolean containsProfile(List<ImageRecord2> babyEntries, String profileId) {
        boolean val = false;
        Iterator<ImageRecord2> iterator = babyEntries.iterator();
        ImageRecord2 profileObject = null;
        while (iterator.hasNext()) {
            profileObject = iterator.next();
            if (profileId.equalsIgnoreCase(profileObject.id.toString())) {
                val = true;
                break;
            }
        }
        return val;
    }


    /**
     * Sets up the views without pushing them, so the caller still has to update the widget. The
     * profile is saved only at widget id + 1000; unlike switchProfile, this leaves
     * widget_selected_profile unchanged.
     */
    public void showProfiles(Context context, RemoteViews rv, int appWidgetId, String profileId, List<ImageRecord2> babyEntries, int widgetType) {

        int imagePlaceHolderSize = 55;
        if (widgetType == 1) {
            Log.d("feedingWidget", "FEEDING_LARGE_WIDGET size is " + imagePlaceHolderSize);
            imagePlaceHolderSize = 70;
        }


        // Null or empty entries change nothing, not even the saved profile.
        if (babyEntries != null && babyEntries.size() > 0) {

            // remember the selected profile for this widget
            saveProfileId(appWidgetId + 1000, profileId);

            setProfileImage(rv, R.id.baby_profile_image, profileId, imagePlaceHolderSize, widgetType);


            String defaultProfileId = null;
            defaultProfileId = babyEntries.get(0).id.toString();

            switch (babyEntries.size()) {
                case 1: {
                    rv.setViewVisibility(R.id.baby_profile_image1, View.GONE);
                    rv.setViewVisibility(R.id.baby_profile_image2, View.GONE);
                    break;
                }
                // With two entries the slot shows the profile that is not selected. Example:
                // entries A and B; selecting A puts B in the slot, selecting B puts A in it.
                case 2: {
                    rv.setViewVisibility(R.id.baby_profile_image1, View.VISIBLE);
                    rv.setViewVisibility(R.id.baby_profile_image2, View.GONE);

                    String profileId1 = babyEntries.get(1).id.toString();
                    if (!defaultProfileId.equals(profileId)) {
                        profileId1 = defaultProfileId;
                    }

                    saveProfileId(appWidgetId + 4000, profileId1);

                    setProfileImage(rv, R.id.baby_profile_image1, profileId1, imagePlaceHolderSize, widgetType);

                    setClickIntent(rv,
                            context,
                            appWidgetId,
                            "action_view_switch_profile_one",
                            100,
                            R.id.baby_profile_image1,
                            widgetType);
                    break;

                }
                // Three or more entries: only the first three are placed. Selecting A shows B and
                // C; selecting B shows A and C; selecting anything else, C or a fourth entry,
                // shows A and B.
                default: {
                    rv.setViewVisibility(R.id.baby_profile_image1, View.VISIBLE);
                    rv.setViewVisibility(R.id.baby_profile_image2, View.VISIBLE);

                    String profileId1 = babyEntries.get(1).id.toString();
                    String profileId2 = babyEntries.get(2).id.toString();

                    if (defaultProfileId.equals(profileId)) {
                        saveProfileId(appWidgetId + 4000, profileId1);
                        saveProfileId(appWidgetId + 5000, profileId2);

                        setProfileImage(rv, R.id.baby_profile_image1, profileId1, imagePlaceHolderSize, widgetType);
                        setProfileImage(rv, R.id.baby_profile_image2, profileId2, imagePlaceHolderSize, widgetType);
                    } else if (profileId1.equals(profileId)) {

                        profileId1 = defaultProfileId;

                        saveProfileId(appWidgetId + 4000, profileId1);
                        saveProfileId(appWidgetId + 5000, profileId2);

                        setProfileImage(rv, R.id.baby_profile_image1, profileId1, imagePlaceHolderSize, widgetType);
                        setProfileImage(rv, R.id.baby_profile_image2, profileId2, imagePlaceHolderSize, widgetType);
                    } else {
                        // profileId1 is copied into slot two before it is overwritten, so slot two
                        // gets the second entry and slot one the first.
                        profileId2 = profileId1;
                        profileId1 = defaultProfileId;

                        saveProfileId(appWidgetId + 4000, profileId1);
                        saveProfileId(appWidgetId + 5000, profileId2);

                        setProfileImage(rv, R.id.baby_profile_image1, profileId1, imagePlaceHolderSize, widgetType);
                        setProfileImage(rv, R.id.baby_profile_image2, profileId2, imagePlaceHolderSize, widgetType);
                    }


                    setClickIntent(rv,
                            context,
                            appWidgetId,
                            "action_view_switch_profile_one",
                            100,
                            R.id.baby_profile_image1,
                            widgetType);
                    setClickIntent(rv,
                            context,
                            appWidgetId,
                            "action_view_switch_profile_two",
                            110,
                            R.id.baby_profile_image2,
                            widgetType);


                    break;
                }
            }


            // The name goes in the sleep message line for type 2 and in the feeding name view
            // otherwise.
            int id = R.id.feeding_profile_name;
            if (widgetType == 2) {
                id = R.id.sleep_message_one;
            }
            setBabyName(babyEntries, profileId, rv, id);
        }


    }

    /**
     * The source is stretched into a square without keeping its aspect ratio, then clipped to a
     * circle. Example: 55 dp at density 2.0 gives a 110 px bitmap with the circle centred at 54.5
     * and radius 55. A width that rounds to 0 px makes createBitmap throw.
     */
    public static Bitmap circleCrop(Bitmap bitmap, int width) {
        // The cast truncates: 55 dp at density 1.5 is 82.5 and becomes 82 px.
        width = (int) (width * Resources.getSystem().getDisplayMetrics().density);

        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Path path = new Path();
        path.addCircle(
                ((float) width - 1) / 2,
                ((float) width - 1) / 2,
                (Math.min(((float) width),
                        ((float) width)) / 2),
                Path.Direction.CCW);

        canvas.clipPath(path);
        canvas.drawBitmap(bitmap,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, width, width),
                null);
        return output;
    }

    /**
     * The key is the number written in decimal, so callers pass the widget id already offset by
     * 1000, 4000 or 5000.
     */
    public void saveProfileId(int appWidgetId, String profileId) {
        preferences.putString(String.valueOf(appWidgetId),  profileId);
    }

    /**
     * Gives an empty string for a key that was never saved.
     */
    public String loadProfileId(int widgetId) {
        String profileId = preferences.getString(String.valueOf(widgetId), "");

        return profileId;
    }
    
    // swaps the selected profile (widget id + 1000) with the one in the tapped slot (+ 4000 or + 5000)
    public void switchProfile(int profileNumber, int appWidgetId) {
        
        // profileNumber must be exactly 4000 or 5000; any other value changes nothing. Example:
        // with A at +1000 and B at +4000, switchProfile(4000, id) leaves B at +1000 and in
        // widget_selected_profile, and A at +4000.
        int defaultId = appWidgetId + 1000;
        String defaultProfileId = loadProfileId(defaultId);
        switch (profileNumber) {
            case 4000: {
                int profileId1 = appWidgetId + 4000;
                String loadProfile1 = loadProfileId(profileId1);
                // Also writing widget_selected_profile makes the next updateWidgetProfiles call
                // pick the same profile.
                preferences.putString("widget_selected_profile" + appWidgetId, loadProfile1);
                saveProfileId(defaultId,loadProfile1);
                saveProfileId(profileId1, defaultProfileId);
                break;
            }
            case 5000: {
                int profileId1 = appWidgetId + 5000;
                String loadProfile2 = loadProfileId(profileId1);
                preferences.putString("widget_selected_profile" + appWidgetId, loadProfile2);
                saveProfileId(defaultId,loadProfile2);
                saveProfileId(profileId1, defaultProfileId);
                break;
            }
        }
    }




    /**
     * Passes the call straight to the injected FeedingWidget.
     */
    public void refreshFeedingWidget(Context context){
        widgetUpdater.sendUpdateBroadcast(context);
    }



}
