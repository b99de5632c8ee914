/*
 * Models the MQTT packets as hand-written protobuf messages. A Packet or PacketV2 wraps a header
 * plus optional request and response Bodies, each header can carry CommandAttributes, and those
 * nest the attribute messages from AttributeTypes. Writing goes top-down through writeFields: each
 * nested message is encoded to its own byte array and written as a length-delimited field. Parsing
 * goes down the same way, with each readField handing the nested bytes to that type's parseFrom.
 * Getters never return null: absent strings read as "", absent messages as a shared DEFAULT
 * instance and absent enums as a fixed constant, while has methods tell absence apart from
 * emptiness.
 */
package com.hubbleconnected.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes.DeviceStatusAttribute;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes.MapAttributes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes.MvrToggleAttribute;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes.Commands;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes.StatusCodes;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The packets exchanged with devices (Packet: header 1, request 2, response 3) and with the app
 * server (PacketV2: headerv2 1, request 2, response 3) over MQTT.
 */
public final class IotPacket {
    private IotPacket() {
    }

    /**
     * setup 1, mvrToggleAttribute 2, value 3, mvrResponse 4, settings 5 (repeated),
     * deviceStatusAttribute 6 (repeated).
     */
    public static final class CommandAttributes extends ProtoMessage<CommandAttributes> {
        /**
         * Empty instance that Header.getAttribute and HeaderV2.getAttribute return when no
         * attribute was set.
         */
        static final CommandAttributes DEFAULT = new CommandAttributes();

        String setup;
        MvrToggleAttribute mvrToggleAttribute;
        String value;
        String mvrResponse;
        /**
         * Repeated fields start as the shared immutable empty list; add only copies it into a
         * fresh ArrayList and never writes to it.
         */
        List<MapAttributes> settings = Collections.emptyList();
        List<DeviceStatusAttribute> deviceStatusAttribute = Collections.emptyList();

        public String getSetup() { return orEmpty(setup); }
        public MvrToggleAttribute getMvrToggleAttribute() { return mvrToggleAttribute != null ? mvrToggleAttribute : MvrToggleAttribute.DEFAULT; }
        /**
         * True only when an attribute was set or parsed; otherwise getMvrToggleAttribute returns
         * MvrToggleAttribute.DEFAULT, whose zone is "".
         */
        public boolean hasMvrToggleAttribute() { return mvrToggleAttribute != null; }
        public String getValue() { return orEmpty(value); }
        public String getMvrResponse() { return orEmpty(mvrResponse); }
        /**
         * Tells an unset mvrResponse (null) apart from one sent as "", which getMvrResponse alone
         * cannot do.
         */
        public boolean hasMvrResponse() { return mvrResponse != null; }
        /**
         * Callers get a read-only view, so the message cannot be changed through the returned
         * list.
         */
        public List<MapAttributes> getSettingsList() { return Collections.unmodifiableList(settings); }
        public List<DeviceStatusAttribute> getDeviceStatusAttributeList() { return Collections.unmodifiableList(deviceStatusAttribute); }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            // Fields are written in field-number order, and a null string or message is skipped.
            // An empty string that was set is still written and reads back as present.
            writeString(out, 1, setup);
            writeMessage(out, 2, mvrToggleAttribute);
            writeString(out, 3, value);
            writeString(out, 4, mvrResponse);
            writeMessages(out, 5, settings);
            writeMessages(out, 6, deviceStatusAttribute);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (tag) {
                case 10: setup = in.readString(); break;
                // 18 is field 2, length-delimited: readByteArray takes the nested message's bytes
                // and MvrToggleAttribute parses them on their own. A second occurrence replaces
                // the first rather than merging into it.
                case 18: mvrToggleAttribute = MvrToggleAttribute.parseFrom(in.readByteArray()); break;
                case 26: value = in.readString(); break;
                case 34: mvrResponse = in.readString(); break;
                // Each occurrence of field 5 (tag 42) or field 6 (tag 50) appends one element, so
                // three settings on the wire give a list of three in wire order.
                case 42: settings = add(settings, MapAttributes.parseFrom(in.readByteArray())); break;
                case 50: deviceStatusAttribute = add(deviceStatusAttribute, DeviceStatusAttribute.parseFrom(in.readByteArray())); break;
                default: return false;
            }
            return true;
        }

        public static CommandAttributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new CommandAttributes(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            final CommandAttributes m = new CommandAttributes();

            public Builder setSetup(String setup) { m.setup = setup; return this; }
            public Builder setMvrToggleAttribute(MvrToggleAttribute attribute) { m.mvrToggleAttribute = attribute; return this; }
            public Builder setMvrToggleAttribute(MvrToggleAttribute.Builder attribute) { return setMvrToggleAttribute(attribute.build()); }
            public Builder setValue(String value) { m.value = value; return this; }
            public Builder setMvrResponse(String mvrResponse) { m.mvrResponse = mvrResponse; return this; }
            /**
             * add copies the list before appending, so a CommandAttributes already built from this
             * builder keeps its old list; each call copies the whole list.
             */
            public Builder addSettings(MapAttributes setting) { m.settings = add(m.settings, setting); return this; }
            public Builder addSettings(MapAttributes.Builder setting) { return addSettings(setting.build()); }
            public Builder addDeviceStatusAttribute(DeviceStatusAttribute status) { m.deviceStatusAttribute = add(m.deviceStatusAttribute, status); return this; }
            public Builder addDeviceStatusAttribute(DeviceStatusAttribute.Builder status) { return addDeviceStatusAttribute(status.build()); }
            /**
             * A shallow clone: lists and nested messages are shared by reference with the
             * builder's instance. The builder's add methods only swap in new lists, so a built
             * message's list does not change afterwards.
             */
            public CommandAttributes build() { return m.copy(); }
        }
    }

    /**
     * command 1, registrationId 2, authenticationToken 3 (the device MAC), firmwareVersion 4,
     * childMacAddress 5, code 6, attribute 7.
     */
    public static final class Header extends ProtoMessage<Header> {
        /**
         * Empty header that Packet.getHeader returns when none was set.
         */
        static final Header DEFAULT = new Header();

        Commands command;
        String registrationId;
        String authenticationToken;
        String firmwareVersion;
        String childMacAddress;
        StatusCodes code;
        CommandAttributes attribute;

        /**
         * An unset (null) command reports the first declared Commands constant.
         */
        public Commands getCommand() { return command != null ? command : Commands.values()[0]; }
        public String getRegistrationId() { return orEmpty(registrationId); }
        public String getAuthenticationToken() { return orEmpty(authenticationToken); }
        public String getFirmwareVersion() { return orEmpty(firmwareVersion); }
        public String getChildMacAddress() { return orEmpty(childMacAddress); }
        public boolean hasChildMacAddress() { return childMacAddress != null; }
        /**
         * A null code reads as StatusCodes.OK and is left out when writing.
         */
        public StatusCodes getCode() { return code != null ? code : StatusCodes.OK; }
        public CommandAttributes getAttribute() { return attribute != null ? attribute : CommandAttributes.DEFAULT; }
        public boolean hasAttribute() { return attribute != null; }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            // Enums are written by their number, and only when set.
            if (command != null) out.writeEnum(1, command.getNumber());
            writeString(out, 2, registrationId);
            writeString(out, 3, authenticationToken);
            writeString(out, 4, firmwareVersion);
            writeString(out, 5, childMacAddress);
            if (code != null) out.writeEnum(6, code.getNumber());
            // The nested attribute is encoded on its own first, so its length prefix is known
            // before it is written.
            writeMessage(out, 7, attribute);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (tag) {
                // Tags with wire type 0 (8 = field 1, 48 = field 6) are varint enums; the others
                // are length-delimited, e.g. 58 = (7 << 3) | 2 for the nested attribute.
                case 8: command = Commands.forNumber(in.readEnum()); break;
                case 18: registrationId = in.readString(); break;
                case 26: authenticationToken = in.readString(); break;
                case 34: firmwareVersion = in.readString(); break;
                case 42: childMacAddress = in.readString(); break;
                case 48: code = StatusCodes.forNumber(in.readEnum()); break;
                case 58: attribute = CommandAttributes.parseFrom(in.readByteArray()); break;
                default: return false;
            }
            return true;
        }

        public static Header parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new Header(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        /**
         * The builder edits a clone, so changes made through it never reach this header; its build
         * then clones again.
         */
        public Builder toBuilder() { return new Builder(copy()); }

        public static final class Builder {
            final Header m;

            /**
             * A new builder starts from an empty header, while toBuilder passes in a copy of an
             * existing one.
             */
            Builder() { this(new Header()); }

            Builder(Header m) { this.m = m; }

            public Builder setCommand(Commands command) { m.command = command; return this; }
            public Builder setRegistrationId(String registrationId) { m.registrationId = registrationId; return this; }
            public Builder setAuthenticationToken(String token) { m.authenticationToken = token; return this; }
            public Builder setFirmwareVersion(String firmwareVersion) { m.firmwareVersion = firmwareVersion; return this; }
            public Builder setChildMacAddress(String childMacAddress) { m.childMacAddress = childMacAddress; return this; }
            public Builder setCode(StatusCodes code) { m.code = code; return this; }
            public Builder setAttribute(CommandAttributes attribute) { m.attribute = attribute; return this; }
            public Builder setAttribute(CommandAttributes.Builder attribute) { return setAttribute(attribute.build()); }
            /**
             * Because m is cloned, several headers can be built from one builder, each keeping the
             * fields set at the time of its build.
             */
            public Header build() { return m.copy(); }
        }
    }

    /** command 1, registrationId 2, code 3, responseCode 4, attribute 5. */
    public static final class HeaderV2 extends ProtoMessage<HeaderV2> {
        /**
         * Empty instance that PacketV2.getHeaderv2 returns when no header was set.
         */
        static final HeaderV2 DEFAULT = new HeaderV2();

        Commands command;
        String registrationId;
        StatusCodes code;
        /**
         * responseCode is free text, unlike code, which is a StatusCodes enum.
         */
        String responseCode;
        CommandAttributes attribute;

        public Commands getCommand() { return command != null ? command : Commands.values()[0]; }
        public String getRegistrationId() { return orEmpty(registrationId); }
        public StatusCodes getCode() { return code != null ? code : StatusCodes.OK; }
        public String getResponseCode() { return orEmpty(responseCode); }
        public CommandAttributes getAttribute() { return attribute != null ? attribute : CommandAttributes.DEFAULT; }
        public boolean hasAttribute() { return attribute != null; }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            if (command != null) out.writeEnum(1, command.getNumber());
            writeString(out, 2, registrationId);
            if (code != null) out.writeEnum(3, code.getNumber());
            writeString(out, 4, responseCode);
            writeMessage(out, 5, attribute);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (tag) {
                case 8: command = Commands.forNumber(in.readEnum()); break;
                case 18: registrationId = in.readString(); break;
                // code is field 3 here, not 6 as in Header, so its tag is 24 = (3 << 3) | 0. The
                // attribute likewise moves to field 5, tag 42.
                case 24: code = StatusCodes.forNumber(in.readEnum()); break;
                case 34: responseCode = in.readString(); break;
                case 42: attribute = CommandAttributes.parseFrom(in.readByteArray()); break;
                default: return false;
            }
            return true;
        }

        public static HeaderV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new HeaderV2(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            final HeaderV2 m = new HeaderV2();

            public Builder setCommand(Commands command) { m.command = command; return this; }
            public Builder setRegistrationId(String registrationId) { m.registrationId = registrationId; return this; }
            public Builder setCode(StatusCodes code) { m.code = code; return this; }
            public Builder setResponseCode(String responseCode) { m.responseCode = responseCode; return this; }
            public Builder setAttribute(CommandAttributes attribute) { m.attribute = attribute; return this; }
            public Builder setAttribute(CommandAttributes.Builder attribute) { return setAttribute(attribute.build()); }
            public HeaderV2 build() { return m.copy(); }
        }
    }

    /** A text body (field 1); requests and responses alike. */
    public static final class Body extends ProtoMessage<Body> {
        /**
         * Shared empty body returned for an absent request or response.
         */
        static final Body DEFAULT = new Body();

        String body;

        public String getBody() { return orEmpty(body); }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            // An unset body writes nothing, so Body.DEFAULT encodes to zero bytes.
            writeString(out, 1, body);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            if (tag == 10) body = in.readString();
            else return false;
            return true;
        }

        public static Body parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new Body(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            final Body m = new Body();

            public Builder setBody(String body) { m.body = body; return this; }
            public Body build() { return m.copy(); }
        }
    }

    /**
     * hasRequest and hasResponse tell a missing body from one sent with no text, since getRequest
     * and getResponse return Body.DEFAULT for a missing one.
     */
    public static final class Packet extends ProtoMessage<Packet> {
        Header header;
        Body request;
        Body response;

        public Header getHeader() { return header != null ? header : Header.DEFAULT; }
        public boolean hasHeader() { return header != null; }
        public Body getRequest() { return request != null ? request : Body.DEFAULT; }
        public boolean hasRequest() { return request != null; }
        public Body getResponse() { return response != null ? response : Body.DEFAULT; }
        public boolean hasResponse() { return response != null; }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            writeMessage(out, 1, header);
            writeMessage(out, 2, request);
            writeMessage(out, 3, response);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (tag) {
                // Each part is decoded from its own length-delimited bytes, so a malformed header
                // makes Packet.parseFrom throw InvalidProtocolBufferException as well.
                case 10: header = Header.parseFrom(in.readByteArray()); break;
                case 18: request = Body.parseFrom(in.readByteArray()); break;
                case 26: response = Body.parseFrom(in.readByteArray()); break;
                default: return false;
            }
            return true;
        }

        public static Packet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new Packet(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        /**
         * Copies this packet so the builder can replace its parts without changing it. The header
         * and bodies themselves are shared, but the builder only replaces them and never edits
         * them.
         */
        public Builder toBuilder() { return new Builder(copy()); }

        public static final class Builder {
            final Packet m;

            Builder() { this(new Packet()); }

            Builder(Packet m) { this.m = m; }

            /**
             * Setters store the message as given, so a null argument clears the part and leaves it
             * out of the encoding.
             */
            public Builder setHeader(Header header) { m.header = header; return this; }
            public Builder setHeader(Header.Builder header) { return setHeader(header.build()); }
            public Builder setRequest(Body request) { m.request = request; return this; }
            public Builder setRequest(Body.Builder request) { return setRequest(request.build()); }
            public Builder setResponse(Body response) { m.response = response; return this; }
            public Builder setResponse(Body.Builder response) { return setResponse(response.build()); }
            public Packet build() { return m.copy(); }
        }
    }

    /**
     * Server-side counterpart of Packet, with a HeaderV2 at field 1. Its getters fall back to the
     * DEFAULT instances, so an absent part and an empty one read the same.
     */
    public static final class PacketV2 extends ProtoMessage<PacketV2> {
        HeaderV2 headerv2;
        Body request;
        Body response;

        public HeaderV2 getHeaderv2() { return headerv2 != null ? headerv2 : HeaderV2.DEFAULT; }
        public Body getRequest() { return request != null ? request : Body.DEFAULT; }
        public Body getResponse() { return response != null ? response : Body.DEFAULT; }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            writeMessage(out, 1, headerv2);
            writeMessage(out, 2, request);
            writeMessage(out, 3, response);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (tag) {
                // Same tags as Packet: 10, 18 and 26 are fields 1 to 3, all length-delimited.
                case 10: headerv2 = HeaderV2.parseFrom(in.readByteArray()); break;
                case 18: request = Body.parseFrom(in.readByteArray()); break;
                case 26: response = Body.parseFrom(in.readByteArray()); break;
                default: return false;
            }
            return true;
        }

        public static PacketV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new PacketV2(), data);
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            final PacketV2 m = new PacketV2();

            /**
             * The header can be given as a built message or as a builder; request and response
             * take only built Bodies.
             */
            public Builder setHeaderv2(HeaderV2 header) { m.headerv2 = header; return this; }
            public Builder setHeaderv2(HeaderV2.Builder header) { return setHeaderv2(header.build()); }
            public Builder setRequest(Body request) { m.request = request; return this; }
            public Builder setResponse(Body response) { m.response = response; return this; }
            /**
             * Returns a shallow clone, so the builder can be reused for further packets.
             */
            public PacketV2 build() { return m.copy(); }
        }
    }
}
