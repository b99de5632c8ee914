/*
 * Turns the string extras of a push message Bundle into typed fields. Text values are copied by
 * key, alert and type codes are parsed to ints, the time is parsed with a fixed pattern, and a
 * snapshot id is cut from the FTP or snapshot URL. Boolean helpers then classify the message by
 * alert code, offer type, subscription name or camera fields. Every lookup goes through getExtra,
 * which yields null instead of throwing. The class is also Parcelable, but only a subset of the
 * fields is written and read back, in a fixed order.
 */
package com.jalbebex.android.app.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Reads the extras of an incoming push message.
 */
public class HubbleNotification implements Parcelable {

    /**
     * Each text field holds the raw extra value and is null when its key is absent.
     */
    public String mac, cameraName, tagName, message, ftpUrl, url, messageType, subscriptionName, registrationId, freeTrialDays,
            snapUrl, value, timeText, offerType, snapId, alertText, title, imageUrl, zoneDetails;
    /**
     * Both stay 0 when the matching extra is missing or is not a decimal integer, because the
     * parse exceptions are swallowed.
     */
    public int alertCode, typeCode;
    public DateTime time;
    /**
     * Used both to parse the time extra and, in prepareForDispatch, to print it back, so parsed
     * and printed times share one format.
     */
    public DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    public Bundle extras;
    /**
     * False unless the defaultSnap extra parses as true.
     */
    public boolean defaultSnap;


    /**
     * @param b the intent bundle to read the extra values.
     */
    public HubbleNotification(Bundle b) {
        this.extras = b;
        mac = getExtra("mac");
        cameraName = getExtra("cameraname");
        // The camera_name key is read only when cameraname yields null.
        if (cameraName == null) {
            cameraName = getExtra("camera_name");
        }
        tagName = getExtra("tagname");
        message = getExtra("message");
        ftpUrl = getExtra("ftp_url");
        url = getExtra("url");
        snapUrl = getExtra("snap_url");

        String type = getExtra("");

        try {
            typeCode = Integer.parseInt(type);
        } catch (Exception ex) {
        }

        String alert = getExtra("alert");
        try {
            alertCode = Integer.parseInt(alert);
        } catch (Exception ex) {
        }

        String t = getExtra("time");
        // Starts at the construction moment, so a missing or malformed time still leaves a usable
        // DateTime in time.
        DateTime tt = DateTime.now();
        try {
            tt = dateFormatter.parseDateTime(t);
        } catch (Exception ex) {
        }
        time = tt;
        // Holds the raw string, so it can be null even though time is always set.
        timeText = getExtra("time");

        // The snapshot id is the 33 characters in front of ".jpg"
        String snapIdTemp = "";
        // For example, if ".jpg" starts at index 50, start is 17 and substring(17, 50) returns 33
        // characters. If ".jpg" is absent, indexOf gives -1, start is -34 and substring throws;
        // the same happens when fewer than 33 characters precede it. In both cases the catch
        // leaves snapId empty.
        try {
            // ftpUrl takes priority. A non-empty ftpUrl whose id cannot be cut throws and does not
            // fall back to snapUrl.
            if (ftpUrl != null && !ftpUrl.isEmpty() && !ftpUrl.equalsIgnoreCase("")) {
                int end = ftpUrl.indexOf(".jpg");
                int start = end - 33;
                snapIdTemp = ftpUrl.substring(start, end);
            } else if (snapUrl != null && !snapUrl.isEmpty()) {
                int end = snapUrl.indexOf(".jpg");
                int start = end - 33;
                snapIdTemp = snapUrl.substring(start, end);
            }
        } catch (Exception error) {

        }

        snapId = snapIdTemp;
        messageType = getExtra("hubble_message_type");
        subscriptionName = getExtra("subscription_name");

        registrationId = getExtra("registration_id");
        freeTrialDays = getExtra("free_trial_expires_in_x_days");
        value = getExtra("val");
        offerType = getExtra("offerType");
        // Reads the same alert extra as alertCode but keeps it as text, which
        // isDefaultNotification compares.
        alertText = getExtra("alert");
        getExtra("dayOfYear");

        title = getExtra("title");
        imageUrl = getExtra("image_url");

        zoneDetails = getExtra("zoneDetails");
        try {
            if (extras != null && extras.containsKey("defaultSnap")) {
                // Boolean.parseBoolean returns true only for "true", ignoring case; any other text
                // gives false.
                defaultSnap = Boolean.parseBoolean(extras.getString("defaultSnap"));
            }
        } catch (Exception ex) {
        }
    }

    public boolean isSubscriptionNotification() {
        // Only presence matters; the content of the subscription name is not checked.
        return subscriptionName != null;
    }

    public boolean isDefaultNotification() {
        // True only when the alert text matches the fixed phrase, ignoring case, and the camera
        // name is non-empty.
        if (alertText != null && alertText.equalsIgnoreCase("Daily summary available")
                && cameraName != null && !cameraName.isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean isDeviceEvent() {
        // Subscription messages count as device events even without mac or camera name; otherwise
        // mac and camera name must both be non-null.
        if (isSubscriptionNotification()) {
            return true;
        }
        if (mac != null && cameraName != null) {
            return true;
        }
        return false;
    }

    public String getValue() {
        return value;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getMac() {
        return mac;
    }

    public String getSnapId() {
        return snapId;
    }

    public String getTimeText() {
        return timeText;
    }

    public int getAlertCode() {
        return alertCode;
    }

    public String getFreeTrialDays() {
        return freeTrialDays;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getUrl() {
        return url;
    }

    public String getSnapUrl() {
        return snapUrl;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public String getZoneDetails() {
        return zoneDetails;
    }

    /**
     * Alert codes are compared with fixed values. A missing or unparsable alert extra gives 0,
     * which matches none of these checks.
     */
    public boolean isIgnored() {
        return alertCode == 888888;
    }

    public boolean isAlert7() {
        return alertCode == 7;
    }

    public boolean isDeviceRemoved() {
        return alertCode == 8;
    }

    public boolean isCrmNotification() {
        // An inclusive range: 999900 and 999950 both qualify, 51 codes in all.
        return alertCode >= 999900 && alertCode <= 999950;
    }

    public boolean isDefaultSnap() {
        return defaultSnap;
    }

    public boolean isPlanNotification() {
        // Only the presence of offerType is checked.
        return offerType != null;
    }

    public boolean isSdCardNotification() {
        return alertCode == 26 || alertCode == 32 || alertCode == 33 || alertCode == 34 || alertCode == 38;
    }

    /**
     * A push without a time text gets the time read in the constructor (now when none was
     * parsed), in the pattern of dateFormatter.
     */
    public void prepareForDispatch() {
        if (timeText == null) {
            timeText = dateFormatter.print(time);
        }
    }

    /**
     * Returns null for a null bundle or a missing key, and turns any exception into null, so the
     * constructor's parse steps receive null rather than failing here.
     */
    public final String getExtra(String key) {
        try {
            if (extras != null && extras.containsKey(key)) {
                return extras.getString(key);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public Bundle getBundle() {
        return extras;
    }

    public static final Creator<HubbleNotification> CREATOR = new Creator<HubbleNotification>() {
        @Override
        public HubbleNotification createFromParcel(Parcel source) {
            // Uses the Parcel constructor, so values are read in the order writeToParcel wrote
            // them.
            return new HubbleNotification(source);
        }

        @Override
        public HubbleNotification[] newArray(int size) {
            return new HubbleNotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Cuts the same 33-character id from ftpUrl as the constructor, splits it on "_", and parses
     * the third part in the time zone built by formatOffset, but only when there are exactly three
     * parts. Only ftpUrl is read here. The result is -1 when ftpUrl is empty, the id cannot be
     * cut, the split does not give three parts, parsing fails, or the time is under 1000000
     * milliseconds.
     */
    public long getSnapTime(double timeZone) {
        long datenum = -1;
        try {
            if (ftpUrl != null && !ftpUrl.isEmpty() && !ftpUrl.equalsIgnoreCase("")) {
                int end = ftpUrl.indexOf(".jpg");
                int start = end - 33;
                String snapIdTemp = ftpUrl.substring(start, end);
                String[] splitString = snapIdTemp.split("_");
                if (splitString.length == 3) {
                    String dateString = splitString[2];
                    SimpleDateFormat sdf = new SimpleDateFormat("", Locale.ENGLISH);
                    sdf.setTimeZone(TimeZone.getTimeZone(formatOffset(timeZone)));
                    Date dateobj = sdf.parse(dateString);
                    datenum = dateobj.getTime();
                    if(datenum < 1000000) {
                        datenum = -1;
                    }
                }
            }
        } catch (Exception error) {

        }
        return datenum;
    }

    /**
     * Builds text from the decimal form of the offset: 5.5 gives "5.5", then "5:5"; 5.75 gives
     * "5:75"; 5.0 gives "5:0". A negative offset is negated first, and the sign string is then put
     * in front.
     */
    public final String formatOffset(double offset) {
        String sign = "";
        if (offset < 0) {
            sign = "";
            offset = -offset;
        }

        String offsetStr = String.valueOf(offset);
        if (offsetStr.contains(".")) {
            // The split takes an escaped point as its pattern, so list[0] holds the whole part and
            // list[1] the fraction digits.
            String[] list = offsetStr.split("\\.");
            if (list[1].length() == 2) {
                offsetStr = list[0] + ":" + list[1];
            } else {
                offsetStr = list[0] + ":" + list[1] + "";
            }
        }

        offsetStr = sign + offsetStr;
        return offsetStr;
    }

    /**
     * Writes the notification into a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The order here must match the Parcel constructor exactly. Fields not written, such as
        // typeCode, snapUrl, title, imageUrl and extras, keep their defaults in a copy read back
        // from a parcel.
        dest.writeString(mac);
        dest.writeString(cameraName);
        dest.writeString(tagName);
        dest.writeString(message);
        dest.writeString(ftpUrl);
        dest.writeString(url);
        dest.writeInt(alertCode);

        // Written as Serializable, which relies on Joda DateTime being Serializable; the value is
        // cast back on read.
        dest.writeSerializable(time);

        dest.writeString(snapId);
        dest.writeString(messageType);
        dest.writeString(subscriptionName);
        dest.writeString(registrationId);
        dest.writeString(freeTrialDays);
        dest.writeString(value);
    }

    /**
     * Mirrors writeToParcel field by field. dateFormatter still comes from its field initializer,
     * as it does in the Bundle constructor.
     */
    public HubbleNotification(Parcel p) {
        this.mac = p.readString();
        this.cameraName = p.readString();
        this.tagName = p.readString();
        this.message = p.readString();
        this.ftpUrl = p.readString();
        this.url = p.readString();
        this.alertCode = p.readInt();

        this.time = (DateTime) p.readSerializable();

        this.snapId = p.readString();
        this.messageType = p.readString();
        this.subscriptionName = p.readString();
        this.registrationId = p.readString();
        this.freeTrialDays = p.readString();
        this.value = p.readString();
    }
}
