/*
 * Builds HeartbeatResponse messages, which carry one optional int32 delay at field 1, from
 * setters, from another message or from protobuf wire data. All state sits in one result message,
 * and the setters write its presence flag and value directly. Building hands that object over and
 * nulls result, so each builder yields a single message.
 */
package com.jalvelia.pns.bean;

public final class MessageRouting$HeartbeatResponse$Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        MessageRouting$HeartbeatResponse, MessageRouting$HeartbeatResponse$Builder> {
  private MessageRouting$HeartbeatResponse result;

  // Construct using MessageRouting$HeartbeatResponse.newBuilder()
  private MessageRouting$HeartbeatResponse$Builder() {}

  static MessageRouting$HeartbeatResponse$Builder create() {
    MessageRouting$HeartbeatResponse$Builder builder = new MessageRouting$HeartbeatResponse$Builder();
    builder.result = new MessageRouting$HeartbeatResponse();
    return builder;
  }

  @Override
  protected MessageRouting$HeartbeatResponse internalGetResult() {
    return result;
  }

  @Override
  public MessageRouting$HeartbeatResponse$Builder clear() {
    if (result == null) {
      throw new IllegalStateException("Cannot call clear() after build().");
    }
    result = new MessageRouting$HeartbeatResponse();
    return this;
  }

  @Override
  public MessageRouting$HeartbeatResponse$Builder clone() {
    return create().mergeFrom(result);
  }

  @Override
  public MessageRouting$HeartbeatResponse getDefaultInstanceForType() {
    return MessageRouting$HeartbeatResponse.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return result.isInitialized();
  }

  @Override
  public MessageRouting$HeartbeatResponse build() {
    // If result is already null the check is skipped, so that buildPartial can report the reuse as
    // IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  final MessageRouting$HeartbeatResponse buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    if (!isInitialized()) {
      // The parse paths use this, so an incomplete message surfaces as
      // InvalidProtocolBufferException rather than the unchecked exception build throws.
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }

  @Override
  public MessageRouting$HeartbeatResponse buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    MessageRouting$HeartbeatResponse returnMe = result;
    // After this, calls that touch result find null, so the builder cannot be reused.
    result = null;
    return returnMe;
  }

  @Override
  public MessageRouting$HeartbeatResponse$Builder mergeFrom(MessageRouting$HeartbeatResponse other) {
    // The default instance has no field set, so merging it would change nothing.
    if (other == MessageRouting$HeartbeatResponse.getDefaultInstance()) {
      return this;
    }
    if (other.hasDelay()) {
      setDelay(other.getDelay());
    }
    return this;
  }

  @Override
  public MessageRouting$HeartbeatResponse$Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 with varint wire type (1*8+0), and 0 marks the end of input. Other tags
      // are skipped as unknown, and a false return from parseUnknownField ends parsing. When delay
      // appears more than once, the last value read is kept.
      switch (tag) {
        case 0:
          return this;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        case 8:
          setDelay(input.readInt32());
          break;
      }
    }
  }

  // optional int32 delay = 1;
  public boolean hasDelay() {
    return result.hasDelay();
  }

  public int getDelay() {
    return result.getDelay();
  }

  public MessageRouting$HeartbeatResponse$Builder setDelay(int value) {
    result.hasDelay = true;
    result.delay_ = value;
    return this;
  }

  public MessageRouting$HeartbeatResponse$Builder clearDelay() {
    // Resets the value to 0 along with the flag, so hasDelay and getDelay agree with a fresh
    // message.
    result.hasDelay = false;
    result.delay_ = 0;
    return this;
  }
}
