/*
 * Builds a MessageRouting$Response by changing one private result instance, which it hands out on
 * build and then forgets, so each builder yields at most one message. Setters and mergeFrom write
 * fields and their has-flags straight into result. build and buildParsed both check that the
 * required status is set before buildPartial releases the message. build throws an unchecked
 * exception on failure, and buildParsed throws an InvalidProtocolBufferException for the parsing
 * path.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class MessageRouting$Response$Builder extends GeneratedMessageLite.Builder<MessageRouting$Response, MessageRouting$Response$Builder> {
  private MessageRouting$Response result;
  
  // Construct using MessageRouting$Response.newBuilder()
  private MessageRouting$Response$Builder() {}
  
  static MessageRouting$Response$Builder create() {
    MessageRouting$Response$Builder builder = new MessageRouting$Response$Builder();
    builder.result = new MessageRouting$Response();
    return builder;
  }
  
  protected MessageRouting$Response internalGetResult() {
    return result;
  }
  
  public MessageRouting$Response$Builder clear() {
    if (result == null) {
      throw new IllegalStateException(
          "Cannot call clear() after build().");
    }
    result = new MessageRouting$Response();
    return this;
  }
  
  public MessageRouting$Response$Builder clone() {
    return MessageRouting$Response$Builder.create().mergeFrom(result);
  }
  
  public MessageRouting$Response getDefaultInstanceForType() {
    return MessageRouting$Response.getDefaultInstance();
  }
  
  public boolean isInitialized() {
    return result.isInitialized();
  }
  public MessageRouting$Response build() {
    // The null check lets a second build call fall through to buildPartial's clearer
    // IllegalStateException.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }
  
  final MessageRouting$Response buildParsed()
      throws InvalidProtocolBufferException {
    if (!isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }
  
  public MessageRouting$Response buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    MessageRouting$Response returnMe = result;
    // Dropping the reference keeps later setter calls from reaching the returned message; clear
    // after this throws.
    result = null;
    return returnMe;
  }
  
  public MessageRouting$Response$Builder mergeFrom(MessageRouting$Response other) {
    // Only fields set on other are copied, so unset fields here keep their current values.
    if (other == MessageRouting$Response.getDefaultInstance()) return this;
    if (other.hasStatus()) {
      setStatus(other.getStatus());
    }
    return this;
  }
  
  public MessageRouting$Response$Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 signals the end of the input.
        case 0:
          
          return this;
        
        default: {
          // parseUnknownField skips unknown fields and returns false on an end-group tag, which
          // ends this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
        case 10: {
          setStatus(input.readString());
          break;
        }
      }
    }
  }
  
  
  // required string status = 1;
  public boolean hasStatus() {
    return result.hasStatus();
  }
  public String getStatus() {
    return result.getStatus();
  }
  public MessageRouting$Response$Builder setStatus(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasStatus = true;
    result.status_ = value;
    return this;
  }
  public MessageRouting$Response$Builder clearStatus() {
    result.hasStatus = false;
    // Resets the value to the default instance's empty string and marks status unset.
    result.status_ = MessageRouting$Response.getDefaultInstance().getStatus();
    return this;
  }
}
