/*
 * Defines a credential message with a required string id (field 1) and an optional string secure
 * key (field 2). Its fields are written directly by the builder. Every parse method sends input
 * through a new builder's mergeFrom and buildParsed, so input without id is rejected. Only fields
 * flagged present are serialized, and their encoded size is worked out once and then cached.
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

public final class MessageRouting$Credential extends GeneratedMessageLite {
    // Use MessageRouting$Credential.newBuilder() to construct.
    MessageRouting$Credential() {
        initFields();
    }

    /**
     * Used only for the static default instance, which must exist before the static block
     * initializes it.
     */
    private MessageRouting$Credential(boolean noInit) {
    }

    /**
     * The shared empty credential; it has no id, so isInitialized() is false for it.
     */
    private static final MessageRouting$Credential defaultInstance = new MessageRouting$Credential(true);
    public static MessageRouting$Credential getDefaultInstance() {
        return defaultInstance;
    }

    public MessageRouting$Credential getDefaultInstanceForType() {
        return defaultInstance;
    }


    public static final int ID_FIELD_NUMBER = 1;
    /**
     * The flag records presence, because id_ already holds an empty string when unset.
     */
    boolean hasId;
    String id_ = "";
    public boolean hasId() { return hasId; }
    public String getId() { return id_; }
    public static final int SECURE_KEY_FIELD_NUMBER = 2;
    /**
     * Separate presence flag for the optional field, so an explicitly set empty string is still
     * written.
     */
    boolean hasSecureKey;
    String secureKey_ = "";
    public boolean hasSecureKey() { return hasSecureKey; }
    public String getSecureKey() { return secureKey_; }


    private void initFields() {
    }
    public final boolean isInitialized() {
        // Only id is required; a credential with just a secure key fails this check.
        if (!hasId) return false;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing.
        getSerializedSize();
        if (hasId()) {
            output.writeString(1, getId());
        }
        if (hasSecureKey()) {
            output.writeString(2, getSecureKey());
        }
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // There is no invalidation, so the cached value assumes no field changes after the first
        // call.
        if (size != -1) return size;

        size = 0;
        if (hasId()) {
            // Tag byte, length varint and UTF-8 bytes: id "ab" adds 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeStringSize(1, getId());
        }
        if (hasSecureKey()) {
            // A secure key of length n under 128 adds n + 2 bytes.
            size += CodedOutputStream.computeStringSize(2, getSecureKey());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static MessageRouting$Credential parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static MessageRouting$Credential parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static MessageRouting$Credential parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static MessageRouting$Credential parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }
    public static MessageRouting$Credential parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static MessageRouting$Credential parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    public static MessageRouting$Credential parseDelimitedFrom(InputStream input) throws IOException {
        MessageRouting$Credential$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        } else {
            // Null means the stream ended before a length prefix; a truncated or invalid message
            // throws instead.
            return null;
        }
    }
    public static MessageRouting$Credential parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        MessageRouting$Credential$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return builder.buildParsed();
        } else {
            return null;
        }
    }
    public static MessageRouting$Credential parseFrom(CodedInputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }
    public static MessageRouting$Credential parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static MessageRouting$Credential$Builder newBuilder() {
        return MessageRouting$Credential$Builder.create();
    }
    public MessageRouting$Credential$Builder newBuilderForType() {
        return newBuilder();
    }

    public static MessageRouting$Credential$Builder newBuilder(MessageRouting$Credential prototype) {
        // Copies only the fields set on the prototype into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    public MessageRouting$Credential$Builder toBuilder() {
        return newBuilder(this);
    }
    static {
        // Loads the outer MessageRouting class first; that call does no other work.
        MessageRouting.internalForceInit();
        defaultInstance.initFields();
    }

}
