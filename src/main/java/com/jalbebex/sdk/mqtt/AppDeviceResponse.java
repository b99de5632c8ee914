/*
 * Decodes a device reply from an MQTT payload as a protobuf Packet and fills an MqttResponse with
 * the topic, the header MACs, the status code and the packet, then hands it to a LiveData
 * observer. For an OK status, the header command picks the handling. Settings updates and battery
 * readings are written to the device repository, device status changes toggle notification flags,
 * and any other command becomes one named setting. Repository work runs on the disk executor, and
 * results reach the observer through postValue. A failed status, or a command nothing else claims,
 * sends the stored settings instead. The executors and repository must be injected through the two
 * setters before the first message arrives.
 */
package com.jalbebex.sdk.mqtt;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.data.repository.DeviceRepository;
import app.api.DeviceUtils;

import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.BatteryValue;
import com.jalbebex.sdk.model.vo.response.device.BatteryValue.BatteryInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes.MapAttributes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes.Commands;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket.Packet;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Keeps no per-message state in fields; each call builds its own MqttResponse, and the disk tasks
 * it starts capture that object and the parsed packet and finish filling it later.
 */
public class AppDeviceResponse implements IBaseMqttResponse {

    /**
     * Runs the repository reads and writes off the calling thread; it stays null until
     * setAppExecuters is called, so any branch that uses it throws NullPointerException before
     * then.
     */
    public AppExecutors appExecutors;
    /**
     * Store for per-device settings and notification flags, injected by setDeviceRepository and
     * used both from disk tasks and, for device status updates, from the calling thread.
     */
    public DeviceRepository deviceRepository;

    /**
     * Parses, routes and publishes one message; a payload that is not a valid Packet is only
     * printed and nothing is posted, so observers get no response for it.
     */
    @Override
    public void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> mqttResponse) {
        // Created before parsing and shared by every branch and background task below; tasks keep
        // mutating it after this method returns, so it is only complete once posted.
        MqttResponse mqttRes = new MqttResponse();
        try {
            Packet packet = Packet.parseFrom(message.getPayload());
            mqttRes.setTopic(topic);
            // The header's authentication token serves as the device MAC and is also the fallback
            // key wherever no child MAC is present.
            mqttRes.setMacAddress(packet.getHeader().getAuthenticationToken());
            mqttRes.setPacket(packet);
            // An unset child MAC reads back from protobuf as an empty string rather than null,
            // which is why the settings lookups below test it with TextUtils.isEmpty.
            mqttRes.setChildMacAddress(packet.getHeader().getChildMacAddress());
            mqttRes.setStatusCodes(packet.getHeader().getCode());

            String body = packet.getResponse().getBody();
            t.a.a.c.a(body, new Object[0]);
            // Assigned only when the body parses; the first handler returns and the second
            // rethrows, so the dispatch after both catch blocks always sees a value.
            float parsedValue;
            try {
                // Takes the second colon-separated field with spaces removed, e.g. body "level:
                // 42" splits into "level" and " 42", giving 42.0; a body with no colon throws
                // ArrayIndexOutOfBoundsException at the index and goes to the Throwable handler.
                parsedValue = Float.valueOf((packet.getResponse().getBody()).split(":")[1].replace(" ", ""));
            } catch (NumberFormatException e) {
                // A non-numeric value such as "level: on" lands here; the full command dispatch
                // then runs without the parsedValue test, and the method returns.
                e.printStackTrace();


                // Only an OK status is dispatched by command; on this path and both below, any
                // other status falls through to sendCurrentSettings.
                if (packet.getHeader().getCode() == ResponseCodes.StatusCodes.OK) {


                    // Each map attribute in the header becomes one setting row for the child MAC,
                    // or for the authentication token when no child is named.
                    if (packet.getHeader().getCommand() == Commands.UPDATE_DEVICE_SETTINGS) {
                        // Saving and reading back both hit the repository, so they run on the disk
                        // executor and the response is posted from that thread.
                        appExecutors.diskIO().execute(() -> {

                            List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                            for (MapAttributes mapAttributes : packet.getHeader().getAttribute().getSettingsList()) {

                                DeviceSettings deviceSettings = new DeviceSettings();
                                if (packet.getHeader().hasChildMacAddress()) {
                                    deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
                                } else {
                                    deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
                                }

                                deviceSettings.setSettingName(mapAttributes.getKey());
                                deviceSettings.setSettingValue(mapAttributes.getValue());
                                deviceSettingsList.add(deviceSettings);
                            }

                            // All rows are saved before the read-back, so the posted list is the
                            // device's full stored settings including these updates, not only the
                            // rows received.
                            deviceRepository.saveAllDeviceSettings(deviceSettingsList);
                            mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                    deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                            // postValue hands the event to the main thread; if several are posted
                            // before it runs, observers see only the last one.
                            mqttResponse.postValue(new Event<>(mqttRes));
                        });

                    } else if (packet.getHeader().getCommand() == Commands.GET_BATTERY_VALUE) {
                        // Battery replies are handled entirely on the disk executor, from JSON
                        // parsing to posting.
                        appExecutors.diskIO().execute(() -> {
                            t.a.a.c.a("response:" + packet.getResponse().getBody(), new Object[0]);
                            String response = packet.getResponse().getBody();
                            List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                // The body holds JSON inside the protobuf envelope; an empty body
                                // skips parsing, and an empty list is still saved and posted.
                                BatteryValue batteryValue = gson.fromJson(response, BatteryValue.class);
                                for (BatteryInfo batteryInfo : batteryValue.getBatteryInfo()) {
                                    // Entries with status -1 are dropped, and each other entry
                                    // gives two rows for its own MAC, named "battery_level" and
                                    // "bs"; for example, three entries with one at -1 yield four
                                    // rows.
                                    if (batteryInfo.getStatus() != -1) {
                                        DeviceSettings batteryLevelSetting = new DeviceSettings();
                                        batteryLevelSetting.setMacAddress(batteryInfo.getMacAddress());
                                        batteryLevelSetting.setSettingName("battery_level");
                                        batteryLevelSetting.setSettingValue(String.valueOf(batteryInfo.getLevel()));

                                        DeviceSettings batteryStatusSetting = new DeviceSettings();
                                        batteryStatusSetting.setMacAddress(batteryInfo.getMacAddress());
                                        batteryStatusSetting.setSettingName("bs");
                                        batteryStatusSetting.setSettingValue(String.valueOf(batteryInfo.getStatus()));


                                        deviceSettingsList.add(batteryLevelSetting);
                                        deviceSettingsList.add(batteryStatusSetting);
                                    }
                                }
                            }
                            // Unlike the settings-update branch, the posted settings are just the
                            // rows built here, not a re-read of the store.
                            deviceRepository.saveAllDeviceSettings(deviceSettingsList);
                            mqttRes.setDeviceSettings(deviceSettingsList);
                            mqttResponse.postValue(new Event<>(mqttRes));
                        });
                    } else if (packet.getHeader().getCommand() == Commands.SET_DEVICE_STATUS) {
                        // Runs on the calling thread, unlike the other repository work, and reads
                        // the attributes through mqttRes, which holds this same packet.
                        for (AttributeTypes.DeviceStatusAttribute deviceStatusAttribute : mqttRes.getPacket().getHeader().getAttribute().getDeviceStatusAttributeList()) {
                            if (mqttRes.getChildMacAddress() != null) {
                                // ONLINE sets the notification flag for the attribute's own MAC
                                // and OFFLINE clears it; other status values leave the flag
                                // unchanged.
                                if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                    deviceRepository.updateNotificationFlag(deviceStatusAttribute.getMacAddress(), true);
                                } else if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                                    deviceRepository.updateNotificationFlag(deviceStatusAttribute.getMacAddress(), false);
                                }
                            }
                        }
                        // Posted with no device settings attached, since this branch never sets
                        // them.
                        mqttResponse.postValue(new Event<>(mqttRes));
                    } else {
                        // Any other command becomes one setting named by commandToKey, keyed by
                        // the child MAC when the header has one.
                        DeviceSettings deviceSettings = new DeviceSettings();
                        if (packet.getHeader().hasChildMacAddress()) {
                            deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
                        } else {
                            deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
                        }

                        deviceSettings.setSettingName(DeviceUtils.commandToKey(packet.getHeader().getCommand()));
                        t.a.a.c.a("response:" + packet.getResponse().getBody(), new Object[0]);

                        // The header attribute is passed to extractCommandValue only when present,
                        // otherwise null; either way the value may come back null, which later
                        // keeps it from being saved.
                        if (packet.getHeader().hasAttribute()) {
                            String responseBody = DeviceUtils.extractCommandValue(packet.getHeader().getCommand()
                                    , packet.getResponse().getBody(), packet.getHeader().getAttribute());
                            if (responseBody != null) {
                                deviceSettings.setSettingValue(responseBody);
                            } else {
                                deviceSettings.setSettingValue(null);
                            }
                        } else {
                            String responseBody = DeviceUtils.extractCommandValue(packet.getHeader().getCommand()
                                    , packet.getResponse().getBody(), null);
                            deviceSettings.setSettingValue(responseBody);

                        }
                        if (!DeviceUtils.shouldSendToDevice(deviceSettings.getSettingName())) {
                            appExecutors.diskIO().execute(() -> {
                                if (DeviceUtils.shouldSendToDevice(deviceSettings.getSettingName())) {
                                    if (deviceSettings.getSettingValue() != null) {
                                        deviceRepository.saveDeviceSettings(deviceSettings);
                                    }
                                    mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                            deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                                } else {
                                    // The single setting goes out as a one-item list and is not
                                    // written to the store.
                                    List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                                    deviceSettingsList.add(deviceSettings);
                                    mqttRes.setDeviceSettings(deviceSettingsList);
                                    t.a.a.c.a("setting response:" + deviceSettings.toString(), new Object[0]);

                                }
                                mqttResponse.postValue(new Event<>(mqttRes));
                            });
                        } else {
                            // SD card info is saved when a value was extracted and then answered
                            // with the full stored settings; other commands post the stored
                            // settings unchanged.
                            if (packet.getHeader().getCommand() == Commands.SD_CARD_INFO) {
                                appExecutors.diskIO().execute(() -> {
                                    if (deviceSettings.getSettingValue() != null) {
                                        deviceRepository.saveDeviceSettings(deviceSettings);
                                    }
                                    mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                            deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                                    mqttResponse.postValue(new Event<>(mqttRes));
                                });
                            } else {
                                sendCurrentSettings(mqttRes, mqttResponse);
                            }

                        }
                    }
                } else {
                    // Non-OK status: the observer still gets a response, carrying the stored
                    // settings for the authentication-token MAC.
                    sendCurrentSettings(mqttRes, mqttResponse);
                }
                // Returning here keeps the dispatch after the catch blocks from running a second
                // time for the same message.
                return;

            } catch (Throwable e) {
                // Any other parse failure is still handled before the error is rethrown
                if (packet.getHeader().getCode() == ResponseCodes.StatusCodes.OK) {


                    if (packet.getHeader().getCommand() == Commands.UPDATE_DEVICE_SETTINGS) {
                        // The disk task is only queued here, so it may run after the exception
                        // below has already left this method.
                        appExecutors.diskIO().execute(() -> {

                            List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                            // For a header with no attribute, the settings list reads as the empty
                            // default, so nothing is saved and the read-back returns what was
                            // already stored.
                            for (MapAttributes mapAttributes : packet.getHeader().getAttribute().getSettingsList()) {

                                DeviceSettings deviceSettings = new DeviceSettings();
                                if (packet.getHeader().hasChildMacAddress()) {
                                    deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
                                } else {
                                    deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
                                }

                                deviceSettings.setSettingName(mapAttributes.getKey());
                                deviceSettings.setSettingValue(mapAttributes.getValue());
                                deviceSettingsList.add(deviceSettings);
                            }

                            deviceRepository.saveAllDeviceSettings(deviceSettingsList);
                            mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                    deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                            mqttResponse.postValue(new Event<>(mqttRes));
                        });

                    } else if (packet.getHeader().getCommand() == Commands.GET_BATTERY_VALUE) {
                        // Same battery handling as in the first handler: -1 status entries
                        // skipped, two rows per remaining entry, saved and posted as built.
                        appExecutors.diskIO().execute(() -> {
                            t.a.a.c.a("response:" + packet.getResponse().getBody(), new Object[0]);
                            String response = packet.getResponse().getBody();
                            List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                BatteryValue batteryValue = gson.fromJson(response, BatteryValue.class);
                                for (BatteryInfo batteryInfo : batteryValue.getBatteryInfo()) {
                                    if (batteryInfo.getStatus() != -1) {
                                        DeviceSettings batteryLevelSetting = new DeviceSettings();
                                        batteryLevelSetting.setMacAddress(batteryInfo.getMacAddress());
                                        batteryLevelSetting.setSettingName("battery_level");
                                        batteryLevelSetting.setSettingValue(String.valueOf(batteryInfo.getLevel()));

                                        DeviceSettings batteryStatusSetting = new DeviceSettings();
                                        batteryStatusSetting.setMacAddress(batteryInfo.getMacAddress());
                                        batteryStatusSetting.setSettingName("bs");
                                        batteryStatusSetting.setSettingValue(String.valueOf(batteryInfo.getStatus()));


                                        deviceSettingsList.add(batteryLevelSetting);
                                        deviceSettingsList.add(batteryStatusSetting);
                                    }
                                }
                            }
                            deviceRepository.saveAllDeviceSettings(deviceSettingsList);
                            mqttRes.setDeviceSettings(deviceSettingsList);
                            mqttResponse.postValue(new Event<>(mqttRes));
                        });
                    } else if (packet.getHeader().getCommand() == Commands.SET_DEVICE_STATUS) {
                        // The flag updates here run on the calling thread and finish before the
                        // rethrow below.
                        for (AttributeTypes.DeviceStatusAttribute deviceStatusAttribute : mqttRes.getPacket().getHeader().getAttribute().getDeviceStatusAttributeList()) {
                            if (mqttRes.getChildMacAddress() != null) {
                                if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                    deviceRepository.updateNotificationFlag(deviceStatusAttribute.getMacAddress(), true);
                                } else if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                                    deviceRepository.updateNotificationFlag(deviceStatusAttribute.getMacAddress(), false);
                                }
                            }
                        }
                        mqttResponse.postValue(new Event<>(mqttRes));
                    } else {
                        // Builds the single command setting exactly as the first handler does,
                        // keyed by child MAC or authentication token.
                        DeviceSettings deviceSettings = new DeviceSettings();
                        if (packet.getHeader().hasChildMacAddress()) {
                            deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
                        } else {
                            deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
                        }

                        deviceSettings.setSettingName(DeviceUtils.commandToKey(packet.getHeader().getCommand()));
                        t.a.a.c.a("response:" + packet.getResponse().getBody(), new Object[0]);

                        // Value extraction matches the first handler: the attribute is passed when
                        // present, otherwise null.
                        if (packet.getHeader().hasAttribute()) {
                            String responseBody = DeviceUtils.extractCommandValue(packet.getHeader().getCommand()
                                    , packet.getResponse().getBody(), packet.getHeader().getAttribute());
                            if (responseBody != null) {
                                deviceSettings.setSettingValue(responseBody);
                            } else {
                                deviceSettings.setSettingValue(null);
                            }
                        } else {
                            String responseBody = DeviceUtils.extractCommandValue(packet.getHeader().getCommand()
                                    , packet.getResponse().getBody(), null);
                            deviceSettings.setSettingValue(responseBody);

                        }
                        // No parsedValue test here, since no number was read; routing depends only
                        // on shouldSendToDevice and the command.
                        if (!DeviceUtils.shouldSendToDevice(deviceSettings.getSettingName())) {
                            appExecutors.diskIO().execute(() -> {
                                if (DeviceUtils.shouldSendToDevice(deviceSettings.getSettingName())) {
                                    if (deviceSettings.getSettingValue() != null) {
                                        deviceRepository.saveDeviceSettings(deviceSettings);
                                    }
                                    mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                            deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                                } else {
                                    List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                                    deviceSettingsList.add(deviceSettings);
                                    mqttRes.setDeviceSettings(deviceSettingsList);
                                    t.a.a.c.a("setting response:" + deviceSettings.toString(), new Object[0]);

                                }
                                mqttResponse.postValue(new Event<>(mqttRes));
                            });
                        } else {
                            // SD card info still gets saved and re-read on this path before the
                            // error propagates.
                            if (packet.getHeader().getCommand() == Commands.SD_CARD_INFO) {
                                appExecutors.diskIO().execute(() -> {
                                    if (deviceSettings.getSettingValue() != null) {
                                        deviceRepository.saveDeviceSettings(deviceSettings);
                                    }
                                    mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                            deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                                    mqttResponse.postValue(new Event<>(mqttRes));
                                });
                            } else {
                                sendCurrentSettings(mqttRes, mqttResponse);
                            }

                        }
                    }
                } else {
                    // A non-OK status is answered with the stored settings here too, before the
                    // rethrow.
                    sendCurrentSettings(mqttRes, mqttResponse);
                }
                // The outer catch only takes InvalidProtocolBufferException, so this rethrow
                // propagates to the caller of getMqttResponse after any tasks above were queued.
                throw e;

            }
            // Reached only when the body parsed to a number; dispatch matches the two handlers
            // except for the parsedValue test further down.
            if (packet.getHeader().getCode() == ResponseCodes.StatusCodes.OK) {


                if (packet.getHeader().getCommand() == Commands.UPDATE_DEVICE_SETTINGS) {
                    appExecutors.diskIO().execute(() -> {

                        List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                        // Rows carry the child MAC when present, the same key the read-back below
                        // uses, so the saved rows are part of what gets posted.
                        for (MapAttributes mapAttributes : packet.getHeader().getAttribute().getSettingsList()) {

                            DeviceSettings deviceSettings = new DeviceSettings();
                            if (packet.getHeader().hasChildMacAddress()) {
                                deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
                            } else {
                                deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
                            }

                            deviceSettings.setSettingName(mapAttributes.getKey());
                            deviceSettings.setSettingValue(mapAttributes.getValue());
                            deviceSettingsList.add(deviceSettings);
                        }

                        deviceRepository.saveAllDeviceSettings(deviceSettingsList);
                        mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                        mqttResponse.postValue(new Event<>(mqttRes));
                    });

                } else if (packet.getHeader().getCommand() == Commands.GET_BATTERY_VALUE) {
                    // Battery replies on the normal path ignore parsedValue; only the JSON body
                    // matters.
                    appExecutors.diskIO().execute(() -> {
                        t.a.a.c.a("response:" + packet.getResponse().getBody(), new Object[0]);
                        String response = packet.getResponse().getBody();
                        List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                        // A missing body skips JSON parsing; the empty list is still saved and
                        // posted so the observer hears back.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            BatteryValue batteryValue = gson.fromJson(response, BatteryValue.class);
                            for (BatteryInfo batteryInfo : batteryValue.getBatteryInfo()) {
                                if (batteryInfo.getStatus() != -1) {
                                    DeviceSettings batteryLevelSetting = new DeviceSettings();
                                    batteryLevelSetting.setMacAddress(batteryInfo.getMacAddress());
                                    batteryLevelSetting.setSettingName("battery_level");
                                    batteryLevelSetting.setSettingValue(String.valueOf(batteryInfo.getLevel()));

                                    DeviceSettings batteryStatusSetting = new DeviceSettings();
                                    batteryStatusSetting.setMacAddress(batteryInfo.getMacAddress());
                                    batteryStatusSetting.setSettingName("bs");
                                    batteryStatusSetting.setSettingValue(String.valueOf(batteryInfo.getStatus()));


                                    deviceSettingsList.add(batteryLevelSetting);
                                    deviceSettingsList.add(batteryStatusSetting);
                                }
                            }
                        }
                        deviceRepository.saveAllDeviceSettings(deviceSettingsList);
                        mqttRes.setDeviceSettings(deviceSettingsList);
                        mqttResponse.postValue(new Event<>(mqttRes));
                    });
                } else if (packet.getHeader().getCommand() == Commands.SET_DEVICE_STATUS) {
                    // Iterates the device status attributes from the header; a packet with none
                    // posts the response without touching any flag.
                    for (AttributeTypes.DeviceStatusAttribute deviceStatusAttribute : mqttRes.getPacket().getHeader().getAttribute().getDeviceStatusAttributeList()) {
                        if (mqttRes.getChildMacAddress() != null) {
                            if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                deviceRepository.updateNotificationFlag(deviceStatusAttribute.getMacAddress(), true);
                            } else if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                                deviceRepository.updateNotificationFlag(deviceStatusAttribute.getMacAddress(), false);
                            }
                        }
                    }
                    mqttResponse.postValue(new Event<>(mqttRes));
                } else {
                    // Builds the single setting for the command; its name from commandToKey also
                    // decides the routing below.
                    DeviceSettings deviceSettings = new DeviceSettings();
                    if (packet.getHeader().hasChildMacAddress()) {
                        deviceSettings.setMacAddress(packet.getHeader().getChildMacAddress());
                    } else {
                        deviceSettings.setMacAddress(packet.getHeader().getAuthenticationToken());
                    }

                    deviceSettings.setSettingName(DeviceUtils.commandToKey(packet.getHeader().getCommand()));
                    t.a.a.c.a("response:" + packet.getResponse().getBody(), new Object[0]);

                    if (packet.getHeader().hasAttribute()) {
                        String responseBody = DeviceUtils.extractCommandValue(packet.getHeader().getCommand()
                                , packet.getResponse().getBody(), packet.getHeader().getAttribute());
                        if (responseBody != null) {
                            deviceSettings.setSettingValue(responseBody);
                        } else {
                            deviceSettings.setSettingValue(null);
                        }
                    } else {
                        String responseBody = DeviceUtils.extractCommandValue(packet.getHeader().getCommand()
                                , packet.getResponse().getBody(), null);
                        deviceSettings.setSettingValue(responseBody);

                    }
                    // A value of zero or more, or a setting for which shouldSendToDevice is false,
                    // goes to the disk task; e.g. "vol: 5" parses to 5.0 and always takes this
                    // path, while "vol: -1" does so only when shouldSendToDevice is false.
                    if (parsedValue >= 0 || !DeviceUtils.shouldSendToDevice(deviceSettings.getSettingName())) {
                        appExecutors.diskIO().execute(() -> {
                            // When shouldSendToDevice is true, the extracted value is saved unless
                            // null and the full stored settings are posted; otherwise only this
                            // setting is posted, unsaved.
                            if (DeviceUtils.shouldSendToDevice(deviceSettings.getSettingName())) {
                                if (deviceSettings.getSettingValue() != null) {
                                    deviceRepository.saveDeviceSettings(deviceSettings);
                                }
                                mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                        deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                            } else {
                                List<DeviceSettings> deviceSettingsList = new ArrayList<>();
                                deviceSettingsList.add(deviceSettings);
                                mqttRes.setDeviceSettings(deviceSettingsList);
                                t.a.a.c.a("setting response:" + deviceSettings.toString(), new Object[0]);

                            }
                            mqttResponse.postValue(new Event<>(mqttRes));
                        });
                    } else {
                        // Negative values for settings that shouldSendToDevice accepts end here:
                        // SD card info is still saved, and everything else posts the stored
                        // settings unchanged.
                        if (packet.getHeader().getCommand() == Commands.SD_CARD_INFO) {
                            appExecutors.diskIO().execute(() -> {
                                if (deviceSettings.getSettingValue() != null) {
                                    deviceRepository.saveDeviceSettings(deviceSettings);
                                }
                                mqttRes.setDeviceSettings(!TextUtils.isEmpty(mqttRes.getChildMacAddress()) ?
                                        deviceRepository.getDeviceSettings(mqttRes.getChildMacAddress()) : deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
                                mqttResponse.postValue(new Event<>(mqttRes));
                            });
                        } else {
                            sendCurrentSettings(mqttRes, mqttResponse);
                        }
                    }
                }
            } else {
                // Non-OK status on the normal path, answered the same way as in both handlers.
                sendCurrentSettings(mqttRes, mqttResponse);
            }
        } catch (InvalidProtocolBufferException e) {
            // An undecodable payload ends the call here with nothing posted.
            e.printStackTrace();
        }
    }

    /**
     * Must be called before getMqttResponse, since each branch that queues work reads this field
     * at that moment.
     */
    @Override
    public void setAppExecuters(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    /**
     * Needed before any message whose branch touches the store, including the synchronous device
     * status updates.
     */
    @Override
    public void setDeviceRepository(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    /**
     * Posts the stored settings keyed by the authentication-token MAC only, even when the packet
     * named a child MAC; the read runs on the disk executor like the other branches.
     */
    private void sendCurrentSettings(MqttResponse mqttRes, MutableLiveData<Event<MqttResponse>> mqttResponse) {
        appExecutors.diskIO().execute(() -> {
            mqttRes.setDeviceSettings(deviceRepository.getDeviceSettings(mqttRes.getMacAddress()));
            mqttResponse.postValue(new Event<>(mqttRes));
        });
    }
}
