/*
 * Contract for the per-topic handlers that MqttConnection creates by reflection: it injects
 * executors and the device repository, then passes each message with the topic's LiveData.
 */
package com.jalbebex.sdk.mqtt;

import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.data.repository.DeviceRepository;

import com.jalbebex.sdk.model.vo.Event;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface IBaseMqttResponse {

    void getMqttResponse(String topic, MqttMessage message, MutableLiveData<Event<MqttResponse>> liveData);

    void setAppExecuters(AppExecutors appExecuters);

    void setDeviceRepository(DeviceRepository deviceRepository);

}
