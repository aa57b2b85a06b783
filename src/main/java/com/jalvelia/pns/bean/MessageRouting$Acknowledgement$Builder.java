/*
 * Collects the fields of one acknowledgement message in a private result instance. Setters, a copy
 * from another message, or protobuf wire tags read from a stream fill that instance. Building
 * hands the instance to the caller and nulls the field, so each builder yields at most one
 * message. build() and buildParsed() first require uid; buildPartial() does not.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class MessageRouting$Acknowledgement$Builder extends GeneratedMessageLite.Builder<MessageRouting$Acknowledgement, MessageRouting$Acknowledgement$Builder> {
    /**
     * The message being filled. It is null once buildPartial has handed it out, which clear() and
     * buildPartial() check for.
     */
    private MessageRouting$Acknowledgement result;

    // Construct using MessageRouting$Acknowledgement.newBuilder()
    private MessageRouting$Acknowledgement$Builder() {
    }

    static MessageRouting$Acknowledgement$Builder create() {
        MessageRouting$Acknowledgement$Builder builder = new MessageRouting$Acknowledgement$Builder();
        builder.result = new MessageRouting$Acknowledgement();
        return builder;
    }

    protected MessageRouting$Acknowledgement internalGetResult() {
        return result;
    }

    public MessageRouting$Acknowledgement$Builder clear() {
        if (result == null) {
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        }
        result = new MessageRouting$Acknowledgement();
        return this;
    }

    public MessageRouting$Acknowledgement$Builder clone() {
        // Copies the current set fields into a fresh builder, so the two builders edit separate
        // instances.
        return create().mergeFrom(result);
    }

    public MessageRouting$Acknowledgement getDefaultInstanceForType() {
        return MessageRouting$Acknowledgement.getDefaultInstance();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public MessageRouting$Acknowledgement build() {
        // The null check lets a second build() reach buildPartial's IllegalStateException instead
        // of failing inside isInitialized().
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    final MessageRouting$Acknowledgement buildParsed() throws InvalidProtocolBufferException {
        // Makes the same required-field check as build(), but reports it as the checked exception
        // that the parseFrom methods declare.
        if (!isInitialized()) {
            throw newUninitializedMessageException(
                    result).asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    public MessageRouting$Acknowledgement buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        MessageRouting$Acknowledgement returnMe = result;
        // Dropping the reference stops later builder calls from changing the message the caller
        // now holds.
        result = null;
        return returnMe;
    }

    public MessageRouting$Acknowledgement$Builder mergeFrom(MessageRouting$Acknowledgement other) {
        // An identity test against the default instance skips the copy when nothing is set;
        // otherwise only fields present in other overwrite this builder's.
        if (other == MessageRouting$Acknowledgement.getDefaultInstance()) return this;
        if (other.hasUid()) {
            setUid(other.getUid());
        }
        return this;
    }

    public MessageRouting$Acknowledgement$Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        while (true) {
            // Each tag is (field number << 3) | wire type; readTag gives 0 at end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips fields this message doesn't define; a false return means an end-group
                    // tag, which closes this message.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = 1 << 3 | 2, the length-delimited uid; a later uid in the stream overwrites
                // an earlier one.
                case 10: {
                    setUid(input.readString());
                    break;
                }
            }
        }
    }


    // required string uid = 1;
    public boolean hasUid() {
        return result.hasUid();
    }

    public String getUid() {
        return result.getUid();
    }

    public MessageRouting$Acknowledgement$Builder setUid(String value) {
        // Null is refused before the flag is set, so hasUid is never true with a null value.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasUid = true;
        result.uid_ = value;
        return this;
    }

    public MessageRouting$Acknowledgement$Builder clearUid() {
        result.hasUid = false;
        // Restores the empty string the default instance holds.
        result.uid_ = MessageRouting$Acknowledgement.getDefaultInstance().getUid();
        return this;
    }
}
