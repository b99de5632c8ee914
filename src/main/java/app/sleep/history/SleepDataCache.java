/*
 * Process-wide, in-memory store of sleep records, with one list per profile id, reached through a
 * lazily created singleton. Records are appended per profile, replaced in place when their sleep
 * date matches, dropped per profile, or looked up for one date. The stored lists are shared with
 * callers and are changed in place.
 */
package app.sleep.history;

import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SleepDataCache {

	public static SleepDataCache instance;
	public Map<String, List<SleepData>> sleepDataByProfile = new HashMap<>();

	static {
		new SimpleDateFormat("", Locale.ENGLISH);
		new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
	}

	/**
	 * Synchronized, so concurrent first calls create just one instance.
	 */
	public static synchronized SleepDataCache getInstance() {
		if (instance == null) {
			instance = new SleepDataCache();
		}
		return instance;
	}


	/**
	 * Returns the stored list itself, not a copy. Callers that modify it change the cache.
	 */
	public List<SleepData> getSleepData(String profileId) {
		if (sleepDataByProfile.containsKey(profileId)) {
			return sleepDataByProfile.get(profileId);
		}
		return null;
	}


	/**
	 * With an existing non-null list, the new records are appended to it and that same list is
	 * stored again. If the key is absent or maps to null, the given list is stored as is.
	 * Duplicates are not filtered.
	 */
	public void addSleepData(String profileId, List<SleepData> sleepDataList) {
		if (sleepDataByProfile.containsKey(profileId)) {
			List<SleepData> prevSleepDataList = sleepDataByProfile.get(profileId);
			if (null != prevSleepDataList) {
				prevSleepDataList.addAll(sleepDataList);
				sleepDataList = prevSleepDataList;
			}
			sleepDataByProfile.put(profileId, sleepDataList);
		} else {
			sleepDataByProfile.put(profileId, sleepDataList);
		}
	}

	/**
	 * Replaces every record whose sleep date equals the new record's date, not only the first. An
	 * unknown profile or a date with no match leaves the cache unchanged.
	 */
	public void updateSleepData(String profileId, SleepData sleepData) {
		if (sleepDataByProfile.containsKey(profileId)) {
			List<SleepData> prevSleepDataList = sleepDataByProfile.get(profileId);
			if (null != prevSleepDataList) {
				for(int i = 0; i<prevSleepDataList.size(); i++){
					if(prevSleepDataList.get(i).getSleepDate() == sleepData.getSleepDate()){
						prevSleepDataList.set(i, sleepData);
					}
				}
			}
			sleepDataByProfile.put(profileId, prevSleepDataList);
		}
	}

	public void removeSleepData(String profileId){
		if(sleepDataByProfile.containsKey(profileId)){
			sleepDataByProfile.remove(profileId);
		}
	}

	/**
	 * Returns null for an unknown profile. Otherwise SleepUtil looks up the record for the date.
	 */
	public SleepData getSleepDataOnDate(String profileId, int date) {
		if (sleepDataByProfile.containsKey(profileId)) {
			return SleepUtil.getSleepDataForDate(sleepDataByProfile.get(profileId), date);
		}
		return null;
	}
}
