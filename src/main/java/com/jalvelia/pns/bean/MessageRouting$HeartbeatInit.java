/*
 * Holds a heartbeat init message with a required exception kind (field 1), a required int32
 * timeout (field 2) and an optional string cause (field 3), and converts it to and from the
 * protobuf wire format. Values are filled through MessageRouting$HeartbeatInit$Builder, which
 * writes the package-private fields directly. Parsing also goes through that builder, so a message
 * lacking either required field is rejected. Each field's presence flag decides whether
 * getSerializedSize counts it and writeTo writes it, and the computed size is cached.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageRouting$HeartbeatInit extends GeneratedMessageLite {
  // Use newBuilder() to construct.
  MessageRouting$HeartbeatInit() {
    initFields();
  }
  /**
   * Leaves lastException_ null; the static initializer uses this constructor for the default
   * instance and sets the field afterwards.
   */
  private MessageRouting$HeartbeatInit(boolean noInit) {}
  
  private static final MessageRouting$HeartbeatInit defaultInstance;
  public static MessageRouting$HeartbeatInit getDefaultInstance() {
    return defaultInstance;
  }
  
  @Override
  public MessageRouting$HeartbeatInit getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // required .HeartbeatInit.HeartbeatException last_exception = 1;
  public static final int LAST_EXCEPTION_FIELD_NUMBER = 1;
  boolean hasLastException;
  /**
   * Stays null until initFields sets it to none.
   */
  MessageRouting$HeartbeatInit$HeartbeatException lastException_;
  public boolean hasLastException() { return hasLastException; }
  public MessageRouting$HeartbeatInit$HeartbeatException getLastException() { return lastException_; }
  
  // required int32 last_timeout = 2;
  public static final int LAST_TIMEOUT_FIELD_NUMBER = 2;
  boolean hasLastTimeout;
  int lastTimeout_ = 0;
  public boolean hasLastTimeout() { return hasLastTimeout; }
  public int getLastTimeout() { return lastTimeout_; }
  
  // optional string cause = 3;
  public static final int CAUSE_FIELD_NUMBER = 3;
  boolean hasCause;
  String cause_ = "";
  public boolean hasCause() { return hasCause; }
  public String getCause() { return cause_; }
  
  private void initFields() {
    lastException_ = MessageRouting$HeartbeatInit$HeartbeatException.none;
  }
  /**
   * Only the two required fields count, and cause may be absent; the builder's build and
   * buildParsed check this before handing a message out.
   */
  public final boolean isInitialized() {
    if (!hasLastException) return false;
    if (!hasLastTimeout) return false;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache before writing; fields go out in field-number order, each only when its
    // flag is set.
    getSerializedSize();
    if (hasLastException()) {
      output.writeEnum(1, getLastException().getNumber());
    }
    if (hasLastTimeout()) {
      output.writeInt32(2, getLastTimeout());
    }
    if (hasCause()) {
      output.writeString(3, getCause());
    }
  }
  
  /**
   * -1 means not yet computed; once set, the size is never recomputed in this class.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (hasLastException()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, getLastException().getNumber());
    }
    if (hasLastTimeout()) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, getLastTimeout());
    }
    if (hasCause()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getCause());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static MessageRouting$HeartbeatInit parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Parsing finishes with buildParsed, which throws InvalidProtocolBufferException when field 1
    // or field 2 is missing from the input.
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$HeartbeatInit parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$HeartbeatInit parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$HeartbeatInit parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$HeartbeatInit parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$HeartbeatInit parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$HeartbeatInit parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    MessageRouting$HeartbeatInit$Builder builder = newBuilder();
    // A false return means the stream ended before any length prefix, and that is reported as null
    // instead of an exception.
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$HeartbeatInit parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    MessageRouting$HeartbeatInit$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$HeartbeatInit parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$HeartbeatInit parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static MessageRouting$HeartbeatInit$Builder newBuilder() { return MessageRouting$HeartbeatInit$Builder.create(); }
  @Override
  public MessageRouting$HeartbeatInit$Builder newBuilderForType() { return newBuilder(); }
  public static MessageRouting$HeartbeatInit$Builder newBuilder(MessageRouting$HeartbeatInit prototype) {
    // Copies only the fields the prototype has set; the others keep the starting values of a fresh
    // message.
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public MessageRouting$HeartbeatInit$Builder toBuilder() { return newBuilder(this); }
  
  static {
    defaultInstance = new MessageRouting$HeartbeatInit(true);
    // The default instance is created without initFields, then MessageRouting.internalForceInit
    // runs, and only then is lastException_ set to none.
    MessageRouting.internalForceInit();
    defaultInstance.initFields();
  }
}
