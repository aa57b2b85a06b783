/*
 * Holds a heartbeat message with a single optional int32 at protobuf field 1, and converts it to
 * and from the protobuf wire format. Instances come from a builder obtained through newBuilder or
 * toBuilder, or from the parseFrom and parseDelimitedFrom overloads. Each of those overloads feeds
 * its input into a fresh builder and finishes with buildParsed. A shared default instance is
 * created once in the static initializer and returned by getDefaultInstance. getSerializedSize
 * caches its result, and writeTo fills that cache before writing.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageRouting$Heartbeat extends GeneratedMessageLite {
  // Use newBuilder() to construct.
  MessageRouting$Heartbeat() {
    // initFields has nothing to set here, since lastDelay_ already starts at 0 through its field
    // initializer.
    initFields();
  }
  /**
   * Skips initFields; only the static initializer uses it, to create the default instance.
   */
  private MessageRouting$Heartbeat(boolean noInit) {}
  
  private static final MessageRouting$Heartbeat defaultInstance;
  public static MessageRouting$Heartbeat getDefaultInstance() {
    return defaultInstance;
  }
  
  @Override
  public MessageRouting$Heartbeat getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // optional int32 last_delay = 1;
  public static final int LAST_DELAY_FIELD_NUMBER = 1;
  /**
   * Presence flag for field 1, kept apart from the value so an explicit 0 can be told from an
   * unset field; package-private so other classes in this package can write it directly.
   */
  boolean hasLastDelay;
  int lastDelay_ = 0;
  public boolean hasLastDelay() { return hasLastDelay; }
  public int getLastDelay() { return lastDelay_; }
  
  private void initFields() {
  }
  /**
   * No field is required, so every instance counts as complete whatever its flags.
   */
  public final boolean isInitialized() {
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    // An unset field is left out entirely, so a message with nothing set writes zero bytes.
    if (hasLastDelay()) {
      output.writeInt32(1, getLastDelay());
    }
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed, while 0 is a valid cached size; once filled, the cache is never
    // cleared in this class, so it reflects the fields as they were on the first call.
    if (size != -1) return size;
  
    size = 0;
    if (hasLastDelay()) {
      // Tag plus varint: lastDelay 300 takes 1 tag byte and 2 value bytes, 3 in total; a negative
      // value is sign-extended to a 10-byte varint, giving 11.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, getLastDelay());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static MessageRouting$Heartbeat parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$Heartbeat parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Heartbeat parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$Heartbeat parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Heartbeat parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$Heartbeat parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Heartbeat parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    MessageRouting$Heartbeat$Builder builder = newBuilder();
    // mergeDelimitedFrom reads a varint length prefix and then that many bytes; it returns false
    // when the stream ends before any prefix, which is reported as null rather than as an
    // exception.
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$Heartbeat parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    MessageRouting$Heartbeat$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$Heartbeat parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$Heartbeat parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static MessageRouting$Heartbeat$Builder newBuilder() { return MessageRouting$Heartbeat$Builder.create(); }
  @Override
  public MessageRouting$Heartbeat$Builder newBuilderForType() { return newBuilder(); }
  public static MessageRouting$Heartbeat$Builder newBuilder(MessageRouting$Heartbeat prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public MessageRouting$Heartbeat$Builder toBuilder() { return newBuilder(this); }
  
  static {
    defaultInstance = new MessageRouting$Heartbeat(true);
    // The default instance is assigned first, then MessageRouting.internalForceInit runs, and only
    // after that are its fields initialized.
    MessageRouting.internalForceInit();
    defaultInstance.initFields();
  }
}
