/*
 * Holds MQTT connection setup as parsed from JSON and stores it as an autonumbered Room row. The
 * row keeps the server URI, the client_p12 and ca_crt strings, a password, the publish topics and
 * a map of subscribe topics.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@Entity
public class MqttSetupDetails {

    /**
     * Not present in the JSON, so it stays 0 after parsing and Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("client_p12")
    public String clientP12;

    @SerializedName("ca_crt")
    public String caCrt;

    //stores password
    @SerializedName("password")
    public String password;

    /**
     * Unlike subscribeTopics, the publish topics arrive as a single string.
     */
    @SerializedName("publish_topics")
    public String publishTopics;

    /**
     * Gson builds this map from a JSON object: each member name becomes a key and its string value
     * becomes the entry. A missing key leaves the field null.
     */
    @SerializedName("subscribe_topics")
    public HashMap<String, String> subscribeTopics;

    @SerializedName("mqtt_server_uri")
    public String mqttServerUri;

    public String getCaCrt() {
        return caCrt;
    }

    public String getClientP12() {
        return clientP12;
    }

    public int getId() {
        return id;
    }

    public String getMqttServerUri() {
        return mqttServerUri;
    }

    public String getPassword() {
        return password;
    }

    public String getPublishTopics() {
        return publishTopics;
    }

    public HashMap<String, String> getSubscribeTopics() {
        return subscribeTopics;
    }

    public void setCaCrt(String caCrt) {
        this.caCrt = caCrt;
    }

    public void setClientP12(String clientP12) {
        this.clientP12 = clientP12;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMqttServerUri(String mqttServerUri) {
        this.mqttServerUri = mqttServerUri;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPublishTopics(String publishTopics) {
        this.publishTopics = publishTopics;
    }

    public void setSubscribeTopics(HashMap<String, String> subscribeTopics) {
        this.subscribeTopics = subscribeTopics;
    }
}
