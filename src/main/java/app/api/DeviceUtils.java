/*
 * Translates between device commands and named settings. commandToKey maps a command's protocol
 * number to a setting key, and shouldSendToDevice says whether that key is forwarded to the
 * device. extractCommandValue pulls the setting value out of a command's attributes or text. The
 * other helpers read settings stored on a Device by name, or flatten per-device settings maps into
 * one list tagged with each device's MAC address.
 */
package app.api;

import android.text.TextUtils;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceUtils {
    // Cases are the numbers of CommandTypes.Commands
    public static String commandToKey(CommandTypes.Commands command) {
        // Any number without a case below leaves this default, so unmapped commands yield
        // "unknown".
        String key = "unknown";
        // Keys on getNumber, the protocol number, whereas extractCommandValue switches on
        // ordinal(), the enum position, so the two sets of case labels are not interchangeable.
        switch (command.getNumber()) {
            case 3:
                key = "city_timezone";
                break;
            // The mapping is many-to-one, here 7 and 8 both give me, so a key cannot be turned
            // back into the command that produced it.
            case 7:
            case 8:
                key = "me";
                break;
            case 9:
            case 10:
                key = "ms";
                break;
            case 26:
            case 193:
                key = "br";
                break;
            case 28:
                key = "ws";
                break;
            case 47:
                key = "melody";
                break;
            case 48:
                key = "tp";
                break;
            case 51:
                key = "vt";
                break;
            case 52:
            case 53:
                key = "vs";
                break;
            case 56:
                key = "cm";
                break;
            case 58:
            case 59:
                key = "vl";
                break;
            case 66:
                key = "ht";
                break;
            case 67:
                key = "lt";
                break;
            case 70:
                key = "flicker";
                break;
            case 74:
                key = "hs";
                break;
            case 76:
                key = "ls";
                break;
            case 83:
            case 84:
                key = "mvr_param";
                break;
            case 85:
            case 86:
                key = "bit";
                break;
            case 97:
            case 98:
                key = "rp";
                break;
            case 99:
                key = "rds";
                break;
            case 118:
                key = "nv";
                break;
            case 144:
                key = "soc";
                break;
            case 169:
                key = "battery_info";
                break;
            case 187:
                key = "vq";
                break;
            case 252:
                key = "motion_source";
                break;
            // Paired labels need not be adjacent: 256 and 259 share nl, while 262/264 and 263/265
            // split between set_cruise and get_cruise.
            case 256:
            case 259:
                key = "nl";
                break;
            case 262:
            case 264:
                key = "set_cruise";
                break;
            case 263:
            case 265:
                key = "get_cruise";
                break;
            case 266:
                key = "bl";
                break;
            case 273:
                key = "device_dowload_audio";
                break;
            // These four commands all resolve to media, which shouldSendToDevice keeps off the
            // device.
            case 274:
            case 277:
            case 278:
            case 280:
                key = "media";
                break;
            case 275:
                key = "del_media_file";
                break;
            case 279:
                key = "media_stop";
                break;
            case 294:
                key = "fw_upgrade_2";
                break;
            case 303:
                key = "mount";
                break;
            case 309:
            case 313:
            case 314:
            case 315:
                key = "mvrSchedule";
                break;
            case 318:
                key = "sd_card_info";
                break;

        }
        return key;
    }


    /**
     * Returns the value of the first setting in list order whose name equals key. A null device, a
     * null settings list or no match all give an empty string. key must be non-null once any
     * setting exists, since key.equals is called on it.
     */
    public static String getDeviceSettingValue(Device device, String key) {
        if (device != null && device.getDeviceSettings() != null) {
            for (DeviceSettings setting : device.getDeviceSettings()) {

                if (key.equals(setting.getSettingName())) {
                    return setting.getSettingValue();
                }
            }
        }
        return "";
    }


    /*
     * Flattens the device settings responses into one list of settings
     * */
    public static List<DeviceSettings> flattenSettings(List<DeviceSettingsResponse> deviceSettingsResponse) {

        // Each map entry of each response becomes one DeviceSettings carrying that response's MAC
        // address, so two responses with 2 and 3 entries yield 5 settings. Order follows the list,
        // then each map's own iteration order. A null list or a null settings map throws
        // NullPointerException in the loops.
        List<DeviceSettings> deviceSettingsArrayList = new ArrayList<>();

        for (DeviceSettingsResponse dse : deviceSettingsResponse) {
            for (Map.Entry<String, String> entry : dse.getDeviceSettings().entrySet()) {
                DeviceSettings deviceSettings = new DeviceSettings();
                deviceSettings.setMacAddress(dse.getMacAddress());
                deviceSettings.setSettingName(entry.getKey());
                deviceSettings.setSettingValue(entry.getValue());
                deviceSettingsArrayList.add(deviceSettings);
            }
        }
        return deviceSettingsArrayList;
    }

    /**
     * Same scan as getDeviceSettingValue, but returns the matching DeviceSettings itself, or null
     * instead of an empty string when nothing matches.
     */
    public static DeviceSettings findDeviceSetting(Device device, String key) {
        if (device != null && device.getDeviceSettings() != null) {
            for (DeviceSettings setting : device.getDeviceSettings()) {
                if (key.equals(setting.getSettingName())) {
                    return setting;
                }
            }
        }
        return null;
    }

    /**
     * Finds key's setting like getDeviceSettingValue, reads it as Celsius, and returns a whole
     * number in Celsius or Fahrenheit depending on unit.
     */
    public static String getTemperatureValue(Device device, String key, String unit) {


        String value = "";

        // Unlike getDeviceSettingValue, a null key returns an empty string here instead of
        // throwing.
        if (key != null && device != null && device.getDeviceSettings() != null) {
            for (DeviceSettings setting : device.getDeviceSettings()) {

                if (key.equals(setting.getSettingName())) {
                    value = setting.getSettingValue();
                    break;
                }
            }

            if (TextUtils.isEmpty(value)) return value;

            // A stored value that is not a number makes Float.parseFloat throw
            // NumberFormatException to the caller.
            float temp_celcius = Float.parseFloat(value);

            // unit must be non-null; anything other than exactly ℃ is treated as Fahrenheit.
            if (unit.equals("℃")) {

                // With Locale.ENGLISH, "%.0f" gives plain ASCII digits with no fraction, e.g. 21.4
                // becomes 21.
                value = String.format(Locale.ENGLISH, "%.0f", temp_celcius);
            } else {

                // Example: 21.5 Celsius gives 32 + 193.5 / 5 = 70.7, which Math.round turns into
                // 71, formatted as 71.
                float temp_fahrenheit = Math.round(32 + (9 * temp_celcius) / 5);
                value = String.format(Locale.ENGLISH, "%.0f", temp_fahrenheit);
            }

            // The whole-number string and the unit are both passed to b.c.a.a.a.a, whose result is
            // returned.
            return b.c.a.a.a.a(value, unit);
        } else {
            return "";
        }
    }


    /**
     * Converts proto command attributes to the HTTP setting value.
     * Cases are the ordinals of CommandTypes.Commands.
     *
     * @param command     the command
     * @param extra       the command text
     * @param iotResponse the command attributes
     * @return the setting value, "" for unhandled commands
     */
    public static String extractCommandValue(CommandTypes.Commands command, String extra, IotPacket.CommandAttributes iotResponse) {
        // Commands with no case keep this empty string; the MVR cases further down can set null
        // instead.
        String value = "";
        // Cases are enum positions, so reordering the Commands enum changes which commands land in
        // each branch.
        switch (command.ordinal()) {
            case 6:
            case 57:
                value = iotResponse.getSetup();
                break;
            case 7:
            case 27:
            case 46:
            case 47:
            case 113:
            case 259:
            case 260:
            case 261:
            case 262:
                // extra must contain a colon. The text between the first and any second colon is
                // kept with all spaces removed, so "level: 3" gives 3. Without a colon, split
                // returns one element and index 1 throws ArrayIndexOutOfBoundsException.
                value = extra.split(":")[1].replace(" ", "");
                break;
            case 8:
            case 9:
                // An empty zone in the MVR toggle attribute maps to "0"
                if (iotResponse.getMvrToggleAttribute().getZone().equals("")) {
                    value = "0";
                } else {
                    value = "1";
                }
                break;
            case 25:
            case 50:
            case 55:
            case 65:
            case 66:
            case 69:
            case 73:
            case 75:
            case 82:
            case 84:
            case 85:
            case 97:
            case 98:
            case 117:
            case 184:
            case 249:
            case 253:
            case 256:
            case 263:
                // These commands carry their setting directly in the attributes' value field.
                value = iotResponse.getValue();
                break;
            // No payload is read for these two: 51 always yields 1 and 52 always yields 0.
            case 51:
                value = "1";
                break;
            case 52:
                value = "0";
                break;
            case 166:
            case 315:
                // The whole command text is returned as is, without splitting.
                value = extra;
                break;
            case 270:
            case 271:
            case 272:
            case 274:
            case 275:
            case 276:
            case 277:
                // Same split as above but spaces are kept, so "level: 3" yields " 3" with its
                // leading space.
                value = extra.split(":")[1];
                break;
            case 306:
            case 310:
            case 311:
            case 312:
                // Without an MVR response these cases return null, not the empty string, so
                // callers must handle both.
                if (iotResponse.hasMvrResponse()) {
                    value = iotResponse.getMvrResponse();
                } else {
                    value = null;
                }
                break;
        }

        return value;
    }

    /**
     * Defines which endpoint doesn't need to send the command to the device
     *
     * @param key setting key
     * @return false for settings that are not sent to the device
     */
    public static boolean shouldSendToDevice(String key) {
        // Keys not listed here, including "unknown" from commandToKey, are sent to the device; a
        // null key makes this String switch throw NullPointerException.
        switch (key) {
            case "city_timezone":
            case "device_dowload_audio":
            case "fw_upgrade_2":
            case "media":
            case "del_media_file":
            case "media_stop":
            case "sd_card_free":
            case "set_cruise":
            case "get_cruise":
                return false;
            default:
                return true;
        }
    }
}
