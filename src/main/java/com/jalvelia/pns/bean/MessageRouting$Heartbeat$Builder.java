/*
 * Builds MessageRouting$Heartbeat messages, which carry one optional int32 field, lastDelay, by
 * changing a single private instance in place. create() pairs the builder with a new message.
 * setLastDelay and clearLastDelay write its value and presence flag directly, and mergeFrom either
 * copies the field from another message or decodes it from wire data. buildPartial() returns that
 * instance and drops the builder's reference, so one builder yields one message and all edits must
 * come first.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageRouting$Heartbeat$Builder extends GeneratedMessageLite.Builder<MessageRouting$Heartbeat, MessageRouting$Heartbeat$Builder> {
  // Construct using MessageRouting$Heartbeat.newBuilder()
  private MessageRouting$Heartbeat$Builder() {}
  
  /**
   * The message being built. It is null once buildPartial() has returned it, which is how clear
   * and buildPartial spot reuse.
   */
  private MessageRouting$Heartbeat result;
  
  // Create a new builder instance.
  static MessageRouting$Heartbeat$Builder create() {
    MessageRouting$Heartbeat$Builder builder = new MessageRouting$Heartbeat$Builder();
    builder.result = new MessageRouting$Heartbeat();
    return builder;
  }
  
  protected MessageRouting$Heartbeat internalGetResult() {
    return result;
  }
  
  public MessageRouting$Heartbeat$Builder clear() {
    if (result == null) {
      throw new IllegalStateException(
        "Cannot call clear() after build().");
    }
    result = new MessageRouting$Heartbeat();
    return this;
  }
  
  public MessageRouting$Heartbeat$Builder clone() {
    return create().mergeFrom(result);
  }
  
  public MessageRouting$Heartbeat getDefaultInstanceForType() {
    return MessageRouting$Heartbeat.getDefaultInstance();
  }
  
  public boolean isInitialized() {
    return result.isInitialized();
  }
  public MessageRouting$Heartbeat build() {
    // If the builder has already been built, the check is skipped so that buildPartial() can
    // report the reuse.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }
  
  final MessageRouting$Heartbeat buildParsed()
      throws com.google.protobuf.InvalidProtocolBufferException {
    if (!isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }
  
  public MessageRouting$Heartbeat buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    MessageRouting$Heartbeat returnMe = result;
    // Dropping the reference transfers ownership: this builder can no longer change the message it
    // returned.
    result = null;
    return returnMe;
  }
  
  public MessageRouting$Heartbeat$Builder mergeFrom(MessageRouting$Heartbeat other) {
    // The default instance has lastDelay unset, so merging it would change nothing.
    if (other == MessageRouting$Heartbeat.getDefaultInstance()) return this;
    if (other.hasLastDelay()) {
      setLastDelay(other.getLastDelay());
    }
    return this;
  }
  
  public MessageRouting$Heartbeat$Builder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 with the varint wire type (1<<3|0). A tag of 0 marks the end of input,
      // and any other tag goes to parseUnknownField, whose false return also ends the message.
      switch (tag) {
        case 0:
          
          return this;
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            
            return this;
          }
          break;
        }
        case 8: {
          // A repeated lastDelay in the input overwrites the earlier one, so the last occurrence
          // wins.
          setLastDelay(input.readInt32());
          break;
        }
      }
    }
  }
  
  
  // optional int32 lastDelay = 1;
  public boolean hasLastDelay() {
    return result.hasLastDelay();
  }
  public int getLastDelay() {
    return result.getLastDelay();
  }
  public MessageRouting$Heartbeat$Builder setLastDelay(int value) {
    result.hasLastDelay = true;
    result.lastDelay_ = value;
    return this;
  }
  public MessageRouting$Heartbeat$Builder clearLastDelay() {
    result.hasLastDelay = false;
    // Zero is the value getLastDelay() reports while the field is unset.
    result.lastDelay_ = 0;
    return this;
  }
}
