/*
 * Pairs a legacy protobuf packet with a CommandTypes command so the two travel as one object; both
 * fields are public and start null.
 */
package com.jalbebex.sdk.mqtt;

import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;

public class RequestPacket {
    public IotPacket.Packet packet;
    public CommandTypes.Commands command;

    public CommandTypes.Commands getCommand() {
        return command;
    }

    public IotPacket.Packet getPacket() {
        return packet;
    }

    public void setCommand(CommandTypes.Commands command) {
        this.command = command;
    }

    public void setPacket(IotPacket.Packet packet) {
        this.packet = packet;
    }
}
