/*
 * Immutable protobuf lite message with one required string field, status, as field number 1.
 * Instances come from MessageRouting$Response$Builder. Every parseFrom and parseDelimitedFrom
 * overload merges input into a fresh builder and finishes with buildParsed, so input without a
 * status fails with InvalidProtocolBufferException. Serialization writes only fields whose
 * has-flag is set, and the computed size is cached.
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

public final class MessageRouting$Response extends GeneratedMessageLite {
  // Use MessageRouting$Response.newBuilder() to construct.
  MessageRouting$Response() {
    initFields();
  }
  /**
   * Skips initFields so the static block decides when that runs for the default instance.
   */
  private MessageRouting$Response(boolean noInit) {}
  
  private static final MessageRouting$Response defaultInstance;
  public static MessageRouting$Response getDefaultInstance() {
    return defaultInstance;
  }
  
  public MessageRouting$Response getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final int STATUS_FIELD_NUMBER = 1;
  /**
   * Package-private so the builder can set the flag and the value directly.
   */
  boolean hasStatus;
  String status_ = "";
  public boolean hasStatus() { return hasStatus; }
  public String getStatus() { return status_; }
  
  private void initFields() {
  }
  public final boolean isInitialized() {
    // status is required, so a message lacking it cannot come out of build or buildParsed.
    if (!hasStatus) return false;
    return true;
  }
  
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before writing; the returned value is not needed here.
    getSerializedSize();
    if (hasStatus()) {
      output.writeString(1, getStatus());
    }
  }
  
  /**
   * -1 marks the size as not yet computed; the first computed size is kept for the message's
   * lifetime.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (hasStatus()) {
      // For status "OK" this adds 4 bytes: one tag byte, one length byte and two data bytes.
      size += CodedOutputStream.computeStringSize(1, getStatus());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static MessageRouting$Response parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Response parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Response parseFrom(InputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Response parseDelimitedFrom(InputStream input)
      throws IOException {
    MessageRouting$Response$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      // null means the stream ended before any message started.
      return null;
    }
  }
  public static MessageRouting$Response parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    MessageRouting$Response$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$Response parseFrom(CodedInputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$Response parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static MessageRouting$Response$Builder newBuilder() { return MessageRouting$Response$Builder.create(); }
  public MessageRouting$Response$Builder newBuilderForType() { return newBuilder(); }
  
  public static MessageRouting$Response$Builder newBuilder(MessageRouting$Response prototype) {
    // Copies the prototype's set fields into a new builder, leaving the prototype unchanged.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageRouting$Response$Builder toBuilder() {
    return newBuilder(this);
  }
  
  static {
    // The default instance has no fields set, so hasStatus is false and getStatus returns an empty
    // string.
    defaultInstance = new MessageRouting$Response(true);
    MessageRouting.internalForceInit();
    defaultInstance.initFields();
  }
}
