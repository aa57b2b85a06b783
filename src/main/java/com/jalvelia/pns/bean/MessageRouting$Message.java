/*
 * A routing envelope carrying an id, a destination, a source, binary content and a timestamp, all
 * required, plus an optional reply reference and a repeated list of via hops. Values live in
 * package-private presence flags and fields that the builder in this package writes; the message
 * itself has no setters. writeTo emits the set fields in field-number order after
 * getSerializedSize has cached the total. Every parse method runs its input through a fresh
 * builder ending in buildParsed, which rejects input that lacks a required field.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class MessageRouting$Message extends GeneratedMessageLite {
  // Use MessageRouting$Message.newBuilder() to construct.
  MessageRouting$Message() {
    initFields();
  }
  /**
   * Used only for defaultInstance and skips initFields; the static block calls it afterwards.
   */
  private MessageRouting$Message(boolean noInit) {}
  
  private static final MessageRouting$Message defaultInstance = new MessageRouting$Message(true);
  public static MessageRouting$Message getDefaultInstance() {
    return defaultInstance;
  }
  
  @Override
  public MessageRouting$Message getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * 消息的唯一标识
   */
  public static final int UID_FIELD_NUMBER = 1;
  /**
   * Presence and value are tracked separately, so a uid that was explicitly set to the empty
   * string still counts as present.
   */
  boolean hasUid;
  String uid_ = "";
  public boolean hasUid() { return hasUid; }
  public String getUid() { return uid_; }
  
  /**
   * 消息的目标地址
   */
  public static final int TO_FIELD_NUMBER = 2;
  boolean hasTo;
  String to_ = "";
  public boolean hasTo() { return hasTo; }
  public String getTo() { return to_; }
  
  /**
   * 消息的源地址
   */
  public static final int FROM_FIELD_NUMBER = 3;
  boolean hasFrom;
  String from_ = "";
  public boolean hasFrom() { return hasFrom; }
  public String getFrom() { return from_; }
  
  /**
   * 消息的content，二进制数据
   */
  public static final int CONTENT_FIELD_NUMBER = 4;
  boolean hasContent;
  /**
   * Starts as ByteString.EMPTY, never null.
   */
  com.google.protobuf.ByteString content_ = ByteString.EMPTY;
  public boolean hasContent() { return hasContent; }
  public com.google.protobuf.ByteString getContent() { return content_; }
  
  /**
   * 时间戳
   */
  public static final int DATE_FIELD_NUMBER = 5;
  boolean hasDate;
  long date_ = 0L;
  public boolean hasDate() { return hasDate; }
  public long getDate() { return date_; }
  
  /**
   * 如果是回应的消息
   */
  public static final int REPLY_FOR_FIELD_NUMBER = 6;
  boolean hasReplyFor;
  String replyFor_ = "";
  public boolean hasReplyFor() { return hasReplyFor; }
  public String getReplyFor() { return replyFor_; }
  
  /**
   * 消息的传递路由
   */
  public static final int VIA_FIELD_NUMBER = 7;
  /**
   * Starts as the shared immutable empty list. The builder swaps in its own list before adding and
   * wraps it read-only on build, so getViaList returns the field directly without copying.
   */
  java.util.List<String> via_ = java.util.Collections.emptyList();
  public java.util.List<String> getViaList() {
    return via_;
  }
  public int getViaCount() { return via_.size(); }
  public String getVia(int index) {
    // Throws IndexOutOfBoundsException outside 0 to getViaCount() - 1, as List.get does.
    return via_.get(index);
  }
  
  private void initFields() {
  }
  /**
   * replyFor and via are optional and are not checked. The default instance fails this check
   * because none of its fields is set.
   */
  public final boolean isInitialized() {
    if (!hasUid) return false;
    if (!hasTo) return false;
    if (!hasFrom) return false;
    if (!hasContent) return false;
    if (!hasDate) return false;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache before writing; the returned value itself is not used.
    getSerializedSize();
    if (hasUid()) {
      output.writeString(1, getUid());
    }
    if (hasTo()) {
      output.writeString(2, getTo());
    }
    if (hasFrom()) {
      output.writeString(3, getFrom());
    }
    if (hasContent()) {
      output.writeBytes(4, getContent());
    }
    if (hasDate()) {
      output.writeInt64(5, getDate());
    }
    if (hasReplyFor()) {
      output.writeString(6, getReplyFor());
    }
    // Each via entry is written as its own field 7 record, so an empty list writes nothing.
    for (String element : getViaList()) {
      output.writeString(7, element);
    }
  }
  
  /**
   * -1 marks the size as not computed. After the first call the size is fixed, which assumes the
   * message no longer changes.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (hasUid()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getUid());
    }
    if (hasTo()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getTo());
    }
    if (hasFrom()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getFrom());
    }
    if (hasContent()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, getContent());
    }
    if (hasDate()) {
      // date is encoded as an int64 varint, so a negative timestamp takes ten bytes plus the tag.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(5, getDate());
    }
    if (hasReplyFor()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getReplyFor());
    }
    {
      int dataSize = 0;
      // Each via entry costs its length prefix and UTF-8 bytes, plus one tag byte because tag 58
      // fits in a single varint byte. Example: ["a", "bc"] gives a dataSize of 2 + 3 = 5, and
      // adding 2 tag bytes makes 7.
      for (String element : getViaList()) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeStringSizeNoTag(element);
      }
      size += dataSize;
      size += 1 * getViaList().size();
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public static MessageRouting$Message parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$Message parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Message parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static MessageRouting$Message parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static MessageRouting$Message parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$Message parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  /**
   * Returns null when the stream ends before another length-delimited message begins. A message
   * that does start but lacks required fields still throws.
   */
  public static MessageRouting$Message parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    MessageRouting$Message$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$Message parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    MessageRouting$Message$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static MessageRouting$Message parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static MessageRouting$Message parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static MessageRouting$Message$Builder newBuilder() { return MessageRouting$Message$Builder.create(); }
  @Override
  public MessageRouting$Message$Builder newBuilderForType() { return MessageRouting$Message$Builder.create(); }
  /**
   * newBuilder(prototype) and toBuilder copy through the builder's mergeFrom, so the copy gets its
   * own via list and edits never touch this message.
   */
  public static MessageRouting$Message$Builder newBuilder(MessageRouting$Message prototype) {
    return MessageRouting$Message$Builder.create().mergeFrom(prototype);
  }
  @Override
  public MessageRouting$Message$Builder toBuilder() { return newBuilder(this); }
  
  static {
    com.jalvelia.pns.bean.MessageRouting.internalForceInit();
    defaultInstance.initFields();
  }
}
