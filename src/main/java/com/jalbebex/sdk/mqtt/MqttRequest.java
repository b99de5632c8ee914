/*
 * Each public factory passes through build, either by way of command (header only) or value
 * (header plus one attribute value), or directly with a JSON body made by body. None of them sends
 * anything; they only return the built protobuf packet. A null argument is left out of the header,
 * so callers may omit the registration id, firmware version or MAC address. The only shared state
 * is the static parent device, which the parent-setting methods read when they build.
 * setParentDevice must therefore come before them, and because it is static, one value serves
 * every caller.
 */
package com.jalbebex.sdk.mqtt;

import com.google.gson.Gson;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes.Commands;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.jalbebex.sdk.model.device.Device;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the command packets sent to a device over MQTT. The header names the command, the
 * device's registration id and firmware version and the child (sensor) MAC address; a single value
 * travels as the header attribute's value, several values as a JSON object in the request body.
 * Requests built without a registration id are for the parent device set last.
 */
public class MqttRequest {

    /**
     * One Gson instance serializes every JSON body built here.
     */
    private static final Gson GSON = new Gson();

    /**
     * Read by parentRegistrationId each time a parent-setting request is built, so a later
     * setParentDevice changes which device those requests name.
     */
    public static Device parentDevice;

    public static void setParentDevice(Device device) {
        parentDevice = device;
    }

    /**
     * Null when no parent is set or the parent has no device data; build then leaves the
     * registration id off the header.
     */
    private static String parentRegistrationId() {
        return parentDevice != null && parentDevice.getDeviceData() != null
                ? parentDevice.getDeviceData().getRegistrationId() : null;
    }

    /**
     * Sets each header field only when its argument is non-null. A value puts a CommandAttributes
     * carrying that string on the header, and a body puts the map, as JSON, in the packet's
     * request. A packet may carry both, as the motion-zone, MVR-destination and media calls do.
     * The method is package-private, so code in this package can build commands that have no
     * factory below.
     */
    static IotPacket.Packet build(Commands command, String registrationId, String firmwareVersion,
                                  String macAddress, String value, Map<String, Object> body) {
        IotPacket.Header.Builder header = IotPacket.Header.newBuilder().setCommand(command);
        // Generated protobuf setters throw NullPointerException on null, which is why every setter
        // here is guarded.
        if (registrationId != null) {
            header.setRegistrationId(registrationId);
        }
        if (firmwareVersion != null) {
            header.setFirmwareVersion(firmwareVersion);
        }
        if (macAddress != null) {
            header.setChildMacAddress(macAddress);
        }
        // Only null is skipped; an empty string is still set as the attribute value.
        if (value != null) {
            header.setAttribute(IotPacket.CommandAttributes.newBuilder().setValue(value));
        }
        IotPacket.Packet.Builder packet = IotPacket.Packet.newBuilder().setHeader(header);
        // An empty map still produces a request body, serialized as {}.
        if (body != null) {
            packet.setRequest(IotPacket.Body.newBuilder().setBody(GSON.toJson(body)));
        }
        return packet.build();
    }

    /**
     * Header-only packet with no attribute value and no body.
     */
    private static IotPacket.Packet command(Commands command, String registrationId, String firmwareVersion,
                                            String macAddress) {
        return build(command, registrationId, firmwareVersion, macAddress, null, null);
    }

    /**
     * Header plus a single attribute value, with no body.
     */
    private static IotPacket.Packet value(Commands command, String registrationId, String firmwareVersion,
                                          String macAddress, String value) {
        return build(command, registrationId, firmwareVersion, macAddress, value, null);
    }

    /**
     * Pairs the arguments as key, value, key, value. LinkedHashMap keeps insertion order, so the
     * JSON fields follow the argument order. Each key must be a String or the cast throws
     * ClassCastException. A null value is left out of the JSON, because Gson drops nulls by
     * default.
     */
    private static Map<String, Object> body(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // With five arguments the loop runs for i = 0 and i = 2 and stops at 4, since 4 + 1 < 5
        // fails, so the odd trailing argument is dropped.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A repeated key overwrites the earlier value but keeps the earlier position.
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    // queries

    public static IotPacket.Packet getRebootRequest(String registrationId, String firmwareVersion, String macAddress) {
        // Every request in this group is header-only; the command alone tells the device what is
        // asked.
        return command(Commands.REBOOT, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet requestLog(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.REQUEST_LOG, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getWifiStrengthRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.GET_WIFI_STRENGTH, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getTemperatureRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.GET_TEMPERATURE, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getVolumeRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.GET_SPK_VOLUME, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getBitRateRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.GET_VIDEO_BITRATE, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getSocVersionRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.GET_SOC_VERSION, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getBatteryRequest(String registrationId, String firmwareVersion, String macAddress) {
        // Sends GET_BATTERY_VALUE, the reply whose body BatteryValue models.
        return command(Commands.GET_BATTERY_VALUE, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getSDCardRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.SD_CARD_INFO, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet sendSDCardEjectRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.EJECT_SDCARD, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getRequestFwUpgrade2(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.REQUEST_FW_UPGRADE2, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getCurrentMelodyRequest(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.VALUE_MELODY, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet getPlayingMedia(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.GET_PLAYING_MEDIA, registrationId, firmwareVersion, macAddress);
    }

    // camera controls

    public static IotPacket.Packet startMelody(String registrationId, String firmwareVersion, String macAddress,
                                               Commands melody) {
        // The chosen melody is itself the command: the caller passes the Commands constant for it,
        // and no value is attached.
        return command(melody, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet stopMelody(String registrationId, String firmwareVersion, String macAddress) {
        return command(Commands.MELODYSTOP, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet sendPanTiltRequest(String registrationId, String firmwareVersion, String macAddress,
                                                      Commands move, String step) {
        // The caller passes the move direction as the command, and the step travels as the
        // attribute value.
        return value(move, registrationId, firmwareVersion, macAddress, step);
    }

    public static IotPacket.Packet getPanTiltStatus(String registrationId, String firmwareVersion, String macAddress,
                                                    Commands cruise) {
        // As with startMelody, the caller chooses the cruise command, and nothing else is
        // attached.
        return command(cruise, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet setVolumeRequest(String registrationId, String firmwareVersion, String macAddress, String volume) {
        // The volume string is sent unchanged as the attribute value; no range is checked here, so
        // the caller must pass what the device accepts.
        return value(Commands.SET_SPK_VOLUME, registrationId, firmwareVersion, macAddress, volume);
    }

    /**
     * Builds the same packet as setVideoBitRateRequest: both send SET_VIDEO_BITRATE with the
     * bitrate as the value.
     */
    public static IotPacket.Packet setBitRateRequest(String registrationId, String firmwareVersion, String macAddress, String bitrate) {
        return value(Commands.SET_VIDEO_BITRATE, registrationId, firmwareVersion, macAddress, bitrate);
    }

    public static IotPacket.Packet setVideoBitRateRequest(String registrationId, String firmwareVersion, String macAddress, String bitrate) {
        return value(Commands.SET_VIDEO_BITRATE, registrationId, firmwareVersion, macAddress, bitrate);
    }

    public static IotPacket.Packet sendNightLightOnOffRequest(String registrationId, String firmwareVersion, String macAddress, String state) {
        // The on/off state is sent unchanged as the value under SET_SOC_NIGHT_LIGHT_ON, a separate
        // command from the colour request below.
        return value(Commands.SET_SOC_NIGHT_LIGHT_ON, registrationId, firmwareVersion, macAddress, state);
    }

    public static IotPacket.Packet sendNightLightRequest(String registrationId, String firmwareVersion, String macAddress,
                                                         String brightness, String color, String alpha) {
        // The three values travel only in the JSON body, with no header value: brightness "80",
        // color "x" and alpha "1" become {"brightness":"80","color":"x","alpha":"1"}.
        return build(Commands.SET_SOC_NIGHT_LIGHT, registrationId, firmwareVersion, macAddress, null,
                body("brightness", brightness, "color", color, "alpha", alpha));
    }

    public static IotPacket.Packet setCityTimeZoneRequest(String registrationId, String firmwareVersion, String macAddress, String timeZone) {
        return value(Commands.SET_CITY_TIMEZONE, registrationId, firmwareVersion, macAddress, timeZone);
    }

    public static IotPacket.Packet setLedFlickerRequest(String registrationId, String firmwareVersion, String macAddress, String code) {
        return value(Commands.SET_LED_FLICKER, registrationId, firmwareVersion, macAddress, code);
    }

    // the parent device's settings (registration id from setParentDevice)

    public static IotPacket.Packet setBlinkLedRequest(String firmwareVersion, String macAddress, String state) {
        // Takes no registration id; it comes from the static parent device and is left out when
        // none is set, so setParentDevice has to be called first. The other methods in this group
        // work the same way.
        return value(Commands.SET_BLINK_LED, parentRegistrationId(), firmwareVersion, macAddress, state);
    }

    public static IotPacket.Packet setFlipUpRequest(String firmwareVersion, String macAddress, String state) {
        // Same parent lookup as setBlinkLedRequest, with the state sent as the value.
        return value(Commands.SET_FLIP_UP, parentRegistrationId(), firmwareVersion, macAddress, state);
    }

    public static IotPacket.Packet setBrightnessRequest(String firmwareVersion, String macAddress, String level) {
        // The brightness level is sent as the value under the parent's registration id.
        return value(Commands.SET_BRIGHTNESS, parentRegistrationId(), firmwareVersion, macAddress, level);
    }

    public static IotPacket.Packet setNightVisionRequest(String firmwareVersion, String macAddress, String code) {
        // Same pattern as the methods above, with the night-vision code as the value.
        return value(Commands.SET_NIGHT_VISION, parentRegistrationId(), firmwareVersion, macAddress, code);
    }

    public static IotPacket.Packet setVoxThresholdRequest(String firmwareVersion, String macAddress, String threshold) {
        // The threshold string is sent as the value, unchanged and unchecked.
        return value(Commands.SET_VOX_THRESHOLD, parentRegistrationId(), firmwareVersion, macAddress, threshold);
    }

    public static IotPacket.Packet setMVRDestinationRequest(String firmwareVersion, String macAddress, String destination,
                                                            String storage) {
        // The destination is sent twice, as the header value and again in the body beside storage.
        // Destination "d" and storage "s" give value d and the body
        // {"destination":"d","storage":"s"}.
        return build(Commands.SET_MVR_DESTINATION, parentRegistrationId(), firmwareVersion, macAddress, destination,
                body("destination", destination, "storage", storage));
    }

    public static IotPacket.Packet enableVoxRequest(String firmwareVersion, String registrationId, String macAddress) {
        // Unlike the parent-setting methods above, this takes the registration id as an argument,
        // and it comes second, after the firmware version, which is the reverse of most methods
        // here.
        return command(Commands.ENABLE_VOX, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet disableVoxRequest(String firmwareVersion, String registrationId, String macAddress) {
        // Same swapped argument order as enableVoxRequest: firmware version first, then
        // registration id.
        return command(Commands.DISABLE_VOX, registrationId, firmwareVersion, macAddress);
    }

    // sensors

    public static IotPacket.Packet setMotionDetectionToggleRequest(String registrationId, String firmwareVersion,
                                                                   String macAddress, String zone, String grid) {
        // The zone is both the header value and a body field beside the grid.
        return build(Commands.SET_MOTION_DETECTION, registrationId, firmwareVersion, macAddress, zone,
                body("zone", zone, "grid", grid));
    }

    public static IotPacket.Packet setMotionSensitivityRequest(String registrationId, String firmwareVersion,
                                                               String macAddress, String sensitivity) {
        // The sensitivity goes as the value under the SET_MOTION_AREA command.
        return value(Commands.SET_MOTION_AREA, registrationId, firmwareVersion, macAddress, sensitivity);
    }

    public static IotPacket.Packet setMotionSource(String registrationId, String firmwareVersion, String macAddress,
                                                   String source) {
        // The motion source string is sent as the value.
        return value(Commands.SET_MOTION_SOURCE, registrationId, firmwareVersion, macAddress, source);
    }

    public static IotPacket.Packet setTempHiEnableRequest(String registrationId, String firmwareVersion, String macAddress, String state) {
        // The high and low temperature enable flags and thresholds each have their own command,
        // with the string passed as the value.
        return value(Commands.SET_TEMP_HI_ENABLE, registrationId, firmwareVersion, macAddress, state);
    }

    public static IotPacket.Packet setTempLowEnableRequest(String registrationId, String firmwareVersion, String macAddress, String state) {
        return value(Commands.SET_TEMP_LO_ENABLE, registrationId, firmwareVersion, macAddress, state);
    }

    public static IotPacket.Packet setTempHiThresholdRequest(String registrationId, String firmwareVersion, String macAddress, String value) {
        // The parameter named value does not hide the value helper, because Java keeps method
        // names and variable names apart.
        return value(Commands.SET_TEMP_HI_THRESHOLD, registrationId, firmwareVersion, macAddress, value);
    }

    public static IotPacket.Packet setTempLoThresholdRequest(String registrationId, String firmwareVersion, String macAddress, String value) {
        return value(Commands.SET_TEMP_LO_THRESHOLD, registrationId, firmwareVersion, macAddress, value);
    }

    // recording

    public static IotPacket.Packet setRecordingPlanRequest(String registrationId, String firmwareVersion, String macAddress, String plan) {
        // The plan string is sent as the value.
        return value(Commands.SET_RECORDING_PLAN, registrationId, firmwareVersion, macAddress, plan);
    }

    public static IotPacket.Packet addMVRRequest(String registrationId, String firmwareVersion, String macAddress,
                                                 String startTime, int duration, String days) {
        // No header value. Duration is an int, so it serializes as a JSON number: start "08:00",
        // duration 60 and days "d" give {"start_time":"08:00","duration":60,"days":"d"}.
        return build(Commands.ADD_MVR_SCHEDULE, registrationId, firmwareVersion, macAddress, null,
                body("start_time", startTime, "duration", duration, "days", days));
    }

    public static IotPacket.Packet updateMVRRequest(String registrationId, String firmwareVersion, String macAddress,
                                                    String scheduleId, String startTime, int duration, String days,
                                                    boolean enabled) {
        // The schedule id is both the header value and the body's id. enabled becomes 1 or 0 in
        // status, so true gives "status":1.
        return build(Commands.UPDATE_MVR_SCHEDULE, registrationId, firmwareVersion, macAddress, scheduleId,
                body("id", scheduleId, "start_time", startTime, "duration", duration, "days", days,
                        "status", enabled ? 1 : 0));
    }

    public static IotPacket.Packet deleteMVRRequest(String registrationId, String firmwareVersion, String macAddress,
                                                    String scheduleId) {
        // Deleting needs only the schedule id, sent as the value.
        return value(Commands.DELETE_MVR_SCHEDULE, registrationId, firmwareVersion, macAddress, scheduleId);
    }

    // media (lullabies, audio books, recordings)

    public static IotPacket.Packet sendAudioPlayRequest(String registrationId, String firmwareVersion, String macAddress,
                                                        String file, String type) {
        // The file name is the header value and also a body field beside type.
        return build(Commands.MEDIA_PLAY, registrationId, firmwareVersion, macAddress, file,
                body("file", file, "type", type));
    }

    public static IotPacket.Packet sendAudioPauseRequest(String registrationId, String firmwareVersion, String macAddress) {
        // Pausing sends MEDIA_STOP with nothing attached.
        return command(Commands.MEDIA_STOP, registrationId, firmwareVersion, macAddress);
    }

    public static IotPacket.Packet sendAudioDeleteRequest(String registrationId, String firmwareVersion, String macAddress,
                                                          String file, String type) {
        // Same shape as sendAudioPlayRequest, under DEL_MEDIA_FILE.
        return build(Commands.DEL_MEDIA_FILE, registrationId, firmwareVersion, macAddress, file,
                body("file", file, "type", type));
    }

    public static IotPacket.Packet sendAudioDownloadRequest(String registrationId, String firmwareVersion,
                                                            String macAddress, String file, String size, String type,
                                                            String md5) {
        // The body carries file, size, type and md5 in that order, all as strings, and file is
        // also the header value.
        return build(Commands.DEVICE_DOWLOAD_AUDIO, registrationId, firmwareVersion, macAddress, file,
                body("file", file, "size", size, "type", type, "md5", md5));
    }

    public static IotPacket.Packet sendPlayNextMediaRequest(String registrationId, String firmwareVersion,
                                                            String macAddress, String mediaName, String mediaId) {
        // The media name is both the header value and the body's file, with the id beside it.
        return build(Commands.MEDIA_NEXT, registrationId, firmwareVersion, macAddress, mediaName,
                body("file", mediaName, "id", mediaId));
    }

    public static IotPacket.Packet sendPlayPrevMediaRequest(String registrationId, String firmwareVersion,
                                                            String macAddress, String mediaName, String mediaId) {
        // Same shape as sendPlayNextMediaRequest, under MEDIA_PREVIOUS.
        return build(Commands.MEDIA_PREVIOUS, registrationId, firmwareVersion, macAddress, mediaName,
                body("file", mediaName, "id", mediaId));
    }
}
