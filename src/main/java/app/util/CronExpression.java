/*
 * Parses a seven-field, space-separated cron string (second, minute, hour, day of month, month,
 * day of week, year) into the minute, hour and weekday flags this class holds. A "*" or "?" gives
 * 0 in a numeric field, "JAN" in the month field, and all seven days in the day-of-week field.
 */
package app.util;

public class CronExpression {
    /**
     * Fields start at midnight with no day selected. parseExpression only ever sets day flags to
     * true, so parsing into a used instance adds to the days already chosen.
     */
    public int minute = 0;
    public int hour = 0;
    public boolean sunday = false;
    public boolean monday = false;
    public boolean tuesday = false;
    public boolean wednesday = false;
    public boolean thursday = false;
    public boolean friday = false;
    public boolean saturday = false;

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return minute;
    }


    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    public void setDayOfMonth(int dayOfMonth) {

    }

    public boolean isTuesday() {
        return tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setMonth(String month) {

    }  public void setSecond(int second) {

    }

    public void parseExpression(String cron) {
        // Splits on single spaces only. An empty numeric field, as from a double space, makes
        // Integer.parseInt throw NumberFormatException, and fewer than seven fields throw
        // ArrayIndexOutOfBoundsException when the missing index is read.
        String elements[] = cron.split(" ");
        if (!elements[0].equalsIgnoreCase("*") && !elements[0].equalsIgnoreCase("?")) {
            this.setSecond(Integer.parseInt(elements[0]));
        } else {
            this.setSecond(0);
        }

        // Example: "0 30 7 ? * MON,FRI *" gives minute 30, hour 7, and the monday and friday
        // flags.
        if (!elements[1].equalsIgnoreCase("?") && !elements[1].equalsIgnoreCase("*")) {
            this.setMinute(Integer.parseInt(elements[1]));
        } else {
            this.setMinute(0);
        }
        if (!elements[2].equalsIgnoreCase("?") && !elements[2].equalsIgnoreCase("*")) {
            this.setHour(Integer.parseInt(elements[2]));
        } else {
            this.setHour(0);
        }


        if (!elements[3].equalsIgnoreCase("?") && !elements[3].equalsIgnoreCase("*")) {
            this.setDayOfMonth(Integer.parseInt(elements[3]));
        } else {
            this.setDayOfMonth(0);
        }

        if (!elements[4].equalsIgnoreCase("?") && !elements[4].equalsIgnoreCase("*")) {
            this.setMonth(elements[4]);
        } else {

            this.setMonth("JAN");
        }

        String days[];
        if (!elements[5].equalsIgnoreCase("?") && !elements[5].equalsIgnoreCase("*")) {


            // A single day without commas becomes a one-element array, so both forms go through
            // the same loop.
            if (elements[5].contains(",")) {
                days = elements[5].split(",");
            } else {
                days = new String[1];
                days[0] = elements[5];

            }
            for (int i = 0; i < days.length; i++) {
                // Names must be exact uppercase three-letter abbreviations; "mon", "Monday" or a
                // range such as "MON-FRI" match no case and set nothing.
                switch (days[i]) {
                    case "MON":
                        this.setMonday(true);
                        break;
                    case "TUE":
                        this.setTuesday(true);
                        break;
                    case "WED":
                        this.setWednesday(true);
                        break;
                    case "THU":
                        this.setThursday(true);
                        break;
                    case "FRI":
                        this.setFriday(true);
                        break;
                    case "SAT":
                        this.setSaturday(true);
                        break;
                    case "SUN":
                        this.setSunday(true);
                        break;
                }
            }
        } else {


            // A wildcard day field means every day, so all seven flags are set.
            this.setSunday(true);
            this.setMonday(true);
            this.setTuesday(true);
            this.setWednesday(true);
            this.setThursday(true);
            this.setFriday(true);
            this.setSaturday(true);
        }


        if (!elements[6].equalsIgnoreCase("?") && !elements[6].equalsIgnoreCase("*")) {
            this.setYear(Integer.parseInt(elements[6]));
        } else {
            this.setYear(0);
        }

    }

    public void setYear(int year) {

    }

    public void setHour(int hour) {

        this.hour = hour;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setFriday(boolean friday_status) {
        this.friday = friday_status;

    }

    public void setMonday(boolean isSet) {
        this.monday = isSet;

    }

    public void setSaturday(boolean status) {

        this.saturday = status;
    }

    public void setTuesday(boolean status) {
        this.tuesday = status;

    }
}
