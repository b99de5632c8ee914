/*
 * Holds the data of one MQTT message on the client side: a legacy or V2 protobuf packet, the
 * device and child MAC addresses, a registration id, a status code, a settings list, a raw string
 * body and the topic. Nothing is set at construction, so every field stays null until a setter or
 * a direct assignment fills it.
 */
package com.jalbebex.sdk.mqtt;

import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.List;

public class MqttResponse {

    /**
     * The fields are public, so callers may assign them directly as well as through the setters,
     * and both routes write the same storage. Either packet field may be null, so a reader has to
     * check which one a given response carries.
     */
    public IotPacket.Packet packet;
    public IotPacket.PacketV2 packetV2;
    public String macAddress;
    public String childMacAddress;
    public String regId;
    public ResponseCodes.StatusCodes statusCodes;
    public List<DeviceSettings> deviceSettings;
    public String stringResponse;
    public String topic;

    public String getChildMacAddress() {
        return childMacAddress;
    }

    public List<DeviceSettings> getDeviceSettings() {
        return deviceSettings;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public IotPacket.Packet getPacket() {
        return packet;
    }

    public IotPacket.PacketV2 getPacketV2() {
        return packetV2;
    }

    public String getRegId() {
        return regId;
    }

    public ResponseCodes.StatusCodes getStatusCodes() {
        return statusCodes;
    }

    public void setChildMacAddress(String childMacAddress) {
        this.childMacAddress = childMacAddress;
    }

    public void setDeviceSettings(List<DeviceSettings> deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPacket(IotPacket.Packet packet) {
        this.packet = packet;
    }

    public void setPacketV2(IotPacket.PacketV2 packetV2) {
        this.packetV2 = packetV2;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setStatusCodes(ResponseCodes.StatusCodes statusCodes) {
        this.statusCodes = statusCodes;
    }

    public String getStringResponse() {
        return stringResponse;
    }

    public void setStringResponse(String stringResponse) {
        this.stringResponse = stringResponse;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
