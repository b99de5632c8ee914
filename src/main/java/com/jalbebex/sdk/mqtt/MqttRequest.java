package com.jalbebex.sdk.mqtt;

public class MqttRequest {
}
