/*
 * Provides the encoding the wrapper messages share. toByteArray drives a subclass's writeFields
 * into a byte buffer, and parse feeds each tag from a byte array to readField, skipping any tag
 * the subclass does not claim. The helpers write only non-null values, copy lists on append and
 * turn null strings into "", and copy gives builders their shallow clones.
 */
package com.hubbleconnected.server.transport.protobuf.legacy.protowrapper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Protobuf wire encoding shared by the wrapper messages: each message writes and reads its own
 * fields; unknown fields are skipped when reading.
 */
public abstract class ProtoMessage<M extends ProtoMessage<M>> implements Cloneable {

    abstract void writeFields(CodedOutputStream out) throws IOException;

    /** Reads the field of the given tag, or returns false when the field is not known. */
    abstract boolean readField(CodedInputStream in, int tag) throws IOException;

    /**
     * Nested messages come back through here via writeMessage, so each level is encoded into its
     * own buffer. An IOException is rethrown unchecked, so callers need no try.
     */
    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writeFields(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static <M extends ProtoMessage<M>> M parse(M message, byte[] data) throws InvalidProtocolBufferException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            // readTag returns 0 at end of input. skipField returns false for an end-group tag,
            // which also ends the loop, and skipped fields are not kept.
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (!message.readField(in, tag) && !in.skipField(tag)) break;
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            // Other I/O failures are reported as InvalidProtocolBufferException, the one checked
            // exception parseFrom declares.
            throw new InvalidProtocolBufferException(e);
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    M copy() {
        try {
            // Object.clone copies field references only, so lists and nested messages are shared
            // with the original.
            return (M) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (value != null) out.writeString(field, value);
    }

    static void writeMessage(CodedOutputStream out, int field, ProtoMessage<?> value) throws IOException {
        if (value != null) out.writeByteArray(field, value.toByteArray());
    }

    static void writeMessages(CodedOutputStream out, int field, List<? extends ProtoMessage<?>> values) throws IOException {
        for (ProtoMessage<?> value : values) writeMessage(out, field, value);
    }

    static <T> List<T> add(List<T> list, T value) {
        // Copy-on-write: the given list, which can be an immutable empty one, is never changed.
        List<T> copy = new ArrayList<>(list);
        copy.add(value);
        return copy;
    }

    static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
