/*
 * Holds a single required int32 delay and converts it to and from the protobuf lite wire format.
 * Every parse method feeds its input into a fresh builder from newBuilder and finishes with
 * buildParsed. Writing goes through writeTo, which first fills the cached size from
 * getSerializedSize. A shared default instance with delay unset is created at class load, and its
 * initFields call is made in the static initializer.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageRouting$HeartbeatResponse extends GeneratedMessageLite {
  // Use MessageRouting$HeartbeatResponse.newBuilder() to construct.
  MessageRouting$HeartbeatResponse() {
    initFields();
  }
  /**
   * Used only to create defaultInstance. It skips initFields, which the static block calls once
   * the instance exists.
   */
  private MessageRouting$HeartbeatResponse(boolean noInit) {}
  
  private static final MessageRouting$HeartbeatResponse defaultInstance = new MessageRouting$HeartbeatResponse(true);
  public static MessageRouting$HeartbeatResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  @Override
  public MessageRouting$HeartbeatResponse getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  
  // required int32 delay = 1;
  public static final int DELAY_FIELD_NUMBER = 1;
  /**
   * The presence flag and the value are package-private, and nothing in this class assigns them
   * after construction. delay_ is meaningful only when hasDelay is true; otherwise getDelay
   * returns 0.
   */
  boolean hasDelay;
  int delay_ = 0;
  public boolean hasDelay() { return hasDelay; }
  public int getDelay() { return delay_; }
  
  private void initFields() {
  }
  public final boolean isInitialized() {
    // delay is required, so a message without it reports itself as uninitialized. That includes
    // the default instance.
    if (!hasDelay) return false;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called only to fill memoizedSerializedSize before any bytes are written; the returned size
    // is ignored here.
    getSerializedSize();
    if (hasDelay()) {
      // Field number 1 is written as a varint. An unset delay writes nothing, so the output can be
      // zero bytes long.
      output.writeInt32(1, getDelay());
    }
  }
  
  /**
   * -1 means the size has not been computed yet, and a real size is always zero or more. The
   * cached value is never reset, which assumes the message does not change after it is first
   * measured.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (hasDelay()) {
      // Example: delay 30 costs one tag byte plus one varint byte, 2 bytes in all. A negative
      // delay is sign-extended to ten varint bytes, which gives 11.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, getDelay());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * The parseFrom overloads differ only in input source and in whether an extension registry is
   * passed. All of them share the newBuilder, mergeFrom, buildParsed path.
   */
  public static MessageRouting$HeartbeatResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$HeartbeatResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$HeartbeatResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$HeartbeatResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$HeartbeatResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$HeartbeatResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  /**
   * Reads a length prefix and then that many bytes, so several messages can follow each other in
   * one stream. Null means the stream was already at its end before another message started.
   */
  public static MessageRouting$HeartbeatResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    MessageRouting$HeartbeatResponse$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$HeartbeatResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    MessageRouting$HeartbeatResponse$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$HeartbeatResponse parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$HeartbeatResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static MessageRouting$HeartbeatResponse$Builder newBuilder() { return MessageRouting$HeartbeatResponse$Builder.create(); }
  @Override
  public MessageRouting$HeartbeatResponse$Builder newBuilderForType() { return MessageRouting$HeartbeatResponse$Builder.create(); }
  public static MessageRouting$HeartbeatResponse$Builder newBuilder(MessageRouting$HeartbeatResponse prototype) {
    return MessageRouting$HeartbeatResponse$Builder.create().mergeFrom(prototype);
  }
  @Override
  public MessageRouting$HeartbeatResponse$Builder toBuilder() { return newBuilder(this); }
  
  static {
    com.jalvelia.pns.bean.MessageRouting.internalForceInit();
    defaultInstance.initFields();
  }
}
