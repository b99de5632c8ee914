/*
 * Three connection states, which MqttViewModel exposes both as LiveData and as one-off values.
 */
package com.jalbebex.sdk.mqtt;

public enum MqttStatus {
    CONNECTED, IN_PROGRESS, DISCONNECTED
}
