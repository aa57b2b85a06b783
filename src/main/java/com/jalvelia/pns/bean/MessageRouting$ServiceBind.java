/*
 * Immutable protobuf lite message with a required application id as field 1 and an optional client
 * id as field 2. It is created through MessageRouting$ServiceBind$Builder, which writes the
 * package-private has-flags and values directly. Each parseFrom and parseDelimitedFrom overload
 * merges input into a new builder and ends in buildParsed, so input without an application id is
 * rejected with InvalidProtocolBufferException. writeTo and getSerializedSize include only fields
 * whose has-flag is set, in field-number order, and the size is cached after the first
 * computation.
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

public final class MessageRouting$ServiceBind extends GeneratedMessageLite {
  // Use MessageRouting$ServiceBind.newBuilder() to construct.
  MessageRouting$ServiceBind() {
    initFields();
  }
  /**
   * Leaves field setup to the static block, which uses this constructor for the default instance.
   */
  private MessageRouting$ServiceBind(boolean noInit) {}
  
  private static final MessageRouting$ServiceBind defaultInstance;
  public static MessageRouting$ServiceBind getDefaultInstance() {
    return defaultInstance;
  }
  
  public MessageRouting$ServiceBind getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final int APPLICATION_ID_FIELD_NUMBER = 1;
  /**
   * Has-flags tell an unset field apart from one set to an empty string, since both read back as
   * "" through the getters.
   */
  boolean hasApplicationId;
  String applicationId_ = "";
  public boolean hasApplicationId() { return hasApplicationId; }
  public String getApplicationId() { return applicationId_; }
  
  public static final int CLIENT_ID_FIELD_NUMBER = 2;
  boolean hasClientId;
  String clientId_ = "";
  public boolean hasClientId() { return hasClientId; }
  public String getClientId() { return clientId_; }
  
  private void initFields() {
  }
  public final boolean isInitialized() {
    // Only application_id is required; a complete message may lack client_id.
    if (!hasApplicationId) return false;
    return true;
  }
  
  public void writeTo(CodedOutputStream output) throws IOException {
    // Computes and caches the size before writing; the result is discarded here.
    getSerializedSize();
    if (hasApplicationId()) {
      output.writeString(1, getApplicationId());
    }
    if (hasClientId()) {
      output.writeString(2, getClientId());
    }
  }
  
  /**
   * -1 means not yet computed; once cached, the size is never recomputed.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (hasApplicationId()) {
      size += CodedOutputStream.computeStringSize(1, getApplicationId());
    }
    // For application id "app" and client id "c1" the size is 5 plus 4, so 9 bytes: each field
    // costs a tag byte, a length byte and its UTF-8 bytes.
    if (hasClientId()) {
      size += CodedOutputStream.computeStringSize(2, getClientId());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static MessageRouting$ServiceBind parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$ServiceBind parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$ServiceBind parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$ServiceBind parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$ServiceBind parseFrom(InputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$ServiceBind parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$ServiceBind parseDelimitedFrom(InputStream input)
      throws IOException {
    MessageRouting$ServiceBind$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      // Returns null when the stream is already at its end.
      return null;
    }
  }
  public static MessageRouting$ServiceBind parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    MessageRouting$ServiceBind$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$ServiceBind parseFrom(CodedInputStream input)
      throws IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$ServiceBind parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static MessageRouting$ServiceBind$Builder newBuilder() { return MessageRouting$ServiceBind$Builder.create(); }
  public MessageRouting$ServiceBind$Builder newBuilderForType() { return newBuilder(); }
  
  public static MessageRouting$ServiceBind$Builder newBuilder(MessageRouting$ServiceBind prototype) {
    // Starts a builder with the prototype's set fields, leaving the prototype itself unchanged.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageRouting$ServiceBind$Builder toBuilder() {
    return newBuilder(this);
  }
  
  static {
    // The default instance has neither field set, so it reports isInitialized as false and
    // serializes to zero bytes.
    defaultInstance = new MessageRouting$ServiceBind(true);
    MessageRouting.internalForceInit();
    defaultInstance.initFields();
  }
}
