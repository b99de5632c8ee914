/*
 * Reads an MQTT payload as a JSON object and passes the observer an MqttResponse with the topic,
 * its registrationId and its status string. Nothing is stored, so both setters ignore their
 * arguments.
 */
package com.jalbebex.sdk.mqtt;

import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.data.repository.DeviceRepository;

import com.jalbebex.sdk.model.vo.Event;

import org.json.JSONException;
import org.json.JSONObject;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class DeviceStatusResponse implements IBaseMqttResponse {
    @Override
    public void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> mqttResponse) {
        MqttResponse mqttRes = new MqttResponse();
        try {
            // A payload that is not JSON, or lacks either key, throws JSONException from the
            // constructor or getString, and nothing is delivered.
            JSONObject jsonObject = new JSONObject(new String(message.getPayload()));
            mqttRes.setTopic(topic);
            mqttRes.setRegId(jsonObject.getString("registrationId"));
            mqttRes.setStringResponse(jsonObject.getString("status"));
            // setValue, unlike postValue, must run on the main thread.
            mqttResponse.setValue(new Event<>(mqttRes));
        } catch (JSONException e) {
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
