/*
 * Builds MessageRouting$DeviceRegister messages by changing one private instance in place.
 * create() pairs a new builder with an empty message. The set and clear methods write that
 * message's package-visible value and presence fields directly. Both mergeFrom methods go through
 * the same setters: one copies values from another message, the other decodes them from protobuf
 * wire data. buildPartial() hands that instance over and drops the builder's reference, so every
 * edit must come before building; build() and buildParsed() run the initialization check first.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageRouting$DeviceRegister$Builder extends GeneratedMessageLite.Builder<MessageRouting$DeviceRegister, MessageRouting$DeviceRegister$Builder> {
  // Construct using MessageRouting$DeviceRegister.newBuilder()
  private MessageRouting$DeviceRegister$Builder() {}
  
  /**
   * The message being built. It becomes null once buildPartial() has returned it, and that null is
   * how build, buildPartial and clear detect a builder that has already been used.
   */
  private MessageRouting$DeviceRegister result;
  
  // Create a new builder instance.
  static MessageRouting$DeviceRegister$Builder create() {
    MessageRouting$DeviceRegister$Builder builder = new MessageRouting$DeviceRegister$Builder();
    builder.result = new MessageRouting$DeviceRegister();
    return builder;
  }
  
  protected MessageRouting$DeviceRegister internalGetResult() {
    return result;
  }
  
  public MessageRouting$DeviceRegister$Builder clear() {
    if (result == null) {
      throw new IllegalStateException(
        "Cannot call clear() after build().");
    }
    // Swapping in a new instance resets every value and presence flag in one step.
    result = new MessageRouting$DeviceRegister();
    return this;
  }
  
  public MessageRouting$DeviceRegister$Builder clone() {
    // The copy goes through mergeFrom, so only fields whose presence flag is set reach the new
    // builder, and the new builder owns its own message instance.
    return create().mergeFrom(result);
  }
  
  public MessageRouting$DeviceRegister getDefaultInstanceForType() {
    return MessageRouting$DeviceRegister.getDefaultInstance();
  }
  
  public boolean isInitialized() {
    return result.isInitialized();
  }
  public MessageRouting$DeviceRegister build() {
    // The null check lets a second build() skip the initialization test and reach buildPartial(),
    // which reports the reuse with its own message.
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }
  
  final MessageRouting$DeviceRegister buildParsed()
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The parse helpers use this path. A failed check becomes InvalidProtocolBufferException, so
    // callers of parseFrom see a single exception type; DeviceRegister.isInitialized() always
    // returns true, so here the check passes whenever result is set.
    if (!isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }
  
  public MessageRouting$DeviceRegister buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    MessageRouting$DeviceRegister returnMe = result;
    // Dropping the reference transfers ownership: later setters on this builder cannot reach the
    // returned message, and a second build fails at the check above.
    result = null;
    return returnMe;
  }
  
  public MessageRouting$DeviceRegister$Builder mergeFrom(MessageRouting$DeviceRegister other) {
    // The default instance has no presence flag set, so merging it would copy nothing; the
    // identity test skips all nine checks.
    if (other == MessageRouting$DeviceRegister.getDefaultInstance()) return this;
    // Only fields that are set get copied, and each one overwrites the builder's value. For
    // example, a builder holding imei "A" merged with a message holding only osName "B" keeps imei
    // "A" and gains osName "B".
    if (other.hasImei()) {
      setImei(other.getImei());
    }
    if (other.hasScreenWidth()) {
      setScreenWidth(other.getScreenWidth());
    }
    if (other.hasScreenHeight()) {
      setScreenHeight(other.getScreenHeight());
    }
    if (other.hasScreenColorDepth()) {
      setScreenColorDepth(other.getScreenColorDepth());
    }
    if (other.hasOsName()) {
      setOsName(other.getOsName());
    }
    if (other.hasOsVersion()) {
      setOsVersion(other.getOsVersion());
    }
    if (other.hasClientVersion()) {
      setClientVersion(other.getClientVersion());
    }
    if (other.hasCharset()) {
      setCharset(other.getCharset());
    }
    if (other.hasEtc()) {
      setEtc(other.getEtc());
    }
    return this;
  }
  
  public MessageRouting$DeviceRegister$Builder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Tags are read until the input ends. Each tag is the field number shifted left three bits,
    // ORed with the wire type: 10 = 1<<3|2, the length-delimited imei, and 32 = 4<<3|0, the varint
    // screenColorDepth.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends a normal parse.
        case 0:
          
          return this;
        default: {
          // Tags not listed below go to parseUnknownField; a false return ends this message, as
          // the library does on an end-group tag.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            
            return this;
          }
          break;
        }
        case 10: {
          // If a field appears more than once in the input, it is set again each time, so the last
          // occurrence wins.
          setImei(input.readString());
          break;
        }
        case 18: {
          setScreenWidth(input.readString());
          break;
        }
        case 26: {
          setScreenHeight(input.readString());
          break;
        }
        case 32: {
          setScreenColorDepth(input.readInt32());
          break;
        }
        case 42: {
          setOsName(input.readString());
          break;
        }
        case 50: {
          setOsVersion(input.readString());
          break;
        }
        case 58: {
          setClientVersion(input.readString());
          break;
        }
        case 66: {
          setCharset(input.readString());
          break;
        }
        case 74: {
          setEtc(input.readString());
          break;
        }
      }
    }
  }
  
  
  // optional string imei = 1;
  public boolean hasImei() {
    // Has-methods and getters read straight from the message being built, so they reflect every
    // setter and merge applied so far.
    return result.hasImei();
  }
  public String getImei() {
    return result.getImei();
  }
  public MessageRouting$DeviceRegister$Builder setImei(String value) {
    // Null is rejected before the presence flag changes, so a failed call leaves the field as it
    // was.
    if (value == null) { throw new NullPointerException(); }
    result.hasImei = true;
    result.imei_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearImei() {
    result.hasImei = false;
    // Restoring the default instance's value means getImei() after clearing returns the same as
    // for a field never set.
    result.imei_ = MessageRouting$DeviceRegister.getDefaultInstance().getImei();
    return this;
  }
  
  // optional string screenWidth = 2;
  public boolean hasScreenWidth() {
    return result.hasScreenWidth();
  }
  public String getScreenWidth() {
    return result.getScreenWidth();
  }
  public MessageRouting$DeviceRegister$Builder setScreenWidth(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasScreenWidth = true;
    result.screenWidth_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearScreenWidth() {
    result.hasScreenWidth = false;
    result.screenWidth_ = MessageRouting$DeviceRegister.getDefaultInstance().getScreenWidth();
    return this;
  }
  
  // optional string screenHeight = 3;
  public boolean hasScreenHeight() {
    return result.hasScreenHeight();
  }
  public String getScreenHeight() {
    return result.getScreenHeight();
  }
  public MessageRouting$DeviceRegister$Builder setScreenHeight(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasScreenHeight = true;
    result.screenHeight_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearScreenHeight() {
    result.hasScreenHeight = false;
    result.screenHeight_ = MessageRouting$DeviceRegister.getDefaultInstance().getScreenHeight();
    return this;
  }
  
  // optional int32 screenColorDepth = 4;
  public boolean hasScreenColorDepth() {
    return result.hasScreenColorDepth();
  }
  public int getScreenColorDepth() {
    return result.getScreenColorDepth();
  }
  public MessageRouting$DeviceRegister$Builder setScreenColorDepth(int value) {
    // A primitive int needs no null check; every int32 value, negative ones included, is stored
    // and marked present.
    result.hasScreenColorDepth = true;
    result.screenColorDepth_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearScreenColorDepth() {
    result.hasScreenColorDepth = false;
    // Zero matches the message's field initializer, which is what an unset screenColorDepth reads
    // as.
    result.screenColorDepth_ = 0;
    return this;
  }
  
  // optional string osName = 5;
  public boolean hasOsName() {
    return result.hasOsName();
  }
  public String getOsName() {
    return result.getOsName();
  }
  public MessageRouting$DeviceRegister$Builder setOsName(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasOsName = true;
    result.osName_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearOsName() {
    result.hasOsName = false;
    result.osName_ = MessageRouting$DeviceRegister.getDefaultInstance().getOsName();
    return this;
  }
  
  // optional string osVersion = 6;
  public boolean hasOsVersion() {
    return result.hasOsVersion();
  }
  public String getOsVersion() {
    return result.getOsVersion();
  }
  public MessageRouting$DeviceRegister$Builder setOsVersion(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasOsVersion = true;
    result.osVersion_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearOsVersion() {
    result.hasOsVersion = false;
    result.osVersion_ = MessageRouting$DeviceRegister.getDefaultInstance().getOsVersion();
    return this;
  }
  
  // optional string clientVersion = 7;
  public boolean hasClientVersion() {
    return result.hasClientVersion();
  }
  public String getClientVersion() {
    return result.getClientVersion();
  }
  public MessageRouting$DeviceRegister$Builder setClientVersion(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasClientVersion = true;
    result.clientVersion_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearClientVersion() {
    result.hasClientVersion = false;
    result.clientVersion_ = MessageRouting$DeviceRegister.getDefaultInstance().getClientVersion();
    return this;
  }
  
  // optional string charset = 8;
  public boolean hasCharset() {
    return result.hasCharset();
  }
  public String getCharset() {
    return result.getCharset();
  }
  public MessageRouting$DeviceRegister$Builder setCharset(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasCharset = true;
    result.charset_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearCharset() {
    result.hasCharset = false;
    result.charset_ = MessageRouting$DeviceRegister.getDefaultInstance().getCharset();
    return this;
  }
  
  // optional string etc = 9;
  public boolean hasEtc() {
    return result.hasEtc();
  }
  public String getEtc() {
    return result.getEtc();
  }
  public MessageRouting$DeviceRegister$Builder setEtc(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasEtc = true;
    result.etc_ = value;
    return this;
  }
  public MessageRouting$DeviceRegister$Builder clearEtc() {
    result.hasEtc = false;
    result.etc_ = MessageRouting$DeviceRegister.getDefaultInstance().getEtc();
    return this;
  }
}
