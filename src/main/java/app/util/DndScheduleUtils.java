/*
 * Converts and compares do-not-disturb schedule times given as hour and minute or as "HHmm"
 * strings. The helpers move a UTC hour and minute into the device's local zone or back, add a
 * duration, then format or compare the result through formatTime and isAfterOrAt.
 * countActiveDndSessions ties these together: it turns each session's schedule into a local start
 * time and counts the sessions whose window covers the current local time on an enabled weekday.
 * Only times of day are compared.
 */
package app.util;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DndScheduleUtils {


    /**
     * Returns true when start plus the duration, read as local clock times, ends at or before the
     * start, as when the window crosses local midnight. For example, a 22:00 local start with
     * 10800 seconds ends at 01:00 and gives true, while 3600 seconds ends at 23:00 and gives
     * false.
     */
    public static boolean isInWindow(int startHrs, int startMins, long seconds) {
        //start time is given in UTC
        Calendar calendarStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarStart.set(Calendar.HOUR_OF_DAY, startHrs);
        calendarStart.set(Calendar.MINUTE, startMins);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        //get local time
        Calendar startCal = Calendar.getInstance(Locale.ENGLISH);
        // Reading the fields through a default-zone calendar turns the UTC start into local clock
        // time.
        startCal.setTime(calendarStart.getTime());
        int startingHrs = startCal.get(Calendar.HOUR_OF_DAY);
        int startingMins = startCal.get(Calendar.MINUTE);

        //convert seconds to hours and add in starting time
        int diffHrs = (int) seconds / (60 * 60);
        int diffMins = (int) (seconds % (60 * 60)) / 60;

        startCal.add(Calendar.HOUR_OF_DAY, diffHrs);
        startCal.add(Calendar.MINUTE, diffMins);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        Calendar endingCal = Calendar.getInstance(Locale.ENGLISH);
        endingCal.setTime(startCal.getTime());
        int endingHrs = endingCal.get(Calendar.HOUR_OF_DAY);
        int endingMins = endingCal.get(Calendar.MINUTE);

        return isAfterOrAt(startingHrs, startingMins, endingHrs, endingMins);
    }

    /**
     * Returns the seconds from the UTC start to the UTC end, moving the end to the next day when
     * it is not after the start. For example, 22:30 to 01:15 gives 9900, and equal times give a
     * full day of 86400.
     */
    public static long secondsBetween(int startHrs, int startMins, int endHrs, int endMins) {
        //times are given in UTC
        Calendar calendarStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarStart.set(Calendar.HOUR_OF_DAY, startHrs);
        calendarStart.set(Calendar.MINUTE, startMins);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        Calendar calendarEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarEnd.set(Calendar.HOUR_OF_DAY, endHrs);
        calendarEnd.set(Calendar.MINUTE, endMins);
        calendarEnd.set(Calendar.SECOND, 0);
        calendarEnd.set(Calendar.MILLISECOND, 0);
        if (startHrs > endHrs || (startHrs == endHrs && startMins >= endMins)) {
            //end lies on the next day
            calendarEnd.add(Calendar.DAY_OF_MONTH, 1);
        }
        return (int) ((calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) / 1000);
    }

    /**
     * True when the end clock time is at or before the start, meaning the end wrapped past
     * midnight or equals the start. For example, 23:00 to 01:00 gives true and 09:00 to 17:00
     * gives false.
     */
    public static boolean isAfterOrAt(int startHrs, int startMins, int endHrs, int endMins) {
        if (startHrs == endHrs && startMins >= endMins) return true;
        return startHrs > endHrs;
    }

    /**
     * Treats the hour and minute as local time and returns the matching UTC time as a 24-hour
     * string. For example, in a UTC+2 zone, 10:15 gives "08:15".
     */
    public static String toLocalTimeString(int startHrs, int startMins) {
        Calendar calendarStart = Calendar.getInstance(Locale.ENGLISH);
        calendarStart.set(Calendar.HOUR_OF_DAY, startHrs);
        calendarStart.set(Calendar.MINUTE, startMins);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        Calendar calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarUTC.setTime(calendarStart.getTime());

        return formatTime(calendarUTC.get(Calendar.HOUR_OF_DAY), calendarUTC.get(Calendar.MINUTE), true);
    }


    /**
     * Adds the duration to the UTC start before converting, so the result is the window's local
     * end time. For example, 21:00 UTC plus 7200 seconds in a UTC+1 zone gives "00:00" in 24-hour
     * form.
     */
    public static String shiftedTimeString(int startHrs, int startMins, long seconds, boolean is24Hours) {
        //start time is given in UTC
        Calendar calendarStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarStart.set(Calendar.HOUR_OF_DAY, startHrs);
        calendarStart.set(Calendar.MINUTE, startMins);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        //convert seconds to hours and add in starting time
        int diffHrs = (int) seconds / (60 * 60);
        int diffMins = (int) (seconds % (60 * 60)) / 60;

        calendarStart.add(Calendar.HOUR_OF_DAY, diffHrs);
        calendarStart.add(Calendar.MINUTE, diffMins);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        //get local time
        Calendar locaStarttCal = Calendar.getInstance(Locale.ENGLISH);
        locaStarttCal.setTime(calendarStart.getTime());
        int startingHrs = locaStarttCal.get(Calendar.HOUR_OF_DAY);
        int startingMins = locaStarttCal.get(Calendar.MINUTE);

        return formatTime(startingHrs, startingMins, is24Hours);
    }

    /**
     * Converts a UTC hour and minute to local clock time and formats it. For example, in a UTC-5
     * zone, 03:30 gives "22:30" or "10:30 PM".
     */
    public static String utcToLocalString(int startHrs, int startMins, boolean is24Hours) {
        Calendar calendarStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarStart.set(Calendar.HOUR_OF_DAY, startHrs);
        calendarStart.set(Calendar.MINUTE, startMins);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);

        //get local time
        Calendar locaStarttCal = Calendar.getInstance(Locale.ENGLISH);
        locaStarttCal.setTime(calendarStart.getTime());

        return formatTime(locaStarttCal.get(Calendar.HOUR_OF_DAY), locaStarttCal.get(Calendar.MINUTE), is24Hours);
    }

    /**
     * The result's date part is the formatter's default epoch day, so only its time fields carry
     * meaning. Any exception, including a null string, returns null.
     */
    public static Calendar parseTimeToCalendar(String time, boolean is24Hours) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(is24Hours ? "HH:mm" : "hh:mm aa", Locale.ENGLISH);
            java.util.Date date = sdf.parse(time);
            Calendar local = Calendar.getInstance(Locale.ENGLISH);
            local.setTime(date);
            return local;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The time is set on today's default-zone calendar and printed in the same zone, so no zone
     * shift happens here. For example, 21 and 5 give "21:05" or "09:05 PM".
     */
    public static String formatTime(int hours, int minutes, boolean is24Hours) {
        String time = is24Hours ? "HH:mm" : "hh:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(time, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return sdf.format(calendar.getTime());
    }

    /**
     * Zero-pads each field to two digits, so 9 and 5 give "0905", the compact form the string
     * helpers below read back.
     */
    public static String formatHhmm(int hours, int minutes) {
        return String.format(Locale.ENGLISH, "%02d%02d", hours, minutes);
    }


    /**
     * A null or empty array adds nothing to the count. So do sessions with no DND data or
     * schedule, disabled sessions, and sessions whose cron flag for today's weekday is off.
     */
    public static int countActiveDndSessions(DndSessionInfo[] dndSessionInfos) {
        int activeCount = 0;
        if (dndSessionInfos != null && dndSessionInfos.length > 0) {
            for (DndSessionInfo dndSessionInfo : dndSessionInfos) {
                if (dndSessionInfo.getDndData() != null && dndSessionInfo.getDndData().getSchedule() != null) {
                    CronExpression scheduledDnd = new CronExpression();
                    scheduledDnd.parseExpression(dndSessionInfo.getDndData().getSchedule());
                    Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                    // The weekday is read now, before cal is reset to the parsed time below, which
                    // would report the weekday of the epoch date instead.
                    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

                    SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                    // utcTime holds the schedule start already converted to local "HH:mm", and
                    // localTime holds the current local time in the same format.
                    String utcTime = DndScheduleUtils.utcToLocalString(scheduledDnd.getHour(), scheduledDnd.getMinute(), true);
                    String localTime = DndScheduleUtils.formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
                    Date date1 = null, date2 = null;
                    try {
                        // Both strings are parsed with the same pattern, so they land on the same
                        // epoch day and their milliseconds compare only the time of day.
                        date1 = format.parse(utcTime);
                        date2 = format.parse(localTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar startCal = Calendar.getInstance(Locale.ENGLISH);
                    startCal.setTime(date1);

                    long starttime = startCal.getTimeInMillis() / 1000;

                    cal.setTime(date2);
                    long currentTime = cal.getTimeInMillis() / 1000;

                    long startTime = startCal.getTimeInMillis() / 1000;
                    // The duration is added to a value in seconds, so it counts as seconds. For
                    // example, a 08:00 start with 3600 ends at 09:00.
                    long endTime = startTime + dndSessionInfo.getDndData().getDuration();
                    if (dndSessionInfo.getDndData().isEnabled()) {
                        boolean isActiveDay = false;
                        switch (dayOfWeek) {
                            case Calendar.SUNDAY:
                                isActiveDay = scheduledDnd.isSunday();
                                break;
                            case Calendar.MONDAY:
                                isActiveDay = scheduledDnd.isMonday();
                                break;
                            case Calendar.TUESDAY:
                                isActiveDay = scheduledDnd.isTuesday();
                                break;
                            case Calendar.WEDNESDAY:
                                isActiveDay = scheduledDnd.isWednesday();
                                break;
                            case Calendar.THURSDAY:
                                isActiveDay = scheduledDnd.isThursday();
                                break;
                            case Calendar.FRIDAY:
                                isActiveDay = scheduledDnd.isFriday();
                                break;
                            case Calendar.SATURDAY:
                                isActiveDay = scheduledDnd.isSaturday();
                                break;
                            default:
                                isActiveDay = false;
                                break;
                        }
                        if (isActiveDay) {
                            // Both ends of the window count. For example, a 08:00 to 09:00 session
                            // is active at exactly 08:00 and at exactly 09:00.
                            if (!(currentTime < starttime || currentTime > endTime)) {
                                activeCount++;
                            }
                        }
                    }
                }
            }
        }
        return activeCount;
    }

    /**
     * Reads a "HHmm" string, inserts a colon and reformats it with no zone change, so "0930" gives
     * "09:30" or "09:30 AM". A parse failure prints the error and returns null, while a string
     * shorter than two characters throws from substring.
     */
    public static String toLocalTimeString(String time, boolean is24Hours) {
        try {
            String hrs = time.substring(0, 2);
            String mins = time.substring(2);
            time = hrs + ":" + mins;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            java.util.Date date = null;
            date = sdf.parse(time);
            Calendar local = Calendar.getInstance(Locale.ENGLISH);
            local.setTime(date);
            return formatTime(local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE), is24Hours);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same "HHmm" parsing and returns the requested Calendar field, such as 9 for
     * HOUR_OF_DAY from "0930", or -1 when parsing fails.
     */
    public static int getCalendarField(String time, int field) {
        try {
            String hrs = time.substring(0, 2);
            String mins = time.substring(2);
            time = hrs + ":" + mins;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            java.util.Date date = null;
            date = sdf.parse(time);
            Calendar local = Calendar.getInstance(Locale.ENGLISH);
            local.setTime(date);
            return local.get(field);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Adds totalMinutes to a "HHmm" time and wraps past midnight, so "2330" plus 90 minutes gives
     * "01:00". totalMinutes is cast to int before the split into hours and minutes.
     */
    public static String shiftTime(String time, long totalMinutes, boolean is24Hours) {
        try {
            String hrs = time.substring(0, 2);
            String mins = time.substring(2);
            time = hrs + ":" + mins;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            java.util.Date date = null;
            date = sdf.parse(time);
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTime(date);
            //convert minutes to hours and add in starting time
            int duration = (int) totalMinutes;
            int hours = duration / 60;
            int minutes = duration % 60;
            cal.add(Calendar.HOUR_OF_DAY, hours);
            cal.add(Calendar.MINUTE, minutes);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            return formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), is24Hours);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * String form of the window test: true when "HHmm" plus totalMinutes ends at or before the
     * start clock time. For example, "2200" plus 180 gives true and "0800" plus 60 gives false. A
     * duration of 0 also gives true, and a parse failure gives false.
     */
    public static boolean isInWindow(String time, long totalMinutes) {
        try {
            String hrs = time.substring(0, 2);
            String mins = time.substring(2);
            time = hrs + ":" + mins;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            java.util.Date date = null;
            date = sdf.parse(time);
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTime(date);

            int startHrs = cal.get(Calendar.HOUR_OF_DAY);
            int startMins = cal.get(Calendar.MINUTE);

            //convert minutes to hours and add in starting time
            int duration = (int) totalMinutes;
            int hours = duration / 60;
            int minutes = duration % 60;
            cal.add(Calendar.HOUR_OF_DAY, hours);
            cal.add(Calendar.MINUTE, minutes);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            int endHrs = cal.get(Calendar.HOUR_OF_DAY);
            int endMins = cal.get(Calendar.MINUTE);

            return isAfterOrAt(startHrs, startMins, endHrs, endMins);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
