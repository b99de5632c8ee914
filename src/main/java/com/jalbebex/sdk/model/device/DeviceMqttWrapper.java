/*
 * Sends commands to one device over MQTT one at a time. sendPacket publishes a packet on the
 * COMMANDS topic and holds it in packetQueue until a reply arrives on COMMANDS_RESPONSE or 10
 * seconds pass; packets enqueued meanwhile wait in requestQueue. A reply or a timeout removes the
 * in-flight packet, emits a result on responseLiveData and sends the next waiting request. Call
 * subscribeToResponses before enqueuing, or replies go unobserved and each command ends in a
 * timeout. The queues are unsynchronized and the callbacks run on the main thread, so enqueue from
 * the main thread too.
 */
package com.jalbebex.sdk.model.device;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.jalbebex.sdk.mqtt.RequestPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import t.a.a;

public class DeviceMqttWrapper implements Serializable
{
    public Handler timeoutHandler;
    /**
     * Holds requests not yet sent. enqueuePacket replaces the packet of an existing entry with the
     * same command instead of adding another.
     */
    public Queue<RequestPacket> requestQueue = new LinkedList<>();
    /**
     * Holds packets sent and still awaiting a reply or timeout; when it is empty, a new packet can
     * go out at once.
     */
    public Queue<IotPacket.Packet> packetQueue = new LinkedList<>();
    public HashMap<String, String> commandTopics;
    public HashMap<String, String> responseTopics;
    /**
     * Carries both real replies and synthesized TIMEOUT replies, each wrapped in an Event.
     */
    public MutableLiveData<Event<MqttResponse>> responseLiveData = new MutableLiveData<>();
    public MqttViewModel mqttViewModel;
    public LifecycleOwner lifecycleOwner;

    public DeviceMqttWrapper(HashMap<String, String> commandTopics, HashMap<String, String> responseTopics, MqttViewModel mqtt, LifecycleOwner lifecycleOwner)
    {
        this.commandTopics = commandTopics;
        this.responseTopics = responseTopics;
        this.mqttViewModel = mqtt;
        this.lifecycleOwner = lifecycleOwner;
        // Because the handler uses the main looper, timeout callbacks run on the main thread
        // whichever thread builds the wrapper, as their LiveData.setValue calls require.
        timeoutHandler = new Handler(Looper.getMainLooper());
    }

    public void enqueuePacket(IotPacket.Packet packet)
    {
        a.c.a("Added Packet : %s", packet.getHeader().getCommand());

        if (requestQueue.peek() == null)
        {
            RequestPacket requestPacket = new RequestPacket();
            requestPacket.setCommand(packet.getHeader().getCommand());
            requestPacket.setPacket(packet);
            requestQueue.add(requestPacket);
        }
        else
        {
            CommandTypes.Commands command = packet.getHeader().getCommand();
            RequestPacket currentRequestPacket = null;
            // If several entries share the command, the last one found is the one updated.
            for (RequestPacket requestPacket : requestQueue)
            {
                if(requestPacket.getCommand() == command)
                {
                    currentRequestPacket = requestPacket;
                }
            }

            if(currentRequestPacket != null)
            {
                a.c.a("Request packet found");
                int ordinal = packet.getHeader().getCommand().ordinal();
                // For these three command ordinals the queued packet is kept and the newer one
                // dropped. For any other command the newer packet replaces the queued one, so only
                // the latest of a burst is sent.
                if (ordinal == 27 || ordinal == 47 || ordinal == 113)
                {
                    a.c.a("Request packet ignored");
                    return; // repeat packets
                }
                currentRequestPacket.setPacket(packet);
            }
            else
            {
                a.c.a("Request packet not found");
                RequestPacket requestPacket = new RequestPacket();
                requestPacket.setCommand(packet.getHeader().getCommand());
                requestPacket.setPacket(packet);
                requestQueue.add(requestPacket);
            }
        }

        // Send right away when no packet is awaiting a response
        if(packetQueue.isEmpty())
        {
            // When this request was the only one queued, polling removes exactly that request, so
            // it goes out now and is not sent a second time later.
            requestQueue.poll();
            sendPacket(packet);
        }

    }

    public LiveData<MqttStatus> getMqttStatusLiveData()
    {
        return mqttViewModel.getMqttStatus();
    }

    public MqttStatus getConnectionStatus()
    {
        return mqttViewModel.isMqttConnected();
    }

    public void subscribeToResponses()
    {
        if(responseTopics != null && responseTopics.size() > 0)
        {
            mqttViewModel.subscribe(responseTopics);
            // Only the COMMANDS_RESPONSE topic is observed; other topics in the map are subscribed
            // but not read here.
            if(responseTopics != null && mqttViewModel.getMqttResponse(responseTopics.get("COMMANDS_RESPONSE")) !=  null)
            {
                // The observer is bound to lifecycleOwner, so replies are forwarded only while the
                // owner is active and stop once it is destroyed. Call this method once per
                // wrapper: a second call adds another observer, and each reply would then advance
                // the queues twice.
                mqttViewModel.getMqttResponse(responseTopics.get("COMMANDS_RESPONSE"))
                        .observe(lifecycleOwner, new Observer<Event<MqttResponse>>()
                        {
                            @Override
                            public void onChanged(Event<MqttResponse> mqttResponse)
                            {
                                responseLiveData.setValue(mqttResponse);

                                // Any reply on the topic completes the head in-flight packet; the
                                // reply is not matched against the command that was sent.
                                packetQueue.poll();
                                // Cancels every pending timeout on this handler, so the timeout
                                // posted for the answered packet cannot fire later and pop the
                                // next one.
                                timeoutHandler.removeCallbacksAndMessages(null);

                                RequestPacket requestPacket = requestQueue.poll();
                                if (requestPacket != null)
                                {
                                    sendPacket(requestPacket.getPacket());
                                }
                            }

                        });
            }
        }
    }

    public void sendPacket(IotPacket.Packet packet)
    {
        a.c.a("Processing Packet : %s", packet.getHeader().getCommand());
        packetQueue.add(packet);
        a.c.a("Published Packet : %s", packet.getHeader().getCommand());

        // With no command topics the packet is still marked in flight, and only the 10-second
        // timeout moves the queue on.
        if(commandTopics != null && commandTopics.size() > 0)
        {
            mqttViewModel.publish(commandTopics.get("COMMANDS"), packet);
        }

        // Without a response in time, report a timeout and send the next queued request
        timeoutHandler.postDelayed(() -> {
            // The timeout polls whatever packet is at the head and reads COMMANDS_RESPONSE from
            // responseTopics, which must be non-null here.
            if (packetQueue.peek() != null)
            {
                IotPacket.Packet timeoutPacket = packetQueue.poll();
                a.c.a("Timeout Packet : %s", timeoutPacket.getHeader().getCommand());
                MqttResponse mqttResponse = new MqttResponse();
                mqttResponse.setTopic(responseTopics.get("COMMANDS_RESPONSE"));
                // The response's mac address field is filled from the packet header's
                // authentication token.
                mqttResponse.setMacAddress(timeoutPacket.getHeader().getAuthenticationToken());
                mqttResponse.setStatusCodes(ResponseCodes.StatusCodes.TIMEOUT);
                mqttResponse.setPacket(timeoutPacket);
                responseLiveData.setValue(new Event<>(mqttResponse));

                RequestPacket requestPacket = requestQueue.poll();
                if (requestPacket != null)
                {
                    sendPacket(requestPacket.getPacket());
                }
            }
        }, 10000);
    }
}
