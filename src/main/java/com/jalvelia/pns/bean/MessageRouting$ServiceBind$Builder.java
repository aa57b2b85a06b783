/*
 * Builds a MessageRouting$ServiceBind by writing fields and has-flags straight into one private
 * result instance, which build or buildParsed hands over once and then drops. application_id is
 * required and client_id is optional, so both build paths reject a result without an application
 * id. build does so with an unchecked exception, and buildParsed, used when parsing, with an
 * InvalidProtocolBufferException. mergeFrom either copies set fields from another message or reads
 * them tag by tag from a coded stream.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class MessageRouting$ServiceBind$Builder extends GeneratedMessageLite.Builder<MessageRouting$ServiceBind, MessageRouting$ServiceBind$Builder> {
  /**
   * Null after a build call; clear and buildPartial check for that and throw
   * IllegalStateException.
   */
  private MessageRouting$ServiceBind result;
  
  // Construct using MessageRouting$ServiceBind.newBuilder()
  private MessageRouting$ServiceBind$Builder() {}
  
  static MessageRouting$ServiceBind$Builder create() {
    MessageRouting$ServiceBind$Builder builder = new MessageRouting$ServiceBind$Builder();
    builder.result = new MessageRouting$ServiceBind();
    return builder;
  }
  
  protected MessageRouting$ServiceBind internalGetResult() {
    return result;
  }
  
  public MessageRouting$ServiceBind$Builder clear() {
    if (result == null) {
      throw new IllegalStateException(
          "Cannot call clear() after build().");
    }
    result = new MessageRouting$ServiceBind();
    return this;
  }
  
  public MessageRouting$ServiceBind$Builder clone() {
    // Copies the current fields into a new builder, so later changes to either builder stay
    // separate.
    return MessageRouting$ServiceBind$Builder.create().mergeFrom(result);
  }
  
  public MessageRouting$ServiceBind getDefaultInstanceForType() {
    return MessageRouting$ServiceBind.getDefaultInstance();
  }
  
  public boolean isInitialized() {
    return result.isInitialized();
  }
  public MessageRouting$ServiceBind build() {
    // The null check lets a repeated build call reach buildPartial's IllegalStateException instead
    // of failing inside isInitialized.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }
  
  final MessageRouting$ServiceBind buildParsed()
      throws InvalidProtocolBufferException {
    if (!isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }
  
  public MessageRouting$ServiceBind buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    MessageRouting$ServiceBind returnMe = result;
    // Releasing result keeps later setter calls from changing the message already returned.
    result = null;
    return returnMe;
  }
  
  public MessageRouting$ServiceBind$Builder mergeFrom(MessageRouting$ServiceBind other) {
    // Merging the default instance changes nothing, so the method returns at once.
    if (other == MessageRouting$ServiceBind.getDefaultInstance()) return this;
    if (other.hasApplicationId()) {
      setApplicationId(other.getApplicationId());
    }
    // A client id set in other replaces this builder's value; an unset one leaves the value as it
    // is.
    if (other.hasClientId()) {
      setClientId(other.getClientId());
    }
    return this;
  }
  
  public MessageRouting$ServiceBind$Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          
          return this;
        
        default: {
          // Unknown fields are skipped; false means an end-group tag, which ends this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            
            return this;
          }
          break;
        }
        // Tag 10 is (1 << 3) | 2: field 1, length-delimited.
        case 10: {
          setApplicationId(input.readString());
          break;
        }
        // Tag 18 is (2 << 3) | 2: field 2, length-delimited. A field repeated in the input
        // overwrites the earlier value.
        case 18: {
          setClientId(input.readString());
          break;
        }
      }
    }
  }
  
  
  // required string application_id = 1;
  public boolean hasApplicationId() {
    return result.hasApplicationId();
  }
  public String getApplicationId() {
    return result.getApplicationId();
  }
  public MessageRouting$ServiceBind$Builder setApplicationId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasApplicationId = true;
    result.applicationId_ = value;
    return this;
  }
  public MessageRouting$ServiceBind$Builder clearApplicationId() {
    result.hasApplicationId = false;
    result.applicationId_ = MessageRouting$ServiceBind.getDefaultInstance().getApplicationId();
    return this;
  }
  
  // optional string client_id = 2;
  public boolean hasClientId() {
    return result.hasClientId();
  }
  public String getClientId() {
    return result.getClientId();
  }
  public MessageRouting$ServiceBind$Builder setClientId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasClientId = true;
    result.clientId_ = value;
    return this;
  }
  public MessageRouting$ServiceBind$Builder clearClientId() {
    result.hasClientId = false;
    // Resets the value to the default instance's empty string and marks the optional field unset.
    result.clientId_ = MessageRouting$ServiceBind.getDefaultInstance().getClientId();
    return this;
  }
}
