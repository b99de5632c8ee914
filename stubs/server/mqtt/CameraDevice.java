package mqtt;

import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes.DeviceStatusAttribute;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes.Commands;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes.StatusCodes;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replaces the cameras on the MQTT side. It listens on every device's command topic
 * (devices/&lt;registration id&gt;/app, the device's publish topic in the stand-in REST API) and
 * answers each command packet on the device's response topic (devices/&lt;registration id&gt;/device,
 * its subscribe topic): status OK, the request's header and
 * attributes echoed, and a body "&lt;command&gt;: &lt;value&gt;" with the value the request set, or
 * the one the camera keeps for that command.
 */
public final class CameraDevice {
    private static MqttClient client;

    /** Values the camera keeps, by registration id and command. */
    public static final Map<String, Map<Commands, String>> VALUES = new ConcurrentHashMap<>();
    /** Every command packet received, in order. */
    public static final List<IotPacket.Packet> RECEIVED = new CopyOnWriteArrayList<>();

    private CameraDevice() {
    }

    public static String commandTopic(String registrationId) {
        return "devices/" + registrationId + "/app";
    }

    public static String responseTopic(String registrationId) {
        return "devices/" + registrationId + "/device";
    }

    /** Connects to the broker at 127.0.0.1:port and starts answering. */
    public static synchronized void start(int port) throws MqttException {
        if (client != null) return;
        MqttClient c = new MqttClient(MqttBroker.url(port), "camera-stand-in", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        c.connect(options);
        c.subscribe(commandTopic("+"), 1, (topic, message) -> answer(c, topic, message));
        client = c;
    }

    public static synchronized void stop() throws MqttException {
        if (client == null) return;
        client.disconnect();
        client.close();
        client = null;
        RECEIVED.clear();
        VALUES.clear();
    }

    static void answer(MqttClient c, String topic, MqttMessage message) throws Exception {
        IotPacket.Packet request = IotPacket.Packet.parseFrom(message.getPayload());
        RECEIVED.add(request);
        IotPacket.Header header = request.getHeader();
        String registrationId = topic.split("/")[1];
        Map<Commands, String> values = VALUES.computeIfAbsent(registrationId, k -> new ConcurrentHashMap<>());
        String value = header.getAttribute().getValue();
        if (value.isEmpty()) value = request.getRequest().getBody();
        if (!value.isEmpty()) values.put(header.getCommand(), value);
        String kept = values.getOrDefault(header.getCommand(), "0");
        String body = header.getCommand() == Commands.GET_BATTERY_VALUE
                ? "{\"batteryInfo\":[{\"macAddress\":\"" + header.getAuthenticationToken() + "\",\"level\":80,\"status\":1}]}"
                : header.getCommand() == Commands.MEDIA_PLAY // a camera playing a track names it: name=,id=,state=
                ? "media_play: name=" + kept + ",id=0,state=1"
                : header.getCommand().name().toLowerCase() + ": " + kept;
        IotPacket.Packet response = IotPacket.Packet.newBuilder()
                .setHeader(header.toBuilder().setCode(StatusCodes.OK))
                .setResponse(IotPacket.Body.newBuilder().setBody(body))
                .build();
        c.publish(responseTopic(registrationId), response.toByteArray(), 1, false);
    }

    /** Publishes a device status (for example ONLINE) as the app server does, on the given topic. */
    public static void publishStatus(String topic, String registrationId, String macAddress,
                                     DeviceStatusAttribute.Status status) throws MqttException {
        IotPacket.PacketV2 packet = IotPacket.PacketV2.newBuilder()
                .setHeaderv2(IotPacket.HeaderV2.newBuilder()
                        .setCommand(Commands.SET_DEVICE_STATUS)
                        .setRegistrationId(registrationId)
                        .setCode(StatusCodes.OK)
                        .setAttribute(IotPacket.CommandAttributes.newBuilder()
                                .addDeviceStatusAttribute(DeviceStatusAttribute.newBuilder()
                                        .setMacAddress(macAddress).setStatus(status))))
                .build();
        client.publish(topic, packet.toByteArray(), 1, false);
    }

    /**
     * Tells the user's app topics (userTopic/general and userTopic/status, as in the stand-in's
     * mqtt_info answer) that a camera registered and is online, as the app server does; nothing
     * while stopped.
     */
    public static synchronized void announceRegistered(String userTopic, String registrationId, String macAddress) {
        if (client == null) return;
        try {
            publishStatus(userTopic + "/general", registrationId, macAddress == null ? "" : macAddress,
                    DeviceStatusAttribute.Status.REGISTERED);
            String status = "{\"registrationId\":\"" + registrationId + "\",\"status\":\"ONLINE\"}";
            client.publish(userTopic + "/status", status.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
