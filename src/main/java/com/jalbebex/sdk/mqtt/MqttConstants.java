/*
 * Holds fixed string keys, grouped in TopicKeys, naming MQTT topics for client status, command
 * responses, published commands and general server app traffic.
 */
package com.jalbebex.sdk.mqtt;

public class MqttConstants {

    public static class TopicKeys {
        public static final String CLIENT_STATUS_TOPIC_KEY = "CLIENT_STATUS";
        public static final String COMMANDS_RESPONSE_SUBSCRIBE_TOPIC = "COMMANDS_RESPONSE";
        public static final String COMMANDS_PUBLISH_TOPIC = "COMMANDS";
        public static final String GENERAL_SERVER_APP_TOPIC_KEY = "GENERAL_SERVER_APP";
    }
}
