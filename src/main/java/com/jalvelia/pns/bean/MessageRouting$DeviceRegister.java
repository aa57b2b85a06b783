/*
 * Holds one device-registration record made of nine optional protobuf fields, each stored as a
 * value plus a presence flag, and encodes it in protobuf wire format. Values are written only by
 * MessageRouting$DeviceRegister$Builder, which sets the package-visible fields directly. writeTo
 * and getSerializedSize both cover only fields whose flag is set, in field-number order, and the
 * size is cached after the first computation. Every parseFrom and parseDelimitedFrom overload
 * merges input into a fresh builder and finishes with buildParsed(). newBuilder(prototype) and
 * toBuilder() copy set fields into a new builder.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageRouting$DeviceRegister extends
    GeneratedMessageLite {
  // Use MessageRouting$DeviceRegister.newBuilder() to construct.
  MessageRouting$DeviceRegister() {
    initFields();
  }
  /**
   * Used only for the shared default instance. Java still runs the field initializers, so it
   * starts with the same values, while initFields() waits for the static block.
   */
  private MessageRouting$DeviceRegister(boolean noInit) {}
  
  /**
   * The shared unset instance. Builder mergeFrom compares against it by identity, and the clear
   * methods take their defaults from it.
   */
  private static final MessageRouting$DeviceRegister defaultInstance = new MessageRouting$DeviceRegister(true);
  public static MessageRouting$DeviceRegister getDefaultInstance() {
    return defaultInstance;
  }
  
  public MessageRouting$DeviceRegister getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // optional string imei = 1;
  public static final int IMEI_FIELD_NUMBER = 1;
  /**
   * The presence flag, not the value, decides whether imei is written, sized or merged, so an
   * empty string that was set explicitly is still encoded.
   */
  boolean hasImei;
  String imei_ = "";
  public boolean hasImei() { return hasImei; }
  public String getImei() { return imei_; }
  
  // optional string screenWidth = 2;
  public static final int SCREEN_WIDTH_FIELD_NUMBER = 2;
  boolean hasScreenWidth;
  String screenWidth_ = "";
  public boolean hasScreenWidth() { return hasScreenWidth; }
  public String getScreenWidth() { return screenWidth_; }
  
  // optional string screenHeight = 3;
  public static final int SCREEN_HEIGHT_FIELD_NUMBER = 3;
  boolean hasScreenHeight;
  String screenHeight_ = "";
  public boolean hasScreenHeight() { return hasScreenHeight; }
  public String getScreenHeight() { return screenHeight_; }
  
  // optional int32 screenColorDepth = 4;
  public static final int SCREEN_COLOR_DEPTH_FIELD_NUMBER = 4;
  boolean hasScreenColorDepth;
  /**
   * An unset depth reads as 0, the same as an explicit 0, so only hasScreenColorDepth() tells the
   * two apart.
   */
  int screenColorDepth_ = 0;
  public boolean hasScreenColorDepth() { return hasScreenColorDepth; }
  public int getScreenColorDepth() { return screenColorDepth_; }
  
  // optional string osName = 5;
  public static final int OS_NAME_FIELD_NUMBER = 5;
  boolean hasOsName;
  String osName_ = "";
  public boolean hasOsName() { return hasOsName; }
  public String getOsName() { return osName_; }
  
  // optional string osVersion = 6;
  public static final int OS_VERSION_FIELD_NUMBER = 6;
  boolean hasOsVersion;
  String osVersion_ = "";
  public boolean hasOsVersion() { return hasOsVersion; }
  public String getOsVersion() { return osVersion_; }
  
  // optional string clientVersion = 7;
  public static final int CLIENT_VERSION_FIELD_NUMBER = 7;
  boolean hasClientVersion;
  String clientVersion_ = "";
  public boolean hasClientVersion() { return hasClientVersion; }
  public String getClientVersion() { return clientVersion_; }
  
  // optional string charset = 8;
  public static final int CHARSET_FIELD_NUMBER = 8;
  boolean hasCharset;
  String charset_ = "";
  public boolean hasCharset() { return hasCharset; }
  public String getCharset() { return charset_; }
  
  // optional string etc = 9;
  public static final int ETC_FIELD_NUMBER = 9;
  boolean hasEtc;
  String etc_ = "";
  public boolean hasEtc() { return hasEtc; }
  public String getEtc() { return etc_; }
  
  /**
   * Empty, because every field is fully set up by its initializer; it is still called from the
   * constructor and from the static block.
   */
  private void initFields() {
  }
  /**
   * No field is required, so every instance passes and buildParsed never rejects one for missing
   * fields.
   */
  public final boolean isInitialized() {
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called first so that memoizedSerializedSize is filled before writing; its return value is
    // not used here.
    getSerializedSize();
    // Fields are written in ascending field number and only when flagged. writeString emits the
    // tag, a varint length and then the UTF-8 bytes.
    if (hasImei()) {
      output.writeString(1, getImei());
    }
    if (hasScreenWidth()) {
      output.writeString(2, getScreenWidth());
    }
    if (hasScreenHeight()) {
      output.writeString(3, getScreenHeight());
    }
    if (hasScreenColorDepth()) {
      output.writeInt32(4, getScreenColorDepth());
    }
    if (hasOsName()) {
      output.writeString(5, getOsName());
    }
    if (hasOsVersion()) {
      output.writeString(6, getOsVersion());
    }
    if (hasClientVersion()) {
      output.writeString(7, getClientVersion());
    }
    if (hasCharset()) {
      output.writeString(8, getCharset());
    }
    if (hasEtc()) {
      output.writeString(9, getEtc());
    }
  }
  
  /**
   * -1 means the size has not been computed yet; a real size is never negative.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Later calls return the size cached by the first one.
    if (size != -1) return size;
  
    size = 0;
    if (hasImei()) {
      // Example: imei "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all; a message
      // with nothing set sizes to 0.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getImei());
    }
    if (hasScreenWidth()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getScreenWidth());
    }
    if (hasScreenHeight()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getScreenHeight());
    }
    if (hasScreenColorDepth()) {
      // A negative depth is sign-extended to a 10-byte varint and so costs 11 bytes with its tag,
      // while 24 costs 2.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, getScreenColorDepth());
    }
    if (hasOsName()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getOsName());
    }
    if (hasOsVersion()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getOsVersion());
    }
    if (hasClientVersion()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getClientVersion());
    }
    if (hasCharset()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(8, getCharset());
    }
    if (hasEtc()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(9, getEtc());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static MessageRouting$DeviceRegister parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Errors in the input surface from the merge as InvalidProtocolBufferException or IOException;
    // buildParsed then hands over the builder's instance.
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$DeviceRegister parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$DeviceRegister parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$DeviceRegister parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$DeviceRegister parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$DeviceRegister parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$DeviceRegister parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    MessageRouting$DeviceRegister$Builder builder = newBuilder();
    // mergeDelimitedFrom reads a varint length prefix and then that many bytes. It returns false
    // when the stream is already at its end, and that case yields null instead of a message.
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$DeviceRegister parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    MessageRouting$DeviceRegister$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$DeviceRegister parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$DeviceRegister parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static MessageRouting$DeviceRegister$Builder newBuilder() { return MessageRouting$DeviceRegister$Builder.create(); }
  public MessageRouting$DeviceRegister$Builder newBuilderForType() { return newBuilder(); }
  public static MessageRouting$DeviceRegister$Builder newBuilder(MessageRouting$DeviceRegister prototype) {
    // Only the prototype's set fields are copied. The new builder owns a separate instance, so its
    // setters leave the prototype unchanged.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageRouting$DeviceRegister$Builder toBuilder() { return newBuilder(this); }
  
  static {
    // Calling a static method of MessageRouting makes that class initialize before this one
    // finishes; initFields() then completes the default instance made by the no-init constructor.
    MessageRouting.internalForceInit();
    defaultInstance.initFields();
  }
}
