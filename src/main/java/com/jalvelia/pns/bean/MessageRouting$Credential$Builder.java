/*
 * Collects a credential's id and secure key in a private result instance. Setters, a copy from
 * another credential, or protobuf tags read from a stream fill that instance. buildPartial hands
 * the instance over and nulls the field, so a builder produces one message. build() and
 * buildParsed() insist on id being set; secure key stays optional.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class MessageRouting$Credential$Builder extends GeneratedMessageLite.Builder<MessageRouting$Credential, MessageRouting$Credential$Builder> {
    /**
     * The credential under construction. It is null after buildPartial, and clear() and
     * buildPartial() then throw IllegalStateException.
     */
    private MessageRouting$Credential result;

    // Construct using MessageRouting$Credential.newBuilder()
    private MessageRouting$Credential$Builder() {
    }

    static MessageRouting$Credential$Builder create() {
        MessageRouting$Credential$Builder builder = new MessageRouting$Credential$Builder();
        builder.result = new MessageRouting$Credential();
        return builder;
    }

    protected MessageRouting$Credential internalGetResult() {
        return result;
    }

    public MessageRouting$Credential$Builder clear() {
        if (result == null) {
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        }
        result = new MessageRouting$Credential();
        return this;
    }

    public MessageRouting$Credential$Builder clone() {
        // Gives a separate builder holding the same set fields, so edits to one don't show in the
        // other.
        return create().mergeFrom(result);
    }

    public MessageRouting$Credential getDefaultInstanceForType() {
        return MessageRouting$Credential.getDefaultInstance();
    }

    public boolean isInitialized() {
        return result.isInitialized();
    }

    public MessageRouting$Credential build() {
        // Testing for null first means a repeated build() ends in buildPartial's
        // IllegalStateException, not in isInitialized().
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    final MessageRouting$Credential buildParsed() throws InvalidProtocolBufferException {
        // Used by the parse methods so a credential without id surfaces as
        // InvalidProtocolBufferException.
        if (!isInitialized()) {
            throw newUninitializedMessageException(
                    result).asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    public MessageRouting$Credential buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        MessageRouting$Credential returnMe = result;
        // After this the builder no longer references the returned message, so it cannot change
        // it.
        result = null;
        return returnMe;
    }

    public MessageRouting$Credential$Builder mergeFrom(MessageRouting$Credential other) {
        // The default instance is skipped by identity. Otherwise id and secure key are copied only
        // when present in other, leaving this builder's other values untouched.
        if (other == MessageRouting$Credential.getDefaultInstance()) return this;
        if (other.hasId()) {
            setId(other.getId());
        }
        if (other.hasSecureKey()) {
            setSecureKey(other.getSecureKey());
        }
        return this;
    }

    public MessageRouting$Credential$Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        while (true) {
            // readTag returns 0 at end of input; any other tag is (field number << 3) | wire type.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; false means an end-group tag ended this message.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = 1 << 3 | 2, a length-delimited id; a repeated id keeps the last value.
                case 10: {
                    setId(input.readString());
                    break;
                }
                // 18 = 2 << 3 | 2, the length-delimited secure key.
                case 18: {
                    setSecureKey(input.readString());
                    break;
                }
            }
        }
    }


    // required string id = 1;
    public boolean hasId() {
        return result.hasId();
    }

    public String getId() {
        return result.getId();
    }

    public MessageRouting$Credential$Builder setId(String value) {
        // Rejects null before touching the flag, so a present id is never null.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasId = true;
        result.id_ = value;
        return this;
    }

    public MessageRouting$Credential$Builder clearId() {
        result.hasId = false;
        // Resets to the default instance's empty string and marks id absent, which makes build()
        // fail until id is set again.
        result.id_ = MessageRouting$Credential.getDefaultInstance().getId();
        return this;
    }

    // optional string secure_key = 2;
    public boolean hasSecureKey() {
        return result.hasSecureKey();
    }

    public String getSecureKey() {
        return result.getSecureKey();
    }

    public MessageRouting$Credential$Builder setSecureKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasSecureKey = true;
        result.secureKey_ = value;
        return this;
    }

    public MessageRouting$Credential$Builder clearSecureKey() {
        result.hasSecureKey = false;
        // Marks the secure key absent and puts back the default's empty string; this does not
        // affect isInitialized().
        result.secureKey_ = MessageRouting$Credential.getDefaultInstance().getSecureKey();
        return this;
    }
}
