/*
 * Decodes an MQTT payload as a PacketV2 and passes the observer an MqttResponse carrying the
 * topic, the header's registration id and the packet. No executor or repository is needed, so both
 * setters ignore their arguments. A payload that fails to decode is only printed, and nothing is
 * delivered.
 */
package com.jalbebex.sdk.mqtt;

import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.data.repository.DeviceRepository;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jalbebex.sdk.model.vo.Event;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class AppServerResponse implements IBaseMqttResponse {
    @Override
    public void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> mqttResponse) {
        MqttResponse mqttRes = new MqttResponse();
        try {
            IotPacket.PacketV2 packet = IotPacket.PacketV2.parseFrom(message.getPayload());
            mqttRes.setTopic(topic);
            mqttRes.setRegId(packet.getHeaderv2().getRegistrationId());
            mqttRes.setPacketV2(packet);
            // setValue delivers at once but must be called on the main thread, so this handler
            // relies on being invoked there.
            mqttResponse.setValue(new Event<>(mqttRes));

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAppExecuters(AppExecutors appExecutors) {

    }

    @Override
    public void setDeviceRepository(DeviceRepository deviceRepository) {

    }
}
