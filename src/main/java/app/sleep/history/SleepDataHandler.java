/*
 * Keeps a profile's per-day sleep records in step with user edits; each record pairs a per-minute
 * byte array with a JSON list of session metadata and is looked up by profile and the epoch second
 * of that day's midnight. Saving, moving, refreshing and editing a session all read the day's
 * record from SleepDataCache, set or reset minute bytes and add or remove the session's metadata,
 * then push the result through SleepViewModel. A session that crosses midnight is split over two
 * records: the start day takes the minutes up to midnight plus the metadata, and the end day takes
 * the minutes from midnight. The two records are sent in order, the second only after the first
 * succeeds, and the outcome reaches the caller through a BooleanCallback.
 */
package app.sleep.history;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.storage.model.ImageRecord2;
import app.data.repository.ProfileRepository2;
import app.prefs.AppPreferences;
import app.norlera.profile.BabyProfileMapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import k.a.a0.b_2;

public class SleepDataHandler {

    /**
     * Holds the "enable_sleep_feedback" flag set during syncs and the per-profile widget values
     * zeroed in clearWidgetSleepState.
     */
    public AppPreferences preferences;

    /**
     * Source of the profile list that clearWidgetSleepState walks.
     */
    public ProfileRepository2 repository;

    @Inject
    public SleepDataHandler(AppPreferences preferences, ProfileRepository2 profileRepository) {
        this.preferences = preferences;
        this.repository = profileRepository;
    }

    /**
     * Records a new session given in epoch seconds, writing one day's record when both ends share
     * a midnight and two otherwise. Example: 23:00 on one day to 06:00 the next gives two
     * midnights, so the start day is marked from 23:00 to its end and the next day from midnight
     * to 06:00.
     */
    public void saveSleepSession(String profileId, int startEpochValue, int endEpochValue, float sleepQuality,
            String notes, boolean isManual, SleepViewModel viewModel, LifecycleOwner owner,
            BooleanCallback callback) {
        // The int arguments are seconds; multiplying by 1000L as a long keeps the millisecond
        // value from overflowing int.
        Date startDate = new Date(1000L * (long) startEpochValue);
        Date endDate = new Date(1000L * (long) endEpochValue);

        // Both ends go through NorleRaUtil before the day boundaries are worked out, so the
        // midnight lookups below use the converted seconds.
        startEpochValue = NorleRaUtil.toEpochSeconds2(startDate);
        endEpochValue = NorleRaUtil.toEpochSeconds2(endDate);

        int startMidniteEpoch = SleepUtil.getUTCForMidnite(1000L * (long) startEpochValue);
        int endMidniteEpoch = SleepUtil.getUTCForMidnite(1000L * (long) endEpochValue);

        if (startMidniteEpoch == endMidniteEpoch) {
            // Mode 3 marks only the minutes between start and end inside one day, on the cached
            // array or on a fresh one.
            byte[] currSleepData = markSleepBytes(profileId, startMidniteEpoch, startEpochValue, endEpochValue, 3);
            Log.d("sleepbyte", "ByteArray " + Arrays.toString(currSleepData));
            SleepData sleepData = new SleepData(profileId, startMidniteEpoch, currSleepData);
            // The metadata JSON is the day's cached list with this session appended; an empty note
            // is stored as the literal text "null".
            sleepData.setSleepMetaDataString(
                    buildMetaDataJson(profileId, startMidniteEpoch, startEpochValue, endEpochValue, sleepQuality,
                            TextUtils.isEmpty(notes) ? "null" : notes, isManual));
            syncSleepData(sleepData, viewModel, owner, callback);
        } else {
            byte[] currSleepData = markSleepBytes(profileId, startMidniteEpoch, startEpochValue, endEpochValue,
                    1); // marked bytes array for one part
            // Mode 2 marks the end day from its first minute up to the session end.
            byte[] nextDaySleepData = markSleepBytes(profileId, endMidniteEpoch, startEpochValue, endEpochValue,
                    2);
            SleepData currSleepEntry = new SleepData(profileId, startMidniteEpoch, currSleepData);
            // Only the start day's record gets the new session in its metadata; an empty note
            // becomes "nill" on this path.
            currSleepEntry.setSleepMetaDataString(
                    buildMetaDataJson(profileId, startMidniteEpoch, startEpochValue, endEpochValue, sleepQuality,
                            TextUtils.isEmpty(notes) ? "nill" : notes, isManual));
            SleepData nextDaySleepEntry = new SleepData(profileId, endMidniteEpoch, nextDaySleepData);
            // The end day keeps the metadata it already has in the cache, or an empty JSON list
            // when it has no cached record, so the session is listed under the start day only.
            SleepData cachedSleepData = SleepDataCache.getInstance().getSleepDataOnDate(profileId, endMidniteEpoch);
            if (cachedSleepData != null) {
                nextDaySleepEntry.setSleepMetaDataString(cachedSleepData.getSleepMetaDataString());
            } else {
                nextDaySleepEntry.setSleepMetaDataString(toJson(new ArrayList<>()));
            }
            // Sends the start day first; the end day is sent only if that succeeds.
            syncSleepDataPair(currSleepEntry, nextDaySleepEntry, viewModel, owner, callback);
        }
    }

    /**
     * Returns the metadata of the first session, in list order, whose JSON string is non-empty and
     * parses to at least one entry; if none qualifies, the last session's parsed list is returned,
     * which may be empty or null. The list must hold at least one session, since get(0) throws
     * otherwise. Example: with strings null, "[]" and a one-item list, the loop parses the second,
     * finds it empty, parses the third and ends.
     */
    public static List<SleepMetaData> getLatestMetaData(List<SleepData> sessions) {
        SleepData mCurrentSleep = sessions.get(0);
        int size = sessions.size();
        String metaDataString = mCurrentSleep.getSleepMetaDataString();
        List<SleepMetaData> sleepMetaData = parseMetaData(mCurrentSleep.getSleepMetaDataString());
        int i = 1;
        while (i < size) {
            // isEmpty is tested first, so a null string, which parses to a null list,
            // short-circuits before size() is called.
            if (!TextUtils.isEmpty(metaDataString) && sleepMetaData.size() > 0) {
                break;
            }
            metaDataString = sessions.get(i).getSleepMetaDataString();
            sleepMetaData = parseMetaData(sessions.get(i).getSleepMetaDataString());
            i++;
        }
        return sleepMetaData;
    }

    /**
     * Clears a session's old range from the cached records and decides which days to sync. The old
     * start day loses the session's metadata and the old minutes are reset to 1 in each cached day
     * the range touched. A day is sent only if the new range's midnight is at least one day away
     * from the old one; otherwise the callback gets true at once.
     */
    public void updateSleepRange(String profileId, SleepMetaData sleepMetaData, int startEpochValue, int endEpochValue,
            SleepViewModel viewModel, LifecycleOwner owner, BooleanCallback callback) {
        int oldStartEpochValue = sleepMetaData.getStartEpochValue();
        int oldEndEpochValue = sleepMetaData.getEndEpochValue();
        int startMidniteEpoch = SleepUtil.getUTCForMidnite(1000L * (long) oldStartEpochValue);
        int endMidniteEpoch = SleepUtil.getUTCForMidnite(1000L * (long) oldEndEpochValue);

        int startMidniteEpoch2 = SleepUtil.getUTCForMidnite(1000L * (long) startEpochValue);
        int endMidniteEpoch2 = SleepUtil.getUTCForMidnite(1000L * (long) endEpochValue);

        // Metadata is removed from the start day's record only, the same record saveSessions put
        // it in.
        SleepData currSleepEntry = SleepDataCache.getInstance().getSleepDataOnDate(profileId, startMidniteEpoch);
        removeMetaData(currSleepEntry, sleepMetaData);
        if (startMidniteEpoch == endMidniteEpoch) {
            saveSleepBytes(profileId, currSleepEntry, startMidniteEpoch, oldStartEpochValue, oldEndEpochValue, 3);
            // Compared in seconds: 24 * 60 * 60 = 86,400, so moving within the same day skips the
            // sync, while a move of a week (604,800 s) syncs.
            if (Math.abs(startMidniteEpoch2 - startMidniteEpoch) >= 24 * 60 * 60) {
                syncSleepData(currSleepEntry, viewModel, owner, callback);
            } else {
                callback.onResult(true);
            }
        } else {
            SleepData nextDaySleepEntry = SleepDataCache.getInstance().getSleepDataOnDate(profileId, endMidniteEpoch);

            // marked bytes array for one part
            saveSleepBytes(profileId, currSleepEntry, startMidniteEpoch, oldStartEpochValue, oldEndEpochValue, 1);
            saveSleepBytes(profileId, nextDaySleepEntry, endMidniteEpoch, oldStartEpochValue, oldEndEpochValue, 2);
            // When both days moved, both are sent in order; otherwise only the day that moved, or
            // neither.
            if (Math.abs(startMidniteEpoch2 - startMidniteEpoch) >= 24 * 60 * 60
                    && Math.abs(endMidniteEpoch2 - endMidniteEpoch) >= 24 * 60 * 60) {
                syncSleepDataPair(currSleepEntry, nextDaySleepEntry, viewModel, owner, callback);
            } else if (Math.abs(startMidniteEpoch2 - startMidniteEpoch) >= 24 * 60 * 60) {
                syncSleepData(currSleepEntry, viewModel, owner, callback);
            } else if (Math.abs(endMidniteEpoch2 - endMidniteEpoch) >= 24 * 60 * 60) {
                syncSleepData(nextDaySleepEntry, viewModel, owner, callback);
            } else {
                callback.onResult(true);
            }
        }
    }

    /**
     * Takes a session out of its cached records: its metadata is dropped from the start day, its
     * minutes are set back to 1, and the affected day or days are always synced. The records are
     * changed in place; unlike updateSleepRange, SleepDataCache.updateSleepData is not called.
     */
    public void refreshSleepSegment(String profileId, SleepMetaData metaData, SleepViewModel viewModel,
            LifecycleOwner owner,
            BooleanCallback callback) {
        int startEpoch = metaData.getStartEpochValue();
        int endEpoch = metaData.getEndEpochValue();
        int startMidniteEpoch = SleepUtil.getUTCForMidnite(1000L * (long) startEpoch);
        int endMidniteEpoch = SleepUtil.getUTCForMidnite(1000L * (long) endEpoch);
        SleepData currSleepEntry = SleepDataCache.getInstance().getSleepDataOnDate(profileId, startMidniteEpoch);
        removeMetaData(currSleepEntry, metaData);

        if (startMidniteEpoch == endMidniteEpoch) {
            fillSleepBytes(currSleepEntry, startMidniteEpoch, startEpoch, endEpoch, 3);
            syncSleepData(currSleepEntry, viewModel, owner, callback);
        } else {
            SleepData nextDaySleepEntry = SleepDataCache.getInstance().getSleepDataOnDate(profileId, endMidniteEpoch);
            // marked bytes array for one part
            fillSleepBytes(currSleepEntry, startMidniteEpoch, startEpoch, endEpoch, 1);
            fillSleepBytes(nextDaySleepEntry, endMidniteEpoch, endMidniteEpoch, endEpoch, 2);
            syncSleepDataPair(currSleepEntry, nextDaySleepEntry, viewModel, owner, callback);
        }
    }

    /**
     * Chooses update when the cache already holds a record for this profile and date, and add
     * otherwise; only the add path sets "enable_sleep_feedback". The repository's LiveData result
     * is observed against owner's lifecycle and passed to the callback.
     */
    public void syncSleepData(SleepData sleepData, SleepViewModel viewModel, LifecycleOwner owner,
            BooleanCallback callback) {
        SleepDataCache cache = SleepDataCache.getInstance();
        SleepData currSleepEntry = cache.getSleepDataOnDate(sleepData.getProfileId(), sleepData.getSleepDate());
        if (currSleepEntry != null) {
            viewModel.updateSleep(sleepData).observe(owner, callback::onResult);
        } else {
            preferences.putBoolean("enable_sleep_feedback", true);
            viewModel.addSleep(sleepData).observe(owner, callback::onResult);
        }
    }

    /**
     * Sends the start-day record, then hands its result to onSyncResult, which sends the end-day
     * record through syncSleepData. Here the flag is set on the update path, not on add.
     */
    public void syncSleepDataPair(SleepData startDay, SleepData endDay, SleepViewModel viewModel, LifecycleOwner owner,
            BooleanCallback callback) {
        SleepDataCache cache = SleepDataCache.getInstance();
        SleepData currSleepEntry = cache.getSleepDataOnDate(startDay.getProfileId(), startDay.getSleepDate());
        if (currSleepEntry != null) {
            preferences.putBoolean("enable_sleep_feedback", true);
            viewModel.updateSleep(startDay).observe(owner, result -> onSyncResult(result, endDay, viewModel, owner,
                    callback));
        } else {
            viewModel.addSleep(startDay).observe(owner, result -> onSyncResult(result, endDay, viewModel, owner,
                    callback));
        }
    }

    /**
     * Second step of a pair: success moves on to the next day's record; failure reports false
     * without sending it.
     */
    public void onSyncResult(boolean result, SleepData nextDaySleepEntry, SleepViewModel viewModel,
            LifecycleOwner owner,
            BooleanCallback callback) {
        if (result) {
            syncSleepData(nextDaySleepEntry, viewModel, owner, callback);
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Builds one day's metadata JSON: the cached list for that profile and midnight, or a new
     * list, with one entry appended. Duration is end minus start in seconds, e.g. 3,600 for a
     * start of 1,000 and an end of 4,600. The cached record itself is left unchanged.
     */
    public static String buildMetaDataJson(String profileId, int midniteEpoch, int startEpochValue,
            int endEpochValue, float sleepQuality, String notes, boolean isManual) {
        int sessionDuration = endEpochValue - startEpochValue;
        // Create session meta data
        SleepMetaData sleepMetaData = new SleepMetaData(startEpochValue, endEpochValue,
                sessionDuration, sleepQuality, notes, isManual);
        List<SleepMetaData> metaDataList = new ArrayList<>();
        SleepData currSleepEntry = SleepDataCache.getInstance().getSleepDataOnDate(profileId, midniteEpoch);
        if (currSleepEntry != null) {
            metaDataList = parseMetaData(currSleepEntry.getSleepMetaDataString());
            // parseMetaData can yield null, so a fresh list keeps add() from failing.
            if (metaDataList == null) {
                metaDataList = new ArrayList<>();
            }
        }
        metaDataList.add(sleepMetaData);
        return toJson(metaDataList);
    }

    /**
     * Sets quality and notes on the session whose start epoch matches, in its start day's cached
     * record, then syncs that record. Notes are kept when the new text is empty, while quality is
     * always replaced. Only the first match changes. When the record, the list or a match is
     * missing, nothing is synced and the callback is not called.
     */
    public void updateSleepMetaData(String profileId, SleepMetaData sleepMetaData, float quality, String notes,
            SleepViewModel viewModel, LifecycleOwner owner, BooleanCallback callback) {
        int startMidniteEpoch = SleepUtil.getUTCForMidnite(1000L * (long) sleepMetaData.getStartEpochValue());
        SleepData currSleepEntry = SleepDataCache.getInstance().getSleepDataOnDate(profileId, startMidniteEpoch);
        if (currSleepEntry != null) {
            List<SleepMetaData> metaDataListObj = parseMetaData(currSleepEntry.getSleepMetaDataString());
            if (metaDataListObj != null && metaDataListObj.size() > 0) {
                int i = 0;
                while (i < metaDataListObj.size()) {
                    SleepMetaData metaData = metaDataListObj.get(i);
                    if (metaData.getStartEpochValue() == sleepMetaData.getStartEpochValue()) {
                        if (!TextUtils.isEmpty(notes)) {
                            metaData.setNotes(notes);
                        }
                        metaData.setSleepQuality(quality);

                        metaDataListObj.set(i, metaData);
                        // The record's JSON is rebuilt from the edited list, so the change travels
                        // in the string that syncSleepData sends.
                        currSleepEntry.setSleepMetaDataString(toJson(metaDataListObj));
                        syncSleepData(currSleepEntry, viewModel, owner, callback);
                        break;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * The TypeToken supplies the generic element type, which Gson cannot read from a List at run
     * time because of erasure.
     */
    public static String toJson(List<SleepMetaData> list) {
        Type collectionType = new TypeToken<List<SleepMetaData>>() {
        }.getType();
        return new Gson().toJson(list, collectionType);
    }

    /**
     * Returns null for a null string, so callers check for null before using the list.
     */
    public static List<SleepMetaData> parseMetaData(String sleepMetaDataString) {
        if (sleepMetaDataString != null) {
            Type listType = new TypeToken<List<SleepMetaData>>() {
            }.getType();
            return new Gson().fromJson(sleepMetaDataString, listType);
        } else {
            return null;
        }
    }

    ///////////////// sleep related data objects ///////////////
    public static byte[] getSleepBytes(String profileId, int startMidniteEpoch) {
        // Returns the cached record's byte array for that day, or a new 1440-entry array filled
        // with 1 when the day has no record.
        SleepData currSleepEntry = SleepDataCache.getInstance().getSleepDataOnDate(profileId, startMidniteEpoch);
        byte[] currSleepData = null;
        if (currSleepEntry != null) {
            currSleepData = currSleepEntry.getSleepData(); /* from local db */
            Log.d("sleepbyte", "existing byte array" + Arrays.toString(currSleepData));
        } else {
            // One byte per minute of the day, all set to the default value
            currSleepData = new byte[1440];
            Arrays.fill(currSleepData, (byte) 1);
            Log.d("sleepbyte", "new byte array" + Arrays.toString(currSleepData));

        }
        return currSleepData;
    }

    /**
     * Sets minutes of one day's array to 3, indexing by minutes since midnight plus one. Mode 3
     * fills from the start index to the end index, mode 1 from the start to 1439, and mode 2 from
     * 0 to the end index. With midnight M, start M+3,600 and end M+7,200 give 61 to 120 in mode 3;
     * a start of M+79,200 gives 1,321 to 1,439 in mode 1; an end of M+21,600 gives 0 to 360 in
     * mode 2. Any other mode returns null.
     */
    public static byte[] markSleepBytes(String profileId, int startMidniteEpoch, int startEpochValue,
            int endEpochValue, int sleepFullDay) {
        byte[] currSleepData = null;
        switch (sleepFullDay) {
            case 3:
                currSleepData = getSleepBytes(profileId, startMidniteEpoch);
                // The end bound of Arrays.fill is exclusive, so the +1 on the end index includes
                // the session's last minute; fill throws if an index passes 1440 or start exceeds
                // end.
                Arrays.fill(currSleepData, ((startEpochValue - startMidniteEpoch) / 60) + 1,
                        ((endEpochValue - startMidniteEpoch) / 60) + 1, (byte) 3);
                break;
            case 1:
                currSleepData = getSleepBytes(profileId, startMidniteEpoch);
                // Mark from the sleep start up to the end of this day
                Arrays.fill(currSleepData, ((startEpochValue - startMidniteEpoch) / 60) + 1, 1440,
                        (byte) 3);
                break;
            case 2:
                currSleepData = getSleepBytes(profileId, startMidniteEpoch);

                Arrays.fill(currSleepData, 0, ((endEpochValue - startMidniteEpoch) / 60) + 1, (byte) 3);
                break;

        }
        return currSleepData;
    }

    /**
     * Resets a session's minutes to 1 in the given record's array and stores the array back on the
     * record; a null record is skipped. The bounds match markSleepBytes, except that mode 3 starts
     * one index lower: M+3,600 to M+7,200 clears 60 to 120.
     */
    public static void fillSleepBytes(SleepData sleepData, int startMidniteEpoch, int startEpochValue, int endEpochValue,
            int sleepFor) {

        if (sleepData != null) {

            byte[] currSleepData = sleepData.getSleepData();
            switch (sleepFor) {
                case 3:
                    Log.d("sleepbyte", " the byte array before" + Arrays.toString(currSleepData));
                    Arrays.fill(currSleepData, ((startEpochValue - startMidniteEpoch) / 60),
                            ((endEpochValue - startMidniteEpoch) / 60) + 1, (byte) 1);
                    Log.d("sleepbyte", " the byte array after" + Arrays.toString(currSleepData));
                    break;
                case 1:
                    Log.d("sleepbyte", " the byte array before" + Arrays.toString(currSleepData));
                    Arrays.fill(currSleepData, ((startEpochValue - startMidniteEpoch) / 60) + 1, 1440,
                            (byte) 1);
                    Log.d("sleepbyte", " the byte array after" + Arrays.toString(currSleepData));
                    break;
                case 2:
                    Log.d("sleepbyte", " the byte array before" + Arrays.toString(currSleepData));
                    Arrays.fill(currSleepData, 0, ((endEpochValue - startMidniteEpoch) / 60) + 1, (byte) 1);
                    Log.d("sleepbyte", " the byte array after" + Arrays.toString(currSleepData));
                    break;

            }
            sleepData.setSleepData(currSleepData);
        }
    }

    /**
     * Resets the minutes as fillSleepBytes does, then writes the record back to SleepDataCache so
     * later lookups by profile and day see the change.
     */
    public static void saveSleepBytes(String profileId, SleepData sleepEntry, int startMidniteEpoch, int startEpochValue,
            int endEpochValue, int sleepFor) {
        fillSleepBytes(sleepEntry, startMidniteEpoch, startEpochValue, endEpochValue, sleepFor);
        SleepDataCache.getInstance().updateSleepData(profileId, sleepEntry);
    }

    /**
     * Orders sessions newest first by start epoch: a start of 200 sorts before 100, and equal
     * starts compare as 0.
     */
    public static class SleepMetaComparator implements Comparator<SleepMetaData> {

        @Override
        public int compare(SleepMetaData sleepMetaData1, SleepMetaData sleepMetaData2) {
            if (sleepMetaData1.getStartEpochValue() < sleepMetaData2.getStartEpochValue()) {
                return 1;
            } else if (sleepMetaData1.getStartEpochValue() > sleepMetaData2.getStartEpochValue()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Drops the first metadata entry whose start epoch equals the given one and rewrites the
     * record's JSON; a null record, a null or empty list, or no match leave the record unchanged.
     */
    public static void removeMetaData(SleepData nextDaySleepEntry, SleepMetaData updatedMetaData) {
        if (nextDaySleepEntry != null) {
            List<SleepMetaData> sleepMetaDataList = parseMetaData(nextDaySleepEntry
                    .getSleepMetaDataString());
            if (sleepMetaDataList != null && sleepMetaDataList.size() > 0) {

                int len = sleepMetaDataList.size();
                for (int i = 0; i < len; i++) {
                    SleepMetaData metaData = sleepMetaDataList.get(i);
                    if (metaData.getStartEpochValue() == updatedMetaData.getStartEpochValue()) {
                        // The loop breaks right after removal because the list has shrunk and len
                        // no longer matches its size.
                        sleepMetaDataList.remove(metaData);
                        nextDaySleepEntry
                                .setSleepMetaDataString(toJson(sleepMetaDataList));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Zeroes three saved values for every profile that BabyProfileMapper turns into an entry:
     * start and end time, keyed with the id first, and widget state, keyed with the id last. The
     * work runs when the profile source emits, and errors are only logged.
     */
    public void clearWidgetSleepState() {
        repository.observeProfiles()
                .b(b_2.a())
                .a(b_2.a())
                .a(profiles -> {
                    if (profiles != null && profiles.size() > 0) {
                        List<ImageRecord2> listProfiles = new BabyProfileMapper().getBabyEntries(profiles);
                        if (listProfiles != null && listProfiles.size() > 0) {
                            for (ImageRecord2 babyProfile : listProfiles) {
                                preferences
                                        .putInt(babyProfile.id + "sleep_start_time", 0);

                                preferences
                                        .putInt(babyProfile.id + "sleep_end_time", 0);

                                preferences.putInt("widget_sleep_state" + babyProfile.id,
                                        0);

                            }

                        }
                    }
                }, e -> {
                    String errorMsg = "Error:" + e.getMessage();
                    Log.d("sleep", errorMsg);

                });
    }

}
