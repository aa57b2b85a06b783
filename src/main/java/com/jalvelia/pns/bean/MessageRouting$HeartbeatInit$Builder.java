/*
 * Builds HeartbeatInit messages from setter calls, from another message through mergeFrom, or by
 * reading protobuf wire data tag by tag. All state sits in one result message whose fields the
 * setters write directly. build, buildParsed and buildPartial hand that object over and leave
 * result null, so each builder yields one message. build and buildParsed first check that the two
 * required fields, last exception and last timeout, are set; they differ only in the exception
 * type thrown when one is missing.
 */
package com.jalvelia.pns.bean;

public final class MessageRouting$HeartbeatInit$Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        MessageRouting$HeartbeatInit, MessageRouting$HeartbeatInit$Builder> {
    private MessageRouting$HeartbeatInit result;
    
    // Construct using MessageRouting$HeartbeatInit.newBuilder()
    private MessageRouting$HeartbeatInit$Builder() {}
    
    static MessageRouting$HeartbeatInit$Builder create() {
      MessageRouting$HeartbeatInit$Builder builder = new MessageRouting$HeartbeatInit$Builder();
      // The fresh message has run initFields, so lastException_ starts at none with its presence
      // flag false.
      builder.result = new MessageRouting$HeartbeatInit();
      return builder;
    }
    
    @Override
    protected MessageRouting$HeartbeatInit internalGetResult() {
      return result;
    }
    
    @Override
    public MessageRouting$HeartbeatInit$Builder clear() {
      if (result == null) {
        throw new IllegalStateException(
          "Cannot call clear() after build().");
      }
      result = new MessageRouting$HeartbeatInit();
      return this;
    }
    
    @Override
    public MessageRouting$HeartbeatInit$Builder clone() {
      return create().mergeFrom(result);
    }
    
    @Override
    public MessageRouting$HeartbeatInit getDefaultInstanceForType() {
      return MessageRouting$HeartbeatInit.getDefaultInstance();
    }
    
    public boolean isInitialized() {
      return result.isInitialized();
    }
    @Override
    public MessageRouting$HeartbeatInit build() {
      // When result is already null the check is skipped, and buildPartial then reports the reuse
      // as IllegalStateException.
      if (result != null && !isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return buildPartial();
    }
    
    final MessageRouting$HeartbeatInit buildParsed()
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The parse paths use this, so a message missing a required field surfaces as
      // InvalidProtocolBufferException; for example, input holding only field 2 fails here.
      if (!isInitialized()) {
        throw newUninitializedMessageException(
          result).asInvalidProtocolBufferException();
      }
      return buildPartial();
    }
    
    @Override
    public MessageRouting$HeartbeatInit buildPartial() {
      if (result == null) {
        throw new IllegalStateException(
          "build() has already been called on this Builder.");
      }
      MessageRouting$HeartbeatInit returnMe = result;
      // Dropping the reference makes the builder single-use: later calls that read or write result
      // find null.
      result = null;
      return returnMe;
    }
    
    @Override
    public MessageRouting$HeartbeatInit$Builder mergeFrom(MessageRouting$HeartbeatInit other) {
      // The default instance has no presence flag set, so there is nothing to copy.
      if (other == MessageRouting$HeartbeatInit.getDefaultInstance()) return this;
      // Only fields set in other overwrite this builder's values; fields unset in other leave the
      // existing ones alone.
      if (other.hasLastException()) {
        setLastException(other.getLastException());
      }
      if (other.hasLastTimeout()) {
        setLastTimeout(other.getLastTimeout());
      }
      if (other.hasCause()) {
        setCause(other.getCause());
      }
      return this;
    }
    
    @Override
    public MessageRouting$HeartbeatInit$Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      while (true) {
        // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, 16 is
        // field 2 as a varint, and 26 (3*8+2) is field 3 length-delimited. A tag of 0 means the
        // input has ended, and a field that appears again overwrites the earlier value.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped; a false return, given for an end-group tag, stops
            // parsing.
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int rawValue = input.readEnum();
            // An enum number with no constant, such as 7, yields null; that value is then dropped
            // and the field keeps its previous state.
            MessageRouting$HeartbeatInit$HeartbeatException value = MessageRouting$HeartbeatInit$HeartbeatException.valueOf(rawValue);
            if (value != null) {
              setLastException(value);
            }
            break;
          }
          case 16: {
            setLastTimeout(input.readInt32());
            break;
          }
          case 26: {
            setCause(input.readString());
            break;
          }
        }
      }
    }
    
    
    // required .HeartbeatInit.HeartbeatException last_exception = 1;
    public boolean hasLastException() {
      return result.hasLastException();
    }
    public MessageRouting$HeartbeatInit$HeartbeatException getLastException() {
      return result.getLastException();
    }
    public MessageRouting$HeartbeatInit$Builder setLastException(MessageRouting$HeartbeatInit$HeartbeatException value) {
      // Null is rejected here, so a set flag comes with a non-null constant.
      if (value == null) {
        throw new NullPointerException();
      }
      result.hasLastException = true;
      result.lastException_ = value;
      return this;
    }
    public MessageRouting$HeartbeatInit$Builder clearLastException() {
      result.hasLastException = false;
      result.lastException_ = MessageRouting$HeartbeatInit$HeartbeatException.none;
      return this;
    }
    
    // required int32 last_timeout = 2;
    public boolean hasLastTimeout() {
      return result.hasLastTimeout();
    }
    public int getLastTimeout() {
      return result.getLastTimeout();
    }
    public MessageRouting$HeartbeatInit$Builder setLastTimeout(int value) {
      result.hasLastTimeout = true;
      result.lastTimeout_ = value;
      return this;
    }
    public MessageRouting$HeartbeatInit$Builder clearLastTimeout() {
      result.hasLastTimeout = false;
      result.lastTimeout_ = 0;
      return this;
    }
    
    // optional string cause = 3;
    public boolean hasCause() {
      return result.hasCause();
    }
    public String getCause() {
      return result.getCause();
    }
    public MessageRouting$HeartbeatInit$Builder setCause(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      result.hasCause = true;
      result.cause_ = value;
      return this;
    }
    public MessageRouting$HeartbeatInit$Builder clearCause() {
      result.hasCause = false;
      // Takes the default instance's cause, the same value a fresh message starts with.
      result.cause_ = MessageRouting$HeartbeatInit.getDefaultInstance().getCause();
      return this;
    }
  }
