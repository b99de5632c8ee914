/*
 * Turns per-day sleep, heart-rate and breath-rate records into day-sized arrays for a local day, a
 * local month or a range of local dates. Each record holds one slot per minute and is matched by
 * its sleep date against UTC-midnight seconds. The Day, Month and DateRange entry points compute
 * local bounds, and the TimeRange methods turn those bounds into UTC midnights. The UTC builders
 * then walk the record list newest-first, padding days that have no record. When the local range
 * does not sit inside one UTC day, the local builders join the end of each UTC day with the start
 * of the next to form one local day. Sleep data takes the byte path; heart and breath rate take
 * the int path.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SleepUtil {

  /**
   * Type codes read by the switches in the get*ForDateRange methods: SLEEP is handled only on the
   * byte path, HEART_RATE and BREATH_RATE only on the int path.
   */
  public static final int SLEEP = 1;
  public static final int HEART_RATE = 2;
  public static final int BREATH_RATE = 3;
  /**
   * BABY_AWAKE has the same value, 1, that getSleepUTCByteArray writes into every slot of a day
   * that has no record.
   */
  public static final byte BABY_AWAKE = (byte) 1;
  public static final byte BABY_ASLEEP = (byte) 3;
  // BreathRate & HeartRate default value = -1
  public static final byte HEAR_RATE_DEFAULT = -1;
  public static final byte BREATH_RATE_DEFAULT = -1;

  /**
   * One slot per minute of a day, 24 * 60 = 1440; the local builders use minute offsets as indexes
   * into arrays of this size.
   */
  public static final int SLEEP_ARRAY_SIZE = 1440;
  public static final int DAY_IN_SECONDS = 86400;

  public static final int DAY = 1;
  public static final int WEEK = 3;
  public static final int MONTH = 2;

  public static int dateToEpoch(Date timeStamp) {
    // The pattern stops at whole seconds, so formatting and then parsing back drops milliseconds:
    // a Date at 1500 ms gives 1.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmssZz");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    String utcString = sdf.format(timeStamp);
    int utcEpoch = 0;
    try {
      // If parsing fails, the stack trace is printed and 0 is returned.
      utcEpoch = (int) (sdf.parse(utcString).getTime() / 1000);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return utcEpoch;
  }

  /**
   * getLocalIntForDateRange passes the UTC midnights as the first pair of bounds and the local
   * bounds as the second pair. Each local day is built from the end of one UTC day and the start
   * of the next one.
   */
  public static List<int[]> getBreathRateLocalIntArray(
      List<int[]> BreathRateArray,
      int startTimeLocal,
      int endTimeLocal,
      int startTime,
      int endTime) {
    List<int[]> breathRateArrayForARange = new ArrayList<int[]>();
    // The UTC builders list days newest-first, so the last element is the earliest UTC day; index
    // walks back toward the newest.
    int index = BreathRateArray.size() - 1;

    // At UTC+5:30, local midnight falls 18.5 h after the UTC midnight of that UTC day, so startLen
    // = 1110. Local 23:59:59 is 66599 s after the next UTC midnight, so endLen = 1109. The loops
    // then copy 330 + 1110 = 1440 values. At UTC-5, startLen = 300 and endLen = 299, which gives
    // 1140 + 300.
    int startLen = (startTime - startTimeLocal) / 60;
    int endLen = (endTime - endTimeLocal) / 60;

    // One pass per UTC day between the bounds, so n + 1 UTC arrays yield n local days; the read
    // after index-- reaches element 0 on the last pass.
    while (startTimeLocal < endTimeLocal) {
      int[] breathRateEachDay = new int[SLEEP_ARRAY_SIZE];
      int breathRateLen = 0;
      int[] breathRateOnStartDay = BreathRateArray.get(index);
      // The start-day values are copied only when that array's length is exactly SLEEP_ARRAY_SIZE
      // - startLen - 1. Otherwise breathRateLen stays 0, and the next day's values are written
      // from slot 0.
      if (breathRateOnStartDay != null
          && breathRateOnStartDay.length == (SLEEP_ARRAY_SIZE - startLen - 1)) {
        for (int i = startLen; i < SLEEP_ARRAY_SIZE; i++) {
          breathRateEachDay[breathRateLen] = breathRateOnStartDay[i];
          breathRateLen++;
        }
      }
      index--;
      if (breathRateLen < SLEEP_ARRAY_SIZE) {
        int[] breathRateOnEndDay = BreathRateArray.get(index);
        if (breathRateOnEndDay != null) {
          for (int i = 0; i <= endLen; i++) {
            // A next-day array shorter than endLen + 1 contributes fewer values, and the slots
            // after them stay 0.
            if (i < breathRateOnEndDay.length) {
              breathRateEachDay[breathRateLen] = breathRateOnEndDay[i];
              breathRateLen++;
            }
          }
        }
      }
      startTimeLocal += DAY_IN_SECONDS;
      breathRateArrayForARange.add(breathRateEachDay);
    }
    return breathRateArrayForARange;
  }

  /**
   * Walks from endTime down to startTime in whole days, inclusive. It takes a record only when the
   * record at index has exactly the current UTC midnight. Because index advances only on a match,
   * the list must be in descending date order with one entry per day.
   */
  public static List<int[]> getBreathRateUTCIntArray(
      List<SleepData> sleepDataList, int startTime, int endTime, int index) {
    List<int[]> breathRateArrayForARange = new ArrayList<>();
    while (endTime >= startTime) {
      // Example: the range spans days D to D+2, and the list holds D+2 and D. The result is D+2's
      // array, then a zero array for D+1, then D's array, newest first.
      if (index < sleepDataList.size() && sleepDataList.get(index).getSleepDate() == endTime) {
        int[] breathRateEachDay = sleepDataList.get(index++).getBreathRate();
        breathRateArrayForARange.add(breathRateEachDay);
      } else {
        int[] breathRateEachDay = new int[SLEEP_ARRAY_SIZE];
        for (int i = 0; i < SLEEP_ARRAY_SIZE; i++) {
          breathRateEachDay[i] = 0;
        }
        breathRateArrayForARange.add(breathRateEachDay);
      }
      endTime -= DAY_IN_SECONDS;
    }
    return breathRateArrayForARange;
  }

  public static List<byte[]> getByteArrayForDateRange(
      List<SleepData> sleepDataList, Date startDate, Date endDate, int type) {
    // The range runs from local 00:00:00 of the start date to local 23:59:59 of the end date, both
    // in the default time zone.
    int startTimeLocal = getMidNiteTimeOfDateLocalSecond(startDate.getTime());
    int endTimeLocal = getMidNiteTimeEndOfDateLocalSecond(endDate.getTime());
    return getByteArrayForTimeRange(sleepDataList, startTimeLocal, endTimeLocal, type);
  }

  public static List<byte[]> getByteArrayForDay(
      List<SleepData> sleepDataList, Date date, int type) {

    int startTimeLocal = getMidNiteTimeOfDateLocalSecond(date.getTime());
    int endTimeLocal = getMidNiteTimeEndOfDateLocalSecond(date.getTime());

    return getByteArrayForTimeRange(sleepDataList, startTimeLocal, endTimeLocal, type);
  }

  public static List<byte[]> getByteArrayForMonth(
      List<SleepData> sleepDataList, Date date, int type) {

    Calendar startDateCal = Calendar.getInstance(Locale.ENGLISH);
    startDateCal.setTimeInMillis(date.getTime());
    startDateCal.set(Calendar.DAY_OF_MONTH, 1);
    startDateCal.set(Calendar.HOUR_OF_DAY, 0);
    startDateCal.set(Calendar.MINUTE, 0);
    startDateCal.set(Calendar.SECOND, 0);

    Calendar endDateCal = Calendar.getInstance(Locale.ENGLISH);
    endDateCal.setTimeInMillis(date.getTime());
    // Adding a month before setting day 1 and stepping back one day lands on the last day of the
    // given month. For example, the 31st of a month followed by a shorter one is clamped, moved to
    // the 1st of the next month, and then moved back to the 31st.
    endDateCal.add(Calendar.MONTH, 1);
    endDateCal.set(Calendar.DAY_OF_MONTH, 1);
    endDateCal.add(Calendar.DAY_OF_MONTH, -1);
    endDateCal.set(Calendar.HOUR_OF_DAY, 23);
    endDateCal.set(Calendar.MINUTE, 59);
    endDateCal.set(Calendar.SECOND, 59);

    // Milliseconds are not cleared on either Calendar; integer division by 1000 truncates them
    // away.
    int startTimeLocal = (int) (startDateCal.getTimeInMillis() / 1000);
    int endTimeLocal = (int) (endDateCal.getTimeInMillis() / 1000);

    return getByteArrayForTimeRange(sleepDataList, startTimeLocal, endTimeLocal, type);
  }

  public static List<byte[]> getByteArrayForTimeRange(
      List<SleepData> sleepDataList, int startTimeLocal, int endTimeLocal, int type) {

    if (sleepDataList != null) {
      // The long multiply keeps present-day epoch seconds times 1000 from overflowing int.
      int startUTC = getUTCForMidnite((long) startTimeLocal * 1000L);
      int endUTC = getUTCForMidnite((long) endTimeLocal * 1000L);
      // When both local bounds fall in the same UTC day, the UTC arrays are returned as they are;
      // otherwise they are re-sliced into local days. A null list gives null.
      if (startUTC != endUTC) {
        List<byte[]> sleepByteData = getUTCByteForDateRange(sleepDataList, startUTC, endUTC, type);
        return getLocalByteForDateRange(
            sleepByteData, startUTC, endUTC, startTimeLocal, endTimeLocal, type);
      } else {
        return getUTCByteForDateRange(sleepDataList, startUTC, endUTC, type);
      }
    } else {
      return null;
    }
  }

  /**
   * Same slicing as getBreathRateLocalIntArray, applied to heart-rate arrays, with the same bound
   * order from getLocalIntForDateRange and the same start-day length condition.
   */
  public static List<int[]> getHeartRateLocalIntArray(
      List<int[]> heartRateArray,
      int startTimeLocal,
      int endTimeLocal,
      int startTime,
      int endTime) {
    List<int[]> heartRateArrayForARange = new ArrayList<int[]>();
    int index = heartRateArray.size() - 1;

    int startLen = ((startTime - startTimeLocal) / 60);
    int endLen = ((endTime - endTimeLocal) / 60);

    while (startTimeLocal < endTimeLocal) {
      int[] heartRateEachDay = new int[SLEEP_ARRAY_SIZE];
      int heartRateLen = 0;
      int[] heartRateOnStartDay = heartRateArray.get(index);
      if (heartRateOnStartDay != null
          && heartRateOnStartDay.length == (SLEEP_ARRAY_SIZE - startLen - 1)) {
        for (int i = startLen; i < SLEEP_ARRAY_SIZE; i++) {
          heartRateEachDay[heartRateLen] = heartRateOnStartDay[i];
          heartRateLen++;
        }
      }
      index--;
      if (heartRateLen < SLEEP_ARRAY_SIZE) {
        int[] heartRateOnEndDay = heartRateArray.get(index);
        if (heartRateOnEndDay != null) {
          for (int i = 0; i <= endLen; i++) {
            if (i < heartRateOnEndDay.length) {
              heartRateEachDay[heartRateLen] = heartRateOnEndDay[i];
              heartRateLen++;
            }
          }
        }
      }
      startTimeLocal += DAY_IN_SECONDS;
      heartRateArrayForARange.add(heartRateEachDay);
    }
    return heartRateArrayForARange;
  }

  /**
   * Same day walk as getBreathRateUTCIntArray, but it takes getHeartRate() and fills days without
   * a record with zeros.
   */
  public static List<int[]> getHeartRateUTCIntArray(
      List<SleepData> sleepDataList, int startTime, int endTime, int index) {

    List<int[]> heartRateArrayForARange = new ArrayList<>();

    while (endTime >= startTime) {
      if (index < sleepDataList.size() && sleepDataList.get(index).getSleepDate() == endTime) {
        int[] heartRateEachDay = sleepDataList.get(index++).getHeartRate();
        heartRateArrayForARange.add(heartRateEachDay);
      } else {
        int[] heartRateEachDay = new int[SLEEP_ARRAY_SIZE];
        for (int i = 0; i < SLEEP_ARRAY_SIZE; i++) {
          heartRateEachDay[i] = 0;
        }
        heartRateArrayForARange.add(heartRateEachDay);
      }
      endTime -= DAY_IN_SECONDS;
    }
    return heartRateArrayForARange;
  }

  public static List<int[]> getIntArrayForDay(List<SleepData> sleepDataList, Date date, int type) {

    int startTimeLocal = getMidNiteTimeOfDateLocalSecond(date.getTime());
    int endTimeLocal = getMidNiteTimeEndOfDateLocalSecond(date.getTime());

    return getIntArrayForTimeRange(sleepDataList, startTimeLocal, endTimeLocal, type);
  }

  /**
   * Same month bounds as getByteArrayForMonth, routed through the int path.
   */
  public static List<int[]> getIntArrayForMonth(
      List<SleepData> sleepDataList, Date date, int type) {

    Calendar startDateCal = Calendar.getInstance(Locale.ENGLISH);
    startDateCal.setTimeInMillis(date.getTime());
    startDateCal.set(Calendar.DAY_OF_MONTH, 1);
    startDateCal.set(Calendar.HOUR_OF_DAY, 0);
    startDateCal.set(Calendar.MINUTE, 0);
    startDateCal.set(Calendar.SECOND, 0);

    Calendar endDateCal = Calendar.getInstance(Locale.ENGLISH);
    endDateCal.setTimeInMillis(date.getTime());
    endDateCal.add(Calendar.MONTH, 1);
    endDateCal.set(Calendar.DAY_OF_MONTH, 1);
    endDateCal.add(Calendar.DAY_OF_MONTH, -1);
    endDateCal.set(Calendar.HOUR_OF_DAY, 23);
    endDateCal.set(Calendar.MINUTE, 59);
    endDateCal.set(Calendar.SECOND, 59);

    int startTimeLocal = (int) (startDateCal.getTimeInMillis() / 1000);
    int endTimeLocal = (int) (endDateCal.getTimeInMillis() / 1000);

    return getIntArrayForTimeRange(sleepDataList, startTimeLocal, endTimeLocal, type);
  }

  /**
   * Int twin of getByteArrayForTimeRange: null list gives null, and a range inside one UTC day
   * skips the local re-slicing.
   */
  public static List<int[]> getIntArrayForTimeRange(
      List<SleepData> sleepDataList, int startTimeLocal, int endTimeLocal, int type) {

    if (sleepDataList != null) {
      int startUTC = getUTCForMidnite((long) startTimeLocal * 1000L);
      int endUTC = getUTCForMidnite((long) endTimeLocal * 1000L);
      if (startUTC != endUTC) {
        List<int[]> sleepIntData = getUTCIntForDateRange(sleepDataList, startUTC, endUTC, type);
        return getLocalIntForDateRange(
            sleepIntData, startUTC, endUTC, startTimeLocal, endTimeLocal, type);
      } else {
        return getUTCIntForDateRange(sleepDataList, startUTC, endUTC, type);
      }
    } else {
      return null;
    }
  }

  public static List<byte[]> getLocalByteForDateRange(
      List<byte[]> sleepDataArray,
      int startTime,
      int endTime,
      int startTimeLocal,
      int endTimeLocal,
      int type) {

    List<byte[]> byteDataArray = new ArrayList<>();
    if (sleepDataArray != null) {

      // Only SLEEP produces data here; BREATH_RATE, HEART_RATE and unknown codes return an empty
      // list.
      switch (type) {
        case SleepUtil.SLEEP:
          byteDataArray =
              getSleepLocalByteArray(sleepDataArray, startTime, endTime, startTimeLocal, endTimeLocal);
          Log.d("Sleep", "number of days" + (endTime - startTime) / (DAY_IN_SECONDS) + " byte array size " + byteDataArray.size());
          break;
        case SleepUtil.BREATH_RATE:
          break;
        case SleepUtil.HEART_RATE:
          break;
      }
    }
    return byteDataArray;
  }

  public static List<int[]> getLocalIntForDateRange(
      List<int[]> arrayToBeConverted,
      int startTime,
      int endTime,
      int startTimeLocal,
      int endTimeLocal,
      int type) {

    List<int[]> intArray = new ArrayList<>();
    if (arrayToBeConverted != null) {

      // SLEEP and unknown codes return an empty list; only the two rate types are sliced.
      switch (type) {
        case SleepUtil.SLEEP:
          break;
        case SleepUtil.BREATH_RATE:
          intArray =
              getBreathRateLocalIntArray(
                  arrayToBeConverted, startTime, endTime, startTimeLocal, endTimeLocal);
          Log.d(
              "Sleep",
              "number of days"
                  + (endTime - startTime) / (DAY_IN_SECONDS)
                  + " byte array size "
                  + intArray.size());
          break;
        case SleepUtil.HEART_RATE:
          intArray =
              getHeartRateLocalIntArray(
                  arrayToBeConverted, startTime, endTime, startTimeLocal, endTimeLocal);
          Log.d(
              "Sleep",
              "number of days"
                  + (endTime - startTime) / (DAY_IN_SECONDS)
                  + " byte array size "
                  + intArray.size());
          break;
      }
    }
    return intArray;
  }

  /** Data will be returned and it has to be split Data till day bounds. */
  public static List<byte[]> getUTCByteForDateRange(
      List<SleepData> sleepDataList, int startTime, int endTime, int type) {

    List<byte[]> byteDataArray = new ArrayList<>();
    if (sleepDataList != null) {
      int index = 0;
      // Picks the first record whose date is not after endTime, which in a newest-first list is
      // the newest record inside the range. If none qualifies, index stays 0.
      for (int i = 0; i < sleepDataList.size(); i++) {
        if (sleepDataList.get(i).getSleepDate() <= endTime) {
          index = i;
          break;
        }
      }

      // Only SLEEP builds arrays; the other codes just log, so an empty list comes back.
      switch (type) {
        case SleepUtil.SLEEP:
          Log.d("testSleep","number of days" + (endTime - startTime) / (DAY_IN_SECONDS) + " byte array size " + byteDataArray.size());
          byteDataArray =
              SleepUtil.getSleepUTCByteArray(sleepDataList, startTime, endTime, index);
          break;
        case SleepUtil.BREATH_RATE:
          Log.d("testSleep","number of days" + (endTime - startTime) / (DAY_IN_SECONDS) + " byte array size " + byteDataArray.size());
          break;
        case SleepUtil.HEART_RATE:
          Log.d("testSleep","number of days" + (endTime - startTime) / (DAY_IN_SECONDS) + " byte array size " + byteDataArray.size());
          break;
      }
    }
    return byteDataArray;
  }

  /** Data will be returned and it has to be split Data till day bounds. */
  public static List<int[]> getUTCIntForDateRange(
      List<SleepData> sleepDataList, int startTime, int endTime, int type) {

    List<int[]> intArray = new ArrayList<>();
    if (sleepDataList != null) {

      int index = 0;
      for (int i = 0; i < sleepDataList.size(); i++) {
        if (sleepDataList.get(i).getSleepDate() <= endTime) {
          index = i;
          break;
        }
      }

      // SLEEP and unknown codes leave the list empty.
      switch (type) {
        case SleepUtil.SLEEP:
          break;
        case SleepUtil.BREATH_RATE:
          Log.d("testSleep", "number of days" + (endTime - startTime) / (DAY_IN_SECONDS) + " byte array size " + intArray.size());
          intArray = getBreathRateUTCIntArray(sleepDataList, startTime, endTime, index);
          break;
        case SleepUtil.HEART_RATE:
          Log.d("testSleep","number of days" + (endTime - startTime) / (DAY_IN_SECONDS) + " byte array size " + intArray.size());
          intArray = getHeartRateUTCIntArray(sleepDataList, startTime, endTime, index);
          break;
      }
    }
    return intArray;
  }

  /**
   * Same slicing as the rate versions, but without null or length checks. The start-day array must
   * hold SLEEP_ARRAY_SIZE values and the next-day array at least endLen + 1, or an exception is
   * thrown.
   */
  public static List<byte[]> getSleepLocalByteArray(
      List<byte[]> sleepDataArray,
      int startTimeLocal,
      int endTimeLocal,
      int startTime,
      int endTime) {

    List<byte[]> sleepArrayForARange = new ArrayList<byte[]>();
    int index = sleepDataArray.size() - 1;

    int startLen = (startTime - startTimeLocal) / 60;
    int endLen = (endTime - endTimeLocal) / 60;

    while (startTimeLocal < endTimeLocal) {
      byte[] sleepEachDay = new byte[SLEEP_ARRAY_SIZE];
      int sleepLen = 0;
      byte[] sleepOnStartDay = sleepDataArray.get(index);

      for (int i = startLen; i < SLEEP_ARRAY_SIZE; i++) {
        sleepEachDay[sleepLen] = sleepOnStartDay[i];
        sleepLen++;
      }
      index--;
      if (sleepLen < SLEEP_ARRAY_SIZE) {
        byte[] sleepOnEndDay = sleepDataArray.get(index);
        for (int i = 0; i <= endLen; i++) {
          sleepEachDay[sleepLen] = sleepOnEndDay[i];
          sleepLen++;
        }
      }
      startTimeLocal += DAY_IN_SECONDS;
      sleepArrayForARange.add(sleepEachDay);
    }
    return sleepArrayForARange;
  }

  /**
   * Day walk matching getBreathRateUTCIntArray, taking getSleepData() from the matching records.
   */
  public static List<byte[]> getSleepUTCByteArray(
      List<SleepData> sleepDataList, int startTime, int endTime, int index) {

    List<byte[]> sleepArrayForARange = new ArrayList<byte[]>();

    while (endTime >= startTime) {
      if (index < sleepDataList.size() && sleepDataList.get(index).getSleepDate() == endTime) {
        byte[] sleepEachDay = sleepDataList.get(index++).getSleepData();
        sleepArrayForARange.add(sleepEachDay);
      } else {
        byte[] sleepEachDay = new byte[SLEEP_ARRAY_SIZE];
        for (int i = 0; i < SLEEP_ARRAY_SIZE; i++) {
          // Missing days are filled with 1 in every minute slot, not 0.
          sleepEachDay[i] = (byte) 1;
        }
        sleepArrayForARange.add(sleepEachDay);
      }
      endTime -= DAY_IN_SECONDS;
    }
    return sleepArrayForARange;
  }

  /**
   * Gson parses a JSON array into the list; null input returns null rather than an empty list.
   */
  public static List<SleepMetaData> getSleepMetaDataFromString(String data) {

    List<SleepMetaData> sleepMetaData = null;
    if (data != null) {
      Gson gson = new Gson();
      Type type = new TypeToken<List<SleepMetaData>>() {}.getType();
      sleepMetaData = gson.fromJson(data, type);
    }
    return sleepMetaData;
  }

  /**
   * Linear scan that returns the first record whose date equals date exactly, or null if the list
   * is null or nothing matches.
   */
  public static SleepData getSleepDataForDate(List<SleepData> sleepDataList, int date) {

    if (sleepDataList != null) {
      for (SleepData sleepData : sleepDataList) {
        if (sleepData.getSleepDate() == date) {
          return sleepData;
        }
      }
    }
    return null;
  }

  /**
   * Returns the UTC midnight, in seconds, of the UTC day containing numMs. For example, 90061000
   * ms (1 day 1 h 1 min 1 s) gives 86400.
   */
  public static int getUTCForMidnite(long numMs) {
    Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
    utcCal.setTimeInMillis(numMs);
    utcCal.set(Calendar.HOUR_OF_DAY, 0);
    utcCal.set(Calendar.MINUTE, 0);
    utcCal.set(Calendar.SECOND, 0);
    return (int) (utcCal.getTimeInMillis() / 1000);
  }

  /**
   * Returns 23:59:59 UTC of the UTC day containing numMs, in seconds.
   */
  public static int getUTCForMidniteEnd(long numMs) {
    Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
    utcCal.setTimeInMillis(numMs);
    utcCal.set(Calendar.HOUR_OF_DAY, 23);
    utcCal.set(Calendar.MINUTE, 59);
    utcCal.set(Calendar.SECOND, 59);
    return (int) (utcCal.getTimeInMillis() / 1000);
  }

  /**
   * Calendar.getInstance(Locale) uses the device's default time zone, so this is local midnight;
   * milliseconds are truncated by the division.
   */
  public static int getMidNiteTimeOfDateLocalSecond(long numMs) {
    Calendar localCal = Calendar.getInstance(Locale.ENGLISH);
    localCal.setTimeInMillis(numMs);
    localCal.set(Calendar.HOUR_OF_DAY, 0);
    localCal.set(Calendar.MINUTE, 0);
    localCal.set(Calendar.SECOND, 0);
    return (int) (localCal.getTimeInMillis() / 1000);
  }

  /**
   * Local 23:59:59 of the day containing numMs, in seconds, using the default time zone.
   */
  public static int getMidNiteTimeEndOfDateLocalSecond(long numMs) {
    Calendar localCal = Calendar.getInstance(Locale.ENGLISH);
    localCal.setTimeInMillis(numMs);
    localCal.set(Calendar.HOUR_OF_DAY, 23);
    localCal.set(Calendar.MINUTE, 59);
    localCal.set(Calendar.SECOND, 59);
    return (int) (localCal.getTimeInMillis() / 1000);
  }

  /**
   * Strips brackets and spaces and splits on commas. Each piece is tried as an int, then as a
   * float truncated toward zero, then set to 0: "[1, 2.7, x]" gives {1, 2, 0}.
   */
  public static int[] toIntArray(String data) {

    int[] array;
    String values = data.replace("[", "").replace("]", "").replace(" ", "");
    String[] numbers = values.split(",");
    array = new int[numbers.length];
    for (int i = 0; i < numbers.length; i++) {
      try {
        array[i] = Integer.parseInt(numbers[i]);
      } catch (NumberFormatException e) {
        try {
          array[i] = (int) Float.parseFloat(numbers[i]);
        } catch (NumberFormatException nfe) {
          array[i] = 0;
        }
      }
    }
    return array;
  }
}
