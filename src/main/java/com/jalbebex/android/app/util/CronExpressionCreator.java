/*
 * Turns a stored time, plus either a set of weekday flags or a three-part custom expression, into
 * one schedule string. buildCronExpression first splits time into hour and minute, converting a
 * marked hour to 24-hour form. It then joins the selected days, or reformats the custom parts, and
 * hands the pieces to KeyBuilder. equals and hashCode both rebuild that string, so instances
 * compare by their output rather than their fields, and time must be set before either is called.
 */
package com.jalbebex.android.app.util;

import common.util.KeyBuilder;

import java.io.Serializable;

public class CronExpressionCreator implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    public static final long serialVersionUID = -1676663054009319677L;
    public String time;

    public String customExpression;
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;

    /**
     * Throws NullPointerException when time is null, or when no day is set and customExpression is
     * null. A time with fewer than two parts throws ArrayIndexOutOfBoundsException.
     */
    public String buildCronExpression(){
        String[] timeArray = getTime().split("");
        String hour = null;
        String minute = null;

        // A minute part containing a space holds the minute followed by a marker. A matching
        // marker adds 12 to the hour: "5" becomes "17", and "12" becomes 24, which wraps to "0".
        if(timeArray[1].contains(" ")){
            String[] minString = timeArray[1].split("");
            if(minString[1].equalsIgnoreCase("")){
                Integer realHour = Integer.parseInt(timeArray[0]);
                realHour+=12;
                if(realHour.intValue() == 24){
                    realHour = Integer.valueOf(0);
                }
                hour = realHour.toString();
            } else {
                hour = timeArray[0];
            }

            // Only the piece before the marker is kept as the minute.
            minute = minString[0];
        } else {
            hour = timeArray[0];
            minute = timeArray[1];

        }

        String cron;
        if(hasDaysSelected()){
            // 800 is only the starting capacity; the builder grows if needed.
            StringBuilder sb = new StringBuilder(800);
            // added records whether an earlier day was written, so a separator goes only between
            // days and never before the first one.
            boolean added = false;
            if(isMonday()){
                sb.append("");
                added = true;
            }
            if(isTuesday()){
                if (added) {
                    sb.append("");
                }
                sb.append("");

                added = true;
            }
            if(isWednesday()){
                if (added) {
                    sb.append("");
                }
                sb.append("");

                added = true;
            }
            if(isThursday()){
                if (added) {
                    sb.append("");
                }
                sb.append("");

                added = true;
            }
            if(isFriday()){
                if (added) {
                    sb.append("");
                }
                sb.append("");

                added = true;
            }
            if(isSaturday()){
                if (added) {
                    sb.append("");
                }
                sb.append("");

                added = true;
            }
            // Sunday is the last day checked, so it needs no update of added.
            if(isSunday()){
                if (added) {
                    sb.append("");
                }
                sb.append("");

            }

            String days = sb.toString();
            cron = KeyBuilder.end(KeyBuilder.begin("", minute, "", hour, ""), days, "");

        } else {
            // With no day flags, the custom expression must split into at least three parts, or
            // the indexing below throws.
            String tmp = getCustomExpression();
            String[] tmpArr = tmp.split("");
            String l = tmpArr[0];
            // Strips a single leading zero, so "05" becomes "5" and "00" becomes "0". An empty
            // part throws on charAt.
            if(l.charAt(0) == '0'){
                l=l.substring(1);
            }
            String r = tmpArr[1];
            if(r.charAt(0) == '0'){
                r=r.substring(1);
            }
            // The third part is appended unchanged, with no zero stripping.
            String b = tmpArr[2];

            // In both branches the result starts with the minute and hour taken from the time
            // string.
            StringBuilder builder = KeyBuilder.begin("", minute, "", hour, "");
            KeyBuilder.appendParts(builder, l, " ", r, "");
            cron = builder.append(b).toString();
        }
        return cron;

    }

    public String getCustomExpression() {
        return customExpression;
    }

    public String getTime() {
        return time;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }
    /**
     * Compares the two built expressions ignoring case. Both strings are rebuilt on each call, and
     * this throws if either instance has no time.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null){
            return false;
        }
        if(obj instanceof CronExpressionCreator){
            return ((CronExpressionCreator) obj).buildCronExpression().equalsIgnoreCase(this.buildCronExpression());
        }
        return false;
    }

    /**
     * True when any day flag is set or a custom expression exists, even if time is unset.
     */
    public boolean isScheduled(){
        if(hasDaysSelected() || getCustomExpression() != null){
            return true;
        }
        return false;
    }

    public boolean hasDaysSelected(){
        if( isMonday() ||
                isTuesday() ||
                isWednesday() ||
                isThursday() ||
                isFriday() ||
                isSaturday() ||
                isSunday()){
            return true;
        }
        return false;
    }

    public boolean isSunday() {
        return sunday;
    }

    /**
     * Hashes the same built string that equals compares.
     */
    @Override
    public int hashCode() {
        return buildCronExpression().hashCode();
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public void setCustomExpression(String customExpression) {
        this.customExpression = customExpression;
    }


    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }
}
