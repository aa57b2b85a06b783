/*
 * Defines an acknowledgement message with a single required string, uid, sent as protobuf field 1.
 * The builder writes its package-private fields directly. Every parse method runs input through a
 * fresh builder's mergeFrom and then buildParsed, so input lacking uid fails with
 * InvalidProtocolBufferException. writeTo emits only fields whose presence flag is set, and the
 * encoded size is computed once and cached.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class MessageRouting$Acknowledgement extends GeneratedMessageLite {
    // Use MessageRouting$Acknowledgement.newBuilder() to construct.
    MessageRouting$Acknowledgement() {
        initFields();
    }

    /**
     * Skips initFields so the static default instance can exist before the static block runs; the
     * block initializes it afterwards.
     */
    private MessageRouting$Acknowledgement(boolean noInit) {
    }

    /**
     * A shared empty instance with no uid, so it reports itself uninitialized; mergeFrom treats it
     * by identity as "nothing to copy".
     */
    private static final MessageRouting$Acknowledgement defaultInstance = new MessageRouting$Acknowledgement(true);
    public static MessageRouting$Acknowledgement getDefaultInstance() {
        return defaultInstance;
    }

    public MessageRouting$Acknowledgement getDefaultInstanceForType() {
        return defaultInstance;
    }


    public static final int UID_FIELD_NUMBER = 1;
    /**
     * Presence is tracked apart from the value, because uid_ starts as an empty string whether or
     * not it was set.
     */
    boolean hasUid;
    String uid_ = "";
    public boolean hasUid() { return hasUid; }
    public String getUid() { return uid_; }


    private void initFields() {
    }
    public final boolean isInitialized() {
        // Only uid is checked; without it build() and every parse method reject the message.
        if (!hasUid) return false;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if (hasUid()) {
            output.writeString(1, getUid());
        }
    }

    /**
     * -1 means "not computed yet", since a real size is never negative.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The cache is never cleared, so it depends on the fields not changing after the first
        // call.
        if (size != -1) return size;

        size = 0;
        if (hasUid()) {
            // Counts a tag byte, a length varint and the UTF-8 bytes; uid "abc" gives 1 + 1 + 3 =
            // 5.
            size += CodedOutputStream.computeStringSize(1, getUid());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static MessageRouting$Acknowledgement parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static MessageRouting$Acknowledgement parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static MessageRouting$Acknowledgement parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static MessageRouting$Acknowledgement parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static MessageRouting$Acknowledgement parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static MessageRouting$Acknowledgement parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static MessageRouting$Acknowledgement parseDelimitedFrom(InputStream input) throws IOException {
        MessageRouting$Acknowledgement$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            // mergeDelimitedFrom returns false when the stream ends before a length prefix; that
            // case yields null, not an exception.
            return null;
        }
    }
    public static MessageRouting$Acknowledgement parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        MessageRouting$Acknowledgement$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static MessageRouting$Acknowledgement parseFrom(CodedInputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static MessageRouting$Acknowledgement parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MessageRouting$Acknowledgement$Builder newBuilder() {
        return MessageRouting$Acknowledgement$Builder.create();
    }
    public MessageRouting$Acknowledgement$Builder newBuilderForType() {
        return newBuilder();
    }

    public static MessageRouting$Acknowledgement$Builder newBuilder(MessageRouting$Acknowledgement prototype) {
        // The new builder starts from a copy of the prototype's set fields; later setters leave
        // the prototype unchanged.
        return newBuilder().mergeFrom(prototype);
    }

    public MessageRouting$Acknowledgement$Builder toBuilder() {
        return newBuilder(this);
    }
    static {
        // Makes sure the outer MessageRouting class is loaded before the default instance is
        // initialized.
        MessageRouting.internalForceInit();
        defaultInstance.initFields();
    }

}
