/*
 * Gives the UI layer access to MQTT work by forwarding calls to an injected MqttConnection, and
 * two account requests to AccountRepository. The topic maps, subscriptions and connection status
 * live in MqttConnection, so this view model keeps no state beyond its three references. The
 * connection status can be observed through getMqttStatus or read once through isMqttConnected.
 */
package com.jalbebex.sdk.mqtt;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.AccountRepository;

import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import s.b_2;

public class MqttViewModel extends ViewModel {

    public MqttConnection mqttConnection;
    public Application application;
    public AccountRepository accountRepository;

    @Inject
    public MqttViewModel(Application application, MqttConnection mqttConnection, final AccountRepository accountRepository) {
        this.mqttConnection = mqttConnection;
        this.application = application;
        this.accountRepository = accountRepository;
    }

    public String getTopic(String topic) {
        return mqttConnection.getTopic(topic);
    }

    public void setAppServerTopics(HashMap<String, String> mqttTopics) {
        mqttConnection.setAppServerTopics(mqttTopics);
    }

    public void setUserName(String regId, String username) {
        mqttConnection.setUser(regId, username);
    }

    /**
     * Only delegates to downloadMqttCertificates; no connection is opened in this method itself.
     */
    public void connect() {
        mqttConnection.downloadMqttCertificates();
    }

    public void clearData(String topic) {
        mqttConnection.clearData(topic);
    }

    public LiveData<Event<MqttResponse>> getMqttResponse(String deviceMacId) {
        return mqttConnection.getMqttResponse(deviceMacId);

    }

    /**
     * Returns LiveData that observers watch over time, whereas isMqttConnected below returns the
     * status at the moment of the call.
     */
    public LiveData<MqttStatus> getMqttStatus() {
        return mqttConnection.isMQTTConnected();
    }

    public boolean isSubscribed(HashMap<String, String> subscribedTopics) {
        boolean isSubscribed = false;
        for (Map.Entry<String, String> entry : subscribedTopics.entrySet()) {
            String topic = entry.getValue();
            isSubscribed = mqttConnection.isSubscribed(topic);
        }
        return isSubscribed;
    }

    public void publish(String topic, IotPacket.Packet packet) {
        mqttConnection.publish(topic, packet);
    }

    /**
     * Each map key is used as the topic and its value as the MAC id passed with it, so there is
     * one subscribe call per entry; an empty map subscribes nothing.
     */
    public void subscribe(HashMap<String, String> subscribedTopics) {
        for (Map.Entry<String, String> entry : subscribedTopics.entrySet()) {
            String topic = entry.getKey();
            String macId = entry.getValue();
            mqttConnection.subscribe(topic, macId);
        }
    }

    public void clearMaps() {
        mqttConnection.clearMaps();
    }

    public b_2<ResponseBody> downloadFile(String fileName) {
        return accountRepository.getAccountResponse(fileName);
    }
    /**
     * The access token and the isRefreshRequired flag go unchanged to fetchMqttSetup, and the
     * result arrives as a Resource inside LiveData.
     */
    public LiveData<Resource<MqttSetupDetails>> getMqttSetupDetails(String accessToken, boolean isRefreshRequired) {
        return accountRepository.fetchMqttSetup(accessToken, isRefreshRequired);
    }

    public HashMap<String, String> getAppServerTopics() {
        return mqttConnection.getAppServerTopics();
    }

    public MqttStatus isMqttConnected() {
        return mqttConnection.isMqttConnected();
    }

    public MqttConnection getMqttConnection() {
        return mqttConnection;
    }
}
